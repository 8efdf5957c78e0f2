/*
 * Runs the scrolling comment (danmu) strip of the growing screen against a local DanmuServer,
 * which is seeded with one message. With wifi on, the test checks that the seeded message scrolls,
 * that close and show hide and restore the strip, and that posting comments gives the success or
 * failure toasts, with only valid comments reaching the server. Once the server is stopped,
 * posting gives the network-failure toast. With wifi off, pausing and resuming the screen leaves
 * the strip hidden. Helpers drive the real and looper clocks together and read the view's private
 * row data through reflection.
 */
package com.zalvoria.farmer;

import static com.zalvoria.farmer.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.view.View;
import android.widget.EditText;

import com.zalvoria.farmer.danmu.DanmuView;
import com.zalvoria.farmer.grow.GrowingActivity;

import example.danmu.DanmuServer;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DanmuTest {

	private DanmuServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the server take any free port, which is then read back through port().
		server = new DanmuServer(0);
		server.start();
		// These proxy properties send plain-HTTP URL connections for any host, such as
		// danmu.example, to the local server. stopServer clears them so that later tests connect
		// directly.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// This sends "first" with the same method=in request the app uses, so the server's message
		// list starts with it. The final assertions expect that list to begin with it.
		try (InputStream in = new URL("http://danmu.example/polls/Msg/?method=in&data=first").openStream()) {
			in.read();
		}
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Lets the app's network threads run, and the main looper take their answers. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Each round sleeps 25 ms of real time for the network threads and advances the looper 10
		// ms for their answers. After 400 rounds, about ten seconds, the assertion fails if the
		// condition still does not hold.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle(10);
		}
		assertTrue(done.getAsBoolean());
	}

	private static String shownTexts(DanmuView view) {
		// mData holds rows of items, and each item carries its text in strText. The texts are
		// joined with a trailing space each, so the result is "" when no item is shown.
		List<List<?>> rows = ReflectionHelpers.getField(view, "mData");
		StringBuilder texts = new StringBuilder();
		for (List<?> row : rows)
			for (Object item : row)
				texts.append(ReflectionHelpers.<String>getField(item, "strText")).append(' ');
		return texts.toString();
	}

	private static void comment(GrowingActivity screen, String text) {
		// The commit button is tapped only after the comment box has been opened and the text
		// typed.
		screen.findViewById(R.id.Home_Show_Comments_Button).performClick();
		((EditText) screen.findViewById(R.id.Home_Comments_Edit)).setText(text);
		screen.findViewById(R.id.Home_Comments_Commit).performClick();
	}

	@Test
	public void danmuScrollsOnWifiAndCommentsReachTheServer() throws Exception {
		Device.network(true);
		// This makes the running tasks report the growing screen as the app in front.
		Device.inFront(new ComponentName("com.zalvoria.farmer", GrowingActivity.class.getName()));
		ActivityController<GrowingActivity> growing = Device.plant(Device.launchHome());
		GrowingActivity screen = growing.get();
		DanmuView danmu = screen.findViewById(R.id.sv_danmaku);
		View close = screen.findViewById(R.id.danmaku_close_btn), show = screen.findViewById(R.id.Home_Show_Danmu_Button);

		waitFor(() -> shownTexts(danmu).contains("first"));
		assertEquals(View.VISIBLE, danmu.getVisibility());
		assertEquals(View.VISIBLE, close.getVisibility());
		// The first item's left position is taken, and after 100 ms of looper time it must be
		// larger, which shows the item has moved.
		int left = ReflectionHelpers.getField(((List<List<?>>) ReflectionHelpers.getField(danmu, "mData")).get(0).get(0), "nLeftPos");
		idle(100);
		assertTrue(left < (int) ReflectionHelpers.getField(((List<List<?>>) ReflectionHelpers.getField(danmu, "mData")).get(0).get(0), "nLeftPos"));

		// Closing hides the strip, empties its rows and brings back the show button.
		close.performClick();
		assertEquals(View.INVISIBLE, danmu.getVisibility());
		assertEquals(View.VISIBLE, show.getVisibility());
		assertEquals("", shownTexts(danmu));
		show.performClick();
		waitFor(() -> danmu.getVisibility() == View.VISIBLE && shownTexts(danmu).contains("first"));

		// An empty comment is rejected at once with the failure toast, so a short idle is enough
		// here.
		comment(screen, "");
		idle(10);
		assertEquals("发布失败", ShadowToast.getTextOfLatestToast());
		comment(screen, "hello");
		waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(Arrays.asList("first", "hello"), server.messages());
		assertEquals(View.GONE, screen.findViewById(R.id.Home_Comments).getVisibility());
		assertEquals("", ((EditText) screen.findViewById(R.id.Home_Comments_Edit)).getText().toString());
		waitFor(() -> shownTexts(danmu).contains("hello"));

		// A comment of spaces only is rejected as well.
		comment(screen, "   ");
		waitFor(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
		// With the server down, the request fails with the network-check toast, and the server's
		// list keeps its two messages.
		server.stop();
		comment(screen, "anyone?");
		waitFor(() -> "发布失败,请检查网络".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(Arrays.asList("first", "hello"), server.messages());

		// Without wifi, resuming the screen keeps the strip and its close button hidden and leaves
		// the show button visible.
		Device.network(false);
		growing.pause().resume();
		assertEquals(View.INVISIBLE, danmu.getVisibility());
		assertEquals(View.INVISIBLE, close.getVisibility());
		assertEquals(View.VISIBLE, show.getVisibility());
	}
}
