/*
 * Sets the shared font, loads the sounds, resets the screen flags to Home, and shows a new
 * full-screen AnimatedView. Back closes About, ends the activity from Home, asks before leaving a
 * level still being played, and otherwise returns straight to Home.
 */
package com.belrara.pencilquest;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;

/**
 * The start: a full screen AnimatedView that opens on Home.
 */
public class MainActivity extends Activity {

	static Typeface homeFont;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		homeFont = Typeface.DEFAULT_BOLD;
		Sound.loadSound(this);
		// Static flags outlive an activity in the same process, so they are reset before the view
		// draws.
		AnimatedView.showHome();
		setContentView(new AnimatedView(this));
	}

	@Override
	public void onBackPressed() {
		if (HomePage.aboutpage) {
			HomePage.aboutpage = false;
			HomePage.hometouch = true;
		} else if (AnimatedView.ishomepage) {
			finish();
		} else if (AnimatedView.isPlayingMode && !AnimatedView.islevelCompleted
				&& !AnimatedView.isLevelFailed) {
			// The bar stops until the question is answered.
			AnimatedView.backbuttonpress = true;
			new AlertDialog.Builder(this).setMessage(R.string.leave).setCancelable(false)
					.setPositiveButton(R.string.yes, (dialog, which) -> {
						AnimatedView.backbuttonpress = false;
						AnimatedView.showHome();
					})
					.setNegativeButton(R.string.no, (dialog, which) -> AnimatedView.backbuttonpress = false)
					.show();
		} else {
			// Covers select mode, the level page and a level whose result is shown.
			AnimatedView.showHome();
		}
	}
}
