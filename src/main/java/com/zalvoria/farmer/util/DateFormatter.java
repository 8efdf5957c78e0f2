/*
 * Turns Date values into display and storage strings with fixed patterns, and also gives the
 * current time and today's midnight as strings; every method builds its own SimpleDateFormat in
 * the default locale.
 */
package com.zalvoria.farmer.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

	public static String dateToMMMdd(Date targetDate) {
		// A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
		// Month abbreviations follow the default locale.
		return new SimpleDateFormat("MMM dd", Locale.getDefault()).format(targetDate);
	}

	// 格式為：yyyy-MM-dd
	public static String dateToStr(Date targetDate) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(targetDate);
	}

	public static String dateToyyyyMMMdd(Date targetDate) {
		// The pattern has two spaces between the year and the month.
		return new SimpleDateFormat("yyyy  MMM dd", Locale.getDefault()).format(targetDate);
	}

	// 當前時間 (格式為：yyyy-MM-dd HH:mm:ss)
	public static String getCurrentTimeStr() {
		Calendar rightNow = Calendar.getInstance();
		return timeToStr(rightNow.getTime());
	}

	// 當天日期 (格式為：yyyy-MM-dd 00:00:00)
	public static String getTodayStr() {
		Calendar rightNow = Calendar.getInstance();
		// Midnight is appended as text rather than computed, so the result always ends in 00:00:00
		// whatever the current hour.
		return dateToStr(rightNow.getTime()) + " 00:00:00";
	}
	
	// 格式為：yyyy-MM-dd HH:mm:ss
	public static String timeToStr(Date targetDate) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(targetDate);
	}
}
