/*
 * Keeps one-time first-use flags in the private "Records" preferences.
 */
package com.zalvoria.farmer.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs_Records {

	private static SharedPreferences records;

	/**
	 * Reads the flag and then clears it: the first call ever returns true (the default when the
	 * key is absent) and stores false, so every later call returns false, even after a restart.
	 */
	public static boolean isFirstEnter(Activity activity) {
		records = activity.getSharedPreferences("Records", Context.MODE_PRIVATE);
		boolean isFirstEnter = records.getBoolean("First_Enter", true);
		records.edit().putBoolean("First_Enter", false).commit();
		return isFirstEnter;
	}

	/**
	 * Same read-then-clear pattern, applied to the whitelist flag.
	 */
	public static boolean isFirstUseWhiteList(Activity activity) {
		records = activity.getSharedPreferences("Records",
				Context.MODE_PRIVATE);
		boolean isFirstUseWhiteList = records.getBoolean(
				"First_Use_WhiteList", true);
		records.edit().putBoolean("First_Use_WhiteList", false).commit();
		return isFirstUseWhiteList;
	}
}
