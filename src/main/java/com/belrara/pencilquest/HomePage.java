/*
 * Draws the game's home menu on a Canvas and handles touches on it: five stacked buttons with
 * their labels, an about screen and a help dialog. homepagedraw uses static flags to choose
 * between the about screen and the menu. hometouch turns a press into a per-button pressed flag,
 * which swaps that button's bitmap, and on release acts on the button under the finger. Static
 * fields such as endless_click, aboutpage and hometouch are shared with other classes, so a
 * release here changes what the rest of the game does next.
 */
package com.belrara.pencilquest;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;

public class HomePage {

	/**
	 * Pressed flags. Each is set on ACTION_DOWN inside its button and cleared on ACTION_UP. While
	 * one is set, homepagedraw draws menubar1 instead of menubar for that button.
	 */
	private boolean isEndlessBtnPressed = false;
	private boolean isMoreBtnPressed = false;
	private boolean isAboutBtnPressed = false;
	private boolean isHelpBtnPressed = false;
	private boolean isPlayBtnPressed = false;

	/**
	 * While aboutpage is true, homepagedraw shows only the about screen. hometouch controls
	 * whether hometouch() reacts to touches at all.
	 */
	static boolean aboutpage = false;
	static boolean hometouch = true;
	static boolean helppage = false;

	/**
	 * Hit rectangles. They are null until the first hometouch call, which rebuilds them on every
	 * event from the current block sizes and bitmap sizes.
	 */
	static Rect play, endless, help, about, moreapp;

	/**
	 * Set true by the endless button and false by play. GameLevel.levelMatrix reads it to choose
	 * the fixed endless object count.
	 */
	static boolean endless_click = false;
	static boolean selectmode = false;

	/**
	 * Outline and fill paints for the menu labels. They are kept as fields and reconfigured at the
	 * start of every menudraw.
	 */
	private Paint pp = new Paint();
	private Paint wspp = new Paint();

	/**
	 * Draws nothing when helppage is set and aboutpage is not. Buttons sit at x = 1.3 blockW and y
	 * = 1.1, 2.3, 3.5, 4.7 and 5.9 blockH, 1.2 blocks apart, in the order play, endless, more
	 * apps, about, help. hometouch uses the same offsets for its hit rectangles, so both places
	 * must change together.
	 */
	public void homepagedraw(Canvas canv) { // home page draw

		if (aboutpage) {
			drawabout(canv);
		} else if (!helppage) {
			// The background goes first so the buttons and text paint over it.
			canv.drawBitmap(LoadBitmap.homebg, 0, 0, null);
			if (!isEndlessBtnPressed) {
				canv.drawBitmap(LoadBitmap.menubar,
						(int) (AnimatedView.blockW * 1.3),
						(int) (AnimatedView.blockH * 2.3), null);

			} else if (isEndlessBtnPressed) {
				canv.drawBitmap(LoadBitmap.menubar1,
						(int) (AnimatedView.blockW * 1.3),
						(int) (AnimatedView.blockH * 2.3), null);
			}

			if (!isPlayBtnPressed) {
				canv.drawBitmap(LoadBitmap.menubar,
						(int) (AnimatedView.blockW * 1.3),
						(int) (AnimatedView.blockH * 1.1), null);

			} else if (isPlayBtnPressed) {
				canv.drawBitmap(LoadBitmap.menubar1,
						(int) (AnimatedView.blockW * 1.3),
						(int) (AnimatedView.blockH * 1.1), null);
			}

			if (!isMoreBtnPressed) {
				canv.drawBitmap(LoadBitmap.menubar,
						(int) (AnimatedView.blockW * 1.3),
						(int) (AnimatedView.blockH * 3.5), null);

			} else if (isMoreBtnPressed) {
				canv.drawBitmap(LoadBitmap.menubar1,
						(int) (AnimatedView.blockW * 1.3),
						(int) (AnimatedView.blockH * 3.5), null);
			}

			if (!isAboutBtnPressed) {
				canv.drawBitmap(LoadBitmap.menubar,
						(int) (AnimatedView.blockW * 1.3),
						(int) (4.7 * AnimatedView.blockH), null);

			} else if (isAboutBtnPressed) {
				canv.drawBitmap(LoadBitmap.menubar1,
						(int) (AnimatedView.blockW * 1.3),
						(int) (4.7 * AnimatedView.blockH), null);
			}

			if (!isHelpBtnPressed) {
				canv.drawBitmap(LoadBitmap.menubar,
						(int) (AnimatedView.blockW * 1.3),
						(int) (5.9 * AnimatedView.blockH), null);

			} else if (isHelpBtnPressed) {
				canv.drawBitmap(LoadBitmap.menubar1,
						(int) (AnimatedView.blockW * 1.3),
						(int) (5.9 * AnimatedView.blockH), null);
			}

			// Labels are drawn after the button bitmaps so they stay on top.
			menudraw(canv);
		}

	}

