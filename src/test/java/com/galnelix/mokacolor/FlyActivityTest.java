/*
 * Tests for FlyActivity that depend on real threads and real time. One test notes which threads
 * appeared while the activity was set up and checks that they end once it is destroyed. The other
 * test polls the wall clock until the screen finishes itself.
 */
package com.galnelix.mokacolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FlyActivityTest {

	@Test
	public void showsItsImageAndBackClosesIt() throws InterruptedException {
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<FlyActivity> controller = Robolectric.buildActivity(FlyActivity.class).setup();
		FlyActivity activity = controller.get();
		// The set difference leaves only the threads started during setup, taken as the screen's
		// timers.
		Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
		timers.removeAll(before);
		ImageView image = (ImageView) activity.findViewById(R.id.imageView1);
		assertEquals(R.drawable.fly, shadowOf(image.getDrawable()).getCreatedFromResId());
		activity.findViewById(R.id.back3).performClick();
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
		// the closing timer's thread ends with the screen
		for (Thread timer : timers) {
			// Waits up to 1 s for each thread before checking whether it is still alive, and names
			// the thread in the failure message.
			timer.join(1000);
			assertFalse(timer.getName(), timer.isAlive());
		}
	}

	@Test
	public void closesItself1200msAfterItOpens() throws InterruptedException {
		long opened = System.nanoTime();
		FlyActivity activity = Robolectric.buildActivity(FlyActivity.class).setup().get();
		assertFalse(activity.isFinishing());
		// the timer runs on its own thread, in real time
		while (!activity.isFinishing() && System.nanoTime() - opened < 10_000_000_000L) {
			Thread.sleep(10);
		}
		assertTrue(activity.isFinishing());
		// Time is measured from before setup, so finishing any sooner than 1.2 s after opening
		// fails.
		assertTrue(System.nanoTime() - opened >= 1_200_000_000L);
	}
}
