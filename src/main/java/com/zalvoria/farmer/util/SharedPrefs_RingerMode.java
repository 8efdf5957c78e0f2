/*
 * Saves the system ringer mode into the private "RingerMode" preferences and returns the stored
 * value on request.
 */
package com.zalvoria.farmer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

public class SharedPrefs_RingerMode {

	private static SharedPreferences ringerMode;
	private static AudioManager audioManager = null;

	public static int readSystemRingerMode(Context context) {
		ringerMode = context.getSharedPreferences("RingerMode",
				Context.MODE_PRIVATE);
		// Before any write, this returns RINGER_MODE_NORMAL.
		return ringerMode.getInt("Ringer_Mode", AudioManager.RINGER_MODE_NORMAL);
	}

	public static void writeSystemRingerModeToSharedPrefs(final Context context) {
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// The read method returns this snapshot until the next write; later ringer changes are not
		// tracked.
		int ringerModeNow = audioManager.getRingerMode();
		ringerMode = context.getSharedPreferences("RingerMode",
				Context.MODE_PRIVATE);
		ringerMode.edit().putInt("Ringer_Mode", ringerModeNow).commit();
	}

}
