/*
 * Computes bottom and left margins for a 25-tree diagonal grid, scaled to ScreenInfo.screenHeight,
 * and stores them in two shared static arrays indexed row*5+col. Only the number 25 is handled;
 * any other value leaves the arrays unchanged.
 */
package com.zalvoria.farmer.statistics;

import com.zalvoria.farmer.util.ScreenInfo;

public class SmallTreeArranger {
	
	public static int[] marginBottom;
	public static int[] marginLeft;

	public static void getMargins(int number) {
		switch (number) {
		case 25: 
			marginBottom = new int[25];
			marginLeft = new int[25];
			int margin[][]     = new int[5][5];
			int margin_Left[][] = new int[5][5];
			
			// The in-row steps are the same as these, so slot (row, col) gets bottom = h/17 +
			// (row+col)*(h/46) and left = (col-row)*(h/24). With h = 1920 that is 112 +
			// 41*(row+col) and 80*(col-row), so slot (4,0) sits at bottom 276, left -320.
			int verticalMargin  = ScreenInfo.screenHeight/46; // 第一列树之间垂直间距
			int horizontalMargin = ScreenInfo.screenHeight/24; // 第一列树之间水平间距
			
			int margin_Vertical   = ScreenInfo.screenHeight/46; // 同一行树之间垂直间距
			int margin_Horizontal = ScreenInfo.screenHeight/24; // 同一行树之间水平间距
			
			// 第一列的5棵树
			margin[0][0] = ScreenInfo.screenHeight/17;
			margin_Left[0][0] = 0;
			for (int i=1; i<5; i++) {
				margin[i][0] = margin[i-1][0] + verticalMargin; // 树之间垂直间距 * i
				margin_Left[i][0] = margin_Left[i-1][0] - horizontalMargin;
			}
			
			// 每行其余4棵树
			for (int row=0; row<5; row++) {
				for (int col=1; col<5; col++) {
					margin[row][col] = margin[row][col-1] + margin_Vertical;
					margin_Left[row][col] = margin_Left[row][col-1] + margin_Horizontal;
				}
			}
			
			for (int row=0; row<5; row++) {
				for (int col=0; col<5; col++) {
					marginBottom[row*5+col] = margin[row][col];
					marginLeft[row*5+col] = margin_Left[row][col];
				}
			}
			break;
		}
	}
	
	
}
