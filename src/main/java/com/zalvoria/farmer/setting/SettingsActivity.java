/*
 * Settings screen that connects layout click handlers to the preference toggles, the tutorial and
 * white-list screens, Umeng's update check and feedback, and a guarded wipe of the forest history
 * database. onCreate builds the UI only when the static regularEntered flag is set; otherwise it
 * sends the user to MainActivity and finishes. onStart re-arms the wipe counter each time the
 * screen becomes visible. onResume and onPause report the session to Umeng analytics.
 */
package com.zalvoria.farmer.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.db.DBController_Forest;
import com.zalvoria.farmer.home.MainActivity;
import com.zalvoria.farmer.tutorial.TutorialActivity;
import com.zalvoria.farmer.util.Alert;
import com.zalvoria.farmer.whitelist.WhiteList_Activity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class SettingsActivity extends Activity{

	/**
	 * Must be true before this activity is created. The tutorial and white-list launches below use
	 * the same pattern: they set the target's flag and then start it.
	 */
	public static boolean regularEntered = false;
	private static int flushCounter;
	
	/** 一键清除历史数据 **/
	public void OnClick_ClearHistory(View view) {

		// Counts taps down from the value set in onStart. Starting from 5, the first four taps
		// show the remaining count (4, 3, 2, 1) and the fifth reaches 0 and deletes everything.
		// Later taps go negative and only show the calm-down message until onStart resets the
		// counter.
		--flushCounter;
		
		if (flushCounter > 0) {
			Alert.for2s(this, getString(R.string.Settings_Flush_PokeMore_1) + flushCounter + getString(R.string.Settings_Flush_PokeMore_2));
		}else if (flushCounter < 0) {
			Alert.for2s(this, getString(R.string.Settings_Flush_Calm));
		}else{
			DBController_Forest db = new DBController_Forest(this);
			db.deleteAll();
			db.finalize();
			Alert.for2s(this, getString(R.string.Settings_Flush_Done));
		}
	}
	
	public void OnClick_ToggleMute(View view) {
		SettingUIController.toggleMute(this);
	}
	
	public void OnClick_ToggleNotification(View view) {
		SettingUIController.toggleNotification(this);
	}
	
	public void OnClick_Tutorial(View view) {
		TutorialActivity.regularEntered = true;
		startActivity(new Intent(this,TutorialActivity.class));
	}
	
	public void OnClick_WhiteList(View view) {
		WhiteList_Activity.regularEntered = true;
		startActivity(new Intent(this,WhiteList_Activity.class));
		overridePendingTransition(R.anim.fade_in_500, R.anim.fade_out_500);
	}
	
	/** 检测更新 **/
	public void OnClick_CheckUpdate(View view) {
		// Turns off Umeng's own popup so that the listener below decides what to show for each
		// status. forceUpdate then starts the check.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
				switch (updateStatus) {
				case 0: // has update
					UmengUpdateAgent.showUpdateDialog(SettingsActivity.this, updateInfo);
					break;
				case 1: // has no update
					Toast.makeText(SettingsActivity.this, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
					break;
				case 2: // none wifi
					Toast.makeText(SettingsActivity.this, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
					break;
				case 3: // time out
					Toast.makeText(SettingsActivity.this, "超时", Toast.LENGTH_SHORT).show();
					break;
				}
			}
		});
		UmengUpdateAgent.forceUpdate(this);
	}
	
	/** 友盟的用户反馈 **/
	public void OnClick_Feedback(View view) {
		FeedbackAgent feedback = new FeedbackAgent(this); 
		feedback.startFeedbackActivity();
	}
	
	@Override
	public void onBackPressed() {
		this.finish();
		overridePendingTransition(R.anim.fade_in_500, R.anim.fade_out_500);
	}
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 // Without the flag the layout is never inflated, so SettingsUI is not initialised for
		 // this instance.
		 if (!regularEntered) {
				Log.wtf("Error! Error!", "不正常結束，回到主畫面");
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				this.finish();
		}else{
			setContentView(R.layout.settings_activity);

			// UI 初始化与字体设置
			SettingsUI.init(this);
			// UI 初始化通知图片、静音图片
			SettingUIController.setNotificationImage(this);
			SettingUIController.setMuteImage(this);
		}
	 }
	
	@Override
	public void onStart() {
		super.onStart();
		flushCounter = 5;
	}
	
	 @Override
	 public void onResume() {
	  super.onResume();
	  MobclickAgent.onResume(this);
	 }

	 @Override
	 public void onPause() {
	  super.onPause();
	  MobclickAgent.onPause(this);
	 }
}
