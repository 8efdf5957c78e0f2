/*
 * Gives the date a given number of days before or after now, keeping the current time of day.
 */
package com.zalvoria.farmer.util;

import java.util.Date;

public class RelativeDate {

	// 1天 = 24 * 60 * 60 * 1000 msec
	private static long msecPerDay = 24 * 60 * 60 * 1000;

	/**
	 * 依今日日期 +- num 天，回傳目標日期
	 */
	public static Date getDateAfterN_Days(int num) {

		long todayMillis = System.currentTimeMillis();
		// msecPerDay is a long, so num * msecPerDay is computed in long arithmetic; for example,
		// num -1 gives now minus 86,400,000 ms.
		return new Date(todayMillis + (num * msecPerDay));
	}
}
