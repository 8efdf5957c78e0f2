/*
 * Builds a static, cached list of launchable installed apps for the whitelist screen, plus an
 * array of their labels for the list adapter. reArrange then marks entries WHITE from
 * UserDefinedWhiteList.userWhiteList, so it must follow loadFromSharePrefs. Other classes read
 * installedAppInfos directly, and list positions index into it.
 */
package com.zalvoria.farmer.whitelist;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InstalledAppInfos
{
	public static String[] packageNames ;
	private static String appPkgName, appName ;
	private static Drawable appIcon ;
	public static List<InstalledAppInfo> installedAppInfos = new ArrayList<InstalledAppInfo>();

	public static void getAppInfos(Context c, boolean refresh )
	{
		// Rebuilds when forced or when nothing is cached; otherwise both fields keep their earlier
		// contents.
		if (refresh || installedAppInfos == null || installedAppInfos.isEmpty())
		{
			PackageManager pkgManager = c.getPackageManager();

			reset() ;
			for (ApplicationInfo applicationInfo : pkgManager.getInstalledApplications(PackageManager.GET_META_DATA))
			{
				appPkgName = applicationInfo.packageName ;
				appName = pkgManager.getApplicationLabel(applicationInfo).toString() ;
				appIcon = pkgManager.getApplicationIcon(applicationInfo) ;

				// Skips package names containing "phone" or "systemui", apps with no launch
				// intent, and this app's own package, compared ignoring case.
				if( ! applicationInfo.packageName.contains("phone")
						&& !applicationInfo.packageName.contains("systemui")
						&& null!=pkgManager.getLaunchIntentForPackage(applicationInfo.packageName)
						&& !applicationInfo.packageName.equalsIgnoreCase("com.zalvoria.farmer"))
					installedAppInfos.add( new InstalledAppInfo(appPkgName, appName, appIcon) ) ;
			}
			
			// One slot longer than the list, and the last slot stays null; it holds labels, not
			// package names.
			packageNames = new String[installedAppInfos.size() + 1] ;
			for(int i=0; i<installedAppInfos.size(); i++)
				packageNames[i] = installedAppInfos.get(i).name ;
			
		}
	}
	
	public static void reArrange(Context c)
	{
		Iterator<InstalledAppInfo> itr = installedAppInfos.iterator() ;
		while(itr.hasNext())
		{
			InstalledAppInfo iai = itr.next() ;
			if (UserDefinedWhiteList.userWhiteList.contains(iai.packageName) )
				iai.state = InstalledAppInfo.WHITE ;
		}
	}
	
	public static void reset()
	{
		installedAppInfos = new ArrayList<InstalledAppInfo>() ;
	}
}
