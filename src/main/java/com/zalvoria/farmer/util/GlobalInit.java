/*
 * Runs the app-wide static setup from an activity: fonts, portrait screen size, notification
 * setting, device id and developer flag.
 */
package com.zalvoria.farmer.util;

import android.app.Activity;

public class GlobalInit {
	
	public static void init(Activity activity) {
		
		FontFamily.getFonts(activity);
		ScreenInfo.getScreenResolution(activity.getWindowManager().getDefaultDisplay());
		// The boolean results of readNoti and check are ignored here; check still sets
		// DeveloperMode.isDeveloper when the marker file exists.
		SharedPrefs_Settings.readNoti(activity);
		DeviceID.getDeviceID(activity);
		DeveloperMode.check();
	}

}
