/*
 * Loads the game's textures, regions, fonts, sounds, animations and particle effects and keeps
 * them in static fields that the rest of the game reads directly. init creates the AssetManager
 * and queues the managed files. Once the manager has finished loading them, load runs the Load*
 * steps, which take each asset from the manager (most only after isLoaded confirms it) and cut it
 * into regions, nine-patches and fonts. Other loaders read atlases, skins and effects straight
 * from internal files instead. lanString, set by InitLan, is built into paths both when init
 * queues files and when LoadFont and LoadSkin fetch them, so it must not change between those
 * calls.
 */
package com.my.game.linkup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.my.game.lib.animate.ScoreAnimate;
import com.my.game.lib.menu.BackgroundActor;
import com.my.game.lib.ui.Progress;
import com.my.game.linkup.world.MyAnimation;

import java.util.ArrayList;

/**
 * Every member apart from LoadEffect is static, so one set of assets is shared by all callers for
 * as long as the class stays loaded.
 */
public class Assets {
	/**
	 * Null until init runs, so any Load* method or getter that touches it before then fails with a
	 * NullPointerException.
	 */
	public static AssetManager manager;
	
	public static boolean pre_load = false;
	
	public static Texture mBackTexture;
	public static TextureRegion mWhiteRegion;
	public static TextureRegion mBlackRegion;
	/**
	 * Tile images; GetIcon maps tile number n to index n - 1. The loaders only append to it, so
	 * loading icons again pushes the list past 36 entries while GetIcon keeps returning the first
	 * set.
	 */
	public static ArrayList<TextureRegion>mIconRegionsList=new ArrayList<TextureRegion>();  	//保存素材方块

	private static TextureAtlas mAtlastest;
	private static TextureAtlas mAtlastest2;
	private static TextureAtlas mAtlastest3;
	
	/**
	 * Filled by LoadBird with four feather regions.
	 */
	public static ArrayList<TextureRegion>mLineRegionsList=new ArrayList<TextureRegion>();

	public static BitmapFont mGameScreenFontzh;								//中文字体
    public static BitmapFont mGameScreenFontzhMax;								//中文字体
    public static BitmapFont mProgressFontzh;								//中文字体

	public static TextureRegion startOnRegion;                              //开启等级
	public static TextureRegion startOffRegion;                             //关闭等级
	public static NinePatch startoNinePatch;
	public static NinePatch startoffNinePatch;
	public static TextureRegion keyRegion;
	public static TextureRegion starsRegion;

	static Animation lightAnimation;
	public static float wait_time=0;

	public static TextureRegion mRefushToolbarRegion;
	public static TextureRegion mbombToolbarRegion;
	public static TextureRegion mhelpToolbarRegion;
	public static TextureRegion mchangeToolbarRegion;
	public static TextureRegion mBackRegion;

	public static NinePatch  mBlackNinePatch;
	public static NinePatch  mAllBlackNinePatch;
	public static NinePatch  mWhiteNinePatch;
	public static NinePatch mColorRedPath;                                  //方块图片
	public static NinePatch mColorBluePath;                                  //方块图片
	public static NinePatch mColorYellowPath;                                  //方块图片
	public static NinePatch mColorGreenPath;                                  //方块图片
	public static NinePatch mColorBlackPath;                                  //方块图片
	
	public static TextureRegion mColorBlue;                                  //方块图片
	public static TextureRegion mColorRed;                                   //方块图片
	public static TextureRegion mColorGreen;                                   //方块图片
	public static TextureRegion mColorBlack;                                   //方块图片
	public static TextureRegion mColorYellow;                                   //方块图片
	public static TextureRegion mColorMagenta;
	public static TextureRegion mColorPink;
	public static TextureRegion mColorLime;
	public static TextureRegion mColorBrown;
	public static TextureRegion mColorOrange;
	public static TextureRegion mColorTeal;
	public static TextureRegion mColorPurple;
	private static TextureAtlas light;
	public static Animation butterfly;

	/**
	 * Filled by LoadLound and LoadBackground, three entries per call, so its length depends on
	 * which of them ran and how often.
	 */
	public static ArrayList<TextureRegion>mLoundList=new ArrayList<TextureRegion>();

	public static TextureRegion mStudyRegion;                               //学习模式
	public static TextureRegion mLeaderboardRegion;                         //排行榜模式
	public static TextureRegion mMenuButtonClickRegion;
	public static TextureRegion mMenuButtonReleaseRegion;
	public static TextureRegion mLevelRegion;
	public static TextureRegion mBackgroundRegion;
	public static TextureRegion mScoreRegion;
	public static TextureRegion mTitleRegion;
	public static TextureRegion mPromitRegion;
	public static TextureRegion mRefushRegion;
	public static TextureRegion mPauseRegion;
	
