package com.vg.masterchefsandwich;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Runs the game in an 800 x 480 desktop window, with no platform callbacks.
 */
public final class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Sandwich Stack");
		config.setWindowedMode(800, 480);
		new Lwjgl3Application(new GameInputAdapter(null), config);
	}
}
