/*
 * Holds the state of one game: an int grid with a one-cell border around the playable cells, a
 * count of cleared cells, the current combo, and score and item counters kept in a GameAttribute.
 * NewGame must run before most other methods, because they read mAttribute and currentMap. Static
 * layout fields, resized by UpdatePos, convert grid cells to screen rectangles and touches back to
 * cells. Progress timers report back through timeout, changetime and timeupdate, and a game can be
 * saved to and restored from libGDX Preferences under a key prefix for each level.
 */
package com.my.game.linkup.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.my.game.lib.ui.Progress;
import com.my.game.linkup.Assets;
import com.my.game.linkup.GameAttribute;
import com.my.game.linkup.Point;
import com.my.game.linkup.lib.GameLib;

import java.util.ArrayList;
import java.util.Random;

public class GameWorld implements Progress.GameTimeOut{
	public interface GameState{
		public void GameExit();
		public void GamePause();
		public void GameOver(boolean hightscore);
		public void GameResume();
		public void TimeOut(int index);
	}
	public GameState mStateListen;
	/**
	 * Grid of cell values sized (rows+2) by (columns+2). Index 0 and the last index in each
	 * direction form the border, and 0 marks an empty cell.
	 */
	private int[][] currentMap;
	private int[][] simpleMapWorld;
	public static final int SIMPLE_PNG = 15;
	public static final int SIMPLE_MAP_ROW = 8;
	public static final int SIMPLE_MAP_COL = 12;
	/**
	 * Grid dimensions including the border, used by Finish and GetWorldTouchPoint.
	 */
	private int CURRENT_ROW;
	private int CURRENT_COL;
	
	public static final int PROGRESS_TIME = 1;
	public static final int PROGRESS_COMBO = 2;
	
	public int MaxCombox = 0;
	public int Level = 1;
	public int Promit = 4;
	public int Refush = 2;
	Random mRandom = new Random();
	public ArrayList<Actor> mActors = new ArrayList<Actor>();
	public GameWorld(){
		simpleMapWorld = new int[SIMPLE_MAP_ROW][SIMPLE_MAP_COL];
	}
	public GameAttribute mAttribute;

