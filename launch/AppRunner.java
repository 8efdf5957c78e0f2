// Used by ./run: starts the app's launcher activity under Robolectric as a launcher would, lets
// it settle, prints the texts on each screen it opens and writes their screenshots to
// target/run/. Not a test: surefire runs it only when named with -Dtest=AppRunner.

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes draw() paint real pixels into the bitmap. The qualifiers give a 360
 * by 640 dp screen at extra-high density, which is 720 by 1280 pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// This is null when the package has no launcher activity, and then the loop below never
		// runs.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		File dir = new File("target/run");
		dir.mkdirs();
		// Each pass opens the activity that the previous screen started. The loop ends when a
		// screen starts nothing, or after five screens, so screens that keep starting each other
		// cannot loop forever.
		for (int screen = 1; intent != null && screen <= 5; screen++) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup() takes the activity through create, start, resume and visible, so its views
			// are laid out before they are read.
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			// This advances the main looper's clock by three seconds and runs the delayed tasks
			// that fall due, so posted timers and animations settle before the capture.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			System.out.println("== screen " + screen + ": " + type.getName());
			printTexts(activity.getWindow().getDecorView());
			File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
			screenshot(activity.getWindow().getDecorView(), png);
			System.out.println("screenshot: " + png.getPath());
			// This takes the intent the screen started, if any, and a null here ends the loop.
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	/**
	 * The walk is depth-first and skips the whole subtree of any view that is not shown. A
	 * TextView is printed only when it has text and some part of it lies within the visible area.
	 */
	private static void printTexts(View view) {
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect()))
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}

	private static void screenshot(View root, File png) throws Exception {
		// The bitmap takes the root's laid-out size. createBitmap throws if either size is zero.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
