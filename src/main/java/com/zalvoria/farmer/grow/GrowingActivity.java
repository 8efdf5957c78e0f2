/*
 * Hosts a tree-growing session. When entered from the main page, it creates a tree and a
 * GrowingCountDowner clock, then uses lifecycle changes to decide whether the tree survives.
 * Leaving the screen while the tree grows starts MyRunningAppCheckerService. Returning stops that
 * service, and if DeadTest.killTest reports a blacklisted app, it fails the tree through
 * Growing_SuccessOrFailed. Flags such as regularEntered, enterFromMain, isTreeStillGrowing,
 * hasFailed and isOnPause are public statics, so they outlive any one instance. It also runs a
 * danmaku comment overlay: comments are sent by HTTP GET on a worker thread, and the outcome comes
 * back to mHandler as message codes 1 to 3.
 */
package com.zalvoria.farmer.grow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.home.MainActivity;
import com.zalvoria.farmer.service.MyRunningAppCheckerService;
import com.zalvoria.farmer.tree.Tree;
import com.zalvoria.farmer.tree.TreeUtility;
import com.zalvoria.farmer.util.DeveloperMode;
import com.zalvoria.farmer.util.InternetConnection;
import com.zalvoria.farmer.util.NotificationSender;
import com.zalvoria.farmer.util.SharedPrefs_LastTree;
import com.zalvoria.farmer.util.SoundManager;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.danmaku.parser.android.BiliDanmukuParser;

public class GrowingActivity extends Activity{

	public static String stopTime;
	
	public static boolean isTreeStillGrowing = false;		// indicate whether the tree is growing OR died
	/**
	 * Takes TreeUtility's return value, so a failed save leaves it false and allows another
	 * attempt.
	 */
	private boolean thisTreeBeenSaved = false;				// indicate whether this tree's result has already been saved
	public static boolean hasFailed = false;				// indicate whether the player has failed his planting

	private boolean mPause = true;

	/**
	 * 20 in developer mode, otherwise 60 * 30 = 1800; the note below gives the unit as seconds,
	 * making the normal session 30 minutes.
	 */
	private static final long TOTAL_TIME=DeveloperMode.isDeveloper ? 20 : 60 * 30;
													//----if this is developing version, total time becomes 20secs--------------------------////////////
										
//---------------------------------------------------------------------------------------------
/**--onCreate()------------------------------------------------------------------------------------------------------****/
//---------------------------------------------------------------------------------------------
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
    	
    	
//		------------check if this class is entered normally , if not, re-enter MainActivity page---------
		super.onCreate(savedInstanceState);
		// An entry without regularEntered set is sent to MainActivity and finished before any
		// layout is set, so the UI helpers are initialised only on a regular entry.
		if (regularEntered == false) {
			Intent intent = new Intent(GrowingActivity.this, MainActivity.class );
			startActivity(intent);
			finish();
		}
		else {
			setContentView(R.layout.growing_activity);		
			// These static helpers take this activity's views and animations; onResume and the
			// click handlers use them.
			GrowingUI.init(this);
			GrowingAnimation.init(this);
			Growing_ShareLoad_Animator.init(this);
		}

		// Clears the blacklisted-app flag on every creation, so a flag left from an earlier
		// session cannot kill the new tree at the first onResume.
		DeadTest.cancelFlags();
	}
	
//---------------------------------------------------------------------------------------------
/**--onDestroy()-------------------------------------------------------------------------------------------------------****/
//---------------------------------------------------------------------------------------------
	
	@Override
	protected void onDestroy() {
		NotificationSender.cancelNotification(this);  	//---cancel all possibly exist notifications------------/
		if (clock != null) clock.finalize();
		super.onDestroy();
	}

