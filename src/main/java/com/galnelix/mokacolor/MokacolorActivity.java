/*
 * Lets the user mix an ARGB colour with four seek bars running 0 to 255, and shows the result as
 * colour swatches, decimal numbers and two-digit hex labels. The red, green, blue and alpha fields
 * hold the current colour. Each bar's change listener copies its progress into its field and
 * repaints the previews from all four fields. The step, preset and random buttons only call
 * setProgress, so every change runs through the same listener path. init() seeds the bars and
 * previews before seekbar() attaches the listeners, and Click() wires the buttons last.
 */
package com.galnelix.mokacolor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the colour mixer; its state is the four int fields and the seek bars they mirror.
 */
public class MokacolorActivity extends Activity {

	/**
	 * Each bar's progress is the only input for one channel; the rest of the screen reacts to
	 * setProgress on these.
	 */
	private SeekBar seekA, seekR, seekG, seekB;
	/**
	 * Current channel values. After the initializer they are only written from a bar whose max is
	 * 255, so they stay in 0..255. These starting numbers are painted by hand in init() because no
	 * listener is attached yet.
	 */
	int red = 95, green = 150, blue = 215, alpha = 215;
	// "m" buttons step a channel down, "n" buttons step it up while held
	private LongClickButton btAm, btAn, btRm, btRn, btGm, btGn, btBm, btBn;
	// single channel previews
	private Button showR, showG, showB;
	/**
	 * show, textViewSild01 and textViewSild02 display the mixed colour, while text1, text2, texta,
	 * textb and the hex labels are switched between black and white for contrast.
	 */
	private TextView show, textViewSild01, textViewSild02, text1, text2, texta,
			textb, txtshowAa;
	/**
	 * Second area filled with the mixed colour, repainted together with show on every change.
	 */
	private RelativeLayout Reshow;
	// decimal and hex channel values
	private TextView textshowRnum, textshowGnum, textshowBnum, textshowAnum,
			txtshowR, txtshowB, txtshowG, txtshowRa, txtshowGa, txtshowBa;

	// Preset color buttons
	private Button presetButton1, presetButton2, presetButton3, presetButton4,
			presetButton5, presetButton6, presetButton7, presetButton8,
			presetButton9, presetButton10, presetButton11, presetButton12;

	// about page and random color
	private Button btabout, bteasy;

