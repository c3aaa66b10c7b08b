/*
 * Decodes drawable resources and scales each one to a fixed on-screen size, storing the results in
 * public static Bitmap fields that other code reads when drawing. loadBitmap_playMode is the entry
 * point. It first copies the screen and block dimensions from AnimatedView into instance fields.
 * It then calls the pen, eraser, pencil and sharpener loaders, whose sizes come from F.w_f, and
 * finally loads the interface images, which are sized from the screen or block dimensions.
 * AnimatedView's dimensions and context must be set before the call, and each call replaces every
 * static field with a newly decoded bitmap.
 */
package com.belrara.pencilquest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Each image is stored in a static field rather than an array, so code that wants a particular
 * image reads the field by name. All fields stay null until loadBitmap_playMode has run.
 */
public class LoadBitmap {
	
	/**
	 * Filled only by loadPenImages, in order from p1 to p14. Each field is named after the
	 * drawable it decodes, so p1 holds pen1.
	 */
	public static Bitmap p1,p2,p3,p4,p5,p6,p7,p8,p9,p10,p11,p12,p13,p14;						//Pen images
	public static Bitmap pc1,pc2,pc3,pc4,pc5,pc6,pc7,pc8,pc9,pc10,pc11,pc12,pc13,pc14;			//Pencil images
	/**
	 * pc19 decodes the pencil20 drawable and pc20 decodes pencil19, so any lookup must go by field
	 * name rather than by drawable number.
	 */
	public static Bitmap pc15,pc16,pc17,pc18,pc19,pc20;
	/**
	 * Sharpener images filled by loadSharpnerImages. s9 is the only one decoded from the
	 * unnumbered shap drawable.
	 */
	public static Bitmap s1,s2,s3,s4,s5,s6,s7,s8,s9;	
	public static Bitmap e1,e2,e3,e4,e5,e6,e7,e8,e9,e10,e11;
	/**
	 * These are only set at the start of loadBitmap_playMode and only read inside that method. The
	 * four image-set loaders size their images through F.w_f and never read these fields.
	 */
	private float screenW,screenH, blockW,blockH;
	public static Bitmap sprite5,hand1,sprite6,progressbar,progressbar1,add,add1;
	public static Bitmap levelpage,levelpageup,levelpagedown,levelpagebutton1,levelpagebutton
						 ,  levellock1, levellock ;
	public static Bitmap level,replay,next,home,menubar,menubar1,border,btn,btn1,homebg;
	
	/**
	 * The dimensions must be copied first, because every later size is computed from them. The
	 * Android API requires positive sizes, so any width or height that truncates to 0 makes
	 * createScaledBitmap throw IllegalArgumentException and stops loading part-way. In that case
	 * some fields stay null or keep the previous bitmaps.
	 */
	public void loadBitmap_playMode(Context ctx){
		
		blockW=AnimatedView.blockW;
		blockH=AnimatedView.blockH;
		screenW=AnimatedView.screenW;
		screenH=AnimatedView.screenH;
		
	/************************************************PEN PENCIL ERASER SHARPNER***************************************/
			loadPenImages(ctx);
			loadEraser(ctx);
			loadPencilImages(ctx);
			loadSharpnerImages(ctx);
			
			sprite5 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.sprite5);
			// The sprite is scaled wider than the screen. With screenW 720 it becomes 1497 by 295
			// (1497.6 and 295.2 truncated), and both sides depend only on width.
			sprite5 = Bitmap.createScaledBitmap(sprite5, (int)(screenW*2.08), (int)(screenW*0.41), true);   
			
