/*
 * Plays levels through Player and checks the time bar, removals, blocked taps, scoring, the result
 * overlay and its buttons, Endless, Back during play and the removal animation. Values such as
 * timeBar and count are read from DrawObjects' static fields after a frame has been drawn.
 */
package com.belrara.pencilquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	private final Player player = new Player();

	private void frames(int n) {
		for (int i = 0; i < n; i++)
			player.frame();
	}

	@Test
	public void topObjectGoesAndACoveredOneStays() {
		player.startLevel(0, 1);
		frames(9);
		// The bar falls 1 a frame: the start frame plus nine more give -10.
		assertEquals(-10, DrawObjects.timeBar);
		player.tap(player.top());
		player.frame();
		assertEquals(1, DrawObjects.count);
		assertTrue(player.played(R.raw.remove));
		// One removal and a frame bring the bar from -10 up to 0, not above it.
		assertEquals(0, DrawObjects.timeBar);

		float[] covered = player.covered();
		player.tap(covered[0], covered[1]);
		player.frame();
		assertEquals(1, DrawObjects.count);
		assertTrue(player.played(R.raw.blocked));
		// A blocked tap refills nothing, so only the frame moves the bar from 0 to -1.
		assertEquals(-1, DrawObjects.timeBar);
	}

	@Test
	public void emptyBarFailsTheLevelAndReplayStartsItAgain() {
		player.startLevel(0, 1);
		player.tap(player.top());
		// Enough frames to empty the bar after one removal.
		frames(472);
		assertTrue(AnimatedView.isLevelFailed);
		assertTrue(player.played(R.raw.timeup));
		assertTrue(player.texts().contains("Time up!"));
		String screen = player.screen();
		assertTrue(screen.contains("drawable/replay ") && screen.contains("drawable/home "));
		assertFalse(screen.contains("drawable/next "));

		// The replay button is result button 0, at 6% of the width and half the height.
		RectF replay = new RectF(AnimatedView.screenW * 0.06F, AnimatedView.screenH * 0.5F,
				AnimatedView.screenW * 0.06F + LoadBitmap.replay.getWidth(),
				AnimatedView.screenH * 0.5F + LoadBitmap.replay.getHeight());
		player.tap(replay);
		player.frame();
		assertFalse(AnimatedView.isLevelFailed);
		// Replay rebuilds the level: after its first frame the bar is -1 and nothing has been
		// removed.
		assertEquals(-1, DrawObjects.timeBar);
		assertEquals(0, DrawObjects.count);
		// Every object is drawn on the new level's first frame.
		for (RectF r : player.rects())
			assertFalse(r.isEmpty());
	}

	/**
	 * Matches the game's layout: left at screenW times (0.06 + 0.31 i), top at half the height.
	 */
	private RectF resultButton(int i) {
		float left = AnimatedView.screenW * (0.06F + 0.31F * i), top = AnimatedView.screenH * 0.5F;
		return new RectF(left, top, left + LoadBitmap.home.getWidth(), top
				+ LoadBitmap.home.getHeight());
	}

	@Test
	public void clearedLevelCompletesAndNextUnlocksTheNextLevel() {
		player.startLevel(0, 1);
		player.clear();
		player.frame();
		assertTrue(AnimatedView.islevelCompleted);
		assertTrue(player.played(R.raw.complete));
		assertTrue(player.texts().contains("Level complete!"));
		assertTrue(player.screen().contains("drawable/next "));

		// Next leads to level 2, which has 65 objects.
		player.tap(resultButton(2));
		player.frame();
		assertEquals(2, AnimatedView.levelno);
		assertEquals(65, GameLevel.no_of_obj);
		assertFalse(AnimatedView.islevelCompleted);

		player.clear();
		player.frame();
		// Home is result button 1.
		player.tap(resultButton(1));
		assertTrue(AnimatedView.ishomepage);
		// Clearing level 2 unlocked level 3.
		player.startLevel(0, 3);
		assertEquals(3, AnimatedView.levelno);
		assertTrue(AnimatedView.isPlayingMode);
	}

	/**
	 * Three removals, then a blocked tap, then five removals leave the score at 0; the sixth
	 * removal in a row after the blocked tap scores 100.
	 */
	@Test
	public void sixRemovalsInARowScore100() {
		player.startLevel(0, 1);
		for (int i = 0; i < 3; i++) {
			player.tap(player.top());
			player.frame();
		}
		float[] covered = player.covered();
		player.tap(covered[0], covered[1]);
		player.frame();
		for (int i = 0; i < 5; i++) {
			player.tap(player.top());
			player.frame();
		}
		assertEquals(0, AnimatedView.score);
		player.tap(player.top());
		player.frame();
		assertEquals(100, AnimatedView.score);
	}

	@Test
	public void endlessHas200ObjectsAndALaterLevelOneHas60() {
		// The bar at row 2.3 is Endless, and a frame builds its level.
		player.tapBar(2.3);
		player.frame();
		assertTrue(AnimatedView.isPlayingMode);
		assertEquals(200, GameLevel.no_of_obj);
		assertEquals(200, player.rects().length);
		player.leave();
		assertTrue(AnimatedView.ishomepage);

		// Level 1 after Endless has 60 objects again, not 200.
		player.startLevel(0, 1);
		assertEquals(60, GameLevel.no_of_obj);
	}

	@Test
	public void backStopsTheBarUntilTheDialogIsAnswered() {
		player.startLevel(0, 1);
		// The bar is at -5 when Back is pressed, and stays there through ten frames while the
		// dialog is open.
		frames(4);
		player.activity.onBackPressed();
		frames(10);
		assertEquals(-5, DrawObjects.timeBar);
		player.answer(false);
		player.frame();
		// After the answer no, play goes on and one frame moves the bar to -6.
		assertEquals(-6, DrawObjects.timeBar);
		assertTrue(AnimatedView.isPlayingMode);
	}

	@Test
	public void easyLevelsOneAndTwoShowTheHandOnAnObjectThatCanGo() {
		// Level 2 is unlocked so both easy levels can be started.
		LevelPage.unlock(2);
		for (int level = 1; level <= 2; level++) {
			player.startLevel(0, level);
			for (int i = 0; i < 5; i++) {
				// On these levels the hand is drawn, and the object at DrawObjects.last has
				// nothing over it and can be removed.
				assertTrue("level " + level + " tap " + i, player.screen().contains("drawable/hand1 "));
				assertTrue(player.free(DrawObjects.last));
				player.tap(player.rects()[DrawObjects.last]);
				player.frame();
				assertEquals(i + 1, DrawObjects.count);
			}
			player.leave();
		}
	}

	@Test
	public void refillFollowsLevelAndMode() {
		player.startLevel(0, 1);
		frames(99);
		RectF top = player.top();
		// An object counts as small when either side is at most 90 scaled pixels.
		boolean small = top.width() <= F.w_f(90) || top.height() <= F.h_f(90);
		player.tap(top);
		player.frame();
		// On easy, small objects leave the bar 5 lower than large ones; on hard a removal leaves
		// -90.
		assertEquals(small ? -45 : -50, DrawObjects.timeBar);
		player.leave();

		player.startLevel(2, 1);
		frames(99);
		player.tap(player.top());
		player.frame();
		assertEquals(-90, DrawObjects.timeBar);
	}

	@Test
	public void removalAnimationEndsAfterTheLongerStripEachTime() {
		player.startLevel(0, 1);
		// Two removals check that the frame counters start over after each animation.
		for (int removal = 0; removal < 2; removal++) {
			player.tap(player.top());
			String screen = "";
			// Over six frames the animation is on before each one, sprite5 is drawn five times and
			// sprite6 six times, and then it ends.
			for (int i = 0; i < 6; i++) {
				assertTrue(DrawObjects.animation);
				screen += player.screen();
			}
			assertFalse(DrawObjects.animation);
			assertEquals(5, screen.split("drawable/sprite5 ", -1).length - 1);
			assertEquals(6, screen.split("drawable/sprite6 ", -1).length - 1);
		}
	}

	@Test
	public void touchBeforeTheFirstFrameWaitsForIt() {
		player.selectMode(0);
		// The tap on the level sets resetGameLevel, but the level is built on the next frame, so
		// this touch must do nothing.
		player.tapLevel(1);
		player.tap(AnimatedView.screenW / 2, AnimatedView.screenH / 2);
		player.frame();
		assertEquals(0, DrawObjects.count);
		assertFalse(player.played(R.raw.blocked) || player.played(R.raw.remove));
	}

	@Test
	public void endlessResultOffersReplayAndHomeAndUnlocksNothing() {
		player.tapBar(2.3);
		player.frame();
		player.clear();
		player.frame();
		assertTrue(AnimatedView.islevelCompleted);
		String screen = player.screen();
		assertTrue(screen.contains("drawable/replay ") && screen.contains("drawable/home "));
		assertFalse(screen.contains("drawable/next "));
		// Finishing Endless unlocks nothing, so only level 1 stays open.
		assertEquals(1, LevelPage.unlockedLevel());
		// Back on a result goes straight Home without the dialog.
		player.activity.onBackPressed();
		assertTrue(AnimatedView.ishomepage);
	}
}