	/**
	 * The layout is inflated before init() runs, since findViewById can only find views once the
	 * content view is set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mokacolors);

		init();
	}

	/**
	 * Looks up every view, then seeds the bars and previews; each id must name a widget of the
	 * cast type.
	 */
	private void init() {
		show = (TextView) findViewById(R.id.show);
		showR = (Button) findViewById(R.id.showR);
		showG = (Button) findViewById(R.id.showG);
		showB = (Button) findViewById(R.id.showB);
		textViewSild01 = (TextView) findViewById(R.id.textViewSild01);
		textViewSild02 = (TextView) findViewById(R.id.textViewSild02);
		Reshow = (RelativeLayout) findViewById(R.id.ReShow);
		txtshowR = (TextView) findViewById(R.id.txtshowR);
		txtshowG = (TextView) findViewById(R.id.txtshowG);
		txtshowB = (TextView) findViewById(R.id.txtshowB);
		txtshowAa = (TextView) findViewById(R.id.txtshowAa);
		txtshowRa = (TextView) findViewById(R.id.txtshowRa);
		txtshowGa = (TextView) findViewById(R.id.txtshowGa);
		txtshowBa = (TextView) findViewById(R.id.txtshowBa);
		text1 = (TextView) findViewById(R.id.text1);
		text2 = (TextView) findViewById(R.id.text2);
		texta = (TextView) findViewById(R.id.texta);
		textb = (TextView) findViewById(R.id.textb);
		textshowRnum = (TextView) findViewById(R.id.textshowRnum);
		textshowGnum = (TextView) findViewById(R.id.textshowGnum);
		textshowBnum = (TextView) findViewById(R.id.textshowBnum);
		textshowAnum = (TextView) findViewById(R.id.textshowAnum);
		btRm = (LongClickButton) findViewById(R.id.btRm);
		btRn = (LongClickButton) findViewById(R.id.btRn);
		btGm = (LongClickButton) findViewById(R.id.btGm);
		btGn = (LongClickButton) findViewById(R.id.btGn);
		btBm = (LongClickButton) findViewById(R.id.btBm);
		btBn = (LongClickButton) findViewById(R.id.btBn);
		btAm = (LongClickButton) findViewById(R.id.btAm);
		btAn = (LongClickButton) findViewById(R.id.btAn);

		seekR = (SeekBar) findViewById(R.id.seekR);
		seekG = (SeekBar) findViewById(R.id.seekG);
		seekB = (SeekBar) findViewById(R.id.seekB);
		seekA = (SeekBar) findViewById(R.id.seekA);
		presetButton1 = (Button) findViewById(R.id.btn_001);
		presetButton2 = (Button) findViewById(R.id.btn_002);
		presetButton3 = (Button) findViewById(R.id.btn_003);
		presetButton4 = (Button) findViewById(R.id.btn_004);
		presetButton5 = (Button) findViewById(R.id.btn_005);
		presetButton6 = (Button) findViewById(R.id.btn_006);
		presetButton7 = (Button) findViewById(R.id.btn_007);
		presetButton8 = (Button) findViewById(R.id.btn_008);
		presetButton9 = (Button) findViewById(R.id.btn_009);
		presetButton10 = (Button) findViewById(R.id.btn_010);
		presetButton11 = (Button) findViewById(R.id.btn_011);
		presetButton12 = (Button) findViewById(R.id.btn_012);
		btabout = (Button) findViewById(R.id.btn_about);
		bteasy = (Button) findViewById(R.id.btn_easy);

		// The max has to be raised before the setProgress calls below. With the default max of
		// 100, the starting values 150, 215 and 215 would be clamped to 100 and the bars would no
		// longer match the fields.
		seekR.setMax(255);
		seekG.setMax(255);
		seekB.setMax(255);
		seekA.setMax(255);

		// Painted by hand because the listeners are attached only in seekbar(), so the setProgress
		// calls below reach no listener; the hex labels and contrast colours are not written here.
		show.setBackgroundColor(Color.argb(alpha, red, green, blue));
		Reshow.setBackgroundColor(Color.argb(alpha, red, green, blue));

		seekR.setProgress(red);
		seekG.setProgress(green);
		seekB.setProgress(blue);
		seekA.setProgress(alpha);

		// R Show
		showR.setBackgroundColor(Color.argb(255, red, 0, 0));
		// G Show
		showG.setBackgroundColor(Color.argb(255, 0, green, 0));
		// B Show
		showB.setBackgroundColor(Color.argb(255, 0, 0, blue));
		// R number
		textshowRnum.setText("" + red);
		// G number
		textshowGnum.setText("" + green);
		// B number
		textshowBnum.setText("" + blue);
		// A number
		textshowAnum.setText("" + alpha);
		// Listeners go on only after the bars hold their starting values, so those values never
		// pass through onProgressChanged.
		seekbar();

		// Buttons are wired last; their handlers rely on the bar listeners already being in place.
		Click();
	}