	public static TextureRegion mMenuRegion;                                   //菜单
	public static TextureRegion mPlayRegion;                                   //菜单
	public static TextureRegion mNewRegion;                                   //菜单
	public static TextureRegion mResumeRegion;                                   //菜单
	public static TextureRegion mRestartRegion;                                   //菜单
	public static TextureRegion mOptionRegion;                                   //设置
	public static ParticleEffect effect;
	public static ParticleEffect movetoEffect;
	public static int emitterIndex;

	public static TextureRegion lightRegion;
	public static TextureRegion closeadRegion;
	public static TextureRegion scoreloopRegion;
	public static TextureRegion zumaRegion;
	public static TextureRegion timeRegion;
	public static TextureRegion starfishRegion;
	public static TextureRegion flashRegion;
	public static TextureRegion ultimateRegion;
	public static TextureRegion pauseRegion;
	public static TextureRegion backRegion;
	public static TextureRegion back2Region;

	/**声音*/
	public static Sound mBombSound;
	public static Sound mCoinSound;
	public static Sound mYesSound;
	public static Sound mMenuSound;
	public static Sound mRemoveSound;
	public static Sound mBeginSound;
	public static Sound mSelectSound;
	public static Sound mSelectErrorSound;
	public static Sound mTimerSound;
	public static Sound mGameOverSound;
	public static Sound mLightingSound;
	public static Sound mRefushSound;

	/**字体*/
	public static  BitmapFont mMenuFont;
	public static  BitmapFont mFontSmall;
	public static  BitmapFont mGameScreenFont;
	public static  BitmapFont mGameScreenScore;
	
	private static TextureAtlas mAtlasIconBackground;
	public static TextureRegion mRegionIconBackground;
	public static Animation mSelectAnimation;                                  //选择动画
	public static TextureRegion mRegionSelectOn;
	public static TextureRegion mRegionSelectOff;

	static Texture menuTexture;

	public static Language gLanguage;
	/**
	 * Language folder used in the font and skin paths; it defaults to zh until InitLan sets it.
	 */
	public static String lanString = "zh";
	
	public static TextureAtlas toolbarAtlas;
	public static TextureAtlas backAtlas;
	
	public static TextureAtlas atlasLevel;
	public static int particleCount=1;
	/**
	 * Gates playSound and playSoundLoop, while bsoundMusic gates only playBackSound, so the two
	 * groups of sounds can be muted separately.
	 */
	public static boolean bsound=true;
	public static boolean bsoundMusic=true;
	
	public static Skin mskSkin;
	
	static TextureAtlas titleAtlas;
	
