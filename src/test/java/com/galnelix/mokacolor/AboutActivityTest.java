/*
 * Robolectric tests for AboutActivity. Before each test, open() builds a fresh activity and finds
 * its ViewFlipper. The tests then drive it with synthetic touch gestures, clicks and menu
 * inflation. fling feeds the activity six timed events, startX reads where an animation's first
 * frame places its view, and imageOf reads which drawable resource an ImageView was created from.
 */
package com.galnelix.mokacolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	private AboutActivity activity;
	private ViewFlipper flipper;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		flipper = (ViewFlipper) activity.findViewById(R.id.vf);
	}

	private int imageOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** A swipe across the screen, from x to x + dx, as a person's finger makes it in 50 ms. */
	private void fling(float x, float dx) {
		long down = SystemClock.uptimeMillis();
		float y = 300;
		for (int i = 0; i <= 5; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// Events are 10 ms apart and x moves in equal fifths. For example, fling(300, -121)
			// sends x = 300, 275.8, 251.6, 227.4, 203.2 and 179.
			MotionEvent event = MotionEvent.obtain(down, down + i * 10, action, x + dx * i / 5, y, 0);
			activity.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	/** Where an animation starts its view, across a parent 100 px wide. */
	private float startX(Animation animation) {
		// Sizes of 100 for both the view and the parent make a slide by one full parent width read
		// as ±100.
		animation.initialize(100, 100, 100, 100);
		Transformation start = new Transformation();
		// The first call fixes the animation's start time, so this transformation is the first
		// frame's.
		animation.getTransformation(0, start);
		float[] values = new float[9];
		start.getMatrix().getValues(values);
		return values[Matrix.MTRANS_X];
	}

	@Test
	public void flipperShowsTheThreeVersionImages() {
		int[] versions = { R.drawable.version, R.drawable.version2, R.drawable.version3 };
		assertEquals(3, flipper.getChildCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(versions[i], imageOf((ImageView) flipper.getChildAt(i)));
		}
		assertTrue(flipper.isFlipping());
	}

	@Test
	public void flingsOfMoreThan120pxFlipTheImages() {
		// A 121 px swipe to the left shows the next child, and the new image slides in from +100,
		// the right.
		fling(300, -121);
		assertEquals(1, flipper.getDisplayedChild());
		assertEquals(100, startX(flipper.getInAnimation()), 0);
		// A swipe to the right goes back to child 0, with the image entering from -100, the left.
		fling(100, 121);
		assertEquals(0, flipper.getDisplayedChild());
		assertEquals(-100, startX(flipper.getInAnimation()), 0);
		// Swiping right again from child 0 wraps around to the last child, 2.
		fling(100, 121);
		assertEquals(2, flipper.getDisplayedChild());
		// At exactly 120 px neither direction counts, so child 2 stays shown after both swipes.
		fling(300, -120);
		fling(100, 120);
		assertEquals(2, flipper.getDisplayedChild());
	}

	@Test
	public void aTouchStopsTheAutoFlipping() {
		// A dx of 0 is a plain touch with no movement.
		fling(100, 0);
		assertFalse(flipper.isFlipping());
	}

	@Test
	public void backClosesAndTheMenuInflates() {
		// The PopupMenu only supplies an empty Menu for the activity to inflate into.
		Menu menu = new PopupMenu(activity, flipper).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(activity.getString(R.string.about), menu.getItem(0).getTitle());
		activity.findViewById(R.id.back2).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void eachTapFillsTheNextDotAndTheEighthOpensTheFlyScreen() {
		int[] dots = { R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6, R.id.image7 };
		// Each dot position has its own filled image. Dots beyond the number of taps so far must
		// still show kong.
		int[] filled = { R.drawable.dian, R.drawable.dian1, R.drawable.dian1, R.drawable.dian3, R.drawable.dian3,
				R.drawable.dain2, R.drawable.dian };
		for (int i = 0; i < 7; i++) {
			activity.findViewById(R.id.imageButton1).performClick();
			for (int dot = 0; dot < 7; dot++) {
				assertEquals(dot <= i ? filled[dot] : R.drawable.kong, imageOf((ImageView) activity.findViewById(dots[dot])));
			}
		}
		// Seven taps start nothing. The eighth launches FlyActivity and resets all seven dots to
		// kong.
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.findViewById(R.id.imageButton1).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(FlyActivity.class.getName(), started.getComponent().getClassName());
		for (int dot : dots) {
			assertEquals(R.drawable.kong, imageOf((ImageView) activity.findViewById(dot)));
		}
	}
}
