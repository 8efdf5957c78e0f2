/*
 * Records the screen size in portrait terms from either a display's metrics or a home layout's
 * bounds; both methods store the shorter side as screenWidth and the longer side as screenHeight.
 */
package com.zalvoria.farmer.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import com.zalvoria.farmer.R;

public class ScreenInfo {

	public static int screenWidth = 0;
	public static int screenHeight = 0;
	
	public static void getScreenResolution(Activity activity) {
		// Layout bounds are 0 until the view has been laid out, so this version gives zeros if
		// called earlier.
		LinearLayout ll = (LinearLayout)activity.findViewById(R.id.Home_LinearContainer);
		int w = ll.getRight();
		int h = ll.getBottom();
		if(w>h)
		{
			screenHeight = w;
			screenWidth = h;
		}
		else
		{
			screenWidth = w;
			screenHeight = h;
		}
	}
	
	public static void getScreenResolution(Display display) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		display.getMetrics(displaymetrics);
		int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;
        
        // For example, 1920 by 1080 stores width 1080 and height 1920, while a portrait 1080 by
        // 1920 is stored as is.
        if(width>height)
        {
        	screenHeight = width;
        	screenWidth = height;
        }
        else
        {
			screenWidth = width;
			screenHeight = height;
        }
	}

}
