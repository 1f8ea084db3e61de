/*
 * Renders and drives the tile-matching board. One WorldObject actor is built per inner cell of the
 * GameWorld map, and touches become a begin/end selection that GameLib checks as a connecting path
 * or as a bomb clear. Matched actors are then hidden, light and score effects are spawned and the
 * toolbar counts are refreshed. update handles input and advances the stages, lights and progress
 * bars, and render draws them in a fixed layered order. SetWorld must run before update, because
 * update reads mGameWorld without a null check; the selection, bombstate and the checkresult hint
 * cache filled by CacheBomb are shared by every path.
 */
package com.my.game.linkup.world;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.actions.Remove;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.my.game.lib.ScoreAnimation;
import com.my.game.lib.animate.ScoreAnimate;
import com.my.game.lib.ui.Progress;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.Point;
import com.my.game.linkup.SpriteAccessor;
import com.my.game.linkup.lib.GameLib;
import com.my.game.linkup.screen.FontButton;
import com.my.game.tool.MagicToolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * Acts as the ClickListener for each toolbar item it registers, so toolbar presses arrive in click
 * rather than through the tap handling in update.
 */
public class WorldRender implements ClickListener {
	/**
	 * Values of bombstate; with BOMB_ON the next tapped tile goes to Bomb instead of path
	 * matching.
	 */
	public final static int BOMB_OFF = 0;
	public final static int BOMB_ON = 1;
	/**
	 * Ids passed to AddToolbar and matched in the click switch; the same ids select items for
	 * SetItemNumber and getItemRectangle.
	 */
	public static final int TOOLBAR_REFUSH = 1;
	public static final int TOOLBAR_PROMIT = 2;
	public static final int TOOLBAR_BOMB = 3;
	public static final int GAME_EXIT = 4;
	private final GameMain maingame;
	/**
	 * Current selection: beginActor is the first tapped tile and endActor the second; a match,
	 * bomb, shuffle or hint resets both to null.
	 */
	private WorldObject beginActor;
	private WorldObject endActor;
	Progress mProgress;
	Progress mComboProgress;
	MagicToolbar mToolbar;
	/**
	 * Sound hooks, fixed to a GameSound instance; the game events below each call one of these
	 * methods.
	 */
	private GameSoundListen mGameSoundListen=new GameSound();

	/**
	 * Sound cues the renderer triggers; click_bomb receives whether bomb mode is being switched
	 * on.
	 */
	public interface GameSoundListen {
		void begin_sound();

		void click_bomb(boolean bombon);

		void click_promit();

		void click_refush();
		
		void select_error();

		void refush_sound();

		void remove_sound();

		void click_icon();

		void timeout_sound();

		void bobm_sound();

		void gameover_sound();

		void gameok_sound();

		void backgound_sound();

	}

	/**
	 * Builds the two progress bars, three stages sharing the 480 camera, and the toolbar;
	 * mGameWorld stays null until SetWorld.
	 */
	public WorldRender(final GameMain main) {
		maingame = main;
		mProgress = new Progress(GameWorld.PROGRESS_TIME, Assets.mColorBlackPath,
				Assets.mColorBluePath, Assets.mColorRedPath,
				Assets.mColorYellowPath, 175.0f, 452.0f, 453.0f, 22.0f, 20.0f);
		// SetTimeShow is called only on the main time bar, not on the combo bar.
		mProgress.SetTimeShow();
		mComboProgress = new Progress(GameWorld.PROGRESS_COMBO, Assets.mColorBlackPath,
				Assets.mColorGreenPath, Assets.mColorRedPath,
				Assets.mColorYellowPath, 660.0f, 453.0f, 110.0f, 22.0f, 20.0f);
		// Batch sized for 100 sprites per flush, shared by render and renderstate.
		mSpriteBatch = new SpriteBatch(100);
		mWorldCamera = CameraCenter.getInstance().getCamera480();
		// mStage holds the tile actors and is hit-tested; mLineStage holds path light actors and
		// draws beneath it; mScoreStage holds flying score and item actors and draws last.
		mStage = new Stage(mWorldCamera.viewportWidth,
				mWorldCamera.viewportHeight, true);
		mStage.setCamera(mWorldCamera);
		mLineStage = new Stage(mWorldCamera.viewportWidth,
				mWorldCamera.viewportHeight, true);
		mLineStage.setCamera(mWorldCamera);

		mScoreStage = new ScoreAnimate(
				mWorldCamera.viewportWidth, mWorldCamera.viewportHeight, true);
		mScoreStage.setCamera(mWorldCamera);

		mToolbar = new MagicToolbar(mWorldCamera);
		// Items are registered as refresh, bomb, hint, then pause via AddToolbarLast; each passes
		// this, so clicks call back into click.
		mToolbar.AddToolbar(this, Assets.mRefushToolbarRegion,
				WorldRender.TOOLBAR_REFUSH);
		mToolbar.AddToolbar(this, Assets.mbombToolbarRegion,
				WorldRender.TOOLBAR_BOMB);
		mToolbar.AddToolbar(this, Assets.mhelpToolbarRegion,
				WorldRender.TOOLBAR_PROMIT);
		mToolbar.AddToolbarLast(this, Assets.pauseRegion, WorldRender.GAME_EXIT);

		// Lets Tween.to animate Sprite alpha through SpriteAccessor.ALPHA, which the dot callbacks
		// rely on.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
	}

