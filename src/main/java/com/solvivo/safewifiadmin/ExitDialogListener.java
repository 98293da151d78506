/*
 * Finishes the main activity when the exit confirmation dialog's Yes button, the only button it is
 * attached to, is tapped.
 */
package com.solvivo.safewifiadmin;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  ExitDialogListener(MainActivity activity_) {
    activity = activity_;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
