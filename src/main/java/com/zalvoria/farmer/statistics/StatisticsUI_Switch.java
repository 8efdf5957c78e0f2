/*
 * Sets one week-switch arrow's clickability and image from its enabled state; exactly one of the
 * four checks matches each call.
 */
package com.zalvoria.farmer.statistics;

import android.widget.ImageView;

import com.zalvoria.farmer.R;

public class StatisticsUI_Switch {

	/** isLeft为true时操作“上一周”箭头，否则操作“下一周”箭头 */
	public static void enableDisableArrow(boolean isLeft, boolean enabled) {
		
		ImageView arrow = isLeft ? StatisticsUI.moveToLastWeek_Btn : StatisticsUI.moveToNextWeek_Btn;
		// Clicks are blocked whenever the disabled image is shown.
		arrow.setClickable(enabled);
		
		if(  isLeft &&  enabled ) arrow.setImageResource(R.drawable.widget_btn_lastweek);
        if(  isLeft && !enabled ) arrow.setImageResource(R.drawable.widget_btn_lastweek_disabled);
        if( !isLeft &&  enabled ) arrow.setImageResource(R.drawable.widget_btn_nextweek);
        if( !isLeft && !enabled ) arrow.setImageResource(R.drawable.widget_btn_nextweek_disabled);
	}
}