	/**
	 * Rebuilds the board from a map whose outer ring is skipped: only indices 1 to length-2 become
	 * actors, so a 10x8 map yields 8x6 = 48 tiles. Lights, tweens, dots and score actors are
	 * discarded first, so no effect outlives the old board.
	 */
	public void UpdateStage(int[][] maps) {
		mStage.clear();
		GameWorld.GetWorldPos(0, 0);
		// Returns every live light to the pool before the array is cleared, so those objects can
		// be obtained again.
		pool.free(lightArray);
		lightArray.clear();
		tweenManager.killAll();
		dots.clear();
		mScoreStage.clear();
		for (int x = 1; x < maps.length - 1; x++) {
			for (int y = 1; y < maps[x].length - 1; y++) {
				WorldObject object = new WorldObject(Assets.GetIcon(maps[x][y]));
				Rectangle rectangle = GameWorld.GetWorldPos(x, y);
				// Home coordinates (xx, yy, idxx, idyy) start equal to the live ones (x, y, idx,
				// idy).
				object.xx = rectangle.x;
				object.yy = rectangle.y;
				object.x = object.xx;
				object.y = object.yy;
				object.idx = x;
				object.idy = y;
				object.idxx = x;
				object.idyy = y;
				object.value = maps[x][y];

				object.width = rectangle.width;
				object.height = rectangle.height;
				object.NewAction(maps.length,maps[0].length);
				mStage.addActor(object);
			}
		}
		// Computes a hint pair, reshuffling if the fresh board has no move.
		CacheBomb();
	}

	/**
	 * Binds a new GameWorld and resets per-level state: board actors, timers, line effects, input
	 * routing, bomb mode and toolbar counts, then plays the start cue. mGameWorld is assigned
	 * first because UpdateStage's CacheBomb reads it.
	 */
	public void SetWorld(GameWorld mWorld) {
		mGameWorld = mWorld;
		UpdateStage(mGameWorld.GetMaps());
		mProgress.SetListen(mGameWorld);
		mProgress.SetTime(mGameWorld.mAttribute.update());
		mProgress.SetInit(mGameWorld.mAttribute.timed());
		mComboProgress.SetListen(mGameWorld);

		// The combo bar starts empty; each later match sets it to 5 seconds.
		mComboProgress.SetTime(0.0f);
		mLineStage.clear();
		WordResume();
		bombstate = BOMB_OFF;
		UpdateToolbarNumber();
		mGameSoundListen.begin_sound();
	}

	/**
	 * Bomb, Promit and Refush are called with 0 to read the current counts; elsewhere the same
	 * methods take -1 to spend one.
	 */
	public void UpdateToolbarNumber() {
		mToolbar.SetItemNumber(TOOLBAR_BOMB, mGameWorld.Bomb(0));
		mToolbar.SetItemNumber(TOOLBAR_PROMIT, mGameWorld.Promit(0));
		mToolbar.SetItemNumber(TOOLBAR_REFUSH, mGameWorld.Refush(0));
	}

	/**
	 * Registers the board and toolbar stages with CameraCenter for input; SetWorld calls it, and
	 * it is public so it can be called again.
	 */
	public void WordResume() {
		CameraCenter.getInstance().AddInput(mStage);
		CameraCenter.getInstance().AddInput(mToolbar.msStage);
	}

	private Camera mWorldCamera;
	public Stage mStage;
	public Stage mLineStage;
	private ScoreAnimate mScoreStage;
	private GameWorld mGameWorld = null;
	private SpriteBatch mSpriteBatch;
	private Vector3 touchPoint = new Vector3();
	private boolean wasTouched = false;

	/** converts the screen coordinates to the viewport of the game world **/
	private Vector3 screenToViewport(float x, float y) {
		mWorldCamera.unproject(touchPoint.set(Gdx.input.getX(),
				Gdx.input.getY(), 0));
		return touchPoint;
	}

	ArrayList<Point> mResult = new ArrayList<Point>();

	/**
	 * Drops finished feather animations first and then advances the rest, so a finished one gets
	 * no further update.
	 */
	public void updatefeather(float delta) {
		Iterator<FeatherAnimation> iter = featherAnimation.iterator();
		while (iter.hasNext()) {
			FeatherAnimation s = iter.next();
			if (s.IsFinish()) {
				iter.remove();
			}
		}

		for (FeatherAnimation line : featherAnimation) {
			line.update(delta);
		}

	}

