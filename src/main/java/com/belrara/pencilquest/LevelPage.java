/*
 * Shows levels 1 to 50 as a scrolling list that the top and bottom panels are drawn over, and
 * turns touches into either a level start or a swipe. The up event of a swipe sets the motion
 * flags and a top speed; each draw calls move, which raises speed to the top speed, lowers it back
 * to 0, and holds offset between 0 and maxOffset. A tap starts a level only when the finger goes
 * down and up on the same unlocked button without becoming a swipe. It sets AnimatedView's
 * levelno, isPlayingMode and resetGameLevel, so the next frame builds that level.
 */
package com.belrara.pencilquest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Level page: levels 1 to 50, three to a row, in a list between the top and bottom panels. A swipe
 * sets the list moving: movingUp or movingDown gives the way, speedingUp while it speeds up and
 * slowingDown while it slows to a stop. The highest unlocked level is kept in SharedPreferences.
 */
public class LevelPage {

	static boolean movingUp, speedingUp, slowingDown, movingDown;

	static final int LEVELS = 50;
	private static final int COLUMNS = 3;
	private static final String PREFS = "levels", UNLOCKED = "unlocked";

	/** How far the list is moved up; 0 shows its first row. */
	float offset;
	/**
	 * downY is where the current touch went down, and swipe distance is measured from it; topSpeed
	 * is the speed at which speeding up turns to slowing down.
	 */
	private float speed, topSpeed, downY;
	private int pressed = -1;
	private Paint paint = new Paint();

	private static SharedPreferences prefs() {
		return AnimatedView.ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	static int unlockedLevel() {
		// 1 when nothing has been stored yet, so level 1 is open on a first run.
		return prefs().getInt(UNLOCKED, 1);
	}

	static void unlock(int level) {
		if (level > unlockedLevel())
			prefs().edit().putInt(UNLOCKED, level).apply();
	}

	private float listTop() {
		return LoadBitmap.levelpageup.getHeight();
	}

	private float listBottom() {
		return AnimatedView.screenH - LoadBitmap.levelpagedown.getHeight();
	}

	private float rowHeight() {
		return AnimatedView.screenH * 0.11F;
	}

	private float maxOffset() {
		int rows = (LEVELS + COLUMNS - 1) / COLUMNS;
		// 50 levels fill 17 rows; on an 800-high screen each row is 88 high, so the list is 17 *
		// 88 + 20 = 1516 tall less the visible height, and 0 when it fits.
		return Math.max(0, rows * rowHeight() + F.h_f(20) - (listBottom() - listTop()));
	}

	private Rect button(int i) {
		float cell = AnimatedView.screenW / COLUMNS;
		int left = (int) ((i % COLUMNS) * cell + (cell - LoadBitmap.levelpagebutton.getWidth()) / 2);
		// The first row starts 10 scaled pixels under the top panel, and every row moves up by
		// offset.
		int top = (int) (listTop() + F.h_f(10) + (i / COLUMNS) * rowHeight() - offset);
		return new Rect(left, top, left + LoadBitmap.levelpagebutton.getWidth(), top
				+ LoadBitmap.levelpagebutton.getHeight());
	}

	/** The level index under (x, y), -1 where there is none or a panel covers the list. */
	private int hit(float x, float y) {
		// Points on a panel hit nothing, even when a scrolled button lies under that panel.
		if (y < listTop() || y > listBottom())
			return -1;
		for (int i = 0; i < LEVELS; i++)
			if (button(i).contains((int) x, (int) y))
				return i;
		return -1;
	}

	private void move() {
		if (speedingUp) {
			// Speed grows 5 scaled pixels a frame and can pass topSpeed on its last step: with
			// topSpeed 12 it goes 5, 10, 15, then falls 1.5 a frame to 0.
			speed += F.h_f(5);
			if (speed >= topSpeed) {
				speedingUp = false;
				slowingDown = true;
			}
		} else if (slowingDown) {
			speed -= F.h_f(1.5F);
			if (speed <= 0) {
				speed = 0;
				slowingDown = movingUp = movingDown = false;
			}
		}
		if (movingUp)
			offset += speed;
		if (movingDown)
			offset -= speed;
		// Reaching either end stops all motion at once instead of letting the list slow down.
		if (offset < 0 || offset > maxOffset()) {
			offset = Math.max(0, Math.min(offset, maxOffset()));
			movingUp = movingDown = speedingUp = slowingDown = false;
		}
	}

	public void draw(Canvas canvas) {
		move();
		canvas.drawBitmap(LoadBitmap.levelpage, 0, 0, null);
		int unlocked = unlockedLevel();
		paint.setAntiAlias(true);
		paint.setTypeface(MainActivity.homeFont);
		paint.setTextSize(AnimatedView.screenH / 25.0F);
		paint.setColor(AnimatedView.ctx.getResources().getColor(R.color.strokeColor));
		for (int i = 0; i < LEVELS; i++) {
			Rect r = button(i);
			Bitmap b;
			// Locked levels also show a pressed image, though onTouch never opens them.
			if (i < unlocked)
				b = i == pressed ? LoadBitmap.levelpagebutton1 : LoadBitmap.levelpagebutton;
			else
				b = i == pressed ? LoadBitmap.levellock1 : LoadBitmap.levellock;
			canvas.drawBitmap(b, r.left, r.top, null);
			if (i < unlocked) {
				String no = String.valueOf(i + 1);
				// The baseline is moved by half of ascent plus descent so the number sits at the
				// button's vertical centre.
				canvas.drawText(no, r.exactCenterX() - paint.measureText(no) / 2,
						r.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
			}
		}
		// The panels are drawn last to cover rows that have scrolled under them.
		canvas.drawBitmap(LoadBitmap.levelpageup, 0, 0, null);
		canvas.drawBitmap(LoadBitmap.levelpagedown, 0, listBottom(), null);
	}

	public boolean onTouch(MotionEvent me) {
		float y = me.getY();
		// Measured for every event; on a down event it compares against the old downY, but the
		// down case does not use it.
		boolean swipe = Math.abs(y - downY) > F.h_f(20);
		switch (me.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = y;
			pressed = hit(me.getX(), y);
			break;
		case MotionEvent.ACTION_MOVE:
			// Once the finger moves more than 20 scaled pixels, the press is dropped so lifting
			// cannot open a level.
			if (swipe)
				pressed = -1;
			break;
		case MotionEvent.ACTION_UP:
			if (swipe) {
				movingUp = y < downY;
				movingDown = !movingUp;
				// A quarter of the swipe, capped at 40 scaled pixels: a 320-pixel swipe on an
				// 800-high screen gives 80, so 40.
				topSpeed = Math.min(Math.abs(y - downY) / 4, F.h_f(40));
				speed = 0;
				speedingUp = true;
				slowingDown = false;
			} else if (pressed >= 0 && pressed == hit(me.getX(), y)
					&& pressed < unlockedLevel()) {
				// The button index is 0-based and levelno is 1-based.
				AnimatedView.levelno = pressed + 1;
				AnimatedView.resetGameLevel = true;
				AnimatedView.isPlayingMode = true;
			}
			pressed = -1;
			break;
		}
		return true;
	}
}
