/*
 * Maps horizontal swipes onto the day selection: a left swipe moves one day later and a right
 * swipe one day earlier. At the week's edge the move becomes a week switch, if the matching
 * availability flag allows it.
 */
package com.zalvoria.farmer.statistics;

import android.app.Activity;

public class StatisticsUI_SwipeEventHandler { // 根据滑动方向切换选中的日期或周

	public static void on_SwipeLeft_To1DayAfter(Activity mainActivity) {
		
		// 未选中最后一天时后移一天，否则尝试翻到下周
		if( StatisticsUI_EventHandler.clickedHistogramItem != 6 ) {
			StatisticsUI_EventHandler.on_HistogramItem_Clicked(mainActivity, StatisticsUI_EventHandler.clickedHistogramItem + 1, true);
		} else {
			on_SwipeLeft_ToNextWeek(mainActivity);
		}
	}
	
	/**
	 * Returns false and changes nothing while nextWeekAvailable is false. That flag is set by
	 * checkAndSetArrows.
	 */
	public static boolean on_SwipeLeft_ToNextWeek(Activity mainActivity) {
		if( !StatisticsUI_BottomInfo.nextWeekAvailable ) {
			return false;
		} else {
			StatisticsUI_EventHandler.on_MoveToNextWeek_Clicked(mainActivity);
			return true;
		}
	}

	public static void on_SwipeRight_To1DayBefore(Activity mainActivity) {
	
		// 未选中第一天时前移一天，否则尝试翻到上周
		if( StatisticsUI_EventHandler.clickedHistogramItem != 0 ) {
			StatisticsUI_EventHandler.on_HistogramItem_Clicked(mainActivity, StatisticsUI_EventHandler.clickedHistogramItem - 1, true);
		} else {
			// At day 0 this goes to the previous week, where on_MoveToLastWeek_Clicked selects day
			// 6; a false result is ignored and the selection stays as it is.
			on_SwipeRight_ToLastWeek(mainActivity);
		}
	}
	
	public static boolean on_SwipeRight_ToLastWeek(Activity mainActivity) {
		if( !StatisticsUI_BottomInfo.lastWeekAvailable ) {
			return false;
		} else {
			StatisticsUI_EventHandler.on_MoveToLastWeek_Clicked(mainActivity);
			return true;
		} 
	}
	
}
