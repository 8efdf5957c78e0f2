/*
 * Finds the whitelist screen's views and holds static references to them so other classes can
 * reach them, then applies fonts and sizes. init must run after setContentView, since findViewById
 * searches the current layout.
 */
package com.zalvoria.farmer.whitelist;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.util.FontFamily;
import com.zalvoria.farmer.util.TextStyle;

public class WhiteList_UI {

	public static View readMeLayer, readMeWindow ;
	public static TextView titleText ;
	public static TextView readMeText ;
	public static TextView topRightText ;
	public static View appListView ;					// ListView
	
	public static void init(Activity a)
	{
		titleText = (TextView) a.findViewById(R.id.WhiteList_Title) ;
		appListView = a.findViewById(R.id.WhiteList_ListView) ;
		topRightText = (TextView) a.findViewById(R.id.WhiteList_LimitText) ;
		
		readMeLayer = a.findViewById(R.id.WhiteList_Readme_Layer) ;
		readMeWindow = a.findViewById(R.id.WhiteList_Readme_Content_Container) ;
		readMeText = (TextView) a.findViewById(R.id.WhiteList_Readme_Text) ;
		
		setTextSizeAndFont() ;
	}
	
	private static void setTextSizeAndFont()
	{
		// Sizes are relative to a 360-wide screen through TextStyle, and a null font leaves the
		// view's own typeface in place.
		TextStyle.set(titleText, FontFamily.KhmerUI, 24) ;
		TextStyle.set(topRightText, FontFamily.FuturaLTLight, 24) ;
		TextStyle.set(readMeText, FontFamily.KhmerUI, 20) ;
	}
}
