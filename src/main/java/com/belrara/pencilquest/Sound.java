package com.belrara.pencilquest;

import android.content.Context;
import android.media.SoundPool;

/**
 * The game's four sounds: 0 removal, 1 level complete, 2 time up, 3 blocked tap.
 */
public class Sound {

	private static final int[] RAW = { R.raw.remove, R.raw.complete,
			R.raw.timeup, R.raw.blocked };

	static SoundPool soundPool;
	private static int[] sounds = new int[RAW.length];
	private static int[] streams = new int[RAW.length];

	/** Loads the sounds the first time it is called; later calls keep the loaded pool. */
	static void loadSound(Context ctx) {
		if (soundPool != null)
			return;
		soundPool = new SoundPool.Builder().setMaxStreams(RAW.length).build();
		for (int i = 0; i < RAW.length; i++)
			sounds[i] = soundPool.load(ctx, RAW[i], 1);
	}

	public static void playSound(int i) {
		streams[i] = soundPool.play(sounds[i], 1, 1, 1, 0, 1);
	}

	public static void stopSound(int i) {
		soundPool.stop(streams[i]);
	}
}
