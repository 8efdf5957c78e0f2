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
			if(audioManager.getRingerMode()!=SILENT)
			{
				// Save the ringer mode only when it is not already silent, so a later unmute never
				// restores SILENT over the user's earlier mode.
				SharedPrefs_RingerMode.writeSystemRingerModeToSharedPrefs(c) ;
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
			int currentRignerMode = audioManager.getRingerMode();
			int savedRingerMode = SharedPrefs_RingerMode.readSystemRingerMode(c) ;
			// Restore only if the phone is still silent, so a mode the user changed in the
			// meantime is kept.
			if (currentRignerMode == SILENT)
			{
				audioManager.setRingerMode(savedRingerMode);
			}
		}
	}
}
