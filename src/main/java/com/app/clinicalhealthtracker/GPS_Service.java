/*
 * Records a GPS fix about every five minutes in a background service. Each fix is timestamped,
 * saved with the user id from the "UserInfo" preferences through MyDBHandler, and broadcast as a
 * "location_update" intent with latitude and longitude extras. onCreate sets up the database
 * handler and listener and starts the updates, and onDestroy removes the listener. When GPS is
 * switched off, the listener opens the system location settings.
 */
package com.app.clinicalhealthtracker;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Calendar;
import java.util.Locale;

public class GPS_Service extends Service {
    private LocationManager locationManager;
    private LocationListener listener;
    MyDBHandler dbHandler;
    /**
     * Set by the constructor or setID and returned by getID. onLocationChanged reads the id from
     * preferences into a local of the same name instead.
     */
    private static String user_id= "";

    public GPS_Service(){
    }
    public GPS_Service(String id){
        user_id=id;
    }

    public static void setID(String id){
        user_id=id;
    }

    public String getID(){
        return user_id;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only when started.
        return null;
    }

    public void onCreate() {

        dbHandler = new MyDBHandler(this, null, null, 1);
        Log.i("GPS_SERVICE", "GPS_Service created");

        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {

                //Date stuff

                Calendar cal = Calendar.getInstance();
                int date = cal.get(Calendar.DATE);
                int month = cal.get(Calendar.MONTH);
                month += 1;
                int year = cal.get(Calendar.YEAR);
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int min = cal.get(Calendar.MINUTE);
                int seconds = cal.get(Calendar.SECOND);


                // Zero-padded to "yyyy-MM-dd HH:mm:ss" in ASCII digits whatever the locale. For
                // example, month 3, hour 9 and second 5 give "03", "09" and "05".
                String this_time = (String.format(Locale.US, "%02d", year) + "-" + String.format(Locale.US, "%02d", month) + "-" + String.format(Locale.US, "%02d", date)+ " "+ String.format(Locale.US, "%02d", hour) + ":" + String.format(Locale.US, "%02d", min)+ ":" + String.format(Locale.US, "%02d", seconds));
               String lat=location.getLatitude()+"";
               String lon=location.getLongitude()+"";
                SharedPreferences sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
                // Read again on every fix, so a change to the stored id takes effect from the next
                // fix. It is empty when no id is stored.
                String user_id = sp.getString("Userid", "");
                if(user_id.equals("000")){
                    Log.e("GPS_SERVICE","LOL! LOL! LOL!");
                }


                Log.e("GPS_SERVICE","lat: "+ lat);
                Log.e("GPS_SERVICE","long: "+ lon);
                Log.e("GPS_SERVICE","User id : "+ user_id );


                //addto database
                addTodatabase(user_id, this_time, lat, lon);
                Intent i = new Intent("location_update");
                i.putExtra("latitude", location.getLatitude());
                i.putExtra("longitude", location.getLongitude());

                Log.i("TAG", "Updaing location!");
                // Receivers of "location_update" get the raw doubles, not the strings saved above.
                sendBroadcast(i);
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }

            @Override
            public void onProviderDisabled(String s) {

                Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // This flag is needed to start an activity from a service context, which has no
                // task of its own.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        };
        locationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
        // Sets a minimum interval of 5*60*1000 = 300000 ms and a minimum distance of 0, so fixes
        // are paced by time alone. Called from onCreate on the main thread, so callbacks arrive on
        // that thread's looper.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5*60*1000, 0, listener);
    }

    public void addTodatabase(String user_id, String this_time, String latitude, String longitude) {
        //Converting the latitude and longitude which are strings to double
        Double lati = Double.parseDouble(latitude);
        Double longi = Double.parseDouble(longitude);

        dbHandler.addData(user_id, this_time, lati, longi);
    }

    public int onStartCommand(Intent intent, int flags,  int startID){
        Log.e("GPS_Service", "onStartCommand");
        super.onStartCommand(intent,flags,startID);
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then registers the listener again.
        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removing the listener stops further database rows and broadcasts once the service ends.
        if(locationManager != null){
            locationManager.removeUpdates(listener);
        }
    }


}
