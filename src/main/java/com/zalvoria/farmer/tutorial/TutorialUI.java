/*
 * Sets up the six tutorial pages. init takes a zero-based pager position and calls that page's
 * setup. Each setup looks up the page's containers and text views, caches them in static fields,
 * applies the Gadugi typeface at page-specific sizes, and then calls the matching
 * TutorialDynamicAnim setup. The static fields hold the views of whichever page was set up most
 * recently, and a page's fields stay null until its setup runs. Styling reads FontFamily.Gadugi,
 * which only FontFamily.getFonts assigns, so fonts must be loaded before any page is set up.
 */
package com.zalvoria.farmer.tutorial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.util.FontFamily;
import com.zalvoria.farmer.util.TextStyle;

public class TutorialUI {

//	Function: 教學頁面1
	public static LinearLayout t1_TitleContainer;
	/**
	 * Page 1 views; only init1 fills these, and each call overwrites them with views from the page
	 * it is given.
	 */
	public static LinearLayout t1_TreeContainer;
	public static LinearLayout t1_TextContainer;
	public static TextView t1_Title;
	public static TextView t1_Text;
	
//	Function: 教學頁面2
	public static LinearLayout t2_TitleContainer;
	public static LinearLayout t2_TreeContainer;
	public static LinearLayout t2_TextContainer;
	public static TextView t2_Title;
	public static TextView t2_Text;
	
//	Function: 教學頁面3
	public static LinearLayout t3_TitleContainer;
	public static LinearLayout t3_TreeContainer;
	public static LinearLayout t3_TextContainer;
	public static TextView t3_Title;
	public static TextView t3_Text;
	
//	Function: 教學頁面4
	public static LinearLayout t4_TitleContainer;
	public static LinearLayout t4_ForestContainer;
	public static LinearLayout t4_TextContainer;
	public static TextView t4_Title;
	public static TextView t4_Text;
	
//	Function: 教學頁面5
	public static LinearLayout t5_TitleContainer;
	public static LinearLayout t5_ImgContainer;
	public static LinearLayout t5_TextContainer;
	public static TextView t5_Title;
	public static TextView t5_Text;
	
//	Function: 教學頁面6
	public static LinearLayout t6_TitleContainer;
	public static LinearLayout t6_Container_U;
	public static LinearLayout t6_Container_L;
	public static LinearLayout t6_ButtonContainer;
	public static TextView t6_Title;
	public static TextView t6_Text1;
	public static TextView t6_Text2;
	public static TextView t6_Text3;
	public static TextView t6_ButtonText;
	
	
	/**
	 * Maps a zero-based position to a page, so 0 runs init1 and 5 runs init6; any other value,
	 * including a negative one, matches no branch and leaves every field unchanged.
	 */
	public static void init(View page, int position)
	{
		if(position == 0)
			TutorialUI.init1(page);
		else if(position == 1)
			TutorialUI.init2(page);
		else if(position == 2)
			TutorialUI.init3(page);
		else if(position == 3)
			TutorialUI.init4(page);
		else if(position == 4)
			TutorialUI.init5(page);
		else if(position == 5)
			TutorialUI.init6(page);
	}
	
	public static void init1(View page)
	{		
		// Each lookup searches only the passed page, so an id missing from that page's layout
		// gives null, and the cast keeps it null.
		t1_TitleContainer = (LinearLayout)page.findViewById(R.id.Tutorial1_TitleContainer);
		t1_TreeContainer = (LinearLayout)page.findViewById(R.id.Tutorial1_TreeContainer);
		t1_TextContainer = (LinearLayout)page.findViewById(R.id.Tutorial1_TextContainer);
		
		t1_Title = (TextView)page.findViewById(R.id.Tutorial1_Title);
		t1_Text = (TextView)page.findViewById(R.id.Tutorial1_Text);
		
		// Pages 1 to 4 use title size 40 and body size 20; pages 5 and 6 shrink only the title.
		TextStyle.set(t1_Title,FontFamily.Gadugi,40);
		TextStyle.set(t1_Text,FontFamily.Gadugi,20);
		
		// Runs after every field above is assigned, so the animation setup can use this page's
		// views.
		TutorialDynamicAnim.init1();
	}
	
