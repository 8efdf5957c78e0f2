/*
 * Shows and hides spinning loader overlays for the Facebook and Twitter share actions on the
 * growing screen. init loads a shared fade-in and a turning animation, and it must run before
 * either toggle, since both toggles use those fields. Showing fades the layer in and turns its
 * icon. Hiding clears both animations, but only when the layer is not already INVISIBLE.
 */
package com.zalvoria.farmer.grow;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalvoria.farmer.R;

public class Growing_ShareLoad_Animator {
	
	private static Animation fadeIn;
	private static Animation turn;
	
	public static void init( Activity activity ) {
        fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in_300);
        fadeIn.setDuration(500);
        turn = AnimationUtils.loadAnimation(activity, R.anim.icon_turn);
        turn.setDuration(800);
        turn.setRepeatMode(Animation.REVERSE);
	}

	public static void toggleFacebookLoader(boolean showLoader) {
		// show
		if ( showLoader ) {
			GrowingUI.facebookLoader_Layer.startAnimation(fadeIn);
			GrowingUI.facebookLoader_Layer.setVisibility(View.VISIBLE);
			
			// make a small delay so that it looks better sometimes the beginning part is missing
            final Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                	GrowingUI.facebookLoader_Icon.startAnimation(turn);
                }
            };
            // The icon starts turning 300 ms after the layer begins fading in; the Twitter loader
            // starts both at the same moment.
            handler.postDelayed(runnable, 300);
		} else { //hide
			// but make sure it's showing
			if( ! ( GrowingUI.facebookLoader_Layer.getVisibility() == View.INVISIBLE ) ) {

				// stop animations
				GrowingUI.facebookLoader_Layer.clearAnimation();
				GrowingUI.facebookLoader_Icon.clearAnimation();
				GrowingUI.facebookLoader_Layer.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	public static void toggleTwitterLoader(boolean showLoader) {
		// show
		if ( showLoader ) {
			GrowingUI.twitterLoader_Layer.startAnimation(fadeIn);
			GrowingUI.twitterLoader_Layer.setVisibility(View.VISIBLE);
			GrowingUI.twitterLoader_Icon.startAnimation(turn);

		} else { //hide
			// but make sure it's showing
			if( ! ( GrowingUI.twitterLoader_Layer.getVisibility() == View.INVISIBLE ) ) {
				// stop animations
				GrowingUI.twitterLoader_Layer.clearAnimation();
				GrowingUI.twitterLoader_Icon.clearAnimation();
				GrowingUI.twitterLoader_Layer.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * Each hide is skipped for a layer that is already INVISIBLE, so calling this when neither
	 * loader is showing changes nothing.
	 */
	public static void closeAllLoaders() {
		toggleFacebookLoader(false);
		toggleTwitterLoader(false);
	}
}