	public void SetListen(GameState listen){
		mStateListen = listen;
	}
	/**
	 * Points scale with the combo reward, the level's base score and the number of cells cleared.
	 * With a base of 10, a reward of 2 and a count of 2, 40 is added to the score and returned.
	 */
	public int AddScore(int count){
		int reward = GameAttribute.RewardDouble(MaxCombox); 
		int base_score = mAttribute.BaseScore();
		int squre_score = base_score*reward*count;
		mAttribute.score += squre_score;
		return squre_score;
	}
	public float GetRewardTime(){
		return mAttribute.RewardTime(MaxCombox);
	}
	/**
	 * Compares the cleared count with the number of inner cells. A 6 by 8 board has CURRENT_ROW 8
	 * and CURRENT_COL 10, so it is finished once numer reaches (10-2)*(8-2)=48.
	 */
	public boolean Finish(){
		if(numer>=(CURRENT_COL-2)*(CURRENT_ROW-2))
			return true;
		return false;
	}
	public void GameOver(){
		mStateListen.GameOver(true);
	}
	public boolean havaBomb(){
		return mAttribute.bomb_times>0;
	}
	/**
	 * num is added as given, so a negative value spends uses, and the new total is returned.
	 * Promit and Refush below work the same way.
	 */
	public int Bomb(int num){
		mAttribute.bomb_times+=num;
		return mAttribute.bomb_times;
	}
	public boolean havaPromit(){
		return mAttribute.find_times>0;
	}
	public int Promit(int num){
		mAttribute.find_times+=num;
		return mAttribute.find_times;
	}
	public boolean havaRefush(){
		return mAttribute.refush_times>0;
	}
	public int Refush(int num){
		mAttribute.refush_times+=num;
		return mAttribute.refush_times;
	}
	public int GetScore(){
		return mAttribute.score;
	}
	public int GetCol(){
		return currentMap[0].length - 2;	
	}
	public void SetAttr(GameAttribute gattr){
		this.mAttribute = gattr;
	}
	/**
	 * Replaces the grid with a fresh bordered one, fills it through GameLib.GenerateGame, then
	 * resizes the layout to its dimensions; numer and MaxCombox restart at zero. png is a quarter
	 * of the inner cell count after integer division, so a 6 by 8 board passes 12.
	 */
	public void NewGame(GameAttribute gattr){
		this.mAttribute = gattr;
		currentMap = new int[gattr.row+2][gattr.column+2];
		CURRENT_ROW = gattr.row+2;CURRENT_COL = gattr.column+2;
		int png = gattr.row*gattr.column/4;
		GameLib.GenerateGame(currentMap, png, gattr);
		UpdatePos();
		mAttribute.update();
		numer = 0;
		MaxCombox = 0;
	}
	public void Pause(){
		mStateListen.GamePause();
	}
	public boolean ShowScore(){
		return mAttribute.show_score;
	}
	public int GetLevel(){
		return mAttribute.id;
	}
	public void CombineMap(Stage stage){
		// Orientation LEFT to SURROUND picks a layout. Any other value leaves the stage untouched.
		switch(mAttribute.orientation){
		case GameAttribute.LEFT:
			GameLib.RefushStageGameLeft(stage, currentMap,-1,-1); 
			break;
		case GameAttribute.TOP:
			GameLib.RefushStageGameTop(stage, currentMap,-1,-1); 
			break;
		case GameAttribute.RIGHT:
			GameLib.RefushStageGameRight(stage, currentMap,-1,-1); 
			break;
		case GameAttribute.BOTTOM:
			GameLib.RefushStageGameBottom(stage, currentMap,-1,-1); 
			break;
		case GameAttribute.TOP_BOTTOM:
			GameLib.RefushStageGameTB(stage, currentMap); 
			break;
		case GameAttribute.TOP_BOTTOM_CENTER:
			GameLib.RefushStageGameTBC(stage, currentMap); 
			break;
		case GameAttribute.LEFT_RIGHT:
			GameLib.RefushStageGameLR(stage, currentMap); 
			break;
		case GameAttribute.LEFT_RIGHT_CENTER:
			GameLib.RefushStageGameLRC(stage, currentMap); 
			break;
		case GameAttribute.CENTER:
			GameLib.RefushStageGameCenter(stage, currentMap); 
			break;
		case GameAttribute.SURROUND:
			GameLib.RefushStageGameSurround(stage, currentMap); 
			break;
		}
	}
	/**
	 * Points currentMap at the shared 8 by 12 array made in the constructor, so its contents carry
	 * over between calls. mAttribute, numer and the layout are left as they were.
	 */
	public void NewSimpleGame(){
		currentMap =simpleMapWorld;
		CURRENT_ROW = SIMPLE_MAP_ROW;CURRENT_COL = SIMPLE_MAP_COL;
	}
	public int[][] GetMaps(){
		return currentMap;
	}
	public void NewMediumGame(){
	}
	public static float mUnitStep = 1;
	/**
	 * For a 6 by 8 board the loop starts at 58 and steps by mUnitStep. 68 still fits
	 * (8*68=544<=680 and 6*68=408<=408), but 69 fails on height, so the unit is 68 and the board
	 * starts at x 100+(680-544)/2=168, y 26. If even the minimum does not fit, the minimum is
	 * kept.
	 */
	public void UpdatePos(){
		int row = currentMap.length-2;
		int col = currentMap[0].length-2;
		// largest unit size that still fits the board into the shadow area
		mWorldUnitHW = mMinWorldUnitHW;
		for(float i= mMinWorldUnitHW;i<=mMaxWorldUnitHW;i+= mUnitStep){
			if(col*i<= mShadowW && row*i<= mShadowH){
				mWorldUnitHW = i;
			}else{
				break;
			}
		}
		mUnitBaseX = mWorldBaseX+(mShadowW-mWorldUnitHW*col)/2;
		mUnitBaseY = mWorldBaseY+(mShadowH-mWorldUnitHW*row)/2;
	}
	/**
	 * row and col are grid indices that count the border, so inner cell (1,1) sits at the unit
	 * base. The same static rectangle is returned on every call, so a caller must copy it before
	 * the next call.
	 */
	public static Rectangle GetWorldPos(int row,int col){
		mRectangle.x = mUnitBaseX+(col-1)*mWorldUnitHW;
		mRectangle.y = mUnitBaseY+(row-1)*mWorldUnitHW;
		mRectangle.width = mWorldUnitHW;
		mRectangle.height= mWorldUnitHW;
		return mRectangle;
	}
	/**
	 * Moves the corner to the cell's centre; width and height keep the unit size.
	 */
	public static Rectangle GetWorldPosCenter(int row,int col){
		GetWorldPos(row,col);
		mRectangle.x += mRectangle.width/2;
		mRectangle.y += mRectangle.height/2;
		return mRectangle;
	}
	/**
	 * Fills the shared rectangle exactly as GetWorldPos does.
	 */
	public static Rectangle GetWorldBoudPos(int row,int col){
		mRectangle.x = mUnitBaseX+(col-1)*mWorldUnitHW;
		mRectangle.y = mUnitBaseY+(row-1)*mWorldUnitHW;
		mRectangle.width = mWorldUnitHW;
		mRectangle.height= mWorldUnitHW;
		return mRectangle;
	}
	public void SetTime(int time){
		mAttribute.time = time;
	}
	public int GetMapValue(Point p){
		return currentMap[p.x][p.y];
	}
	/**
	 * Adds step to the item counter that matches the cell's kind, checking bomb first, then
	 * refresh, then promit. Any other cell returns false and changes nothing.
	 */
	public boolean UpdateToolbar(Point p,int step){
		boolean suc = true;
		int v = currentMap[p.x][p.y];
		if(GameLib.IsBomb(v)){
			mAttribute.bomb_times+=step;
		}else if(GameLib.IsRefush(v)){
			mAttribute.refush_times+=step;
		}else if(GameLib.IsPromit(v)){
			mAttribute.find_times+=step;
		}else{
			suc = false;
		}		
		return suc;
	}
	/**
	 * A time cell adds 5 to the remaining time and returns true; any other cell returns false.
	 */
	public boolean IsTime(Point p){
		int v = currentMap[p.x][p.y];
		if(GameLib.IsTime(v)){
			mAttribute.time+=5;
			return true;			
		}
		return false;
	}
	
