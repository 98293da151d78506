package com.solvivo.safewifiadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1, and the README's start command: Splash starts, then opens MainActivity on loopback Wi-Fi values. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  /** Sets the device's DHCP state to 127.0.0.1 (gateway), 127.0.0.53 and 127.0.0.54 (DNS), 127.0.0.2 (IP). */
  static void setLoopbackWifi() {
    DhcpInfo dhcp = new DhcpInfo();
    dhcp.gateway = 0x0100007f;
    dhcp.dns1 = 0x3500007f;
    dhcp.dns2 = 0x3600007f;
    dhcp.ipAddress = 0x0200007f;
    dhcp.netmask = 0x000000ff;
    WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    shadowOf(wifi).setDhcpInfo(dhcp);
  }

  @Test
  public void splashOpensMainActivityAfterItsDelay() {
    setLoopbackWifi();
    Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
    assertNull(shadowOf(splash).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.SPLASH_DELAY_MS));

    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());

    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    String gateway = ((TextView) main.findViewById(R.id.txtDescDefGateway)).getText().toString();
    System.out.println("MainActivity shows gateway " + gateway + ", IP " + main.ipAddressText.getText());
    assertEquals("127.0.0.1", gateway);
  }
}