	/**
	 * Sets lanString and picks gLanguage to match it. Call it before init, because init queues
	 * fonts under data/<lanString>/, and LoadFont and LoadSkin later rebuild the same paths.
	 */
	public static void InitLan(String lan)
	{
		lanString=lan;
		lanString="zh";
		if(lanString.equals("zh"))
		{
			gLanguage=new Zh();
		}
		else
		{
			gLanguage=new En();
		}
	}
	public static void init()
	{
		manager=new AssetManager();
		// Registers the manager with Texture so the textures it loaded can be reloaded by it when
		// the GL context is lost.
		Texture.setAssetManager(manager);
		
		// Only TextureAtlas loads use this resolver. It looks for each atlas file in a .480x800
		// subfolder first and falls back to the plain path. Textures, fonts and sounds go through
		// the manager's default internal resolver.
		ResolutionFileResolver.Resolution resolution=new ResolutionFileResolver.Resolution(480,800,".480x800");
		ResolutionFileResolver resolver=new ResolutionFileResolver(new InternalFileHandleResolver(), resolution);
		manager.setLoader(TextureAtlas.class,new TextureAtlasLoader(resolver));
			
		// load only queues a file; nothing here is usable until the manager reports it finished,
		// which is why the Load* methods check isLoaded first.
		manager.load("data/pack", TextureAtlas.class);     //标题
        manager.load("data/level/pack", TextureAtlas.class);
        manager.load("data/test.pack", TextureAtlas.class);

        manager.load("data/game/newicon.png", Texture.class);
		manager.load("data/sound/menu.ogg", Sound.class);
		manager.load("data/sound/remove.ogg", Sound.class);
		manager.load("data/sound/yes.ogg", Sound.class);
		manager.load("data/sound/go.ogg", Sound.class);
		manager.load("data/sound/bomb.ogg", Sound.class);
		manager.load("data/sound/select.ogg", Sound.class);
		manager.load("data/sound/select_error.ogg", Sound.class);
		manager.load("data/sound/timer.ogg", Sound.class);
		manager.load("data/sound/refush.ogg", Sound.class);
		manager.load("data/sound/coin.ogg", Sound.class);
		manager.load("data/sound/gameover.ogg", Sound.class);
		manager.load("data/sound/lighting.ogg", Sound.class);
		manager.load("data/star.png", Texture.class);

	
		// These two paths take the language folder from lanString as it stands now. LoadFont
		// builds the same strings again, so a different lanString at that point would look for
		// files that were never queued.
		manager.load("data/"+lanString+"/menu32.fnt", BitmapFont.class);
		manager.load("data/font/gamescreenzhb.fnt", BitmapFont.class);
		manager.load("data/font/game_score.fnt", BitmapFont.class);
		manager.load("data/font/progressfont.fnt", BitmapFont.class);
		manager.load("data/"+lanString+"/fontsmall.fnt", BitmapFont.class);
		manager.load("data/ui/metro.png", Texture.class);

		manager.load("data/background/pack", TextureAtlas.class);
		manager.load("data/effort/bomb.pack", TextureAtlas.class);
		manager.load("data/toolbar/pack", TextureAtlas.class);
		manager.load("data/back/back.png", Texture.class);

		manager.load("data/mode/scoreloop.png", Texture.class);
		manager.load("data/mode/starfish.png", Texture.class);
		manager.load("data/mode/zuma.png", Texture.class);
		manager.load("data/mode/time.png", Texture.class);
		manager.load("data/mode/eye.png", Texture.class);
		manager.load("data/mode/ultimate.png", Texture.class);

		manager.load("data/closead.png", Texture.class);

		manager.load("data/toolbar/pause.png", Texture.class);
		manager.load("data/toolbar/back.png", Texture.class);
		manager.load("data/toolbar/back2.png", Texture.class);


	}
	/**
	 * Runs each loading step in turn once the queued files are loaded. Most steps skip an asset
	 * that is not yet loaded, but LoadLevel goes first and throws if its files are missing.
	 * LoadSkin reads its files directly. Always returns true.
	 */
	public static boolean load(int n,float time)
	{
		LoadLevel();
		LoadSkin();
		Loadllkicon2();
		LoadSound();
		LoadFont();
		LoadUi();
		LoadBackground();
		LoadToolbar();
		LoadBack();
		LoadMode();
		return true;
	}
	/**
	 * Builds lightRegion from data/line/pack, reading the atlas page images from data/line.
	 */
	private static void LoadLine()
	{
		String textureDir="data/line/pack";
        // This atlas, like those built in LoadLound, LoadButterfly, LoadllkiconPack, LoadBird,
        // LoadState and LoadMenu, is not created through manager, so dispose does not release it.
        TextureAtlas temp=new TextureAtlas(Gdx.files.internal(textureDir),Gdx.files.internal("data/line"));
        lightRegion=temp.findRegion("light");
	}
	/**
	 * Gives each mode icon and button texture linear filtering, which smooths scaling. Each gets a
	 * region cut from its top-left corner: 128x128 for the mode icons, 64x64 for the pause and
	 * back buttons, and 148x110 for closead. A file that is not loaded leaves its field null
	 * instead of throwing.
	 */
	private static void LoadMode()
	{
		if(manager.isLoaded("data/mode/scoreloop.png"))
		{
			Texture t=manager.get("data/mode/scoreloop.png", Texture.class);
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			scoreloopRegion= new TextureRegion(t, 0,0,128, 128);
		}

		if(manager.isLoaded("data/mode/starfish.png"))
		{
			Texture t=manager.get("data/mode/starfish.png", Texture.class);
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			starfishRegion= new TextureRegion(t, 0,0,128, 128);
		}

		if(manager.isLoaded("data/mode/zuma.png"))
		{
			Texture t=manager.get("data/mode/zuma.png", Texture.class);
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			zumaRegion= new TextureRegion(t, 0,0,128, 128);
		}

		if(manager.isLoaded("data/mode/time.png"))
		{
			Texture t=manager.get("data/mode/time.png", Texture.class);
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			timeRegion= new TextureRegion(t, 0,0,128, 128);
		}

		if(manager.isLoaded("data/mode/eye.png"))
		{
			Texture t=manager.get("data/mode/eye.png", Texture.class);
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			// eye.png is the source of flashRegion.
			flashRegion= new TextureRegion(t, 0,0,128, 128);
		}

		if(manager.isLoaded("data/mode/ultimate.png"))
		{
			Texture t=manager.get("data/mode/ultimate.png", Texture.class);
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			ultimateRegion= new TextureRegion(t, 0,0,128, 128);
		}

		if(manager.isLoaded("data/toolbar/pause.png"))
		{
			Texture t=manager.get("data/toolbar/pause.png", Texture.class);
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			pauseRegion= new TextureRegion(t, 0,0,64, 64);
		}

		if(manager.isLoaded("data/closead.png"))
		{
			Texture t=manager.get("data/closead.png", Texture.class);
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			closeadRegion= new TextureRegion(t, 0,0,148, 110);
		}

		if(manager.isLoaded("data/toolbar/back.png"))
		{
			Texture t=manager.get("data/toolbar/back.png", Texture.class);
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			backRegion= new TextureRegion(t, 0,0,64, 64);
		}

		if(manager.isLoaded("data/toolbar/back2.png"))
		{
			Texture t=manager.get("data/toolbar/back2.png", Texture.class);
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			back2Region= new TextureRegion(t, 0,0,64, 64);
		}
	}
    /**
     * Builds a new 31-frame animation from the bomb atlas each time it is called. Every frame is a
     * fresh Sprite sized and centred to width by height, so callers with different sizes do not
     * disturb each other. Throws if data/effort/bomb.pack is not loaded.
     */
    public static Animation getLightAnimation(float width,float height)
    {
        TextureAtlas atlas=manager.get("data/effort/bomb.pack", TextureAtlas.class);
        Sprite []region=new Sprite[31];

        int index=0;
        for(int i=2;i<=32;i++)
        {
            // Pads the frame number to four digits: i = 2 gives t0002, i = 10 gives t0010, and i =
            // 32 gives t0032.
            if(i>9)
                region[index]=atlas.createSprite("t00"+i);
            else
                region[index]=atlas.createSprite("t000"+i);

            // createSprite returns null for a name missing from the atlas, so a gap in the t0002
            // to t0032 sequence fails here with a NullPointerException.
            region[index].setSize(width,height);
            region[index].setOrigin(width/2, height/2);
            index++;
        }
        // 31 frames at 0.02 s each make one pass last 0.62 s.
        return new Animation(0.02f, region);
    }
	/**
	 * Unlike most loaders it calls manager.get with no isLoaded check, so load throws unless
	 * data/level/pack, data/test.pack and data/star.png are all loaded. It also stores
	 * data/test.pack in light, which newLight depends on.
	 */
	private static void LoadLevel()
	{
		atlasLevel=manager.get("data/level/pack", TextureAtlas.class);
		light=manager.get("data/test.pack", TextureAtlas.class);
		startOnRegion=atlasLevel.findRegion("level1");
		startOffRegion=atlasLevel.findRegion("level2");
		// A NinePatch built from just a region has no split sizes, so the whole region is the
		// centre and stretches as one piece.
		startoNinePatch=new NinePatch(startOnRegion);
		startoffNinePatch=new NinePatch(startOffRegion);
		keyRegion=atlasLevel.findRegion("suo");
		Texture stars=manager.get("data/star.png", Texture.class);
		starsRegion=new TextureRegion(stars);
	}
	
