/*
 * Stores three on/off settings as booleans in the private "Settings" preferences file, each under
 * a fixed key. The read methods return the stored value, or a default when none is stored: mute
 * false, notification true, ad prompt true. Each toggle reads the value through its read method,
 * inverts it, commits it synchronously and returns the new value.
 */
package com.zalvoria.farmer.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs_Settings
{
	/**
	 * Reassigned on every call and read only within that same call, so no value carries over
	 * between methods.
	 */
	private static SharedPreferences settings ;

	public static boolean readMute(Context c)
	{
		settings = c.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		return settings.getBoolean("Mute_When_Tree_Growing", false) ;
	}
	public static boolean readNoti(Context c)
	{
		settings = c.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		return settings.getBoolean("Notification_When_Tree_Matured", true) ;
	}
	public static boolean readPromptAd(Context c)
	{
		settings = c.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		return settings.getBoolean("Growing_Ad", true) ;
	}

	public static boolean toggleMute(Context c)
	{
		boolean toWrite = !readMute(c) ;
		settings = c.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		settings.edit().putBoolean("Mute_When_Tree_Growing", toWrite).commit() ;
		return toWrite ;
	}
	public static boolean toggleNoti(Context c)
	{
		boolean toWrite = !readNoti(c) ;
		settings = c.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		settings.edit().putBoolean("Notification_When_Tree_Matured", toWrite).commit() ;
		return toWrite ;
	}
	public static boolean togglePromptAd(Context c)
	{
		boolean toWrite = !readPromptAd(c) ;
		settings = c.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		settings.edit().putBoolean("Growing_Ad", toWrite).commit() ;
		return toWrite ;
	}
}
