/*
 * Draws a countdown bar with a label and counts a time budget down as the game runs. SetTime sets
 * the budget, update adds frame time to an elapsed total in steps of about 0.05 seconds, and each
 * step recomputes what is left and reports it to the GameTimeOut listener, which also supplies
 * label text. render uses the NinePatch drawing when no TextureRegion background was given, else
 * the region drawing, then draws time or label; the static font must be set first.
 */
package com.my.game.lib.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Progress
{	
    GameTimeOut mTimeOut;
	public void SetListen(GameTimeOut GameListen)
    {
    	mTimeOut = GameListen;
    }
        /**
         * Each method gets the bar's id, so one listener can serve several bars.
         */
        public interface GameTimeOut
        {
                public void timeout(int ID);
                public void changetime(int ID,float time);
                public void timeupdate(int ID,float time);
                public String changetext();
        } 
	
	float x	=	0;
	float y	=	0;
	float w	=	0;
	float h	=	0;
	/**
	 * Alarm threshold as a percentage of the full budget, 0 to 100.
	 */
	float alarmPercent=20;
	/**
	 * percent is the time left, allpercent the full budget and init_time the time used, with
	 * percent = allpercent - init_time after each step.
	 */
	float percent	=	100;
	float allpercent=100;
	public int id = 0;
	private boolean notimeout=true;
	float alltimestep=0;
	float timegap=0.05f;
	boolean pause=false;
	boolean showyello=false;
	float alltime=0;
	boolean timeshow=false;
	String showtext="combox";
	float init_time=0;
	TextureRegion background;
	TextureRegion colorRegion;	
	TextureRegion alarmRegion;
	TextureRegion yellowRegion;
	public static BitmapFont   mBitmapFont ;

	public Progress(int newid,NinePatch back,NinePatch normal,NinePatch alarm,NinePatch flicker,float newx,float newy,
		float neww,float newh,float alarmpercent) {	
		id = newid;
		backNinePatch	=	back;
		normalNinePatch	= 	normal;
		alarmNinePatch	=	alarm;		
		flickerNinePatch = flicker;
		x	=	newx;
		y	=	newy;
		w	=	neww;
		h	=	newh;		
		alarmPercent=alarmpercent;
	}

	/**
	 * This constructor leaves id at 0; render draws these regions because background is non-null.
	 */
	public Progress(TextureRegion back,TextureRegion color,TextureRegion alarm,TextureRegion yellow,float newx,float newy,
			float neww,float newh,float alarmpercent) {	
			background	=	back;
			colorRegion	= 	color;
			alarmRegion	=	alarm;		
			yellowRegion = yellow;
			x	=	newx;
			y	=	newy;
			w	=	neww;
			h	=	newh;		
			alarmPercent=alarmpercent;
		}
	
	/**
	 * Gives back one unit by lowering the used total, never below 0; the bar shows it on the next
	 * step.
	 */
	public void StepAdd()
	{
		init_time -= 1;
		if (init_time<0)
			init_time=0;
	}
	
	public void SetInit(int time)
	{	
		init_time = time;
	}
	
	public void StepAdd(float percence)
	{
		init_time -= percence;
			
		if (init_time<0)
			init_time=0;
	}
	
	
	/**
	 * Once at 0 the bar stays at 0 and timeout fires on every later step until paused or reset by
	 * SetTime.
	 */
	private void StepSub(float amt)
	{		
		init_time	+= amt;
		percent=allpercent-init_time;					
		if(percent	<=	0){
			percent	=	0;
			if(mTimeOut != null){
				mTimeOut.timeout(id);	
				showtext = mTimeOut.changetext();
			}
		}
		else		
        {
			if(mTimeOut != null){
				mTimeOut.timeupdate(id,percent);	
			}
        }
	}

	public void update(float delta)
	{			
		 if (!pause)
		 {
				alltime+=delta;
				alltimestep+=delta;
				// Flipping showyello each timegap makes the alarm overlay blink.
				if (alltime>timegap)
				{
					showyello=!showyello;
					alltime=0;
				}
			if (alltimestep>=timegap)
			{ 
				StepSub(alltimestep);	
				alltimestep = 0;
			}
		 }
	}

	public void render3(SpriteBatch c) {
		c.draw(background,x,y,w,h);
		// The fill keeps a 2-unit inset on each side; e.g. w 200 with 30 of 60 left gives
		// 200*0.5-4 = 96.
		float ww=w*percent/allpercent-4;
		if(percent > 0 && ww > 0){
				if (percent/allpercent<=alarmPercent/100f)
				{
					c.draw(alarmRegion, x+2, y+2, ww, h-4);	
					if(showyello)
					{
						c.draw(yellowRegion, x+2, y+2, ww, h-4);	
					}
				}	
				else
				{
					c.draw(colorRegion, x+2, y+2, ww, h-4);	
				}				
		}		
	}
	
	public void render2(SpriteBatch c) {
		backNinePatch.draw(c,x,y,w,h);
		float ww=w*percent/allpercent-4;
		if(percent > 0 && ww > 0){
				if (percent/allpercent<=alarmPercent/100f)
				{					
					alarmNinePatch.draw(c,x+2,y+2,ww,h-4);
					if(showyello)
					{				
						flickerNinePatch.draw(c,x+2,y+2,ww,h-4);
					}
				}
				else		
						normalNinePatch.draw(c,x+2,y+2,ww,h-4);
		}
	}
	
	public  void rendertime(SpriteBatch c)
	{
		 // Remaining time shows as minutes and two-digit seconds: 125.7 becomes 2:05.
		 long	time	=	(long) percent;		
	     long	minute	=	time	/	60;
		 long	second	=	time	%	60;
		
		 String	texttime="";
		 
		 
		 if(second	<	10){
			 texttime	=	minute	+":0"+second;
		 }		 
		 else{
			 texttime	=	minute	+":"+second;
		 }

    float  hh	=	mBitmapFont.getBounds("0").height;
    mBitmapFont.draw(c, texttime,x+w/2,h/2+y+hh/2);
		
	}
	
	public void render(SpriteBatch c)
	{
		if (background == null)
		{
			render2(c);
		}
		else
		{
			render3(c);
		}
		if (timeshow)
		  rendertime(c);
		else
			rendertext(c);
	}	
	
	private void rendertext(SpriteBatch c)
	{		    
	    // Centres the label by its width and vertically by the height of "0".
	    float  hh	=	mBitmapFont.getBounds("0").height;
	    float	textwidth	=	 mBitmapFont.getBounds(showtext).width;	
	    mBitmapFont.draw(c,showtext,	x+(w-textwidth)/2,h/2+y+hh/2);	 
	}
	
	public void SetTimeShow()
	{
		timeshow=true;
	}
	
	public void SetShowText(String str)
	{
		showtext=str;
	}
	
	
	public void SetTime(float newtime)
	{
		// The listener gets the old remaining value, before it is replaced below.
		if(mTimeOut != null && newtime > 0 )
		{	
			mTimeOut.changetime(id,percent);	
		}
		if(mTimeOut != null && !timeshow )
		{
			showtext = mTimeOut.changetext();
		}
		
		init_time =0;
		percent = newtime;
		allpercent=newtime;
	}
	
	public void pause()
	{
		pause = true;
	}
	
	public void resume()
	{		
		pause = false;
	}
	
	NinePatch	backNinePatch;
	NinePatch	normalNinePatch;
	NinePatch	alarmNinePatch;
	NinePatch	flickerNinePatch;
}