	/**
	 * Needs light, which is set in LoadLevel, so it works only after load. Each call makes seven
	 * new sprites, blitz1 to blitz7, at 0.04 s per frame (0.28 s per pass), so each caller gets
	 * its own instances.
	 */
	public static MyAnimation newLight()
	{
        return new MyAnimation(0.04f,
                                        light.createSprite("blitz1"),
                                        light.createSprite("blitz2"),
                                        light.createSprite("blitz3"),
                                        light.createSprite("blitz4"),
                                        light.createSprite("blitz5"),
                                        light.createSprite("blitz6"),
                                        light.createSprite("blitz7"));
	}

	/**
	 * Appends the three regions lound1 to lound3 from data/lound/pack to mLoundList.
	 */
	private static void LoadLound()
	{
		String textureDir="data/lound/pack";
        TextureAtlas temp=new TextureAtlas(Gdx.files.internal(textureDir),Gdx.files.internal("data/lound"));
        mLoundList.add(temp.findRegion("lound1"));
        mLoundList.add(temp.findRegion("lound2"));
        mLoundList.add(temp.findRegion("lound3"));
	}
	private static void LoadButterfly()
	{
		String textureDir="data/animation/pack";
        TextureAtlas temp=new TextureAtlas(Gdx.files.internal(textureDir),Gdx.files.internal("data/animation"));
        // Six frames at 0.1 s each make one wing cycle last 0.6 s.
        butterfly=new Animation(0.1f,
        						temp.findRegion("butterfly11"),
        						temp.findRegion("butterfly12"),
        						temp.findRegion("butterfly13"),
        						temp.findRegion("butterfly14"),
        						temp.findRegion("butterfly15"),
        						temp.findRegion("butterfly16"));
	}
	public static void LoadSkin()
	{
        // Reads the skin's JSON and image from the language folder directly, outside manager, so
        // manager.dispose does not free this Skin.
        mskSkin=new Skin(Gdx.files.internal("data/"+lanString+"/uiskin.json"), Gdx.files.internal("data/"+lanString+"/uiskin.png"));
	}
	public static ParticleEffect getEffect()
	{
		return particleEffect;
	}
	private static ParticleEffect particleEffect;
	void LoadEffect()
	{
	}
	/**
	 * Loads the effect definition from data/line/test.p, with its images from data/line, then
	 * starts it at (100, 100).
	 */
	public static void LoadParticle()
	{
		movetoEffect=new ParticleEffect();
		movetoEffect.load(Gdx.files.internal("data/line/test.p"), Gdx.files.internal("data/line"));
		movetoEffect.start();
		movetoEffect.setPosition(100, 100);
		// ParticleEffect durations are in milliseconds, so 1000000 keeps the emitters running for
		// about 1000 s, roughly 16.7 minutes.
		movetoEffect.setDuration(1000000);
	}
	/**
	 * Cuts back.png into three 32-pixel cells and wraps them as nine-patches. Nothing is set if
	 * the texture is not loaded.
	 */
	public static void LoadBack()
	{
		if(manager.isLoaded("data/back/back.png"))
		{
			mBackTexture=manager.get("data/back/back.png", Texture.class);
			// Cells sit on a 32-pixel grid: white at (0,0), black at (32,0), and the second black
			// at (0,32).
			int w=32;
	        mWhiteRegion=new TextureRegion(mBackTexture,0,0,w,w);
	        mBlackRegion=new TextureRegion(mBackTexture,w,0,w,w);
	        mBlack2Region=new TextureRegion(mBackTexture,0,w,w,w);			
			
	        // A 6-pixel border on each side keeps the edges fixed while the 20x20 middle of the
	        // 32-pixel cell stretches. The all-black patch uses 1-pixel borders, which leaves a
	        // 30x30 middle.
	        mWhiteNinePatch=new NinePatch(mWhiteRegion,6,6,6,6);
	        mBlackNinePatch=new NinePatch(mBlackRegion,6,6,6,6);
	        mAllBlackNinePatch=new NinePatch(mBlack2Region,1,1,1,1);
	        // Shares the patch with BackgroundActor through its static field; that field is set
	        // only when back.png was loaded.
	        BackgroundActor.mNinePatch=mAllBlackNinePatch;
		}
	}
	
