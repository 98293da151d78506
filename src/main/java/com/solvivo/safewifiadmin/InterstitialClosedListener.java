/*
 * Runs after the user dismisses the gateway interstitial: it queues the next ad, then opens the
 * web view on the network's gateway address.
 */
package com.solvivo.safewifiadmin;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class InterstitialClosedListener extends AdListener {
  final MainActivity activity;

  InterstitialClosedListener(MainActivity activity_) {
    activity = activity_;
  }

  @Override
  public void onAdClosed() {
    // prepare the next interstitial ad
    activity.loadInterstitialAd();

    Intent intent = new Intent(activity.getApplicationContext(), WebViewActivity.class);
    // The gateway comes from the DHCP snapshot taken once in MainActivity.onCreate.
    intent.putExtra("ipServer", activity.convertIpToString(activity.dhcpInfo.gateway));
    activity.startActivity(intent);
  }
}
