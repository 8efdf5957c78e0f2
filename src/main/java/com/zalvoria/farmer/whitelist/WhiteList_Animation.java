/*
 * Loads four shared screen animations and overrides each one's start offset and duration, so init
 * must run before any of them is used. For example, fadeIn waits 100 ms and then runs 600 ms,
 * ending 700 ms after it starts.
 */
package com.zalvoria.farmer.whitelist;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalvoria.farmer.R;

public class WhiteList_Animation {

	public static Animation fadeIn ;
	public static Animation zoomIn;
	public static Animation zoomOut;
	public static Animation fadeOut ;
	
	public static void init(Activity a)
	{
		fadeIn = AnimationUtils.loadAnimation(a, R.anim.fade_in_300) ;
		fadeIn.setStartOffset(100) ;
		fadeIn.setDuration(600) ;
		zoomIn = AnimationUtils.loadAnimation(a, R.anim.zoomin_500) ;
		zoomIn.setStartOffset(300) ;
		zoomIn.setDuration(400) ;
		zoomOut = AnimationUtils.loadAnimation(a, R.anim.zoomout_500) ;
		zoomOut.setStartOffset(0) ;
		zoomOut.setDuration(700) ;
		fadeOut = AnimationUtils.loadAnimation(a, R.anim.fade_out_300) ;
		fadeOut.setStartOffset(200) ;
		fadeOut.setDuration(500) ;
	}
}
