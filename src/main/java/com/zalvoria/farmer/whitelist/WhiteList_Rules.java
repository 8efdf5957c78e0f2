package com.zalvoria.farmer.whitelist;

import java.util.ArrayList;
import java.util.List;

/**
 * Kept apart from the list in UserDefinedWhiteList. This one has "cc.forestapp" but lacks
 * "zalvoria.farmer" and "mms", and changing one does not affect the other.
 */
public class WhiteList_Rules
{
	public static List<String> superWhiteAPPs = new ArrayList<String>();
	public static String[] superWhitePkgNames = { "phone", // Phone
			"dialer", // Dialer, phone record
			"contacts", // Contacts
			"calculator", // Calculator
			"clock", // Clock
			"alarm", // Alarm
			"battery", // Battery
			"setting", // Setting
			"systemui", // SystemUI, notification bar
			"lock", // lock screen
			"screen", // Screen
			"launcher", // Launcher
			"desktop", // Launcher
			"cc.forestapp", // Forest
			"mobilego" // 3C cleaner
	};
}
