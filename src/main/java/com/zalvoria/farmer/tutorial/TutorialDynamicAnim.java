/*
 * Produces the parallax slide of tutorial page contents while the pager is dragged. Each page's
 * containers get a margin proportional to the scroll offset, with different multipliers so that
 * parts move at different speeds. The initN methods cache each page's FrameLayout params from
 * TutorialUI and must run before the matching move method, or the cached fields are null. AtLeft
 * methods shift the page being left, while AtRight methods convert the offset into the distance
 * remaining for the page coming in.
 */
package com.zalvoria.farmer.tutorial;

import android.widget.FrameLayout.LayoutParams;

import com.zalvoria.farmer.util.ScreenInfo;

public class TutorialDynamicAnim {

	//Tutorial 1
	public static LayoutParams t1_Title_LP, t1_Tree_LP, t1_Text_LP;
	
	//Tutorial 2
	public static LayoutParams t2_Title_LP, t2_Tree_LP, t2_Text_LP;
	
	//Tutorial 3
	public static LayoutParams t3_Title_LP, t3_Tree_LP, t3_Text_LP;
	
	//Tutorial 4
	public static LayoutParams t4_Title_LP, t4_Forest_LP, t4_Text_LP;
	
	//Tutorial 5
	public static LayoutParams t5_Title_LP, t5_Img_LP, t5_Text_LP;
	
	//Tutorial 6
	public static LayoutParams t6_Title_LP, t6_Upper_LP, t6_Lower_LP, t6_Button_LP;
	
	
	
	
	//Initiators
	public static void init1 () {
		// The casts require each container to sit in a FrameLayout; the move methods then mutate
		// these same params objects and reapply them.
		t1_Title_LP = (LayoutParams)TutorialUI.t1_TitleContainer.getLayoutParams();
		t1_Tree_LP = (LayoutParams)TutorialUI.t1_TreeContainer.getLayoutParams();
		t1_Text_LP = (LayoutParams)TutorialUI.t1_TextContainer.getLayoutParams();
	}
	public static void init2 () {
		t2_Title_LP = (LayoutParams)TutorialUI.t2_TitleContainer.getLayoutParams();
		t2_Tree_LP = (LayoutParams)TutorialUI.t2_TreeContainer.getLayoutParams();
		t2_Text_LP = (LayoutParams)TutorialUI.t2_TextContainer.getLayoutParams();
	}
	public static void init3 () {
		t3_Title_LP = (LayoutParams)TutorialUI.t3_TitleContainer.getLayoutParams();
		t3_Tree_LP = (LayoutParams)TutorialUI.t3_TreeContainer.getLayoutParams();
		t3_Text_LP = (LayoutParams)TutorialUI.t3_TextContainer.getLayoutParams();
	}
	public static void init4 () {
		t4_Title_LP = (LayoutParams)TutorialUI.t4_TitleContainer.getLayoutParams();
		t4_Forest_LP = (LayoutParams)TutorialUI.t4_ForestContainer.getLayoutParams();
		t4_Text_LP = (LayoutParams)TutorialUI.t4_TextContainer.getLayoutParams();
	}
	public static void init5 () {
		t5_Title_LP = (LayoutParams)TutorialUI.t5_TitleContainer.getLayoutParams();
		t5_Img_LP = (LayoutParams)TutorialUI.t5_ImgContainer.getLayoutParams();
		t5_Text_LP = (LayoutParams)TutorialUI.t5_TextContainer.getLayoutParams();
	}
	public static void init6 () {
		t6_Title_LP = (LayoutParams)TutorialUI.t6_TitleContainer.getLayoutParams();
		t6_Upper_LP = (LayoutParams)TutorialUI.t6_Container_U.getLayoutParams();
		t6_Lower_LP = (LayoutParams)TutorialUI.t6_Container_L.getLayoutParams();
		t6_Button_LP = (LayoutParams)TutorialUI.t6_ButtonContainer.getLayoutParams();
	}
	
	
	/**
	 * Left margins become -offset, -5×offset and -3×offset for title, tree and text, so at a 100
	 * px drag the tree shifts 500 px, the text 300 px and the title 100 px.
	 */
	public static void t1_AtLeft (int leftOffset){
		t1_Title_LP.setMargins(-1*leftOffset, 0, 0, 0);
		// Reapplying the params after setMargins makes the view lay out again with the new margin.
		TutorialUI.t1_TitleContainer.setLayoutParams(t1_Title_LP);
		
		t1_Tree_LP.setMargins(-5*leftOffset, 0, 0, 0);
		TutorialUI.t1_TreeContainer.setLayoutParams(t1_Tree_LP);
		
		t1_Text_LP.setMargins(-3*leftOffset, 0, 0, 0);
		TutorialUI.t1_TextContainer.setLayoutParams(t1_Text_LP);
	}
	
	public static void t2_AtLeft (int leftOffset){
		t2_Title_LP.setMargins(-1*leftOffset, 0, 0, 0);
		TutorialUI.t2_TitleContainer.setLayoutParams(t2_Title_LP);
		
		t2_Tree_LP.setMargins(-5*leftOffset, 0, 0, 0);
		TutorialUI.t2_TreeContainer.setLayoutParams(t2_Tree_LP);
		
		t2_Text_LP.setMargins(-3*leftOffset, 0, 0, 0);
		TutorialUI.t2_TextContainer.setLayoutParams(t2_Text_LP);
	}
	