			sprite6 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.sprite6);
			// Same height as sprite5 but wider: with screenW 720 it is 1800 by 295.
			sprite6 = Bitmap.createScaledBitmap(sprite6, (int)(screenW*2.5), (int)(screenW*0.41), true);   
			
			
			progressbar = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.progressbar);
			// Full screen width by 8% of the width, for example 720 by 57 when screenW is 720.
			progressbar = Bitmap.createScaledBitmap(progressbar, (int)(screenW),(int)(screenW*0.08), true);   
			
			hand1= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.hand1);
			hand1 = Bitmap.createScaledBitmap(hand1, (int)(screenW*0.2), (int)(screenW*0.3), true);   
			
			progressbar1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.progressbar1);
			// Two percent of the width is taken off both sides, so it is smaller than progressbar.
			// With 720 it is 705 by 43 (705.6 and 43.2 truncated). It reads AnimatedView directly,
			// but that matches screenW because the copy was made moments earlier.
			progressbar1 = Bitmap.createScaledBitmap(progressbar1,
					(int)(AnimatedView.screenW-AnimatedView.screenW*0.02), (int)(AnimatedView.screenW*0.08
							-AnimatedView.screenW*0.02), true); 
			
			
//**************************************************************End Pencil***********************************************
			
			
//*********************************Level Page And Bottom Add And TopBar Also*******************************************//
			
			
			add = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.addimagebottom);
			// Full width and one tenth of the height: 720 by 128 on a 720 by 1280 screen. add1
			// below uses the same size.
			add = Bitmap.createScaledBitmap(add, (int)(screenW), (int)(screenH*0.1), true);  
			
			add1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ads2);
			add1 = Bitmap.createScaledBitmap(add1, (int)(screenW), (int)(screenH*0.1), true);  
			
			levelpage = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levelbg);
			// levelpage and border below are stretched to exactly the screen size, so their aspect
			// ratio follows the screen, not the drawable.
			levelpage = Bitmap.createScaledBitmap(levelpage, (int)(screenW), (int)(screenH), true);  
			
			border = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.border);
			border = Bitmap.createScaledBitmap(border, (int)(screenW), (int)(screenH), true);  
			
			levelpageup = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levelpageup);
			// Top strip at 21.75% of the height: 1280 gives 278 (278.4 truncated). The bottom
			// strip below uses 26.875%, which gives exactly 344.
			levelpageup = Bitmap.createScaledBitmap(levelpageup, (int)(screenW), (int)(AnimatedView.screenH*0.2175), true);

			levelpagedown = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levelpagedown);
			levelpagedown = Bitmap.createScaledBitmap(levelpagedown, (int)(screenW), (int)(AnimatedView.screenH*0.26875), true);

			levelpagebutton  = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.unlock_level);
			// A third of the width by 9.625% of the height: 237 by 123 on 720 by 1280. The two
			// lock images below use the same size, so they can swap with these buttons in the same
			// slot.
			levelpagebutton  = Bitmap.createScaledBitmap(levelpagebutton, (int)(AnimatedView.screenW*0.33),
					(int)(AnimatedView.screenH*0.09625), true);

			levelpagebutton1  = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.unlock_level1);
			levelpagebutton1  = Bitmap.createScaledBitmap(levelpagebutton1, (int)(AnimatedView.screenW*0.33),
					(int)(AnimatedView.screenH*0.09625), true);

			// Resources come from AnimatedView.ctx, not the ctx parameter, so that static context
			// must be non-null when this method runs.
			homebg = BitmapFactory.decodeResource(AnimatedView.ctx.getResources(), R.drawable.bg);//Home bg
			homebg = Bitmap.createScaledBitmap(homebg, (int)(AnimatedView.screenW),
					(int)(AnimatedView.screenH), true);
	
			level = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.unlock_level);
			// The same unlock_level drawable as levelpagebutton, scaled smaller. The height is
			// cast to int before dividing, so the division is integer division: screenH 1285 gives
			// 128. The width divides as a float first: 720/6 gives 120.
			level = Bitmap.createScaledBitmap(level, (int)(screenW/6), (int)(screenH)/10, true);  

			//----------------------------------
			levellock  = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levellock);
			levellock  = Bitmap.createScaledBitmap(levellock , (int)(AnimatedView.screenW*0.33),
					(int)(AnimatedView.screenH*0.09625),
					true);

			levellock1  = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levellock1);
			levellock1  = Bitmap.createScaledBitmap(levellock1 , (int)(AnimatedView.screenW*0.33),
					(int)(AnimatedView.screenH*0.09625),
					true);

			menubar= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn);
			// Decodes the same btn drawable that btn uses below, but at a third-screen size:
			// 720/1.5 is 480 wide, and 1280/8 is 160 high with integer division.
			menubar = Bitmap.createScaledBitmap(menubar, (int)(screenW/1.5), (int)(screenH)/8, true);

			menubar1= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn1);
			menubar1 = Bitmap.createScaledBitmap(menubar1, (int)(screenW/1.5), (int)(screenH)/8, true);

			
			btn = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn);
			// blockW is truncated to int before the multiply by 2.5. So blockW 50.8 gives 50*2.5 =
			// 125, where scaling first and then truncating would give 127.
			btn = Bitmap.createScaledBitmap(btn, (int)((int)blockW*2.5), (int)(blockH), true);   
			
			btn1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn1);
			btn1 = Bitmap.createScaledBitmap(btn1, (int)((int)blockW*2.5), (int)(blockH), true);
			
			
			//-----------------------------------
			home = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.home);
			// Square at 26% of the width on both sides, for example 187 by 187 when screenW is
			// 720. next and replay use the same size, so the three can share a row.
			home = Bitmap.createScaledBitmap(home, (int)(AnimatedView.screenW*0.26),
					(int)(AnimatedView.screenW*0.26), true);   
			
			next = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.next);
			next = Bitmap.createScaledBitmap(next, (int)(AnimatedView.screenW*0.26),
					(int)(AnimatedView.screenW*0.26), true);   
			
			
			replay = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.replay);
			replay = Bitmap.createScaledBitmap(replay, (int)(AnimatedView.screenW*0.26),
					(int)(AnimatedView.screenW*0.26), true); 
			
			
