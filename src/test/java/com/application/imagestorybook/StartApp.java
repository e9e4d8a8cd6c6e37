package com.application.imagestorybook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: the splash, then the screen it opens once its
 * wait is over, each left as a screenshot under target/. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
		shot(splash);
		shot(Robolectric.buildActivity(Home_Activity.class, awaitStart(splash)).setup().get());
	}

	/** Waits up to 5 s for the activity to start another, and returns that intent. */
	static Intent awaitStart(Activity activity) throws InterruptedException {
		// 50 tries of 100 ms, about 5 s; peeking leaves the intent for getNextStartedActivity to
		// take.
		for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
			Thread.sleep(100);
		}
		// Null if nothing was started in time.
		return shadowOf(activity).getNextStartedActivity();
	}

	static void shot(Activity activity) throws Exception {
		// Runs pending main-thread work so the decor view has its size; a zero size would make
		// createBitmap throw.
		shadowOf(Looper.getMainLooper()).idle();
		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// Relative to the working directory; target/ must already exist, as it does under Maven.
		String file = "target/" + activity.getClass().getSimpleName() + ".png";
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Reached " + activity.getClass().getSimpleName() + ", screenshot " + file);
	}
}
