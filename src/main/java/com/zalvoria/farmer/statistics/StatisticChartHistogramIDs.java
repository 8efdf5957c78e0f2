/*
 * Supplies the layout ids of the seven histogram columns in three arrays: the healthy part, the
 * dead part and the whole column. Each array runs from column 1 to 7, so index i in one array
 * matches index i in the others. Each call builds a new array.
 */
package com.zalvoria.farmer.statistics;

import com.zalvoria.farmer.R;

public class StatisticChartHistogramIDs {

	/** 存活树木的长条图ID **/
	public static int[] getHealthyTreeIDs() {
		return new int[] {
			R.id.Statistics7_Histogram1_Healthy,
			R.id.Statistics7_Histogram2_Healthy,
			R.id.Statistics7_Histogram3_Healthy,
			R.id.Statistics7_Histogram4_Healthy,
			R.id.Statistics7_Histogram5_Healthy,
			R.id.Statistics7_Histogram6_Healthy,
			R.id.Statistics7_Histogram7_Healthy
		};
	}
	
	/** 死亡树木的长条图ID **/
	public static int[] getDeadTreeIDs() {
		return new int[] {
			R.id.Statistics7_Histogram1_Dead,
			R.id.Statistics7_Histogram2_Dead,
			R.id.Statistics7_Histogram3_Dead,
			R.id.Statistics7_Histogram4_Dead,
			R.id.Statistics7_Histogram5_Dead,
			R.id.Statistics7_Histogram6_Dead,
			R.id.Statistics7_Histogram7_Dead
		};
	}
	
	/** 总树木的长条图ID **/
	public static int[] getTotalTreeIDs() {
		return new int[] {
			R.id.Statistics7_Histogram1,
			R.id.Statistics7_Histogram2,
			R.id.Statistics7_Histogram3,
			R.id.Statistics7_Histogram4,
			R.id.Statistics7_Histogram5,
			R.id.Statistics7_Histogram6,
			R.id.Statistics7_Histogram7
		};
	}
}
