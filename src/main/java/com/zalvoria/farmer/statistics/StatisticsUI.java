/*
 * Looks up the statistics layout's views and keeps them in static fields that the other statistics
 * classes read and write. init must run after the activity's setContentView, since every lookup
 * goes through findViewById. It then styles the text, sizes the ground image, initializes the
 * chart and writes the week's date range, in that order.
 */
package com.zalvoria.farmer.statistics;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.util.FontFamily;
import com.zalvoria.farmer.util.ScreenInfo;
import com.zalvoria.farmer.util.TextStyle;

public class StatisticsUI {

	public static View contentLayout; // 根布局
	public static View share_Btn;
	public static View bottomInfoWindow;
	public static View forestContainer; // 森林容器中有浮动的小树图标
	public static View shareLoader_Layer;
	public static View share_Background_Layer;
	public static View facebookLoader_Icon;
	public static View twitterLoader_Icon;
	/**
	 * Receives touches over the chart area; StatisticsActivity forwards taps from it to
	 * chartInclude while the bottom panel is up.
	 */
	public static View chartTouchReceiver;
	public static View chartInclude;
	public static ImageView groundImage;
	public static TextView title;
	
	/**
	 * The bottom panel's text: the selected day's label and counts, the week's totals and, below,
	 * the date range.
	 */
	public static TextView today_Date, today_HealthyTree, today_DeadTree;
	public static TextView week_HealthyTree, week_DeadTree;
	public static TextView total_Date_Duration;
	/**
	 * Their clickability and image are set only through StatisticsUI_Switch.enableDisableArrow.
	 */
	public static ImageView moveToLastWeek_Btn, moveToNextWeek_Btn;

	public static void init(Activity mainActivity) {
        contentLayout = mainActivity.findViewById(R.id.Statistics_ContentContainer);
        share_Btn = mainActivity.findViewById(R.id.Statistics_ShareBtn);
        title = (TextView) mainActivity.findViewById(R.id.Statistics_Title);
        
        today_Date = (TextView) mainActivity.findViewById(R.id.Statistics_Today_Date);
        today_HealthyTree = (TextView) mainActivity.findViewById(R.id.Statistics_Today_HealthyTrees_Num);
        today_DeadTree = (TextView) mainActivity.findViewById(R.id.Statistics_Today_DeadTrees_Num);

        week_HealthyTree = (TextView) mainActivity.findViewById(R.id.Statistics_Total_HealthyTrees_Text);
        week_DeadTree = (TextView) mainActivity.findViewById(R.id.Statistics_Total_DeadTrees_Text);
        
        total_Date_Duration = (TextView) mainActivity.findViewById(R.id.Statistics_Duration_Date);
        moveToLastWeek_Btn = (ImageView) mainActivity.findViewById(R.id.Statistics_WeekSwitch_Last);
        moveToNextWeek_Btn = (ImageView) mainActivity.findViewById(R.id.Statistics_WeekSwitch_Next);
        
        groundImage = (ImageView) mainActivity.findViewById(R.id.Statistics_GroundImage);
        forestContainer = mainActivity.findViewById(R.id.Statistics_ForestContainer);
        bottomInfoWindow = mainActivity.findViewById(R.id.Statistics_Bottom);
        
        chartTouchReceiver = mainActivity.findViewById(R.id.Statistics_Chart_TouchReceiver);
        chartInclude = mainActivity.findViewById(R.id.Statistics_Chart_Include);
        
        shareLoader_Layer = mainActivity.findViewById(R.id.Statistics_ShareLoader); 
        facebookLoader_Icon = mainActivity.findViewById(R.id.Statistics_FacebookLoader_Icon);
        twitterLoader_Icon = mainActivity.findViewById(R.id.Statistics_TwitterLoader_Icon);
        share_Background_Layer = mainActivity.findViewById(R.id.Statistics_ShareBackground);
        
        // 字体+大小控制
        setTextSizeAndFont();
        
        // 动态地面图片大小控制
        setGroundImageSize();
        
        // Runs after all views are bound; setDateRange then fills total_Date_Duration from
        // MyForestTreeList.weekBefore.
        StatisticChart.init(mainActivity);
        
        StatisticsUI_BottomInfo.setDateRange();
	}
	
	private static void setGroundImageSize() {
        // The cast needs groundImage's parent to be a FrameLayout; any other parent supplies
        // different LayoutParams and the cast throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)groundImage.getLayoutParams();
        // Integer division: a 1920-pixel-high screen gives 480, and 1081 gives 270.
        layoutParams.height = ScreenInfo.screenHeight / 4; // 地面占屏幕高度的四分之一
        groundImage.setLayoutParams(layoutParams); 
	}
	
	private static void setTextSizeAndFont() { 
        TextStyle.set(title 		    , FontFamily.AvenirLight, 36);
        TextStyle.set(today_Date		, FontFamily.KhmerUI, 24);
        TextStyle.set(today_HealthyTree , FontFamily.KhmerUI, 24);
        TextStyle.set(today_DeadTree	, FontFamily.KhmerUI, 24);
        TextStyle.set(week_HealthyTree	, FontFamily.KhmerUI, 24);
        TextStyle.set(week_DeadTree	    , FontFamily.KhmerUI, 24);
        TextStyle.set(total_Date_Duration, FontFamily.FuturaLTBook, 16);
	}
}
