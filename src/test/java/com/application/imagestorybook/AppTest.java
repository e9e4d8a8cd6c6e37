/*
 * Runs the screens under Robolectric and follows each tap through the intent it starts, read from
 * the activity's shadow. The chain checked is splash, then Home, then the steps list of a tapped
 * character, then the step viewer, with About reached from Home.
 */
package com.application.imagestorybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ariebudisoft.howtodrawpokemonhoenn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void splashOpensHomeWhenItsWaitIsOver() throws Exception {
		Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
		// awaitStart polls for up to five seconds, so the splash's wait has to end within that
		// time.
		Intent next = StartApp.awaitStart(splash);
		assertEquals(Home_Activity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void homeShowsTheCharactersAndOpensTheTappedOnesSteps() {
		Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.home_gridview);
		// The catalogue is expected to hold 50 characters.
		assertEquals(50, grid.getAdapter().getCount());
		TextView name = (TextView) grid.getAdapter().getView(6, null, grid).findViewById(R.id.home_name);
		assertEquals("Silcoon", name.getText().toString());

		// Position 6 is the seventh character, so the folder key expected is CAT7. The name
		// checked above comes from the same position.
		grid.performItemClick(null, 6, 6);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(List_Activity.class.getName(), next.getComponent().getClassName());
		assertEquals("CAT7", next.getStringExtra("Folder"));
	}

	@Test
	public void aboutButtonOpensAboutWhichShowsItsWords() {
		Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
		home.findViewById(R.id.about).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(About_Activity.class.getName(), next.getComponent().getClassName());

		Activity about = Robolectric.buildActivity(About_Activity.class, next).setup().get();
		// The first child of the About content root is taken to be a TextView.
		TextView words = (TextView) ((android.view.ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(words.getText().length() > 0);
	}

	@Test
	public void stepsGridListsTheFolderAndOpensTheTappedStep() {
		Intent open = new Intent().putExtra("Folder", "CAT7");
		List_Activity list = Robolectric.buildActivity(List_Activity.class, open).setup().get();
		GridView grid = (GridView) list.findViewById(R.id.home_gridview);
		// The CAT7 folder is expected to yield three steps.
		assertEquals(3, grid.getAdapter().getCount());
		// A non-null drawable for the last cell shows that its asset path resolved.
		assertNotNull(((ImageView) grid.getAdapter().getView(2, null, grid)).getDrawable());

		grid.performItemClick(null, 1, 1);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(ViewPager_Activity.class.getName(), next.getComponent().getClassName());
		// The tapped position goes along as an int, and the folder key is passed on unchanged.
		assertEquals(1, next.getIntExtra("position", -1));
		assertEquals("CAT7", next.getStringExtra("Folder"));
	}
}
