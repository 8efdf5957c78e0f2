/*
 * Fetches text messages over HTTP on a background thread, spreads them round-robin over three
 * rows, and scrolls them rightward across the view. BeginDanmu must run first because it creates
 * the handler that GetJsonData posts "begin" or error messages to. On "begin", runMoving starts a
 * 10 ms tick that shifts every item and invalidates the view. onDraw draws the visible items and
 * starts another fetch when the last item of the middle row comes on screen. mData is shared by
 * the fetch thread, the tick and drawing, and every method touching it is synchronized on the
 * view.
 */
package com.zalvoria.farmer.danmu;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalvoria.farmer.grow.GrowingUI;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DanmuView extends View {


	private Paint paint;

	/**
	 * Reposts itself every 10 ms until CloseView removes it from mTickHandler.
	 */
	private Runnable tickRunnable;
	Handler mTickHandler = null;

	/**
	 * Created only in BeginDanmu; GetJsonData posts to it from the worker thread, so a fetch
	 * started before BeginDanmu would fail on null.
	 */
	Handler handler = null;

	int nScreenWidth = 0;
	/**
	 * Latch that allows one refetch per pass of the middle row: cleared when a fetch starts and
	 * set again once that row's first item is visible.
	 */
	Boolean bReSetData = true;

	Context contextParent = null;

	/**
	 * Three rows indexed by list position; row i is drawn at baseline y = 200 + 150 * i.
	 */
	ArrayList<ArrayList<DanmuItem>> mData = new ArrayList<ArrayList<DanmuItem>>();
	ArrayList<String> mArrayStrings = new ArrayList<String>();

	public DanmuView(Context context) {
		super(context);
		contextParent = context;
		tickRunnable = new Runnable() {
			@Override
			public void run() {
				ResetTextPos();
				mTickHandler.postDelayed(tickRunnable, 10);
			}
		};
	}

	public DanmuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		contextParent = context;
		tickRunnable = new Runnable() {
			@Override
			public void run() {
				ResetTextPos();
				mTickHandler.postDelayed(tickRunnable, 10);
			}
		};
	}

	private void ThreadGetJsonData() {
		new Thread(new Runnable() {
			public void run() {
				GetJsonData();
			}
		}).start();
	}


	/**
	 * getRunningTasks(1) returns at most the front task, so this is true only when that task's top
	 * activity name contains "GrowingActivity".
	 */
	Boolean IfActivityExist() {
		ActivityManager am = (ActivityManager) getContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
		if (taskList != null) {
			for (int i = 0; i < taskList.size(); i++) {
				if (taskList.get(i).topActivity.toString().contains(
						"GrowingActivity")) {
					return true;
				}
			}
		}
		return false;
	}

	private void GetJsonData() {
		String urlstr = "http://danmu.example/polls/Msg/?method=out&num=100&last_id=0";
		Log.v("GetJsonData", "executeHttpGet begin");
		String result = executeHttpGet(urlstr);
		Log.v("GetJsonData", "executeHttpGet end");
		if (result != null && !result.isEmpty()) {
			if (analyticJson(result)) {
				if (!mArrayStrings.isEmpty() || mArrayStrings.size() < 50) {
					SetUiData();
					Message msgBegin = Message.obtain();
					msgBegin.obj = "begin";
					handler.sendMessage(msgBegin);
				}
			} else {
				Message msgBegin = Message.obtain();
				msgBegin.obj = "error2";
				handler.sendMessage(msgBegin);
			}
		} else {
			// A null result (any exception in executeHttpGet) or an empty body shows the network
			// toast via "error1".
			Message msgBegin = Message.obtain();
			msgBegin.obj = "error1";
			handler.sendMessage(msgBegin);
		}
	}

	/**
	 * Returns the whole response body, or null if anything throws; the connection and reader are
	 * released in finally either way.
	 */
	private String executeHttpGet(String urlString) {
		String strresult = null;
		HttpURLConnection urlConnection = null;
		InputStreamReader inStream = null;
		try {
			URL url = new URL(urlString);
			urlConnection = (HttpURLConnection) url.openConnection();
			inStream = new InputStreamReader(urlConnection.getInputStream());
			BufferedReader buffReader = new BufferedReader(inStream);
			StringBuffer strBuffer = new StringBuffer();
			String line = null;
			// readLine drops line terminators, so the lines are joined with no separator.
			while ((line = buffReader.readLine()) != null) {
				strBuffer.append(line);
			}
			strresult = strBuffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return strresult;
	}

	/**
	 * Rebuilds mArrayStrings from the "data" field of each "msg" entry, but only when "state" is
	 * "1". It returns true only if at least one string was collected, so a JSON error or another
	 * state yields false and leads to "error2".
	 */
	private synchronized Boolean analyticJson(String strJson) {
		
		if (mArrayStrings != null) {
			mArrayStrings.clear();
		}
		try {
			JSONObject jsonObject = new JSONObject(strJson);
			if (jsonObject.has("state")) {
				String status = jsonObject.getString("state");
				if ("1".equals(status)) {
					JSONArray jsonArray = jsonObject.getJSONArray("msg");

					int arrLen = jsonArray.length();
					for (int i = 0; i < arrLen; i++) {
						JSONObject jo = (JSONObject) jsonArray.opt(i);
						if (jo != null && jo.has("data")
								&& jo.getString("data") != null) {
							mArrayStrings.add(jo.getString("data"));
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return !mArrayStrings.isEmpty();
	}

	/**
	 * Item i goes to row i % 3. The first item in each row has its right edge at 0, just off the
	 * left side, and each later item is placed 300 px to the left of the previous item's left
	 * edge. Example: item 0 is 200 px wide, spanning -200..0; item 3 then has its right edge at
	 * -500.
	 */
	private synchronized void SetUiData() {
		mData.clear();
		mData.add(new ArrayList<DanmuItem>());
		mData.add(new ArrayList<DanmuItem>());
		mData.add(new ArrayList<DanmuItem>());

		int nDis = 300;
		for (int i = 0; i < mArrayStrings.size(); i++) {
			int nModRem = i % 3;
			int nCurSize = mData.get(nModRem).size();
			int nPosCur = 0;
			if (nCurSize > 0) {
				nPosCur = mData.get(nModRem).get(nCurSize - 1).nLeftPos - nDis;
			}
			DanmuItem dTemp = new DanmuItem(mArrayStrings.get(i), nPosCur);
			mData.get(nModRem).add(dTemp);
		}
	}

	public void runMoving() {

		// The view and buttons are shown only when GrowingActivity is in front, but the tick below
		// starts regardless.
		if (IfActivityExist()) {
			this.setVisibility(View.VISIBLE);
			GrowingUI.mDanmaku_close_btn.setVisibility(View.VISIBLE);
			GrowingUI.DanmuShowBtn.setVisibility(View.INVISIBLE);
			MobclickAgent.onEvent(contextParent, "danmu_show");
		}

		// The null check keeps a single tick loop; CloseView resets the handler to null so that a
		// later call starts a new loop.
		if (null == mTickHandler) {
			mTickHandler = new Handler();
			mTickHandler.post(tickRunnable);
		}
	}

	private synchronized void ResetTextPos() {
		int nSize = mData.size();
		int nChildSize = 0;
		for (int i = 0; i < nSize; i++) {
			nChildSize = mData.get(i).size();

			for (int j = 0; j < nChildSize; j++) {
				// Rows move at different speeds per tick (row 0 by 7 px, row 1 by 5, row 2 by 6),
				// so they drift apart.
				int nAddDis = 5;
				if (i == 0) {
					nAddDis = 7;
				} else if (i == 2) {
					nAddDis = 6;
				}
				mData.get(i).get(j).nLeftPos = mData.get(i).get(j).nLeftPos
						+ nAddDis;
				mData.get(i).get(j).nRightPos = mData.get(i).get(j).nRightPos
						+ nAddDis;
			}
		}
		if (nSize > 0) {
			invalidate();
		}
	}

	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(70.0f);

		// The width is measured only once, on the first draw, and reused afterward.
		if (0 == nScreenWidth) {
			nScreenWidth = getMeasuredWidth();
		}

		int nSize = mData.size();

		int nChildSize = 0;
		for (int i = 0; i < nSize; i++) {
			nChildSize = mData.get(i).size();
			for (int j = 0; j < nChildSize; j++) {
				DanmuItem dTemp = mData.get(i).get(j);
				// An item is drawn only if some part of it lies within 0..nScreenWidth.
				if (dTemp.nRightPos > 0 && dTemp.nLeftPos < nScreenWidth) {
					// A refetch replaces all rows via SetUiData, restarting every item from the
					// left edge. The new first item of row 1 then re-arms the latch when it
					// scrolls into view.
					if (bReSetData && 1 == i && j == nChildSize - 1) {
						bReSetData = false;
						ThreadGetJsonData();
					} else if (!bReSetData && 1 == i && 0 == j) {
						bReSetData = true;
					}
					canvas.drawText(dTemp.strText, dTemp.nLeftPos, 200 + i * 150, paint);
				}
			}			
		}
	}

	/**
	 * The no-argument Handler binds to the calling thread's Looper, so call this on a thread that
	 * has one, such as the UI thread.
	 */
	public void BeginDanmu() {
		handler = new Handler() {
			public void handleMessage(Message msg) {
				String msgStr = (String) msg.obj;
				if ("begin".equals(msgStr)) {
					runMoving();
				}else if ("error1".equals(msgStr)) {
					Toast.makeText(contextParent, "请检查网络", Toast.LENGTH_SHORT).show();
				}
				else if ("error2".equals(msgStr)) {
					Toast.makeText(contextParent, "服务器故障", Toast.LENGTH_SHORT).show();
				}
			}

		};

		ThreadGetJsonData();

	}

	/**
	 * Stops the tick and empties the rows so that nothing more is drawn.
	 */
	public synchronized void CloseView() {
		if (mTickHandler != null && tickRunnable != null) {
			mTickHandler.removeCallbacks(tickRunnable);
			mTickHandler = null;
		}

		mData.clear();
		mArrayStrings.clear();
	}
}
