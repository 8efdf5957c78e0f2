/*
 * Keeps the user's whitelist of up to three package names in a static list, persisted as a string
 * set in its own preferences file. The list screen loads it, edits it through add and delete as
 * rows flip, and saves it on pause. Each edit rewrites the "n/3" counter in WhiteList_UI, so that
 * UI must be initialised first. The class also matches package names by substring against built-in
 * system-app name parts and collects the device's home-screen packages.
 */
package com.zalvoria.farmer.whitelist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class UserDefinedWhiteList
{
	public static List<String> userWhiteList = new ArrayList<String>();
	public static List<String> homeWhiteList = new ArrayList<String>();
	public static final int MAX_IN_LIST_APP = 3 ;
	private static HashSet<String> userWhiteListSet ;
	private static SharedPreferences whiteListSharePrefs ;
	private static String[] superWhitePkgNames = {
										"zalvoria.farmer",	// this app
										"phone",			// Phone
										"dialer" ,			// Dialer, phone record
										"contacts" ,		// Contacts
										"calculator",		// Calculator
										"clock",			// Clock
										"alarm",			// Alarm
										"battery",			// Battery
										"setting",			// Setting
										"systemui",			// SystemUI, notification bar
										"lock",				// lock screen
										"screen",			// Screen
										"launcher",			// Launcher
										"desktop",			// Launcher
										"mobilego",			// 3C cleaner
										"mms"				// SMS
	} ;

	/** only for ListView used */
	public static boolean add(String pkgName)
	{
		// Full means exactly MAX_IN_LIST_APP entries; a duplicate still returns true, so the
		// caller marks the row WHITE without adding a second copy.
		if (userWhiteList.size() != MAX_IN_LIST_APP)
		{	// 防止用戶加入重複的App
			for (String i : userWhiteList)
				if (i.compareTo(pkgName) == 0)
					return true;
			userWhiteList.add(pkgName);

			setTopRightText();	// refresh top UI

			return true;
		}
		return false;
		// 只有已滿三個時才加入失敗
	}

	public static void delete(String pkgName)
	{
		if (userWhiteList.size() > 0)
		{
			// Removes only the first matching entry; an absent name changes nothing and leaves the
			// counter as it is.
			for (int i = 0; i < userWhiteList.size(); i++)
				if (userWhiteList.get(i).compareTo(pkgName) == 0)
				{
					userWhiteList.remove(i);
					setTopRightText();	// refresh top UI
					return;
				}
		}
	}

	public static void listAll()
	{
		for (String s : userWhiteList)
		{
		}
	}

	@SuppressLint("NewApi")
	public static void loadFromSharePrefs(Context c, boolean isWhiteListUI)
	{
		whiteListSharePrefs = c.getSharedPreferences("User_Defined_APP_White_List", Context.MODE_PRIVATE);
		userWhiteListSet = (HashSet<String>) whiteListSharePrefs.getStringSet("White_List_APPs", new HashSet<String>());
		// The order comes from the set's iteration, so the order the entries were added in is not
		// kept.
		userWhiteList = new ArrayList<String>(userWhiteListSet);
		if (isWhiteListUI)
			setTopRightText();
	}

	@SuppressLint("NewApi")
	public static void saveToSharePrefs(Context c)
	{
		userWhiteListSet = new HashSet<String>(userWhiteList);
		whiteListSharePrefs = c.getSharedPreferences("User_Defined_APP_White_List", Context.MODE_PRIVATE);
		// commit writes before returning, so the saved set is in place by the time onPause ends.
		whiteListSharePrefs.edit().putStringSet("White_List_APPs", userWhiteListSet).commit();
	}

	private static void setTopRightText()
	{
		// With two entries the text reads "2/3".
		WhiteList_UI.topRightText.setText(String.valueOf(userWhiteList.size()) + "/" + MAX_IN_LIST_APP);
	}
	
	/**
	 * Use package name to check !<br>
	 * @return package name contains a part of the super white list
	 */
	public static boolean checkIsSuperApp(String pkgName)
	{
		// A substring match is enough: "com.android.deskclock" contains "clock", so the method
		// returns true.
		for(String namePart: superWhitePkgNames)
			if (pkgName.contains(namePart))
				return true ;
		return false;
	}
	
	public static void initHomeApps(PackageManager pm)
	{
		Intent intent = new Intent(Intent.ACTION_MAIN) ;
		intent.addCategory(Intent.CATEGORY_HOME) ;
		
		List<ResolveInfo> homeApps = pm.queryIntentActivities(intent, 0) ;

		Iterator<ResolveInfo> itr = homeApps.iterator() ;
		while(itr.hasNext())
		{
			ResolveInfo info = itr.next() ;
			// Appends without clearing homeWhiteList first.
			homeWhiteList.add(info.activityInfo.packageName) ;
		}
	}
}
