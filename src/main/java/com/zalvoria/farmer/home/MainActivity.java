/*
 * Home screen activity. onCreate sets the layout, starts the analytics and update checks, then
 * initialises shared state, views and animations, opens the tutorial on first entry and clears the
 * notification. Each onResume replays the entry animation and arms the plant button. A plant tap
 * consumes that arming once and opens GrowingActivity after the exit animation. The other buttons
 * open statistics or settings with a fade transition.
 */
package com.zalvoria.farmer.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.grow.GrowingActivity;
import com.zalvoria.farmer.setting.SettingsActivity;
import com.zalvoria.farmer.statistics.StatisticsActivity;
import com.zalvoria.farmer.tutorial.TutorialActivity;
import com.zalvoria.farmer.util.GlobalInit;
import com.zalvoria.farmer.util.NotificationSender;
import com.zalvoria.farmer.util.SharedPrefs_Records;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends Activity {
	  	
	/**
	 * Static guard against repeated plant taps. onResume sets it, and the first OnClick_PlantIt
	 * clears it, so further taps do nothing until the screen resumes again.
	 */
	private static boolean readyToPlant = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before HomeUI.init, because that method finds views by id in this
        // layout.
        setContentView(R.layout.home_activity);

        MobclickAgent.updateOnlineConfig(this);
        
		UmengUpdateAgent.update(this); //自动更新
        
        GlobalInit.init(this);
        
        // Init UI components
        HomeUI.init(this);
        
        // Init animations
        HomeAnimation.init(this);
        
		if (SharedPrefs_Records.isFirstEnter(this)) { // 判断程式使否第一次啟动
			// The static flag is set before startActivity, so the tutorial can read it when it
			// starts. The tutorial opens on top of the home screen, which stays in the back stack.
			TutorialActivity.regularEntered = true;
			Intent intent = new Intent(this, TutorialActivity.class);
			startActivity(intent);
		}
        
        //  在本界面清除通知
        NotificationSender.cancelNotification(this);
        
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The preview is hidden while paused. onResume makes it visible again and then reruns the
        // hide-and-reveal entry sequence.
        HomeUI.seedPreview.setVisibility(View.INVISIBLE);
    }
    
    
    @Override
    protected void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
        HomeUI.seedPreview.setVisibility(View.VISIBLE);
        
        // Planting is re-armed on every resume, so coming back from the growing screen allows one
        // more plant tap.
        readyToPlant = true;
        	HomeAnimator.setUpStartAnimation();
	        HomeAnimator.playStartAnimation();	        
    }
    
    // ---------------------------------------------------------------
    // onClick
    // ---------------------------------------------------------------
    public void OnClick_PlantIt(View view) {
    	MobclickAgent.onEvent(this, "btn_start");
    	
    	// Clearing the flag before startToPlant means a second tap during the 800 ms animation
    	// delay cannot post a second launch.
    	if (readyToPlant) {
    		readyToPlant = false;
            startToPlant(true);
    	}
    }



    public void OnClick_MyForest(View view) {
    	
    	MobclickAgent.onEvent(this, "btn_list");

    	Intent intent = new Intent(this, StatisticsActivity.class);
    	// As with the other screens, the static entry flag is set before startActivity so the
    	// target sees it when it starts.
    	StatisticsActivity.regularEntered = true;
        startActivity(intent);
    	
        overridePendingTransition(R.anim.fade_in_500, R.anim.fade_out_500); 
    }



    public void OnClick_Settings(View view) {
    	MobclickAgent.onEvent(this, "btn_setting");

        Intent intent = new Intent(this, SettingsActivity.class);
        SettingsActivity.regularEntered = true;
        startActivity(intent);
        
        overridePendingTransition(R.anim.fade_in_500, R.anim.fade_out_500); 
    }

    
    
    /**
     * With animation, the launch waits 800 ms so the fall and fade exit can play. Without it, the
     * launch is posted with no delay and still runs after the current message. Before starting,
     * the runnable sets GrowingActivity's static entry flags. It starts with
     * FLAG_ACTIVITY_CLEAR_TOP, and then clears the seed's infinite float animation.
     */
    public void startToPlant(boolean withAnimation) { 
    		System.gc();
       
            if (withAnimation) {
            	HomeAnimator.playPlantAnimation();
            }
            
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                public void run() {
        		    GrowingActivity.enterFromMain = true;
        		    GrowingActivity.regularEntered = true;
        		    
            		Intent intent = new Intent(MainActivity.this, GrowingActivity.class);
                	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in_300, R.anim.activity_nothing);  
                    
                    HomeUI.seedImage.clearAnimation();
                }
            };
            handler.postDelayed(runnable, withAnimation ? 800L : 0L);
    }

    
}