	/**
	 * Takes the toolbar button regions by name from the toolbar atlas. The find region becomes
	 * mhelpToolbarRegion.
	 */
	public static void LoadToolbar()
	{
		if(manager.isLoaded("data/toolbar/pack"))
		{
			toolbarAtlas=manager.get("data/toolbar/pack", TextureAtlas.class);
			mRefushToolbarRegion=toolbarAtlas.findRegion("refresh");
			mbombToolbarRegion=toolbarAtlas.findRegion("bomb");
			mhelpToolbarRegion=toolbarAtlas.findRegion("find");
			mBackRegion=toolbarAtlas.findRegion("back");      //返回    
		}
	}
	public static TextureRegion mBlack2Region;
	
	/**
	 * Cuts newicon.png into 36 tiles of 85 pixels on a 6x6 grid and appends them to
	 * mIconRegionsList. Some cells are shifted by one pixel.
	 */
	public static void Loadllkicon2()
	{
		if(manager.isLoaded("data/game/newicon.png"))
		{
			menuTexture=manager.get("data/game/newicon.png", Texture.class);
			menuTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

            int w=85;
			// i is the column (x = i * 85) and j is the row (y = j * 85). The list index is
			// therefore i * 6 + j, so the first six entries run down column 0.
			for (int i = 0; i < 6; i++) {
	            for (int j = 0; j < 6; j++) {
	            	// Rows 4 and 5 move down one pixel, and column 5 in rows 0 to 3 moves right
	            	// one pixel. The row test is checked first, so i = 5, j = 5 gives (425, 426)
	            	// while i = 5, j = 2 gives (426, 170). The furthest cell ends at 511 on both
	            	// axes, so the image must be at least 511x511.
	            	if(j==5||j==4)
	            	{
	            		mIconRegionsList.add(new TextureRegion(menuTexture,i*w,j*w+1,w,w));
	            	} else
		            	if(i==5)
		            	{
		            		mIconRegionsList.add(new TextureRegion(menuTexture,i*w+1,j*w,w,w));
		            	}
		            	else
		            	{
		            		mIconRegionsList.add(new TextureRegion(menuTexture,i*w,j*w,w,w));
		            	}
	            		
	            }	
	        }
		}
		
	}
	/**
	 * Same 6x6 grid of 85-pixel tiles with no one-pixel shifts, appended to the same list as
	 * Loadllkicon2.
	 */
	public static void Loadllkicon()
	{
		if(manager.isLoaded("data/game/newicon.png"))
		{
			menuTexture=manager.get("data/game/newicon.png", Texture.class);
			menuTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

            int w=85;
			for (int i = 0; i < 6; i++) {
	            for (int j = 0; j < 6; j++) {
	            	mIconRegionsList.add(new TextureRegion(menuTexture,i*w,j*w,w,w));
	            }	
	        }
		}
	}
	
