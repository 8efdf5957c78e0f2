package com.zalvoria.farmer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvoria.farmer.db.DBController_Forest;
import com.zalvoria.farmer.grow.GrowingActivity;
import com.zalvoria.farmer.home.MainActivity;
import com.zalvoria.farmer.tree.Tree;
import com.zalvoria.farmer.util.DateFormatter;
import com.zalvoria.farmer.util.RelativeDate;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The device around the app, as Robolectric stands in for it, and the user's steps on it. */
final class Device {

	static Application context() {
		return RuntimeEnvironment.getApplication();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static String text(Activity root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static int imageOf(Activity root, int id) {
		Drawable drawable = ((ImageView) root.findViewById(id)).getDrawable();
		return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
	}

	/** A connected mobile network, and wifi connected or not (with the type names a phone gives). */
	static void network(boolean wifi) {
		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, "MOBILE", true));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, "WIFI", wifi));
	}

	private static NetworkInfo info(int type, String name, boolean connected) {
		NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), type, 0, true, state);
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}

	/** Installs an app whose main activity is in the given categories: LAUNCHER, and HOME for a home app. */
	static void install(String pkg, String label, String... categories) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(context().getPackageManager()).installPackage(info);
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		shadowOf(context().getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		for (String category : categories)
			filter.addCategory(category);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(context().getPackageManager()).addIntentFilterForActivity(main, filter);
	}

	/** The app the user has in front. */
	static void inFront(String pkg) {
		inFront(new ComponentName(pkg, pkg + ".Main"));
	}

	static void inFront(ComponentName activity) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = activity;
		shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	/** A tree as the app saves it in Farmer.db, matured the given number of days ago. */
	static void keepTree(int daysAgo, boolean alive) {
		Tree tree = new Tree(0, 0, alive);
		tree.matureTime = DateFormatter.timeToStr(RelativeDate.getDateAfterN_Days(-daysAgo));
		DBController_Forest db = new DBController_Forest(context());
		db.add(tree);
		db.finalize();
	}

	/** The trees of the given week (0 this one) and day (6 its last), read as My Forest reads them. */
	static List<Tree> trees(int weekBefore, int day) {
		DBController_Forest db = new DBController_Forest(context());
		List<Tree> trees = db.getWeekTrees(weekBefore).get(day).trees;
		db.finalize();
		return trees;
	}

	static ActivityController<MainActivity> launchHome() {
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		while (shadowOf(home.get()).getNextStartedActivity() != null)
			; // the tutorial of the first launch
		return home;
	}

	/** Taps Plant on home and opens the growing screen that it starts 800 ms later. */
	static ActivityController<GrowingActivity> plant(ActivityController<MainActivity> home) {
		home.get().findViewById(R.id.Home_PlantIt_Button_Arranger).performClick();
		idle(800);
		Intent intent = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(GrowingActivity.class.getName(), intent.getComponent().getClassName());
		home.pause().stop();
		return Robolectric.buildActivity(GrowingActivity.class, intent).setup();
	}
}
