/*
 * Loads the grow screen's view animations into public static fields so other classes can start
 * them without reloading. init must run before any field is used. Each call replaces every field
 * with freshly loaded instances tied to the given activity. Durations and start offsets set here
 * override those in the animation resources.
 */
package com.zalvoria.farmer.grow;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalvoria.farmer.R;

public class GrowingAnimation {
	
	public static Animation 
		fadeIn,
		fadeOut,
	
		checkFailZoomFadeIn,
		checkFailZoomFadeOut, 
		
		buttonFadeIn,
		
		buttonFall,
		
		giveUp_btn_RaiseAndFadeIn,
		clockRaiseAndFadeIn,
		treeZoomFadeIn,
		
		prompt_AdZoomFadeOut;
	
	public static Animation[] 
		buttonsFall = new Animation[3],		// staggered by 80ms each, starting at 160ms
		buttonsPop  = new Animation[3];		// staggered by 80ms each, starting at 160ms

	
	public static void init(Activity activity) {
		
    	fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in_300);
    	// setDuration replaces the resource's own duration, so both fades run for 200 ms.
    	fadeIn.setDuration(200);

    	fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out_300);
    	fadeOut.setDuration(200);

    	checkFailZoomFadeIn = AnimationUtils.loadAnimation(activity, R.anim.zoomfade_in_500);
    	checkFailZoomFadeIn.setDuration(200);
    	
    	checkFailZoomFadeOut =  AnimationUtils.loadAnimation(activity, R.anim.zoomfade_out_500);
    	checkFailZoomFadeOut.setDuration(200);

    	buttonFadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in_500);
    	buttonFadeIn.setStartOffset(120);
    	
    	prompt_AdZoomFadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out_500);
    	prompt_AdZoomFadeOut.setDuration(1000);

    	clockRaiseAndFadeIn = AnimationUtils.loadAnimation(activity, R.anim.raise_and_fadein);
    	// The clock and the tree start at 200 ms and the give-up button at 400 ms, so the button
    	// rises after the other two.
    	clockRaiseAndFadeIn.setStartOffset(200);

    	giveUp_btn_RaiseAndFadeIn = AnimationUtils.loadAnimation(activity, R.anim.raise_and_fadein);
    	giveUp_btn_RaiseAndFadeIn.setStartOffset(400);  	
    	
    	treeZoomFadeIn = AnimationUtils.loadAnimation(activity, R.anim.zoomfade_in_500);
    	treeZoomFadeIn.setStartOffset(200);

    	buttonFall = AnimationUtils.loadAnimation(activity, R.anim.button_fallfade );
    	
    	
    	// Separate instances per index let each button keep its own offset: 160, 240 and 320 ms
    	// for i = 0, 1 and 2. reset clears any state before the offset is set.
    	for(int i=0; i < buttonsPop.length; i++){
    		buttonsPop[i] = AnimationUtils.loadAnimation(activity, R.anim.grown_btn_pop);
    		buttonsPop[i].reset();
    		buttonsPop[i].setStartOffset(i * 80 + 160);
    	
    		buttonsFall[i] = AnimationUtils.loadAnimation(activity, R.anim.bot3btn_fall);
    		buttonsFall[i].reset();
    		buttonsFall[i].setStartOffset(i * 80 + 160);
    	
    	}

	}
	
	
}
