/*
 * Shows the static guide screen from its layout and requests one banner ad for it; nothing else
 * runs here.
 */
package com.solvivo.safewifiadmin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Guide extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide);

    //banner ads
    AdView banner = findViewById(R.id.adView);
    // show banner ads
    AdRequest adRequestBanner = new AdRequest.Builder()
        .build();
    // The request is built with default options only.
    banner.loadAd(adRequestBanner);
  }
}
