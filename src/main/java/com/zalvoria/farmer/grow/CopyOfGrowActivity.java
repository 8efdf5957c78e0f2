/*
 * Runs a countdown round: tapping the plant button starts a grow, and a handler ticks once a
 * second until the tree wins. Tapping the button again mid-grow, or a what-2 message arriving
 * while growing, kills the tree instead. While a grow is in progress and the activity pauses, it
 * binds MonitorAppService and hands it the handler. Resuming, resetting or destroying unbinds it.
 * mIsGrowing gates every handler message, and mIsServiceRunning keeps bind and unbind paired.
 */
package com.zalvoria.farmer.grow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvoria.farmer.R;
import com.zalvoria.farmer.service.MonitorAppService;
import com.zalvoria.farmer.util.Utils;

public class CopyOfGrowActivity extends Activity {
	private boolean mIsGrowing;
	private boolean mIsServiceRunning;
	private TextView mButtonText;
	private TextView mHint;
	private ViewGroup mMenu;
	private ImageView mSeed;
	private Intent mIntent;
	private TextView mClock;
	/**
	 * Counts down from TOTAL_TIME; each what-1 tick decrements it.
	 */
	private int mLeftTime;
	private static final int TOTAL_TIME = 30;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);
		mClock = (TextView) findViewById(R.id.Home_Clock);
		mButtonText = (TextView) findViewById(R.id.SelectSeed_PlantIt_Button_Text);
		mHint = (TextView) findViewById(R.id.Home_HintText);
		mMenu = (ViewGroup) findViewById(R.id.Home_MainMenu_List);
		mSeed = (ImageView) findViewById(R.id.Home_Seed);
		mIntent = new Intent(CopyOfGrowActivity.this, MonitorAppService.class);
		reset();
	}

	@Override
	public void onPause() {
		// Binds at most once per pause and only while growing; the flag records that an unbind is
		// owed.
		if (mIsGrowing && !mIsServiceRunning) {
			bindService(mIntent, mConnection, Context.BIND_AUTO_CREATE);
			mIsServiceRunning = true;
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		unbindMonitor();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// Coming back to the foreground drops the binding made in onPause.
		unbindMonitor();
		super.onResume();
	}

	public void OnClick_PlantIt(View v) {
		// The same button plants and gives up: a tap during a grow fails the tree.
		if (mIsGrowing)
			fail();
		else {
			setGrow();
			Message msg = new Message();
			msg.what = 1;
			mHandler.sendMessageDelayed(msg, 1000);
		}
	}

	private void success() {
		Toast.makeText(this, "you win!", Toast.LENGTH_SHORT).show();
		reset();
	}

	private void fail() {
		// Drops a pending tick so a failed tree cannot win later.
		mHandler.removeMessages(1);
		mHint.setText(R.string.Growing_Fail_Hint);
		mSeed.setImageResource(R.drawable.tree_default_dead);
		mClock.setVisibility(View.GONE);
		mButtonText.setVisibility(View.GONE);
	}

	private void reset() {
		// Cancels any pending tick so an earlier countdown cannot keep running into the new round.
		mHandler.removeMessages(1);
		mLeftTime = TOTAL_TIME;
		mClock.setText(Utils.changeIntTime2String(mLeftTime));
		mClock.setVisibility(View.VISIBLE);
		mButtonText.setText(R.string.SelectSeed_PlantButton);
		mButtonText.setVisibility(View.VISIBLE);
		mHint.setText(R.string.SelectSeed_Hint0);
		mSeed.setImageResource(R.drawable.seed_default);
		mMenu.setVisibility(View.VISIBLE);
		mIsGrowing = false;
		unbindMonitor();
	}

	private void unbindMonitor() {
		if (mIsServiceRunning) {
			// Guarded by the flag because unbinding a connection that is not bound throws
			// IllegalArgumentException.
			unbindService(mConnection);
			mIsServiceRunning = false;
		}
	}

	private void setGrow() {
		mButtonText.setText(R.string.Growing_GiveUpButton);
		mHint.setText(R.string.Growing_Hint0);
		mMenu.setVisibility(View.GONE);
		mSeed.setImageResource(R.drawable.tutorial_tree_0);
		mIsGrowing = true;
	}

	private ServiceConnection mConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}

		// Giving the service this handler lets it post messages, such as what 2, onto the main
		// thread.
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			((MonitorAppService.MyBinder) service).setHandler(mHandler);
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Messages are ignored once mIsGrowing is false. Example: from 30, the 30th tick shows
			// 0 and reschedules, and the 31st makes mLeftTime -1 and calls success, about 31
			// seconds after planting.
			if (1 == msg.what && mIsGrowing) {
				mLeftTime--;
				if (mLeftTime >= 0) {
					mClock.setText(Utils.changeIntTime2String(mLeftTime));
					Message _msg = new Message();
					_msg.what = 1;
					mHandler.sendMessageDelayed(_msg, 1000);
				} else {
					success();
				}
			} else if (2 == msg.what && mIsGrowing) {
				fail();
			}
		};
	};
}
