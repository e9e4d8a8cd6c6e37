/*
 * Before each test, opens the step viewer at step index 1 of CAT7. The tests check that prev and
 * next buttons wrap around, that saving writes a PNG into a folder named after the app, and that
 * sharing offers that file through a chooser. They also check how save and share behave when the
 * folder cannot be made, and that a pinch zooms the page so a sideways drag then moves the image,
 * not the pager.
 */
package com.application.imagestorybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ariebudisoft.howtodrawpokemonhoenn.R;
import com.example.util.ExtendedViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest {

	ViewPager_Activity viewer;
	ExtendedViewPager pager;

	@Before
	public void openStepTwoOfCat7() {
		Intent open = new Intent().putExtra("position", 1).putExtra("Folder", "CAT7");
		viewer = Robolectric.buildActivity(ViewPager_Activity.class, open).setup().get();
		// Runs pending main-thread work so that the pager has laid out its pages before they are
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		pager = (ExtendedViewPager) viewer.findViewById(R.id.view_pager);
	}

	@Test
	public void opensAtTheTappedStepAndPrevNextWrap() {
		assertEquals(1, pager.getCurrentItem());
		viewer.findViewById(R.id.prev_image).performClick();
		assertEquals(0, pager.getCurrentItem());
		// From the first page, prev goes to the last, index 2 of three, and next from there goes
		// back to 0.
		viewer.findViewById(R.id.prev_image).performClick();
		assertEquals(2, pager.getCurrentItem());
		viewer.findViewById(R.id.next_image).performClick();
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void saveWritesAPngIntoTheAppFolder() throws Exception {
		viewer.findViewById(R.id.setwall_down).performClick();
		File[] saved = new File(Environment.getExternalStorageDirectory(), viewer.getString(R.string.app_name)).listFiles();
		assertEquals(1, saved.length);
		// Only one file is expected, so the folder has to start empty in each test.
		assertTrue(saved[0].getName().matches("Story_Images_\\d+\\.png"));
		try (FileInputStream in = new FileInputStream(saved[0])) {
			// A PNG file begins with byte 0x89 followed by the letters PNG. These four bytes are
			// read big-endian into one int.
			assertEquals(0x89504e47, in.read() << 24 | in.read() << 16 | in.read() << 8 | in.read());
		}
		assertEquals("Image Save Sucessfull", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOffersTheSavedPng() {
		viewer.findViewById(R.id.share_image).performClick();
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(stream.getPath()).isFile());
	}

	@Test
	public void saveAndShareTellOfAFolderThatCannotBeMade() throws Exception {
		// A plain file with the folder's name keeps the folder from being made.
		new File(Environment.getExternalStorageDirectory(), viewer.getString(R.string.app_name)).createNewFile();
		viewer.findViewById(R.id.setwall_down).performClick();
		assertEquals("Image Save Failed", ShadowToast.getTextOfLatestToast());
		viewer.findViewById(R.id.share_image).performClick();
		// A failed save starts no share chooser.
		assertNull(shadowOf(viewer).getNextStartedActivity());
	}

	@Test
	public void pinchZoomsThePageWhichThenTakesASidewaysDrag() {
		// The shown page is the child whose left edge equals the pager's scroll offset.
		TouchImage_Activity page = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				page = (TouchImage_Activity) pager.getChildAt(i);
			}
		}
		float fitted = value(page, Matrix.MSCALE_X);
		int x = pager.getWidth() / 2, y = pager.getHeight() / 2;
		// Two fingers start 200 px apart. The first move starts the scale gesture at a 240 px
		// span, and the second scales by 360 / 240 = 1.5, which is within MAX_ZOOM.
		touch(MotionEvent.ACTION_DOWN, x, y - 100);
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y - 100, x, y + 100);
		touch(MotionEvent.ACTION_MOVE, x, y - 120, x, y + 120);
		touch(MotionEvent.ACTION_MOVE, x, y - 180, x, y + 180);
		// Index 1 shifted into the action marks the second finger as the one lifting.
		touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y - 180, x, y + 180);
		touch(MotionEvent.ACTION_UP, x, y - 180);
		assertEquals(fitted * 1.5f, value(page, Matrix.MSCALE_X), 0.01f);

		float left = value(page, Matrix.MTRANS_X);
		int scrollX = pager.getScrollX();
		// While the page is zoomed in, ExtendedViewPager asks it whether it can still move. The 60
		// px drag to the left therefore stays with the image, and the pager neither scrolls nor
		// changes page.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x - 30, y);
		touch(MotionEvent.ACTION_MOVE, x - 60, y);
		assertEquals(scrollX, pager.getScrollX());
		assertEquals(left - 60, value(page, Matrix.MTRANS_X), 0.01f);
		touch(MotionEvent.ACTION_UP, x - 60, y);
		assertEquals(1, pager.getCurrentItem());
	}

	/**
	 * Returns one of the nine values of the page's image matrix, picked by a Matrix index
	 * constant.
	 */
	static float value(TouchImage_Activity page, int index) {
		float[] values = new float[9];
		page.getImageMatrix().getValues(values);
		return values[index];
	}

	/** Sends the pager a touch event with one pointer per (x, y) pair. */
	void touch(int action, int... xy) {
		// Each (x, y) pair becomes one pointer, with ids 0, 1 and so on in order.
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now. Precision is 1, and meta state, button state,
		// device, edge flags, source and flags are all 0.
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}
}
