/*
 * Loads the home screen's view animations from resources into shared static fields and tunes their
 * start offsets, repeat and fill settings, so that HomeAnimator can later start them on the views
 * held by HomeUI. Every field stays null until init runs, so init must be called before any
 * animation is played.
 */
package com.zalvoria.farmer.home;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalvoria.farmer.R;

public class HomeAnimation {
	
	public static Animation seedAppear = null;
	public static Animation fadeIn500 = null;
	public static Animation seedFloat = null;
	public static Animation clockAppear = null;
	public static Animation buttonAppear = null;
	public static Animation buttonFall = null;
	
	public static Animation seedFallFadeout = null;
	
	public static void init(Activity activity) {
		seedAppear = AnimationUtils.loadAnimation(activity, R.anim.zoomfade_in_500);
		// The 500 ms offset staggers the shared zoom-fade so the clock starts at 400 ms, the seed
		// preview at 500 ms and the plant button at 600 ms.
		seedAppear.setStartOffset(500);
		
		fadeIn500 = AnimationUtils.loadAnimation(activity, R.anim.fade_in_500);
		fadeIn500.setDuration(200);
		fadeIn500.setStartOffset(200);
		
		seedFloat = AnimationUtils.loadAnimation(activity, R.anim.seed_float);
		seedFloat.reset();
		// REVERSE combined with INFINITE repeats makes the seed swing back and forth until
		// something clears its animation.
		seedFloat.setRepeatMode(Animation.REVERSE);
		seedFloat.setRepeatCount(Animation.INFINITE);
		
		clockAppear = AnimationUtils.loadAnimation(activity, R.anim.zoomfade_in_500);
		clockAppear.setStartOffset(400);
		clockAppear.setFillAfter(true);
		
		buttonAppear = AnimationUtils.loadAnimation(activity, R.anim.zoomfade_in_500);
		buttonAppear.setStartOffset(600);
		buttonAppear.setFillAfter(true);
		
		seedFallFadeout = AnimationUtils.loadAnimation(activity, R.anim.seed_fallfade);
		
		buttonFall = AnimationUtils.loadAnimation(activity, R.anim.button_fall);
		
		// This 200 ms offset does not last: playStartAnimation resets the offset to 500 before
		// first use.
		seedFloat.setStartOffset(200);
	}
	
}
