/*
 * Shows the splash layout, then after SPLASH_DELAY_MS on the main looper runs
 * SplashToMainRunnable, which JobsTest expects to start MainActivity and finish this activity.
 */
package com.solvivo.safewifiadmin;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class Splash extends AppCompatActivity {
  static final long SPLASH_DELAY_MS = 2000;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    // open MainActivity once the splash has been shown
    new Handler(getMainLooper()).postDelayed(new SplashToMainRunnable(this), SPLASH_DELAY_MS);
  }
}