	/**
	 * Appends 36 regions named icon (1) to icon (36). findRegion returns null for a missing name,
	 * and that null is stored in the list, where GetIcon would hand it out.
	 */
	public static void LoadllkiconPack()
	{
        String textureDir="data/game/pack";
        mAtlastest=new TextureAtlas(Gdx.files.internal(textureDir),Gdx.files.internal("data/game"));
        for(int i=1;i<= 36;i++)
		{
			mIconRegionsList.add(mAtlastest.findRegion("icon ("+i+")"));
		}
	}
	
	
	/**
	 * Fills mLineRegionsList with four feather regions from data/1. It then builds
	 * mSelectAnimation from the eleven itemBomb frames in data/2; at 0.15 s each, one pass takes
	 * 1.65 s.
	 */
	public static void LoadBird()
	{
		String textureDir="data/1/pack";
		mAtlastest=new TextureAtlas(Gdx.files.internal(textureDir),Gdx.files.internal("data/1"));
		
		mLineRegionsList.add(mAtlastest.findRegion("box02_feather.png"));
		mLineRegionsList.add(mAtlastest.findRegion("box03_feather.png"));
		mLineRegionsList.add(mAtlastest.findRegion("box04_feather.png"));
		mLineRegionsList.add(mAtlastest.findRegion("box05_feather.png"));
		
		textureDir="data/2/pack";
		mAtlastest2=new TextureAtlas(Gdx.files.internal(textureDir),Gdx.files.internal("data/2"));
		mSelectAnimation=new Animation(0.15f,
				mAtlastest2.findRegion("itemBomb_001.png"),
				mAtlastest2.findRegion("itemBomb_002.png"),
				mAtlastest2.findRegion("itemBomb_003.png"),
				mAtlastest2.findRegion("itemBomb_004.png"),
				mAtlastest2.findRegion("itemBomb_005.png"),
				mAtlastest2.findRegion("itemBomb_006.png"),
				mAtlastest2.findRegion("itemBomb_007.png"),
				mAtlastest2.findRegion("itemBomb_008.png"),
				mAtlastest2.findRegion("itemBomb_009.png"),
				mAtlastest2.findRegion("itemBomb_010.png"),
				mAtlastest2.findRegion("itemBomb_011.png"));
	}
	/**
	 * The same yun region is added three times, so those three mLoundList entries are one shared
	 * object.
	 */
	private static void LoadBackground()
	{
		if(manager.isLoaded("data/background/pack"))
		{
			backAtlas=manager.get("data/background/pack", TextureAtlas.class);
			mBackgroundRegion=backAtlas.findRegion("back");//背景
			mLoundList.add(backAtlas.findRegion("yun"));//背景
			mLoundList.add(backAtlas.findRegion("yun"));//背景
			mLoundList.add(backAtlas.findRegion("yun"));//背景

		}
	}
	
