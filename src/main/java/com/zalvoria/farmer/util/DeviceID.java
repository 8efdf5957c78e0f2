/*
 * Caches the device's Settings.Secure.ANDROID_ID string in a static field, which is null until
 * getDeviceID runs.
 */
package com.zalvoria.farmer.util;

import android.app.Activity;
import android.provider.Settings;

public class DeviceID {
	
	public static String id;
	
	public static void getDeviceID(Activity activity) {
		id = Settings.Secure.getString(activity.getContentResolver(), 
                Settings.Secure.ANDROID_ID);
	}

}
