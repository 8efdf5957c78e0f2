package com.zalvoria.farmer.db;

public class SQL_Strings {

	// Builds an SQLite date() expression for the local date daydiff days before today.
	public static String date(int daydiff) {
		String str = "date('now'";
		// For example, 3 gives date('now','-3 day', 'localtime'), and 0 adds no modifier.
		if (-daydiff < 0) {
			str += ",'" + (-daydiff) + " day'";
		}
		if (-daydiff > 0) {
			str += ",'+" + (-daydiff) + " day'";
		}
		str += ", 'localtime')";
		return str;
	}

}
