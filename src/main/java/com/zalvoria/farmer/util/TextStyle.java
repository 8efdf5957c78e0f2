package com.zalvoria.farmer.util;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

public class TextStyle
{
	/**
	 * Sizes are set in raw pixels, so all scaling comes from the width ratio below.
	 */
	private static int px	= TypedValue.COMPLEX_UNIT_PX;
	/**
	 * Set font and size to an EditText<br>
	 * @param tf		font type
	 * @param textSize	text size relative to a screen width of 360
	 */
	public static void set(EditText et, Typeface tf, int textSize)
	{
		if(null!=tf)
			et.setTypeface(tf);
		// Size scales with screen width against a 360 baseline, e.g. width 720 and textSize 24
		// give 720*24/360 = 48 px. Dividing by 360f keeps the fraction.
		et.setTextSize(px, ScreenInfo.screenWidth*textSize/360f) ;
	}
	/**
	 * Set font and size to an EditText<br>
	 * If screenHeight >= 960 <br>
	 * then <u>高解析Highest priority -> 中解析 -> Any other</u>
	 * 
	 * @param tf_HighestDpi tf_HighestDpi
	 * @param tf_HighDpi	tf_HighDpi
	 * @param textSize		textSize
	 */
	public static void set(EditText et, Typeface tf_HighestDpi, Typeface tf_HighDpi, int textSize)
	{
		// Below a height of 960 no typeface is applied, so the view keeps its current font and
		// only the size changes.
		if(ScreenInfo.screenHeight>=960)
		{
			if( null != tf_HighestDpi )
				et.setTypeface(tf_HighestDpi) ;
			else if( null != tf_HighDpi )
				et.setTypeface(tf_HighDpi) ;
		}
		et.setTextSize(px, ScreenInfo.screenWidth*textSize/360f) ;
	}
	
	/**
	 * Set font and size to an TextView<br>
	 * @param tf		font type
	 * @param textSize	text size relative to a screen width of 360
	 */
	public static void set(TextView tv, Typeface tf, int textSize)
	{
		if(null!=tf)
			tv.setTypeface(tf);
		tv.setTextSize(px, ScreenInfo.screenWidth*textSize/360f) ;
	}
	/**
	 * Set font and size to an TextView<br>
	 * If screenHeight >= 960 <br>
	 * then 高解析Highest priority -> 中解析 -> Any other
	 * 
	 * @param tf_HighestDpi tf_HighestDpi
	 * @param tf_HighDpi	tf_HighDpi
	 * @param textSize		textSize
	 */
	public static void set(TextView tv, Typeface tf_HighestDpi, Typeface tf_HighDpi, int textSize)
	{
		if(ScreenInfo.screenHeight>=960)
		{
			if( null != tf_HighestDpi )
				tv.setTypeface(tf_HighestDpi) ;
			else if( null != tf_HighDpi )
				tv.setTypeface(tf_HighDpi) ;
		}
		tv.setTextSize(px, ScreenInfo.screenWidth*textSize/360f) ;
	}
}
