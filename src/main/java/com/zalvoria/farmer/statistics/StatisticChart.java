/*
 * Draws a seven-column weekly histogram from MyForestTreeList.thisWeekTrees using three parallel
 * view arrays, where index i is the same column in each. init must run first: it finds the views
 * using the ids from StatisticChartHistogramIDs and sizes the bars. changeHistogram resizes the
 * bars from the current list and then replays the pop animation. onColumnFocusedAnim highlights
 * one column.
 */
package com.zalvoria.farmer.statistics;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.tree.DayTrees;
import com.zalvoria.farmer.tree.MyForestTreeList;

import java.util.ArrayList;

public class StatisticChart {
  
  private static FrameLayout[] healthyTrees;
  private static FrameLayout[] deadTrees;
  private static LinearLayout[] totalTrees;
  
  public static void init(Activity activity) {
    
    healthyTrees = new FrameLayout[7];
    deadTrees = new FrameLayout[7];
    totalTrees = new LinearLayout[7];
    
    int[] healthyIDs = StatisticChartHistogramIDs.getHealthyTreeIDs();
    int[] deadIDs = StatisticChartHistogramIDs.getDeadTreeIDs();
    int[] totalIDs = StatisticChartHistogramIDs.getTotalTreeIDs();
    
    for (int i=0; i<7; i++) {
      healthyTrees[i] = (FrameLayout) activity.findViewById(healthyIDs[i]);
      deadTrees[i] = (FrameLayout) activity.findViewById(deadIDs[i]);
      totalTrees[i] = (LinearLayout) activity.findViewById(totalIDs[i]);
    }
    
    setUpHistogram();
  }

  /**
   * On a rightward slide column i plays animation i. On a leftward slide it plays animation 6-i,
   * so the order is mirrored across the week.
   */
  public static void animateHistogram(boolean slide_Rightward) {
    for (int i=0; i<7; i++) {
      if (slide_Rightward) {
        totalTrees[i].startAnimation(StatisticsAnimation.histogram_pop[i]);
      }else {
        totalTrees[i].startAnimation(StatisticsAnimation.histogram_pop[6-i]);
      }
    }
  }
  
  /** 滑动切换时更新长条图 **/
  public static void changeHistogram(Activity activity, boolean slide_Rightward) {
    setUpHistogram();
    animateHistogram(slide_Rightward);
  }
  
  /** 建立长条图 **/
  public static void setUpHistogram() {
    
    // Max value
    ArrayList<DayTrees> tempTreesList = MyForestTreeList.thisWeekTrees;
    
    int maxValue = 0;
    for (DayTrees trees : tempTreesList) {
      int totalTrees = trees.getTotalTrees(true);
      maxValue = (totalTrees > maxValue ? totalTrees : maxValue);
    }
    // Stops the division below from failing when the whole week is empty.
    maxValue = (maxValue == 0 ? 1 : maxValue);
    
    // Scales the bars so the fullest day gets weight 100. With a maximum of 4 trees, unit is 25
    // and a 2-tree day gets weight 50.
    float unit = 100f / maxValue; // ratio for enlargement
    
    for (int i=0; i<7; i++) {
      LinearLayout.LayoutParams layoutParams = 
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      
      // Reads indices 0 to 6, so the list must hold at least seven days.
      layoutParams.weight = unit * tempTreesList.get(i).getTotalTrees(true);
      
      // 没种树的日子
      if (layoutParams.weight == 0) {
        // Empty days keep a stub bar of half a unit, capped at 10. A maximum of 4 gives unit 25
        // and a stub of 10; a maximum of 20 gives unit 5 and a stub of 2.5.
        layoutParams.weight = ( unit/2f > 10 ? 10 : unit/2f);
      }
      healthyTrees[i].setLayoutParams(layoutParams);
      
      LinearLayout.LayoutParams layoutParams2 = 
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      // Dead-tree bars are set to zero weight on every rebuild.
      layoutParams2.weight = 0;
      deadTrees[i].setLayoutParams(layoutParams2);
    }
  }
  
  /** 高亮所选的长条图 **/
  public static void onColumnFocusedAnim (int focusedColumn, boolean isAnimated) {
    
    // 还原各长条图背景
    for (int i=0; i<7; i++) {
      healthyTrees[i].setBackgroundResource(R.drawable.green_histogram);
    }
    // All seven backgrounds were reset first, so only this column stays highlighted. focusedColumn
    // must be between 0 and 6.
    healthyTrees[focusedColumn].setBackgroundResource(R.drawable.green_histogram_highlight);
    
    if (isAnimated) {
      totalTrees[focusedColumn].startAnimation(StatisticsAnimation.histogram_slightly_pop[focusedColumn]);
    }
  }
}
