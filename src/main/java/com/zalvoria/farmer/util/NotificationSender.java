/*
 * Posts the tree-outcome notification. buildNotiAndPush records the outcome and removes any
 * earlier notification. If the notification setting is on, it fills the shared title, text and
 * vibration fields for success, failure or still-growing, then calls push. Because push reads
 * those static fields, they must be set first. The fixed id ties push and cancelNotification to
 * the same notification, and tapping it opens GrowingActivity.
 */
package com.zalvoria.farmer.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.grow.GrowingActivity;
import com.zalvoria.farmer.service.RunningAppChecker;

public class NotificationSender {

	/**
	 * A fixed id makes each push replace the previous notification and lets cancelNotification
	 * remove it.
	 */
	private static final int TREE_MATURED_NOTIFICATION_ID = 10665639;

	public static String titleText;
	public static String promptText;

	public static int vibrateDuration;

	public static final int SUCCESS = 1;
	public static final int FAIL = 2;
	public static final int STILL_GROWING = 3;

	/**
	 * Outcome code from the latest buildNotiAndPush call; 0 until the first call. It is recorded
	 * even when notifications are off.
	 */
	public static int last_Noti_Type = 0;

	public static void buildNotiAndPush(Context context, int source) {

		last_Noti_Type = source;

		// Cancelling happens even when notifications are off, so a disabled setting still clears
		// an old notification.
		cancelNotification(context);

		if (SharedPrefs_Settings.readNoti(context)) {
			// A source other than the three codes matches no branch, so push reuses the previous
			// title, text and vibration.
			if (source == SUCCESS) {
				titleText = context
						.getString(R.string.Growing_Success_Notifications);
				promptText = "";
				vibrateDuration = 200;

			} else if (source == FAIL) {
				titleText = context
						.getString(R.string.Growing_Fail_Notifications);
				// The name is appended only when it is non-null and non-empty: for a name X the
				// text is the addition string, a space, then X.
				if (RunningAppChecker.whoKillsThisTree == null)
					promptText = "";
				else if (RunningAppChecker.whoKillsThisTree.length() == 0)
					promptText = "";
				else
					promptText = context
							.getString(R.string.Growing_Fail_Notifications_Addition)
							+ " "
							+ RunningAppChecker.whoKillsThisTree;
				vibrateDuration = 1000;

			} else if (source == STILL_GROWING) {
				titleText = context
						.getString(R.string.Growing_StillGrowing_Notifications);
				promptText = "";
				vibrateDuration = 0;
			}
			push(context);
		}
	}

	public static void cancelNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(TREE_MATURED_NOTIFICATION_ID);
	}

	@SuppressLint("NewApi")
	public static void push(Context context) {
		NotificationManager notificationManager;
		Notification.Builder builder;
		// PendingIntent搭配setContentIntent，於Notification被點選時觸發
		PendingIntent pendIntent;
		// Intent代表Notification被點選後會跳到哪一個Activity
		Intent intent;
		// The pattern {0, d} means no delay, then vibrate for d milliseconds; still-growing sets d
		// to 0, so nothing vibrates.
		long[] vibratePattern = { 0, vibrateDuration };
		// A failed post is only logged.
		try {
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			intent = new Intent(context, GrowingActivity.class);
			pendIntent = PendingIntent.getActivity(context, 0, intent, 0);
			builder = new Notification.Builder(context);
			// The light blinks white, 1000 ms on and 1000 ms off, and auto-cancel removes the
			// notification once it is tapped.
			builder.setSmallIcon(R.drawable.ic_launcher_small)
					.setContentTitle(titleText).setContentText(promptText)
					.setContentInfo("").setTicker(titleText)
					.setLights(Color.WHITE, 1000, 1000)
					.setVibrate(vibratePattern).setContentIntent(pendIntent)
					.setAutoCancel(true);
			notificationManager.notify(TREE_MATURED_NOTIFICATION_ID,
					builder.build());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
