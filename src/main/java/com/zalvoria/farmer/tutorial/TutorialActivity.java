/*
 * Shows the six-page swipe tutorial, but only when entered with regularEntered set; otherwise it
 * sends the user to the main screen and closes. The indicator dots are looked up before the page
 * listener is attached, because that listener switches the dots on every page change.
 */
package com.zalvoria.farmer.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.home.MainActivity;

public class TutorialActivity extends Activity {

	// 以下變數只在此頁使用
	private static TutorialPageListener tutorialPageListener;
	public static boolean regularEntered = false;
	
	
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		if (regularEntered == false) {
			Log.wtf ("Error! Error!", "不正常結束，回到主畫面");
			startActivity (new Intent (this, MainActivity.class));
			finish ();
			// Returning here stops onCreate before setContentView, so no tutorial views are built
			// for an irregular entry.
			return;
		}

		setContentView (R.layout.tutorial);
		
		//建立page indicator
		TutorialIndicator.init(this);
		
		//建立ViewPager
		TutorialPagerAdapter pagerAdapter = new TutorialPagerAdapter ();
		ViewPager tutorial = (ViewPager)findViewById (R.id.Tutorial_SwipeView);
		tutorial.setAdapter (pagerAdapter);
		tutorial.setCurrentItem (0);
		
		//設定page監聽
		tutorialPageListener = new TutorialPageListener ();
		tutorial.setOnPageChangeListener (tutorialPageListener);
	}


	public void OnClick_Back (View view) { finish (); } // Title's Back

}
