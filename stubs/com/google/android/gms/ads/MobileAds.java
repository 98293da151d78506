// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): it serves no ads and
// only logs, under the tag "Ads", what the app asks of it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
  static final String TAG = "Ads";

  public static void initialize(Context context, String appId) {
    Log.i(TAG, "initialized for " + appId);
  }
}
