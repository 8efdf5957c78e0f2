/*
 * Opens Farmer.db and creates the MyFarm table of tree records on first use; a version upgrade
 * drops the table and recreates it empty.
 */
package com.zalvoria.farmer.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper_Forest extends SQLiteOpenHelper {


	private static final String _DBName = "Farmer.db";
	private static final int _DBVersion = 1;

	public static final String _TableName = "MyFarm";

	public DBHelper_Forest(Context context) {
		super(context, _DBName, null, _DBVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ _TableName
				+ "( _id INTEGER PRIMARY KEY AUTOINCREMENT"
				+ ", _id_Server INTEGER, _Species INTEGER, _Born_DateTime DATETIME, "
				+ "_Mature_DateTime DATETIME, _IsAlive TINYINT, _Position TINYINT, "
				+ "_Comments TEXT );");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// All stored trees are discarded here, since no rows are copied before the drop.
		db.execSQL("DROP TABLE " + _TableName);
		onCreate(db);
	}
}