	ArrayList<FeatherAnimation> featherAnimation = new ArrayList<FeatherAnimation>();

	/**
	 * Per-frame input and animation step. A first tap selects beginActor, or bombs it in bomb
	 * mode. A second tap on another tile sets endActor and tries a match. On a failed match Pass
	 * makes the second tile the new begin, so tapping A, B, C tries A-B and then B-C; on success
	 * HidePoint has already nulled both.
	 */
	public void update(float deltaTime) {
		touchPoint = screenToViewport(Gdx.input.getX(), Gdx.input.getY());
		boolean justTouched = Gdx.input.justTouched();
		boolean isTouched = Gdx.input.isTouched();

		if (wasTouched && !isTouched) {
		}

		wasTouched = isTouched;
		mStage.act(deltaTime);
		mLineStage.act(deltaTime);
		mScoreStage.act(deltaTime);
		// Items are removed by index while iterating, so i is decremented to revisit the slot the
		// next item shifted into; finished lights go back to the pool.
		for (int i = 0; i < lightArray.size; i++) {
			lightArray.get(i).update(deltaTime);
			if (lightArray.get(i).finish()) {
				pool.free(lightArray.get(i));
				lightArray.removeIndex(i);
				i--;
			}
		}
		mToolbar.update(deltaTime, touchPoint.x, touchPoint.y);
		mScore.update(mGameWorld.GetScore());
		mLevel.update(mGameWorld.GetLevel());
		mProgress.update(deltaTime);
		mComboProgress.update(deltaTime);

		// When the attribute reports a flicker cell, that tile fades out and back over 6 seconds.
		// The flicker-finish flag blocks a second flicker until the completion listener sets it
		// again.
		if (mGameWorld.mAttribute.updateFlicker(deltaTime, flicker_point)) {
			WorldObject actor = getActor(flicker_point.x,
					flicker_point.y);
			if (actor.isFlickerFinish()) {
				actor.action(Sequence.$(FadeOut.$(3.0f), FadeIn.$(3.0f))
						.setCompletionListener(new OnActionCompleted() {
							@Override
							public void completed(Action arg0) {
								((WorldObject) (arg0.getTarget()))
										.setFlickerFinish(true);
							}
						}));
				actor.setFlickerFinish(false);
			}
		}
		if (justTouched && beginActor == null) {
			// The cast relies on mStage holding only WorldObject actors.
			WorldObject hitActor = (WorldObject) (mStage.hit(touchPoint.x,
					touchPoint.y));
			if (hitActor != null) {
				beginActor = hitActor;
				mGameSoundListen.click_icon();
				if (bombstate == BOMB_ON) {
					Bomb(beginActor);
				}
			}
		} else if (justTouched && beginActor != null && endActor == null) {
			WorldObject hitActor = (WorldObject) (mStage.hit(touchPoint.x,
					touchPoint.y));
			// A repeated tap on the first tile is ignored; Up is called on the first tile before
			// the pair is tried.
			if (hitActor != null && hitActor != beginActor) {
				beginActor.Up();
				endActor = hitActor;

				// In bomb mode the second tap bombs endActor; Bomb leaves bomb mode only when it
				// cleared something.
				if (bombstate == BOMB_ON) {
					Bomb(endActor);
					Pass();
				} else {
					Go();
					Pass();
				}
			}
		} else if (justTouched && beginActor != null && endActor != null) {
			// Both actors are set here, so the pending pair is tried again without a new hit test.
			if (bombstate == BOMB_ON) {
				Bomb(endActor);
			} else {
				Go();
				Pass();
			}
		}
	}

	ArrayList<Point> checkresult = new ArrayList<Point>();
	float animationtime = 0.0f;
	StringBuffer scoreBuffer = new StringBuffer();

	private int bombstate = BOMB_OFF;

	/**
	 * Pool of light animations made by Assets.newLight. addlight obtains from it and update and
	 * UpdateStage free back to it; time is reset on each use.
	 */
	public static class LightPool extends Pool<MyAnimation> {

		@Override
		protected MyAnimation newObject() {
			MyAnimation animation = Assets.newLight();
			animation.time = 0.0f;
			return animation;
		}
	}

	LightPool pool = new LightPool();
	/**
	 * Lights currently playing; each entry came from pool and is freed to it when removed.
	 */
	Array<MyAnimation> lightArray = new Array<MyAnimation>();
	ScoreAnimation mScore = new ScoreAnimation(Assets.gLanguage.getScoreString());
	ScoreAnimation mLevel = new ScoreAnimation(Assets.gLanguage.getLevelString());
	Rectangle rectangle1 = new Rectangle();
	private ArrayList<LineAnimation> mLineAnimations = new ArrayList<LineAnimation>();

