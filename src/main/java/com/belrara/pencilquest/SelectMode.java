/*
 * Draws three buttons centred across the screen and, on a tap, sets the mode flags and clears
 * HomePage.selectmode. While ishomepage and isPlayingMode are false, AnimatedView then draws the
 * level page on the next frame.
 */
package com.belrara.pencilquest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Select mode: Easy, Medium and Hard. A choice sets exactly one of easy, medium and hard and leads
 * to the level page.
 */
public class SelectMode {

	/**
	 * The mode chosen last; only one is true after a choice.
	 */
	static boolean easy, medium, hard;

	private static final int[] LABELS = { R.string.easy, R.string.medium, R.string.hard };
	private int pressed = -1;
	private Paint paint = new Paint();

	private Rect button(int i) {
		int left = (int) ((AnimatedView.screenW - LoadBitmap.btn.getWidth()) / 2);
		// Rows start at 2.5 blockH and step 1.5 blockH: with blockH 100 they are 250, 400 and 550.
		int top = (int) (AnimatedView.blockH * (2.5 + 1.5 * i));
		return new Rect(left, top, left + LoadBitmap.btn.getWidth(), top
				+ LoadBitmap.btn.getHeight());
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(LoadBitmap.levelpage, 0, 0, null);
		paint.setAntiAlias(true);
		paint.setTypeface(MainActivity.homeFont);
		paint.setTextSize(AnimatedView.screenH / 28.0F);
		paint.setColor(AnimatedView.ctx.getResources().getColor(R.color.strokeColor));
		for (int i = 0; i < LABELS.length; i++) {
			Rect r = button(i);
			canvas.drawBitmap(i == pressed ? LoadBitmap.btn1 : LoadBitmap.btn, r.left, r.top, null);
			String label = AnimatedView.ctx.getString(LABELS[i]);
			canvas.drawText(label, r.exactCenterX() - paint.measureText(label) / 2,
					r.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
		}
	}

	public boolean onTouch(MotionEvent me) {
		int hit = -1;
		// The buttons do not overlap, so at most one index is found.
		for (int i = 0; i < LABELS.length; i++)
			if (button(i).contains((int) me.getX(), (int) me.getY()))
				hit = i;
		if (me.getAction() == MotionEvent.ACTION_DOWN) {
			pressed = hit;
		} else if (me.getAction() == MotionEvent.ACTION_UP) {
			// Acts only when the finger goes down and comes up on the same button.
			if (hit >= 0 && hit == pressed) {
				// All three flags are assigned each time, so an earlier choice is cleared.
				easy = hit == 0;
				medium = hit == 1;
				hard = hit == 2;
				HomePage.selectmode = false;
			}
			pressed = -1;
		}
		return true;
	}
}