	public int GetStars(){
		return mAttribute.star_number;
	}
	/**
	 * Number of inner cells cleared so far. Only a change from non-zero to zero counts, so
	 * clearing the same cell twice adds one.
	 */
	public int numer = 0;
	/**
	 * Returns true only when this removal finishes the board and a listener is set to be told.
	 */
	public boolean RemovePoint(Point point){
		if(currentMap[point.x][point.y]!=0){
			currentMap[point.x][point.y] =0;
			numer++;
			if(Finish()){
				if(mStateListen!=null){
					mStateListen.GameOver(true);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * A duplicate point counts once and an already-empty point not at all. The result is true only
	 * when the board is finished and a listener exists, in which case GameOver(true) has been
	 * sent.
	 */
	public boolean RemovePoint(ArrayList<Point> passPoints){
		boolean removeSucc = true;
		for(Point _point:passPoints){
			if(currentMap[_point.x][_point.y]!=0){
				numer++;
				currentMap[_point.x][_point.y] =0;	
			}
		}
		boolean finish = Finish();
		if(finish && mStateListen!=null){
			mStateListen.GameOver(true);
		}else
			return false;
		return removeSucc;
	}
	/**
	 * If the object's own cell is non-zero, only that cell is cleared and passPoints is ignored;
	 * finishing there sends GameOver(false) and returns true. Otherwise the path points are
	 * printed and cleared, with no finish check and a false result.
	 */
	public boolean RemovePoint(WorldObject object,ArrayList<Point> passPoints){
		boolean clickmoremap = false;
		if(currentMap[object.idx][object.idy]!=0){
			currentMap[object.idx][object.idy] =0;
			numer++;
			if(Finish()){
				if(mStateListen!=null){
					mStateListen.GameOver(clickmoremap);
					return true;
				}
			}
		}else{
			debugmap(passPoints);
			for(Point _point:passPoints){
				if(currentMap[_point.x][_point.y]!=0){
					numer++;
					currentMap[_point.x][_point.y] =0;	
				}
			}
		}
		return clickmoremap;
	}	
	/**
	 * Prints every row, border included, to standard output.
	 */
	public static void debugmap(int[][] map) {
		for(int i=0;i<map.length;i++){
			System.out.print("{");
			for(int j=0;j<map[0].length;j++){
				System.out.print(map[i][j]+",");
			}
			
			System.out.print("}\n");
		}
	}
	public static void debugmap(ArrayList<Point> passPoints) {
		for(Point _point:passPoints){
			System.out.print("x="+_point.x+" y="+_point.y+"\n");
		}
	}	
	public boolean CheckPointIsValid(WorldObject obj){
		return false;
	}
	/**
	 * Static layout shared by every GameWorld. The unit starts at 58 (68-10), which also becomes
	 * the minimum, and UpdatePos rewrites the unit size and the unit base from these bounds and
	 * the shadow area.
	 */
	public static final float mFixWidth = 68f;
	public static float mWorldBaseX = 100;
	public static float mWorldBaseY = 26;
	public static float mUnitBaseX = 120;
	public static float mUnitBaseY = 26+24;
	public static float mWorldUnitHW = mFixWidth -10;
	public static float mMinWorldUnitHW = mWorldUnitHW;
	public static float mMaxWorldUnitHW = 96;
	public static float mShadowW = 680;
	public static float mShadowH = 408;
	private static Rectangle mRectangle = new Rectangle();
	/**
	 * Screen x gives the column and screen y gives the row, both measured from the centered unit
	 * base, as GetWorldPos draws them. Outside the inner cells gives (-1,-1). Otherwise 1 is added
	 * to skip the border.
	 */
	public Point GetWorldTouchPoint(Vector3 position){
		Point mWorldTouchPoint = new Point();
		// With unit 68 and base (168,26), a touch at (250,100) gives column floor(82/68)=1 and row
		// floor(74/68)=1, returned as (2,2).
		mWorldTouchPoint.y = (int) Math.floor(( position.x -mUnitBaseX)/mWorldUnitHW);
		mWorldTouchPoint.x = (int) Math.floor((position.y -mUnitBaseY)/mWorldUnitHW);
		if(mWorldTouchPoint.x<0||mWorldTouchPoint.x>=CURRENT_ROW-2||mWorldTouchPoint.y<0||mWorldTouchPoint.y>=CURRENT_COL-2){
			mWorldTouchPoint.x = -1;mWorldTouchPoint.y = -1;
		}else{
			mWorldTouchPoint.x+=1;mWorldTouchPoint.y+=1;
		}
		return mWorldTouchPoint;
	}
	public void NewHardGame(){
		
	}
	/**
	 * When the combo timer runs out, the combo drops to zero; when the main timer runs out, the
	 * listener is told.
	 */
	@Override
	public void timeout(int id) {
		if(id == PROGRESS_COMBO)
			MaxCombox = 0;
		if(id == PROGRESS_TIME){
			mStateListen.TimeOut(PROGRESS_TIME);
		}
		
			
	}
	/**
	 * Each positive combo update raises the combo by one and keeps the best run in
	 * current_max_combox.
	 */
	@Override
	public void changetime(int id,float time) {
		if(id == PROGRESS_COMBO&&time>0){
			MaxCombox++;
			if(MaxCombox>mAttribute.current_max_combox)
				mAttribute.current_max_combox = MaxCombox;
		}
	}
	/**
	 * Remaining time is cut to whole seconds.
	 */
	@Override
	public void timeupdate(int id,float time) {
		if(id == PROGRESS_TIME){
			mAttribute.time = (int) time;
		}
		
	}
	@Override
	public String changetext() {
		return Assets.gLanguage.getComboString()+":"+MaxCombox;
	}
	boolean not_finish = false;
	/**
	 * Reads the level's finish flag, which defaults to true when nothing is stored. This returns
	 * true only when SaveProgress has written false and FinishGame has not since written true.
	 */
	public boolean LoadNotFinish(String level){
		Preferences pref = Gdx.app.getPreferences("game-linkup-preferences");
		not_finish = pref.getBoolean(level+"-finish",true);
		return !not_finish;
	}
	public void FinishGame(String level){
		Preferences pref = Gdx.app.getPreferences("game-linkup-preferences");
		pref.putBoolean(level+"-finish",true);
		pref.flush();
	}
	/**
	 * The grid is refilled row by row across inner cells, so currentMap must already have the size
	 * it had when saved. split drops the trailing empty token left by the final comma. The
	 * cleared-cell count is not saved; the empty inner cells are it.
	 */
	public void LoadProgress(String level){
		Preferences pref = Gdx.app.getPreferences("game-linkup-preferences");
		String map = pref.getString(level+"-map");
		String[]vSplit;
		vSplit=map.split(",");
		int row=1,col=1;
		numer = 0;
		for(String png:vSplit){
			// Wraps after the last inner column: with 8 inner columns the array width is 10, so
			// col 9 moves on to the next row at col 1. Each token must parse as an int, or
			// Integer.valueOf throws NumberFormatException.
			if(col>=currentMap[0].length-1){row++;col=1;}
			currentMap[row][col] = Integer.valueOf(png);
			if(currentMap[row][col]==0) numer++;
			col++;
		}
		// These keys, including the -refesh spelling, match the ones SaveProgress writes; any
		// missing key falls back to the default given.
		mAttribute.score = pref.getInteger(level+"-score",0);
		mAttribute.id = pref.getInteger(level+"-level",1);
		mAttribute.time = pref.getInteger(level+"-time",1);
		mAttribute.bomb_times = pref.getInteger(level+"-bomb",0);
		mAttribute.find_times = pref.getInteger(level+"-find",0);
		mAttribute.refush_times = pref.getInteger(level+"-refesh",0);
		mAttribute.all_time = pref.getInteger(level+"-alltime",0);	
		mAttribute.single = pref.getInteger(level+"-single",0);	
		mAttribute.orientation = pref.getInteger(level+"-orientation",0);
		MaxCombox = pref.getInteger(level+"-maxcombo",0);	
	}
	/**
	 * Writing false to the finish flag is what lets LoadNotFinish report a saved game, and flush
	 * writes all the values to storage.
	 */
	public void SaveProgress(String level){
		Preferences pref = Gdx.app.getPreferences("game-linkup-preferences");
		pref.putBoolean(level+"-finish",false);
		pref.putInteger(level+"-score",mAttribute.score);
		pref.putInteger(level+"-level",mAttribute.id);
		pref.putInteger(level+"-time",mAttribute.time);
		pref.putInteger(level+"-bomb",mAttribute.bomb_times);
		pref.putInteger(level+"-find",mAttribute.find_times);
		pref.putInteger(level+"-refesh",mAttribute.refush_times);
		pref.putInteger(level+"-alltime",mAttribute.all_time);	
		pref.putInteger(level+"-maxcombo",MaxCombox);
		pref.putInteger(level+"-single",mAttribute.single);
		pref.putInteger(level+"-orientation",mAttribute.orientation);
		// inner cells only, comma separated, row by row
		String mapString = "";
		for(int i=1;i<currentMap.length-1;i++){
			for(int j=1;j<currentMap[0].length-1;j++){
				mapString+=currentMap[i][j];
				mapString+=",";
			}
		}
	    pref.putString(level+"-map",mapString);
	    pref.flush();		
	}
	/**
	 * Checks the whole grid, border included, while Finish relies on numer.
	 */
	public boolean MapAllZero(){
		for(int i=0;i<currentMap.length;i++){
			for(int j=0;j<currentMap[0].length;j++){
				if(currentMap[i][j]!=0)
					return false;
			}
		}
		return true;
	}
}