	private static void LoadUi()
	{
		if(manager.isLoaded("data/ui/metro.png"))
		{
    		// This local hides the static menuTexture field, which keeps pointing at newicon.png.
    		Texture menuTexture=manager.get("data/ui/metro.png", Texture.class);
            
            // index advances 32 per colour, so the twelve swatches lie in one row at x = 0, 32,
            // ..., 352: magenta at 0, blue at 224, yellow at 352. metro.png must be at least 384
            // pixels wide.
            int index=0;
            int w=32;
            mColorMagenta=new TextureRegion(menuTexture,0,0,w,w);    				//品红色
            index+=w;
            mColorPurple=new TextureRegion(menuTexture,index,0,w,w);
            index+=w;
            mColorTeal=new TextureRegion(menuTexture,index,0,w,w);

            index+=w;
            mColorLime=new TextureRegion(menuTexture,index,0,w,w);
            index+=w;
            mColorBrown=new TextureRegion(menuTexture,index,0,w,w);
            index+=w;
            mColorPink=new TextureRegion(menuTexture,index,0,w,w);
            index+=w;
            mColorOrange=new TextureRegion(menuTexture,index,0,w,w);
            
            index+=w;
            mColorBlue=new TextureRegion(menuTexture,index,0,w,w);					//蓝色
            index+=w;
            mColorRed=new TextureRegion(menuTexture,index,0,w,w);					//红色
            index+=w;
            mColorGreen=new TextureRegion(menuTexture,index,0,w,w);					//绿色
            index+=w;
            mColorBlack=new TextureRegion(menuTexture,index,0,w,w);					//黑色
            index+=w;
            mColorYellow=new TextureRegion(menuTexture,index,0,w,w);
  
            // Zero-width borders make the whole 32x32 swatch stretch as one piece to any size.
            mColorBlackPath=new NinePatch(mColorBlack,0,0,0,0);
            mColorRedPath=new NinePatch(mColorRed,0,0,0,0);
            mColorBluePath=new NinePatch(mColorBlue,0,0,0,0);
            mColorYellowPath=new NinePatch(mColorYellow,0,0,0,0);
            mColorGreenPath=new NinePatch(mColorGreen,0,0,0,0);
		}
	}
	/**
	 * Creates the texture outside manager, so the caller owns it and must dispose it;
	 * manager.dispose does not.
	 */
	public static Texture loadTexture(String file)
	{
		return new Texture(Gdx.files.internal(file));
	}
	/**
	 * Takes four header regions from data/menu/pack, reading the page images from data/menu.
	 */
	public static void LoadState()
	{
		String textureDir="data/menu/pack";
        TextureAtlas mAtlasMenu=new TextureAtlas(Gdx.files.internal(textureDir),Gdx.files.internal("data/menu"));
        mLevelRegion=mAtlasMenu.findRegion("levelhd");
        mScoreRegion=mAtlasMenu.findRegion("scorehd");
        mPromitRegion=mAtlasMenu.findRegion("promithd");
        mRefushRegion=mAtlasMenu.findRegion("refushhd");
	}
	public static void LoadMenu()
	{
		String textureDir="data/menu/pack2";
        TextureAtlas mAtlasMenu=new TextureAtlas(Gdx.files.internal(textureDir),Gdx.files.internal("data/menu"));
        mNewRegion=mAtlasMenu.findRegion("newhd");
        mResumeRegion=mAtlasMenu.findRegion("resumehd");
        mRestartRegion=mAtlasMenu.findRegion("restarthd");
        mOptionRegion=mAtlasMenu.findRegion("optionhd");//设置
        mStudyRegion=mAtlasMenu.findRegion("studyhd");
        mLeaderboardRegion=mAtlasMenu.findRegion("leaderboardhd");              //排行榜       
        // mMenuRegion is given the restarthd region, so it shows the same image as mRestartRegion.
        mMenuRegion=mAtlasMenu.findRegion("restarthd");

        // Two 350x84 button states are stacked vertically, click at y 0 and release at y 84, so
        // the image needs to be at least 168 pixels tall. It is built directly, not through
        // manager.
        Texture menuTexture=new Texture("data/menu/menu_button_hd.png");
        mMenuButtonClickRegion=new TextureRegion(menuTexture,0,0,350,84);
        mMenuButtonReleaseRegion=new TextureRegion(menuTexture,0,84,350,84);

	}

