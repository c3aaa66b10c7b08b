package com.belrara.pencilquest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * The removal animation: the strips sprite5 (5 frames) and sprite6 (6 frames) of square frames, one
 * frame per call. When the longer strip has shown its last frame the animation ends.
 */
public class DrawAnimation {

	private int frame5, frame6;

	public void drawsprite(Canvas canvas, int x, int y) {
		if (frame5 < 5)
			drawFrame(canvas, LoadBitmap.sprite5, frame5++, x, y);
	}

	public void drawsprite1(Canvas canvas, int x, int y) {
		drawFrame(canvas, LoadBitmap.sprite6, frame6++, x, y);
		if (frame6 == 6) {
			frame5 = 0;
			frame6 = 0;
			DrawObjects.animation = false;
		}
	}

	private void drawFrame(Canvas canvas, Bitmap strip, int frame, int x, int y) {
		int side = strip.getHeight();
		canvas.drawBitmap(strip, new Rect(frame * side, 0, (frame + 1) * side, side),
				new Rect(x, y, x + side, y + side), null);
	}
}
