// Stand-in for the Umeng update SDK's UmengUpdateAgent. The update server is replaced by a
// setting: the system property "umeng.update.versionCode" names the newest version published.
// A check needs a connected wifi network, and finds an update when that version is newer
// than the installed versionCode.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class UmengUpdateAgent {

	public static final String NEWEST_VERSION_PROPERTY = "umeng.update.versionCode";

	private static boolean autoPopup = true;
	private static UmengUpdateListener listener;

	public static void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void update(Context context) {
		forceUpdate(context);
	}

	public static void forceUpdate(Context context) {
		UpdateResponse response = null;
		int status = 2;
		if (isWifiConnected(context)) {
			int newest = Integer.getInteger(NEWEST_VERSION_PROPERTY, 0);
			if (newest > installedVersionCode(context))
				response = new UpdateResponse(newest);
			status = response != null ? 0 : 1;
		}
		if (listener != null)
			listener.onUpdateReturned(status, response);
		if (status == 0 && autoPopup)
			showUpdateDialog(context, response);
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context)
				.setTitle("Update")
				.setMessage("Version " + response.versionCode + " is available.")
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}

	private static boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return wifi != null && wifi.isConnected();
	}

	private static int installedVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
