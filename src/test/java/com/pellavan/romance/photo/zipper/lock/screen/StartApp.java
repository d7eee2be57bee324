package com.pellavan.romance.photo.zipper.lock.screen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric plays the host, starting the app as Android would (App, then the
 * launcher's activity), lets the feed load, writes target/start.png and prints the row labels.
 * Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

	@Test
	public void start() throws Exception {
		// The same intent a launcher tap sends, so the first screen starts as from the home
		// screen.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.pellavan.romance.photo.zipper.lock.screen",
						Activity_Settings_First.class.getName());
		Activity_Settings_First activity = Robolectric
				.buildActivity(Activity_Settings_First.class, launcher).setup().get();
		// At most 100 × 50 ms = 5 s for the grid to appear; on timeout it goes on and shoots
		// whatever is drawn.
		for (int i = 0; i < 100 && activity.findViewById(R.id.gridView1) == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Picasso decodes the icons on its own thread, then fades them in by the main clock.
		for (int i = 0; i < 20; i++) {
			// Sleeps for the decoding thread and moves the main clock for the fade: 20 × 100 ms =
			// 2 s of each.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}

		View root = activity.getWindow().getDecorView();
		// The size comes from the w360dp-h640dp qualifiers after setup's layout; a zero size would
		// make createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The path is relative to the working directory, and the target folder must already exist.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		printLabels(root);
		System.out.println("Screenshot: target/start.png");
	}

	private static void printLabels(View view) {
		// Only TextViews that are shown print; a hidden group is still walked, but isShown keeps
		// its texts out.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printLabels(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
