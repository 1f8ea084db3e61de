// Stand-in for the Mediav ad SDK's floating banner type, only declared by the activity.
package com.mediav.ads.sdk.interfaces;

public interface IMvFloatbannerAd {
}
