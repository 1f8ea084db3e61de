// Stand-in for the Mediav ad SDK's interstitial ad (no ad service here): see Mvad.
package com.mediav.ads.sdk.interfaces;

import android.app.Activity;

public interface IMvInterstitialAd {
	void showAds(Activity activity);
}
