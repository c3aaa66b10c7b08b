/*
 * One View draws and routes touches for every screen. It chooses the screen by the static flags
 * ishomepage, HomePage.selectmode and isPlayingMode, checked in that order, so a flag changed by
 * any screen's touch handler takes effect on the next frame. onDraw schedules itself again every
 * 33 ms, and that frame is also when a requested level starts: drawLevel consumes resetGameLevel,
 * and onTouchEvent holds back play touches until it has. When a level ends, the result overlay
 * takes its touches, unlocks the next level on its first frame, and offers replay, home and
 * sometimes next.
 */
package com.belrara.pencilquest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows one screen at a time, redrawn about 30 times a second, and hands its touches to the same
 * screen: Home, select mode, the level page, or a level being played with its result over it.
 */
public class AnimatedView extends View {

	/**
	 * blockW and blockH split the screen into an 8 by 8 grid; all four stay 0 until onSizeChanged
	 * runs.
	 */
	static float screenW, screenH, blockW, blockH;
	static Context ctx;
	/**
	 * These flags are shared with the other screens, which read and set them; resetGameLevel asks
	 * the next drawn frame to build level levelno afresh.
	 */
	static boolean ishomepage = true, isPlayingMode, resetGameLevel, isLevelFailed,
			islevelCompleted, backbuttonpress, isSound;
	/**
	 * levelno is 1-based as LevelPage sets it; score is set to 0 at each level start.
	 */
	static int levelno, score;

	private HomePage homePage = new HomePage();
	private SelectMode selectMode = new SelectMode();
	LevelPage levelPage = new LevelPage();
	DrawObjects drawObjects;
	/**
	 * Lets drawResult unlock the next level on the first frame of a result only; startLevel clears
	 * it for the next attempt.
	 */
	private boolean resultShown;
	/**
	 * The result button index the finger went down on, or -1 for none.
	 */
	private int resultPressed = -1;
	private Paint shade = new Paint();
	private Paint text = new Paint();

	public AnimatedView(Context context) {
		super(context);
		ctx = context;
		// A new Paint is black, so alpha 150 darkens the level under the result.
		shade.setAlpha(150);
		text.setAntiAlias(true);
		text.setColor(Color.WHITE);
	}

	/** Returns to Home from any screen. */
	static void showHome() {
		// HomePage's flags are cleared along with isPlayingMode, so the screen that follows Home
		// starts from a known state whichever screen Home was reached from.
		ishomepage = true;
		isPlayingMode = false;
		HomePage.selectmode = false;
		HomePage.aboutpage = false;
		HomePage.hometouch = true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		screenW = w;
		screenH = h;
		blockW = screenW / 8;
		blockH = screenH / 8;
		// Bitmaps are loaded once the sizes are set and before the first onDraw that draws them.
		new LoadBitmap().loadBitmap_playMode(ctx);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// ishomepage wins over every other flag, then selectmode; the level page is drawn when
		// none of the three is set.
		if (ishomepage)
			homePage.homepagedraw(canvas);
		else if (HomePage.selectmode)
			selectMode.draw(canvas);
		else if (isPlayingMode)
			drawLevel(canvas);
		else
			levelPage.draw(canvas);
		// Schedules the next frame about 33 ms from now, roughly 30 frames a second.
		postInvalidateDelayed(33);
	}

	private void startLevel() {
		// A fresh DrawObjects and reset shared counters keep nothing from the last attempt;
		// no_of_obj is set to 55 before levelMatrix(levelno), which can change it, since level 1
		// ends up with 60 objects.
		drawObjects = new DrawObjects();
		GameLevel.no_of_obj = 55;
		GameLevel.levelMatrix(levelno);
		DrawObjects.assign = true;
		DrawObjects.count = 0;
		DrawObjects.timeBar = 0;
		DrawObjects.endSoundDue = true;
		DrawObjects.animation = false;
		isLevelFailed = islevelCompleted = backbuttonpress = false;
		score = 0;
		resultShown = false;
		drawObjects.add_Objects();
	}

