package com.zalvoria.farmer.grow;

import android.app.Activity;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.service.MyRunningAppCheckerService;
import com.zalvoria.farmer.util.DateFormatter;
import com.zalvoria.farmer.util.NotificationSender;
import com.zalvoria.farmer.util.SharedPrefs_LastTree;
import com.zalvoria.farmer.util.SoundManager;

public class Growing_SuccessOrFailed {
	

	public static void succeed(Activity activity) {
		// endOfPlant runs first, clearing isTreeStillGrowing so later timer ticks cancel
		// themselves.
		endOfPlant(activity);
		((GrowingActivity) activity).saveThisTree(true);
		GrowingUI.hintText.setText( R.string.Growing_Success_Hint );
		GrowingActivity.hasFailed = false;
		
		// if the activity is paused, show the success notification
		notifyIfPaused(activity, NotificationSender.SUCCESS);
	}
	
	public static void fail(Activity activity) {
		endOfPlant(activity);
		((GrowingActivity) activity).saveThisTree(false);
		GrowingUI.hintText.setText( R.string.Growing_Fail_Hint );
		// Both views get the dead image, so it shows whichever one is visible.
		GrowingUI.treeImageView1.setImageResource( R.drawable.tree_default_dead );
		GrowingUI.treeImageView2.setImageResource( R.drawable.tree_default_dead );
		GrowingActivity.hasFailed = true;
		SharedPrefs_LastTree.killThisTree(activity);
		
		// if the activity is paused, show the failure notification
		notifyIfPaused(activity, NotificationSender.FAIL);
	}
	
	private static void notifyIfPaused(Activity activity, int source) {
		if( GrowingActivity.isOnPause ) {
			NotificationSender.buildNotiAndPush(activity, source);
			MyRunningAppCheckerService.canContinue=false;
		}
	}
	
	/**
	 * This is shared by succeed and fail. It hides the check-fail window, swaps the clock for the
	 * bottom buttons, stops growth and records the stop time.
	 */
	public static void endOfPlant(Activity activity) {
		// close the check-Fail window if it is showing
    	Growing_Animator.toggleCheckFailWindow(false);
		// when completed, pop-out the buttons under
		Growing_Animator.clockGoAway();
		GrowingActivity.isTreeStillGrowing=false;
		GrowingActivity.stopTime = DateFormatter.getCurrentTimeStr();
		SoundManager.unmute(activity);	// If mute is called on GrowingScreen, then unmute it on exit
	}
	
}
