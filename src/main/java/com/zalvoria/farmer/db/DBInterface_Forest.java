/*
 * Stamps a tree's mature time with the current time and sets its alive flag, then saves it through
 * a controller that is closed immediately afterward.
 */
package com.zalvoria.farmer.db;

import android.app.Activity;

import com.zalvoria.farmer.tree.Tree;
import com.zalvoria.farmer.util.DateFormatter;

public class DBInterface_Forest {

	public static void saveThisTree(Activity activity, Tree tree, boolean is_alive) {
		tree.matureTime = DateFormatter.getCurrentTimeStr();
		tree.isAlive = is_alive;
		DBController_Forest myForest = new DBController_Forest(activity);
		myForest.add(tree);
		myForest.finalize();
	}

}
