/*
 * Holds one day's trees, living and dead together, and counts either group by matching each tree's
 * isAlive flag against HEALTHY or DEAD.
 */
package com.zalvoria.farmer.tree;

import java.util.ArrayList;

/**
 * @Purpose 用來裝一天內的健康樹苗和被刪除的樹苗
 */


public class DayTrees {
	public final static boolean HEALTHY = true;
	public final static boolean DEAD = false;

	public ArrayList <Tree> trees = new ArrayList ();

	public int getTotalTrees (boolean isHealthy) {
		int num = 0;
		for (Tree T: trees)
			if (T.isAlive == isHealthy)
				num++;
		
		return num;
	}
}
