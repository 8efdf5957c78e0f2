/*
 * Maps any fling on the forest to a one-day step with no distance or speed threshold. A rightward
 * move goes back a day; anything else, including no horizontal movement, goes forward a day.
 */
package com.zalvoria.farmer.statistics;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class StatisticSwipeForestListener extends GestureDetector.SimpleOnGestureListener {

	private static Activity activity;

	public StatisticSwipeForestListener(Activity activity){
		StatisticSwipeForestListener.activity = activity;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		
		if (e2.getX() - e1.getX() > 0) {
			StatisticsUI_SwipeEventHandler.on_SwipeRight_To1DayBefore(activity);
		}else {
			StatisticsUI_SwipeEventHandler.on_SwipeLeft_To1DayAfter(activity);
		}
		
		return true;
	}
}
