package com.belrara.pencilquest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app (MainActivity under Robolectric, on a 480 x 800 screen), plays the steps given in
 * -Dinput, one frame after each, and saves the screen it then shows, with any dialog over it, to
 * target/screen.png. Steps: "x,y" taps there; "x,y>y2" swipes from y to y2; "top" taps the object on
 * top of the pile; "back"; "yes" or "no" answers a dialog; "frames=N" draws N more frames.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class StartScreen {

	@Test
	public void start() throws Exception {
		Player player = new Player();
		for (String step : System.getProperty("input", "").trim().split("\\s+")) {
			if (step.startsWith("frames="))
				for (int i = Integer.parseInt(step.substring(7)); i > 1; i--)
					player.frame();
			else if (step.equals("top"))
				player.tap(player.top());
			else if (step.equals("back"))
				player.activity.onBackPressed();
			else if (step.equals("yes") || step.equals("no"))
				player.answer(step.equals("yes"));
			else if (step.contains(">")) {
				String[] p = step.split("[,>]");
				player.swipe(Float.parseFloat(p[0]), Float.parseFloat(p[1]), Float.parseFloat(p[2]));
			} else if (!step.isEmpty()) {
				String[] p = step.split(",");
				player.tap(Float.parseFloat(p[0]), Float.parseFloat(p[1]));
			}
			player.frame();
		}
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap screen = Bitmap.createBitmap(player.view.getWidth(), player.view.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		player.view.draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View window = dialog.getWindow().getDecorView();
			canvas.translate((screen.getWidth() - window.getWidth()) / 2F,
					(screen.getHeight() - window.getHeight()) / 2F);
			window.draw(canvas);
		}
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
