/*
 * Holds the game's sixty levels as scene2d actors on a libgdx Stage, lays them out as a five-page
 * flick-scrolled grid with a row of page indicators, and tracks which level is current and which
 * comes next. init must run first: it builds the level list, points current and next at level 1,
 * builds the layout and then restores progress from libgdx Preferences. Finishing a level goes
 * through CurrentLevelFinish, which marks it finished and unlocks its successor. next and update
 * step along the list with wrap-around, but never onto a locked level. levelToString saves
 * finished ids and stars under the same preference key that StringtoLevel parses back at load.
 */
package com.my.game.linkup.Level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.my.game.linkup.Assets;
import com.my.game.linkup.model.MyFlickScrollPane;

import java.util.ArrayList;
import java.util.Iterator;

public class LevelManage extends Stage{
    /**
     * Shared by all instances. FinishLevel and CurrentLevelFinish set it to the id of the level
     * just finished, so after loading it holds the last id in the saved string; ClearProgress
     * resets it to 1.
     */
    public static int levelmin = 1;
    /**
     * Starts at 10, but init overwrites it with the size of the level list, 60, once progress is
     * loaded.
     */
    public static int levelmax = 10;
    /**
     * Both are null until init points them at the first level; update, next and CurrentLevelFinish
     * dereference them.
     */
    private GameLevel mCurrentLevel; 
    private GameLevel mNextLevel;
    /**
     * Scroll pane holding the level grid; its page listener recolors the indicator images kept in
     * table2.
     */
    MyFlickScrollPane scroll;
    Table table2;
    /**
     * Root table sized to the whole stage, with the scroll pane above the indicator row.
     */
    private Table window;
    public LevelManage(float width, float height, boolean stretch) {
        super(width, height, stretch);
    }

    /**
     * All levels in id order, so index = id - 1; layout, loading and next-level lookup all depend
     * on this order.
     */
    ArrayList<GameLevel> tempActors = new ArrayList<GameLevel>();
    /**
     * Makes level current and picks as next the list element after the one with the same id,
     * wrapping to the first level after the last. If that candidate is locked, next falls back to
     * the current level so next() stays put; e.g. update(level 5) with level 6 locked leaves next
     * at level 5. If no id matches, the previous next is kept and only its lock is checked.
     */
    public void update(GameLevel level){
        mCurrentLevel = level;
        Iterator<GameLevel> iter = tempActors.iterator();
        while(iter.hasNext()){
            GameLevel s = iter.next();
            if(level.attribute.id != s.attribute.id){
                continue;
            }
            // The iterator already stands past the match, so one more call yields the following
            // level.
            if(iter.hasNext()){
                mNextLevel = iter.next();
            }else{
                mNextLevel  = tempActors.get(0);
            }
            break;
        }
        
        if(mNextLevel.Islock()){
            mNextLevel = mCurrentLevel;
        }
    }

    /**
     * Moves to the stored next level and recomputes the one after it through update.
     */
    public GameLevel next(){
        mCurrentLevel = mNextLevel;
        update(mNextLevel);
        return mCurrentLevel;
    }

    public GameLevel current(){
        return mCurrentLevel;
    }
    
    /**
     * Acts only when the current level is not yet finished; otherwise it returns it with nothing
     * changed. It marks the current level finished, records its id in levelmin, and unlocks the
     * element after it, making that the next level while the finished one stays current.
     */
    public GameLevel CurrentLevelFinish(){
        if(mCurrentLevel.IsFinish() == false){
            boolean flag = false;
            for(GameLevel level:tempActors){
                // flag is set on the matching element, so this branch runs on the element right
                // after it; finishing id 7 unlocks id 8.
                if(flag){
                    level.SetUnlock();
                    mNextLevel = level;
                    return mCurrentLevel;
                }
                if(mCurrentLevel.attribute.id == level.attribute.id ){
                    mCurrentLevel.SetFinish();
                    LevelManage.levelmin = level.attribute.id;
                    flag = true;
                    continue;
                }
            }
            // No element had the current id, so the first level is unlocked and becomes both
            // current and next.
            if(flag==false){
                GameLevel level = tempActors.get(0);
                level.SetUnlock();
                mCurrentLevel = level;
                mNextLevel = level;
                return mCurrentLevel;
            }
            // Reached only when the match was the last level: there is no successor to unlock, so
            // play wraps to the first level.
            mCurrentLevel = tempActors.get(0);
            mNextLevel = mCurrentLevel;
            return mCurrentLevel;
        }
        return mCurrentLevel;
    }
    public ArrayList<GameLevel> getAllActors(){
        return tempActors;
    }
    
