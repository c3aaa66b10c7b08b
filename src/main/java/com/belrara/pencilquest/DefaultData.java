package com.belrara.pencilquest;

public class DefaultData {

	/** The publisher's page in the app store, opened by More apps and the banners. */
	static String defaultUrl = "https://play.google.com/store/apps/developer?id=Belrara";
}
