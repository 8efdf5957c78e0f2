/*
 * Holds one scrolling text item and its horizontal span: the right edge starts at the given
 * position, and the width is measured at text size 70.
 */
package com.zalvoria.farmer.danmu;

import android.graphics.Paint;

public class DanmuItem 
{
	int nStrLen = 0;
	int nLeftPos = 0;
	int nRightPos = 0;
	String strText;

	public DanmuItem(String strTextOrg, int nPosCur)
	{
		strText = strTextOrg;
		nRightPos = nPosCur;
		Paint pFont = new Paint();
		pFont.setTextSize(70.0f);
		nStrLen = (int)pFont.measureText(strTextOrg);
		nLeftPos = nPosCur - nStrLen;
	}
}