	/**
	 * Connects the step buttons and the click buttons; none of them writes a field, they only move
	 * a seek bar.
	 */
	private void Click() {
		// Each step handler asks for one above or below the field's current value. setProgress
		// clamps to 0..255, so stepping past either end leaves the bar unchanged and no listener
		// runs. The 80 is passed through to LongClickButton as given.
		btRm.setOnLongClickListenerSS(
				new LongClickButton.LongClickListenerSS() {

					@Override
					public void onLongTouch() {
						// Reads red rather than the bar, but the two stay equal because the red
						// listener writes the field on every change.
						seekR.setProgress(red - 1);
					}
				}, 80);

		btRn.setOnLongClickListenerSS(
				new LongClickButton.LongClickListenerSS() {

					@Override
					public void onLongTouch() {
						seekR.setProgress(red + 1);
					}
				}, 80);

		btGm.setOnLongClickListenerSS(
				new LongClickButton.LongClickListenerSS() {

					@Override
					public void onLongTouch() {
						seekG.setProgress(green - 1);
					}
				}, 80);

		btGn.setOnLongClickListenerSS(
				new LongClickButton.LongClickListenerSS() {

					@Override
					public void onLongTouch() {
						seekG.setProgress(green + 1);
					}
				}, 80);

		btBm.setOnLongClickListenerSS(
				new LongClickButton.LongClickListenerSS() {

					@Override
					public void onLongTouch() {
						seekB.setProgress(blue - 1);
					}
				}, 80);

		btBn.setOnLongClickListenerSS(
				new LongClickButton.LongClickListenerSS() {

					@Override
					public void onLongTouch() {
						seekB.setProgress(blue + 1);
					}
				}, 80);

		btAm.setOnLongClickListenerSS(
				new LongClickButton.LongClickListenerSS() {

					@Override
					public void onLongTouch() {
						seekA.setProgress(alpha - 1);
					}
				}, 80);

		btAn.setOnLongClickListenerSS(
				new LongClickButton.LongClickListenerSS() {

					@Override
					public void onLongTouch() {
						seekA.setProgress(alpha + 1);
					}
				}, 80);

		// One listener serves all fourteen buttons; v.equals compares view identity, so only the
		// block for the clicked button runs.
		View.OnClickListener click = new View.OnClickListener() {

			public void onClick(View v) {
				// Preset Color 1
				if (v.equals(presetButton1)) {
					// Presets set R, G, B, then A, and each setProgress that changes a value runs
					// that channel's listener on its own. The contrast check therefore also sees
					// the in-between mixes. From the start colour (95,150,215,215), the last call
					// moves A to 255; its listener sees red 255, which is not below 120, so the
					// labels go black.
					seekR.setProgress(255);
					seekG.setProgress(0);
					seekB.setProgress(0);
					seekA.setProgress(255);
				}
				// Preset Color 2
				if (v.equals(presetButton2)) {
					seekR.setProgress(255);
					seekG.setProgress(136);
					seekB.setProgress(0);
					seekA.setProgress(255);
				}
				// Preset Color 3
				if (v.equals(presetButton3)) {
					seekR.setProgress(0);
					seekG.setProgress(0);
					seekB.setProgress(255);
					seekA.setProgress(255);
				}
				// Preset Color 4
				if (v.equals(presetButton4)) {
					seekR.setProgress(0);
					seekG.setProgress(255);
					seekB.setProgress(0);
					seekA.setProgress(255);
				}
				// Preset Color 5
				if (v.equals(presetButton5)) {
					seekR.setProgress(255);
					seekG.setProgress(255);
					seekB.setProgress(0);
					seekA.setProgress(255);
				}
				// Preset Color 6
				if (v.equals(presetButton6)) {
					seekR.setProgress(255);
					seekG.setProgress(0);
					seekB.setProgress(255);
					seekA.setProgress(255);
				}
				// Preset Color 7
				if (v.equals(presetButton7)) {
					seekR.setProgress(128);
					seekG.setProgress(128);
					seekB.setProgress(128);
					// If A is already 255, this call changes nothing, and the label colours are
					// whatever the last channel that did move decided.
					seekA.setProgress(255);
				}
				// Preset Color 8
				if (v.equals(presetButton8)) {
					seekR.setProgress(0);
					seekG.setProgress(119);
					seekB.setProgress(0);
					seekA.setProgress(255);
				}
				// Preset Color 9
				if (v.equals(presetButton9)) {
					seekR.setProgress(102);
					seekG.setProgress(153);
					seekB.setProgress(255);
					seekA.setProgress(255);
				}
				// Preset Color 10
				if (v.equals(presetButton10)) {
					seekR.setProgress(0);
					seekG.setProgress(200);
					seekB.setProgress(150);
					seekA.setProgress(255);
				}
				// Preset Color 11
				if (v.equals(presetButton11)) {
					seekR.setProgress(180);
					seekG.setProgress(150);
					seekB.setProgress(200);
					seekA.setProgress(255);
				}
				// Preset Color 12
				if (v.equals(presetButton12)) {
					seekR.setProgress(200);
					seekG.setProgress(50);
					seekB.setProgress(50);
					seekA.setProgress(255);
					
				}

				// Opens AboutActivity on top; this screen stays underneath on the back stack.
				if (v.equals(btabout)) {

					Intent intent = new Intent(MokacolorActivity.this,
							AboutActivity.class);
					startActivity(intent);
				}

				if (v.equals(bteasy)) {
					// Math.random() is below 1, so after the cast truncates, each value lands in
					// 0..254 and 255 itself never comes out. Alpha is set first, so when blue
					// changes, the blue listener makes the final contrast decision.
					int num1 = (int) (Math.random() * 255);
					int num2 = (int) (Math.random() * 255);
					int num3 = (int) (Math.random() * 255);
					int num4 = (int) (Math.random() * 255);
					seekA.setProgress(num1);
					seekR.setProgress(num2);
					seekG.setProgress(num3);
					seekB.setProgress(num4);

				}

			}
		};

		presetButton1.setOnClickListener(click);
		presetButton2.setOnClickListener(click);
		presetButton3.setOnClickListener(click);
		presetButton4.setOnClickListener(click);
		presetButton5.setOnClickListener(click);
		presetButton6.setOnClickListener(click);
		presetButton7.setOnClickListener(click);
		presetButton8.setOnClickListener(click);
		presetButton9.setOnClickListener(click);
		presetButton10.setOnClickListener(click);
		presetButton11.setOnClickListener(click);
		presetButton12.setOnClickListener(click);
		btabout.setOnClickListener(click);
		bteasy.setOnClickListener(click);
	}