	/**
	 * Filled by updateFlicker with the cell to flicker.
	 */
	Point flicker_point = new Point();

	/**
	 * Starts an endlessly repeating call tween: every 0.01 s it spawns a copy of the sprite that
	 * fades over 0.5 + extra seconds. It stops only when UpdateStage calls killAll.
	 */
	protected Tween enableDots(Sprite spriteId, float extra) {
		myTweenCall callback = new myTweenCall();
		callback.time_remove = 0.5f + extra;
		return Tween.call(callback).delay(0.0f).repeat(-1, 0.01f)
				.setUserData(spriteId).start(tweenManager);
	}

	/**
	 * Callback for enableDots, whose fade time time_remove is set per tween.
	 */
	private class myTweenCall implements TweenCallback {
		public float time_remove = 0.1f;

		protected void center(Sprite sp, float x, float y) {
			sp.setPosition(x - sp.getWidth() / 2, y - sp.getHeight() / 2);
		}

		/**
		 * Copies the source sprite, tweens its alpha to 0 and queues it in dots; render draws it
		 * and drops it once alpha is below 0.1. For a 64x64 source at (100,100), the three
		 * positioning steps put the copy at (68,68), then (100,100), then (68,68).
		 */
		public void createS(int row, int col, Sprite newSprite) {
			Sprite dot = new Sprite(newSprite);
			center(dot, newSprite.getX(), newSprite.getY());
			dot.translate(newSprite.getWidth() / 2.0f,
					newSprite.getHeight() / 2.0f);
			dot.translate(-dot.getWidth() / 2.0f, -dot.getHeight() / 2.0f);
			Tween.to(dot, SpriteAccessor.ALPHA, time_remove).target(0)
					.start(tweenManager);
			dots.add(dot);
		}

		@Override
		public void onEvent(int type, BaseTween<?> source) {
			// every event except completion spawns a fading dot
			if (type != COMPLETE) {
				Sprite sprite = (Sprite) source.getUserData();
				createS(0, 0, sprite);
			}
		}
	}

	/**
	 * Same dot spawning as myTweenCall, with a fixed 0.8 s fade.
	 */
	private final TweenCallback dotCallback = new TweenCallback() {
		public float time_remove = 0.8f;

		protected void center(Sprite sp, float x, float y) {
			sp.setPosition(x - sp.getWidth() / 2, y - sp.getHeight() / 2);
		}

		public void createS(int row, int col, Sprite newSprite) {
			Sprite dot = new Sprite(newSprite);
			center(dot, newSprite.getX(), newSprite.getY());
			dot.translate(newSprite.getWidth() / 2.0f,
					newSprite.getHeight() / 2.0f);
			dot.translate(-dot.getWidth() / 2.0f, -dot.getHeight() / 2.0f);
			Tween.to(dot, SpriteAccessor.ALPHA, time_remove).target(0)
					.start(tweenManager);
			dots.add(dot);
		}

		@Override
		public void onEvent(int type, BaseTween<?> source) {
			// every event except completion spawns a fading dot
			if (type != COMPLETE) {
				Sprite sprite = (Sprite) source.getUserData();
				createS(0, 0, sprite);
			}
		}
	};

	public void NewClickEffect33(ArrayList<Point> mPaths) {
		Point prep = new Point(beginActor.idx, beginActor.idy);
		for (int t = 0; t < mPaths.size(); t++) {
			Point p = mPaths.get(t);
			if (prep != null) {
				if (prep.x != p.x || prep.y != p.y) {
					GameWorld.GetWorldPosCenter(p.x, p.y);
					prep = p;
				}
			} else {
				GameWorld.GetWorldPosCenter(p.x, p.y);
				prep = p;
			}
		}
	}

	final Random random = new Random();
	private final ArrayList<Sprite> dots = new ArrayList<Sprite>(100);
	private final TweenManager tweenManager = new TweenManager();

	/**
	 * Step time drops by 0.005 for each path point beyond five and is floored at 0.01: 5 points
	 * give 0.1, 15 give 0.05, 24 or more give 0.01, and 2 give 0.115.
	 */
	float getTweenTime(int number) {
		float rt = 0.1f - (number - 5) * 0.005f;
		if (rt < 0.01f) {
			rt = 0.01f;
		}
		return rt;
	}

