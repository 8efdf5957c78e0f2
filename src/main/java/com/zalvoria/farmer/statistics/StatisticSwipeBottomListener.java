/*
 * Turns horizontal flings into week changes through StatisticsUI_SwipeEventHandler. isUp records
 * whether the last gesture ended in a single tap. The activity is held in a static field, so every
 * instance uses the activity of the most recently constructed listener.
 */
package com.zalvoria.farmer.statistics;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zalvoria.farmer.util.ScreenInfo;

public class StatisticSwipeBottomListener extends GestureDetector.SimpleOnGestureListener{

	// 最小滑动距离
	private static final int SWIPE_MIN_DISTANCE = ScreenInfo.screenWidth/20;
	// Fling动作最小速度
	private static final int SWIPE_THRESHOLD_VELOCITY = ScreenInfo.screenWidth/5;
	
	private static Activity activity;
	public static boolean isUp = true;
	
	public StatisticSwipeBottomListener(Activity activity){
		StatisticSwipeBottomListener.activity = activity;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		isUp = false;
		return true;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		float deltaX = e1.getX() - e2.getX();
		
		// A fling counts only if it is mostly horizontal, covers at least screenWidth/20 and moves
		// at least screenWidth/5 px per second. At 1080 px wide these limits are 54 px and 216
		// px/s. Both limits are fixed when the class loads, so ScreenInfo.screenWidth must be set
		// before that.
		int needToSwipe = 0;
		if (Math.abs(velocityX) >= Math.abs(velocityY)
				&& Math.abs(deltaX) >= SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) >= SWIPE_THRESHOLD_VELOCITY) {
			// deltaX is start minus end, so a positive value means the finger moved left.
			if (deltaX > 0) {
				needToSwipe = 1;
			}else if (deltaX < 0) {
				needToSwipe = 2;
			}
		}
		
		switch (needToSwipe) {
		case 1: StatisticsUI_SwipeEventHandler.on_SwipeLeft_ToNextWeek(activity); break;
		case 2: StatisticsUI_SwipeEventHandler.on_SwipeRight_ToLastWeek(activity); break;
	}
		return true;
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		isUp = true;
		return false;
	}
}
