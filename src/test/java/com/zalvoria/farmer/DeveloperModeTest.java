/*
 * Puts the debug flag file on external storage before home is launched. The test then checks that
 * home shows the developer hint, that a planted tree counts down from twenty seconds and grows,
 * and that the settings screen shows the developer rows.
 */
package com.zalvoria.farmer;

import static com.zalvoria.farmer.Device.idle;
import static com.zalvoria.farmer.Device.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.zalvoria.farmer.grow.GrowingActivity;
import com.zalvoria.farmer.home.MainActivity;
import com.zalvoria.farmer.setting.SettingsActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Developer mode holds for the whole process once found, so this class runs in a process of its own. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperModeTest {

	@Test
	public void theDebugFlagGrowsATreeInTwentySecondsAndShowsTheDeveloperRows() throws Exception {
		// The flag file has to exist before launchHome, because home's hint already reflects
		// developer mode.
		File flag = new File(Environment.getExternalStorageDirectory(), "Debug/debug.flag");
		flag.getParentFile().mkdirs();
		flag.createNewFile();
		Device.network(false);
		ActivityController<MainActivity> home = Device.launchHome();
		assertEquals(home.get().getString(R.string.SelectSeed_Hint_Developer), text(home.get(), R.id.Home_HintText));

		GrowingActivity growing = Device.plant(home).get();
		// The clock reads 00:19 right after planting. idle(20500) then runs past twenty seconds
		// with a margin, so the tree finishes growing.
		assertEquals("00:19", text(growing, R.id.Growing_Clock));
		idle(20500);
		assertEquals(growing.getString(R.string.Growing_Success_Hint), text(growing, R.id.Growing_HintText));

		home.start().resume();
		home.get().findViewById(R.id.Home_Settings_Icon).performClick();
		// The settings tap starts an activity, and that intent is used to build the settings
		// screen.
		Intent settings = shadowOf(home.get()).getNextStartedActivity();
		SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.Settings_DevContainer).getVisibility());
	}
}
