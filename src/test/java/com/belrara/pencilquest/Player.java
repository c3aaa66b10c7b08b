package com.belrara.pencilquest;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

/** Plays MainActivity under Robolectric as a player does: taps, swipes, Back and frames. */
class Player {

	final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	final AnimatedView view = (AnimatedView) ((ViewGroup) activity
			.findViewById(android.R.id.content)).getChildAt(0);

	Player() {
		shadowOf(Sound.soundPool).clearPlayed();
	}

	Canvas frame() {
		Canvas canvas = new Canvas();
		view.draw(canvas);
		return canvas;
	}

	/** The bitmaps one frame draws, as Robolectric describes them. */
	String screen() {
		return ShadowCanvas.visualize(frame());
	}

	List<String> texts() {
		ShadowCanvas canvas = shadowOf(frame());
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < canvas.getTextHistoryCount(); i++)
			texts.add(canvas.getDrawnTextEvent(i).text);
		return texts;
	}

	void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void swipe(float x, float fromY, float toY) {
		touch(MotionEvent.ACTION_DOWN, x, fromY);
		touch(MotionEvent.ACTION_MOVE, x, toY);
		touch(MotionEvent.ACTION_UP, x, toY);
	}

	/** A tap on the middle of Home's bar at row blockH (1.1, 2.3, 3.5, 4.7 or 5.9). */
	void tapBar(double row) {
		tap(AnimatedView.screenW / 2, (float) ((row + 0.5) * AnimatedView.blockH));
	}

	/** A tap in the middle of a rectangle. */
	void tap(RectF r) {
		tap(r.centerX(), r.centerY());
	}

	/** Play on Home, then mode 0 (easy), 1 (medium) or 2 (hard). */
	void selectMode(int mode) {
		tapBar(1.1);
		frame();
		tap(AnimatedView.screenW / 2, (float) ((3 + 1.5 * mode) * AnimatedView.blockH));
		frame();
	}

	/** A tap on level (1 to 50) of the level page while its list shows the first rows. */
	void tapLevel(int level) {
		float cell = AnimatedView.screenW / 3;
		tap(((level - 1) % 3 + 0.5F) * cell, LoadBitmap.levelpageup.getHeight() + F.h_f(10)
				+ ((level - 1) / 3) * AnimatedView.screenH * 0.11F
				+ LoadBitmap.levelpagebutton.getHeight() / 2F);
	}

	/** Starts level in mode and draws its first frame. */
	void startLevel(int mode, int level) {
		selectMode(mode);
		tapLevel(level);
		frame();
	}

	private Object pile(String field) {
		try {
			java.lang.reflect.Field f = DrawObjects.class.getDeclaredField(field);
			f.setAccessible(true);
			return f.get(view.drawObjects);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Where each object of the level lay in the last frame; an empty rect once it is removed. */
	RectF[] rects() {
		return (RectF[]) pile("rectF");
	}

	/** The bitmaps the level's objects are drawn from. */
	Bitmap[] objects() {
		return (Bitmap[]) pile("obj");
	}

	/** The object drawn last of those left: nothing lies on it. */
	RectF top() {
		RectF[] rects = rects();
		for (int i = rects.length - 1; i >= 0; i--)
			if (!rects[i].isEmpty())
				return rects[i];
		return null;
	}

	/** Removes every object, top first, a frame after each tap. */
	void clear() {
		while (DrawObjects.count < GameLevel.no_of_obj) {
			tap(top());
			frame();
		}
	}

	/** Whether object i is drawn and no object drawn after it overlaps it. */
	boolean free(int i) {
		RectF[] rects = rects();
		for (int j = i + 1; j < rects.length; j++)
			if (RectF.intersects(rects[i], rects[j]))
				return false;
		return !rects[i].isEmpty();
	}

	/** A point on an object that a later one overlaps, outside every object drawn after it. */
	float[] covered() {
		RectF[] rects = rects();
		for (int i = 0; i < rects.length; i++) {
			if (rects[i].isEmpty() || free(i))
				continue;
			for (float fx = 0.1F; fx < 1; fx += 0.2F)
				for (float fy = 0.1F; fy < 1; fy += 0.2F) {
					// The game hits whole pixels, so the point is one.
					int x = (int) (rects[i].left + fx * rects[i].width());
					int y = (int) (rects[i].top + fy * rects[i].height());
					boolean above = !rects[i].contains(x, y);
					for (int j = i + 1; j < rects.length; j++)
						above |= rects[j].contains(x, y);
					if (!above)
						return new float[] { x, y };
				}
		}
		throw new AssertionError("no covered object");
	}

	/** Answers the dialog that asks whether to leave the level. */
	void answer(boolean yes) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(
				yes ? Dialog.BUTTON_POSITIVE : Dialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Back while playing, and yes: Home. */
	void leave() {
		activity.onBackPressed();
		answer(true);
	}

	boolean played(int raw) {
		return shadowOf(Sound.soundPool).wasResourcePlayed(raw);
	}
}
