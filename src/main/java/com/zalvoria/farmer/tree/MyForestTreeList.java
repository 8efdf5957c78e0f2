/*
 * Keeps a sliding three-week window of per-day tree lists in static fields, loaded from the forest
 * database. weekBefore counts weeks back from the current one, so the next week is weekBefore - 1
 * and the last week is weekBefore + 1. init must run before either move method. Each move shifts
 * two lists along and fetches only the newly exposed week.
 */
package com.zalvoria.farmer.tree;

import android.content.Context;
import android.util.Log;

import com.zalvoria.farmer.db.DBController_Forest;

import java.util.ArrayList;

public class MyForestTreeList {
	public static ArrayList <DayTrees> lastWeekTrees, thisWeekTrees, nextWeekTrees;
	public static boolean existsATreeBeforeThisWeek = true;
	public static int weekBefore = 0;


	public static ArrayList <DayTrees> getWeekTrees (Context context, int weekBefore) {
		DBController_Forest DB_Controller = new DBController_Forest (context);
		ArrayList <DayTrees> weekTrees = DB_Controller.getWeekTrees (weekBefore);
		DB_Controller.finalize ();
		return weekTrees;
	}
	
	public static void init (Context context) {
		weekBefore = 0;
		nextWeekTrees = getWeekTrees (context, weekBefore - 1);
		thisWeekTrees = getWeekTrees (context, weekBefore);
		// Requires this week's list to hold at least seven days, since index 6 is read here only
		// for logging.
		Log.e ("init_after", String.valueOf (thisWeekTrees.get (6).trees.size ()));
		lastWeekTrees = getWeekTrees (context, weekBefore + 1);
	}
	
	public static void moveToLastWeek (Context context) {
		nextWeekTrees = thisWeekTrees;
		thisWeekTrees = lastWeekTrees;
		weekBefore++;
		lastWeekTrees = getWeekTrees (context, weekBefore + 1);
	}
	
	public static void moveToNextWeek (Context context) {
		lastWeekTrees = thisWeekTrees;
		thisWeekTrees = nextWeekTrees;
		weekBefore--;
		nextWeekTrees = getWeekTrees (context, weekBefore - 1);
	}
}
