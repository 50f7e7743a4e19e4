/*
 * Sets up the game's drawing and tweening and then hands control to BaseGame, with SplashScreen
 * supplied as the first screen. The platform callback is kept in a public static field, so later
 * constructions replace it. The object registers itself as the input processor, and only Back and
 * Delete key presses are acted on.
 */
package com.vg.masterchefsandwich;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import app.listener.GameCallback;
import app.screens.SplashScreen;
import game.base.BaseGame;
import game.base.BaseScreen;
import game.base.SpriteAccessor;

public final class GameInputAdapter extends BaseGame{

	
	/**
	 * Static, so any class can reach it, and each new instance overwrites the value left by the
	 * previous one.
	 */
	public static GameCallback callbacks;
	
	public GameInputAdapter (GameCallback callbackhandler){
		callbacks=callbackhandler;
	}
	
	@Override
	public final void create () {
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		// RoundController's coin flights use three waypoints.
		Tween.setWaypointsLimit(3);
		batch= new SpriteBatch();   
		shapeRenderer = new ShapeRenderer();
		// With this object as input processor, every touch and key event reaches the overrides
		// below.
		Gdx.input.setInputProcessor(this);
		// Catching Back keeps Android from handling it directly, so it arrives in keyDown instead.
		Gdx.input.setCatchBackKey(true);
		// batch is assigned before this call, so createFirstScreen never passes a null batch to
		// SplashScreen if it runs from here.
		super.create();
	}
	
	@Override
	public final BaseScreen createFirstScreen(){
		return new SplashScreen(this,batch);
	}

	@Override
	public final boolean touchDown (int screenX, int screenY, int pointer, int button) {
			return false;
	}

	@Override
	public final boolean touchDragged (int x, int y, int pointer) {
			
			return false;
	} 

	@Override
	public final boolean keyDown(final int keycode) {
		// Back on Android and Delete (Backspace on a desktop keyboard) both trigger the current
		// screen's back handling, and returning false leaves the event unconsumed.
		if (keycode == Keys.BACK || keycode == Keys.DEL) {
			getCurrentScreen().onBackPressed();
		}

		return false;
	}

	@Override
	public final boolean keyUp(int keycode) {
		
		return false;
	}

	@Override
	public final boolean keyTyped(char character) {
		return false;
	}

	@Override
	public final boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public final boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public final boolean scrolled(float amountX, float amountY) {
		return false;
	}




}
