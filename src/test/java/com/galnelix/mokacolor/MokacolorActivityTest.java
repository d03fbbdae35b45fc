/*
 * Robolectric tests for MokacolorActivity's colour mixer. Four SeekBars drive a preview, two ARGB
 * backgrounds, per-channel swatches, decimal and hex labels, and the labels' text colour. Tests
 * move the bars by setProgress, by synthetic drags, or through the step, preset and random
 * buttons. assertColor then checks every view against one ARGB value.
 */
package com.galnelix.mokacolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MokacolorActivityTest {

	private MokacolorActivity activity;
	/**
	 * Indexes 0 to 3 are R, G, B and A, the order that the light and dark arrays and minusPlus
	 * below also follow.
	 */
	private SeekBar[] bars;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(MokacolorActivity.class).setup().get();
		bars = new SeekBar[] { bar(R.id.seekR), bar(R.id.seekG), bar(R.id.seekB), bar(R.id.seekA) };
	}

	private SeekBar bar(int id) {
		return (SeekBar) activity.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int textColor(int id) {
		return ((TextView) activity.findViewById(id)).getCurrentTextColor();
	}

	private int background(int id) {
		// Assumes the background is a ColorDrawable; any other drawable makes the cast throw.
		return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
	}

	private void touch(View view, int action, float x) {
		// The touch lands at the view's vertical centre, so it hits the bar's track.
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
				action, x, view.getHeight() / 2f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Drags the bar's thumb from where it stands to about the given value. */
	private int drag(SeekBar bar, int value) {
		// Progress maps linearly onto the width between the paddings. With a width of 300 and 10
		// px padding on each side, the track is 280, and a value of 200 of 255 lands at x ≈ 10 +
		// 219.6 = 229.6.
		float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
		// The press starts on the thumb's current spot, so the move drags it from there.
		touch(bar, MotionEvent.ACTION_DOWN, bar.getPaddingLeft() + track * bar.getProgress() / bar.getMax());
		float x = bar.getPaddingLeft() + track * value / bar.getMax();
		touch(bar, MotionEvent.ACTION_MOVE, x);
		touch(bar, MotionEvent.ACTION_UP, x);
		// Pixel rounding can miss the target by a step, so within 2 passes. The bar's actual value
		// is returned for callers to assert against.
		assertEquals(value, bar.getProgress(), 2);
		return bar.getProgress();
	}

	private void assertColor(int a, int r, int g, int b) {
		int argb = Color.argb(a, r, g, b);
		// The message lists a, r, g and b, so a failure shows which colour was expected.
		assertEquals(a + "," + r + "," + g + "," + b, argb, background(R.id.show));
		assertEquals(argb, background(R.id.ReShow));
		assertEquals("" + r, text(R.id.textshowRnum));
		assertEquals("" + g, text(R.id.textshowGnum));
		assertEquals("" + b, text(R.id.textshowBnum));
		assertEquals("" + a, text(R.id.textshowAnum));
		// Each swatch is opaque and shows only its own channel.
		assertEquals(Color.argb(255, r, 0, 0), background(R.id.showR));
		assertEquals(Color.argb(255, 0, g, 0), background(R.id.showG));
		assertEquals(Color.argb(255, 0, 0, b), background(R.id.showB));
	}

	@Test
	public void startsWithTheStartColour() {
		assertEquals(95, bars[0].getProgress());
		assertEquals(150, bars[1].getProgress());
		assertEquals(215, bars[2].getProgress());
		assertEquals(215, bars[3].getProgress());
		assertEquals(255, bars[0].getMax());
		assertEquals(255, bars[3].getMax());
		assertColor(215, 95, 150, 215);
	}

	@Test
	public void draggingABarUpdatesEveryView() {
		int red = drag(bars[0], 200);
		assertColor(215, red, 150, 215);
		assertEquals(Color.argb(215, red, 150, 215), textColor(R.id.textViewSild01));
		assertEquals(Color.argb(215, red, 150, 215), textColor(R.id.textViewSild02));
		assertEquals(Integer.toHexString(red), text(R.id.txtshowR));
		assertEquals(Integer.toHexString(red), text(R.id.txtshowRa));
		// Red at 200 makes the colour light, so the labels stay black.
		assertEquals(Color.BLACK, textColor(R.id.text1));
		assertEquals(Color.BLACK, textColor(R.id.txtshowBa));
	}

	@Test
	public void hexLabelsHaveTwoLowercaseDigits() {
		int[][] labels = { { R.id.txtshowR, R.id.txtshowRa }, { R.id.txtshowG, R.id.txtshowGa },
				{ R.id.txtshowB, R.id.txtshowBa }, { R.id.txtshowAa } };
		for (int channel = 0; channel < 4; channel++) {
			// 10 checks zero padding ("0a") and 200 checks lowercase letters ("c8").
			int[] values = { 0, 10, 200 };
			String[] hex = { "00", "0a", "c8" };
			for (int i = 0; i < 3; i++) {
				bars[channel].setProgress(values[i]);
				for (int label : labels[channel]) {
					assertEquals(hex[i], text(label));
				}
			}
		}
	}

	private void assertLabels(int color) {
		for (int id : new int[] { R.id.text1, R.id.text2, R.id.texta, R.id.textb, R.id.txtshowR,
				R.id.txtshowG, R.id.txtshowB, R.id.txtshowRa, R.id.txtshowAa, R.id.txtshowGa, R.id.txtshowBa }) {
			assertEquals(color, textColor(id));
		}
	}

	@Test
	public void labelsTurnWhiteOnlyOnAnOpaqueDarkColour() {
		// R, G, B, A: the last values that count as light, then the first and second that count as dark
		int[] light = { 120, 100, 100, 190 }, dark = { 119, 99, 99, 191 }, darker = { 118, 98, 98, 192 };
		for (int edge = 0; edge < 4; edge++) {
			for (int channel = 0; channel < 4; channel++) {
				// All four channels sit one step past their light edge, which is the only case
				// where the labels turn white.
				bars[channel].setProgress(dark[channel]);
			}
			assertLabels(Color.WHITE);
			// Moving any single channel back by one to its light value turns the labels black.
			bars[edge].setProgress(light[edge]);
			assertLabels(Color.BLACK);
			// every other bar's listener sees the same light colour
			for (int channel = 0; channel < 4; channel++) {
				if (channel != edge) {
					// Darkening the other channels further cannot bring white back while the edge
					// channel stays light.
					bars[channel].setProgress(darker[channel]);
					assertLabels(Color.BLACK);
				}
			}
		}
		// a channel moved below 16 leaves the labels as they were, even where the colour turns light
		for (int channel = 0; channel < 4; channel++) {
			bars[channel].setProgress(dark[channel]);
		}
		bars[3].setProgress(15);
		assertLabels(Color.WHITE);
	}

	private void idle(int ms) {
		// Advances the main looper's clock and runs every task that falls due within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private void press(int id) {
		touch(activity.findViewById(id), MotionEvent.ACTION_DOWN, 1);
	}

	private void release(int id) {
		touch(activity.findViewById(id), MotionEvent.ACTION_UP, 1);
	}

	@Test
	public void holdingAStepButtonRepeatsEvery80msUntilReleased() {
		// frames then take no time of their own, so the clock moves only as the test says
		ShadowChoreographer.setPaused(true);
		press(R.id.btRn);
		// The press steps red once, right away: 95 becomes 96.
		assertEquals(96, bars[0].getProgress());
		idle(79);
		assertEquals(96, bars[0].getProgress());
		// Nothing happens at 79 ms, and the second step has run by 81 ms, which puts the repeat at
		// 80 ms.
		idle(2);
		assertEquals(97, bars[0].getProgress());
		// The third step is due at 160 ms: at 159 ms it has not run, and by 161 ms it has.
		idle(78);
		assertEquals(97, bars[0].getProgress());
		idle(2);
		assertEquals(98, bars[0].getProgress());
		// Releasing drops the pending repeat, so 400 ms later red is still 98.
		release(R.id.btRn);
		idle(400);
		assertEquals(98, bars[0].getProgress());
		assertColor(215, 98, 150, 215);
	}

	@Test
	public void eachStepButtonStepsItsOwnChannelAndStopsAt0And255() {
		int[][] minusPlus = { { R.id.btRm, R.id.btRn }, { R.id.btGm, R.id.btGn }, { R.id.btBm, R.id.btBn },
				{ R.id.btAm, R.id.btAn } };
		for (int channel = 0; channel < 4; channel++) {
			// a press, then a hold, from one step before each end
			for (int plus = 0; plus < 2; plus++) {
				int button = minusPlus[channel][plus], end = 255 * plus;
				for (int held : new int[] { 0, 200 }) {
					// Starts one step from the end: 1 for minus, 254 for plus. A plain press
					// reaches the end. A 200 ms hold adds repeats at 80 and 160 ms, which must not
					// pass 0 or 255.
					bars[channel].setProgress(plus == 0 ? 1 : 254);
					press(button);
					idle(held);
					release(button);
					assertEquals(end, bars[channel].getProgress());
				}
			}
		}
	}

	@Test
	public void eachPresetSetsItsOwnColour() {
		int[] buttons = { R.id.btn_001, R.id.btn_002, R.id.btn_003, R.id.btn_004, R.id.btn_005, R.id.btn_006,
				R.id.btn_007, R.id.btn_008, R.id.btn_009, R.id.btn_010, R.id.btn_011, R.id.btn_012 };
		// Expected RGB for each preset in button order. Every preset also sets alpha to 255.
		int[][] rgb = { { 255, 0, 0 }, { 255, 136, 0 }, { 0, 0, 255 }, { 0, 255, 0 }, { 255, 255, 0 },
				{ 255, 0, 255 }, { 128, 128, 128 }, { 0, 119, 0 }, { 102, 153, 255 }, { 0, 200, 150 },
				{ 180, 150, 200 }, { 200, 50, 50 } };
		for (int i = 0; i < 12; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertColor(255, rgb[i][0], rgb[i][1], rgb[i][2]);
		}
	}

	@Test
	public void randomSetsNewValuesBelow255OnEveryBar() {
		for (int i = 0; i < 5; i++) {
			String before = text(R.id.textshowAnum) + "," + text(R.id.textshowRnum) + "," + text(R.id.textshowGnum) + ","
					+ text(R.id.textshowBnum);
			activity.findViewById(R.id.btn_easy).performClick();
			int r = bars[0].getProgress(), g = bars[1].getProgress(), b = bars[2].getProgress(),
					a = bars[3].getProgress();
			// No bar may reach 255 after a random pick.
			assertTrue(Math.max(Math.max(r, g), Math.max(b, a)) <= 254);
			assertColor(a, r, g, b);
			// Each random pick must change at least one of the four values; an exact repeat fails
			// the test.
			assertFalse(before.equals(a + "," + r + "," + g + "," + b));
		}
	}

	@Test
	public void aboutOpensTheAboutScreenAndKeepsTheColour() {
		activity.findViewById(R.id.btn_about).performClick();
		assertEquals(AboutActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Opening About leaves the start colour unchanged.
		assertColor(215, 95, 150, 215);
	}
}
