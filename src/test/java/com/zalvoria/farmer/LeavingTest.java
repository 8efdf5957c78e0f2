package com.zalvoria.farmer;

import static com.zalvoria.farmer.Device.idle;
import static com.zalvoria.farmer.Device.imageOf;
import static com.zalvoria.farmer.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvoria.farmer.force.ForceActivity;
import com.zalvoria.farmer.grow.CopyOfGrowActivity;
import com.zalvoria.farmer.grow.GrowingActivity;
import com.zalvoria.farmer.home.MainActivity;
import com.zalvoria.farmer.service.MonitorAppService;
import com.zalvoria.farmer.service.MyRunningAppCheckerService;
import com.zalvoria.farmer.service.RunningAppChecker;
import com.zalvoria.farmer.whitelist.UserDefinedWhiteList;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeavingTest {

	private static final String GAME = "com.example.game";

	private ActivityController<GrowingActivity> growing;

	@Before
	public void installApps() {
		Device.network(false);
		Device.install(GAME, "Game", Intent.CATEGORY_LAUNCHER);
		Device.install("com.example.notes", "Notes", Intent.CATEGORY_LAUNCHER);
		Device.install("com.android.deskclock", "Clock", Intent.CATEGORY_LAUNCHER);
		Device.install("com.example.myhome", "My Home", Intent.CATEGORY_LAUNCHER, Intent.CATEGORY_HOME);
	}

	/** Plants a tree, leaves the growing screen and starts the checker service it asks for. */
	private ServiceController<MyRunningAppCheckerService> leaveGrowingTree() {
		ActivityController<MainActivity> home = Device.launchHome();
		growing = Device.plant(home);
		growing.pause().stop();
		Intent service = shadowOf(growing.get()).getNextStartedService();
		assertEquals(MyRunningAppCheckerService.class.getName(), service.getComponent().getClassName());
		return Robolectric.buildService(MyRunningAppCheckerService.class, service).create().startCommand(0, 1);
	}

	@Test
	public void anotherAppInFrontBringsUpTheForceScreenAndKillsTheTree() {
		ServiceController<MyRunningAppCheckerService> checker = leaveGrowingTree();
		List<Notification> posted = shadowOf((NotificationManager) Device.context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(Device.context().getString(R.string.Growing_StillGrowing_Notifications), shadowOf(posted.get(0)).getContentTitle());
		idle(3000); // no task listed yet
		assertNull(shadowOf(checker.get()).getNextStartedActivity());

		Device.inFront(GAME);
		idle(3000);
		Intent force = shadowOf(checker.get()).getNextStartedActivity();
		assertEquals(ForceActivity.class.getName(), force.getComponent().getClassName());
		assertEquals("Game", RunningAppChecker.whoKillsThisTree);

		Activity forceScreen = Robolectric.buildActivity(ForceActivity.class, force).setup().get();
		ViewGroup forceLayout = (ViewGroup) ((ViewGroup) forceScreen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(forceScreen.getString(R.string.Growing_Fail_Hint), ((TextView) forceLayout.getChildAt(0)).getText().toString());
		forceLayout.performClick();
		assertTrue(forceScreen.isFinishing());
		growing.restart().resume();
		checker.destroy();

		assertEquals(growing.get().getString(R.string.Growing_Fail_Hint), text(growing.get(), R.id.Growing_HintText));
		assertEquals(R.drawable.tree_default_dead, imageOf(growing.get(), R.id.Growing_Tree1));
		assertFalse(Device.trees(0, 6).get(0).isAlive);
	}

	@Test
	public void aTreeThatDiesWhileAwayGetsTheFailureNotificationNamingTheKiller() {
		ServiceController<MyRunningAppCheckerService> checker = leaveGrowingTree();
		Device.inFront(GAME);
		idle(30 * 60 * 1000);
		checker.destroy();

		Notification failure = shadowOf((NotificationManager) Device.context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals(Device.context().getString(R.string.Growing_Fail_Notifications), shadowOf(failure).getContentTitle());
		assertEquals(Device.context().getString(R.string.Growing_Fail_Notifications_Addition) + " Game", shadowOf(failure).getContentText());
		assertFalse(Device.trees(0, 6).get(0).isAlive);
	}

	@Test
	public void homeWhitelistedAndSuperAppsKillNothing() {
		UserDefinedWhiteList.userWhiteList = Arrays.asList("com.example.notes");
		UserDefinedWhiteList.saveToSharePrefs(Device.context());
		ServiceController<MyRunningAppCheckerService> checker = leaveGrowingTree();

		for (String app : new String[] { "com.example.myhome", "com.example.notes", "com.android.deskclock" }) {
			Device.inFront(app);
			idle(5000);
			assertNull(app, shadowOf(checker.get()).getNextStartedActivity());
		}
		idle(30 * 60 * 1000);
		growing.restart().resume();
		checker.destroy();
		assertEquals(growing.get().getString(R.string.Growing_Success_Hint), text(growing.get(), R.id.Growing_HintText));
		assertTrue(Device.trees(0, 6).get(0).isAlive);
	}

	@Test
	public void theThirtySecondGrowWinsAloneAndFailsForGoodWhenAnotherAppIsInFront() {
		ActivityController<CopyOfGrowActivity> copy = Robolectric.buildActivity(CopyOfGrowActivity.class).setup();
		CopyOfGrowActivity screen = copy.get();
		View plant = screen.findViewById(R.id.Home_PlantIt_Button_Arranger);

		plant.performClick();
		assertEquals(screen.getString(R.string.Growing_GiveUpButton), text(screen, R.id.SelectSeed_PlantIt_Button_Text));
		idle(30500);
		assertEquals("00:00", text(screen, R.id.Home_Clock));
		assertEquals(0, ShadowToast.shownToastCount());
		idle(1000);
		assertEquals("you win!", ShadowToast.getTextOfLatestToast());
		assertEquals(screen.getString(R.string.SelectSeed_PlantButton), text(screen, R.id.SelectSeed_PlantIt_Button_Text));

		plant.performClick();
		MonitorAppService monitor = Robolectric.buildService(MonitorAppService.class).create().get();
		shadowOf(Device.context()).setComponentNameAndServiceForBindService(
				new ComponentName(Device.context(), MonitorAppService.class), monitor.onBind(new Intent()));
		copy.pause();
		idle(500); // no task listed yet
		assertEquals(screen.getString(R.string.Growing_Hint0), text(screen, R.id.Home_HintText));
		Device.inFront(GAME);
		idle(2000);
		assertEquals(screen.getString(R.string.Growing_Fail_Hint), text(screen, R.id.Home_HintText));
		assertEquals(R.drawable.tree_default_dead, imageOf(screen, R.id.Home_Seed));
		idle(31000);
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
