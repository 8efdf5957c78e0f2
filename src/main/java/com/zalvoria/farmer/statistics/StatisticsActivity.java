/*
 * Statistics screen that shows a week of tree counts as a seven-bar chart, a forest of tree icons
 * for the selected day, and a bottom panel with day and week totals. onCreate only builds the
 * screen when the static regularEntered flag is set. It then sets up the tree data, animations and
 * views in order, wires swipe and tap handling, and selects the week's last day. onStart replays
 * the entry animations with longer offsets, which a delayed task restores. State is shared with
 * the helper classes through their static fields.
 */
package com.zalvoria.farmer.statistics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.home.MainActivity;
import com.zalvoria.farmer.tree.MyForestTreeList;
import com.umeng.analytics.MobclickAgent;

public class StatisticsActivity extends Activity {
	
	/**
	 * The caller must set this true before starting the activity; nothing in this class resets it.
	 */
	public static boolean regularEntered = false; // 是否是正常进入
	private GestureDetectorCompat swipeForestDetector;
	private GestureDetectorCompat swipeBottomDetector;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Without the flag it redirects to MainActivity and finishes before setting a layout, so
		// none of the static helpers are initialized on this path.
		if( !regularEntered ) {
			// 未经正常入口进入时，回到主界面
			startActivity(new Intent(StatisticsActivity.this, MainActivity.class));
			finish();
		} else {
		
			setContentView(R.layout.statistics_activity);
			
			// Order matters: StatisticsUI.init reads MyForestTreeList.weekBefore via setDateRange,
			// and the listeners below use the views it binds.
			MyForestTreeList.init(this);
			StatisticsAnimation.init(this);
			StatisticsUI.init(this);
			swipeForestDetector = new GestureDetectorCompat(this, new StatisticSwipeForestListener(this));
			swipeBottomDetector = new GestureDetectorCompat(this, new StatisticSwipeBottomListener(this));
			
			// 森林区域的滑动手势
			StatisticsUI.forestContainer.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					swipeForestDetector.onTouchEvent(event);
					// Returning true keeps this view as the gesture's target, so the detector also
					// receives the move and up events that follow.
					return true;
				}
			});
			
			// BottomInfoWindow的滑动手势
			StatisticsUI.bottomInfoWindow.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					swipeBottomDetector.onTouchEvent(event);
					return true;
				}
			});
			
			// Feeds the bottom panel's detector, so swipes here move the panel; while the panel is
			// raised, each event the detector does not consume is replayed to chartInclude as a
			// down and an up at the same point.
			StatisticsUI.chartTouchReceiver.setOnTouchListener(new View.OnTouchListener() {
				@SuppressLint("Recycle")
				public boolean onTouch(View view, MotionEvent event) {
					if( !swipeBottomDetector.onTouchEvent(event) ) { // 手势未被处理时才继续
						if( StatisticSwipeBottomListener.isUp ) { // 底部面板已上滑，下面是柱状图
							
							// 给底层的图表补发一次 按下+松开，模拟点击
							StatisticsUI.chartInclude.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis() - 3, SystemClock.uptimeMillis() - 2, MotionEvent.ACTION_DOWN, event.getX(), event.getY(), 0));
							StatisticsUI.chartInclude.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis() - 1, SystemClock.uptimeMillis() - 0, MotionEvent.ACTION_UP  , event.getX(), event.getY(), 0));
						}
					} 
					return true;
				}
			});
			
			
			// Must come before the first selection, whose setTextInfos and newWeekDisplayed read
			// StatisticForest_Icons.allChartTrees.
			StatisticForest_Icons.init(this);
			
			// 初始默认选择第7个柱子, 并且设置各项文字等 
			on_HistogramItem_Clicked(this, 6);
			
			StatisticsUI_EventHandler.newWeekDisplayed(this); // 显示这周的总计死树健康树，以及上周下周箭头要不要enable
		}
	}
	
	@Override
	public void onPause() {
		// 离开时做淡入淡出过渡
		super.onPause();
	    MobclickAgent.onPause(this);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	    MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Entry order: the ground fades in at 600 ms, trees pop from 800 ms and bars from 900 ms;
		// onStart also runs when returning to this screen, so the entry replays each time.
		StatisticsAnimation.adjustForEntering();
		StatisticsUI.groundImage.startAnimation(StatisticsAnimation.groundAppear);
		StatisticForest_Icons.animateSmallTrees();
		
		StatisticChart.animateHistogram(true);
		
		// 1.6秒后恢复动画的原始偏移
		Handler handler = new Handler();
		// Restores the normal offsets after 1.6 s, once the last entry animation (tree 24 at 1280 ms,
		// 300 ms long) has ended, so later replays do not keep the entry delay.
		handler.postDelayed(new Runnable() {
			public void run() {
				StatisticsAnimation.recoverFromEntering();
			}
		}, 1600);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	public void onBackPressed() {
		this.finish();
	}
	
	
	//////////////////////////////// Click Listener & Touch Listener //////////////////////////
	
	private void on_HistogramItem_Clicked(Activity mainActivity, int subHistogramIndex) {
		StatisticsUI_EventHandler.on_HistogramItem_Clicked(mainActivity, subHistogramIndex, true);
	}

	public void on_Share_Clicked(View v) {
		// Shares the day label and the healthy and dead counts exactly as the bottom panel
		// currently shows them, formatted through share_content.
		MobclickAgent.onEvent(this, "btn_share");
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		sendIntent.putExtra(Intent.EXTRA_TEXT, getString( R.string.share_content, StatisticsUI.today_Date.getText(), StatisticsUI.today_HealthyTree.getText(), StatisticsUI.today_DeadTree.getText() )); 
		sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(sendIntent, "分享"));
	}
	
	/**
	 * Bar n of seven maps to index n-1; the public (View) signature is the form Android requires
	 * of onClick handlers named in a layout.
	 */
	public void on_hist7_1_click(View v) { on_HistogramItem_Clicked(this, 0); }
	public void on_hist7_2_click(View v) { on_HistogramItem_Clicked(this, 1); }
	public void on_hist7_3_click(View v) { on_HistogramItem_Clicked(this, 2); }
	public void on_hist7_4_click(View v) { on_HistogramItem_Clicked(this, 3); }
	public void on_hist7_5_click(View v) { on_HistogramItem_Clicked(this, 4); }
	public void on_hist7_6_click(View v) { on_HistogramItem_Clicked(this, 5); }
	public void on_hist7_7_click(View v) { on_HistogramItem_Clicked(this, 6); }
}
