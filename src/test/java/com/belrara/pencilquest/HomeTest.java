/*
 * Robolectric checks of Home driven through Player: what Home draws, the pressed look of a bar,
 * About and Back, the Help dialog, the store link from More apps and both banners, and Back ending
 * the activity. Drawings are counted in ShadowCanvas's description of a frame, where each bitmap
 * appears as "drawable/name ".
 */
package com.belrara.pencilquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private final Player player = new Player();

	private static int count(String screen, String drawable) {
		// The trailing space keeps "btn" from matching "btn1", and the -1 limit keeps a trailing
		// empty piece, so pieces minus one is the count.
		return screen.split("drawable/" + drawable + " ", -1).length - 1;
	}

	@Test
	public void startShowsHomeWithItsBarsAndBanners() {
		String screen = player.screen();
		assertEquals(1, count(screen, "bg"));
		// Five bars, none pressed.
		assertEquals(5, count(screen, "btn"));
		assertEquals(1, count(screen, "addimagebottom"));
		assertEquals(1, count(screen, "ads2"));
		assertTrue(player.texts().containsAll(
				Arrays.asList("Play", "Endless", "More apps", "About", "Help")));
	}

	@Test
	public void barShowsPressedWhileFingerIsDown() {
		// Goes down on the middle of the bar at row 2.3 (2.3 + 0.5 blockH).
		player.touch(android.view.MotionEvent.ACTION_DOWN, AnimatedView.screenW / 2,
				(float) (2.8 * AnimatedView.blockH));
		assertEquals(1, count(player.screen(), "btn1"));
		// lifted between two bars: nothing opens and the bar is plain again
		player.touch(android.view.MotionEvent.ACTION_UP, AnimatedView.screenW / 2,
				(float) (2.2 * AnimatedView.blockH));
		String screen = player.screen();
		assertEquals(0, count(screen, "btn1"));
		assertEquals(5, count(screen, "btn"));
	}

	@Test
	public void aboutShowsEachLineAndBackReturnsToTheMenu() {
		player.tapBar(4.7);
		List<String> texts = player.texts();
		// abouttext keeps its lines joined by the character 9, and each piece must be drawn as its
		// own text.
		for (String line : player.activity.getString(R.string.abouttext).split("9"))
			assertTrue(line, texts.contains(line));
		assertFalse(texts.contains("Play"));

		player.activity.onBackPressed();
		assertTrue(player.texts().contains("Play"));
		// Back from About must leave the menu working: the Play bar still opens select mode.
		player.tapBar(1.1);
		assertTrue(HomePage.selectmode);
	}

	@Test
	public void helpOpensTheDialogAndTheMenuAnswersAfterIt() {
		// The bar at row 5.9 opens Help.
		player.tapBar(5.9);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog's content holds the help text as its first child.
		assertEquals(player.activity.getString(R.string.helptext), helpText(dialog));

		dialog.dismiss();
		// The menu still answers once the dialog is dismissed.
		player.tapBar(4.7);
		assertTrue(HomePage.aboutpage);
	}

	private static String helpText(Dialog dialog) {
		android.view.ViewGroup content = dialog.findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	@Test
	public void moreAppsAndBannersOpenTheStorePage() {
		// More apps at 4 blockH, the top banner 2 pixels from the top, and the bottom banner 2
		// pixels above the bottom.
		float[] ys = { (float) (4 * AnimatedView.blockH), 2, AnimatedView.screenH - 2 };
		for (float y : ys) {
			player.tap(AnimatedView.screenW / 2, y);
			Intent intent = shadowOf(player.activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(DefaultData.defaultUrl, intent.getDataString());
		}
		// A tap between two bars and one beside the More apps bar must start no activity.
		player.tap(AnimatedView.screenW / 2, (float) (2.2 * AnimatedView.blockH));
		player.tap(AnimatedView.blockW / 2, (float) (4 * AnimatedView.blockH));
		assertNull(shadowOf(player.activity).getNextStartedActivity());
	}

	@Test
	public void backOnHomeEndsTheActivity() {
		player.activity.onBackPressed();
		assertTrue(player.activity.isFinishing());
	}
}
