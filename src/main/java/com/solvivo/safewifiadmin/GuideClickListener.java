/*
 * Opens the guide screen with a plain explicit intent when the guide button on the main activity
 * is tapped.
 */
package com.solvivo.safewifiadmin;

import android.content.Intent;
import android.view.View;

class GuideClickListener implements View.OnClickListener {

  final MainActivity activity;

  GuideClickListener(MainActivity activity_) {
    activity = activity_;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity.getApplicationContext(), Guide.class);
    activity.startActivity(intent);
  }
}
