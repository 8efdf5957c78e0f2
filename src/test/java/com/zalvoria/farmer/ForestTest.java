/*
 * Checks the My Forest statistics screen against trees stored with Device.keepTree. The screen has
 * seven daily bars for a week, a tree icon per tree of the selected day, and day and week totals.
 * Taps on the chart select a day. Flings over the forest area step one day at a time, crossing
 * week boundaries. Flings over the bottom area switch weeks, as far as stored trees reach, and the
 * arrow images and clickability follow. The final share tap carries the selected day's counts. The
 * helpers read view state into short strings so that each assertion compares one line.
 */
package com.zalvoria.farmer;

import static com.zalvoria.farmer.Device.idle;
import static com.zalvoria.farmer.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvoria.farmer.home.MainActivity;
import com.zalvoria.farmer.statistics.StatisticsActivity;
import com.zalvoria.farmer.util.DateFormatter;
import com.zalvoria.farmer.util.RelativeDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForestTest {

	/**
	 * Index 0 is the bar for six days ago and index 6 is today, as the taps below show.
	 */
	private static final int[] BARS = { R.id.Statistics7_Histogram1, R.id.Statistics7_Histogram2, R.id.Statistics7_Histogram3,
			R.id.Statistics7_Histogram4, R.id.Statistics7_Histogram5, R.id.Statistics7_Histogram6, R.id.Statistics7_Histogram7 };

	private StatisticsActivity screen;

	private StatisticsActivity openMyForest() {
		MainActivity home = Device.launchHome().get();
		home.findViewById(R.id.Home_MyForest_Icon).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(StatisticsActivity.class.getName(), intent.getComponent().getClassName());
		screen = Robolectric.buildActivity(StatisticsActivity.class, intent).setup().get();
		// The idle lets the screen's delayed work finish before bar heights and icons are read.
		idle(2000);
		return screen;
	}

	private View bar(int index) {
		return screen.findViewById(BARS[index]);
	}

	private int healthyHeight(int index) {
		// The first child of a bar is its healthy part, and its height grows with the day's
		// healthy trees.
		return ((ViewGroup) bar(index)).getChildAt(0).getHeight();
	}

	private int drawableOf(View view) {
		// This uses the image for an ImageView and the background for any other view, and returns
		// the drawable's source resource id.
		return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
	}

	/** Tree icons shown in the forest: healthy ones as 1, dead ones as 0. */
	private String forest() {
		StringBuilder icons = new StringBuilder();
		// Tree icons use the view ids 200 to 224, 25 slots. Only visible ones count, so three
		// trees of which one is dead give "110".
		for (int id = 200; id < 225; id++) {
			View icon = screen.findViewById(id);
			if (icon.getVisibility() == View.VISIBLE)
				icons.append(drawableOf(icon) == R.drawable.tree_default_icon ? '1' : '0');
		}
		return icons.toString();
	}

	private String day() {
		// This produces, for example, "Today 2/1 week 3/1": the day's label, its healthy and dead
		// counts, then the week's totals.
		return text(screen, R.id.Statistics_Today_Date) + " " + text(screen, R.id.Statistics_Today_HealthyTrees_Num) + "/"
				+ text(screen, R.id.Statistics_Today_DeadTrees_Num) + " week " + text(screen, R.id.Statistics_Total_HealthyTrees_Text)
				+ "/" + text(screen, R.id.Statistics_Total_DeadTrees_Text);
	}

	private void tapBar(int index) {
		View receiver = screen.findViewById(R.id.Statistics_Chart_TouchReceiver);
		// The tap lands at the bar's horizontal centre and halfway down the touch receiver, with
		// down and up 50 ms apart.
		float x = bar(index).getLeft() + bar(index).getWidth() / 2f, y = receiver.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		receiver.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		receiver.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle(100);
	}

	/** A quick horizontal swipe across the view, rightward or leftward. */
	private static void fling(View view, boolean rightward) {
		// The finger moves 200 px in 20 ms, with a move event at the midpoint. The following
		// second of idle lets the switch animation end.
		float from = rightward ? 20 : 220, to = rightward ? 220 : 20, y = view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, to, y, 0));
		idle(1000);
	}

	private void assertArrows(boolean lastWeek, boolean nextWeek) {
		ImageView last = screen.findViewById(R.id.Statistics_WeekSwitch_Last), next = screen.findViewById(R.id.Statistics_WeekSwitch_Next);
		// An arrow that can switch has the enabled image and is clickable, and one that cannot has
		// the disabled image and is not.
		assertEquals(lastWeek ? R.drawable.widget_btn_lastweek : R.drawable.widget_btn_lastweek_disabled, drawableOf(last));
		assertEquals(nextWeek ? R.drawable.widget_btn_nextweek : R.drawable.widget_btn_nextweek_disabled, drawableOf(next));
		assertEquals(lastWeek, last.isClickable());
		assertEquals(nextWeek, next.isClickable());
	}

	@Test
	public void myForestShowsTheWeekAndTheSelectedDay() {
		// This stores two healthy trees and one dead tree today, one healthy tree yesterday, and
		// one healthy tree nine days ago. The tree from nine days ago falls outside this week's
		// 3/1 and lands in last week's fifth bar.
		Device.keepTree(0, true);
		Device.keepTree(0, true);
		Device.keepTree(0, false);
		Device.keepTree(1, true);
		Device.keepTree(9, true);
		openMyForest();

		assertEquals("Today 2/1 week 3/1", day());
		assertEquals("110", forest());
		assertEquals(R.drawable.green_histogram_highlight, drawableOf(((ViewGroup) bar(6)).getChildAt(0)));
		assertEquals(R.drawable.green_histogram, drawableOf(((ViewGroup) bar(5)).getChildAt(0)));
		assertEquals(DateFormatter.dateToyyyyMMMdd(RelativeDate.getDateAfterN_Days(-6)) + "   -   "
				+ DateFormatter.dateToyyyyMMMdd(RelativeDate.getDateAfterN_Days(0)), text(screen, R.id.Statistics_Duration_Date));
		// Older trees exist, so only the last-week arrow is active.
		assertArrows(true, false);

		tapBar(5);
		assertEquals("Yesterday 1/0 week 3/1", day());
		assertEquals(R.drawable.green_histogram_highlight, drawableOf(((ViewGroup) bar(5)).getChildAt(0)));
		tapBar(0);
		assertEquals("6 days ago 0/0 week 3/1", day());
		assertEquals("", forest());
		// View 300 becomes visible on a day with no trees.
		assertEquals(View.VISIBLE, screen.findViewById(300).getVisibility());

		View forestArea = screen.findViewById(R.id.Statistics_ForestContainer);
		// A leftward fling over the forest moves one day later. Two rightward flings then go from
		// five days ago to six days ago, and on to seven days ago, which is last week's last day.
		fling(forestArea, false);
		assertEquals("5 days ago 0/0 week 3/1", day());
		fling(forestArea, true);
		fling(forestArea, true);
		assertEquals(DateFormatter.dateToMMMdd(RelativeDate.getDateAfterN_Days(-7)) + " 0/0 week 1/0", day());
		// Last week's fifth bar holds the tree from nine days ago, so it is taller than the empty
		// bar before it.
		assertTrue(healthyHeight(4) > healthyHeight(3));
		assertArrows(false, true);

		View bottom = screen.findViewById(R.id.Statistics_Bottom);
		String lastDayOfLastWeek = DateFormatter.dateToMMMdd(RelativeDate.getDateAfterN_Days(-7)) + " 0/0 week 1/0";
		// No week older than last week holds trees, so the rightward fling leaves the day
		// unchanged.
		fling(bottom, true);
		assertEquals(lastDayOfLastWeek, day());
		// A leftward fling returns to this week's first day. A further leftward fling stays there,
		// because no later week exists.
		fling(bottom, false);
		String firstDayOfThisWeek = "6 days ago 0/0 week 3/1";
		assertEquals(firstDayOfThisWeek, day());
		assertArrows(true, false);
		fling(bottom, false);
		assertEquals(firstDayOfThisWeek, day());
		fling(bottom, true);
		assertEquals(lastDayOfLastWeek, day());
		fling(bottom, false);
		// Today is selected again so that the share text carries "Today" with its 2 healthy and 1
		// dead trees.
		tapBar(6);

		screen.findViewById(R.id.Statistics_ShareBtn).performClick();
		// The share button starts a chooser, and the shared intent is inside it as EXTRA_INTENT.
		Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(screen.getString(R.string.share_content, "Today", "2", "1"), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void barHeightsFollowTheHealthyTreesAndAnEmptyForestOffersNoOtherWeek() {
		openMyForest();
		// An empty forest enables neither arrow, and flinging the bottom area does not leave
		// today.
		assertArrows(false, false);
		assertEquals("Today 0/0 week 0/0", day());
		// With no trees, every bar still gets the same height, and that height is above zero.
		assertEquals(healthyHeight(0), healthyHeight(6));
		assertTrue(healthyHeight(6) > 0);
		fling(screen.findViewById(R.id.Statistics_Bottom), true);
		assertEquals("Today 0/0 week 0/0", day());
	}

	@Test
	public void deadTreesGiveTheirDayNoHeight() {
		// Two days ago has two healthy trees, and yesterday has one healthy and two dead.
		// Yesterday's bar is the shorter one, so dead trees add no height.
		Device.keepTree(2, true);
		Device.keepTree(2, true);
		Device.keepTree(1, true);
		Device.keepTree(1, false);
		Device.keepTree(1, false);
		openMyForest();
		assertTrue(healthyHeight(4) > healthyHeight(5));
	}
}
