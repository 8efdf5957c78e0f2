/*
 * Plants a tree from home and checks the growing screen. The tests cover the thirty-minute
 * countdown, the tree images at each ten-minute stage, the mute setting's ringer changes, the
 * saved tree record, the success notification, the confirm step before giving up, sharing and the
 * way back home. Each test starts at home without wifi, with the tutorial's start intent already
 * taken. Looper idling stands in for the passing of time.
 */
package com.zalvoria.farmer;

import static com.zalvoria.farmer.Device.idle;
import static com.zalvoria.farmer.Device.imageOf;
import static com.zalvoria.farmer.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.zalvoria.farmer.grow.GrowingActivity;
import com.zalvoria.farmer.home.MainActivity;
import com.zalvoria.farmer.tree.Tree;
import com.zalvoria.farmer.util.SharedPrefs_Settings;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GrowingTest {

	private ActivityController<MainActivity> home;
	private ActivityController<GrowingActivity> growing;
	private GrowingActivity screen;

	@Before
	public void plant() {
		// Device.network(false) sets a mobile connection with wifi off.
		Device.network(false);
		home = Device.launchHome();
	}

	private void open() {
		growing = Device.plant(home);
		screen = growing.get();
	}

	private static int seconds(String clock) {
		// A clock of "29:59" gives 29 × 60 + 59 = 1799 seconds.
		String[] parts = clock.split(":");
		return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
	}

	private int visibleTreeImage() {
		// Two tree image views are used, and this reads whichever of them is visible.
		return imageOf(screen, screen.findViewById(R.id.Growing_Tree1).getVisibility() == View.VISIBLE ? R.id.Growing_Tree1 : R.id.Growing_Tree2);
	}

	@Test
	public void aTreeGrowsForThirtyMinutesAndIsSavedAlive() {
		AudioManager audio = (AudioManager) Device.context().getSystemService(Context.AUDIO_SERVICE);
		// The ringer starts at normal, and toggleMute turns the app's mute setting on, so planting
		// silences the phone.
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		SharedPrefs_Settings.toggleMute(Device.context());
		open();

		int start = seconds(text(screen, R.id.Growing_Clock));
		// The clock reads at least 29:59 when the screen opens.
		assertTrue(start >= 1799);
		String hint = text(screen, R.id.Growing_HintText);
		assertEquals(R.drawable.tree_default_0, visibleTreeImage());
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());

		idle(1000);
		assertEquals(start - 1, seconds(text(screen, R.id.Growing_Clock)));
		idle(10000);
		// The hint text changes within the first eleven seconds.
		assertNotEquals(hint, text(screen, R.id.Growing_HintText));
		idle(10 * 60 * 1000);
		assertEquals(R.drawable.tree_default_1, visibleTreeImage());
		idle(10 * 60 * 1000);
		assertEquals(R.drawable.tree_default_2, visibleTreeImage());

		// While paused, the tree keeps growing. After thirty minutes in total it succeeds, shows
		// its last image and puts the ringer back to normal.
		growing.pause();
		idle(10 * 60 * 1000);
		assertEquals(screen.getString(R.string.Growing_Success_Hint), text(screen, R.id.Growing_HintText));
		assertEquals(R.drawable.tree_default_3, visibleTreeImage());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.Growing_Finished_Row2).getVisibility());
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		// Week 0, day 6 is today. Exactly one living tree with both times set is saved, and one
		// success notification is posted.
		List<Tree> trees = Device.trees(0, 6);
		assertEquals(1, trees.size());
		assertTrue(trees.get(0).isAlive);
		assertFalse(trees.get(0).bornTime.isEmpty());
		assertFalse(trees.get(0).matureTime.isEmpty());
		List<Notification> posted = shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals(screen.getString(R.string.Growing_Success_Notifications), shadowOf(posted.get(0)).getContentTitle());
	}

	@Test
	public void aPhoneAlreadySilentStaysSilentAfterTheTree() {
		AudioManager audio = (AudioManager) Device.context().getSystemService(Context.AUDIO_SERVICE);
		// When the phone was already silent, giving up leaves it silent rather than setting it
		// back to normal.
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		SharedPrefs_Settings.toggleMute(Device.context());
		open();
		screen.findViewById(R.id.Growing_GiveUp_Arranger).performClick();
		screen.findViewById(R.id.Growing_CheckFail_Leave).performClick();
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
	}

	@Test
	public void givingUpAsksFirstAndLeavingKillsTheTree() {
		open();
		View confirm = screen.findViewById(R.id.Growing_CheckFail_Container);

		screen.findViewById(R.id.Growing_GiveUp_Arranger).performClick();
		assertEquals(View.VISIBLE, confirm.getVisibility());
		// Choosing Stay hides the confirm box, and the clock keeps counting.
		screen.findViewById(R.id.Growing_CheckFail_Stay).performClick();
		assertEquals(View.INVISIBLE, confirm.getVisibility());
		String clock = text(screen, R.id.Growing_Clock);
		idle(2000);
		assertNotEquals(clock, text(screen, R.id.Growing_Clock));

		// Back also asks for confirmation and does not finish the screen.
		screen.onBackPressed();
		assertEquals(View.VISIBLE, confirm.getVisibility());
		assertFalse(screen.isFinishing());
		screen.findViewById(R.id.Growing_CheckFail_Leave).performClick();
		// The second Leave tap still leaves only one tree saved.
		screen.findViewById(R.id.Growing_CheckFail_Leave).performClick();

		assertEquals(View.INVISIBLE, confirm.getVisibility());
		assertEquals(screen.getString(R.string.Growing_Fail_Hint), text(screen, R.id.Growing_HintText));
		assertEquals(R.drawable.tree_default_dead, visibleTreeImage());
		List<Tree> trees = Device.trees(0, 6);
		assertEquals(1, trees.size());
		assertFalse(trees.get(0).isAlive);
		// The Last_Tree preferences record that the last tree died.
		assertFalse(screen.getSharedPreferences("Last_Tree", Context.MODE_PRIVATE).getBoolean("IsAlive", true));
		// Thirty more minutes pass without a second tree being saved.
		idle(30 * 60 * 1000);
		assertEquals(1, Device.trees(0, 6).size());
	}

	@Test
	public void aGrownTreeCanBeSharedAndBackReturnsHome() {
		open();
		// One second past thirty minutes, the tree has finished.
		idle(30 * 60 * 1000 + 1000);

		// The share image starts a chooser whose inner intent carries share_content2.
		screen.findViewById(R.id.Growing_Twitter_Img).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(screen.getString(R.string.share_content2), share.getStringExtra(Intent.EXTRA_TEXT));

		screen.findViewById(R.id.Growing_Back_Img).performClick();
		// The back tap finishes the screen after more than 800 ms and no later than 900 ms.
		idle(800);
		assertFalse(screen.isFinishing());
		idle(100);
		assertTrue(screen.isFinishing());
		growing.pause().stop().destroy();
		home.start().resume();
		// Back on home, the seed preview is shown, and after a second the plant button shows its
		// usual text.
		assertTrue(home.get().findViewById(R.id.Home_SeedPreview_SeedContainer).isShown());
		idle(1000);
		assertEquals(screen.getString(R.string.SelectSeed_PlantButton), text(home.get(), R.id.SelectSeed_PlantIt_Button_Text));
	}
}
