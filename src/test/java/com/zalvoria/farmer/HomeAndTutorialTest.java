/*
 * Covers the first launch and the tutorial. On a fresh install, home shows the 30:00 clock, the
 * first hint, the plant button, its menu and seed views, and the loaded fonts. The first launch
 * starts the tutorial and a second launch does not. The tutorial's pager moves its parts, lights
 * the dot for the current page and closes from the last page's button.
 */
package com.zalvoria.farmer;

import static com.zalvoria.farmer.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvoria.farmer.home.MainActivity;
import com.zalvoria.farmer.tutorial.TutorialActivity;
import com.zalvoria.farmer.util.FontFamily;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeAndTutorialTest {

	@Test
	public void firstLaunchShowsHomeWithTheTutorialOnTopAndLaterLaunchesDoNot() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

		// These are the screen's starting values before any seed or setting changes.
		assertEquals("30:00", text(home, R.id.Home_Clock));
		assertEquals(home.getString(R.string.SelectSeed_Hint0), text(home, R.id.Home_HintText));
		assertEquals(home.getString(R.string.SelectSeed_PlantButton), text(home, R.id.SelectSeed_PlantIt_Button_Text));
		for (int id : new int[] { R.id.Home_MainMenu_List, R.id.Home_Seed, R.id.Home_SeedPreview_BG, R.id.Home_PlantIt_Button_Arranger })
			assertTrue(home.findViewById(id).isShown());
		assertNotNull(FontFamily.AvenirUltraLight);
		// The hint uses the shared KhmerUI typeface.
		assertEquals(FontFamily.KhmerUI, ((TextView) home.findViewById(R.id.Home_HintText)).getTypeface());

		Intent tutorial = shadowOf(home).getNextStartedActivity();
		assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());

		// A second home launch in the same run starts nothing, so the first launch has stored its
		// mark.
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void theGreenDotFollowsThePageThePartsSlideAndTheLastPageCloses() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		ViewPager pager = tutorial.findViewById(R.id.Tutorial_SwipeView);
		int[] dots = { R.id.Tutorial_GreenDot1, R.id.Tutorial_GreenDot2, R.id.Tutorial_GreenDot3,
				R.id.Tutorial_GreenDot4, R.id.Tutorial_GreenDot5, R.id.Tutorial_GreenDot6 };

		pager.beginFakeDrag();
		// A drag of -100 px moves the title by the same -100 px and the tree container by -500,
		// five times as far.
		pager.fakeDragBy(-100);
		View title1 = pager.findViewById(R.id.Tutorial1_TitleContainer);
		assertEquals(-100, ((FrameLayout.LayoutParams) title1.getLayoutParams()).leftMargin);
		assertEquals(-500, ((FrameLayout.LayoutParams) pager.findViewById(R.id.Tutorial1_TreeContainer).getLayoutParams()).leftMargin);
		pager.endFakeDrag();

		// Only the current page's dot has alpha 1, and every other dot has alpha 0.
		pager.setCurrentItem(3, false);
		for (int i = 0; i < 6; i++)
			assertEquals("dot " + i, i == 3 ? 1f : 0f, tutorial.findViewById(dots[i]).getAlpha(), 0f);

		pager.setCurrentItem(5, false);
		assertEquals(1f, tutorial.findViewById(R.id.Tutorial_GreenDot6).getAlpha(), 0f);
		assertFalse(tutorial.isFinishing());
		// The last page's button closes the tutorial.
		pager.findViewById(R.id.Tutorial6_ButtonContainer).performClick();
		assertTrue(tutorial.isFinishing());
	}
}
