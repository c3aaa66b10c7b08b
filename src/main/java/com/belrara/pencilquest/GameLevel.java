/*
 * Works out how many objects a level uses by changing the shared static count no_of_obj, which
 * other game code reads after calling levelMatrix. Endless mode, read from HomePage.endless_click,
 * replaces the count with a fixed 200. Otherwise levels 1 to 50 each add five times the level
 * number to it.
 */
package com.belrara.pencilquest;

public class GameLevel {

	/**
	 * Starting count of 55. Nothing here resets it, so its value depends on every earlier
	 * levelMatrix call.
	 */
	static int no_of_obj = 55;

	/**
	 * Every case from 1 to 50 does the same thing, so the result is the current no_of_obj plus 5 ×
	 * Level. From 55, level 3 gives 70, and a following call with level 4 then gives 90.
	 */
	public static void levelMatrix(int Level) {
		
		
		// Endless mode is checked first and overwrites the count, so the level number has no
		// effect in that mode.
		if (HomePage.endless_click) {
			no_of_obj = 200;
		}else
		{
			
		switch (Level) {

		case 1:
			no_of_obj += Level * 5;
			break;
		case 2:
			no_of_obj += Level * 5;
			break;
		case 3:
			no_of_obj += Level * 5;
			break;
		case 4:
			no_of_obj += Level * 5;
			break;
		case 5:
			no_of_obj += Level * 5;
			break;
		case 6:
			no_of_obj += Level * 5;
			break;
		case 7:
			no_of_obj += Level * 5;
			break;
		case 8:
			no_of_obj += Level * 5;
			break;
		case 9:
			no_of_obj += Level * 5;
			break;
		case 10:
			no_of_obj += Level * 5;
			break;
		case 11:
			no_of_obj += Level * 5;
			break;
		case 12:
			no_of_obj += Level * 5;
			break;
		case 13:
			no_of_obj += Level * 5;
			break;
		case 14:
			no_of_obj += Level * 5;
			break;
		case 15:
			no_of_obj += Level * 5;
			break;
		case 16:
			no_of_obj += Level * 5;
			break;
		case 17:
			no_of_obj += Level * 5;
			break;
		case 18:
			no_of_obj += Level * 5;
			break;
		case 19:
			no_of_obj += Level * 5;
			break;
		case 20:
			no_of_obj += Level * 5;
			break;
		case 21:
			no_of_obj += Level * 5;
			break;
		case 22:
			no_of_obj += Level * 5;
			break;
		case 23:
			no_of_obj += Level * 5;
			break;
		case 24:
			no_of_obj += Level * 5;
			break;
		case 25:
			no_of_obj += Level * 5;
			break;
		case 26:
			no_of_obj += Level * 5;
			break;
		case 27:
			no_of_obj += Level * 5;
			break;
		case 28:
			no_of_obj += Level * 5;
			break;
		case 29:
			no_of_obj += Level * 5;
			break;
		case 30:
			no_of_obj += Level * 5;
			break;
		case 31:
			no_of_obj += Level * 5;
			break;
		case 32:
			no_of_obj += Level * 5;
			break;
		case 33:
			no_of_obj += Level * 5;
			break;
		case 34:
			no_of_obj += Level * 5;
			break;
		case 35:
			no_of_obj += Level * 5;
			break;
		case 36:
			no_of_obj += Level * 5;
			break;
		case 37:
			no_of_obj += Level * 5;
			break;
		case 38:
			no_of_obj += Level * 5;
			break;
		case 39:
			no_of_obj += Level * 5;
			break;
		case 40:
			no_of_obj += Level * 5;
			break;
		case 41:
			no_of_obj += Level * 5;
			break;
		case 42:
			no_of_obj += Level * 5;
			break;
		case 43:
			no_of_obj += Level * 5;
			break;
		case 44:
			no_of_obj += Level * 5;
			break;
		case 45:
			no_of_obj += Level * 5;
			break;
		case 46:
			no_of_obj += Level * 5;
			break;
		case 47:
			no_of_obj += Level * 5;
			break;
		case 48:
			no_of_obj += Level * 5;
			break;
		case 49:
			no_of_obj += Level * 5;
			break;
		case 50:
			no_of_obj += Level * 5;
			break;
		// Levels below 1 or above 50, including 0 and negatives, leave the count unchanged.
		default:
			break;
		}
		}
	}

}
