/*
 * Handles selecting a day and switching weeks. The selected bar index (0 to 6, where 6 is the
 * week's last day) lives in clickedHistogramItem, which the swipe handler reads to step by one
 * day. Selecting a day rearranges the forest icons, rewrites the day labels and focuses the bar.
 * Switching weeks moves the tree list, refreshes totals, arrows and date range, swaps the chart,
 * then selects the day next to the week just left.
 */
package com.zalvoria.farmer.statistics;

import android.app.Activity;
import android.util.Log;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.tree.MyForestTreeList;
import com.zalvoria.farmer.util.DateFormatter;
import com.zalvoria.farmer.util.RelativeDate;

public class StatisticsUI_EventHandler {
	
	public static int clickedHistogramItem = 6; // 默认一开始选中周的最后一天
	//so we can know that which day to go for arrows
	//Actually user also can click histogram to change clickedHistogramItem

	/** 显示新的一周时候调用 */
	public static void newWeekDisplayed(Activity mainActivity) {
		int healthyTreeSum = 0;
		int deathTreeSum = 0;
		for( int children = 0; children < StatisticForest_Icons.allChartTrees.size(); children++ ) {
			Log.e("arrangeTrees", String.valueOf(MyForestTreeList.thisWeekTrees.get(6).trees.size()));
			healthyTreeSum += MyForestTreeList.thisWeekTrees.get(children).getTotalTrees(true);
			deathTreeSum   += MyForestTreeList.thisWeekTrees.get(children).getTotalTrees(false);
		}
	
		StatisticsUI.week_HealthyTree.setText(String.valueOf(healthyTreeSum));
		StatisticsUI.week_DeadTree.setText(String.valueOf(deathTreeSum));
		
		StatisticsUI_BottomInfo.checkAndSetArrows(mainActivity);
		StatisticsUI_BottomInfo.setDateRange();
	}
	
	public static void on_HistogramItem_Clicked(Activity mainActivity, int subHistogramIndex, boolean isAnimated) {
		clickedHistogramItem = subHistogramIndex;
		StatisticForest_Icons.arrangeTrees(mainActivity, subHistogramIndex);
		setTextInfos(mainActivity, subHistogramIndex);
		StatisticChart.onColumnFocusedAnim(subHistogramIndex, isAnimated);
	}
	
	/** 切换到上一周，并选中该周最后一天（不播放动画） */
	public static void on_MoveToLastWeek_Clicked(Activity mainActivity) {
		
		MyForestTreeList.moveToLastWeek(mainActivity);
		newWeekDisplayed(mainActivity); // 刷新本周的信息
		
		StatisticChart.changeHistogram(mainActivity, true);
		// Moving back selects day 6 and moving forward selects day 0, so the selection sits next
		// to the day it came from; the focus animation is off for both.
		on_HistogramItem_Clicked(mainActivity, 6, false);
	}
	
	/** 切换到下一周，并选中该周第一天（不播放动画） */
	public static void on_MoveToNextWeek_Clicked(Activity mainActivity) {
	
		MyForestTreeList.moveToNextWeek(mainActivity);
		newWeekDisplayed(mainActivity); // 刷新本周的信息
		
		StatisticChart.changeHistogram(mainActivity, false);
		on_HistogramItem_Clicked(mainActivity, 0, false);
	}
	
	public static void setTextInfos(Activity mainActivity, int subHistogramIndex ) {
		
		StatisticsUI.today_HealthyTree.setText( String.valueOf(StatisticForest_Icons.allChartTrees.get( subHistogramIndex ).getTotalTrees(true )) );
		StatisticsUI.today_DeadTree   .setText( String.valueOf(StatisticForest_Icons.allChartTrees.get( subHistogramIndex ).getTotalTrees(false)) );

		// Days between the selected day and today: index 4 with weekBefore 1 gives 6-4+7 = 9,
		// shown as a month-day date; index 2 with weekBefore 0 gives 4, shown as "4 " plus the
		// day-before text.
		int daysBefore = 6 - subHistogramIndex + MyForestTreeList.weekBefore * 7;
		if( daysBefore == 0 ) {
			StatisticsUI.today_Date.setText(R.string.Statistic_Today);
		} else if( daysBefore == 1 ) {
			StatisticsUI.today_Date.setText(R.string.Statistic_Yesterday);
		} else if( daysBefore <= 6 ) {
			StatisticsUI.today_Date.setText( daysBefore + " " + mainActivity.getResources().getString(R.string.Statistic_Day_Before));
		} else {
			StatisticsUI.today_Date.setText(DateFormatter.dateToMMMdd(RelativeDate.getDateAfterN_Days( -daysBefore)));
		}
	}
}
