/*
 * Each time this receiver gets a broadcast, it logs one line and asks the system to start the
 * Upload service with the given context.
 */
package com.app.clinicalhealthtracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {

  private static final String Tag = "AlarmReceiver";


  @Override
  public void onReceive(Context context, Intent intent) {

    Log.e(Tag, "-----hi, Its Alarm Receiver class-----");

    Intent myintent= new Intent(context,Upload.class);
    context.startService(myintent);

  }
}