	/**
	 * Copies each sound into its field only when the manager has it. A missing one leaves the
	 * field null, and passing that null to playSound would throw.
	 */
	public static void LoadSound()
	{
		if(manager.isLoaded("data/sound/menu.ogg"))
		{
			mMenuSound=manager.get("data/sound/menu.ogg", Sound.class);
		}
		if(manager.isLoaded("data/sound/remove.ogg"))
		{
			mRemoveSound=manager.get("data/sound/remove.ogg", Sound.class);
		}
		if(manager.isLoaded("data/sound/yes.ogg"))
		{
			mYesSound=manager.get("data/sound/yes.ogg", Sound.class);
		}
		if(manager.isLoaded("data/sound/go.ogg"))
		{
			mBeginSound=manager.get("data/sound/go.ogg", Sound.class);
		}
		if(manager.isLoaded("data/sound/bomb.ogg"))
		{
			mBombSound=manager.get("data/sound/bomb.ogg", Sound.class);
		}
		if(manager.isLoaded("data/sound/select.ogg"))
		{
			mSelectSound=manager.get("data/sound/select.ogg", Sound.class);
		}
		if(manager.isLoaded("data/sound/select_error.ogg"))
		{
			mSelectErrorSound=manager.get("data/sound/select_error.ogg", Sound.class);
		}
		if(manager.isLoaded("data/sound/timer.ogg"))
		{
			mTimerSound=manager.get("data/sound/timer.ogg", Sound.class);
		}
		if(manager.isLoaded("data/sound/refush.ogg"))
		{
			mRefushSound=manager.get("data/sound/refush.ogg", Sound.class);
		}
		if(manager.isLoaded("data/sound/lighting.ogg"))
		{
			mLightingSound=manager.get("data/sound/lighting.ogg", Sound.class);
		}
		if(manager.isLoaded("data/sound/coin.ogg"))
		{
			mCoinSound=manager.get("data/sound/coin.ogg", Sound.class);
		}
		if(manager.isLoaded("data/sound/gameover.ogg"))
		{
			mGameOverSound=manager.get("data/sound/gameover.ogg", Sound.class);
		}

	}
	/**
	 * Fetches each font and gives its texture linear filtering so scaled text stays smooth. Two
	 * fonts are also handed to ScoreAnimate and Progress through their static fields. Any font not
	 * yet loaded is skipped.
	 */
	public static void LoadFont()
	{
		// Matches the path init queued only while lanString is unchanged since init.
		String menuString="data/"+lanString+"/menu32.fnt";
		if(manager.isLoaded(menuString))
		{
			mMenuFont=manager.get(menuString, BitmapFont.class);
			mMenuFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}

		String gamescreenString="data/font/gamescreenzhb.fnt";
		if(manager.isLoaded(gamescreenString))
		{
			mGameScreenFontzhMax=manager.get(gamescreenString, BitmapFont.class);
			// ScoreAnimate.fontmax and mGameScreenFontzhMax now refer to the same manager-owned
			// font.
			ScoreAnimate.fontmax=mGameScreenFontzhMax;
			ScoreAnimate.fontmax.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}


		String scoreString="data/font/game_score.fnt";
		if(manager.isLoaded(scoreString))
		{
			mGameScreenScore=manager.get(scoreString, BitmapFont.class);
			// The manager returns the same instance to every get, so this resets that shared font
			// to its native size.
			mGameScreenScore.setScale(1f);
			mGameScreenScore.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}

		String gamescreenProgressString="data/font/progressfont.fnt";
		if(manager.isLoaded(gamescreenProgressString))
		{
			mProgressFontzh=manager.get(gamescreenProgressString, BitmapFont.class);
			mProgressFontzh.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			Progress.mBitmapFont=mProgressFontzh;
		}
		

		String smallString="data/"+lanString+"/fontsmall.fnt";
		if(manager.isLoaded(smallString))
		{
			mFontSmall=manager.get(smallString, BitmapFont.class);
			mFontSmall.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		
		
	}
	
	/**
	 * Plays once at full volume (1) when bsound is on; sound must not be null.
	 */
	public static void playSound(Sound sound) {
		if(bsound)
		{
			sound.play(1);
		}
	}
	
	/**
	 * Gated by bsoundMusic instead of bsound.
	 */
	public static void playBackSound(Sound sound) {
		if(bsoundMusic)
		{
			sound.play(1);
		}
	}
	/**
	 * stop halts every playing instance of this sound before loop starts a new one, so repeated
	 * calls keep a single looping instance instead of stacking them.
	 */
	public static void playSoundLoop(Sound sound) {
		if(bsound)
		{
			sound.stop();
			sound.loop();
		}
	}
	/**
	 * Tile numbers start at 1: with 36 icons, GetIcon(1) returns index 0 and GetIcon(36) returns
	 * index 35. Zero, negatives and numbers past the list size return null instead of throwing.
	 */
	public static TextureRegion GetIcon(int b_icon)
	{
		int img=b_icon-1;
		if (img<0||img>=mIconRegionsList.size()) {
			return null;
		}
		return mIconRegionsList.get(img);
	}
    /**
     * Loads the same file as mGameScreenFontzhMax, so once both have run the two fields hold the
     * same BitmapFont. Returns false until the manager has loaded it, so a caller can poll it.
     */
    public static boolean loadLoadFont()//加载字体
    {
    	String strRet="data/font/gamescreenzhb.fnt";
		if(manager.isLoaded(strRet))
		{
			mGameScreenFontzh=manager.get(strRet, BitmapFont.class);
			return true;
		}
		return false;
    }
    /**
     * Works like loadLoadFont: returns true once data/pack is loaded and mTitleRegion has been
     * taken from it, and false before that.
     */
    public static boolean loadTitle()
    {
    	String strRet="data/pack";
		if(manager.isLoaded(strRet))
		{
			titleAtlas=manager.get(strRet, TextureAtlas.class);		
	        mTitleRegion=titleAtlas.findRegion("title");            //标题
			return true;
		}
		return false;
    }
	/**
	 * Frees every asset the manager loaded. Afterwards the sounds, fonts, textures and atlases
	 * taken from it, and the regions cut from them, point to freed resources. Textures from
	 * loadTexture and LoadMenu and the Skin from LoadSkin are not covered.
	 */
	public static void dispose() {
        manager.dispose();
	}
}
