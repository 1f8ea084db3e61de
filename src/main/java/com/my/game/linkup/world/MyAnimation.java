/*
 * An animation that keeps its own clock, position, height and rotation. update advances the clock,
 * render draws the current key frame centred on (x,y) and rotated by d, and finish reports whether
 * the clock has passed the end.
 */
package com.my.game.linkup.world;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MyAnimation extends Animation{
	public MyAnimation(float frameDuration, TextureRegion... keyFrames) {
		super(frameDuration, keyFrames);
	}
	public float x,y,w,h,d;
	public float time;
	public void update(float dt){
		time+=dt;
	}
	public void render(SpriteBatch sb){
		// The cast requires every key frame to be a Sprite. Only the height changes, to w; the
		// width stays as it was.
		Sprite sprite = (Sprite) (getKeyFrame(time));
		sprite.setSize(sprite.getWidth(),w);
		sprite.setPosition(x-sprite.getWidth()/2, y-sprite.getHeight()/2);
		sprite.setOrigin(sprite.getWidth()/2, sprite.getHeight()/2);
		sprite.setRotation(d);
		sprite.draw(sb);
	}
	public boolean finish(){
		return isAnimationFinished(time);
	}
}
