/*
 * Reads and writes tree records in the MyFarm table through a DBHelper_Forest owned by each
 * instance. add stores one tree. getWeekTrees groups trees by the local calendar day they matured,
 * over a seven-day window counted back in whole weeks. isAnyTreeBeforeThisTime reports whether any
 * tree matured before the window set by MyForestTreeList.weekBefore. finalize closes the helper
 * and may be called directly, as DBInterface_Forest does.
 */
package com.zalvoria.farmer.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalvoria.farmer.tree.DayTrees;
import com.zalvoria.farmer.tree.MyForestTreeList;
import com.zalvoria.farmer.tree.Tree;

import java.util.ArrayList;

public class DBController_Forest {

	private DBHelper_Forest DH = null;

	public DBController_Forest(Context context) {
		DH = new DBHelper_Forest(context);
	}

	@Override
	public void finalize() {
		DH.close();
	}

	public void add(Tree tree) {
		SQLiteDatabase db = DH.getWritableDatabase();
		ContentValues v = new ContentValues();
		v.put("_id_Server", Long.valueOf(tree.tid_Server));
		v.put("_Species", tree.species);
		v.put("_Born_DateTime", tree.bornTime);
		v.put("_Mature_DateTime", tree.matureTime);
		v.put("_IsAlive", tree.isAlive);
		v.put("_Position", tree.position);
		v.put("_Comments", tree.comments);
		db.insert(DBHelper_Forest._TableName, null, v);
	}

	public void deleteAll() {
		DH.getWritableDatabase().execSQL("delete from MyFarm");
	}



	public void getTodayTrees() {
		SQLiteDatabase db = DH.getReadableDatabase();
		db.rawQuery("select * from MyFarm WHERE _Mature_DateTime >= date('now', 'localtime')", null);
	}

	/**
	 * weekBefore 0 covers the days from 6 days ago through today, and weekBefore 1 covers 13
	 * through 7 days ago. The result lists one DayTrees per day, oldest first, including empty
	 * days.
	 */
	public ArrayList<DayTrees> getWeekTrees(int weekBefore) {
		SQLiteDatabase db = DH.getReadableDatabase();
		ArrayList<DayTrees> weekTreesList = new ArrayList<DayTrees>();
		Cursor c;
		DayTrees dayTree;
		int oldestDaysBefore = weekBefore * 7 + 6;
		int newestDaysBefore = weekBefore * 7;
		for (int i = oldestDaysBefore; i >= newestDaysBefore; i--) {
			// Day i spans from local midnight i days ago up to local midnight i - 1 days ago, via
			// SQL_Strings.date.
			c = db.rawQuery(
					"select * from MyFarm WHERE _Mature_DateTime >= "
							+ SQL_Strings.date(i)
							+ "AND _Mature_DateTime < "
							+ SQL_Strings.date(i - 1), null);
			dayTree = new DayTrees();
			if (c != null) {
				c.moveToFirst();
			}
			for (int j = 0; j < c.getCount(); j++) {
				dayTree.trees.add(new Tree(c));
				c.moveToNext();
			}
			c.close();
			weekTreesList.add(dayTree);
		}
		return weekTreesList;
	}

	public boolean isAnyTreeBeforeThisTime() {
		SQLiteDatabase db = DH.getReadableDatabase();
		// This uses the same oldest bound as getWeekTrees: with weekBefore 0 it counts trees that
		// matured more than 6 days before today.
		int oldestDaysBefore = MyForestTreeList.weekBefore * 7 + 6;
		Cursor c = db.rawQuery(
				"select * from MyFarm WHERE _Mature_DateTime < date('now', '-"
						+ oldestDaysBefore + " day', 'localtime')", null);
		if (c != null && c.getCount() > 0) {
			c.close();
			return true;

		} else {
			if (c != null)
				c.close();
			return false;
		}
	}

}