	private void drawLevel(Canvas canvas) {
		// Clearing the flag first means each request starts the level once; both replay and next
		// come through here.
		if (resetGameLevel) {
			resetGameLevel = false;
			startLevel();
		}
		// Drawn in order: background, then the objects, then the border over them.
		canvas.drawBitmap(LoadBitmap.levelpage, 0, 0, null);
		drawObjects.draw(canvas);
		canvas.drawBitmap(LoadBitmap.border, 0, 0, null);
		if (islevelCompleted || isLevelFailed)
			drawResult(canvas);
	}

	/** The result's buttons: replay, home and, after a completed level below 50, next. */
	private Bitmap[] resultButtons() {
		// Endless play and level 50 get no next button; for example, completing level 50 shows
		// only replay and home.
		if (islevelCompleted && !HomePage.endless_click && levelno < LevelPage.LEVELS)
			return new Bitmap[] { LoadBitmap.replay, LoadBitmap.home, LoadBitmap.next };
		return new Bitmap[] { LoadBitmap.replay, LoadBitmap.home };
	}

	private Rect resultButton(int i) {
		int side = LoadBitmap.home.getWidth();
		// Buttons step 31% of the width apart: on a 480-wide screen, left edges are 28, 177 and
		// 326; every hit box is a square with home's width as its side.
		int left = (int) (screenW * (0.06 + 0.31 * i));
		int top = (int) (screenH * 0.5);
		return new Rect(left, top, left + side, top + side);
	}

	private void drawCentred(Canvas canvas, String line, float y) {
		canvas.drawText(line, (screenW - text.measureText(line)) / 2, y, text);
	}

	private void drawResult(Canvas canvas) {
		if (!resultShown) {
			resultShown = true;
			// LevelPage.unlock only raises the stored level, so replaying an older level leaves a
			// higher unlock in place.
			if (islevelCompleted && !HomePage.endless_click)
				LevelPage.unlock(levelno + 1);
		}
		canvas.drawRect(0, 0, screenW, screenH, shade);
		text.setTypeface(MainActivity.homeFont);
		text.setTextSize(screenH / 20.0F);
		drawCentred(canvas, ctx.getString(islevelCompleted ? R.string.levelcomplete
				: R.string.timeup), screenH * 0.3F);
		text.setTextSize(screenH / 28.0F);
		drawCentred(canvas, ctx.getString(R.string.score, score), screenH * 0.4F);
		Bitmap[] buttons = resultButtons();
		for (int i = 0; i < buttons.length; i++) {
			Rect r = resultButton(i);
			canvas.drawBitmap(buttons[i], r.left, r.top, null);
		}
	}

	/** A button acts when the finger is lifted on the button it went down on. */
	private boolean resultTouch(MotionEvent me) {
		int hit = -1;
		// Uses the same button list as drawResult, so a hit on the next button's place counts only
		// when next is drawn.
		for (int i = 0, n = resultButtons().length; i < n; i++)
			if (resultButton(i).contains((int) me.getX(), (int) me.getY()))
				hit = i;
		if (me.getAction() == MotionEvent.ACTION_DOWN) {
			resultPressed = hit;
		} else if (me.getAction() == MotionEvent.ACTION_UP) {
			// The finger must go down and come up on the same button; down on replay and up on
			// home does nothing.
			if (hit >= 0 && hit == resultPressed) {
				if (hit == 1) {
					showHome();
				} else {
					// Next raises levelno before the restart, and replay keeps it; both rebuild
					// the level on the next frame.
					if (hit == 2)
						levelno++;
					resetGameLevel = true;
				}
			}
			// The press is forgotten after any lift, whether or not a button acted.
			resultPressed = -1;
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Same order as onDraw, so touches go to the screen being shown.
		if (ishomepage)
			return homePage.hometouch(me);
		if (HomePage.selectmode)
			return selectMode.onTouch(me);
		if (!isPlayingMode)
			return levelPage.onTouch(me);
		// A touch before the level's first frame is not handed on.
		if (resetGameLevel)
			return true;
		// While the result is shown it takes every touch, and the objects beneath get none.
		if (islevelCompleted || isLevelFailed)
			return resultTouch(me);
		return drawObjects.onTouchEvent(me);
	}
}
