/*
 * Handles the web view button: if the interstitial is ready, it is shown and navigation waits for
 * InterstitialClosedListener; otherwise the gateway page opens at once.
 */
package com.solvivo.safewifiadmin;

import android.content.Intent;
import android.view.View;

class WebViewClickListener implements View.OnClickListener {
  final MainActivity activity;

  WebViewClickListener(MainActivity activity_) {
    activity = activity_;
  }

  @Override
  public void onClick(View view) {

    if (activity.interstitialAd.isLoaded()) {
      activity.interstitialAd.show();
    } else {

      // This intent matches the one built after the ad closes, so both paths open the same gateway
      // page.
      Intent intent = new Intent(activity.getApplicationContext(), WebViewActivity.class);
      intent.putExtra("ipServer", activity.convertIpToString(activity.dhcpInfo.gateway));
      activity.startActivity(intent);
    }
  }
}
