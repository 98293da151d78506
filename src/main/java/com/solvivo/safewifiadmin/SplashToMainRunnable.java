/*
 * Moves from the splash screen to the main screen, finishing the splash so the back button does
 * not return to it.
 */
package com.solvivo.safewifiadmin;

import android.content.Intent;

class SplashToMainRunnable implements Runnable {
  final Splash splash;

  SplashToMainRunnable(Splash splash_) {
    splash = splash_;
  }

  @Override
  public void run() {
    Intent intent = new Intent(splash, MainActivity.class);
    splash.startActivity(intent);

    splash.finish();
  }
}
