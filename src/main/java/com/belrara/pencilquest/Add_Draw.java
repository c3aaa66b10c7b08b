package com.belrara.pencilquest;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;

/**
 * The two banners on Home: add along the bottom tenth of the screen and add1 along the top. A tap
 * on either opens the publisher's store page.
 */
public class Add_Draw {

	public static void drawadd(Canvas canvas) {
		canvas.drawBitmap(LoadBitmap.add, 0, (float) (AnimatedView.screenH * 0.9), null);
	}

	public static void drawadd1(Canvas canvas) {
		canvas.drawBitmap(LoadBitmap.add1, 0, 0, null);
	}

	public static void AddClick(int y) {
		if (y >= AnimatedView.screenH * 0.9)
			openStore();
	}

	public static void AddClick1(int y) {
		if (y < LoadBitmap.add1.getHeight())
			openStore();
	}

	private static void openStore() {
		AnimatedView.ctx.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(DefaultData.defaultUrl)));
	}
}
