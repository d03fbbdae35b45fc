/*
 * Repeats a caller's action while the button is held. A touch listener runs a self-reposting
 * Runnable on press and removes its pending run on release or cancel.
 */
package com.galnelix.mokacolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * A button that runs its listener once when pressed and again every interval ms while it is held.
 */
public class LongClickButton extends Button {

	public interface LongClickListenerSS {
		void onLongTouch();
	}

	public LongClickButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnLongClickListenerSS(final LongClickListenerSS listener, final long interval) {
		final Runnable repeat = new Runnable() {
			public void run() {
				listener.onLongTouch();
				// The Runnable reposts itself on the view's message queue. The chain goes on until
				// removeCallbacks drops the pending run, so the listener fires at about 0,
				// interval, 2×interval… ms after the press.
				postDelayed(this, interval);
			}
		};
		setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					// Runs the first step on the touch itself, not one interval later.
					repeat.run();
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					removeCallbacks(repeat);
					break;
				}
				// the button itself still handles the touch, so it shows its pressed state
				return false;
			}
		});
	}
}
