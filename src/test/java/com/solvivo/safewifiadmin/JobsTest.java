/*
 * Runs the app's user flows under Robolectric. launch fakes the DHCP values that WifiManager
 * reports, builds Splash, idles past its delay and opens the MainActivity it started, so each test
 * begins there. The ad stubs log every request under the tag Ads, so adLog lets tests check ad
 * loads and shows as ordered log lines.
 */
package com.solvivo.safewifiadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The app's jobs, each run from its start as a user would. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
  /**
   * Both are rebuilt by launch before every test, so no activity carries over between tests.
   */
  Splash splash;
  MainActivity main;

  /** Splash starts on loopback Wi-Fi values and, after its delay, opens MainActivity. */
  @Before
  public void launch() {
    DhcpInfo dhcp = new DhcpInfo();
    dhcp.gateway = 0x0100007f;
    dhcp.dns1 = 0x3500007f;
    dhcp.dns2 = 0x3600007f;
    dhcp.ipAddress = 0x0302017f;
    // Only the lowest byte is set, which reads as 255.0.0.0.
    dhcp.netmask = 0x000000ff;
    // Installed before any activity is built, because showsDhcpDetailsAsDottedQuads checks the
    // text straight after MainActivity's setup.
    shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
        .setDhcpInfo(dhcp);
    splash = Robolectric.buildActivity(Splash.class).setup().get();
    assertNull(shadowOf(splash).getNextStartedActivity());
    // Idling less than SPLASH_DELAY_MS would leave no started intent, and open would then throw on
    // the null intent.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.SPLASH_DELAY_MS));
    main = open(splash, MainActivity.class);
  }

  static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /**
   * Keeps only the message text, in logging order, of entries the ad stubs wrote under the tag Ads
   * since the log was last cleared.
   */
  static List<String> adLog() {
    return ShadowLog.getLogsForTag("Ads").stream().map(item -> item.msg).collect(Collectors.toList());
  }

  /**
   * getNextStartedActivity removes the intent it returns, so each started activity can be opened
   * once; the assert fails if another activity was started.
   */
  static <T extends Activity> T open(Activity from, Class<T> type) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** The README's start command: it prints what MainActivity shows. */
  @Test
  public void launchFinishesSplashAndShowsMainActivity() {
    assertTrue(splash.isFinishing());
    System.out.println("MainActivity shows gateway " + main.gatewayText.getText() + ", DNS "
        + main.dnsOneText.getText() + " and " + main.dnsTwoText.getText() + ", IP " + main.ipAddressText.getText()
        + ", mask " + main.subnetMaskText.getText());
  }

  @Test
  public void showsDhcpDetailsAsDottedQuads() {
    View root = main.getWindow().getDecorView();
    assertEquals("127.0.0.1", text(root, R.id.txtDescDefGateway));
    assertEquals("127.0.0.53", text(root, R.id.txtDescDnsOne));
    assertEquals("127.0.0.54", text(root, R.id.txtDescDnsTwo));
    // four different bytes: convertIpToString keeps their order
    assertEquals("127.1.2.3", text(root, R.id.txtDescIp));
    assertEquals("255.0.0.0", text(root, R.id.txtDescSubnetMask));
  }

  @Test
  public void routerButtonShowsLoadedInterstitialThenOpensGateway() {
    main.webViewButton.performClick();
    // shown and closed, so the next one was loaded
    assertEquals(3, adLog().stream().filter(m -> m.startsWith("interstitial loaded")).count());
    assertTrue(main.interstitialAd.isLoaded());
    assertEquals("127.0.0.1", open(main, WebViewActivity.class).getIntent().getStringExtra("ipServer"));
  }

  @Test
  public void routerButtonWithoutInterstitialOpensGatewayAtOnce() {
    // A new, never-loaded ad reports isLoaded false, so this covers the click with nothing to
    // show.
    main.interstitialAd = new InterstitialAd(main);
    main.webViewButton.performClick();
    assertEquals("127.0.0.1", open(main, WebViewActivity.class).getIntent().getStringExtra("ipServer"));
  }

  @Test
  public void routerPageLoadsGatewayAndBackWalksHistoryFirst() {
    main.webViewButton.performClick();
    WebViewActivity page = open(main, WebViewActivity.class);
    WebView webView = page.findViewById(R.id.webview);
    WebSettings settings = webView.getSettings();
    assertEquals("http://127.0.0.1", shadowOf(webView).getLastLoadedUrl());
    assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled());
    assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
    assertTrue(adLog().contains("banner loaded"));

    // the user follows a link on the router page
    shadowOf(webView).pushEntryToHistory("http://127.0.0.1");
    shadowOf(webView).pushEntryToHistory("http://127.0.0.1/status");
    // With two history entries the first back steps the WebView back; the second finds no history
    // left and finishes the page.
    page.onBackPressed();
    assertEquals(1, shadowOf(webView).getGoBackInvocations());
    assertFalse(page.isFinishing());
    page.onBackPressed();
    assertTrue(page.isFinishing());
  }

  @Test
  public void guideButtonOpensGuideWithItsBanner() {
    main.guideButton.performClick();
    // Cleared after the click and before Guide is built, so only Guide's own banner load is
    // compared.
    ShadowLog.reset();
    open(main, Guide.class);
    assertEquals(List.of("banner loaded"), adLog());
  }

  /**
   * Clears the log so only what one back press causes is compared; a second call passes only
   * because the previous show reloaded the interstitial.
   */
  View pressBackForExitDialog() {
    ShadowLog.reset();
    main.onBackPressed();
    // shown, then the next one is loaded for a later exit
    assertEquals(List.of("interstitial shown", "interstitial loaded for " + main.getString(R.string.inters_id)),
        adLog());
    View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertEquals("Closing safe wifi admin", text(dialog, R.id.alertTitle));
    assertEquals("Are You Sure Want To Exit ?", text(dialog, android.R.id.message));
    return dialog;
  }

  @Test
  public void exitDialogYesFinishesAndNoStays() {
    // button2 is the negative button and button1 the positive; idle runs the dismissal the dialog
    // posts to the main looper.
    pressBackForExitDialog().findViewById(android.R.id.button2).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertFalse(main.isFinishing());

    pressBackForExitDialog().findViewById(android.R.id.button1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(main.isFinishing());
  }

  @Test
  public void adsUseTheAppIdAndInterstitialUnit() {
    String unit = "interstitial loaded for " + main.getString(R.string.inters_id);
    assertEquals(List.of("initialized for " + main.getString(R.string.appid), "banner loaded", unit, unit),
        adLog());
  }
}
