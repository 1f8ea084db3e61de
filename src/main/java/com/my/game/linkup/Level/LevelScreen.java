/*
 * Shows the level-selection screen: a LevelManage of GameLevel actors, drawn under a control stage
 * that holds a background and a back button, with both using the camera from
 * CameraCenter.getCamera480(). Clicking an unlocked level, BeginNext or Restart passes a level's
 * attribute to GameMain.CreateGame to start play. CurrentFinish, UnlockLevel and ClearGame change
 * the progress kept by mLevelManage. Each show() rebinds input to this screen's two processors.
 */
package com.my.game.linkup.Level;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.my.game.lib.GameBase;
import com.my.game.lib.ScreenBase;
import com.my.game.lib.menu.BackgroundActor;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameMain;

public class LevelScreen extends ScreenBase implements ClickListener  {
	int level_count = 0;
	GameMain maingame;
	BackgroundActor backgroundActor;
	SpriteBatch mSpriteBatch; 
	Camera mCamera;
	private Stage mControlStage;
	LevelManage mLevelManage;
	
	
	public LevelScreen(GameBase game) {
		super(game);
		maingame = (GameMain) game;
		mSpriteBatch = new SpriteBatch();
		mCamera = CameraCenter.getInstance().getCamera480();
		// The level manager is sized to the camera viewport and given the same camera as the
		// control stage, so level actors and the back button share one coordinate space.
		mLevelManage = new LevelManage(mCamera.viewportWidth,mCamera.viewportHeight,true);
		mLevelManage.init(this);
		mLevelManage.setCamera(mCamera);

		mControlStage = new Stage(mCamera.viewportWidth,mCamera.viewportHeight,true);
		mControlStage.setCamera(mCamera);
		Button backButton = new Button(Assets.back2Region);
	
		// The screen listens to its own back button; click tells it apart from level actors by
		// type.
		backButton.setClickListener(this);
		backButton.x = 60;
		backButton.y = 16;
		
		backgroundActor = new BackgroundActor();
		mControlStage.addActor(backgroundActor);
		mControlStage.addActor(backButton);	
	}
		
	@Override
	public void render(float arg0) {
		mLevelManage.draw();	
		mControlStage.draw();
	}
	

	@Override
	public void pause() {
		
	}

	
	@Override
	public void show(){
		backgroundActor.reaction();

		// Input is cleared on every show so processors from the previous screen stop getting
		// events; the control stage is registered ahead of the level manager.
		CameraCenter.getInstance().ClearInput();
		CameraCenter.getInstance().AddInput(mControlStage);
		CameraCenter.getInstance().AddInput(mLevelManage);
		mLevelManage.show();
	}
	
	@Override
	public void update(float deltaTime) {
		mLevelManage.act(deltaTime);
		mControlStage.act(deltaTime);	
	}
	
	

	public void BeginNext(){
		// The GameLevel returned by next() supplies the attribute for the new game, whereas
		// Restart reuses current().
		maingame.CreateGame(mLevelManage.next().attribute);
	}
	public void CurrentFinish(){
		// A first completion goes through CurrentLevelFinish; replaying an already finished level
		// only refreshes its stars. levelToString follows either path.
		if(!mLevelManage.current().IsFinish()){
			mLevelManage.CurrentLevelFinish();
			mLevelManage.levelToString();
			if(mLevelManage.AllFinish()){
			}
		}
		else{
			mLevelManage.current().UpdateStar();
			mLevelManage.levelToString();
		}
	}
	
	public void Restart(){
		maingame.CreateGame(mLevelManage.current().attribute);
	}
	
	public GameLevel CurrentLevel(){
		return mLevelManage.current();
	}

	@Override
	public void click(Actor actor, float x, float y) {
		if(actor instanceof GameLevel){
			GameLevel level = (GameLevel) actor;
			if(level!=null){
				// A level whose IsOK() is false ignores the click. An accepted level is handed to
				// mLevelManage.update before its game is created.
				if(level.IsOK()){
					mLevelManage.update(level);
					maingame.CreateGame(level.attribute);
				}
			}	
		}else if(actor instanceof Button){
			// The only Button wired to this listener here is the back button, which returns to
			// mode selection.
			Assets.playSound(Assets.mMenuSound);
			maingame.ShowMode();
		}
	}

	/**
	 * Finishes every level with id <= fishlastlevel, unlocks id fishlastlevel+1 and stops there.
	 * For example, 3 finishes 1..3 and unlocks 4. This assumes getAllActors yields the levels in
	 * ascending id order.
	 */
	public void UnlockLevel(int fishlastlevel) {

		// For example, UnlockLevel(0) finishes nothing and unlocks id 1. The break stops the loop
		// at the first level with id fishlastlevel+1.
		for (GameLevel level : mLevelManage.getAllActors()) {
			if(level.attribute.id<=fishlastlevel){
				level.SetFinish();
			}
			if(level.attribute.id==fishlastlevel+1){
				level.SetUnlock();
				break;
			}
		}
	}
	
	public void ClearGame(){
		mLevelManage.ClearProgress();
	}
}