//---------------------------------------------------------------------------------------------
/**--onPause()--------------------------------------------------------------------------------------------------------****/
//---------------------------------------------------------------------------------------------

	@Override
	protected void onPause() {
		NotificationSender.cancelNotification(this);

		// Once a result is saved, nothing here runs; the clock and checker are managed only for a
		// tree whose outcome is still open.
		if (!thisTreeBeenSaved) {
			// ---the tree is no longer growing: stop the clock; otherwise watch the running apps in the background----------///
			if (isTreeStillGrowing == false) {
				if (clock != null) {
					clock.cancel();
					clock = null;
					System.gc();
				}
			} else {
				// Stopping before starting restarts the checker on each pause rather than leaving
				// an earlier run going.
				if (runningAppCheckerServiceIntent != null)
					stopService(runningAppCheckerServiceIntent);
				runningAppCheckerServiceIntent = new Intent(GrowingActivity.this,
						MyRunningAppCheckerService.class);
				startService(runningAppCheckerServiceIntent);
				

			}
		}
		// Public static, so other code can tell the screen is hidden; onResume clears it.
		isOnPause = true;
		super.onPause();
		MobclickAgent.onPause(this);
		// Danmaku playback is closed on every pause and restarted in onResume when Wi-Fi is
		// available.
		if(GrowingUI.mDanmakuView != null)
		   GrowingUI.mDanmakuView.CloseView();
	}

	public static boolean isOnPause = false; // indicate if it onpaused--------------------/

//---------------------------------------------------------------------------------------------
/**--onResume() & TAG---------------------------------------------------------------------------------------------------****/
//---------------------------------------------------------------------------------------------

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		isOnPause = false;
		// no matter how the clock started, stop the running-app checker service
		if (runningAppCheckerServiceIntent != null)
			stopService(runningAppCheckerServiceIntent);
		// Closes share loaders left open while the activity was away.
		Growing_ShareLoad_Animator.closeAllLoaders();
		NotificationSender.cancelNotification(this);	

		// if this page is entered from the main page, generate&init a thisTree and clock, refresh others, 
		// then to the next sentence directly, or, if this Page is entered from onPause,  go to the next sentence.------
		if (enterFromMain == true) {
			// A fresh entry skips the kill check for this resume; fromMainInit clears
			// enterFromMain, so later resumes reach the check.
			fromMainInit();
		}
		//--------------if this page is really on Resume, check conditions, then maybe die--------------------------/
		else if (DeadTest.killTest(false)){
			// Fails the tree first, then cancels and drops the clock.
			Growing_SuccessOrFailed.fail(this);
			if (clock != null) {
				clock.cancel();
				clock = null;
				System.gc();
			}
		}
		//---------------------
		
		if(InternetConnection.haveInternetConnectionWifi(this)){
			if(GrowingUI.mDanmakuView != null){
				GrowingUI.mDanmakuView.BeginDanmu();
				GrowingUI.mDanmakuView.setVisibility(View.VISIBLE);
				GrowingUI.mDanmaku_close_btn.setVisibility(View.VISIBLE);
				GrowingUI.DanmuShowBtn.setVisibility(View.INVISIBLE);
			}
		}else{
			GrowingUI.mDanmakuView.setVisibility(View.INVISIBLE);
			GrowingUI.mDanmaku_close_btn.setVisibility(View.INVISIBLE);
			GrowingUI.DanmuShowBtn.setVisibility(View.VISIBLE);
		}
	}



	private void fromMainInit() {
		// Cleared first so this setup runs once per entry from the main page.
		enterFromMain = false;
		
		//initial -> thisTree -> clock
		thisGrowingTree = new Tree(123);
		// The tree image and clock views are reset, and any old clock is finalized, before the new
		// countdown is built and started.
		GrowingTreeAnim.resetTreeImage(thisGrowingTree.species);
		Growing_Animator.treeAndClockReset();
		if (clock != null)
			clock.finalize();
	    	clock = new GrowingCountDowner(TOTAL_TIME, thisGrowingTree.species, this);
	    	clock.start();
	
	    	if (clock != null){

	    		// Once the clock runs: sound is muted, flags mark a growing, unsaved, not-failed
	    		// tree, and the tree is stored as the last tree.
	    		SoundManager.mute(this);
	    		thisTreeBeenSaved = false;
	    		isTreeStillGrowing = true;
	    		hasFailed = false;
	    		Growing_Animator.treeAndClockRaiseAndFadeIn();

	    		// write the tree to SharedPreference
	    		SharedPrefs_LastTree.saveToSharedPrefs(thisGrowingTree, this);
	    	}
		
	}
	
