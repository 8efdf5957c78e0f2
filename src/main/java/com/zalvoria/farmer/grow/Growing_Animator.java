package com.zalvoria.farmer.grow;

import android.os.Handler;
import android.view.View;

public class Growing_Animator {
	
	////////////////////////////////// General Animator //////////////////////////////////////

	protected static void treeAndClockRaiseAndFadeIn() {
		// This animates only treeImageView1, which resetTreeImage makes the visible one.
		GrowingUI.treeImageView1.startAnimation(GrowingAnimation.treeZoomFadeIn);
		GrowingUI.giveupArranger.startAnimation(GrowingAnimation.giveUp_btn_RaiseAndFadeIn);
	}
	
	// cancel animations so they will show you the actual layout
	protected static void treeAndClockReset() {
		// Clearing lets the views draw with their real visibility and position.
		GrowingUI.treeImageView1.clearAnimation();
		GrowingUI.clock.clearAnimation();
		GrowingUI.giveupArranger.clearAnimation();
	}

	// at the end of planting tree, clock will disappear, bottom buttons will show up
	protected static void clockGoAway() {
		// fade out the time clock
		GrowingUI.clock.startAnimation(GrowingAnimation.checkFailZoomFadeOut);
		// The animation started just above still plays; the view only disappears from screen once
		// the animation ends.
		GrowingUI.clock.setVisibility(View.INVISIBLE);
		// fade out the give-up button
		GrowingUI.giveupArranger.startAnimation(GrowingAnimation.buttonFall);
		GrowingUI.giveupArranger.setVisibility(View.INVISIBLE);
		// pop up the bottom buttons
		GrowingUI.finished.setVisibility(View.VISIBLE);
		// buttonsPop indexes 0 and 2 go with the back and Twitter buttons.
		GrowingUI.back.startAnimation(GrowingAnimation.buttonsPop[0]);
		GrowingUI.share_toTwitter.startAnimation(GrowingAnimation.buttonsPop[2]);
		// make bottom line visible
		GrowingUI.finished.startAnimation(GrowingAnimation.buttonFadeIn);
	}
	
	// buttons at bottom will go away
	protected static void bottom_3_Btn_GoAway() {
		GrowingUI.back.startAnimation(GrowingAnimation.buttonsFall[0]);
		GrowingUI.share_toTwitter.startAnimation(GrowingAnimation.buttonsFall[2]);
		final Handler handler = new Handler();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// make bottom line invisible
				GrowingUI.finished.setVisibility(View.INVISIBLE);
			}
		};
		// The row is hidden only after 900 ms, so the falling buttons stay drawn until then.
		handler.postDelayed(runnable, 900);
	}
	
	/**
	 * Showing always restarts the animations. Hiding is skipped when the layer is already
	 * INVISIBLE.
	 */
	protected static void toggleCheckFailWindow( boolean showWindow ) {
		if( showWindow ) {
			GrowingUI.checkFailLayer.setVisibility( View.VISIBLE );
			GrowingUI.checkFailLayer.startAnimation( GrowingAnimation.fadeIn );
			GrowingUI.checkFailWindow.startAnimation( GrowingAnimation.checkFailZoomFadeIn );
		} else {
			// only perform hiding when window is showing
			if( ! ( GrowingUI.checkFailLayer.getVisibility() == View.INVISIBLE ) ) {
				// A GONE layer also reaches this branch and gets the fade-out.
				GrowingUI.checkFailWindow.startAnimation( GrowingAnimation.checkFailZoomFadeOut );
				GrowingUI.checkFailLayer.startAnimation( GrowingAnimation.fadeOut );
				GrowingUI.checkFailLayer.setVisibility( View.INVISIBLE );
			}
		}
	}
	
}
