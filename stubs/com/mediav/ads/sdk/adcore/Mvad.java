// Stand-in for the Mediav ad SDK entry point: shows no ads and makes no requests; it records what was asked so tests can read it.
package com.mediav.ads.sdk.adcore;

import android.app.Activity;
import android.view.ViewGroup;

import com.mediav.ads.sdk.interfaces.IMvBannerAd;
import com.mediav.ads.sdk.interfaces.IMvInterstitialAd;

public class Mvad {
	public static Banner lastBanner;
	public static Interstitial lastInterstitial;

	public static class Banner implements IMvBannerAd {
		public final ViewGroup container;
		public boolean shown;

		Banner(ViewGroup container) {
			this.container = container;
		}

		public void showAds(Activity activity) {
			shown = true;
		}

		public void closeAds() {
			shown = false;
		}
	}

	public static class Interstitial implements IMvInterstitialAd {
		public int shows;

		public void showAds(Activity activity) {
			shows++;
		}
	}

	public static IMvBannerAd showBanner(ViewGroup container, Activity activity, String adSpaceId, boolean isTest) {
		return lastBanner = new Banner(container);
	}

	public static IMvInterstitialAd showInterstitial(Activity activity, String adSpaceId, boolean isTest) {
		return lastInterstitial = new Interstitial();
	}

	public static void activityDestroy(Activity activity) {
	}
}
