package com.galnelix.mokacolor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import java.util.Timer;
import java.util.TimerTask;

public class FlyActivity extends Activity {
	private ImageButton imbt;
	private Timer timer;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fly);
		imbt=(ImageButton) findViewById(R.id.back3);
		imbt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				FlyActivity.this.finish();
				
			}
		});
		// Closes the screen 1200 ms after creation even without a tap; the task runs on the
		// Timer's own thread, which ends when the screen is destroyed.
		timer=new Timer();
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				FlyActivity.this.finish();
				
			}
		}, 1200);
		
	}
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}
}
