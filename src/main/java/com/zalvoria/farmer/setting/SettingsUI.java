/*
 * Holds the settings screen's views in static fields, so SettingUIController can update them
 * without an Activity reference. init finds the views by id, hides the developer block unless
 * DeveloperMode.isDeveloper is set, and applies fonts and sizes. It must run after setContentView,
 * because before that findViewById returns null and the later image and colour calls would fail.
 * The fields point at the views of whichever activity called init last.
 */
package com.zalvoria.farmer.setting;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.util.DeveloperMode;
import com.zalvoria.farmer.util.FontFamily;
import com.zalvoria.farmer.util.TextStyle;

public class SettingsUI {
	
	public static TextView settingsText; // 设置
	public static TextView devText;
	
	// remind setting
	public static ImageView notifyImage;
	public static TextView notifyText;
	
	// mute setting
	public static ImageView muteImage;
	public static TextView muteText;
	
	// others setting
	public static TextView tutorialText;
	public static TextView feedbackText; // 友盟的用户反馈
	
	public static TextView flushText; // 一键清除历史数据
	public static TextView whiteListText; // 白名单
	
	// Developer test
	public static TextView fakeTree; // 加入虚拟树木
	public static TextView fakeFeedback; // 加入回馈信息
	
	// Developer container
	public static View devContainer;
	
	public static FrameLayout adContainer;
	
	/** 初始化 **/
	public static void init(Activity activity) {
		
		// Each lookup expects the id to exist in the activity's current layout with the view type
		// it is cast to; a different type throws ClassCastException here.
		settingsText  = (TextView) activity.findViewById(R.id.Settings_SettingText);
		devText  = (TextView) activity.findViewById(R.id.Settings_DevText);
		notifyImage   = (ImageView)  activity.findViewById(R.id.Settings_RemindsImg);
		notifyText    = (TextView)   activity.findViewById(R.id.Settings_RemindsText);
		muteImage     = (ImageView)  activity.findViewById(R.id.Settings_MuteImg);
		muteText      = (TextView)   activity.findViewById(R.id.Settings_MuteText);
		tutorialText  = (TextView)   activity.findViewById(R.id.Settings_TutorialText);
		feedbackText  = (TextView)  activity.findViewById(R.id.Settings_FeedbackText);
		flushText      = (TextView)   activity.findViewById(R.id.Settings_FlushAllText);
		whiteListText      = (TextView)   activity.findViewById(R.id.Settings_WhiteListText);
		fakeTree	   = (TextView)  activity.findViewById(R.id.Settings_AddFakeTreeText);
		fakeFeedback  = (TextView)  activity.findViewById(R.id.Settings_AddFakeFeedbackText);
		
		// Only the container's visibility changes. The developer text views are still found and
		// styled below.
		devContainer  = activity.findViewById(R.id.Settings_DevContainer);
		
		if (!DeveloperMode.isDeveloper) {
			devContainer.setVisibility(View.GONE);
		}
		
		setTextSizeAndFont();
	}
	
	/**
	 * Headings use KhmerUI at sizes 24 and 22, and every option row uses FuturaLTBook at size 20.
	 */
	private static void setTextSizeAndFont() {
		TextStyle.set(settingsText, FontFamily.KhmerUI, 24);
		TextStyle.set(devText, FontFamily.KhmerUI, 22);
		
		TextStyle.set(notifyText, FontFamily.FuturaLTBook, 20);
		TextStyle.set(muteText, FontFamily.FuturaLTBook, 20);
		TextStyle.set(tutorialText, FontFamily.FuturaLTBook, 20);
		TextStyle.set(feedbackText, FontFamily.FuturaLTBook, 20);
		
		TextStyle.set(flushText, FontFamily.FuturaLTBook, 20);
		TextStyle.set(whiteListText, FontFamily.FuturaLTBook, 20);
		TextStyle.set(fakeTree, FontFamily.FuturaLTBook, 20);
		TextStyle.set(fakeFeedback, FontFamily.FuturaLTBook, 20);
	}
}