	/**
	 * Splits the path into straight runs and adds one light per run. begin marks the start of the
	 * current run and prep its last point. At the final point a pending corner is flushed first,
	 * so the L path (1,1),(1,2),(2,2) yields lights (1,1)-(1,2) and (1,2)-(2,2).
	 */
	public void NewClickEffect22(ArrayList<Point> mPaths) {
		float ctime = getTweenTime(mPaths.size());
		float time = 0f;
		Point prep = new Point(beginActor.idx, beginActor.idy);
		Point begin = null;
		for (int t = 0; t < mPaths.size(); t++) {
			Point p = mPaths.get(t);
			if (begin == null) {
				begin = p;
				prep = p;
			} else {
				if (t == mPaths.size() - 1) {
					if (begin.x != p.x && begin.y != p.y) {
						addlight(begin, prep);
						begin = prep;
					}
					addlight(begin, p);
					break;
				} else {
					// A repeated point also closes the current run.
					if (prep.same(p)) {
						addlight(begin, prep);
						begin = prep;
						prep = p;
					} else if (begin.x == p.x || begin.y == p.y) {
						time = time + ctime;
						prep = p;
					} else {
						addlight(begin, prep);
						begin = prep;
						prep = p;
					}
				}
			}
		}
	}

	/**
	 * Places a pooled light at the midpoint of the two cell centres. When the cells share x, w is
	 * the distance between the centre x values and d is 90; when they share y, w is the distance
	 * between the centre y values and d is 0. Either way w then gains 20.
	 */
	public void addlight(Point begin, Point end) {
		MyAnimation animation1 = pool.obtain();
		animation1.time = 0.0f;
		lightArray.add(animation1);

		Rectangle rectangle = GameWorld.GetWorldPosCenter(begin.x, begin.y);
		// The first centre is copied before the second call, so the two stay distinct even if
		// GetWorldPosCenter reuses its return object.
		rectangle1.set(rectangle);
		rectangle = GameWorld.GetWorldPosCenter(end.x, end.y);
		animation1.x = (rectangle1.x + rectangle.x) / 2;
		animation1.y = (rectangle1.y + rectangle.y) / 2;
		if (begin.x == end.x) {
			animation1.w = Math.abs(rectangle1.x - rectangle.x);
			animation1.d = 90.0f;
		}
		if (begin.y == end.y) {
			animation1.w = Math.abs(rectangle1.y - rectangle.y);
			animation1.d = 0;
		}
		animation1.w = animation1.w + 20;
	}

	/**
	 * Alternative path effect: one light actor, fading over 0.8 s, per distinct consecutive cell
	 * on mLineStage.
	 */
	public void NewClickEffect23(ArrayList<Point> mPaths) {
		Point temp = null;
		for (int t = 0; t < mPaths.size(); t++) {
			Point s = mPaths.get(t);
			Rectangle rectangle;
			if (temp == null || temp.x != s.x || s.y != temp.y) {
				rectangle = GameWorld.GetWorldPos(s.x, s.y);
				WorldObject lightActor = new WorldObject(beginActor,
						Assets.lightRegion);
				lightActor.x = rectangle.x;
				lightActor.y = rectangle.y;
				lightActor.action(FadeOut.$(0.8f));
				mLineStage.addActor(lightActor);
				temp = s;
			}
		}
	}

	/**
	 * Shifts the selection so the last tapped tile becomes the new first tile.
	 */
	public void Pass() {
		beginActor = endActor;
		endActor = null;
	}

	/**
	 * Runs only when both selected tiles are still alive. GameLib fills mResult with the
	 * connecting path, and more than one point means a legal link. begin and end are copied before
	 * HidePoint because HidePoint removes by these points and nulls the actors.
	 */
	public void Go() {
		if (CheckBegin() && CheckEnd()) {
			mResult.clear();
			int check_maps[][] = mGameWorld.GetMaps();
			GameLib.CalculateGame(check_maps, mResult, beginActor.idx,
					beginActor.idy, endActor.idx, endActor.idy, true);
			begin.x = beginActor.idx;
			begin.y = beginActor.idy;
			end.x = endActor.idx;
			end.y = endActor.idy;
			if (mResult.size() > 1) {
				NewClickEffect22(mResult);
				HidePoint(mResult);
				CacheBomb();
				mGameSoundListen.refush_sound();
				mGameSoundListen.remove_sound();
			} else {
				mGameSoundListen.select_error();
			}
		}
	}

	/**
	 * Asks GameLib for every cell cleared from the tapped cell. Two or more points play a light
	 * per cell, remove them, spend one bomb and leave bomb mode. After a failed bomb the mode
	 * stays on, so the player can tap again.
	 */
	public void Bomb(WorldObject object) {
		if (object != null) {
			mResult.clear();
			int check_maps[][] = mGameWorld.GetMaps();
			GameLib.ClearAllActor(check_maps, mResult, object.idx, object.idy);

			if (mResult.size() > 1) {
				for (int t = 0; t < mResult.size(); t++) {
					Point s = mResult.get(t);
					Rectangle aRectangle = GameWorld.GetWorldPosCenter(s.x, s.y);
					// Subtracting half the size from the centre places each animation centred on
					// its cell.
					AnimationManager.inst().addAnimation(
							Assets.getLightAnimation(aRectangle.getWidth(),
									aRectangle.getHeight()),
							aRectangle.x - aRectangle.getWidth() / 2,
							aRectangle.y - aRectangle.getHeight() / 2);

				}
				mGameSoundListen.click_bomb(false);
				HideAllPoint(mResult);
				CacheBomb();
				mGameSoundListen.refush_sound();
				mGameSoundListen.bobm_sound();
				bombstate = BOMB_OFF;
				mGameWorld.Bomb(-1);
				mToolbar.SetItemNumber(TOOLBAR_BOMB, mGameWorld.Bomb(0));
			} else {
				mGameSoundListen.select_error();
			}
		}
	}

