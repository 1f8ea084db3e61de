// Stand-in for the Mediav ad SDK's banner ad (no ad service here): see Mvad.
package com.mediav.ads.sdk.interfaces;

import android.app.Activity;

public interface IMvBannerAd {
	void showAds(Activity activity);

	void closeAds();
}
