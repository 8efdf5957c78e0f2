package com.zalvoria.farmer.force;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvoria.farmer.R;

/**
 * Shown by MyRunningAppCheckerService over an app that may not be used while a tree grows. A tap
 * closes it, which brings back the growing screen beneath it in the app's task; its onResume then
 * judges the tree.
 */
public class ForceActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.force);
	}

	public void OnClick_Back(View view) {
		finish();
	}
}
