/*
 * Models one tree record, built one of three ways: freshly planted with the current time and a
 * random plot, read from a database cursor row, or rebuilt from a given species, position and
 * alive state.
 */
package com.zalvoria.farmer.tree;

import android.database.Cursor;

import com.zalvoria.farmer.util.DateFormatter;

import java.util.Random;

public class Tree {
	public long tid_Client = 0,
			tid_Server = 0;
	public int species = 0;
	public String bornTime = ""; // date type
	public long bornTimeMillis = 0; // date type
	public String matureTime = ""; // date type
	public boolean isAlive = true;
	public int position = 0;
	public String comments = "";
	
	//種一顆樹
	public Tree (int species) {
		this.species = species;
		tid_Server = -1;
		bornTime = DateFormatter.getCurrentTimeStr();
		
		randomizePosition();
	}

	//從資料庫抓一顆樹下來
	public Tree (Cursor treeCursor) {
		// Cursor columns are read as strings in fixed order 0 to 7 and parsed, so a non-numeric
		// value throws NumberFormatException.
		tid_Client = Integer.parseInt(treeCursor.getString (0));
		tid_Server = Integer.parseInt(treeCursor.getString (1));
		species = Integer.parseInt(treeCursor.getString (2));
		bornTime = treeCursor.getString (3);	
		matureTime = treeCursor.getString (4);
		// Only the exact string "1" counts as alive.
		isAlive = treeCursor.getString (5).compareTo ("1") == 0;
		position = Integer.parseInt(treeCursor.getString (6));
		comments = treeCursor.getString (7);
	}

	//舊的樹
	public Tree (int species, int position, boolean isAlive) {
		this.species = species;
		this.position = position;
		this.isAlive = isAlive;
	}
	
	public void randomizePosition () {
		Random rand = new Random ();
		// Yields a plot index from 0 to 24 inclusive.
		position = rand.nextInt (25);
	}

}
