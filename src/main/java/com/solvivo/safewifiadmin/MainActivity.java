/*
 * Reads the current Wi-Fi DHCP lease once at startup, shows its gateway, DNS, IP and netmask as
 * dotted addresses, and wires the buttons and ads. Two interstitial objects share one ad unit: one
 * gates the trip to the gateway web page, and its close listener reloads it and then navigates;
 * the other plays on back press before the exit dialog. The listeners hold this activity and read
 * its interstitialAd and dhcpInfo fields, so onCreate must set those fields before any click.
 */
package com.solvivo.safewifiadmin;

import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
  InterstitialAd interstitialAd;
  InterstitialAd exitInterstitialAd;
  public String dns1Info;
  public String dns2Info;
  public String gatewayInfo;
  public String ipAddressInfo;
  public String leaseTimeInfo;
  public String subnetMaskInfo;
  public String serverIpInfo;
  WifiManager wifiManager;
  TextView gatewayText;
  TextView dnsOneText;
  TextView dnsTwoText;
  TextView ipAddressText;
  TextView subnetMaskText;
  public Button webViewButton;
  public Button guideButton;
  /**
   * Snapshot taken once in onCreate; the gateway page listeners read its gateway field.
   */
  DhcpInfo dhcpInfo;

  /**
   * Package-visible so InterstitialClosedListener can refill the ad after each close, because
   * every show needs a fresh load first.
   */
  final void loadInterstitialAd() {
    AdRequest adRequest = new AdRequest.Builder()
        .build();

    interstitialAd.loadAd(adRequest);
  }

  private void loadExitInterstitialAd() {
    AdRequest adRequest = new AdRequest.Builder()
        .build();

    exitInterstitialAd.loadAd(adRequest);
  }

  /**
   * Reads the lowest byte as the first octet and works upward, with each >>>= shifting ip in
   * place, left to right. Example: 0x0101A8C0 gives C0=192, A8=168, 01=1, 01=1, so the result is
   * 192.168.1.1.
   */
  public String convertIpToString(int ip) {
    return (ip & 0xff) + "."
        + ((ip >>>= 8) & 0xff) + "."
        + ((ip >>>= 8) & 0xff) + "."
        + ((ip >>>= 8) & 0xff);
  }

  @Override
  public void onBackPressed() {
    // Shows the exit ad, then starts loading the next one for a later back press.
    exitInterstitialAd.show();
    loadExitInterstitialAd();

    // The No button passes a null listener, so it only dismisses the dialog and the activity stays
    // open.
    new AlertDialog.Builder(MainActivity.this)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setTitle("Closing safe wifi admin")
        .setMessage("Are You Sure Want To Exit ?")
        .setPositiveButton("Yes", new ExitDialogListener(this))
        .setNegativeButton("No", null)
        .show();

  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    // admob service
    MobileAds.initialize(getApplicationContext(), getString(R.string.appid));

    //banner ads
    AdView banner = findViewById(R.id.adView);
    // show banner ads
    AdRequest adRequestBanner = new AdRequest.Builder()
        .build();
    banner.loadAd(adRequestBanner);

    // get wifi manager
    wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
    // All text views and gateway intents use this one snapshot; onCreate does not refresh it
    // afterwards.
    dhcpInfo = wifiManager.getDhcpInfo();

    //map data
    dns1Info = "DNS 1: " + String.valueOf(dhcpInfo.dns1);
    dns2Info = "DNS 2: " + String.valueOf(dhcpInfo.dns2);
    gatewayInfo = "Default Gateway: " + String.valueOf(dhcpInfo.gateway);
    ipAddressInfo = "IP Address: " + String.valueOf(dhcpInfo.ipAddress);
    leaseTimeInfo = "Lease Time: " + String.valueOf(dhcpInfo.leaseDuration);
    subnetMaskInfo = "Subnet Mask: " + String.valueOf(dhcpInfo.netmask);
    serverIpInfo = "Server IP: " + String.valueOf(dhcpInfo.serverAddress);

    //instance of results and buttons
    gatewayText = findViewById(R.id.txtDescDefGateway);
    dnsOneText = findViewById(R.id.txtDescDnsOne);
    dnsTwoText = findViewById(R.id.txtDescDnsTwo);
    ipAddressText = findViewById(R.id.txtDescIp);
    subnetMaskText = findViewById(R.id.txtDescSubnetMask);
    webViewButton = findViewById(R.id.btnWv);
    guideButton = findViewById(R.id.btnguide);

    //set the data
    gatewayText.setText(convertIpToString(dhcpInfo.gateway));
    dnsOneText.setText(convertIpToString(dhcpInfo.dns1));
    dnsTwoText.setText(convertIpToString(dhcpInfo.dns2));
    ipAddressText.setText(convertIpToString(dhcpInfo.ipAddress));
    subnetMaskText.setText(convertIpToString(dhcpInfo.netmask));

    // Created and loaded before the web view button listener is attached, since that listener
    // checks isLoaded on this field.
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.inters_id));
    loadInterstitialAd();


    exitInterstitialAd = new InterstitialAd(this);
    exitInterstitialAd.setAdUnitId(getString(R.string.inters_id));
    loadExitInterstitialAd();


    // reload the ad and open the gateway page once the interstitial is dismissed
    interstitialAd.setAdListener(new InterstitialClosedListener(MainActivity.this));

    //webview click listener
    webViewButton.setOnClickListener(new WebViewClickListener(MainActivity.this));

    //guide click listener
    guideButton.setOnClickListener(new GuideClickListener(MainActivity.this));

  }
}