	/**
	 * Scores by pairs: 6 cleared cells give AddScore(3), and RefushTool gets number 3 with the
	 * first point. beginActor supplies the score position, so it must still be set. RemovePoint
	 * returns the finish flag, and CombineMap runs only while the level continues.
	 */
	public void HideAllPoint(ArrayList<Point> point) {

		for (int t = 0; t < point.size(); t++) {
			Point s = point.get(t);
			WorldObject object = getActor(s.x, s.y);
			object.Hide();
		}
		if (mGameWorld.ShowScore()) {
			mScoreStage.AddScore("", mGameWorld.AddScore(point.size() / 2),
					beginActor.x - 100, beginActor.y + 50);
		}
		int number = point.size() / 2;
		RefushTool(point.get(0), number);
		boolean finish = mGameWorld.RemovePoint(point);
		// Each clear refills the combo bar to 5 seconds and adds GetRewardTime to the main timer.
		mComboProgress.SetTime(5.0f);
		mProgress.StepAdd(mGameWorld.GetRewardTime());
		endActor = null;
		beginActor = null;
		if (!finish) {
			mGameWorld.CombineMap(mStage);
			mGameSoundListen.refush_sound();
		}
	}

	/**
	 * Removes the matched pair using the begin and end fields, which callers set beforehand, and
	 * scores one pair.
	 */
	public void HidePoint(ArrayList<Point> mPath) {
		beginActor.Hide();
		endActor.Hide();
		if (mGameWorld.ShowScore()) {
			mScoreStage.AddScore("", mGameWorld.AddScore(1), beginActor.x - 100,
					beginActor.y + 50);
		}
		int number = 1;
		RefushTool(begin, number);
		mGameWorld.RemovePoint(begin);
		// Only the second removal's return value is kept as the finish flag.
		boolean finish = mGameWorld.RemovePoint(end);
		mComboProgress.SetTime(5.0f);
		mProgress.StepAdd(mGameWorld.GetRewardTime());
		endActor = null;
		beginActor = null;
		if (!finish) {
			mGameWorld.CombineMap(mStage);
			mGameSoundListen.refush_sound();
		}
	}

	/**
	 * For a time cell, adds 5 s and flies a fading copy of its actor to (400,480). Otherwise, if
	 * UpdateToolbar grants an item, counts are refreshed and the copy flies to that item's
	 * rectangle, or to (0,0) for a value of none of the three kinds. Callers run it before
	 * RemovePoint, since it reads the cell's value and actor.
	 */
	public void RefushTool(Point begin, int number) {
		if (mGameWorld.IsTime(begin)) {
			mProgress.StepAdd(5.0f);
			WorldObject mine = getActor(begin.x, begin.y);
			WorldObject actor = new WorldObject(mine, null);
			actor.action(Sequence.$(
					Parallel.$(FadeOut.$(0.6f), MoveTo.$(400.0f, 480.0f, 0.6f)),
					Remove.$()));
			mScoreStage.addActor(actor);
		} else if (mGameWorld.UpdateToolbar(begin, number)) {
			UpdateToolbarNumber();
			Rectangle rectangle;
			int value = mGameWorld.GetMapValue(begin);
			if (GameLib.IsBomb(value)) {
				rectangle = mToolbar.getItemRectangle(TOOLBAR_BOMB);
			} else if (GameLib.IsPromit(value)) {
				rectangle = mToolbar.getItemRectangle(TOOLBAR_PROMIT);
			} else if (GameLib.IsRefush(value)) {
				rectangle = mToolbar.getItemRectangle(TOOLBAR_REFUSH);
			} else {
				rectangle = new Rectangle();
			}
			WorldObject mine = getActor(begin.x, begin.y);
			WorldObject actor = new WorldObject(mine, null);
			actor.action(Sequence.$(
					Parallel.$(FadeOut.$(0.6f), MoveTo.$(rectangle.x,
							rectangle.y, 0.6f)), Remove.$()));
			mScoreStage.addActor(actor);
		}
	}

	public boolean CheckBegin() {
		return (beginActor != null && beginActor.IsLife());
	}

