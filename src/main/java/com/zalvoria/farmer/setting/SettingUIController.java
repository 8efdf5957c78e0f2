/*
 * Flips the notification and mute settings and repaints their rows to match. Each toggle saves the
 * new flag first and then reads it back, so the row shows the stored value. The setters use views
 * held in SettingsUI, so SettingsUI.init must already have run for the current layout.
 */
package com.zalvoria.farmer.setting;

import android.app.Activity;
import android.graphics.Color;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.util.SharedPrefs_Settings;

public class SettingUIController {

	public static void toggleNotification(Activity activity) {
		
		SharedPrefs_Settings.toggleNoti(activity);
		setNotificationImage(activity);
	}
	
	public static void toggleMute(Activity activity) {
		
		SharedPrefs_Settings.toggleMute(activity);
		setMuteImage(activity);
	}
	
	public static void setNotificationImage(Activity activity) {
		
		// On shows the yes icon with white text. Off shows the no icon with light grey text.
		if (SharedPrefs_Settings.readNoti(activity)) {
			SettingsUI.notifyImage.setImageResource(R.drawable.yes);
			SettingsUI.notifyText.setTextColor(Color.WHITE);
		}else {
			SettingsUI.notifyImage.setImageResource(R.drawable.no);
			SettingsUI.notifyText.setTextColor(Color.LTGRAY);
		}
	}
	
	public static void setMuteImage(Activity activity) {
		
		if (SharedPrefs_Settings.readMute(activity)) {
			SettingsUI.muteImage.setImageResource(R.drawable.yes);
			SettingsUI.muteText.setTextColor(Color.WHITE);
		}else {
			SettingsUI.muteImage.setImageResource(R.drawable.no);
			SettingsUI.muteText.setTextColor(Color.LTGRAY);
		}
	}
}