	private void drawabout(Canvas canv) {
		// This local paint shadows the pp field and carries the white title text.
		Paint pp = new Paint();
		pp.setStyle(Paint.Style.FILL);
		pp.setTextSize(AnimatedView.screenH / 15.0F); // customized text size
		pp.setAntiAlias(true);

		Paint tp = new Paint();
		// A Paint's default colour is black, so alpha 200 lays a mostly opaque dark layer over the
		// level page bitmap.
		tp.setAlpha(200);
		pp.setColor(Color.WHITE);

		canv.drawBitmap(LoadBitmap.levelpage, 0, 0, null);
		canv.drawRect(0, 0, AnimatedView.screenW, AnimatedView.screenH, tp);

		canv.drawText(AnimatedView.ctx.getString(R.string.about),
				(int) ((AnimatedView.screenW * 0.5) - (pp.measureText(AnimatedView.ctx
						.getString(R.string.about)) * 0.5)),
				AnimatedView.screenH / 9.0F, pp);// about

		Paint tp1 = new Paint();
		tp1.setStyle(Paint.Style.FILL);
		tp1.setTextSize(AnimatedView.screenH / 35.0F);
		tp1.setAntiAlias(true);
		tp1.setColor(Color.WHITE);

		// lines of the about text are separated by '9'
		String linetext = AnimatedView.ctx.getString(R.string.abouttext);
		String[] line = linetext.split("9");
		float yE = (float) (AnimatedView.screenH / 9.0F + (AnimatedView.screenW * 0.1));

		// Each line is centred by subtracting half its measured width from the middle of the
		// screen.
		canv.drawText(
				line[0],
				(int) (AnimatedView.screenW * 0.5 - tp1.measureText(line[0]) * 0.5),
				(float) (yE * 1.2), tp1);

		for (int i = 1; i < line.length; i++) {
			// yE grows by one line height per line, but each line is drawn at 1.2 × yE, so the
			// gaps are scaled too. With screenH 1000 and screenW 600, yE starts near 171.1 and the
			// first line sits at 205.3. With a line height of 40 the next yE is 211.1, so that
			// line sits at 253.3, 48 pixels lower.
			yE += (-tp1.ascent() + tp1.descent());
			canv.drawText(
					line[i],
					(int) (AnimatedView.screenW * 0.5 - tp1
							.measureText(line[i]) * 0.5), (float) (yE * 1.2),
					tp1);
		}

	}

