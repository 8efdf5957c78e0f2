package com.zalvoria.farmer;

import static com.zalvoria.farmer.Device.idle;
import static com.zalvoria.farmer.Device.imageOf;
import static com.zalvoria.farmer.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvoria.farmer.grow.GrowingActivity;
import com.zalvoria.farmer.home.MainActivity;
import com.zalvoria.farmer.setting.SettingsActivity;
import com.zalvoria.farmer.tutorial.TutorialActivity;
import com.zalvoria.farmer.whitelist.UserDefinedWhiteList;
import com.zalvoria.farmer.whitelist.WhiteList_Activity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private MainActivity home;

	@Before
	public void launch() {
		Device.network(false);
		home = Device.launchHome().get();
	}

	@After
	public void noUpdatePublished() {
		System.clearProperty("umeng.update.versionCode");
	}

	private ActivityController<SettingsActivity> openSettings() {
		home.findViewById(R.id.Home_Settings_Icon).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
	}

	private static String opened(SettingsActivity settings, int row) {
		settings.findViewById(row).performClick();
		return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
	}

	private static int treesKept() {
		return Device.trees(0, 6).size() + Device.trees(1, 4).size();
	}

	@Test
	public void togglesAreKeptClearingHistoryTakesFiveTapsAndRowsOpenTheirScreens() {
		SettingsActivity settings = openSettings().get();
		assertEquals(R.drawable.no, imageOf(settings, R.id.Settings_MuteImg));
		assertEquals(R.drawable.yes, imageOf(settings, R.id.Settings_RemindsImg));
		assertEquals(View.GONE, settings.findViewById(R.id.Settings_DevContainer).getVisibility());

		settings.findViewById(R.id.Settings_MuteRow).performClick();
		settings.findViewById(R.id.Settings_NotiRow).performClick();
		assertEquals(R.drawable.yes, imageOf(settings, R.id.Settings_MuteImg));
		assertEquals(Color.WHITE, ((TextView) settings.findViewById(R.id.Settings_MuteText)).getCurrentTextColor());
		assertEquals(R.drawable.no, imageOf(settings, R.id.Settings_RemindsImg));
		assertEquals(Color.LTGRAY, ((TextView) settings.findViewById(R.id.Settings_RemindsText)).getCurrentTextColor());
		SettingsActivity reopened = openSettings().get();
		assertEquals(R.drawable.yes, imageOf(reopened, R.id.Settings_MuteImg));
		assertEquals(R.drawable.no, imageOf(reopened, R.id.Settings_RemindsImg));

		Device.keepTree(0, true);
		Device.keepTree(9, false);
		for (int left = 4; left > 0; left--) {
			settings.findViewById(R.id.Settings_DeleteRow).performClick();
			assertEquals("Tap " + left + " more times to clear all history.", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(2, treesKept());
		settings.findViewById(R.id.Settings_DeleteRow).performClick();
		assertEquals(settings.getString(R.string.Settings_Flush_Done), ShadowToast.getTextOfLatestToast());
		assertEquals(0, treesKept());
		settings.findViewById(R.id.Settings_DeleteRow).performClick();
		assertEquals(settings.getString(R.string.Settings_Flush_Calm), ShadowToast.getTextOfLatestToast());
		openSettings().get().findViewById(R.id.Settings_DeleteRow).performClick();
		assertEquals("Tap 4 more times to clear all history.", ShadowToast.getTextOfLatestToast());

		assertEquals(TutorialActivity.class.getName(), opened(settings, R.id.Settings_TutorialRow));
		assertEquals(WhiteList_Activity.class.getName(), opened(settings, R.id.Settings_WhiteListRow));

		ActivityController<GrowingActivity> growing = Device.plant(Device.launchHome());
		growing.pause();
		idle(31 * 60 * 1000);
		assertEquals(growing.get().getString(R.string.Growing_Success_Hint), text(growing.get(), R.id.Growing_HintText));
		assertTrue(shadowOf((NotificationManager) Device.context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
	}

	@Test
	public void theWhitelistHoldsThreeAppsAndKeepsThem() {
		for (String app : new String[] { "Alpha", "Bravo", "Charlie", "Delta" })
			Device.install("com.example." + app.toLowerCase(), app, Intent.CATEGORY_LAUNCHER);
		SettingsActivity settings = openSettings().get();
		settings.findViewById(R.id.Settings_WhiteListRow).performClick();
		Intent intent = shadowOf(settings).getNextStartedActivity();
		ActivityController<WhiteList_Activity> whitelist = Robolectric.buildActivity(WhiteList_Activity.class, intent).setup();
		WhiteList_Activity screen = whitelist.get();
		idle(1000);

		View readme = screen.findViewById(R.id.WhiteList_Readme_Layer);
		assertEquals(View.VISIBLE, readme.getVisibility());
		readme.performClick();
		assertEquals(View.INVISIBLE, readme.getVisibility());
		((View) screen.findViewById(R.id.WhiteList_Title).getParent()).performClick();
		assertEquals(View.VISIBLE, readme.getVisibility());
		readme.performClick();

		ListView list = screen.findViewById(R.id.WhiteList_ListView);
		assertEquals(4, list.getCount());
		String[] names = new String[4];
		for (int i = 0; i < 4; i++) {
			View row = list.getChildAt(i);
			names[i] = ((TextView) row.findViewById(R.id.WhiteList_ListItem_Text)).getText().toString();
			assertNotNull(((ImageView) row.findViewById(R.id.WhiteList_ListItem_Img)).getDrawable());
		}
		Arrays.sort(names);
		assertEquals("[Alpha, Bravo, Charlie, Delta]", Arrays.toString(names));

		for (int i = 0; i < 4; i++)
			list.performItemClick(list.getChildAt(i), i, i);
		TextView limit = screen.findViewById(R.id.WhiteList_LimitText);
		assertEquals("3/3", limit.getText().toString());
		assertEquals(0x80CCFFAA, ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
		assertEquals(0x10FFFFFF, ((ColorDrawable) list.getChildAt(3).getBackground()).getColor());
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals("2/3", limit.getText().toString());
		assertEquals(0x10FFFFFF, ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());

		UserDefinedWhiteList.add(UserDefinedWhiteList.userWhiteList.get(0));
		assertEquals("2/3", limit.getText().toString());

		whitelist.pause().stop().destroy();
		WhiteList_Activity again = Robolectric.buildActivity(WhiteList_Activity.class, intent).setup().get();
		idle(1000);
		assertEquals("2/3", ((TextView) again.findViewById(R.id.WhiteList_LimitText)).getText().toString());
		assertEquals(View.INVISIBLE, again.findViewById(R.id.WhiteList_Readme_Layer).getVisibility());
		ListView shown = again.findViewById(R.id.WhiteList_ListView);
		assertEquals(0x10FFFFFF, ((ColorDrawable) shown.getChildAt(0).getBackground()).getColor());
		assertEquals(0x80CCFFAA, ((ColorDrawable) shown.getChildAt(1).getBackground()).getColor());
	}

	@Test
	public void checkUpdateAnswersFromWifiAndTheNewestVersionAndFeedbackOpensAnActivity() {
		SettingsActivity settings = openSettings().get();
		View checkUpdate = settings.findViewById(R.id.Settings_CheckUpdate);

		checkUpdate.performClick();
		assertEquals("没有wifi连接， 只在wifi下更新", ShadowToast.getTextOfLatestToast());
		Device.network(true);
		checkUpdate.performClick();
		assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
		System.setProperty("umeng.update.versionCode", "2");
		checkUpdate.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());

		settings.findViewById(R.id.Settings_FeedbackRow).performClick();
		assertNotNull(shadowOf(settings).getNextStartedActivity());
	}
}
