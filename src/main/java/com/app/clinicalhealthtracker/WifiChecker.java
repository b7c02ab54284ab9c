/*
 * Broadcast receiver that records in a static string, shared by all instances, whether the device
 * has a connected or connecting network: "true" or "false". get_Wifi reads it back.
 */
package com.app.clinicalhealthtracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class WifiChecker extends BroadcastReceiver {

    /**
     * Empty until the first broadcast or set_Wifi call. Because it is static, a constructor given
     * a status overwrites it for every reader.
     */
    private static String wifi_status = "";


    public WifiChecker() {

    }

    public WifiChecker(String status) {

        wifi_status = status;
    }

    public static void set_Wifi(String status) {
        wifi_status = status;
    }

    public String get_Wifi() {
        return wifi_status;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("", WifiChecker.class.getSimpleName() + "\naction: "
                + intent.getAction());
        if (isOnline(context)) {
            set_Wifi("true");
        }
        else {
            set_Wifi("false");
        }


    }

    /**
     * Counts any active network type, not only Wi-Fi, and returns false when there is no active
     * network.
     */
    boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

}
