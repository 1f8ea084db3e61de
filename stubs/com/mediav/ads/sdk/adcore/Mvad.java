// Stand-in for the Mediav ad SDK entry point: shows no ads and makes no requests; it records what was asked so tests can read it.
package com.mediav.ads.sdk.adcore;

import android.app.Activity;
import android.view.ViewGroup;

import com.mediav.ads.sdk.interfaces.IMvBannerAd;
import com.mediav.ads.sdk.interfaces.IMvInterstitialAd;

public class Mvad {
	public static Banner lastBanner;
	public static Interstitial lastInterstitial;
	public static int destroyed;

	public static class Banner implements IMvBannerAd {
		public final ViewGroup container;
		public final String adSpaceId;
		public boolean shown;
		public int shows, closes;

		Banner(ViewGroup container, String adSpaceId) {
			this.container = container;
			this.adSpaceId = adSpaceId;
		}

		public void showAds(Activity activity) {
			shown = true;
			shows++;
		}

		public void closeAds() {
			shown = false;
			closes++;
		}
	}

	public static class Interstitial implements IMvInterstitialAd {
		public final String adSpaceId;
		public int shows;

		Interstitial(String adSpaceId) {
			this.adSpaceId = adSpaceId;
		}

		public void showAds(Activity activity) {
			shows++;
		}
	}

	public static IMvBannerAd showBanner(ViewGroup container, Activity activity, String adSpaceId, boolean isTest) {
		return lastBanner = new Banner(container, adSpaceId);
	}

	public static IMvInterstitialAd showInterstitial(Activity activity, String adSpaceId, boolean isTest) {
		return lastInterstitial = new Interstitial(adSpaceId);
	}

	public static void activityDestroy(Activity activity) {
		destroyed++;
	}
}