	/**
	 * Attaches one change listener per bar. Each stores its field, shows the decimal and repaints
	 * every mixed-colour view. It then writes its hex label pair and may switch the label
	 * contrast.
	 */
	private void seekbar() {
		seekR.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Reads the bar itself rather than the progress argument, which holds the same
				// value here. fromUser is ignored, so drags, step buttons, presets and random
				// picks all take this path.
				red = seekR.getProgress();
				String r = Integer.toString(red);
				textshowRnum.setText(r);
				// The single-channel preview is always fully opaque and ignores alpha, while the
				// views below use all four fields.
				showR.setBackgroundColor(Color.argb(255, red, 0, 0));
				show.setBackgroundColor(Color.argb(alpha, red, green, blue));
				textViewSild01.setTextColor(Color.argb(alpha, red, green, blue));
				textViewSild02.setTextColor(Color.argb(alpha, red, green, blue));
				Reshow.setBackgroundColor(Color.argb(alpha, red, green, blue));

				// Hex is padded to two digits: 0 gives "00", 10 gives "0a" and 200 gives "c8", in
				// lower case from Integer.toHexString.
				if (red == 0) {
					txtshowR.setText("00");
					txtshowRa.setText("00");
				} else {
					// Values 1 to 15 end here without touching label colours, so moving only this
					// channel within 0..15 keeps the previous contrast.
					if (red < 16) {
						String dest = Integer.toHexString(red);
						txtshowR.setText("0" + dest);
						txtshowRa.setText("0" + dest);
					} else {
						// Contrast rule, repeated in all four listeners: white only when the
						// colour is mostly opaque and dark. Alpha 255 with (100, 50, 50) gives
						// white, while (100, 50, 150) fails the blue test and gives black. It
						// reads all four fields, so any channel can flip it.
						if (alpha > 190 && red < 120 && green < 100
								&& blue < 100) {
							String dest = Integer.toHexString(red);
							txtshowR.setText(dest);
							txtshowRa.setText(dest);
							whiteLabels();

						} else {
							String dest = Integer.toHexString(red);
							txtshowR.setText(dest);
							txtshowRa.setText(dest);

							blackLabels();
						}

					}
				}

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onStopTrackingTouch(SeekBar seekBar) {

			}

		});

		seekG.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				// Same steps as the red listener, applied to green, its preview and its hex label
				// pair.
				green = seekG.getProgress();
				String g = Integer.toString(green);
				textshowGnum.setText(g);
				showG.setBackgroundColor(Color.argb(255, 0, green, 0));
				show.setBackgroundColor(Color.argb(alpha, red, green, blue));
				textViewSild01.setTextColor(Color.argb(alpha, red, green, blue));
				textViewSild02.setTextColor(Color.argb(alpha, red, green, blue));
				Reshow.setBackgroundColor(Color.argb(alpha, red, green, blue));

				if (green == 0) {
					txtshowG.setText("00");
					txtshowGa.setText("00");
				} else {
					if (green < 16) {
						String dest = Integer.toHexString(green);
						txtshowG.setText("0" + dest);
						txtshowGa.setText("0" + dest);
					} else {
						if (alpha > 190 && red < 120 && green < 100
								&& blue < 100) {
							String dest = Integer.toHexString(green);
							txtshowG.setText(dest);
							txtshowGa.setText(dest);
							whiteLabels();
						} else {
							String dest = Integer.toHexString(green);
							txtshowG.setText(dest);
							txtshowGa.setText(dest);
							blackLabels();
						}

					}
				}

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});

		// Same steps again for blue; the contrast branch below is identical to the red and green
		// ones apart from the labels written.
		seekB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				blue = seekB.getProgress();
				String b = Integer.toString(blue);
				textshowBnum.setText(b);
				showB.setBackgroundColor(Color.argb(255, 0, 0, blue));
				show.setBackgroundColor(Color.argb(alpha, red, green, blue));
				textViewSild01.setTextColor(Color.argb(alpha, red, green, blue));
				textViewSild02.setTextColor(Color.argb(alpha, red, green, blue));
				Reshow.setBackgroundColor(Color.argb(alpha, red, green, blue));

				if (blue == 0) {
					txtshowB.setText("00");
					txtshowBa.setText("00");
				} else {
					if (blue < 16) {
						String dest = Integer.toHexString(blue);
						txtshowB.setText("0" + dest);
						txtshowBa.setText("0" + dest);
					} else {
						if (alpha > 190 && red < 120 && green < 100
								&& blue < 100) {
							String dest = Integer.toHexString(blue);
							txtshowB.setText(dest);
							txtshowBa.setText(dest);
							whiteLabels();
							// This keeps the blue hex label white after whiteLabels() in the dark
							// branch.
							txtshowBa.setTextColor(Color.WHITE);
						} else {
							String dest = Integer.toHexString(blue);
							txtshowB.setText(dest);
							txtshowBa.setText(dest);
							blackLabels();

						}
					}
				}

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});

		// The alpha listener has no single-channel preview; it updates the mixed views and the one
		// alpha hex label.
		seekA.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				alpha = seekA.getProgress();
				String a = Integer.toString(alpha);
				textshowAnum.setText(a);
				show.setBackgroundColor(Color.argb(alpha, red, green, blue));
				textViewSild01.setTextColor(Color.argb(alpha, red, green, blue));
				textViewSild02.setTextColor(Color.argb(alpha, red, green, blue));
				Reshow.setBackgroundColor(Color.argb(alpha, red, green, blue));

				// Only txtshowAa is written here; the red, green and blue hex labels keep their
				// text.
				if (alpha == 0) {
					txtshowAa.setText("00");

				} else {
					if (alpha < 16) {
						String dest = Integer.toHexString(alpha);
						txtshowAa.setText("0" + dest);

					} else {
						if (alpha > 190 && red < 120 && green < 100
								&& blue < 100) {
							String dest = Integer.toHexString(alpha);
							txtshowAa.setText(dest);
							whiteLabels();

						} else {
							String dest = Integer.toHexString(alpha);
							txtshowAa.setText(dest);
							blackLabels();
						}

					}
				}

			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
	}

	// white label text, used on dark colors
	protected void whiteLabels() {

		// This list must hold the same labels as the one in blackLabels(), or a label could keep
		// the wrong contrast color after switching.
		List<TextView> list = new ArrayList<TextView>();

		// Eleven labels. The list is rebuilt on every call, which happens whenever a changed
		// channel is 16 or more.
		list.add(text1);
		list.add(text2);
		list.add(texta);
		list.add(textb);
		list.add(txtshowR);
		list.add(txtshowG);
		list.add(txtshowB);
		list.add(txtshowRa);
		list.add(txtshowAa);
		list.add(txtshowGa);
		list.add(txtshowBa);

		// No colour test happens here; the callers decide by the contrast rule.
		for (int a = 0; a < list.size(); a++) {
			TextView text = list.get(a);
			text.setTextColor(Color.WHITE);
		}

	}

	// black label text, used on light colors
	protected void blackLabels() {

		// This is the same label set as whiteLabels(), painted opaque black for light or
		// translucent colors.
		List<TextView> list = new ArrayList<TextView>();

		list.add(text1);
		list.add(text2);
		list.add(texta);
		list.add(textb);
		list.add(txtshowR);
		list.add(txtshowG);
		list.add(txtshowB);
		list.add(txtshowRa);
		list.add(txtshowAa);
		list.add(txtshowGa);
		list.add(txtshowBa);

		// Opaque black regardless of alpha. It is used for every colour that fails the contrast
		// rule, including any with alpha 190 or below.
		for (int a = 0; a < list.size(); a++) {
			TextView text = list.get(a);
			text.setTextColor(Color.BLACK);
		}

	}

}
