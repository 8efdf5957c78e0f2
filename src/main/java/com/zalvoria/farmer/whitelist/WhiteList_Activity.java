/*
 * Shows the whitelist editor, a list of installed apps where tapping a row toggles it in or out of
 * the user's whitelist. The screen opens only when regularEntered is set; otherwise it returns to
 * MainActivity. The list is built 100 ms after onCreate, fades in, and shows a readme on first
 * use. The whitelist is saved on pause and reloaded on resume.
 */
package com.zalvoria.farmer.whitelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.home.MainActivity;
import com.zalvoria.farmer.util.SharedPrefs_Records;

public class WhiteList_Activity extends Activity
{
	private ListView whiteList_List ;
	public static boolean regularEntered = false ;	// only true when entered through the normal flow
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (!regularEntered)
		{
			Log.wtf("Error! Error!", "不正常結束，回到主畫面") ;
			startActivity(new Intent(this, MainActivity.class));
			finish() ;
		}
		else
		{
			setContentView(R.layout.app_whitelist_list);	// Main UI

			// The UI views must be found before the delayed task and before onResume, whose reload
			// rewrites the counter text.
			WhiteList_UI.init(this) ;
			WhiteList_Animation.init(WhiteList_Activity.this) ;

			// Runs on the main looper 100 ms later; the list is hidden, filled, then faded in.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run()
				{
					WhiteList_UI.appListView.setVisibility(View.INVISIBLE) ;
					setUpList() ;
					WhiteList_UI.appListView.startAnimation(WhiteList_Animation.fadeIn) ;
					WhiteList_UI.appListView.setVisibility(View.VISIBLE) ;
					if( SharedPrefs_Records.isFirstUseWhiteList(WhiteList_Activity.this) )
						WhiteList_FirstEnter.toggleReadmeWindow(true) ;
				}
			}, 100);
		}
	}

	private void setUpList()
	{
		InstalledAppInfos.getAppInfos(this, false);	// reuse cached app list if present

		// Loading before reArrange lets the saved choices set each entry's state.
		UserDefinedWhiteList.loadFromSharePrefs(WhiteList_Activity.this, true);
		InstalledAppInfos.reArrange(this);

		WhiteList_ListContent appList_mainContent = new WhiteList_ListContent(this);
		whiteList_List = (ListView) findViewById(R.id.WhiteList_ListView);
		whiteList_List.setAdapter(appList_mainContent);
		whiteList_List.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// The position indexes installedAppInfos directly, matching the adapter's rows.
				InstalledAppInfo wli = InstalledAppInfos.installedAppInfos.get(position);
				wli.flip();
				wli.setBackground(view);
			}
		});
	}

	public void OnClick_ReadmeLayer(View v)
	{
		WhiteList_FirstEnter.toggleReadmeWindow(false) ;
	}
	public void OnClick_TitleLayer(View v)
	{
		WhiteList_FirstEnter.toggleReadmeWindow(true) ;
	}
	
	@Override
	public void onBackPressed()
	{
		finish() ;
		// Called right after finish so the exit uses the fade animations.
		overridePendingTransition(R.anim.fade_in_500, R.anim.fade_out_500);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		UserDefinedWhiteList.saveToSharePrefs(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		UserDefinedWhiteList.loadFromSharePrefs(this, true);
	}
}