//---------------------------------------------------------------------------------------------
/**--onBackPressed()--------------------------------------------------------------------------------------------------****/
//---------------------------------------------------------------------------------------------
	
	@Override
	public void onBackPressed() {
		// While growing, Back opens the give-up confirmation instead of leaving; otherwise it acts
		// like the back button.
		if (isTreeStillGrowing == true)
 		{
			Growing_Animator.toggleCheckFailWindow(true);
		}

		else {
			OnClick_Back(null);
		}
		
	}
	
//---------------------------------------------------------------------------------------------
/**--WIDGETS onClick()-------------------------------------------------------------------------------------------------****/
//---------------------------------------------------------------------------------------------
	
	public void OnClick_Back(View view) {
		// Cancelling and nulling the clock before navigating stops its countdown; System.gc is
		// only a hint to the runtime.
		if (clock != null) {
			clock.cancel();
			clock = null;
			System.gc();
		}
		Growing_UserAct_General.onClick_Back_Button(this);
	}
	
	/**
	 * Give Up only opens the confirm window; OnClick_Leave does the failing and OnClick_Stay
	 * closes the window.
	 */
	public void OnClick_GiveUp(View view) {	
		MobclickAgent.onEvent(this, "btn_give_up");
		Growing_Animator.toggleCheckFailWindow(true);
	}

	public void OnClick_Stay(View view) {
		MobclickAgent.onEvent(this, "give_up_cancle");
		Growing_Animator.toggleCheckFailWindow(false);
	}
	
	public void OnClick_Leave(View view){
		MobclickAgent.onEvent(this, "give_up_confirm");
		// Same order as the kill path in onResume: fail, then stop the clock.
		Growing_SuccessOrFailed.fail(this);
		if (clock != null) {
			clock.cancel();
			clock = null;
			System.gc();
		}
	}
	
	public void OnClick_Tree(View view) {
		
	}
	
	public void OnClick_Twitter(View view) {
		
		MobclickAgent.onEvent(this, "btn_share");

		// sharing is only offered once the tree is no longer growing
		if (isTreeStillGrowing == false) {
			Intent shareIntent = new Intent("android.intent.action.SEND");
			shareIntent.setType("text/plain");
			shareIntent.putExtra("android.intent.extra.SUBJECT", "分享");
			shareIntent.putExtra("android.intent.extra.TEXT",
					getString(R.string.share_content2));
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent.createChooser(shareIntent, "分享"));
		}
	}
	public void OnClick_Show_Comments(View v){
		GrowingUI.comments.setVisibility(View.VISIBLE);
	}
	public void OnClick_Dismiss_Comments(View v){
		((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(GrowingUI.comments.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		GrowingUI.comments.setVisibility(View.GONE);
	}
	
	public void OnClick_Commit_Comments(View v){
			final String comments = GrowingUI.commentsEdit.getText().toString();
			MobclickAgent.onEvent(this, "danmu_submit");
			// Empty text is reported as a failure (code 2) without any network call.
			if(comments == null || comments.length() == 0){
				mHandler.sendEmptyMessage(2);
				return;
			}
			// Network I/O runs off the main thread, and results reach the UI only through
			// mHandler. A null reply from any exception sends code 3, a literal "fail" reply sends
			// code 2, and anything else waits one second and sends code 1 with the reply as obj.
			new Thread(){@Override
			public void run() {
				// The one-argument URLEncoder.encode uses the platform default charset.
				String strUrl="http://danmu.example/polls/Msg/?method=in&data="+URLEncoder.encode(comments);
				String reply = executeHttpGet(strUrl);
				if(reply == null)
					mHandler.sendEmptyMessage(3);
				else if("fail".equals(reply)){
					mHandler.sendEmptyMessage(2);
				}else{
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Message msg = new Message();
				msg.what = 1;
				msg.obj = reply;
				mHandler.sendMessage(msg);
				}
				}}.start();
	}
	public void OnClick_Show_Danmu(View v){
		GrowingUI.mDanmakuView.BeginDanmu();
		MobclickAgent.onEvent(this, "danmu_open");
	}
	public	Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg){	
				// Code 1 hides the keyboard, clears and hides the comment box, and restarts the
				// danmaku view. Codes 2 and 3 only hide the keyboard and toast a failure, and code
				// 3 points the user at the network.
				switch(msg.what)
				{
				case 1:
					((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(GrowingUI.comments.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
					GrowingUI.comments.setVisibility(View.GONE);
					Toast.makeText(GrowingActivity.this, "发布成功", Toast.LENGTH_SHORT).show();	
					GrowingUI.commentsEdit.setText("");
					GrowingUI.mDanmakuView.CloseView();
					GrowingUI.mDanmakuView.BeginDanmu();
					break;
				case 2:
					((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(GrowingUI.comments.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
					Toast.makeText(GrowingActivity.this, "发布失败", Toast.LENGTH_SHORT).show();	
					break;
				case 3:
					((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(GrowingUI.comments.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
					Toast.makeText(GrowingActivity.this, "发布失败,请检查网络", Toast.LENGTH_SHORT).show();	
					break;
				}
			}
		};

		/**
		 * Reads the whole body line by line into one string with the line breaks dropped, so a
		 * body of a, newline, b returns "ab". Any exception is printed and yields null, including
		 * an HTTP error status, which makes getInputStream throw. The connection is disconnected
		 * in finally either way.
		 */
		private String executeHttpGet(String strUrl){

			BufferedReader bf = null;
			HttpURLConnection urlConnection = null;
			InputStreamReader in = null;
			String result = null;
			try {
				URL url = new URL(strUrl);//创建URL对象
				urlConnection = (HttpURLConnection) url.openConnection();//打开连接
				in = new InputStreamReader(urlConnection.getInputStream());//输入流
				bf = new BufferedReader(in);
				StringBuffer strBuffer = new StringBuffer();
				String line = null;
			    while((line = bf.readLine()) != null)
				strBuffer.append(line);
			    result = strBuffer.toString();
			} catch(Exception e){
				e.printStackTrace();
			} finally {
				if(urlConnection != null)
					urlConnection.disconnect();
				if(in != null)
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
			}
			return result;
			}
	/**
	 * Undoes what onResume shows: the overlay and close button are hidden, the show button is
	 * offered, and playback is closed.
	 */
	public void OnClick_Dismiss_Danmaku(View view) {
		if(GrowingUI.mDanmakuView != null){
			GrowingUI.mDanmakuView.setVisibility(View.INVISIBLE);
			GrowingUI.DanmuShowBtn.setVisibility(View.VISIBLE);
			GrowingUI.mDanmakuView.CloseView();
			GrowingUI.mDanmaku_close_btn.setVisibility(View.INVISIBLE);
			MobclickAgent.onEvent(this, "danmu_close");
		}
	}
	
//---------------------------------------------------------------------------------------------
/**--CUSTOM METHODS---------------------------------------------------------------------------------------------------****/
//---------------------------------------------------------------------------------------------
	
	public void saveThisTree(boolean treeAlive) {
		// Saves at most once per successful save; a false return from TreeUtility leaves room for
		// a later retry.
		if (thisTreeBeenSaved == false)
			thisTreeBeenSaved = TreeUtility.saveThisTree(this, thisGrowingTree, treeAlive);
	}

	// an empty parser when there is no stream, otherwise a Bilibili-format parser
	private BaseDanmakuParser createParser(InputStream stream) {
		BaseDanmakuParser parser;
		if (stream == null) {
			parser = new BaseDanmakuParser() {
				@Override
				protected Danmakus parse() {
					return new Danmakus();
				}
			};
		} else {
			ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
			// A load failure is printed, and parsing continues with whatever data source the
			// loader holds.
			try {
				loader.load(stream);
			} catch (IllegalDataException e) {
				e.printStackTrace();
			}
			parser = new BiliDanmukuParser();
			IDataSource<?> dataSource = loader.getDataSource();
			parser.load(dataSource);
		}
		return parser;
	}
	
//---------------------------------------------------------------------------------------------
/**--DECLARING---------------------------------------------------------------------------------------------------------****/
//---------------------------------------------------------------------------------------------

	public static boolean enterFromMain = false;
	/**
	 * Neither flag is set to true in this class; onCreate reads regularEntered and onResume reads
	 * enterFromMain.
	 */
	public static boolean regularEntered = false;
	
	private Intent runningAppCheckerServiceIntent;

	/**
	 * Null whenever no countdown is active; each cancel path nulls it, so callers check before
	 * use.
	 */
	private GrowingCountDowner clock;

	private Tree thisGrowingTree;

	private BaseDanmakuParser mParser;
}
