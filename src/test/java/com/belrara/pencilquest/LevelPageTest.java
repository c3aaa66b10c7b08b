package com.belrara.pencilquest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelPageTest {

	private final Player player = new Player();

	@Test
	public void eachModeSetsOnlyItsFlagAndShowsTheLevelPage() {
		// Back returns Home after each mode, so every pass starts from Home.
		for (int mode = 0; mode < 3; mode++) {
			player.selectMode(mode);
			assertArrayEquals(new boolean[] { mode == 0, mode == 1, mode == 2 },
					new boolean[] { SelectMode.easy, SelectMode.medium, SelectMode.hard });
			String screen = player.screen();
			assertTrue(screen.contains("drawable/levelpageup "));
			// Level 1 shows as open and later levels as locked.
			assertTrue(screen.contains("drawable/unlock_level "));
			assertTrue(screen.contains("drawable/levellock "));
			player.activity.onBackPressed();
			assertTrue(AnimatedView.ishomepage);
		}
	}

	/** The tool families (p, pc, s, e) that a level's objects are drawn from. */
	private Set<String> families() throws IllegalAccessException {
		// Keyed by bitmap identity: each public static LoadBitmap field named p, pc, s or e
		// followed by digits maps to that name with its digits removed.
		Map<Bitmap, String> family = new IdentityHashMap<>();
		for (Field f : LoadBitmap.class.getFields())
			if (Modifier.isStatic(f.getModifiers()) && f.getName().matches("(p|pc|s|e)\\d+"))
				family.put((Bitmap) f.get(null), f.getName().replaceAll("\\d", ""));
		Set<String> families = new HashSet<>();
		for (Bitmap b : player.objects())
			families.add(family.get(b));
		return families;
	}

	@Test
	public void levelOneStartsInTheChosenMode() throws IllegalAccessException {
		// Easy draws from one family, medium from two, hard from four.
		int[] familiesOfMode = { 1, 2, 4 };
		for (int mode = 0; mode < 3; mode++) {
			player.startLevel(mode, 1);
			assertTrue(AnimatedView.isPlayingMode);
			assertEquals(1, AnimatedView.levelno);
			// Level 1 has 60 objects in every mode.
			assertEquals(60, GameLevel.no_of_obj);
			assertEquals(familiesOfMode[mode], families().size());
			player.leave();
		}
	}

	@Test
	public void lockedLevelStaysOnTheLevelPage() {
		player.selectMode(0);
		// Only level 1 is open on a fresh start, so the tap on level 2 must not start it.
		player.tapLevel(2);
		// A frame runs so that any level start would have happened.
		player.frame();
		assertFalse(AnimatedView.isPlayingMode);
		assertTrue(player.screen().contains("drawable/levelpageup "));
	}

	/** Draws frames until the list stops; how far it moved up. */
	private float glide() {
		// Capped at 200 frames so a list that never stops still ends the loop.
		for (int i = 0; i < 200 && (LevelPage.movingUp || LevelPage.movingDown); i++)
			player.frame();
		assertFalse(LevelPage.speedingUp || LevelPage.slowingDown);
		return player.view.levelPage.offset;
	}

	@Test
	public void swipeMovesTheListWithinItsEnds() {
		player.selectMode(0);
		float x = AnimatedView.screenW / 2, low = AnimatedView.screenH * 0.7F,
				high = AnimatedView.screenH * 0.3F;
		// A swipe up of 0.4 screen heights, which gives the capped top speed.
		player.swipe(x, low, high);
		assertTrue(LevelPage.movingUp && LevelPage.speedingUp);
		float once = glide();
		assertTrue(once > 0);
		// Five more swipes carry the list to its far end, and one more leaves it exactly there.
		for (int i = 0; i < 5; i++)
			player.swipe(x, low, high);
		float end = glide();
		assertTrue(end > once);
		player.swipe(x, low, high);
		// Exact equality holds because move clamps offset to maxOffset.
		assertEquals(end, glide(), 0);

		// A downward swipe sets movingDown and brings the list back toward 0.
		player.swipe(x, high, low);
		assertTrue(LevelPage.movingDown);
		assertTrue(glide() < end);
		for (int i = 0; i < 6; i++) {
			player.swipe(x, high, low);
			glide();
		}
		// Enough downward swipes leave the list clamped at 0.
		assertEquals(0, glide(), 0);
	}

	@Test
	public void savedLevelIsUnlockedAfterANewStart() {
		// A level unlocked before the activity finishes must still be open in a new activity.
		LevelPage.unlock(3);
		player.activity.finish();

		Player again = new Player();
		again.startLevel(0, 3);
		assertTrue(AnimatedView.isPlayingMode);
		assertEquals(3, AnimatedView.levelno);
	}

	@Test
	public void fingerDownShowsThePressedImages() {
		player.tapBar(1.1);
		player.touch(MotionEvent.ACTION_DOWN, AnimatedView.screenW / 2, 3 * AnimatedView.blockH);
		assertTrue(player.screen().contains("drawable/btn1 "));
		player.touch(MotionEvent.ACTION_UP, AnimatedView.screenW / 2, 3 * AnimatedView.blockH);

		// The vertical centre of the first row's buttons.
		float y = LoadBitmap.levelpageup.getHeight() + F.h_f(10) + LoadBitmap.levelpagebutton
				.getHeight() / 2F;
		// screenW / 6 is the centre of the first column, level 1.
		player.touch(MotionEvent.ACTION_DOWN, AnimatedView.screenW / 6, y);
		assertTrue(player.screen().contains("drawable/unlock_level1 "));
		// Moving 40 scaled pixels is more than the 20 that makes a swipe, so the press is dropped.
		player.touch(MotionEvent.ACTION_MOVE, AnimatedView.screenW / 6, y + F.h_f(40));
		assertFalse(player.screen().contains("drawable/unlock_level1 "));
		// The middle column of the first row is level 2, locked, which shows its pressed lock
		// image.
		player.touch(MotionEvent.ACTION_DOWN, AnimatedView.screenW / 2, y);
		assertTrue(player.screen().contains("drawable/levellock1 "));
	}
}
