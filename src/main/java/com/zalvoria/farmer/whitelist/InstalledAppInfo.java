/*
 * Holds one row of the whitelist screen: an app's package name, label, icon and state. Clicking a
 * row calls flip, which moves the state between BLACK and WHITE and keeps UserDefinedWhiteList in
 * step. setBackground then repaints the row to match the state.
 */
package com.zalvoria.farmer.whitelist;

import android.graphics.drawable.Drawable;
import android.view.View;

public class InstalledAppInfo
{
	public static final int BLACK		= 0 ;
	public static final int WHITE		= 1 ;
	public static final int SUPER_WHITE = 2 ;
	public static final int SEPARATOR	= 3 ;
	public int state = BLACK ;

	public String packageName ;
	public Drawable icon ;
	public String name ;

	public InstalledAppInfo(String pkgName, String appName, Drawable appIcon)
	{
		packageName = pkgName ;
		name = appName ;
		icon = appIcon ;
	}
	
	/** only for ListView used */
	public void flip()
	{
		/* SUPER_WHITE and SEPARATOR can not be flipped */
		if( SUPER_WHITE == state || SEPARATOR == state )
		{
		}
		else if( BLACK == state)
		{
			// add returns false only when the user list is full, so at three entries the row stays
			// BLACK.
			if(UserDefinedWhiteList.add(packageName))
				state = WHITE ;
		}
		else if (WHITE == state)
		{
			state = BLACK ;
			UserDefinedWhiteList.delete(packageName);
		}
	}
	
	/** only for ListView used */
	public void setBackground(View v)
	{
		if( BLACK==state )
			v.setBackgroundColor(BLACK_BG) ;
		else if( WHITE==state )
			v.setBackgroundColor(WHITE_BG) ;
		else if (SUPER_WHITE==state)
			v.setBackgroundColor(SUPER_WHITE_BG) ;
		else if (SEPARATOR==state)
			v.setBackgroundColor(SEPARATOR_BG) ;
	}

	/**
	 * Alpha is the top byte: 0x80 is about half opacity and 0x10 about 6 percent.
	 */
	private static final int SUPER_WHITE_BG	= 0x80CCCCCC ;	// Super White
	private static final int BLACK_BG		= 0x10FFFFFF ;	// translucent white, for black list
	private static final int WHITE_BG		= 0x80CCFFAA ; // 50% light green, for normal WL
	private static final int SEPARATOR_BG	= 0x00000000 ;	// transparent
}
