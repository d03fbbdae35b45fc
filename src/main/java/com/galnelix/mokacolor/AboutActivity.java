/*
 * An about screen that adds three full-screen images to a ViewFlipper and starts it flipping
 * automatically, though the interval is so long that pages barely change on their own. Any touch
 * the views don't consume reaches onTouchEvent, which stops that flipping and passes the event to
 * a GestureDetector; its onFling callback then pages backward or forward. A back button closes the
 * screen, and a second button advances dotCount through seven dot images before launching
 * FlyActivity.
 */
package com.galnelix.mokacolor;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ViewFlipper;

public class AboutActivity extends Activity implements GestureDetector.OnGestureListener {
	/**
	 * Ranges from 0 to 7, where 7 means all seven dots are filled; only the final else branch of
	 * the dot button's listener resets it.
	 */
	int dotCount = 0;
	private ImageView dotView1, dotView2, dotView3, dotView4, dotView5, dotView6, dotView7;
	private ImageButton back, dotButton;
    private ViewFlipper viewf;
    private Activity activity;
    private GestureDetector gestureDetector;
    /**
     * The array order is the page order in the flipper, so showNext moves from version toward
     * version3.
     */
    private int[] imgs = new int[] { R.drawable.version, R.drawable.version2, R.drawable.version3 };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        activity=this;

        viewf = (ViewFlipper) findViewById(R.id.vf);
        // The activity is its own gesture listener, and only onFling acts on the events it
        // receives.
        gestureDetector = new GestureDetector(this, this);

        for (int i = 0; i < imgs.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(imgs[i]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            viewf.addView(iv, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT));
        }
        
		viewf.setAutoStart(true);
		// 9999999 ms is about 2.8 hours, so timed flipping almost never advances a page before a
		// touch stops it.
		viewf.setFlipInterval(9999999);
		if (viewf.isAutoStart() && !viewf.isFlipping()){ 
			viewf.startFlipping();
	    } 
        back=(ImageButton) findViewById(R.id.back2);
		back.setOnClickListener(new View.OnClickListener() {
		
			public void onClick(View v) {

				AboutActivity.this.finish();
			
			}
		});
		
		dotButton=(ImageButton) findViewById(R.id.imageButton1);
		dotView1=(ImageView) findViewById(R.id.image1);
		dotView2=(ImageView) findViewById(R.id.image2);
		dotView3=(ImageView) findViewById(R.id.image3);
		dotView4=(ImageView) findViewById(R.id.image4);
		dotView5=(ImageView) findViewById(R.id.image5);
		dotView6=(ImageView) findViewById(R.id.image6);
		dotView7=(ImageView) findViewById(R.id.image7);
		// each tap fills the next dot; after the seventh, the next tap opens FlyActivity and clears them
		dotButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				
				Resources rr=getResources();
				Drawable dot=rr.getDrawable(R.drawable.dian);
				Drawable dot1=rr.getDrawable(R.drawable.dian1);
				Drawable dot2=rr.getDrawable(R.drawable.dain2);
				Drawable dot3=rr.getDrawable(R.drawable.dian3);
				Drawable blank= rr.getDrawable(R.drawable.kong);
				
				// Each branch fills exactly one view and adds one to dotCount, so taps one to
				// seven fill dotView1 to dotView7 in turn, with a different dot drawable for some
				// positions.
				if(dotCount==0){
					dotView1.setImageDrawable(dot);
					dotCount++;
					}
				else if(dotCount==1){
					dotView2.setImageDrawable(dot1);
					dotCount++;
					}
				else if(dotCount==2){
					dotView3.setImageDrawable(dot1);
					dotCount++;
					}
				else if(dotCount==3){
					dotView4.setImageDrawable(dot3);
					dotCount++;
					}
				else if(dotCount==4){
					dotView5.setImageDrawable(dot3);
					dotCount++;
					}
				else if(dotCount==5){
					dotView6.setImageDrawable(dot2);
					dotCount++;
					}
				else if(dotCount==6){
					dotView7.setImageDrawable(dot);
					dotCount++;
					}
				else{
					// Reached only when dotCount is 7, after all seven dots have been filled.
					Intent inte=new Intent(AboutActivity.this,FlyActivity.class);
					startActivity(inte);
					dotView1.setImageDrawable(blank);
					dotView2.setImageDrawable(blank);
					dotView3.setImageDrawable(blank);
					dotView4.setImageDrawable(blank);
					dotView5.setImageDrawable(blank);
					dotView6.setImageDrawable(blank);
					dotView7.setImageDrawable(blank);
					dotCount=0;
				}
			}
		});
       
       
    } 
        /**
         * The first touch stops flipping and turns off auto-start, so paging afterwards happens
         * only by fling.
         */
        public boolean onTouchEvent(MotionEvent event) {
        	
        	viewf.stopFlipping();
        	viewf.setAutoStart(false);

        return gestureDetector.onTouchEvent(event); 
        }


        public boolean onDown(MotionEvent arg0) {
                return false;
        }


        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                        float velocityY) {

                boolean result = true;

                // The horizontal distance between the down and up events decides the direction;
                // for example, a down at x=100 and an up at x=300 gives 200, which is above 120,
                // so the previous page slides in from the right.
                if ((e2.getX() - e1.getX()) > 120) {
                        Animation rInAnim = AnimationUtils.loadAnimation(activity,
                                        R.anim.push_right_in);
                        Animation rOutAnim = AnimationUtils.loadAnimation(activity,
                                        R.anim.push_right_out);

                        viewf.setInAnimation(rInAnim);
                        viewf.setOutAnimation(rOutAnim);
                        viewf.showPrevious();

                } else if ((e2.getX() - e1.getX()) < -120) {

                        Animation lInAnim = AnimationUtils.loadAnimation(activity,
                                        R.anim.push_left_in);
                        Animation lOutAnim = AnimationUtils.loadAnimation(activity,
                                        R.anim.push_left_out);

                        viewf.setInAnimation(lInAnim);
                        viewf.setOutAnimation(lOutAnim);
                        viewf.showNext();

              } else {
                        // A mainly vertical fling, or one whose horizontal travel is 120 px or
                        // less either way, changes nothing and reports the event as unhandled.
                        result = false;
                }

                return result;

        }

 
        /**
         * This empty callback and the others that return false are required by OnGestureListener
         * but take no action.
         */
        public void onLongPress(MotionEvent arg0) {

        }


        public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
                        float arg3) {
                return false;
        }


        public void onShowPress(MotionEvent arg0) {

        }


        public boolean onSingleTapUp(MotionEvent arg0) {
                return false;
        }


    @Override

    public boolean onCreateOptionsMenu(Menu menu) {

     
        // Returning true after inflating the mokacolor menu makes the options menu visible.
        getMenuInflater().inflate(R.menu.mokacolor, menu);

        return true;

    }
    

}
