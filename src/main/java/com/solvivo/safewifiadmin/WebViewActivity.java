/*
 * Loads the http address passed in the ipServer extra into a WebView, with JavaScript and storage
 * turned on, and requests a banner ad.
 */
package com.solvivo.safewifiadmin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class WebViewActivity extends AppCompatActivity {

  private WebView webView;

  /**
   * Back walks the page history first and only leaves the activity once there is no earlier page
   * to go back to.
   */
  @Override
  public void onBackPressed() {
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_view);

    webView = findViewById(R.id.webview);
    webView.setFocusable(true);
    webView.setFocusableInTouchMode(true);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    // Always fetches pages from the network, ignoring the HTTP cache.
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setDatabaseEnabled(true);
    webView.getSettings().setAppCacheEnabled(true);
    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

    //banner ads
    AdView banner = findViewById(R.id.adView);
    // show banner ads
    AdRequest adRequestBanner = new AdRequest.Builder()
        .build();
    banner.loadAd(adRequestBanner);

    // The extra carries a bare dotted address, so the scheme is added here.
    String ipServer = "http://" + getIntent().getStringExtra("ipServer");

    webView.loadUrl(ipServer);
  }

}
