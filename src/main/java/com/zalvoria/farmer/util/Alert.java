/*
 * Shows toasts from string resources or plain strings, keeping one shared toast so each new
 * message replaces the one still on screen.
 */
package com.zalvoria.farmer.util;

import android.content.Context;
import android.widget.Toast;

public class Alert {

	/**
	 * Most recently shown toast; null only until the first call.
	 */
	private static Toast thisToast = null;

	/**
	 * Resolves the resource id through the context before delegating; an unknown id makes
	 * getString throw.
	 */
	public static void for2s(Context context, int resId) {
		for2s(context, context.getString(resId));
	}

	public static void for2s(Context context, String str) {
		makeToast(context, str, Toast.LENGTH_SHORT);
	}

	public static void for3s(Context context, int resId) {
		for3s(context, context.getString(resId));
	}

	/**
	 * Uses LENGTH_LONG, while for2s uses LENGTH_SHORT.
	 */
	public static void for3s(Context context, String str) {
		makeToast(context, str, Toast.LENGTH_LONG);
	}

	public static void makeToast(Context context, String str, int duration) {
		// 先取消前一個Toast，立即顯示新的Toast
		if (thisToast != null) {
			thisToast.cancel();
		}

		thisToast = Toast.makeText(context, str, duration);
		thisToast.show();
	}

}
