package com.zalvoria.farmer.util;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

public class SoundManager
{
	private static final int SILENT = AudioManager.RINGER_MODE_SILENT ;

	private static AudioManager audioManager ;

	public static void mute(Context c)
	{
		// Both mute and unmute do nothing unless the user's mute setting is on.
		if (SharedPrefs_Settings.readMute(c))
		{
			audioManager = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE) ;
			// Save the ringer mode even when it is already silent, so a later unmute restores the
			// user's own mode and not one left from an earlier tree.
			SharedPrefs_RingerMode.writeSystemRingerModeToSharedPrefs(c) ;
			if(audioManager.getRingerMode()!=SILENT)
			{
				audioManager.setRingerMode(SILENT) ;
				Log.wtf("☄...「聲音模式」", "靜音") ;
			}
		}
	}

	public static void unmute(Context c)
	{
		if (SharedPrefs_Settings.readMute(c))
		{
			audioManager = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE) ;
			int currentRingerMode = audioManager.getRingerMode();
			int savedRingerMode = SharedPrefs_RingerMode.readSystemRingerMode(c) ;
			// Restore only if the phone is still silent, so a mode the user changed in the
			// meantime is kept.
			if (currentRingerMode == SILENT)
			{
				audioManager.setRingerMode(savedRingerMode);
			}
		}
	}
}
