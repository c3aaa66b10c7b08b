/*
 * Builds one round of a tap-to-clear board: it fills a 54-slot bitmap pool, lays
 * GameLevel.no_of_obj objects in a diagonal chain, draws them under a draining time bar, and
 * removes an object on tap only when no later-drawn object overlaps it. add_Objects must run with
 * assign set before draw, because draw writes into the rectF array that add_Objects creates. draw
 * must run before onTouchEvent, because taps are tested against the rects draw builds each frame.
 * The static count, timeBar and last, together with the AnimatedView flags, carry the round's
 * progress, its failure and its completion between these methods.
 */
package com.belrara.pencilquest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class DrawObjects {
	/**
	 * Counts draw() frames since the last blocked tap; once it passes 2, red_animation switches
	 * off, which happens on the third frame.
	 */
	private int redFrames;
	/**
	 * Every loader writes all 54 slots, so any imageIndex value in 0..53 lands on a set bitmap.
	 */
	private Bitmap[] obj = new Bitmap[54];
	/**
	 * These are static, so every instance shares them. count is the number of objects removed,
	 * timeBar is the bar's drain (0 is full and it goes negative as it drains), and last is the
	 * object the tutorial hand points at.
	 */
	static int count, timeBar, last;
	/**
	 * Object i always uses imageIndex[i % 54], so its picture and size stay the same for the whole
	 * round.
	 */
	private int[] imageIndex = new int[54];
	/**
	 * Top-left corners, index-aligned with draw and rectF.
	 */
	private List<Float> x_cor = new ArrayList<Float>();
	private List<Float> y_cor = new ArrayList<Float>();
	/**
	 * Stays true while object i is on screen; a successful tap sets it false.
	 */
	private List<Boolean> draw = new ArrayList<Boolean>();
	/**
	 * flashPending lets the red overlay draw once per blocked tap; incr/decr steer the hand's bob
	 * and alpha_incr/alpha_decr steer its fade.
	 */
	private boolean touched, intersect_found, incr, decr, flashPending,
			red_animation, playFailSound, playCompleteSound, alpha_incr, alpha_decr;
	/**
	 * pos_x/pos_y hold the last hit object's top-left, where the removal sprite plays; handOffset
	 * is the hand's sideways bob.
	 */
	private float pos_x, pos_y, handOffset;
	private DrawAnimation drawAnimation = new DrawAnimation();
	private Paint paint = new Paint();
	/**
	 * touchedIndex is the last hit object; tapCount counts removals since the last blocked tap;
	 * touchedWidth and touchedHeight size the next refill; handAlpha is the hand's opacity.
	 */
	private int touchedIndex, tapCount, touchedWidth, touchedHeight, handAlpha;
	/**
	 * assign asks add_Objects for a fresh layout; endSoundDue allows a single fail or complete
	 * sound.
	 */
	static boolean animation, assign, endSoundDue;
	/**
	 * Sized to GameLevel.no_of_obj when the layout is built and refilled by draw every frame.
	 */
	private RectF[] rectF;
	/**
	 * Source and destination of the bar fill, kept between frames.
	 */
	private Rect sRect, dRect;
	private Paint handPaint = new Paint();
	/**
	 * click marks a removal whose time refill draw applies on its next frame; anim enables the
	 * hand's fade.
	 */
	private boolean click,anim;
	/**
	 * Random value in 0..3 that AssignImages uses to choose a loader.
	 */
	int pick;

	/**
	 * Does layout work only when assign is set, and clears assign so later calls leave the board
	 * as it is. It picks images, gives each object a random pool slot and places the objects, each
	 * stepping from the one before.
	 */
	public void add_Objects() {

		if (assign == true) {
			assign = false;
			incr = true;
			decr = false;
			anim = true;
			handOffset = 0;
			// Normal modes pick a themed set through AssignImages; endless or hard mode uses the
			// mixed pool from LoadImages.
			if (HomePage.endless_click == false && SelectMode.hard == false)
				AssignImages();
			else if (HomePage.endless_click == true || SelectMode.hard == true)
				LoadImages();

			for (int i = 0; i < 54; i++) {
				imageIndex[i] = (int) (Math.random() * 54);
			}
			// A fresh round starts with a full bar and empty position lists.
			timeBar = 0;
			x_cor.clear();
			y_cor.clear();
			draw.clear();
			rectF = new RectF[GameLevel.no_of_obj];

			// Early normal levels start near W/8, H/8; all other cases start near W/16, H/16,
			// which leaves more room for longer chains.
			if (AnimatedView.levelno < 10 && HomePage.endless_click == false
					&& SelectMode.hard == false) {
				x_cor.add((float) ((Math.random()
						* F.w_f(10)) + (AnimatedView.screenW / 8.0F)));
				y_cor.add((float) ((Math.random()
						* F.h_f(10)) + (AnimatedView.screenH / 8.0F)));
			} else {
				x_cor.add((float) ((Math.random()
						* F.w_f(10)) + (AnimatedView.screenW / 16.0F)));
				y_cor.add((float) ((Math.random()
						* F.h_f(10)) + (AnimatedView.screenH / 16.0F)));
			}
			// Lay objects out diagonally, wrapping back near the start when they run off screen
			for (int i = 1; i < GameLevel.no_of_obj + 1; i++) {
				// Each x steps right by the previous object's bitmap width; for example, x = 125
				// with width 100 gives 225.
				x_cor.add(x_cor.get(i - 1) + (obj[imageIndex[(i - 1) % 54]].getWidth()));
				// Wraps once x passes W − width/2 − 0.15W. For W = 1000 and width 100 that is 1000
				// − 50 − 150 = 800.
				if (x_cor.get(i) > (AnimatedView.screenW - obj[imageIndex[i % 54]]
						.getWidth()/ 2 - 0.15 * AnimatedView.screenW)) {
					// This wrap test checks the level and endless mode only, not SelectMode.hard.
					if (AnimatedView.levelno < 10
							&& HomePage.endless_click == false)
						x_cor.set(
								i,
								(float) ((Math.random() * F
										.w_f(10)) + (AnimatedView.screenW / 8.0F)));
					else
						x_cor.set(
								i,
								(float) ((Math.random() * F
										.w_f(10)) + (AnimatedView.screenW / 16.0F)));
				}
				// y steps down by the same width step, so the chain runs diagonally.
				y_cor.add(y_cor.get(i - 1) + (obj[imageIndex[(i - 1) % 54]].getWidth()));
				// The y limit is H − width/2 − 0.15W − 0.1H; for H = 1600, W = 1000 and width 100
				// that is 1600 − 50 − 150 − 160 = 1240.
				if (y_cor.get(i) > (AnimatedView.screenH
								- (obj[imageIndex[i % 54]].getWidth()) / 2 - 0.15 * AnimatedView.screenW - 0.1 * AnimatedView.screenH)) {

					if (AnimatedView.levelno < 10
							&& HomePage.endless_click == false)

						y_cor.set(
								i,
								(float) ((Math.random() * F
										.h_f(10)) + (AnimatedView.screenH / 8.0F)));
					else
						y_cor.set(
								i,
								(float) ((Math.random() * F
										.h_f(10)) + (AnimatedView.screenH / 16.0F)));
				}
				// i runs from 1 to no_of_obj, so draw gets no_of_obj flags while the coordinate
				// lists get one more entry, which draw() never reads.
				draw.add(true);
			}
		}
		// This runs on every call, so the hand restarts at the final object until a tap on level 1
		// or 2 recomputes last.
		last = GameLevel.no_of_obj - 1;
	}

	/**
	 * Mixes every family across the 54 slots for endless and hard rounds; slots 48–53 repeat p1–p6
	 * from slots 14–19, so those six come up twice as often.
	 */
	private void LoadImages() {
		obj[0] = LoadBitmap.pc7;
		obj[1] = LoadBitmap.pc8;
		obj[2] = LoadBitmap.pc9;
		obj[3] = LoadBitmap.pc10;
		obj[4] = LoadBitmap.pc11;
		obj[5] = LoadBitmap.pc12;
		obj[6] = LoadBitmap.pc13;
		obj[7] = LoadBitmap.pc14;
		obj[8] = LoadBitmap.pc15;
		obj[9] = LoadBitmap.pc16;
		obj[10] = LoadBitmap.pc17;
		obj[11] = LoadBitmap.pc18;
		obj[12] = LoadBitmap.pc19;
		obj[13] = LoadBitmap.pc20;
		obj[14] = LoadBitmap.p1;
		obj[15] = LoadBitmap.p2;
		obj[16] = LoadBitmap.p3;
		obj[17] = LoadBitmap.p4;
		obj[18] = LoadBitmap.p5;
		obj[19] = LoadBitmap.p6;
		obj[20] = LoadBitmap.p7;
		obj[21] = LoadBitmap.p8;
		obj[22] = LoadBitmap.p9;
		obj[23] = LoadBitmap.p10;
		obj[24] = LoadBitmap.p11;
		obj[25] = LoadBitmap.p12;
		obj[26] = LoadBitmap.p13;
		obj[27] = LoadBitmap.p14;
		obj[28] = LoadBitmap.s7;
		obj[29] = LoadBitmap.s8;
		obj[30] = LoadBitmap.s9;
		obj[31] = LoadBitmap.s1;
		obj[32] = LoadBitmap.s2;
		obj[33] = LoadBitmap.s3;
		obj[34] = LoadBitmap.s4;
		obj[35] = LoadBitmap.s5;
		obj[36] = LoadBitmap.s6;
		obj[37] = LoadBitmap.e5;
		obj[38] = LoadBitmap.e6;
		obj[39] = LoadBitmap.e7;
		obj[40] = LoadBitmap.e8;
		obj[41] = LoadBitmap.e9;
		obj[42] = LoadBitmap.e10;
		obj[43] = LoadBitmap.e11;
		obj[44] = LoadBitmap.e2;
		obj[45] = LoadBitmap.e3;
		obj[46] = LoadBitmap.e4;
		obj[47] = LoadBitmap.e1;
		obj[48] = LoadBitmap.p1;
		obj[49] = LoadBitmap.p2;
		obj[50] = LoadBitmap.p3;
		obj[51] = LoadBitmap.p4;
		obj[52] = LoadBitmap.p5;
		obj[53] = LoadBitmap.p6;
	}

	/**
	 * pick gives each loader a 1-in-4 chance. When neither easy nor medium is set, obj is left as
	 * it was.
	 */
	private void AssignImages() {
		pick = (int) (Math.random() * 4);
		if (SelectMode.easy == true) {
			if (pick == 0)
				LoadEraser();
			else if(pick == 1)
				LoadSharpner();
			else if(pick == 2)
				LoadPen();
			else if(pick == 3)
				LoadPencil();
		} else if (SelectMode.medium == true) {
			// Picks 2 and 3 both call LoadSharpnerEraser, so medium chooses it half the time.
			if (pick == 0)
				LoadPencilPen();
			else if(pick == 1)
				LoadPencilSharpner();
			else if(pick == 2)
				LoadSharpnerEraser();
			else if(pick == 3)
				LoadSharpnerEraser();
		}
	}

	/**
	 * Slots 0–25 hold pc images and 26–53 hold p images; pc7–pc12 fill two slots each, so they
	 * appear twice as often as the other pc images.
	 */
	private void LoadPencilPen() {
		obj[0] = LoadBitmap.pc7;
		obj[1] = LoadBitmap.pc8;
		obj[2] = LoadBitmap.pc9;
		obj[3] = LoadBitmap.pc10;
		obj[4] = LoadBitmap.pc11;
		obj[5] = LoadBitmap.pc12;
		obj[6] = LoadBitmap.pc13;
		obj[7] = LoadBitmap.pc14;
		obj[8] = LoadBitmap.pc15;
		obj[9] = LoadBitmap.pc16;
		obj[10] = LoadBitmap.pc17;
		obj[11] = LoadBitmap.pc18;
		obj[12] = LoadBitmap.pc19;
		obj[13] = LoadBitmap.pc20;
		obj[14] = LoadBitmap.pc1;
		obj[15] = LoadBitmap.pc2;
		obj[16] = LoadBitmap.pc3;
		obj[17] = LoadBitmap.pc4;
		obj[18] = LoadBitmap.pc5;
		obj[19] = LoadBitmap.pc6;
		obj[20] = LoadBitmap.pc7;
		obj[21] = LoadBitmap.pc8;
		obj[22] = LoadBitmap.pc9;
		obj[23] = LoadBitmap.pc10;
		obj[24] = LoadBitmap.pc11;
		obj[25] = LoadBitmap.pc12;
		obj[26] = LoadBitmap.p13;
		obj[27] = LoadBitmap.p12;
		obj[28] = LoadBitmap.p12;
		obj[29] = LoadBitmap.p11;
		obj[30] = LoadBitmap.p10;
		obj[31] = LoadBitmap.p9;
		obj[32] = LoadBitmap.p8;
		obj[33] = LoadBitmap.p7;
		obj[34] = LoadBitmap.p6;
		obj[35] = LoadBitmap.p5;
		obj[36] = LoadBitmap.p4;
		obj[37] = LoadBitmap.p3;
		obj[38] = LoadBitmap.p2;
		obj[39] = LoadBitmap.p1;
		obj[40] = LoadBitmap.p14;
		obj[41] = LoadBitmap.p13;
		obj[42] = LoadBitmap.p12;
		obj[43] = LoadBitmap.p11;
		obj[44] = LoadBitmap.p10;
		obj[45] = LoadBitmap.p9;
		obj[46] = LoadBitmap.p8;
		obj[47] = LoadBitmap.p7;
		obj[48] = LoadBitmap.p6;
		obj[49] = LoadBitmap.p5;
		obj[50] = LoadBitmap.p4;
		obj[51] = LoadBitmap.p3;
		obj[52] = LoadBitmap.p2;
		obj[53] = LoadBitmap.p1;
	}

	/**
	 * Slots 0–25 hold pc images and slots 26–53 hold s images.
	 */
	private void LoadPencilSharpner() {
		obj[0] = LoadBitmap.pc7;
		obj[1] = LoadBitmap.pc8;
		obj[2] = LoadBitmap.pc9;
		obj[3] = LoadBitmap.pc10;
		obj[4] = LoadBitmap.pc11;
		obj[5] = LoadBitmap.pc12;
		obj[6] = LoadBitmap.pc13;
		obj[7] = LoadBitmap.pc14;
		obj[8] = LoadBitmap.pc15;
		obj[9] = LoadBitmap.pc16;
		obj[10] = LoadBitmap.pc17;
		obj[11] = LoadBitmap.pc18;
		obj[12] = LoadBitmap.pc19;
		obj[13] = LoadBitmap.pc20;
		obj[14] = LoadBitmap.pc1;
		obj[15] = LoadBitmap.pc2;
		obj[16] = LoadBitmap.pc3;
		obj[17] = LoadBitmap.pc4;
		obj[18] = LoadBitmap.pc5;
		obj[19] = LoadBitmap.pc6;
		obj[20] = LoadBitmap.pc7;
		obj[21] = LoadBitmap.pc8;
		obj[22] = LoadBitmap.pc9;
		obj[23] = LoadBitmap.pc10;
		obj[24] = LoadBitmap.pc11;
		obj[25] = LoadBitmap.pc12;
		obj[26] = LoadBitmap.s1;
		obj[27] = LoadBitmap.s9;
		obj[28] = LoadBitmap.s8;
		obj[29] = LoadBitmap.s7;
		obj[30] = LoadBitmap.s6;
		obj[31] = LoadBitmap.s5;
		obj[32] = LoadBitmap.s4;
		obj[33] = LoadBitmap.s3;
		obj[34] = LoadBitmap.s2;
		obj[35] = LoadBitmap.s1;
		obj[36] = LoadBitmap.s9;
		obj[37] = LoadBitmap.s8;
		obj[38] = LoadBitmap.s7;
		obj[39] = LoadBitmap.s6;
		obj[40] = LoadBitmap.s5;
		obj[41] = LoadBitmap.s4;
		obj[42] = LoadBitmap.s3;
		obj[43] = LoadBitmap.s2;
		obj[44] = LoadBitmap.s1;
		obj[45] = LoadBitmap.s9;
		obj[46] = LoadBitmap.s8;
		obj[47] = LoadBitmap.s7;
		obj[48] = LoadBitmap.s6;
		obj[49] = LoadBitmap.s5;
		obj[50] = LoadBitmap.s4;
		obj[51] = LoadBitmap.s3;
		obj[52] = LoadBitmap.s2;
		obj[53] = LoadBitmap.s1;
	}

	/**
	 * Only pc images: pc7–pc20 fill three slots each and pc1–pc6 fill two.
	 */
	private void LoadPencil() {
		obj[0] = LoadBitmap.pc7;
		obj[1] = LoadBitmap.pc8;
		obj[2] = LoadBitmap.pc9;
		obj[3] = LoadBitmap.pc10;
		obj[4] = LoadBitmap.pc11;
		obj[5] = LoadBitmap.pc12;
		obj[6] = LoadBitmap.pc13;
		obj[7] = LoadBitmap.pc14;
		obj[8] = LoadBitmap.pc15;
		obj[9] = LoadBitmap.pc16;
		obj[10] = LoadBitmap.pc17;
		obj[11] = LoadBitmap.pc18;
		obj[12] = LoadBitmap.pc19;
		obj[13] = LoadBitmap.pc20;
		obj[14] = LoadBitmap.pc1;
		obj[15] = LoadBitmap.pc2;
		obj[16] = LoadBitmap.pc3;
		obj[17] = LoadBitmap.pc4;
		obj[18] = LoadBitmap.pc5;
		obj[19] = LoadBitmap.pc6;
		obj[20] = LoadBitmap.pc7;
		obj[21] = LoadBitmap.pc8;
		obj[22] = LoadBitmap.pc9;
		obj[23] = LoadBitmap.pc10;
		obj[24] = LoadBitmap.pc11;
		obj[25] = LoadBitmap.pc12;
		obj[26] = LoadBitmap.pc13;
		obj[27] = LoadBitmap.pc14;
		obj[28] = LoadBitmap.pc15;
		obj[29] = LoadBitmap.pc16;
		obj[30] = LoadBitmap.pc17;
		obj[31] = LoadBitmap.pc18;
		obj[32] = LoadBitmap.pc19;
		obj[33] = LoadBitmap.pc20;
		obj[34] = LoadBitmap.pc1;
		obj[35] = LoadBitmap.pc2;
		obj[36] = LoadBitmap.pc3;
		obj[37] = LoadBitmap.pc4;
		obj[38] = LoadBitmap.pc5;
		obj[39] = LoadBitmap.pc6;
		obj[40] = LoadBitmap.pc7;
		obj[41] = LoadBitmap.pc8;
		obj[42] = LoadBitmap.pc9;
		obj[43] = LoadBitmap.pc10;
		obj[44] = LoadBitmap.pc11;
		obj[45] = LoadBitmap.pc12;
		obj[46] = LoadBitmap.pc13;
		obj[47] = LoadBitmap.pc14;
		obj[48] = LoadBitmap.pc15;
		obj[49] = LoadBitmap.pc16;
		obj[50] = LoadBitmap.pc17;
		obj[51] = LoadBitmap.pc18;
		obj[52] = LoadBitmap.pc19;
		obj[53] = LoadBitmap.pc20;

	}

	/**
	 * Only p images in all 54 slots.
	 */
	private void LoadPen() {
		obj[0] = LoadBitmap.p1;
		obj[1] = LoadBitmap.p2;
		obj[2] = LoadBitmap.p3;
		obj[3] = LoadBitmap.p4;
		obj[4] = LoadBitmap.p5;
		obj[5] = LoadBitmap.p6;
		obj[6] = LoadBitmap.p7;
		obj[7] = LoadBitmap.p8;
		obj[8] = LoadBitmap.p9;
		obj[9] = LoadBitmap.p10;
		obj[10] = LoadBitmap.p11;
		obj[11] = LoadBitmap.p12;
		obj[12] = LoadBitmap.p13;
		obj[13] = LoadBitmap.p14;
		obj[14] = LoadBitmap.p1;
		obj[15] = LoadBitmap.p2;
		obj[16] = LoadBitmap.p3;
		obj[17] = LoadBitmap.p4;
		obj[18] = LoadBitmap.p5;
		obj[19] = LoadBitmap.p6;
		obj[20] = LoadBitmap.p1;
		obj[21] = LoadBitmap.p2;
		obj[22] = LoadBitmap.p3;
		obj[23] = LoadBitmap.p4;
		obj[24] = LoadBitmap.p5;
		obj[25] = LoadBitmap.p6;
		obj[26] = LoadBitmap.p7;
		obj[27] = LoadBitmap.p8;
		obj[28] = LoadBitmap.p9;
		obj[29] = LoadBitmap.p10;
		obj[30] = LoadBitmap.p11;
		obj[31] = LoadBitmap.p12;
		obj[32] = LoadBitmap.p13;
		obj[33] = LoadBitmap.p14;
		obj[34] = LoadBitmap.p1;
		obj[35] = LoadBitmap.p2;
		obj[36] = LoadBitmap.p3;
		obj[37] = LoadBitmap.p4;
		obj[38] = LoadBitmap.p5;
		obj[39] = LoadBitmap.p6;
		obj[40] = LoadBitmap.p7;
		obj[41] = LoadBitmap.p8;
		obj[42] = LoadBitmap.p9;
		obj[43] = LoadBitmap.p10;
		obj[44] = LoadBitmap.p11;
		obj[45] = LoadBitmap.p12;
		obj[46] = LoadBitmap.p13;
		obj[47] = LoadBitmap.p14;
		obj[48] = LoadBitmap.p6;
		obj[49] = LoadBitmap.p7;
		obj[50] = LoadBitmap.p8;
		obj[51] = LoadBitmap.p9;
		obj[52] = LoadBitmap.p10;
		obj[53] = LoadBitmap.p11;
	}

	/**
	 * Only s images in all 54 slots.
	 */
	private void LoadSharpner() {
		obj[0] = LoadBitmap.s1;
		obj[1] = LoadBitmap.s2;
		obj[2] = LoadBitmap.s3;
		obj[3] = LoadBitmap.s4;
		obj[4] = LoadBitmap.s5;
		obj[5] = LoadBitmap.s6;
		obj[6] = LoadBitmap.s7;
		obj[7] = LoadBitmap.s8;
		obj[8] = LoadBitmap.s9;
		obj[9] = LoadBitmap.s1;
		obj[10] = LoadBitmap.s2;
		obj[11] = LoadBitmap.s1;
		obj[12] = LoadBitmap.s2;
		obj[13] = LoadBitmap.s3;
		obj[14] = LoadBitmap.s4;
		obj[15] = LoadBitmap.s5;
		obj[16] = LoadBitmap.s6;
		obj[17] = LoadBitmap.s7;
		obj[18] = LoadBitmap.s8;
		obj[19] = LoadBitmap.s9;
		obj[20] = LoadBitmap.s1;
		obj[21] = LoadBitmap.s2;
		obj[22] = LoadBitmap.s1;
		obj[23] = LoadBitmap.s2;
		obj[24] = LoadBitmap.s3;
		obj[25] = LoadBitmap.s4;
		obj[26] = LoadBitmap.s1;
		obj[27] = LoadBitmap.s2;
		obj[28] = LoadBitmap.s3;
		obj[29] = LoadBitmap.s4;
		obj[30] = LoadBitmap.s5;
		obj[31] = LoadBitmap.s6;
		obj[32] = LoadBitmap.s7;
		obj[33] = LoadBitmap.s8;
		obj[34] = LoadBitmap.s9;
		obj[35] = LoadBitmap.s1;
		obj[36] = LoadBitmap.s2;
		obj[37] = LoadBitmap.s3;
		obj[38] = LoadBitmap.s4;
		obj[39] = LoadBitmap.s5;
		obj[40] = LoadBitmap.s6;
		obj[41] = LoadBitmap.s7;
		obj[42] = LoadBitmap.s8;
		obj[43] = LoadBitmap.s9;
		obj[44] = LoadBitmap.s1;
		obj[45] = LoadBitmap.s2;
		obj[46] = LoadBitmap.s3;
		obj[47] = LoadBitmap.s4;
		obj[48] = LoadBitmap.s5;
		obj[49] = LoadBitmap.s6;
		obj[50] = LoadBitmap.s7;
		obj[51] = LoadBitmap.s8;
		obj[52] = LoadBitmap.s9;
		obj[53] = LoadBitmap.s1;
	}

	/**
	 * Slots 0–25 hold s images and slots 26–53 hold e images.
	 */
	private void LoadSharpnerEraser() {
		obj[0] = LoadBitmap.s1;
		obj[1] = LoadBitmap.s2;
		obj[2] = LoadBitmap.s3;
		obj[3] = LoadBitmap.s4;
		obj[4] = LoadBitmap.s5;
		obj[5] = LoadBitmap.s6;
		obj[6] = LoadBitmap.s7;
		obj[7] = LoadBitmap.s8;
		obj[8] = LoadBitmap.s9;
		obj[9] = LoadBitmap.s1;
		obj[10] = LoadBitmap.s2;
		obj[11] = LoadBitmap.s1;
		obj[12] = LoadBitmap.s2;
		obj[13] = LoadBitmap.s3;
		obj[14] = LoadBitmap.s4;
		obj[15] = LoadBitmap.s5;
		obj[16] = LoadBitmap.s6;
		obj[17] = LoadBitmap.s7;
		obj[18] = LoadBitmap.s8;
		obj[19] = LoadBitmap.s9;
		obj[20] = LoadBitmap.s1;
		obj[21] = LoadBitmap.s2;
		obj[22] = LoadBitmap.s1;
		obj[23] = LoadBitmap.s2;
		obj[24] = LoadBitmap.s3;
		obj[25] = LoadBitmap.s4;
		obj[26] = LoadBitmap.e4;
		obj[27] = LoadBitmap.e4;
		obj[28] = LoadBitmap.e3;
		obj[29] = LoadBitmap.e2;
		obj[30] = LoadBitmap.e1;
		obj[31] = LoadBitmap.e11;
		obj[32] = LoadBitmap.e11;
		obj[33] = LoadBitmap.e10;
		obj[34] = LoadBitmap.e9;
		obj[35] = LoadBitmap.e8;
		obj[36] = LoadBitmap.e7;
		obj[37] = LoadBitmap.e6;
		obj[38] = LoadBitmap.e5;
		obj[39] = LoadBitmap.e4;
		obj[40] = LoadBitmap.e3;
		obj[41] = LoadBitmap.e2;
		obj[42] = LoadBitmap.e1;
		obj[43] = LoadBitmap.e11;
		obj[44] = LoadBitmap.e10;
		obj[45] = LoadBitmap.e9;
		obj[46] = LoadBitmap.e8;
		obj[47] = LoadBitmap.e7;
		obj[48] = LoadBitmap.e6;
		obj[49] = LoadBitmap.e5;
		obj[50] = LoadBitmap.e4;
		obj[51] = LoadBitmap.e3;
		obj[52] = LoadBitmap.e2;
		obj[53] = LoadBitmap.e1;
	}

	/**
	 * Only e images in all 54 slots.
	 */
	private void LoadEraser() {
		obj[0] = LoadBitmap.e1;
		obj[1] = LoadBitmap.e2;
		obj[2] = LoadBitmap.e3;
		obj[3] = LoadBitmap.e4;
		obj[4] = LoadBitmap.e5;
		obj[5] = LoadBitmap.e6;
		obj[6] = LoadBitmap.e7;
		obj[7] = LoadBitmap.e8;
		obj[8] = LoadBitmap.e9;
		obj[9] = LoadBitmap.e10;
		obj[10] = LoadBitmap.e11;
		obj[11] = LoadBitmap.e1;
		obj[12] = LoadBitmap.e2;
		obj[13] = LoadBitmap.e3;
		obj[14] = LoadBitmap.e4;
		obj[15] = LoadBitmap.e5;
		obj[16] = LoadBitmap.e6;
		obj[17] = LoadBitmap.e7;
		obj[18] = LoadBitmap.e8;
		obj[19] = LoadBitmap.e9;
		obj[20] = LoadBitmap.e10;
		obj[21] = LoadBitmap.e11;
		obj[22] = LoadBitmap.e1;
		obj[23] = LoadBitmap.e2;
		obj[24] = LoadBitmap.e3;
		obj[25] = LoadBitmap.e4;
		obj[26] = LoadBitmap.e5;
		obj[27] = LoadBitmap.e6;
		obj[28] = LoadBitmap.e7;
		obj[29] = LoadBitmap.e8;
		obj[30] = LoadBitmap.e9;
		obj[31] = LoadBitmap.e10;
		obj[32] = LoadBitmap.e11;
		obj[33] = LoadBitmap.e1;
		obj[34] = LoadBitmap.e2;
		obj[35] = LoadBitmap.e3;
		obj[36] = LoadBitmap.e4;
		obj[37] = LoadBitmap.e5;
		obj[38] = LoadBitmap.e6;
		obj[39] = LoadBitmap.e7;
		obj[40] = LoadBitmap.e8;
		obj[41] = LoadBitmap.e9;
		obj[42] = LoadBitmap.e10;
		obj[43] = LoadBitmap.e11;
		obj[44] = LoadBitmap.e2;
		obj[45] = LoadBitmap.e3;
		obj[46] = LoadBitmap.e4;
		obj[47] = LoadBitmap.e5;
		obj[48] = LoadBitmap.e6;
		obj[49] = LoadBitmap.e7;
		obj[50] = LoadBitmap.e8;
		obj[51] = LoadBitmap.e9;
		obj[52] = LoadBitmap.e10;
		obj[53] = LoadBitmap.e11;
	}

	/**
	 * Runs once per frame: it rebuilds the hit rects, draws the objects, drains and refills the
	 * bar, animates the hand and the sprite, and raises the level failed or completed flags.
	 */
	public void draw(Canvas canvas) {
		for (int i = 0; i < GameLevel.no_of_obj; i++) {

			// Objects are drawn in index order, so a higher index sits on top, which is the order
			// onTouchEvent uses for blocking.
			if (draw.get(i)) {

				rectF[i] = new RectF(x_cor.get(i), y_cor.get(i), x_cor.get(i)
						+ obj[imageIndex[i % 54]].getWidth(), y_cor.get(i)
						+ obj[imageIndex[i % 54]].getHeight());
				canvas.drawBitmap(obj[imageIndex[i % 54]], x_cor.get(i), y_cor.get(i),
						null);
				// flashPending is cleared after the first overlay, so the red box and sound happen
				// once per blocked tap, not on every frame red_animation stays on.
				if (red_animation == true && i == touchedIndex && flashPending) {
					paint.setColor(Color.RED);
					paint.setAlpha(150);
					canvas.drawRect(rectF[touchedIndex], paint);
					flashPending = false;
					Sound.stopSound(3);
					Sound.playSound(3);

				}

			}

			else {
				// A zero-size rect contains no point, so a removed object can't be hit again, and
				// centerX() == 0 tells the hand check it is gone.
				rectF[i] = new RectF(0, 0, 0, 0);
			}
		}

		// red_animation ends on the third frame after a blocked tap.
		if (red_animation == true) {
			redFrames++;
			if (redFrames > 2) {
				red_animation = false;
				redFrames = 0;
			}
		}
		// timeBar falls by one each frame the bar is shown. The level fails once its scaled size
		// reaches F.w_f(470).
		if (Math.abs(F.w_f(timeBar)) >= F.w_f(470)) {
			AnimatedView.isLevelFailed = true;
			// endSoundDue gates the end sounds. It is cleared once the fail or win sound plays, so
			// each sound plays once until endSoundDue is set again.
			if (endSoundDue)
				playFailSound = true;
		}
		// Clearing endSoundDue here keeps the fail branch above from setting playFailSound again
		// on later frames.
		if (playFailSound) {
			playFailSound = false;
			endSoundDue = false;
			Sound.stopSound(2);
			Sound.playSound(2);

		}

		// The bar is rebuilt only while the level runs and no refill is pending; on other frames
		// it draws with the rects kept from the last build.
		if ((AnimatedView.isLevelFailed == false) && (click == false)) {
			// sRect covers the whole bitmap and dRect shrinks, so the fill image is scaled
			// narrower rather than cropped.
			int w = LoadBitmap.progressbar1.getWidth();
			int h = LoadBitmap.progressbar1.getHeight();
			sRect = new Rect(0, 0, w, h);
			// The right edge is 0.0104W + 0.98W + F.w_f(timeBar). For example, W = 1000 and
			// timeBar = 0 give 10 + 980 = 990 px, and the bar shortens as timeBar goes negative.
			dRect = new Rect(
					(int) (0 + 0.0104 * AnimatedView.screenW),
					(int) (AnimatedView.screenH * 0.01 + 0.0104
							* AnimatedView.screenW),
					(int) (0 + 0.0104 * AnimatedView.screenW
							+ AnimatedView.screenW - 0.02
							* AnimatedView.screenW + F.w_f(timeBar)),
					(int) ((AnimatedView.screenH * 0.01 + 0.0104
							* AnimatedView.screenW) + 0.08
							* AnimatedView.screenW - 0.02
							* AnimatedView.screenW));
			// The bar stops draining while back is pressed or once the level is complete.
			if ((AnimatedView.backbuttonpress == false)
					&& (AnimatedView.islevelCompleted == false))
				timeBar--;

		}

		// The refill lands on the frame after the tap; the bar is not rebuilt on that frame.
		if (click == true) {
			click = false;
			if (AnimatedView.backbuttonpress == false) {
				// Within 60 of full, the bar snaps back to full, so a refill never overfills it.
				// For example, timeBar = -40 becomes 0, while timeBar = -100 on level 3 with a small
				// object becomes -45.
				if (Math.abs(timeBar) <= 60)
					timeBar = 0;
				else {
					// In normal modes the refill depends on object size, and either side under 90
					// counts as small. For example, on level 6 a large object takes timeBar from
					// −200 to −145.
					if (HomePage.endless_click == false
							&& SelectMode.hard == false) {

						if (AnimatedView.levelno < 5) {

							if ((touchedWidth <= F.w_f(90))
									|| (touchedHeight <= F
											.h_f(90)))
								timeBar += 55;

							else
								timeBar += 50;

						} else {
							if ((touchedWidth <= F.w_f(90))
									|| (touchedHeight <= F
											.h_f(90)))
								timeBar += 60;

							else
								timeBar += 55;

						}
					} else {
						// Endless and hard refill by only 10 per removal.
						timeBar = timeBar + 10;

					}

				}
			}

		}


		// The frame bitmap is drawn first so the fill sits over it.
		canvas.drawBitmap(LoadBitmap.progressbar, 0,
				(float) (AnimatedView.screenH * 0.01), null);
		canvas.drawBitmap(LoadBitmap.progressbar1, sRect, dRect, null);

		// Tutorial hand pointing at the next removable object on the first easy levels
		if (((AnimatedView.levelno == 1) || (AnimatedView.levelno == 2))
				&& (SelectMode.easy == true)
				&& (AnimatedView.islevelCompleted == false)
				&& (last >= 0)
				&& (AnimatedView.isLevelFailed == false)
				&& (rectF[last].centerX() != 0)) {

			// handOffset climbs by 1 to 9, flips to decr, falls to −1 and flips back, so it bobs
			// between −1 and 9.
			if (incr) {
				handOffset++;
			}
			if (decr) {
				handOffset = handOffset - 1;
			}

			if ((handOffset >= 0) && (decr == false)) {
				incr = true;
				decr = false;
			}

			if (handOffset > 8) {
				decr = true;
				incr = false;
			}
			if (handOffset < 0) {
				decr = false;
				incr = true;
			}

			if (anim) {
				// handAlpha starts at 0, climbs by 10 to 250, then swings between 100 and 250.
				if (alpha_incr) {
					handAlpha += 10;

				}
				if (alpha_decr)
					handAlpha = handAlpha - 10;

				if (handAlpha <= 100) {
					alpha_decr = false;
					alpha_incr = true;
				}

				if (handAlpha >= 250) {
					alpha_incr = false;
					alpha_decr = true;
				}
				handPaint.setAlpha(handAlpha);
			}
			if (anim == false)
				handPaint.setAlpha(250);
			// The hand sits at the target's centre, shifted left by a quarter of its width plus
			// the bob.
			canvas.drawBitmap(LoadBitmap.hand1, rectF[last].centerX()
					- ((LoadBitmap.hand1.getWidth() / 4))
					+ F.w_f(handOffset), rectF[last].centerY(),
					handPaint);

		}

		// The sprite plays at the top-left of the last object hit.
		if (animation) {
			drawAnimation.drawsprite(canvas, (int) pos_x, (int) pos_y);

			drawAnimation.drawsprite1(canvas, (int) pos_x, (int) pos_y);

		}

		// count rises by one per removal, so this fires once every object is gone.
		if (count >= GameLevel.no_of_obj) {
			AnimatedView.islevelCompleted = true;
			if (endSoundDue)
				playCompleteSound = true;
		}

		if (playCompleteSound) {
			playCompleteSound = false;
			Sound.stopSound(1);
			Sound.playSound(1);
			endSoundDue = false;

		}
		
		// Awards 100 whenever tapCount is above 5 at frame time.
		if(tapCount>5)
		{
			tapCount = 0;
			AnimatedView.score+=100;
		}

	}

	/**
	 * Handles a tap: it finds the top object under the finger and removes it unless a later-drawn
	 * object overlaps it, which instead flashes it red. On levels 1 and 2 it then moves the hand.
	 */
	public boolean onTouchEvent(MotionEvent event) {

		// Only ACTION_DOWN acts; every event, handled or not, returns true.
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN: {
			int curr_x = (int) event.getX();
			int curr_y = (int) event.getY();
			// Each hit replaces touchedIndex, so it ends as the highest hit index, which is the
			// object on top. If nothing is hit, it keeps the previous tap's value.
			for (int i = 0; i < GameLevel.no_of_obj; i++) {
				// Relies on rects from the latest draw(); removed objects have empty rects and
				// never match.
				if (rectF[i].contains(curr_x, curr_y)) {
					touchedIndex = i;
					pos_x = x_cor.get(touchedIndex);
					pos_y = y_cor.get(touchedIndex);
					touched = true;
					flashPending = true;
					touchedWidth = obj[imageIndex[touchedIndex % 54]].getWidth();
					touchedHeight = obj[imageIndex[touchedIndex % 54]].getHeight();

				}
			}
			// An object can only be removed when no later-drawn object lies on top of it
			intersect_found = false;
			// Only objects drawn after the touched one, above it, can block it.
			for (int j = touchedIndex + 1; j < GameLevel.no_of_obj; j++) {
				// RectF.intersect() also shrinks rectF[touchedIndex] to the overlap when it returns
				// true, so later checks in this loop test the shrunk rect. draw() rebuilds every
				// rect on the next frame, which undoes the change.
				if (rectF[touchedIndex].intersect(rectF[j])) {
					intersect_found = true;
					// A blocked tap starts the red flash and breaks the removal streak.
					red_animation = true;
					redFrames = 0;
					AnimatedView.isSound = true;
					tapCount = 0;

				}
			}
			// Removal needs a real hit on this or an earlier tap, plus no blocker.
			if (intersect_found == false) {
				if (touched) {
					draw.set(touchedIndex, false);
					// draw() compares count against GameLevel.no_of_obj to finish the level.
					count++;

					animation = true;
					touched = false;

					// draw() sees click on its next frame and refills the bar.
					click = true;

					AnimatedView.isSound = true;
					Sound.stopSound(0);
					Sound.playSound(0);
					tapCount++;
					// Every sixth removal in a row, with no blocked tap between, adds 100 and
					// restarts the streak.
					if(tapCount>5)
					{
						tapCount = 0;
						AnimatedView.score+=100;	
					}
				
				}

			}
			if ((AnimatedView.levelno == 1) || (AnimatedView.levelno == 2)) {
				for (int i = 0; i < GameLevel.no_of_obj; i++) {
					boolean covered = false;
					// RectF.intersects leaves both rects unchanged. rectF still holds the
					// just-removed object's rect until the next draw, so the draw.get checks keep
					// it out both as a blocker and as a candidate.
					for (int j = i + 1; j < GameLevel.no_of_obj; j++) {
						// After this tap's removal, last becomes the highest-index object still
						// drawn that no object drawn after it overlaps, so the hand points at an
						// object that can be removed.
						if (draw.get(j) && RectF.intersects(rectF[i], rectF[j])) {
							covered = true;
							break;
						}
					}
					// If no object qualifies, last keeps its earlier value.
					if (draw.get(i) && !covered) {
						last = i;
					}
				}
			}

		}

			break;

		}

		// Returning true for every action keeps the event stream coming to this handler.
		return true;
	}
}
