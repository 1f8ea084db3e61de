/*
 * Hosts the game's view under a banner ad container and serves as the game's ActionResolver. Game
 * code calls the resolver methods, and most of them only post a message code to the handler, whose
 * switch then shows ads, confirmation dialogs, the rating prompt or the leaderboard score
 * submission. onCreate must link mGame back to this activity before any resolver call, since
 * uploadScore reaches showMyShare through mGame.mActionResolver. Shared state is small:
 * currentScreenBase carries the screen from newGame to its dialog, initTime paces the rating
 * prompt, and two counters pace interstitials.
 */
package com.my.game;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.mediav.ads.sdk.adcore.Mvad;
import com.mediav.ads.sdk.interfaces.IMvBannerAd;
import com.mediav.ads.sdk.interfaces.IMvFloatbannerAd;
import com.mediav.ads.sdk.interfaces.IMvInterstitialAd;
import com.my.game.lib.ActionResolver;
import com.my.game.lib.ScreenBase;
import com.my.game.linkup.Assets;
import com.my.game.linkup.GameMain;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class LinkUpAndroidActivity extends AndroidApplication implements
		OnScoreSubmitObserver, ActionResolver {
	GameMain mGame;
	View gameView;
	IMvBannerAd bannerad;
	ScreenBase currentScreenBase;
	boolean closead = false;
	final String adSpaceidcp = "YOUR_INTERSTITIAL_AD_SPACE_ID";
	final String adSpaceid = "YOUR_BANNER_AD_SPACE_ID";
	private IMvInterstitialAd interstitialAd = null;
	private IMvFloatbannerAd fbannerad = null;
	/**
	 * Message codes read by the handler's switch; each resolver method posts one of them, so the
	 * values only need to stay distinct.
	 */
	private final int SHOW_ADS = 1;
	private final int SHOW_CP_ADS = 11111;
	private final int HIDE_ADS = 0;
	private final int NEW_GAME = 2;
	private final int EXIT_GAME = 3;
	private final int CLEAR_GAME = 4;
	private final int DL_GAME = 5;
	private final int SHOW_LIST = 211;
	private final int SHOW_COMMENT = 2110;
	private final int SHOW_LIST2 = 212;
	private final int SHOW_LIST3 = 213;
	public boolean jindu = false;
	boolean showad = true;
	int ad = 0;
	int ad2 = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Assets.InitLan(getString(R.string.lan));
		// The saved close_ad flag from the private "data" preferences defaults to false when
		// absent and is handed to the game at construction.
		closead = this.getSharedPreferences("data", Context.MODE_PRIVATE)
				.getBoolean("close_ad", false);
		mGame = new GameMain(closead, false);
		// Must be set before the game calls back; uploadScore relies on it to route the rating
		// prompt back to this activity.
		mGame.mActionResolver = this;
		// Android requires window features to be requested before setContentView, so this call
		// must stay ahead of the layout being set below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		setContentView(R.layout.bottombanner);
		// initializeForView creates the libGDX render view for mGame, which is then placed inside
		// the layout's gameView LinearLayout.
		gameView = initializeForView(mGame, false);
		LinearLayout layout = (LinearLayout) findViewById(R.id.gameView);
		layout.addView(gameView);
		// Starts the interval that uploadScore measures before offering the rating prompt.
		initTime.setToNow();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// The banner is attached to the layout's ad container and shown at once; later showAd and
		// hideAd calls toggle it through the handler.
		bannerad = Mvad.showBanner(
				(RelativeLayout) this.findViewById(R.id.banner_adcontainer),
				this, adSpaceid, false);
		bannerad.showAds(LinkUpAndroidActivity.this);
		// The interstitial is only created here; it appears when showCPAd's counters post
		// SHOW_CP_ADS.
		interstitialAd = Mvad.showInterstitial(LinkUpAndroidActivity.this,
				adSpaceidcp, false);
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);

	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before the int cast rounds half up, e.g. 11 dp at density 1.5 gives 16.5 +
		// 0.5 = 17 px, while 10 dp gives 15.5, truncated to 15.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Mvad.activityDestroy(this);
	}

	static boolean isTablet(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Both pixel dimensions must reach 728, so 800 x 1280 counts as a tablet and 480 x 800
		// does not; orientation makes no difference.
		return metrics.heightPixels >= 728 && metrics.widthPixels >= 728;
	}

	static Map<String, String> getAdSize(Context context) {
		Map<String, String> szMap = new HashMap<String, String>();
		szMap.put("width", "480");
		szMap.put("height", "60");
		return szMap;
	}

	static Map<String, String> createMetaData() {
		Map<String, String> metaData = new HashMap<String, String>();
		metaData.put("age", "45");
		metaData.put("gender", "male");
		metaData.put("zip", "21224");
		metaData.put("marital", "single");
		metaData.put("orientation", "straight");
		metaData.put("ethnicity", "hispanic");
		metaData.put("income", "50000");
		metaData.put("children", "yes");
		metaData.put("politics", "other");
		metaData.put("keywords", "soccer");
		return metaData;
	}

	/**
	 * Created while the activity is constructed on the main thread, so messages posted from any
	 * thread run their dialogs and ad calls on the UI thread.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HIDE_ADS:
				bannerad.closeAds();
				break;
			case SHOW_ADS:
				bannerad.showAds(LinkUpAndroidActivity.this);
				break;
			case SHOW_CP_ADS:
				interstitialAd.showAds(LinkUpAndroidActivity.this);
				break;
			case SHOW_COMMENT:
				promitComment();
				break;
			case DL_GAME:
				startActivity(new Intent(LinkUpAndroidActivity.this, WebMoreActivity.class));
				break;
			case SHOW_LIST:
				// Clears jindu, then submits the stored best score of each of the four modes 0 to
				// 3; the result arrives later in onScoreSubmit.
				jindu = false;
				ScoreloopManagerSingleton.get().onGamePlayEnded((double) mGame.getMaxScore(), 0);
				ScoreloopManagerSingleton.get().onGamePlayEnded((double) mGame.getMaxScore2(), 1);
				ScoreloopManagerSingleton.get().onGamePlayEnded((double) mGame.getMaxScore3(), 2);
				ScoreloopManagerSingleton.get().onGamePlayEnded((double) mGame.getUltimateMaxScore(), 3);
				break;
			case NEW_GAME:
				AlertDialog.Builder newgamedlg = new AlertDialog.Builder(
						LinkUpAndroidActivity.this);
				newgamedlg.setMessage(R.string.new_game);
				newgamedlg.setPositiveButton(R.string.ok,
						new OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								arg0.dismiss();
								// Reads currentScreenBase when OK is pressed, so it uses the
								// screen from the latest newGame call, not necessarily the one
								// that opened this dialog.
								mGame.GoonGame(currentScreenBase);
							}
						});
				newgamedlg.setNegativeButton(R.string.cancel,
						new OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								arg0.dismiss();
							}
						});
				newgamedlg.create().show();
				break;
			case CLEAR_GAME:
				AlertDialog.Builder cleargamedlg = new AlertDialog.Builder(
						LinkUpAndroidActivity.this);
				cleargamedlg.setMessage(R.string.clear_game);
				cleargamedlg.setPositiveButton(R.string.ok,
						new OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								arg0.dismiss();
								mGame.ClearGame();
							}
						});
				cleargamedlg.setNegativeButton(R.string.cancel,
						new OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								arg0.dismiss();
							}
						});
				cleargamedlg.create().show();
				break;
			case EXIT_GAME:
				AlertDialog.Builder exitdlg = new AlertDialog.Builder(
						LinkUpAndroidActivity.this);
				exitdlg.setMessage(R.string.exit);
				exitdlg.setPositiveButton(R.string.ok, new OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.dismiss();
						// Only finishes the activity, unlike the back-key exit, which also stops
						// libGDX and the process.
						finish();
					}
				});
				exitdlg.setNegativeButton(R.string.cancel,
						new OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								arg0.dismiss();
							}
						});
				exitdlg.create().show();
				break;
			default:
				break;

			}
		}
	};

	Random mRandom = new Random();
	int i = 0;
	Time initTime = new Time();
	Time lastTime = new Time();

	Time cpInitTime = new Time();
	Time cpLastTime = new Time();
	int cp = 2;
	int cpTrueCount = 0;
	int cpFalseCount = 0;

	public void promitComment() {
		final AlertDialog.Builder exitdlg = new AlertDialog.Builder(
				LinkUpAndroidActivity.this);
		exitdlg.setMessage(R.string.comment_info);
		exitdlg.setPositiveButton(R.string.comment_not,
				new OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Both the decline and rate-now buttons call dontShowComment; only cancel
						// leaves the prompt eligible after the next interval.
						mGame.dontShowComment();
						arg0.dismiss();
					}
				});
		exitdlg.setNeutralButton(R.string.comment_now, new OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();
				mGame.dontShowComment();
				// If no app handles market links, ActivityNotFoundException is caught and nothing
				// opens, while dontShowComment has already run.
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					Uri uri = Uri.parse("market://details?id=com.my.game");
					intent.setData(uri);
					startActivity(intent);
				} catch (ActivityNotFoundException anfe) {
				}
			}
		});
		exitdlg.setNegativeButton(R.string.cancel, new OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();
			}
		});
		exitdlg.create().show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The exit dialog appears only on the main screen; mGame.back() still runs on every
			// back press, including this one.
			if (mGame.isMain()) {
				AlertDialog.Builder exitdlg = new AlertDialog.Builder(
						LinkUpAndroidActivity.this);
				exitdlg.setMessage(R.string.exit_main);
				exitdlg.setPositiveButton(R.string.ok,
						new OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								arg0.dismiss();
								// Stops libGDX, finishes the activity, then System.exit(0) ends
								// the whole process.
								Gdx.app.exit();
								finish();
								System.exit(0);
							}
						});
				exitdlg.setNeutralButton(R.string.rate,
						new OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								arg0.dismiss();
							}
						});
				exitdlg.setNegativeButton(R.string.cancel,
						new OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								arg0.dismiss();
							}
						});
				exitdlg.create().show();
			}
			mGame.back();
		}
		return false;
	}

	@Override
	public void onScoreSubmit(final int status, final Exception error) {
		// Only status 1 shows the toast; any other status and the error are ignored.
		if (status == 1) {
			Toast.makeText(this, R.string.score_tip, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume so the analytics agent records this activity's session.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void trackerBeginGame() {
	}

	@Override
	public void trackerHighScore() {
	}

	@Override
	public void trackerGameOver() {
	}

	@Override
	public void trackerLeaderBoard() {
	}

	@Override
	public void trackerUploadScore() {
	}

	@Override
	public void showMyList() {
		// Submission is posted to the handler, so it runs after this method returns; the
		// leaderboard activity is requested with mode 0 and leaderboard 0 either way.
		handler.sendEmptyMessage(SHOW_LIST);
		Intent intent = new Intent(this, LeaderboardsScreenActivity.class);
		intent.putExtra("mode", 0);
		intent.putExtra("leaderboard", 0);
		startActivity(intent);
	}

	@Override
	public void uploadScore() {
		lastTime.setToNow();
		// Integer minutes since initTime: 359,999 ms gives 5 and does nothing, 360,000 ms gives 6;
		// the timer restarts once six minutes pass, whether or not the prompt is shown.
		if ((lastTime.toMillis(false) - initTime.toMillis(false)) / 60000 >= 6) {
			if (mGame.show_comment) {
				// mActionResolver is this activity, so this reaches showMyShare and posts
				// SHOW_COMMENT.
				mGame.mActionResolver.showMyShare();
			}

			initTime.setToNow();
		}
	}

	@Override
	public void showMyShare() {
		handler.sendEmptyMessage(SHOW_COMMENT);
	}

	@Override
	public void showAd() {
		handler.sendEmptyMessage(SHOW_ADS);
	}

	@Override
	public void hideAd() {
		handler.sendEmptyMessage(HIDE_ADS);
	}

	@Override
	public void loadMusic() {
	}

	@Override
	public void clearGame() {
		handler.sendEmptyMessage(CLEAR_GAME);
	}

	@Override
	public void exitGame() {
		handler.sendEmptyMessage(EXIT_GAME);
	}

	@Override
	public void newGame(ScreenBase sb) {
		// Stored before posting because the dialog's OK button reads it later; a second call
		// before OK replaces it.
		currentScreenBase = sb;
		handler.sendEmptyMessage(NEW_GAME);
	}

	@Override
	public void DownloadGame() {
		handler.sendEmptyMessage(DL_GAME);
	}

	/**
	 * Each flag keeps its own counter, so the interstitial is requested on every 5th call with
	 * true and every 6th call with false. For example, calls true, false, true, true, true, true
	 * give cpTrueCount = 5 and send the request, while cpFalseCount is 1.
	 */
	@Override
	public void showCPAd(boolean show) {
		if (show) {
			cpTrueCount++;
			if (cpTrueCount >= 5) {
				handler.sendEmptyMessage(SHOW_CP_ADS);
				cpTrueCount = 0;
			}
		} else {
			cpFalseCount++;
			if (cpFalseCount >= 6) {
				handler.sendEmptyMessage(SHOW_CP_ADS);
				cpFalseCount = 0;
			}
		}
	}

	@Override
	public void zhifu(Object obj, int paynum) {
	}

	@Override
	public void showZuma() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Opens a store page; if no app handles it, the exception is swallowed and nothing
			// happens.
			Uri uri = Uri.parse("market://details?id=com.example.game.zuma.revenge.cn");
			intent.setData(uri);
			startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
		}
	}
}
