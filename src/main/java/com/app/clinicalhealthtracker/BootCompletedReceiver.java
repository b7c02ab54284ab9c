package com.app.clinicalhealthtracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadCast receiver to handle BOOT_COMPLETED event.
 */

public class BootCompletedReceiver extends BroadcastReceiver{
   /**
    * Starts the upload service again after the phone is booted up.
    * @param context Context to use.
    */
   public void onReceive(Context context, Intent intent){
       // Restarts the Upload service once booting has finished, because a running service does not
       // survive a reboot.
       Intent i = new Intent(context, Upload.class);
       context.startService(i);
   }
}
