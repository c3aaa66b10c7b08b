package com.belrara.pencilquest;

/**
 * Scales sizes given for a 480 x 800 screen to the real one.
 */
public class F {

	public static float w_f(float v) {
		return v * AnimatedView.screenW / 480;
	}

	public static float h_f(float v) {
		return v * AnimatedView.screenH / 800;
	}
}
