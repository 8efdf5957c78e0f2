/*
 * Keeps the week-switch arrows and the date-range label in step with the week being viewed. The
 * arrow states are stored in static flags that the swipe handler also checks.
 */
package com.zalvoria.farmer.statistics;

import android.app.Activity;

import com.zalvoria.farmer.db.DBController_Forest;
import com.zalvoria.farmer.tree.MyForestTreeList;
import com.zalvoria.farmer.util.DateFormatter;
import com.zalvoria.farmer.util.RelativeDate;

public class StatisticsUI_BottomInfo {
	public static boolean nextWeekAvailable;
	public static boolean lastWeekAvailable;
	
	/** 检查此周之前/之后是否有树可操作, 据此enable/disable翻周按钮 */
	public static void checkAndSetArrows(Activity mainActivity) {
		DBController_Forest dbc = new DBController_Forest(mainActivity);
		lastWeekAvailable = dbc.isAnyTreeBeforeThisTime();
		StatisticsUI_Switch.enableDisableArrow(true, lastWeekAvailable); // 左箭头
		
		// Only a past week (weekBefore above 0) can move forward, so the current week's right
		// arrow is disabled.
		nextWeekAvailable = MyForestTreeList.weekBefore > 0;
		StatisticsUI_Switch.enableDisableArrow(false, nextWeekAvailable); // 右箭头
		dbc.finalize();
	}
	
	/** 在切换一周的情况下调用，或者是进来的时候初始化 */
	public static void setDateRange() {
		// Shows the seven days ending weekBefore weeks ago: weekBefore 0 spans day -6 to day 0
		// (today), and weekBefore 2 spans -20 to -14.
		StatisticsUI.total_Date_Duration.setText( DateFormatter.dateToyyyyMMMdd(RelativeDate.getDateAfterN_Days( MyForestTreeList.weekBefore * -7 - 6)) + "   -   " +
									   			  DateFormatter.dateToyyyyMMMdd(RelativeDate.getDateAfterN_Days( MyForestTreeList.weekBefore * -7    ))
									   			);
	}
}
