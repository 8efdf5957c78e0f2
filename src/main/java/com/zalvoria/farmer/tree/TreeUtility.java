/*
 * Saves a finished tree: it stamps the mature time from GrowingActivity.stopTime, stores the tree
 * through the forest database interface, then clears the last-tree preferences, which stay intact
 * if the save throws; any exception yields false instead of propagating.
 */
package com.zalvoria.farmer.tree;

import android.app.Activity;

import com.zalvoria.farmer.db.DBInterface_Forest;
import com.zalvoria.farmer.grow.GrowingActivity;
import com.zalvoria.farmer.util.SharedPrefs_LastTree;

public class TreeUtility {
	
	public static boolean saveThisTree (Activity growingAct, Tree TreeToSave, boolean isAlive) {
		boolean ifSucceed = true;
		
		try {
			TreeToSave.matureTime = GrowingActivity.stopTime;
			DBInterface_Forest.saveThisTree (growingAct, TreeToSave, isAlive);
			SharedPrefs_LastTree.clearSharedPrefs(growingAct);
		}
		catch (Exception e) {
			ifSucceed = false;
			e.printStackTrace ();
		}
		
		return ifSucceed;
	}
}