    /**
     * Serialises every finished level as an "id stars," pair; levels 1 and 2 with 3 and 2 stars
     * give "1 3,2 2,". It writes this to the fish-level preference and flushes so it persists
     * before returning.
     */
    public String levelToString(){
        String str = "";

        for(GameLevel level:tempActors){
            if(level.IsFinish()){
                str += (level.attribute.id)+" "+(level.attribute.star_number)+",";
            }
        }
        Preferences prefs= Gdx.app.getPreferences("game-linkup-preferences");  
        prefs.putString("fish-level", str);

        prefs.flush();
        return str;
    }
    
    /**
     * Parses the format levelToString writes. Pieces without a space-separated pair are skipped,
     * and a non-numeric part makes Integer.valueOf throw NumberFormatException. id keeps the last
     * parsed id, so the unlock after the loop follows the last entry in the string, not the
     * largest id.
     */
    public void StringtoLevel(String str){
        String strs[] = str.split(",");
        int id=0;
        for (String st: strs) {
            String level[] = st.split(" ");
            if(level.length>1){
                id = Integer.valueOf(level[0]);
                int star = Integer.valueOf(level[1]);
                FinishLevel(id,star);
            }
        }
        // ids start at 1, so index id is the level after the last finished one
        if(id<tempActors.size()){
            // With no parsed entries id stays 0 and the first level is unlocked; when the last
            // finished level is the final one, nothing is unlocked.
            tempActors.get(id).SetUnlock();
        }
    }
    
    /**
     * Looks the level up by id, stores its star count, marks it finished and records the id in
     * levelmin; an unknown id changes nothing.
     */
    public void FinishLevel(int id,int star){
        for(GameLevel level:tempActors){
            if(level.attribute.id==id){
                level.attribute.star_number = star;
                level.SetFinish();
                LevelManage.levelmin = id;
                break;
            }
            
        }
    }
    