	public static void init2(View page)
	{
		t2_TitleContainer = (LinearLayout)page.findViewById(R.id.Tutorial2_TitleContainer);
		t2_TreeContainer = (LinearLayout)page.findViewById(R.id.Tutorial2_TreeContainer);
		t2_TextContainer = (LinearLayout)page.findViewById(R.id.Tutorial2_TextContainer);
		
		t2_Title = (TextView)page.findViewById(R.id.Tutorial2_Title);
		t2_Text = (TextView)page.findViewById(R.id.Tutorial2_Text);
		
		TextStyle.set(t2_Title,FontFamily.Gadugi,40);
		TextStyle.set(t2_Text,FontFamily.Gadugi,20);
		
		TutorialDynamicAnim.init2();
	}
	
	public static void init3(View page)
	{		
		t3_TitleContainer = (LinearLayout)page.findViewById(R.id.Tutorial3_TitleContainer);
		t3_TreeContainer = (LinearLayout)page.findViewById(R.id.Tutorial3_TreeContainer);
		t3_TextContainer = (LinearLayout)page.findViewById(R.id.Tutorial3_TextContainer);
		
		t3_Title = (TextView)page.findViewById(R.id.Tutorial3_Title);
		t3_Text = (TextView)page.findViewById(R.id.Tutorial3_Text);
				
		TextStyle.set(t3_Title,FontFamily.Gadugi,40);
		TextStyle.set(t3_Text,FontFamily.Gadugi,20);
			
		TutorialDynamicAnim.init3();
	}
	
	public static void init4(View page)
	{
		t4_TitleContainer = (LinearLayout)page.findViewById(R.id.Tutorial4_TitleContainer);
		t4_ForestContainer = (LinearLayout)page.findViewById(R.id.Tutorial4_ForestContainer);
		t4_TextContainer = (LinearLayout)page.findViewById(R.id.Tutorial4_TextContainer);
		
		t4_Title = (TextView)page.findViewById(R.id.Tutorial4_Title);
		t4_Text = (TextView)page.findViewById(R.id.Tutorial4_Text);
		
		TextStyle.set(t4_Title,FontFamily.Gadugi,40);
		TextStyle.set(t4_Text,FontFamily.Gadugi,20);
		
		TutorialDynamicAnim.init4();
	}
	
	public static void init5(View page)
	{
		t5_TitleContainer = (LinearLayout)page.findViewById(R.id.Tutorial5_TitleContainer);
		t5_ImgContainer = (LinearLayout)page.findViewById(R.id.Tutorial5_ImgContainer);
		t5_TextContainer = (LinearLayout)page.findViewById(R.id.Tutorial5_TextContainer);
		
		t5_Title = (TextView)page.findViewById(R.id.Tutorial5_Title);
		t5_Text = (TextView)page.findViewById(R.id.Tutorial5_Text);
		
		// The title on page 5 is set to 32 rather than the 40 used on pages 1 to 4.
		TextStyle.set(t5_Title,FontFamily.Gadugi,32);
		TextStyle.set(t5_Text,FontFamily.Gadugi,20);
		
		TutorialDynamicAnim.init5();
	}
	
	public static void init6(View page)
	{
		// Page 6 has upper and lower image areas and a button area instead of the single tree,
		// forest or image container of the other pages.
		t6_TitleContainer = (LinearLayout)page.findViewById(R.id.Tutorial6_TitleContainer);
		t6_Container_U = (LinearLayout)page.findViewById(R.id.Tutorial6_UpperImgContainer);
		t6_Container_L = (LinearLayout)page.findViewById(R.id.Tutorial6_LowerImgContainer);
		t6_ButtonContainer = (LinearLayout)page.findViewById(R.id.Tutorial6_ButtonContainer);
		
		t6_Title = (TextView)page.findViewById(R.id.Tutorial6_Title);
		t6_Text1 = (TextView)page.findViewById(R.id.Tutorial6_WorkText);
		t6_Text2 = (TextView)page.findViewById(R.id.Tutorial6_LearnText);
		t6_Text3 = (TextView)page.findViewById(R.id.Tutorial6_SocialText);
		t6_ButtonText = (TextView)page.findViewById(R.id.Tutorial6_ButtonText);
		
		// The title is 28 and the three body texts are 20. The button label is 24, between body
		// and title size.
		TextStyle.set(t6_Title,FontFamily.Gadugi,28);
		TextStyle.set(t6_Text1,FontFamily.Gadugi,20);
		TextStyle.set(t6_Text2,FontFamily.Gadugi,20);
		TextStyle.set(t6_Text3,FontFamily.Gadugi,20);
		TextStyle.set(t6_ButtonText,FontFamily.Gadugi,24);
		
		TutorialDynamicAnim.init6();
	}
}