	public static void t2_AtRight (int leftOffset){
		// Turns the drag offset into the distance still left to travel: on a 1080 px screen a 300
		// px drag gives 780, shrinking toward 0 as the page arrives.
		leftOffset = ScreenInfo.screenWidth-leftOffset;
		
		// Negative right margins offset the incoming parts in proportion to the remaining
		// distance, so all of them reach zero together even though the tree moves fastest.
		t2_Title_LP.setMargins(0, 0, -1*leftOffset, 0);
		TutorialUI.t2_TitleContainer.setLayoutParams(t2_Title_LP);
		
		t2_Tree_LP.setMargins(0, 0, -5*leftOffset, 0);
		TutorialUI.t2_TreeContainer.setLayoutParams(t2_Tree_LP);
		
		t2_Text_LP.setMargins(0, 0, -3*leftOffset, 0);
		TutorialUI.t2_TextContainer.setLayoutParams(t2_Text_LP);
	}
	
	public static void t3_AtLeft (int leftOffset, float leftOffsetPercent){
		// Page 3 leaves by its right margins instead of its left ones, with all three parts moving
		// by the same amount.
		t3_Title_LP.setMargins(0, 0, -1*leftOffset, 0);
		TutorialUI.t3_TitleContainer.setLayoutParams(t3_Title_LP);
		
		t3_Tree_LP.setMargins(0, 0, -1*leftOffset, -0*leftOffset);
		TutorialUI.t3_TreeContainer.setLayoutParams(t3_Tree_LP);
		
		t3_Text_LP.setMargins(0, 0, -1*leftOffset, -0*leftOffset);
		TutorialUI.t3_TextContainer.setLayoutParams(t3_Text_LP);
	}
	
	public static void t3_AtRight (int leftOffset){
		leftOffset = ScreenInfo.screenWidth-leftOffset;
		
		t3_Title_LP.setMargins(0, 0, -1*leftOffset, 0);
		TutorialUI.t3_TitleContainer.setLayoutParams(t3_Title_LP);
		
		// Multipliers 1, 5 and 3 match page 2's incoming slide.
		t3_Tree_LP.setMargins(0, 0, -5*leftOffset, 0);
		TutorialUI.t3_TreeContainer.setLayoutParams(t3_Tree_LP);
		
		t3_Text_LP.setMargins(0, 0, -3*leftOffset, 0);
		TutorialUI.t3_TextContainer.setLayoutParams(t3_Text_LP);
	}
	
	public static void t5_AtLeft (int leftOffset){
		t5_Title_LP.setMargins(-1*leftOffset, 0, 0, 0);
		TutorialUI.t5_TitleContainer.setLayoutParams(t5_Title_LP);
		
		t5_Img_LP.setMargins(-5*leftOffset, 0, 0, 0);
		TutorialUI.t5_ImgContainer.setLayoutParams(t5_Img_LP);
		
		t5_Text_LP.setMargins(-3*leftOffset, 0, 0, 0);
		TutorialUI.t5_TextContainer.setLayoutParams(t5_Text_LP);
	}
	
	
	public static void t5_AtRight (int leftOffset){
		leftOffset = ScreenInfo.screenWidth-leftOffset;
		
		// Unlike t5_AtLeft, all three parts share the multiplier 1, so page 5 arrives as one block
		// without parallax.
		t5_Title_LP.setMargins(-1*leftOffset, 0, 0, 0);
		TutorialUI.t5_TitleContainer.setLayoutParams(t5_Title_LP);
		
		t5_Img_LP.setMargins(-1*leftOffset, 0, 0, 0);
		TutorialUI.t5_ImgContainer.setLayoutParams(t5_Img_LP);
		
		t5_Text_LP.setMargins(-1*leftOffset, 0, 0, 0);
		TutorialUI.t5_TextContainer.setLayoutParams(t5_Text_LP);
	}
	
	public static void t6_AtRight (int leftOffset){
		leftOffset = ScreenInfo.screenWidth-leftOffset;
		
		// Four parts use multipliers 1, 3, 5 and 7, so when 200 px remain the button is offset by
		// 1400 px.
		t6_Title_LP.setMargins(0, 0, -1*leftOffset, 0);
		TutorialUI.t6_TitleContainer.setLayoutParams(t6_Title_LP);
		
		t6_Upper_LP.setMargins(0, 0, -3*leftOffset, 0);
		TutorialUI.t6_Container_U.setLayoutParams(t6_Upper_LP);
		
		t6_Lower_LP.setMargins(0, 0, -5*leftOffset, 0);
		TutorialUI.t6_Container_L.setLayoutParams(t6_Lower_LP);
		
		t6_Button_LP.setMargins(0, 0, -7*leftOffset, 0);
		TutorialUI.t6_ButtonContainer.setLayoutParams(t6_Button_LP);
	}
	
	
}
