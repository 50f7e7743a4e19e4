/*
 * Runs the round logic and animations for a stacking screen: prepareRound clears the piles and
 * picks a random recipe, and evaluateStack compares the placed pile with it, scoring a finished
 * recipe or flagging a wrong ingredient. Each animation method builds a Timeline on the private
 * TweenManager and sets one boolean flag from its completion callback. update must therefore be
 * called every frame for the tweens to run and the flags to flip. panelOut, slideDone, scaleDone
 * and stackDone are cleared by the method that starts their animation; stepDone and fillDone are
 * only ever set here.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.listener.GameAssets;

import app.screens.EndlessRound;
import app.screens.GameScreen;

import app.model.CakeCatalog;
import app.model.LevelData;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

import game.base.BaseScreen;
import game.base.Settings;

import java.util.ArrayList;

public final class RoundController {

	/**
	 * Passed to toArray: a one-element pile is copied into this same array, a longer one gets a
	 * new array, and an empty one comes back as this array holding null.
	 */
	CakeCatalog.Ingredient[] emptyCakes = new CakeCatalog.Ingredient[1];
	TweenManager tweenSet = new TweenManager();

	public int state = 0; // 1 after a matched recipe, 2 after a wrong cake
	public boolean panelOut;
	public boolean slideDone;
	public boolean scaleDone;
	public boolean stepDone;
	public boolean fillDone;
	public boolean cakeGenerated;
	public boolean stacked;
	public int tier;
	public boolean stackDone;
	public float offsetX;
	public float offsetY;
	CakeCatalog.Ingredient[] cakes;

	public RoundController() {
	}

	public final void update(float delta) {
		tweenSet.update(delta);
	}

	public final void prepareRound(final BaseScreen screen) {
		clearPiles(screen);

		if (screen instanceof GameScreen || screen instanceof EndlessRound) {
			cakeGenerated = true;
			// challenges must be non-empty; other screen types only get their piles cleared.
			LevelData.Challenge cha = screen.challenges
					.get(MathUtils.random(0, screen.challenges.size() - 1));
			System.out.println("NextCakeGen :: " + cha);
			screen.recipe = cha.getTarget();
			screen.recipe = screen.wobble.randomizeFours(screen.recipe);
		}

	}

	/**
	 * Collects recipe entries whose id differs from the pile at the same index, then appends the
	 * last recipe entry when the difference count is not the length gap; e.g. pile [A,B] against
	 * recipe [A,B,D] gives [D], while against [A,C,D] it gives [C]. recipe must be at least as
	 * long as pile.
	 */
	public static CakeCatalog.Ingredient[] diffCakes(
			CakeCatalog.Ingredient[] pile,
			CakeCatalog.Ingredient[] recipe) {

		ArrayList<CakeCatalog.Ingredient> list = new ArrayList<CakeCatalog.Ingredient>();

		for (int i = 0; i < pile.length; i++) {
			if (recipe[i].getId() != pile[i].getId()) {
				list.add(recipe[i]);
			}
		}

		if (recipe.length - pile.length != list.size()) {
			list.add(recipe[recipe.length - 1]);
		}

		// An empty result comes back as a one-element array holding null.
		return list.toArray(new CakeCatalog.Ingredient[1]);
	}

	public final void evaluateStack(
			ArrayList<CakeCatalog.Ingredient> pile,
			final CakeCatalog.Ingredient[] recipe,
			final BaseScreen screen) {

		cakes = pile.toArray(emptyCakes);

		// A finished recipe is only recognized at the recipe's last index with the identical
		// ingredient there; earlier matching positions do nothing, and any differing position runs
		// the failure branch.
		for (int i = 0; i < cakes.length; i++) {
			if (i == recipe.length - 1 && cakes[i] == recipe[i]) {

				// One-item recipes count as single, those ending with id 12 to 15 as special, the
				// rest as regular.
				if (recipe.length == 1) {
					screen.singleCount++;
				} else if (recipe[recipe.length - 1].getId() > 11
						&& recipe[recipe.length - 1].getId() < 16) {
					screen.specialCount++;
				} else {
					screen.regularCount++;
				}

				screen.stackedCount++;
				screen.reaction = MathUtils.random(1, 3);

				int weight = 0;
				for (CakeCatalog.Ingredient ing : recipe) {
					weight += ing.getWeight();
				}

				stacked = true;
				stackDone = false;
				offsetX = 0f;
				offsetY = 0f;

				// Summed weight picks the tier: under 4 is 1, 4 to 6 is 2, 7 or more is 3; e.g.
				// weights 2 and 3 give 5, tier 2, and 5 added to the score.
				if (weight < 4) {
					tier = 1;
				} else if (weight >= 4 && weight < 7) {
					tier = 2;
				} else {
					tier = 3;
				}

				// Six coins are first placed at 580,90 in turn, then all follow their own 1.5 s
				// waypoint paths at once; stackDone flips when the whole timeline completes.
				Timeline seq = Timeline.createSequence()
						.push(Tween.set(GameAssets.coinSprites[0], 1).target(580.0f, 90.0f))
						.push(Tween.set(GameAssets.coinSprites[1], 1).target(580.0f, 90.0f))
						.push(Tween.set(GameAssets.coinSprites[2], 1).target(580.0f, 90.0f))
						.push(Tween.set(GameAssets.coinSprites[3], 1).target(580.0f, 90.0f))
						.push(Tween.set(GameAssets.coinSprites[4], 1).target(580.0f, 90.0f))
						.push(Tween.set(GameAssets.coinSprites[5], 1).target(580.0f, 90.0f));
				seq.beginParallel();
				seq = seq
						.push(Tween.to(GameAssets.coinSprites[0], 1, 1.5f).waypoint(539f, 228f)
								.waypoint(482f, 133f).waypoint(470f, -50f).target(470f, -50f))
						.push(Tween.to(GameAssets.coinSprites[1], 1, 1.5f).waypoint(673f, 226f)
								.waypoint(700f, 97f).waypoint(710f, -50f).target(710f, -50f))
						.push(Tween.to(GameAssets.coinSprites[2], 1, 1.5f).waypoint(500f, 234f)
								.waypoint(445f, 80f).waypoint(445f, -50f).target(455f, -50f))
						.push(Tween.to(GameAssets.coinSprites[3], 1, 1.5f).waypoint(570f, 237f)
								.waypoint(562f, 88f).waypoint(562f, -50f).target(562f, -50f))
						.push(Tween.to(GameAssets.coinSprites[4], 1, 1.5f).waypoint(459f, 255f)
								.waypoint(440f, 80f).waypoint(400f, -50f).target(400f, -50f))
						.push(Tween.to(GameAssets.coinSprites[5], 1, 1.5f).waypoint(666f, 258f)
								.waypoint(700f, 163f).waypoint(750f, -50f).target(750f, -50f));
				seq.end();
				seq.setCallback(new TweenCallback() {
					@Override
					public final void onEvent(int type, BaseTween<?> source) {
						if (!stackDone) {
							stackDone = true;
						}
					}
				});
				seq.start(tweenSet);

				state = 1;
				screen.score += weight;
				animateReset(screen);

				if (Settings.soundEnabled) {
					GameAssets.orderCompleteSound.play(1f);
				}

			} else if (cakes[i] != recipe[i]) {
				screen.wobble.active = false;
				screen.reaction = MathUtils.random(4, 5);
				state = 2;

				if (Settings.vibrationEnabled) {
					Gdx.input.vibrate(700);
				}

				if (Settings.soundEnabled) {
					GameAssets.orderIncompleteSound.play(1f);
				}

				// The stack scale is reset to 1 before tweening down to 0.5 over 0.5 s, with
				// fillDone set at the end.
				GameAssets.breadStackC.setScale(1f, 1f);
				Timeline seq = Timeline.createSequence()
						.push(Tween.set(GameAssets.breadStackC, 3).target(1f, 1f));
				seq.beginParallel();
				seq = seq.push(Tween.to(GameAssets.breadStackC, 3, 0.5f).target(0.5f, 0.5f));
				seq.end();
				seq.setCallback(new TweenCallback() {
					@Override
					public final void onEvent(int type, BaseTween<?> source) {
						if (!fillDone) {
							fillDone = true;
						}
					}
				});
				seq.start(tweenSet);
			}
		}

	}

	public final void animateReset(final BaseScreen screen) {

		GameAssets.breadStackB.setPosition(0f, 0f);
		Timeline seq = Timeline.createSequence();
		if (screen instanceof GameScreen) {
			// Only GameScreen waits 0.3 s before breadStackB slides from 0,0 to -500,0 over 0.5 s.
			seq.pushPause(0.3f);
		}
		seq.push(Tween.set(GameAssets.breadStackB, 1).target(0f, 0f));
		seq.beginParallel();
		seq.push(Tween.to(GameAssets.breadStackB, 1, 0.5f).target(-500f, 0f));
		seq.end();
		seq.setCallback(new TweenCallback() {
			@Override
			public final void onEvent(int type, BaseTween<?> source) {
				if (!stepDone) {
					stepDone = true;
				}
			}
		});
		seq.start(tweenSet);

	}

	public final void animatePanelIn() {
		panelOut = false;
		GameAssets.goal.setPosition(0f, 0f);
		// goal slides in from x 800 to 0 in 0.5 s, holds 1 s and leaves to -800 in 0.5 s, so
		// panelOut turns true after 2 s; animatePanelOut runs the same path but sets slideDone.
		Timeline seq = Timeline.createSequence()
				.push(Tween.set(GameAssets.goal, 1).target(800f, 0f));
		seq.beginParallel();
		seq = seq.push(Tween.to(GameAssets.goal, 1, 0.5f).target(0f, 0f));
		seq.end();
		seq = seq.pushPause(1f);
		seq.beginParallel();
		seq = seq.push(Tween.to(GameAssets.goal, 1, 0.5f).target(-800f, 0f));
		seq.end();
		seq.setCallback(new TweenCallback() {
			@Override
			public final void onEvent(int type, BaseTween<?> source) {
				if (!panelOut) {
					panelOut = true;
				}
			}
		});
		seq.start(tweenSet);

	}

	public final void animatePanelOut() {
		slideDone = false;
		GameAssets.goal.setPosition(0f, 0f);
		Timeline seq = Timeline.createSequence()
				.push(Tween.set(GameAssets.goal, 1).target(800f, 0f));
		seq.beginParallel();
		seq = seq.push(Tween.to(GameAssets.goal, 1, 0.5f).target(0f, 0f));
		seq.end();
		seq = seq.pushPause(1f);
		seq.beginParallel();
		seq = seq.push(Tween.to(GameAssets.goal, 1, 0.5f).target(-800f, 0f));
		seq.end();
		seq.setCallback(new TweenCallback() {
			@Override
			public final void onEvent(int type, BaseTween<?> source) {
				if (!slideDone) {
					slideDone = true;
				}
			}
		});
		seq.start(tweenSet);

	}

	public final void pulseCup() {
		scaleDone = false;
		// levelFailedAlt goes from 1 to 0.8 and back, 0.5 s each way, and scaleDone turns true
		// after the full second.
		GameAssets.levelFailedAlt.setScale(1f, 1f);
		Timeline seq = Timeline.createSequence()
				.push(Tween.set(GameAssets.levelFailedAlt, 3).target(1f, 1f));
		seq.beginParallel();
		seq = seq.push(Tween.to(GameAssets.levelFailedAlt, 3, 0.5f).target(0.8f, 0.8f));
		seq.end();
		seq = seq.push(Tween.set(GameAssets.levelFailedAlt, 3).target(0.8f, 0.8f));
		seq.beginParallel();
		seq = seq.push(Tween.to(GameAssets.levelFailedAlt, 3, 0.5f).target(1f, 1f));
		seq.end();
		seq.setCallback(new TweenCallback() {
			@Override
			public final void onEvent(int type, BaseTween<?> source) {
				if (!scaleDone) {
					scaleDone = true;
				}
			}
		});
		seq.start(tweenSet);
	}

	public static void clearPiles(BaseScreen screen) {
		// Empties the placed ingredients and both sprite lists on the screen.
		screen.placed.clear();
		screen.stackSprites.clear();
		screen.specialSprites.clear();
	}

}