	public boolean CheckEnd() {
		return (endActor != null && endActor.IsLife());
	}

	/**
	 * Draws at a fixed 64x64 whatever the rectangle's size.
	 */
	public void rendericon(SpriteBatch mBatch, TextureRegion mTextureRegion,
			Rectangle mRectangle) {
		mBatch.draw(mTextureRegion, mRectangle.x, mRectangle.y, 64.0f,
				64.0f);
	}

	/**
	 * Draws back to front: board shadow, path lights, tiles, progress bars, toolbar, score text,
	 * light animations, dots and AnimationManager effects, then the score stage on top. The shared
	 * batch is ended before each Stage.draw, which uses its own batch, and before renderstate,
	 * which calls begin itself.
	 */
	public void render(float deltaTime) {
		if (mGameWorld != null) {
			animationtime += deltaTime;
			tweenManager.update(deltaTime);
			mWorldCamera.update(); // 调用update()方法修改像机矩阵
			mSpriteBatch.setProjectionMatrix(mWorldCamera.combined); // 让 batch 基于像机进行绘制
			mSpriteBatch.begin();
			// Shadow panel padded by 10 on each side of the board area.
			Assets.mBlackNinePatch.draw(mSpriteBatch,
					GameWorld.mWorldBaseX - 10, GameWorld.mWorldBaseY - 10,
					GameWorld.mShadowW + 20, GameWorld.mShadowH + 20);
			mSpriteBatch.end();
			mLineStage.draw();
			mStage.draw();
			mSpriteBatch.begin();
			mProgress.render(mSpriteBatch);
			mComboProgress.render(mSpriteBatch);
			mSpriteBatch.end();
			mToolbar.renderToolbar(mSpriteBatch);
			renderstate(mSpriteBatch);
			mSpriteBatch.begin();
			for (int i = 0; i < lightArray.size; i++) {
				lightArray.get(i).render(mSpriteBatch);
			}
			for (int i = 0; i < dots.size(); i++) {
				Sprite s = dots.get(i);
				s.draw(mSpriteBatch);
			}
			for (int i = 0; i < dots.size(); i++) {
				if (dots.get(i).getColor().a < 0.1f) {
					dots.remove(i);
				}
			}
			AnimationManager.inst().render(mSpriteBatch, deltaTime);
			mSpriteBatch.end();

			mScoreStage.draw();

		}
	}

	/**
	 * In score mode shows score and level, with the font scaled to 0.8333 once the score exceeds
	 * 9,999,999. Otherwise shows the level and three star slots at x 10, 30 and 50; with GetStars
	 * at 2, the first two are lit.
	 */
	public void renderstate(SpriteBatch batch) {
		batch.begin();
		BitmapFont font = Assets.mGameScreenScore;
		if (mGameWorld.ShowScore()) {
			scoreBuffer.toString();
			if (mScore.GetScore() > 9999999) {
				font.setScale(0.8333333f);
			} else {
				font.setScale(1f);
			}
			font.draw(mSpriteBatch, mScore.GetScoreStr(), 1, 475);
			font.draw(mSpriteBatch, mLevel.GetScoreStr(), 1, 450);
		} else {
			font.draw(mSpriteBatch, mLevel.GetScoreStr(), 1, 475);
			int stars = mGameWorld.GetStars();
			if (stars > 0) {
				batch.draw(Assets.startOnRegion, 10, 430);
			} else {
				batch.draw(Assets.startOffRegion, 10, 430);
			}
			if (stars > 1) {
				batch.draw(Assets.startOnRegion, 30, 430);
			} else {
				batch.draw(Assets.startOffRegion, 30, 430);
			}
			if (stars > 2) {
				batch.draw(Assets.startOnRegion, 50, 430);
			} else {
				batch.draw(Assets.startOffRegion, 50, 430);
			}
		}
		batch.end();
	}

	public void UpdateMap() {
		int maps[][] = mGameWorld.GetMaps();
		for (int x = 1; x < maps.length - 1; x++) {
			for (int y = 1; y < maps[x].length - 1; y++) {
			}
		}
	}

	/**
	 * Linear scan of mStage for the actor whose idx and idy match, so each call costs a pass over
	 * all tiles.
	 */
	public WorldObject getActor(int x, int y) {
		WorldObject clickedActor = null;
		for (int i = 0; i < mStage.getActors().size(); i++) {
			Actor actor = mStage.getActors().get(i);
			clickedActor = (WorldObject) actor;
			if (clickedActor.idx == x && clickedActor.idy == y) {
				break;
			}
		}
		return clickedActor;
	}