    /**
     * Must be called once before the other methods. base becomes the click listener of every
     * level, and the three patches are assigned to GameLevel's static lock, unlock and finish
     * fields before any level is built.
     */
    public void init(ClickListener base){
        int index = 1;
        GameLevel.lockNinePatch = Assets.mColorRedPath;
        GameLevel.unlockNinePatch = Assets.mColorBlackPath;
        GameLevel.finishNinePatch = Assets.mColorGreenPath;
        // Only this first level starts unlocked; ids run from 1 upward in list order, which the
        // layout and the id-to-index rule in StringtoLevel rely on.
        tempActors.add(new GameLevel().id(index++).row(4).time(0).col(4).SetClick(base).left().SetUnlock());
        tempActors.add(new GameLevel().id(index++).row(4).time(0).col(4).SetClick(base).right().single(3));
        tempActors.add(new GameLevel().id(index++).row(4).time(0).col(5).SetClick(base).right());
        tempActors.add(new GameLevel().id(index++).row(4).time(0).col(5).SetClick(base).left().single(3));
        tempActors.add(new GameLevel().id(index++).row(4).time(0).col(6).SetClick(base).tb());
        tempActors.add(new GameLevel().id(index++).row(4).time(0).col(6).SetClick(base).tbc().single(3));
        tempActors.add(new GameLevel().id(index++).row(5).time(0).col(6).fade().SetClick(base).lrc().single(3));
        tempActors.add(new GameLevel().id(index++).row(5).time(1).col(6).SetClick(base).lr().single(5));
        tempActors.add(new GameLevel().id(index++).row(6).time(0).col(6).SetClick(base).center().single(3));
        tempActors.add(new GameLevel().id(index++).row(6).time(1).col(6).SetClick(base).surround().single(7));
        tempActors.add(new GameLevel().id(index++).row(5).time(0).col(8).fade().SetClick(base).lrc().single(5));
        tempActors.add(new GameLevel().id(index++).row(5).time(1).col(8).SetClick(base).lr().single(9));
        tempActors.add(new GameLevel().id(index++).row(6).time(0).col(7).SetClick(base).top().single(5));
        tempActors.add(new GameLevel().id(index++).row(6).time(1).col(7).SetClick(base).bottom().single(9));
        tempActors.add(new GameLevel().id(index++).row(6).time(0).col(8).fade().SetClick(base).center().single(7));
        tempActors.add(new GameLevel().id(index++).row(6).time(1).col(8).SetClick(base).surround().single(11));

        tempActors.add(new GameLevel().id(index++).row(5).col(10).SetClick(base).lrc().single(7));
        tempActors.add(new GameLevel().id(index++).row(5).col(10).SetClick(base).lr().single(9));
        tempActors.add(new GameLevel().id(index++).row(6).col(9).SetClick(base).lr().single(9));
        tempActors.add(new GameLevel().id(index++).row(6).col(9).SetClick(base).lrc().single(11));
        tempActors.add(new GameLevel().id(index++).row(6).col(10).fade().SetClick(base).single(1).center());
        tempActors.add(new GameLevel().id(index++).row(6).col(10).SetClick(base).single(1).surround());
        tempActors.add(new GameLevel().id(index++).row(6).col(10).SetClick(base).single(1).surround());
        tempActors.add(new GameLevel().id(index++).row(6).col(11).fade().SetClick(base).single(2));
        tempActors.add(new GameLevel().id(index++).row(6).col(11).SetClick(base).single(3));
        tempActors.add(new GameLevel().id(index++).row(6).col(11).SetClick(base).single(3));
        tempActors.add(new GameLevel().id(index++).row(6).col(12).fade().SetClick(base).single(12));
        tempActors.add(new GameLevel().id(index++).row(6).col(12).SetClick(base).single(16));
        tempActors.add(new GameLevel().id(index++).row(6).col(12).SetClick(base).single(20));
        tempActors.add(new GameLevel().id(index++).row(6).col(12).SetClick(base).single(24));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().SetClick(base).single(10));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).SetClick(base).single(14));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).SetClick(base).single(18));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).SetClick(base).single(22));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).SetClick(base).single(26));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(1).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(1).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(1).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(1).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(2).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(2).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(2).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(2).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(3).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(3).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(4).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(4).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(5).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(5).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(6).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(6).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(7).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(7).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(8).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(8).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(9).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(9).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(10).SetClick(base).single(30));
        tempActors.add(new GameLevel().id(index++).row(7).col(12).fade().fadeTime(10).SetClick(base).single(30));
        // Start on level 1; saved progress is applied afterwards by LoadStage.
        mCurrentLevel = mNextLevel = tempActors.get(0); 
        window = new Table("window");
        window.width = width();
        window.height = height();
        window.x = 0;
        window.y = 0;
        int rows = 3;
        int cols = 4;
        Table table = new Table();
        table2 = new Table();
        scroll = new MyFlickScrollPane(table);
        // Culls against an 800 by 480 area, the same width as the page step set below.
        scroll.setCullingArea(new Rectangle(0, 0, 800, 480));
        scroll.setPageListen(new MyFlickScrollPane.PageChange() {
            @Override
            public void changePage(int i) {
                 // Resets all five indicators to black, then marks page i green; i is used
                 // directly as an index into table2's actors, so it has to fall in 0 to 4.
                 for(Actor actor:table2.getActors()){
                     // table2 holds only Image actors, so the cast holds.
                     Image tImage = (Image) actor;
                     tImage.setPatch(Assets.mColorBlackPath);
                 }
                 ((Image)(table2.getActors().get(i))).setPatch(Assets.mColorGreenPath);
            }
            
        });
        scroll.setStep(800);
        scroll.setPage(4);
        window.add(scroll).expand().fill();
        table.add().height(48);
        // Each level cell is 120 by 96, with 64 padding on the left and 20 below.
        int w = 8*15,h = 8*12;
        int left = 8*40/5;
        int gap = 20;
        // five pages of rows x cols levels laid out side by side
        for(int r=0;r<rows;++r){
            table.row();
            for(int i=0;i<cols;++i){
                // The five blocks in each row take list offsets 0, 12, 24, 36 and 48, one per
                // page, plus r*cols + i; row 1, column 2 of the third block is index 24 + 4 + 2 =
                // 30, level id 31. All 60 levels are placed once.
                table.add(tempActors.get(r*cols+i)).padLeft(left).padBottom(gap).width(w).height(h);
            }
            // Empty spacer cell, 64 wide, between one page's block and the next.
            table.add().width(left);
            for(int i=0;i<cols;++i){
                table.add(tempActors.get(i+12+r*cols)).padLeft(left).padBottom(gap).width(w).height(h);
            }
            table.add().width(left);
            for(int i=0;i<cols;++i){
                table.add(tempActors.get(i+24+r*cols)).padLeft(left).padBottom(gap).width(w).height(h);
            }
            table.add().width(left);
            for(int i=0;i<cols;++i){
                table.add(tempActors.get(i+36+r*cols)).padLeft(left).padBottom(gap).width(w).height(h);
            }
            table.add().width(left);
            for(int i=0;i<cols;++i){
                table.add(tempActors.get(i+48+r*cols)).padLeft(left).padBottom(gap).width(w).height(h);
            }
            table.add().width(left);
        }
        window.row();
        int widthPage = 32;
        int bottom = 16;
        table2.row();
        // One indicator per page, with the first page green at start; the last one has no right
        // padding.
        table2.add(new Image(Assets.mColorGreenPath)).width(widthPage).height(widthPage).padRight(16).padBottom(bottom).center();
        table2.add(new Image(Assets.mColorBlackPath)).width(widthPage).height(widthPage).padRight(16).padBottom(bottom).center();
        table2.add(new Image(Assets.mColorBlackPath)).width(widthPage).height(widthPage).padRight(16).padBottom(bottom).center();
        table2.add(new Image(Assets.mColorBlackPath)).width(widthPage).height(widthPage).padRight(16).padBottom(bottom).center();
        table2.add(new Image(Assets.mColorBlackPath)).width(widthPage).height(widthPage).padRight(0).padBottom(bottom).center();
        
        window.add(table2);
        
        window.top();
        addActor(window);

        // Progress is applied only after the actors exist, since StringtoLevel looks levels up in
        // tempActors.
        LoadStage();
        levelmax = tempActors.size();
    }
    
    private void LoadStage(){
        Preferences prefs= Gdx.app.getPreferences("game-linkup-preferences");  
        String fishlastlevel = prefs.getString("fish-level");  
        StringtoLevel(fishlastlevel);
    }
    /**
     * Reports whether the last level in the list is finished; earlier levels are not checked.
     */
    public boolean AllFinish(){
        GameLevel level = tempActors.get(tempActors.size()-1);
        return level.IsFinish();
    }
    public void show(){
        // Asks each level actor to run its own update.
        for(GameLevel item:tempActors){
            item.update();
        }
    }
    /**
     * Locks every level, then unlocks level 1 and resets levelmin. prefs.clear() removes every key
     * in the game-linkup-preferences file, not just fish-level, and flush writes that out.
     * mCurrentLevel and mNextLevel are left as they were.
     */
    public void ClearProgress(){
        for(GameLevel level:tempActors){
            level.Setlock();
        }
        levelmin = 1;
        tempActors.get(0).SetUnlock();
        Preferences prefs= Gdx.app.getPreferences("game-linkup-preferences");  
        prefs.clear();
        prefs.flush();
    }
}
