/*
 * Started service that, while the static canContinue flag is true, checks the foreground task
 * every 2 s. It reacts to a launchable app that is neither a home app nor whitelisted by passing
 * its package to RunningAppChecker and starting ForceActivity. onCreate loads the user whitelist
 * and the home apps. Each onStart refreshes the installed-app list, reloads the last tree's birth
 * time, may push a still-growing notification, and restarts the loop 1 s later. onDestroy removes
 * the pending check.
 */
package com.zalvoria.farmer.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;

import com.zalvoria.farmer.force.ForceActivity;
import com.zalvoria.farmer.grow.GrowingActivity;
import com.zalvoria.farmer.util.NotificationSender;
import com.zalvoria.farmer.util.SharedPrefs_LastTree;
import com.zalvoria.farmer.whitelist.InstalledAppInfos;
import com.zalvoria.farmer.whitelist.UserDefinedWhiteList;

import java.util.List;

public class MyRunningAppCheckerService extends Service {

    private ActivityManager mAm;
    private PackageManager mPm;
    
    private static long treeBornTimeMillis = 0L;
    private static long timeBeforeMature = 0L;
    private static String timeLeftString = "";

	/**
	 * Stored in seconds: 1800 s is 30 minutes. setUpTreeBornTime resets it to this value on every
	 * start.
	 */
	private static long timeNeedToMature = 1800L; // in seconds

    
    // ---------- ---------- ---------- ---------- ----------
    // service internal
    // ---------- ---------- ---------- ---------- ----------
    private Handler checkIfTreeExistsAndTimeHandler = new Handler();
    private Handler checkTreeStateHandler = new Handler();
    private boolean isDeveloper = false;
    
    
    /**
     * Holds the package found by the latest positive check. Only checkIsHaveNewApp sets it, just
     * before it returns true, and each onStart clears it.
     */
    private String lastAppPkgName = "";
    

	public Handler mHandler = new Handler();
    
    
    private Runnable mCheckAppWorker = new Runnable(){
    	
    	@Override
        public void run() {
        	
    		// When canContinue is false the worker returns without reposting, so the loop stops.
    		// Setting the flag back to true does not restart the loop; only onStart posts the
    		// worker again.
    		if (canContinue) {
    			
    			if (checkIsHaveNewApp()) {
    				// Passes the package saved by checkIsHaveNewApp. FLAG_ACTIVITY_NEW_TASK is
    				// needed because the activity is started from a service rather than from an
    				// activity.
    				RunningAppChecker.check(lastAppPkgName);
        			Intent intent = new Intent(MyRunningAppCheckerService.this, ForceActivity.class);
        			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        			startActivity(intent);        			
    			}
    			
    			// The worker reposts whether or not an app was found. While a listed app stays in
    			// front, ForceActivity is started again on every 2 s tick.
    			mHandler.postDelayed(this, 2000L);
    		}
        }
    };
    
    
    public static boolean canContinue = false; 
    
    
	
	private void setUpTreeBornTime() {
		
		// The birth time comes from the last tree saved in shared preferences, loaded again on
		// every start.
		treeBornTimeMillis = SharedPrefs_LastTree.loadFromSharedPrefs(this).bornTimeMillis;
		
		timeNeedToMature = 1800L;
	}
	
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound; it runs only through start requests.
		return null;
	}


	@Override
	public void onCreate() {
		super.onCreate();

		mAm = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		mPm = getPackageManager();
		
		UserDefinedWhiteList.loadFromSharePrefs(this, false);
		UserDefinedWhiteList.initHomeApps(mPm);
	}
	
	
	@Override
	public void onDestroy() {
		// Only the pending check is removed. canContinue is left as it is, so a later onStart
		// resets it anyway.
		mHandler.removeCallbacks(mCheckAppWorker);
		super.onDestroy();
	}
	
	

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		
		setUpWhiteList();
		setUpTreeBornTime();

		// msg to user
		if (GrowingActivity.isTreeStillGrowing && GrowingActivity.regularEntered) 
			NotificationSender.buildNotiAndPush(this, NotificationSender.STILL_GROWING);

		// -----
		lastAppPkgName = "";
		// A pending worker is dropped first, so a second start without a destroy keeps one loop.
		canContinue = true;
		mHandler.removeCallbacks(mCheckAppWorker);
		mHandler.postDelayed(mCheckAppWorker, 1000L); 
	}
	
	
	protected void setUpWhiteList() {
		// Refreshes InstalledAppInfos.installedAppInfos, the list RunningAppChecker searches to
		// decide whether a package counts.
		InstalledAppInfos.getAppInfos(this, false);
	}

	
	/**
	 * Checks are applied in order: an empty task list, no launch intent, a home app, a
	 * user-whitelisted app or a super app each give false. Anything else is stored in
	 * lastAppPkgName and gives true. For example, a launchable package that appears in none of
	 * these lists returns true.
	 */
	private boolean checkIsHaveNewApp() {
		boolean result = false;
		
		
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
			if (UserDefinedWhiteList.homeWhiteList.contains(pkgName)) { // 启动了桌面 如 Launcher等
				result = false;
			}
			else {  // 运行的是其它程式
				
				// White List Check
				if (UserDefinedWhiteList.userWhiteList.contains(pkgName) ||
					UserDefinedWhiteList.checkIsSuperApp(pkgName)
				) {
					result = false;
				}
				else{
					lastAppPkgName = pkgName;
					result = true;
				}
				
			}		
		}


		return result;
	}

}
