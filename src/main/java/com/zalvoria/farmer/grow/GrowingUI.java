/*
 * Holds static references to the growing screen's views so that the other growing classes can
 * reach them without being passed an activity. init looks every view up by id on the given
 * activity and then applies fonts and sizes. It has to run after that activity's layout is set and
 * before any of these fields are used, or the lookups give null and later calls on them fail.
 * Because the fields are static, they keep pointing at the views of the last activity passed to
 * init until init runs again.
 */
package com.zalvoria.farmer.grow;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.danmu.DanmuView;
import com.zalvoria.farmer.util.FontFamily;
import com.zalvoria.farmer.util.TextStyle;

public class GrowingUI {
	/*
	 *  UI elements
	 */
	public static TextView hintText;
	/**
	 * GrowingCountDowner checks this for null on each tick and cancels itself when it is missing.
	 */
	public static TextView clock;
	public static TextView giveupText;
	/**
	 * Two stacked views that GrowingTreeAnim alternates between; whichever is VISIBLE is the one
	 * that fades out on the next crossfade.
	 */
	public static ImageView treeImageView1, treeImageView2;
	public static View giveupArranger;
	public static LinearLayout finished;
	public static ImageView back, share_toFacebook, share_toTwitter;
	
	public static FrameLayout adContainer;
	
    // Pop out CheckFail Window
	public static View checkFailLayer;
	/**
	 * Animated separately from its layer, zooming while the layer behind it only fades.
	 */
	public static View checkFailWindow;
	public static TextView checkFail_Title;
	public static TextView checkFail_Content;
	public static TextView checkFailTextBtn_leave;
	public static TextView checkFailTextBtn_stay;
	
	
	// pop out ad-prompt window
	public static View prompt_Ad_Layer;
	public static View prompt_Ad_Window;
	public static TextView prompt_Ad_Text;
	public static TextView prompt_Ad_NeverShowAgain;
	public static ImageView prompt_Ad_NeverShowAgain_CheckBox;
	public static TextView prompt_Ad_Okay;
	
	// facebook&twitter loader
	public static View facebookLoader_Layer;
	/**
	 * Icons that Growing_ShareLoad_Animator spins while the matching layer is shown.
	 */
	public static View facebookLoader_Icon;
	public static View twitterLoader_Layer;
	public static View twitterLoader_Icon;
    public static DanmuView mDanmakuView;
	public static ImageView mDanmaku_close_btn;
	public static LinearLayout comments;
	public static EditText commentsEdit;
	public static ImageView DanmuShowBtn;
	
	/**
	 * Each cast throws ClassCastException if the view found under that id has a different type.
	 */
	public static void init(Activity activity) {
		hintText = (TextView) activity.findViewById(R.id.Growing_HintText);
		clock = (TextView) activity.findViewById(R.id.Growing_Clock);
		giveupArranger = activity.findViewById(R.id.Growing_GiveUp_Arranger);
		giveupText = (TextView) activity.findViewById(R.id.Growing_GiveUpText);
		finished = (LinearLayout) activity.findViewById(R.id.Growing_Finished_Row2);
		back = (ImageView) activity.findViewById(R.id.Growing_Back_Img);
		share_toFacebook = (ImageView) activity.findViewById(R.id.Growing_Facebook_Img);
		share_toTwitter = (ImageView) activity.findViewById(R.id.Growing_Twitter_Img);
		treeImageView1 = (ImageView) activity.findViewById(R.id.Growing_Tree1);
		treeImageView2 = (ImageView) activity.findViewById(R.id.Growing_Tree2);
		
        // CheckFail Layer
        checkFailLayer = activity.findViewById(R.id.Growing_CheckFail_Container);
        checkFailWindow = activity.findViewById(R.id.Growing_CheckFailWindow);
        checkFail_Title = (TextView) activity.findViewById(R.id.Growing_CheckFail_Title);
        checkFail_Content = (TextView) activity.findViewById(R.id.Growing_CheckFail_Content);
        checkFailTextBtn_leave = (TextView) activity.findViewById(R.id.Growing_CheckFail_Leave);
        checkFailTextBtn_stay = (TextView) activity.findViewById(R.id.Growing_CheckFail_Stay);
        // Share-Loader
        facebookLoader_Layer = activity.findViewById(R.id.Growing_FacebookLoader);
        facebookLoader_Icon = activity.findViewById(R.id.Growing_FacebookLoader_Icon);
        twitterLoader_Layer = activity.findViewById(R.id.Growing_TwitterLoader);
        twitterLoader_Icon = activity.findViewById(R.id.Growing_TwitterLoader_Icon);
        //danmus
        mDanmakuView = (DanmuView) activity.findViewById(R.id.sv_danmaku);
        mDanmaku_close_btn = (ImageView) activity.findViewById(R.id.danmaku_close_btn);
        // comments
        comments = (LinearLayout) activity.findViewById(R.id.Home_Comments);
        commentsEdit = (EditText) activity.findViewById(R.id.Home_Comments_Edit);
        // danmu switch Button
        DanmuShowBtn = (ImageView) activity.findViewById(R.id.Home_Show_Danmu_Button);
        // Runs last because it styles views that must already be assigned above.
        setTextSizeAndFont();
	}

    /*
     * Simple Stuff 
     */
	private static void setTextSizeAndFont() {

		TextStyle.set(hintText, FontFamily.KhmerUI, 22);
		// The clock is the only view here that is given two font families.
		TextStyle.set(clock, FontFamily.AvenirUltraLight, FontFamily.AvenirLight, 64);
		TextStyle.set(giveupText, FontFamily.KhmerUI, 20);
		
        // CheckFail Layer
		TextStyle.set(checkFail_Title, FontFamily.KhmerUI, 20);
		TextStyle.set(checkFail_Content, FontFamily.KhmerUI, 16);
		TextStyle.set(checkFailTextBtn_leave, FontFamily.KhmerUI, 20);
		TextStyle.set(checkFailTextBtn_stay, FontFamily.KhmerUI, 20);
	}
}
