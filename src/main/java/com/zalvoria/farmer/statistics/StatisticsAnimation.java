/*
 * Holds shared Animation objects for the statistics screen: one pop for each of 25 tree icons, a
 * pop and a slight pop for each of 7 bars, and a ground fade. Tree i normally starts i*20 ms late
 * and bar i 20+i*60 ms late. adjustForEntering and recoverFromEntering switch between entry and
 * normal offsets. init must run before either of them, because the arrays hold null until then.
 */
package com.zalvoria.farmer.statistics;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalvoria.farmer.R;

public class StatisticsAnimation {
	public static Animation[] treeIcon_pop = new Animation[25]; // 25棵树
	public static Animation[] histogram_pop = new Animation[7]; // 7条形图
	public static Animation[] histogram_slightly_pop = new Animation[7]; // 点击某条形图后额外播放的动画
	public static Animation groundAppear;
	
	/** 进入界面时推迟小树和柱状图动画的offset，之后再复原 */
	public static void adjustForEntering() {
		int index;
		// Bars get 880 ms more than normal, so bar 6 moves from 380 to 1260 ms; trees get 800 ms
		// more, so tree 24 moves from 480 to 1280 ms.
		for(index = 0; index < 7; index++) { histogram_pop[index].setStartOffset(900 + index * 60); }
		for(index = 0; index < 25; index++) { treeIcon_pop[index].setStartOffset(800 + index * 20); } 
	}
	
	public static void init(Activity mainActivity) {
		groundAppear = AnimationUtils.loadAnimation(mainActivity, R.anim.fade_in_300);
		groundAppear.setStartOffset(600);
		
		for(int i = 0; i < 25; i++) { treeIcon_pop[i] = AnimationUtils.loadAnimation(mainActivity, R.anim.treeicon_pop);
									  treeIcon_pop[i].reset();
									  treeIcon_pop[i].setStartOffset(i * 20);
		}
		for(int i = 0; i < 7;  i++) { histogram_pop[i] = AnimationUtils.loadAnimation(mainActivity, R.anim.histogram_pop);
									  histogram_pop[i].reset();
									  histogram_pop[i].setStartOffset(20 + i * 60);
		}
		for(int i = 0; i < 7;  i++) histogram_slightly_pop[i] = AnimationUtils.loadAnimation(mainActivity, R.anim.histogram_slightly_pop);
	}
	
	/** 动画处理完之后，再复原回来 */
	public static void recoverFromEntering() {
		int index;
		for(index = 0; index < 7; index++) { histogram_pop[index].setStartOffset(20 + index * 60); }
		for(index = 0; index < 25; index++) { treeIcon_pop[index].setStartOffset(index * 20); }
	}
}
