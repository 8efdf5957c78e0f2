/*
 * Turns on a static developer flag when a marker file exists on external storage.
 */
package com.zalvoria.farmer.util;

import android.os.Environment;

import java.io.File;

public class DeveloperMode {

	public static boolean isDeveloper = false;

	public static boolean check() {
		boolean isDevMarkFileExist = false;

		// 存在設定為開發者模式之flag檔案，用於變更模式
		File developerFlagFile = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/Debug/debug.flag");

		// isDeveloper is only ever set to true here; if the file is absent, an earlier true value
		// stays.
		if (developerFlagFile.exists()) {
			isDevMarkFileExist = true;
			isDeveloper = true;
		}
		return isDevMarkFileExist;
	}
}
