/*
 * Builds and runs the main menu on 800x480 stages: a title and four FontButtons in a Table on
 * msStage, plus a pulsing ImageButton that stays hidden. The constructor lays everything out once.
 * show registers both stages for input and slides the buttons in from below. click routes each
 * button's id to GameMain or its mActionResolver. update clamps the frame time before acting both
 * stages.
 */
package com.my.game.linkup.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Repeat;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.my.game.lib.ScreenBase;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.screen.FontButton;

public class MainScreen extends ScreenBase implements ClickListener{
	GameMain main;
	Stage msStage;
	Stage mStage2;
	FontButton newButton ;
	FontButton optionButton ;
	FontButton leaderButton;
	FontButton moreButton;
	ImageButton closead;
	/**
	 * These ids are given to the buttons through id() and read back in click's switch. RESUME_ID
	 * and STUDY_ID have no button in this screen.
	 */
	public static final int START_ID = 100;
	public static final int OPTION_ID = 101;
	public static final int LEADERBOARD_ID = 102;
	public static final int MORE_ID = 105;
	public static final int RESUME_ID = 104;
	public static final int STUDY_ID = 103;

	public void InitMainLayout(){
		msStage = new Stage(800,480,true);
		mStage2 = new Stage(800,480,true);
		ImageButton title = new ImageButton(Assets.mTitleRegion);
		newButton = new FontButton(Assets.gLanguage.getStartString(),Assets.mskSkin).id(START_ID);
		optionButton = new FontButton(Assets.gLanguage.getOptionString(),Assets.mskSkin).id(OPTION_ID);
		leaderButton = new FontButton(Assets.gLanguage.getLeaderBordString(),Assets.mskSkin).id(LEADERBOARD_ID);
		moreButton = new FontButton(Assets.gLanguage.getMoreString(), Assets.mskSkin).id(MORE_ID);
		newButton.setClickListener(this);
		leaderButton.setClickListener(this);
		optionButton.setClickListener(this);
		moreButton.setClickListener(this);
		int w =200,h =60,gaph=20;
		Table table2 = new Table();
		table2.x = 0;
		table2.y = 0;
		table2.width = 800;
		table2.height = 480;
		
		// The first row is an empty 20-unit spacer above the title. expand().bottom() on the start
		// cell takes the spare height and pins its button to the bottom of that cell. The result
		// is a column of 200x60 buttons with 20 units of padding under each.
		table2.add().height(gaph);
		table2.row().fillY();
		table2.add(title);

		table2.row();
		table2.add(newButton).expand().bottom().width(w).height(h).padBottom(gaph);;
		table2.row();
		table2.add(optionButton).bottom().width(w).height(h).padBottom(gaph);
		table2.row();
		table2.add(leaderButton).bottom().width(w).height(h).padBottom(gaph);
		table2.row();
		table2.add(moreButton).bottom().width(w).height(h).padBottom(gaph);
		table2.row();
		
		
		ImageButton.ImageButtonStyle ibs = new ImageButton.ImageButtonStyle();
		ibs.regionDown = Assets.closeadRegion;
		ibs.regionUp = Assets.closeadRegion;
		closead = new ImageButton(ibs);
		closead.x = 600;
		closead.y = 50;
		// The origin is the button's centre, so the pulse scales around its middle. One cycle
		// squeezes to 0.9x1.1 and then stretches to 1.1x0.9, taking 1.5 s for each half.
		closead.originX = closead.width/2;
		closead.originY = closead.height/2;
		closead.action(Repeat.$(Sequence.$(ScaleTo.$(0.9f, 1.1f, 1.5f),ScaleTo.$(1.1f, 0.9f, 1.5f)),99999999));
		// transform is turned on so the scale is applied when the button is drawn.
		closead.transform =true;
		msStage.addActor(closead);
		// This button has its own listener rather than the screen, so its clicks never reach click
		// below.
		closead.setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor actor, float x, float y) {
				main.mActionResolver.zhifu(null, 0);
			}
		});
		closead.visible = false;
		if(!GameMain.SHOW_AD_BUTN){
			closead.visible = false;
		}

		msStage.addActor(table2);
		
		// The table is laid out before updateXY is called, so each button already has its table
		// position at that point. The show animations read bakx and baky.
		table2.layout();
		newButton.updateXY();
		optionButton.updateXY();
		leaderButton.updateXY();
		moreButton.updateXY();
	}

	
	public MainScreen(GameMain game) {
		super(game);
		main =game;
		InitMainLayout();
	}
	

	@Override
	public void show() {
		main.mActionResolver.showAd();
		CameraCenter.getInstance().ClearInput();
		CameraCenter.getInstance().AddInput(msStage);
		CameraCenter.getInstance().AddInput(mStage2);

		// Lower buttons start further below (-100 down to -400) and take longer to rise. Each
		// overshoots its target by gap and then settles. For example, optionButton climbs from y
		// -200 to its target plus 50 in 1 s, then drops 50 in 0.4 s.
		actionButton(newButton, 0.8f, 100f, 0.6f,  -100);
		actionButton(optionButton, 1f, 50f, 0.4f,  -200);
		actionButton(leaderButton, 1.2f, 20f, 0.2f,  -300);
		actionButton(moreButton, 1.3f, 0, 0.1f, -400);

	}
	/**
	 * This overload animates from the button's current x and y and always starts at y -300.
	 */
	public static void actionButton(FontButton button,float time,float gap,float gaptime){
		float x = button.x;
		float y =button.y;
		button.x = x;button.y =-300;
		button.action(Sequence.$(MoveTo.$(x, y+gap, time),MoveTo.$(x, y, gaptime)));
	}
	/**
	 * x and y give the target position and startY gives the starting y.
	 */
	public static void actionButton(FontButton button,float time,float gap,float gaptime,float x,float y,int startY){
		button.x =x;
		button.y =startY;
		button.action(Sequence.$(MoveTo.$(x, y+gap, time),MoveTo.$(x, y, gaptime)));
	}
	public static void actionButton(FontButton button,float time,float gap,float gaptime,int startY){
		float x = button.bakx;
		float y =button.baky;
		// start below the screen, overshoot by gap, then settle at the laid-out position
		button.x = x;button.y =startY;
		button.action(Sequence.$(MoveTo.$(x, y+gap, time),MoveTo.$(x, y, gaptime)));
	}

	@Override
	public void render(float arg0) {
		msStage.draw();
		mStage2.draw();
	}

	@Override
	public void update(float deltaTime) {
		// Caps each step at about one thirtieth of a second, so after a 0.1 s stall the actions
		// still advance only that much instead of jumping.
		if (deltaTime > 0.033333335f) deltaTime = 0.033333335f;
		msStage.act(deltaTime);
		mStage2.act(deltaTime);
	}

	@Override
	public void click(Actor actor, float x, float y) {
		if (actor instanceof ImageButton) { 
			main.mActionResolver.DownloadGame();
		}else{
			// Only the four FontButtons register this screen as listener here, so the cast holds
			// for each of them and every id has a case. Each case plays the menu sound after
			// starting its action.
			FontButton aButton = (FontButton) actor;
			switch (aButton.id) {
			case MainScreen.START_ID:
				main.ShowMode();
				Assets.playSound(Assets.mMenuSound);
				break;
			case MainScreen.OPTION_ID:
				main.ShowOption();
				Assets.playSound(Assets.mMenuSound);
				break;
			case MainScreen.LEADERBOARD_ID:
				main.mActionResolver.showMyList();
				Assets.playSound(Assets.mMenuSound);
				break;
			case MainScreen.MORE_ID:
				main.mActionResolver.DownloadGame();
				Assets.playSound(Assets.mMenuSound);
				break;
			}
		}
	}

	@Override
	public void pause() {
		
	}

	public void closead(){
		closead.visible = false;
	}
}