	/**
	 * Shows the help layout in a dialog with a transparent window background, instead of drawing
	 * on the canvas.
	 */
	private void drawhelp() {
		Dialog dialog = new Dialog(AnimatedView.ctx);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.dialog);
		dialog.show();
		if (dialog.onKeyDown(hashCode(), null)) {
			dialog.dismiss();
		}

	}

	/**
	 * Last touch position, overwritten on both ACTION_DOWN and ACTION_UP.
	 */
	private int touchX, touchY;

	/**
	 * Always returns true, even when hometouch is false and the event changes nothing.
	 */
	public boolean hometouch(MotionEvent me) {// home page touch
		// Each rectangle runs from the button's top-left offset across the menubar bitmap's size.
		// moreapp takes its width from menubar1.
		play = new Rect((int) (1.3 * AnimatedView.blockW),
				(int) (1.1 * AnimatedView.blockH), (int) (1.3 * AnimatedView.blockW)
						+ LoadBitmap.menubar.getWidth(),
				(int) (1.1 * AnimatedView.blockH) + LoadBitmap.menubar.getHeight());
		endless = new Rect((int) (1.3 * AnimatedView.blockW),
				(int) (2.3 * AnimatedView.blockH), (int) (1.3 * AnimatedView.blockW)
						+ LoadBitmap.menubar.getWidth(),
				(int) (2.3 * AnimatedView.blockH) + LoadBitmap.menubar.getHeight());
		moreapp = new Rect((int) (1.3 * AnimatedView.blockW),
				(int) (3.5 * AnimatedView.blockH), (int) (1.3 * AnimatedView.blockW)
						+ LoadBitmap.menubar1.getWidth(),
				(int) (3.5 * AnimatedView.blockH) + LoadBitmap.menubar.getHeight());
		about = new Rect((int) (1.3 * AnimatedView.blockW),
				(int) (4.7 * AnimatedView.blockH), (int) (1.3 * AnimatedView.blockW)
						+ LoadBitmap.menubar.getWidth(),
				(int) (4.7 * AnimatedView.blockH) + LoadBitmap.menubar.getHeight());
		help = new Rect((int) (1.3 * AnimatedView.blockW),
				(int) (5.9 * AnimatedView.blockH), (int) (1.3 * AnimatedView.blockW)
						+ LoadBitmap.menubar.getWidth(),
				(int) (5.9 * AnimatedView.blockH) + LoadBitmap.menubar.getHeight());

		// With hometouch false, as after opening the about screen, no flag changes and no action
		// runs.
		if (hometouch) {
			if (me.getAction() == MotionEvent.ACTION_DOWN) {
				touchX = (int) me.getX();
				touchY = (int) me.getY();
				Add_Draw.AddClick(touchY);
				Add_Draw.AddClick1(touchY);
				// Only the first matching button in this order is marked pressed.
				if (endless.contains(touchX, touchY)) {
					isEndlessBtnPressed = true;

				} else if (play.contains(touchX, touchY)) {
					isPlayBtnPressed = true;

				} else if (moreapp.contains(touchX, touchY)) {
					isMoreBtnPressed = true;

				} else if (about.contains(touchX, touchY)) {
					isAboutBtnPressed = true;

				} else if (help.contains(touchX, touchY)) {
					isHelpBtnPressed = true;

				}

			}

			if (me.getAction() == MotionEvent.ACTION_UP) {
				touchX = (int) me.getX();
				touchY = (int) me.getY();
				
				// Only the first set flag in this order is cleared, which releases the button when
				// a single one was pressed.
				if (isEndlessBtnPressed) {
					isEndlessBtnPressed = false;

				} else if (isPlayBtnPressed) {
					isPlayBtnPressed = false;

				} else if (isMoreBtnPressed) {
					isMoreBtnPressed = false;

				} else if (isAboutBtnPressed) {
					isAboutBtnPressed = false;

				} else if (isHelpBtnPressed) {
					isHelpBtnPressed = false;

				}

				// The action follows where the finger lifts, not where it went down. Pressing one
				// button and releasing over another runs the second one, and releasing outside
				// every rectangle only clears the pressed look.
				if (play.contains(touchX, touchY)) {
					// Play leaves the home page, asks for a level reset, turns on select mode, and
					// clears endless mode, the page flags and the four LevelPage motion flags.
					AnimatedView.ishomepage = false;
					AnimatedView.resetGameLevel = true;
					selectmode = true;
					HomePage.helppage = false;
					HomePage.aboutpage = false;
					HomePage.endless_click = false;
					LevelPage.movingUp = false;
					LevelPage.speedingUp = false;
					LevelPage.slowingDown = false;
					LevelPage.movingDown = false;
				} else if (moreapp.contains(touchX, touchY)) {
					// Opens DefaultData.defaultUrl through an ACTION_VIEW intent started from the
					// shared context.
					Intent in = new Intent(Intent.ACTION_VIEW,
							Uri.parse(DefaultData.defaultUrl));
					AnimatedView.ctx.startActivity(in);

				} else if (about.contains(touchX, touchY)) {
					// Opening the about screen also turns off touch handling here, so the menu
					// ignores touches until hometouch is set true again.
					HomePage.aboutpage = true;
					HomePage.hometouch = false;
				} else if (help.contains(touchX, touchY)) {
					// The dialog is shown at once and both flags are set back, so the menu stays
					// active underneath it.
					drawhelp();
					HomePage.helppage = false;
					HomePage.hometouch = true;
				} else if (endless.contains(touchX, touchY)) {
					// Unlike play, endless sets isPlayingMode directly and leaves selectmode as it
					// was.
					AnimatedView.ishomepage = false;
					AnimatedView.resetGameLevel = true;
					HomePage.endless_click = true;
					AnimatedView.isPlayingMode = true;
					LevelPage.movingUp = false;
					LevelPage.speedingUp = false;
					LevelPage.slowingDown = false;
					LevelPage.movingDown = false;
				}
			}
		}
		return true;
	}

	/**
	 * Each label is drawn twice at the same spot: first as a white 2-pixel outline with pp, then
	 * filled in strokeColor with wspp. Both layers are placed using pp's measurement, which
	 * matches wspp because the two share typeface and size.
	 */
	public void menudraw(Canvas canvas) {
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setTypeface(MainActivity.homeFont);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(2);
		pp.setColor(AnimatedView.ctx.getResources().getColor(R.color.white));

		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		wspp.setTypeface(MainActivity.homeFont);
		 wspp.setColor(AnimatedView.ctx.getResources().getColor(R.color.strokeColor));

		// Longer labels get a smaller font. Play uses screenH/40 above 4 characters and screenH/28
		// otherwise, so with screenH 1280 that is 32 or about 45.7 pixels.
		if ((AnimatedView.ctx.getString(R.string.play).length()) > 4) {

			pp.setTextSize(AnimatedView.screenH / 40.0F);
			wspp.setTextSize(AnimatedView.screenH / 40.0F);
		} else {
			pp.setTextSize(AnimatedView.screenH / 28.0F);
			wspp.setTextSize(AnimatedView.screenH / 28.0F);

		}
		// Baselines run from 0.21 to 0.81 of the screen height in steps of 0.15. x is the button's
		// left edge plus half the bitmap width minus half the text width.
		canvas.drawText(
				AnimatedView.ctx.getString(R.string.play),
				(float) ((AnimatedView.blockW * 1.3)
						+ ((LoadBitmap.menubar.getWidth() * 0.5) - (pp
								.measureText(AnimatedView.ctx
										.getString(R.string.play)) * 0.5))),
				(float) (AnimatedView.screenH * 0.21), pp);

		canvas.drawText(
				AnimatedView.ctx.getString(R.string.play),
				(float) ((AnimatedView.blockW * 1.3)
						+ ((LoadBitmap.menubar1.getWidth() * 0.5) - (pp
								.measureText(AnimatedView.ctx
										.getString(R.string.play)) * 0.5))),
				(float) (AnimatedView.screenH * 0.21), wspp);

		// End less
		if ((AnimatedView.ctx.getString(R.string.endless).length()) > 15) {

			// The endless label's limit is 15 characters, far looser than the other labels'.
			pp.setTextSize(AnimatedView.screenH / 40.0F);
			wspp.setTextSize(AnimatedView.screenH / 40.0F);
		} else {
			pp.setTextSize(AnimatedView.screenH / 28.0F);
			wspp.setTextSize(AnimatedView.screenH / 28.0F);

		}
		canvas.drawText(
				AnimatedView.ctx.getString(R.string.endless),
				(float) ((AnimatedView.blockW * 1.3)
						+ ((LoadBitmap.menubar.getWidth() * 0.5) - (pp
								.measureText(AnimatedView.ctx
										.getString(R.string.endless)) * 0.5))),
				(float) (AnimatedView.screenH * 0.36), pp);

		canvas.drawText(
				AnimatedView.ctx.getString(R.string.endless),
				(float) ((AnimatedView.blockW * 1.3)
						+ ((LoadBitmap.menubar1.getWidth() * 0.5) - (pp
								.measureText(AnimatedView.ctx
										.getString(R.string.endless)) * 0.5))),
				(float) (AnimatedView.screenH * 0.36), wspp);

		// More apps and about use a 5-character limit and screenH/25 as their larger size.
		if ((AnimatedView.ctx.getString(R.string.moreapps).length()) > 5) {

			pp.setTextSize(AnimatedView.screenH / 40.0F);
			wspp.setTextSize(AnimatedView.screenH / 40.0F);
		} else {
			pp.setTextSize(AnimatedView.screenH / 25.0F);
			wspp.setTextSize(AnimatedView.screenH / 25.0F);

		}
		canvas.drawText(
				AnimatedView.ctx.getString(R.string.moreapps),
				(float) ((AnimatedView.blockW * 1.3)
						+ ((LoadBitmap.menubar.getWidth() * 0.5) - (pp
								.measureText(AnimatedView.ctx
										.getString(R.string.moreapps)) * 0.5))),
				(float) (AnimatedView.screenH * 0.51), pp);

		canvas.drawText(
				AnimatedView.ctx.getString(R.string.moreapps),
				(float) ((AnimatedView.blockW * 1.3)
						+ ((LoadBitmap.menubar1.getWidth() * 0.5) - (pp
								.measureText(AnimatedView.ctx
										.getString(R.string.moreapps)) * 0.5))),
				(float) (AnimatedView.screenH * 0.51), wspp);

		if ((AnimatedView.ctx.getString(R.string.about).length()) > 5) {

			pp.setTextSize(AnimatedView.screenH / 40.0F);
			wspp.setTextSize(AnimatedView.screenH / 40.0F);
		} else {
			pp.setTextSize(AnimatedView.screenH / 25.0F);
			wspp.setTextSize(AnimatedView.screenH / 25.0F);

		}
		canvas.drawText(
				AnimatedView.ctx.getString(R.string.about),
				(float) ((AnimatedView.blockW * 1.3)
						+ ((LoadBitmap.menubar.getWidth() * 0.5) - (pp
								.measureText(AnimatedView.ctx
										.getString(R.string.about)) * 0.5))),
				(float) (AnimatedView.screenH * 0.66), pp);

		canvas.drawText(
				AnimatedView.ctx.getString(R.string.about),
				(float) ((AnimatedView.blockW * 1.3)
						+ ((LoadBitmap.menubar1.getWidth() * 0.5) - (pp
								.measureText(AnimatedView.ctx
										.getString(R.string.about)) * 0.5))),
				(float) (AnimatedView.screenH * 0.66), wspp);

		// Help sets no size of its own and reuses whatever size the about branch just chose.
		canvas.drawText(
				AnimatedView.ctx.getString(R.string.Help),
				(float) ((AnimatedView.blockW * 1.3)
						+ ((LoadBitmap.menubar.getWidth() * 0.5) - (pp
								.measureText(AnimatedView.ctx
										.getString(R.string.Help)) * 0.5))),
				(float) (AnimatedView.screenH * 0.81), pp);

		canvas.drawText(
				AnimatedView.ctx.getString(R.string.Help),
				(float) ((AnimatedView.blockW * 1.3)
						+ ((LoadBitmap.menubar1.getWidth() * 0.5) - (pp
								.measureText(AnimatedView.ctx
										.getString(R.string.Help)) * 0.5))),
				(float) (AnimatedView.screenH * 0.81), wspp);

		// The two Add_Draw layers are drawn last, above the labels.
		Add_Draw.drawadd(canvas);
		Add_Draw.drawadd1(canvas);

	}

}
