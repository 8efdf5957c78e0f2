/*
 * Decides whether a foreground package counts against the tree. If the package is not in
 * WhiteApps.whiteAPPs but appears in the installed-app list, its display name is stored in
 * whoKillsThisTree and DeadTest.useBlackApps is set. Whitelisted packages are only logged.
 */
package com.zalvoria.farmer.service;

import android.util.Log;

import com.zalvoria.farmer.grow.DeadTest;
import com.zalvoria.farmer.whitelist.InstalledAppInfo;
import com.zalvoria.farmer.whitelist.InstalledAppInfos;
import com.zalvoria.farmer.whitelist.WhiteApps;

public class RunningAppChecker {
	
	
	public static String whoKillsThisTree;
	
	
	public static void check(String pkg) {

		if(!WhiteApps.whiteAPPs.contains(pkg)) { // 不在白名单内
			boolean isTarget = false;
			
			// The search stops at the first entry whose package matches exactly. isTarget ends
			// true only if some entry matched, and stays false for an empty list.
			for (InstalledAppInfo appInfo : InstalledAppInfos.installedAppInfos) {
				if (appInfo.packageName.compareTo(pkg) == 0) 
					isTarget = true;
				else 
					isTarget = false;
				
				if (isTarget)
					break;			
			}
			
			if (isTarget) {
				determineWhoKillThisTree(pkg);
				DeadTest.useBlackApps = true;
			}
		}
		else {
			Log.wtf("白名單內的程式", pkg);
		}// end if // WhiteApps.whiteAPPs.contains(pkg)
	}  // end method:  check
	
	
	public static void determineWhoKillThisTree(String blackAppPkgName) {
		// There is no break, so if several entries share the package, the last one's name wins. If
		// none match, whoKillsThisTree keeps its previous value, which starts as null.
		for (InstalledAppInfo appInfo : InstalledAppInfos.installedAppInfos) {
			if (appInfo.packageName.compareTo(blackAppPkgName) == 0) {
				whoKillsThisTree = appInfo.name;
			}
		}
	} // end method: determineWhoKillThisTree
	
	
	/**
	 * 白名單已載入且不為空時回傳 true
	 */
	public static boolean isWhiteListAvailable() {
		// A null list and an empty list both count as unavailable.
		if (WhiteApps.whiteAPPs != null && WhiteApps.whiteAPPs.size() != 0)
			return true;
		else
			return false;
			
	} // end method: isWhiteListAvailable
	

}
