/*
 * Looks up the home screen's views once from the activity's inflated layout and keeps them in
 * static fields, which HomeAnimator and MainActivity read directly. init must run after
 * setContentView and before those classes touch the fields, because until then the fields are
 * null. init also swaps the hint text in developer mode and applies fonts and sizes to the text
 * views.
 */
package com.zalvoria.farmer.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.util.Alert;
import com.zalvoria.farmer.util.DeveloperMode;
import com.zalvoria.farmer.util.FontFamily;
import com.zalvoria.farmer.util.TextStyle;

public class HomeUI {
	

	/**
	 * These static fields hold views of one activity instance. They point at the views of the most
	 * recent activity that called init.
	 */
	public static View rootView = null;
	
	public static FrameLayout adContainer = null;
	
	public static LinearLayout mainMenuItemList = null;
	public static TextView clock = null;
	public static View plantItArranger = null;
	public static ImageView seedImage = null;
	public static TextView plantItText = null;
	public static TextView hintText = null;
	public static View seedPreview = null;
	public static View seedPreviewBG = null;
	
	/**
	 * Only shows an alert through Alert.for2s. MainActivity's own OnClick_MyForest is the one that
	 * opens the statistics screen.
	 */
	public static void OnClick_MyForest(Context context) {
		Alert.for2s(context, "MyForest");
	}
	
	
	
	public static void init(Activity activity) {
		rootView = activity.findViewById(R.id.Home_LinearContainer);
		
		HomeUI.mainMenuItemList = (LinearLayout)activity.findViewById(R.id.Home_MainMenu_List);
		HomeUI.clock = (TextView)activity.findViewById(R.id.Home_Clock);
		HomeUI.plantItArranger = activity.findViewById(R.id.Home_PlantIt_Button_Arranger);
		HomeUI.seedImage = (ImageView)activity.findViewById(R.id.Home_Seed);
		HomeUI.plantItText = (TextView)activity.findViewById(R.id.SelectSeed_PlantIt_Button_Text);
		HomeUI.hintText = (TextView)activity.findViewById(R.id.Home_HintText);
		
		// In developer mode the hint shows a separate string resource instead of the layout's
		// default text.
		if (DeveloperMode.isDeveloper) {
			HomeUI.hintText.setText(R.string.SelectSeed_Hint_Developer);
		}
		
		HomeUI.seedPreview = activity.findViewById(R.id.Home_SeedPreview_SeedContainer);
		HomeUI.seedPreviewBG = activity.findViewById(R.id.Home_SeedPreview_BG);
		// This must run after the lookups above, because it styles plantItText, hintText and
		// clock, which would otherwise still be null.
		setTextSizeAndFont();
	}
	
	
	
	
	private static void setTextSizeAndFont() {	
		TextStyle.set(HomeUI.plantItText, FontFamily.KhmerUI, 22);
		TextStyle.set(HomeUI.hintText, FontFamily.KhmerUI, 22);
		
		
		// The clock is the only view styled with two font families and a larger size of 64. The
		// other two text views use one family at 22.
		TextStyle.set(HomeUI.clock, FontFamily.AvenirUltraLight, FontFamily.AvenirLight, 64);
	}

}
