// Stand-in for the Google Mobile Ads SDK's interstitial: a load fills it at once; show() of a filled
// ad stands for the user seeing and closing it, so it empties it and tells the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
  private String adUnitId;
  private AdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId_) {
    adUnitId = adUnitId_;
  }

  public void setAdListener(AdListener listener_) {
    listener = listener_;
  }

  /**
   * The SDK fills the ad asynchronously, so isLoaded stays false until its fetch completes.
   */
  public void loadAd(AdRequest request) {
    loaded = true;
    Log.i(MobileAds.TAG, "interstitial loaded for " + adUnitId);
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void show() {
    if (!loaded) {
      return;
    }
    loaded = false;
    Log.i(MobileAds.TAG, "interstitial shown");
    if (listener != null) {
      listener.onAdClosed();
    }
  }
}