	/**
	 * Toolbar entry point. Items that show a count but are not valid are ignored. Refresh and hint
	 * first cancel bomb mode; every tool that acts calls Up on the current selection and clears
	 * it.
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		if (actor != null && actor instanceof FontButton) {
			mGameWorld.Pause();
		} else if (actor != null && actor instanceof MagicToolbar.ToolbarItem) {
			MagicToolbar.ToolbarItem item = (MagicToolbar.ToolbarItem) actor;
			if (item.show_num && !item.IsVaild()) {
				return;
			}
			switch (item.id) {
			case TOOLBAR_REFUSH:
				if (bombstate == BOMB_ON) {
					mGameSoundListen.click_bomb(false);
					bombstate = BOMB_OFF;
				}
				// Shuffles the tile actors, recombines the map, recomputes the hint and spends one
				// refresh on both the item display and GameWorld.
				if (mGameWorld.havaRefush()) {
					if (beginActor != null) {
						beginActor.Up();
					}
					if (endActor != null) {
						endActor.Up();
					}
					GameLib.RefushStageGame(mStage, mGameWorld.GetMaps());
					needupdatestate = true;
					mGameWorld.CombineMap(mStage);
					mGameSoundListen.refush_sound();
					CacheBomb();
					item.SubNumber();
					mGameWorld.Refush(-1);
					endActor = null;
					beginActor = null;
				}
				break;
			case TOOLBAR_PROMIT:
				if (bombstate == BOMB_ON) {
					mGameSoundListen.click_bomb(false);
					bombstate = BOMB_OFF;
				}
				if (mGameWorld.havaPromit()) {
					if (beginActor != null) {
						beginActor.Up();
					}
					if (endActor != null) {
						endActor.Up();
					}

					// Makes sure a hint exists: if checkresult is empty, CacheBomb fills it,
					// reshuffling until a move appears.
					if (checkresult.isEmpty() && !mGameWorld.Finish()) {
						CacheBomb();
					}
					if (!checkresult.isEmpty()) {
						// The hint pair's endpoints become the selection, so HidePoint removes
						// them just as a manual match would.
						begin = checkresult.get(0);
						end = checkresult.get(checkresult.size() - 1);
						beginActor = getActor(begin.x, begin.y);
						endActor = getActor(end.x, end.y);
						NewClickEffect22(checkresult);
						HidePoint(checkresult);
						mGameSoundListen.remove_sound();
						checkresult.clear();
					}
					// Recomputes the hint for the board left after the removal.
					if (!mGameWorld.Finish()) {
						CacheBomb();
					}
					endActor = null;
					beginActor = null;
					item.SubNumber();
					mGameWorld.Promit(-1);
				}
				break;
			case TOOLBAR_BOMB:
				// Pressing bomb while armed disarms without spending; arming only needs havaBomb,
				// and the bomb is spent in Bomb on a successful clear.
				if (bombstate == BOMB_ON) {
					mGameSoundListen.click_bomb(false);
					bombstate = BOMB_OFF;
				} else {
					if (mGameWorld.havaBomb()) {
						if (beginActor != null) {
							beginActor.Up();
						}
						if (endActor != null) {
							endActor.Up();
						}
						mGameSoundListen.click_bomb(true);
						if (bombstate == BOMB_OFF) {
							bombstate = BOMB_ON;
						}
						endActor = null;
						beginActor = null;
					}
				}
				break;
			case GAME_EXIT:
				maingame.back();
			}
		}
		if (actor != null && actor instanceof Button) {

		}

	}

	boolean needupdatestate = false;
	/**
	 * Cells of the pair being removed; CheckMaps receives them too, and Go and the hint path
	 * overwrite them.
	 */
	public Point begin = new Point();
	public Point end = new Point();

	/**
	 * Finds a valid pair into checkresult. While none exists and the level is not finished, it
	 * reshuffles the stage and retries; the loop exits only on a found pair or Finish. GameOver is
	 * signalled when MapAllZero holds or once count_refush passes 10. The selection is cleared at
	 * the end, so no stale pair survives a shuffle.
	 */
	public void CacheBomb() {
		checkresult.clear();
		GameLib.CheckMaps(mGameWorld.GetMaps(), checkresult, begin, end);
		int count_refush = 0;
		while (checkresult.isEmpty() && !mGameWorld.Finish()) {
			GameLib.RefushStageGame(mStage, mGameWorld.GetMaps());
			needupdatestate = true;
			mGameWorld.CombineMap(mStage);
			GameLib.CheckMaps(mGameWorld.GetMaps(), checkresult, begin, end);
			if (mGameWorld.MapAllZero()) {
				mGameWorld.GameOver();
			}
			count_refush++;
			if (count_refush > 10) {
				mGameWorld.GameOver();
			}
		}
		endActor = null;
		beginActor = null;
	}

	/**
	 * Leaves bomb mode with the disarm cue, so the game resumes unarmed.
	 */
	public void Pause() {
		if (bombstate == BOMB_ON) {
			mGameSoundListen.click_bomb(false);
			bombstate = BOMB_OFF;
		}
	}

}
