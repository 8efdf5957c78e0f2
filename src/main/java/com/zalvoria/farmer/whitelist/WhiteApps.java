package com.zalvoria.farmer.whitelist;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WhiteApps {

	public static List<String> whiteAPPs = new ArrayList<String>();

	public static void getAllWhiteApps() 
	{
		// Rebuilt from current row states. WHITE and SUPER_WHITE entries count, while BLACK and
		// SEPARATOR entries do not.
		whiteAPPs.clear() ;
		
		Iterator<InstalledAppInfo> iterator = InstalledAppInfos.installedAppInfos.iterator() ;
		InstalledAppInfo appInfo ;
		
		while(iterator.hasNext())
		{
			appInfo = iterator.next() ;
			if(appInfo.state==InstalledAppInfo.WHITE ||	appInfo.state == InstalledAppInfo.SUPER_WHITE)
				whiteAPPs.add(appInfo.packageName) ;
		}
	}
}
