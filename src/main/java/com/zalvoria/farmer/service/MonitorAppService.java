/*
 * Bound service that polls the foreground task while a client is bound. Binding schedules the
 * first check after 200 ms, and the returned binder lets the client install a Handler. The check
 * looks for a launchable app from another package on top; if it finds one, the service sends
 * message 2 to that handler and posts no further check. Otherwise it checks again every 2 s while
 * mContinue is true. onUnbind clears mContinue so the loop ends on its next tick.
 */
package com.zalvoria.farmer.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import java.util.List;

public class MonitorAppService extends Service {

	 ActivityManager mAm;
	 PackageManager mPm;

	/**
	 * Set only through MyBinder.setHandler. It is read only when another app is found, so it must
	 * be set before the first such check.
	 */
	public Handler mHandler; 
	
	private Handler mInnerHandler = new Handler();
	
	private boolean mContinue = true;
	
	/**
	 * Never assigned or read in this class. The class that records the app's display name is
	 * RunningAppChecker.
	 */
	public static String whoKillsThisTree = "";
	
	private Runnable mCheckAppWorker = new Runnable() {

		@Override
		public void run() {
			
			boolean isOtherAppInFront = checkIsHaveNewApp();
			
			if (isOtherAppInFront) {
				mHandler.sendEmptyMessage(2);
			}
			else {	
				
				if (mContinue) {
					// mInnerHandler is bound to the thread that created the service, so onBind,
					// onUnbind and every tick run on that thread, and mContinue needs no locking.
					mInnerHandler.postDelayed(this, 2000L);
				}		
			}
		}

	};
	
	
	@Override
	public IBinder onBind(Intent intent) {	
		
		mInnerHandler.postDelayed(mCheckAppWorker, 200L);
		
		// mContinue is set after the post but before the runnable runs, because both happen on the
		// same thread.
		mContinue = true;
		
		return new MyBinder();
	}
	
	
	public class MyBinder extends Binder {
		
		public void setHandler(Handler handler) {
			mHandler = handler;
		}
		
		public MonitorAppService getService() {
			return MonitorAppService.this;
		}
		
	}
	
	
	@Override
	public boolean onUnbind(Intent intent) {
		mContinue = false;

		return super.onUnbind(intent);
	}
	

	@Override
	public void onCreate() {
		
		mAm = (ActivityManager) 
				getSystemService(ACTIVITY_SERVICE);
		
		mPm = getPackageManager();
		
	}
	

	/**
	 * Returns true only if the top task has a launch intent and its package differs, ignoring
	 * case, from this app's package. The home screen has no launch intent, so it yields false. For
	 * example, a browser on top yields true, and this app on top yields false.
	 */
	public boolean checkIsHaveNewApp() {
		boolean result = false;
		
		
		// Since Android 5.0 this lists only the caller's own tasks and home. An empty list means
		// no other app to report.
		List<ActivityManager.RunningTaskInfo> lstTasks = mAm.getRunningTasks(1);
		if (lstTasks.isEmpty())
			return result;
    
		ActivityManager.RunningTaskInfo tf = lstTasks.get(0);
		
		ComponentName cn = tf.topActivity;
    
		String pkgName = cn.getPackageName();
		
		Intent launchIntent = mPm.getLaunchIntentForPackage(pkgName);
		
		if (launchIntent == null) { // 表示在桌面了
			result = false;
		}
		else {
			if (pkgName.equalsIgnoreCase("com.zalvoria.farmer")) { //运行的程式是自己.
				
				result = false;
			}
			else {  // 运行的是其它程式
				result = true;
			}
		}

		return result;
	}
	
	
	

}
