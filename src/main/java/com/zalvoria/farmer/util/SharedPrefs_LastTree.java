/*
 * Persists the current tree in the private "Last_Tree" preferences so it survives a restart. Save
 * writes species, birth and maturity times and a live flag; load rebuilds a Tree or returns null;
 * clear marks the slot empty; killThisTree changes only the live flag. A missing species key, or a
 * species of -1, means there is no saved tree.
 */
package com.zalvoria.farmer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zalvoria.farmer.tree.Tree;

public class SharedPrefs_LastTree {

	private static SharedPreferences lastTree_SharedPrefs;

	// Function: 從SharedPrefs中讀取Last_Tree資料並回傳Tree物件
	public static Tree loadFromSharedPrefs(Context context) {
		lastTree_SharedPrefs = context.getSharedPreferences("Last_Tree",Context.MODE_PRIVATE);
		Tree lastTree;
		// -1 is the empty marker that clearSharedPrefs writes, so load returns null after a clear.
		if (lastTree_SharedPrefs.getInt("Species", -1) == -1) {
			lastTree = null;
			Log.wtf("讀取LastTree", "沒有任何發現");
		} else {
			// The Tree is created with -1 and then filled field by field from the stored values.
			lastTree = new Tree(-1);
			lastTree.species = lastTree_SharedPrefs.getInt("Species", -1);
			lastTree.bornTime = lastTree_SharedPrefs.getString("BornTime", "");
			lastTree.bornTimeMillis = lastTree_SharedPrefs.getLong("BornTimeMillis", -1);
			lastTree.matureTime = lastTree_SharedPrefs.getString("MatureTime", "");
			// A missing IsAlive key reads as alive.
			lastTree.isAlive = lastTree_SharedPrefs.getBoolean("IsAlive", true);
			Log.wtf("讀取LastTree", "發現未儲存的LastTree" + lastTree.bornTime);
		}
		return lastTree;
	}

	// Function: 將Tree物件之資料存入SharedPrefs
	public static void saveToSharedPrefs(Tree lastTree, Context context) {
		lastTree_SharedPrefs = context.getSharedPreferences("Last_Tree",Context.MODE_PRIVATE);
		// BornTimeMillis is the save time rather than a value from lastTree, and IsAlive is always
		// written as true, so saving revives a killed tree. commit writes synchronously before
		// returning.
		lastTree_SharedPrefs
			.edit()
			.putInt("Species", lastTree.species)
			.putLong("BornTimeMillis",System.currentTimeMillis())	// 把當下時間以millis單位儲存
			.putString("BornTime", lastTree.bornTime)
			.putString("MatureTime", lastTree.matureTime)
			.putBoolean("IsAlive", true)	
			.commit();
		Log.wtf("寫入LastTree", "寫入LastTree成功");
	}

	// Function: 清理SharedPrefs中的LastTree
	public static void clearSharedPrefs(Context context) {
		//檔名"Last_Tree"、儲存模式：private
		lastTree_SharedPrefs = context.getSharedPreferences("Last_Tree", Context.MODE_PRIVATE);
		// IsAlive is left unchanged here; the next save sets it back to true.
		lastTree_SharedPrefs.edit()
							.putInt("Species",-1)
							.putInt("BornTimeMillis",-1)
							.putString("BornTime", "")
							.putString("MatureTime", "")
							.commit();
		Log.wtf("清理LastTree","清理LastTree成功");
	}
	
	// Function: 將lastTree的存活status設為false
	public static void killThisTree(Context context) {
		lastTree_SharedPrefs = context.getSharedPreferences("Last_Tree", Context.MODE_PRIVATE);
		// Only IsAlive changes, so species and times remain and load still returns the tree, now
		// with isAlive false.
		lastTree_SharedPrefs.edit()
							.putBoolean("IsAlive", false)
							.commit();
		Log.wtf("寫入LastTree","利用SharedPrefs把這棵樹殺死了");
	}

}
