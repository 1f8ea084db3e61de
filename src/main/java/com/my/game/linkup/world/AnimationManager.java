/*
 * Keeps one shared list of one-shot animations, each placed at a fixed screen position, and plays
 * each animation until it ends. Callers get the single instance from inst, add libGDX animations
 * with addAnimation, and then call render once per frame. render advances each entry's clock by
 * that frame's delta and drops the entries that have finished.
 */
package com.my.game.linkup.world;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Iterator;
import java.util.LinkedList;

public class AnimationManager {
	private LinkedList<MyAnimation> allAnimations = new LinkedList<MyAnimation>();
	private static AnimationManager manager;
	private AnimationManager(){
		
	}
	/**
	 * The instance is created on the first call and reused after that.
	 */
	public static AnimationManager inst(){
		return manager!=null?manager:(manager=new AnimationManager());
	}
	public void addAnimation(Animation anim,float x,float y){
		MyAnimation animation = new MyAnimation(anim, x, y);
		allAnimations.add(animation);
	}
	public void render(SpriteBatch batch,float delta){
		if(!allAnimations.isEmpty()){
			Iterator<MyAnimation> sListIterator=allAnimations.iterator();
	        while(sListIterator.hasNext()){
	        	MyAnimation entry= sListIterator.next();
	            // isFinished advances the clock as a side effect, so each entry ages once per
	            // render call. An entry that ends during this frame is removed without its last
	            // frame being drawn.
	            if(entry.isFinished(delta)) 
	                sListIterator.remove();
	            else
	            {
	            	entry.render(batch);
	            }
	                           
            }
		}
	}
	public void clear(){
		allAnimations.clear();
	}
	private class MyAnimation{
		public MyAnimation(Animation anim,float x,float y){
			animation = anim;
			this.x = x;
			this.y = y;
		}
		public void render(SpriteBatch spriteBatch){
			TextureRegion region = animation.getKeyFrame(lifeTime);
			spriteBatch.draw(region, x, y);
		}
		public boolean isFinished(float delta){
			lifeTime+=delta;
			return animation.isAnimationFinished(lifeTime);
		}
		private Animation animation;
	    private float x, y;
	    private float lifeTime = 0;
	}

}
