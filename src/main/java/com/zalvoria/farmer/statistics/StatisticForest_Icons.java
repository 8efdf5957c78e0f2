/*
 * Shows one selected day's trees as small icons on a 25-slot diagonal grid in the statistics
 * forest container, and shows a sign image when the day has no trees. init computes the grid
 * margins and creates all icons once, so it must run before arrangeTrees and animateSmallTrees.
 * arrangeTrees hides everything, then shows one icon per tree at that tree's slot, moving to the
 * next free slot when a slot is taken.
 */
package com.zalvoria.farmer.statistics;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.tree.DayTrees;
import com.zalvoria.farmer.tree.MyForestTreeList;
import com.zalvoria.farmer.tree.Tree;
import com.zalvoria.farmer.util.ScreenInfo;

import java.util.ArrayList;

public class StatisticForest_Icons {
	
	private static FrameLayout forestContainer;
	private static ImageView[] treeImages = new ImageView[25];
	private static ImageView signImage;
	
	public static ArrayList<DayTrees> allChartTrees;
	
	public static void init(Activity activity) {
		// Must run before generateTreeImage and generateSignImage, because both read the margin
		// arrays.
		SmallTreeArranger.getMargins(25);
		generateTreeImage(activity);
		generateSignImage(activity);
	}

	public static void animateSmallTrees() {
		for (int i=0; i<25; i++) {
			if (treeImages[i].getVisibility() == View.VISIBLE) {
				treeImages[i].startAnimation(StatisticsAnimation.treeIcon_pop[i]);
			}
		}
	}
	/** 小树图摆放 **/
	public static void arrangeTrees (Activity activity, int focusedWeekday) {
		
		// Reads index 6 of thisWeekTrees, so the list must hold seven days whichever day is
		// focused.
		Log.e("arrangeTrees", String.valueOf(MyForestTreeList.thisWeekTrees.get(6).trees.size()));
		allChartTrees = MyForestTreeList.thisWeekTrees;
		
		/** 全樹木圖標的動畵 **/
		// 停止動畵
		for (int i=0; i<25; i++) {
			treeImages[i].clearAnimation();
		}
		
		/** 全樹木圖標的可見性 **/
		for (int i=0; i<25; i++) {
			treeImages[i].setVisibility(View.GONE);
			signImage.setVisibility(View.GONE);
		}
		
		if(allChartTrees.get(focusedWeekday).trees.size() != 0) {
			int counter = 0;
			
			for (Tree tree : allChartTrees.get(focusedWeekday).trees) {
				// The counter is incremented before the check, so the first tree uses animation 1
				// and the loop stops when the counter would reach 25. At most 24 icons are placed.
				if (++counter == 25) {
					break;
				}
				
				// init tree's image position
				while (treeImages[tree.position].getVisibility() == View.VISIBLE) {
					tree.position = (++tree.position) % 25;
				}
				
				// arrange to new position
				treeImages[tree.position].setVisibility(View.VISIBLE);
				treeImages[tree.position].startAnimation(StatisticsAnimation.treeIcon_pop[counter]);
				if (tree.isAlive) {
					treeImages[tree.position].setImageResource(R.drawable.tree_default_icon);
				}else {
					treeImages[tree.position].setImageResource(R.drawable.tree_default_dead_icon);
				}
			}
			
		}else {
			signImage.setVisibility(View.VISIBLE);
			signImage.startAnimation(StatisticsAnimation.treeIcon_pop[0]);
		}
	}
	
	/** 产生树木图 **/
	private static void generateTreeImage(Activity activity) {
		forestContainer = (FrameLayout) activity.findViewById(R.id.Statistics_ForestContainer);
		
		for (int i=0; i<25; i++) {
			treeImages[i] = new ImageView(activity);
			treeImages[i].setId(200 + i);
			treeImages[i].setImageResource(R.drawable.tree_default_icon);
			
			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, ScreenInfo.screenHeight / 12);
			param.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
			// Icon i takes margin slot 24-i, so icon 0 sits at the grid's last slot.
			param.setMargins(SmallTreeArranger.marginLeft[24-i], 0, 0, SmallTreeArranger.marginBottom[24-i]);
			forestContainer.addView(treeImages[i], param);
		}
	}
	
	private static void generateSignImage(Activity activity) {
		forestContainer = (FrameLayout) activity.findViewById(R.id.Statistics_ForestContainer);

		signImage = new ImageView(activity);
		signImage.setId(300);
		signImage.setImageResource(R.drawable.tree_nothing_past);
		
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, ScreenInfo.screenHeight / 10);
		param.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		// Slot 12 is the middle of the 25-slot grid.
		param.setMargins(SmallTreeArranger.marginLeft[12], 0, 0, SmallTreeArranger.marginBottom[12]);
		forestContainer.addView(signImage, param);
	}
}
