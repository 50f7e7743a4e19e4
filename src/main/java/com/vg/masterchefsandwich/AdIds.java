package com.vg.masterchefsandwich;

/*
 * Used to store app keys.
 */
public final class AdIds {
	// Ad unit ID:
	public static String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
}
