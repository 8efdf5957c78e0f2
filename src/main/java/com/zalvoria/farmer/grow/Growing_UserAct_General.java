package com.zalvoria.farmer.grow;

import android.app.Activity;
import android.os.Handler;

import com.zalvoria.farmer.R;

public class Growing_UserAct_General {

	protected static void onClick_Back_Button(final Activity activity) {
		// play back button out animation
		Growing_Animator.bottom_3_Btn_GoAway();
		// leave after the buttons have gone
		final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
        		// close this activity
        		activity.finish();
        		// Called right after finish(), this sets the exit transition.
        		activity.overridePendingTransition(R.anim.fade_in_300, R.anim.activity_nothing);	// Pop Animation
            }
        };
        // The 900 ms matches the delay in bottom_3_Btn_GoAway, so the screen closes after the
        // buttons have gone.
        handler.postDelayed(runnable, 900);
	}
	
}