//*********************************End Level Page And Bottom Add And TopBar Also*******************************************//

}
	
	
	/**
	 * Both sides of every pencil pass through F.w_f with their own number, so each image's
	 * width-to-height ratio follows the pair of numbers given. For example, pc2 uses 200 and 40.
	 */
	void loadPencilImages(Context ctx){
		pc1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil1); 
		pc1 = Bitmap.createScaledBitmap(pc1, (int)F.w_f(100), (int)F.w_f(100), true);   
		
		pc2 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil2); 
		pc2 = Bitmap.createScaledBitmap(pc2, (int)F.w_f(200), (int)F.w_f(40), true);   
		
		pc3 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil3); 
		pc3 = Bitmap.createScaledBitmap(pc3, (int)F.w_f(100), (int)F.w_f(10), true);   
	
		pc4 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil4); 
		pc4 = Bitmap.createScaledBitmap(pc4, (int)F.w_f(100), (int)F.w_f(140), true); 

		pc5 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil5); 
		pc5 = Bitmap.createScaledBitmap(pc5, (int)F.w_f(227), (int)F.w_f(74), true); 
		
		pc6 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil6); 
		pc6 = Bitmap.createScaledBitmap(pc6, (int)F.w_f(171), (int)F.w_f(50), true); 
		
		pc7 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil7); 
		pc7 = Bitmap.createScaledBitmap(pc7, (int)F.w_f(170), (int)F.w_f(60), true); 
		
		pc8 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil8); 
		pc8 = Bitmap.createScaledBitmap(pc8, (int)F.w_f(120), (int)F.w_f(30), true); 
		
		pc9 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil9); 
		pc9 = Bitmap.createScaledBitmap(pc9, (int)F.w_f(60), (int)F.w_f(160), true); 
		
		pc10 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil10); 
		pc10 = Bitmap.createScaledBitmap(pc10, (int)F.w_f(200), (int)F.w_f(80), true); 
		
		pc11 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil11); 
		pc11 = Bitmap.createScaledBitmap(pc11, (int)F.w_f(160), (int)F.w_f(10), true); 

		pc12 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil12); 
		pc12 = Bitmap.createScaledBitmap(pc12, (int)F.w_f(200), (int)F.w_f(40), true); 
		
		pc13 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil13); 
		pc13 = Bitmap.createScaledBitmap(pc13, (int)F.w_f(150), (int)F.w_f(15), true); 
		
		pc14 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil14); 
		pc14 = Bitmap.createScaledBitmap(pc14, (int)F.w_f(100), (int)F.w_f(138), true); 
		
		pc15 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil15); 
		// One of the few pencils taller than wide (88 by 180), like pc4, pc9 and pc14.
		pc15 = Bitmap.createScaledBitmap(pc15, (int)F.w_f(88), (int)F.w_f(180), true); 
		
		pc16 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil16); 
		pc16 = Bitmap.createScaledBitmap(pc16, (int)F.w_f(110), (int)F.w_f(100), true); 
		
		pc17 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil17); 
		pc17 = Bitmap.createScaledBitmap(pc17, (int)F.w_f(100), (int)F.w_f(100), true); 
		
		pc18 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil18); 
		pc18 = Bitmap.createScaledBitmap(pc18, (int)F.w_f(160), (int)F.w_f(100), true); 
		
		pc19 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil20); 
		pc19 = Bitmap.createScaledBitmap(pc19, (int)F.w_f(100), (int)F.w_f(116), true); 
		
		pc20 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pencil19); 
		pc20 = Bitmap.createScaledBitmap(pc20, (int)F.w_f(100), (int)F.w_f(116), true); 
	}
	
	/**
	 * Called first from loadBitmap_playMode. As with the pencils, both dimensions of each pen come
	 * from F.w_f.
	 */
	void loadPenImages(Context ctx){
		p1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pen1); //Pen
		p1 = Bitmap.createScaledBitmap(p1, (int)F.w_f(100), (int)F.w_f(100), true);   
		
		p2 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pen2); //Pen
		p2 = Bitmap.createScaledBitmap(p2, (int)F.w_f(235), (int)F.w_f(79), true);   
		
	 
		p3 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pen3); //Pen
		p3 = Bitmap.createScaledBitmap(p3, (int)F.w_f(253), (int)F.w_f(48), true);   
		 
		p4 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pen4); //Pen
		p4 = Bitmap.createScaledBitmap(p4, (int)F.w_f(180), (int)F.w_f(104), true);   
		
		
		p5 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pen5); //Pen
		p5 = Bitmap.createScaledBitmap(p5, (int)F.w_f(262), (int)F.w_f(23), true);   
		
		
		p6 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pen6); //Pen
		p6 = Bitmap.createScaledBitmap(p6, (int)F.w_f(188), (int)F.w_f(20), true);   
		
		
		p7 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pen7); //Pen
		p7 = Bitmap.createScaledBitmap(p7, (int)F.w_f(230), (int)F.w_f(25), true);   
		
		
		p8 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pen8); //Pen
		// p8 and p9 have height larger than width (30 by 197 and 20 by 150), unlike most of the
		// other pens.
		p8 = Bitmap.createScaledBitmap(p8, (int)F.w_f(30), (int)F.w_f(197), true);   
		
		p9 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pen9); //Pen
		p9 = Bitmap.createScaledBitmap(p9, (int)F.w_f(20), (int)F.w_f(150), true);   
		
		p10 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pen10); //Pen
		p10 = Bitmap.createScaledBitmap(p10, (int)F.w_f(253), (int)F.w_f(66), true);   
		
		p11 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pen11); //Pen
		p11 = Bitmap.createScaledBitmap(p11, (int)F.w_f(163), (int)F.w_f(60), true);   
		
		
		p12 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pen12); //Pen
		p12 = Bitmap.createScaledBitmap(p12, (int)F.w_f(216), (int)F.w_f(40), true);   
		
		p13 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pen13); //Pen
		p13 = Bitmap.createScaledBitmap(p13, (int)F.w_f(80), (int)F.w_f(133), true);   
		
		
		p14 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pen14); //Pen
		p14 = Bitmap.createScaledBitmap(p14, (int)F.w_f(128), (int)F.w_f(128), true);    
		 
	}
	
	/**
	 * Every sharpener except s8 is given 100 as its height number, and only the width number
	 * varies between 113 and 130. s8 uses 100 by 85.
	 */
	void loadSharpnerImages(Context ctx){
		
			//Sharpner
			
			s1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.shap1);
			s1 = Bitmap.createScaledBitmap(s1, (int)F.w_f(130), (int)F.w_f(100), true);   

			s2= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.shap2);
			s2 = Bitmap.createScaledBitmap(s2, (int)F.w_f(113), (int)F.w_f(100), true);  
			 
			s3 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.shap3);
			s3 = Bitmap.createScaledBitmap(s3, (int)F.w_f(113), (int)F.w_f(100), true);   

			
			s4= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.shap4);
			s4 = Bitmap.createScaledBitmap(s4, (int)F.w_f(130), (int)F.w_f(100), true);  

			
			s5 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.shap5);
			s5 = Bitmap.createScaledBitmap(s5, (int)F.w_f(120), (int)F.w_f(100), true);   

			
			s6= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.shap6);
			s6 = Bitmap.createScaledBitmap(s6, (int)F.w_f(120), (int)F.w_f(100), true);   
			
			s7= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.shap7);
			s7 = Bitmap.createScaledBitmap(s7, (int)F.w_f(115), (int)F.w_f(100), true);  
			
			s8= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.shap8);
			s8 = Bitmap.createScaledBitmap(s8, (int)F.w_f(100), (int)F.w_f(85), true);   
	
			s9 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.shap);
			s9 = Bitmap.createScaledBitmap(s9, (int)F.w_f(113), (int)F.w_f(100), true); 
		
	}
	
	/**
	 * All eleven erasers use 100 for both numbers, so they come out at one shared square size
	 * whatever the shape of each drawable. Called second, between the pens and the pencils.
	 */
	void loadEraser(Context ctx){
		e1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.eraser1); 
		e1 = Bitmap.createScaledBitmap(e1, (int)F.w_f(100), (int)F.w_f(100), true);   
		
		e2 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.eraser2); 
		e2 = Bitmap.createScaledBitmap(e2, (int)F.w_f(100), (int)F.w_f(100), true);
		
		
		e3 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.eraser3); 
		e3 = Bitmap.createScaledBitmap(e3, (int)F.w_f(100), (int)F.w_f(100), true);
		
		
		e4 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.eraser4); 
		e4 = Bitmap.createScaledBitmap(e4, (int)F.w_f(100), (int)F.w_f(100), true);
		

		e5 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.eraser5); 
		e5 = Bitmap.createScaledBitmap(e5, (int)F.w_f(100), (int)F.w_f(100), true);

		e6 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.eraser6);
		e6 = Bitmap.createScaledBitmap(e6, (int)F.w_f(100), (int)F.w_f(100), true);   
		
	
		e7 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.eraser7); 
		e7 = Bitmap.createScaledBitmap(e7, (int)F.w_f(100), (int)F.w_f(100), true);

		e8 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.eraser8); 
		e8 = Bitmap.createScaledBitmap(e8, (int)F.w_f(100), (int)F.w_f(100), true);
		
		e9 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.eraser9); 
		e9 = Bitmap.createScaledBitmap(e9, (int)F.w_f(100), (int)F.w_f(100), true);
		

		e10 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.eraser10); 
		e10 = Bitmap.createScaledBitmap(e10, (int)F.w_f(100), (int)F.w_f(100), true);
		

		e11 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.eraser11); 
		e11 = Bitmap.createScaledBitmap(e11, (int)F.w_f(100), (int)F.w_f(100), true);

	}
}
