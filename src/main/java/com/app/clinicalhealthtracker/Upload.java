/*
 * Background service that, on every start, connects to Google Fit and then decides what to upload
 * and when to run again. It first handles the walk flag left by WalkTest: it saves a finished walk
 * through DatabaseManager and resets the flag. Then, if checkWifi passes, it either records a
 * first start time or uploads locations, walks, survey answers, height and weight and the fit data
 * since the stored last time. Each path sets the alarm to AlarmReceiver again, and the latest call
 * wins: 1.5 hours on a first run, 12 hours after an upload, 2 hours without a connection, and 1
 * minute after a saved walk.
 */
package com.app.clinicalhealthtracker;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Calendar;

public class Upload extends Service{
    private PendingIntent pendingIntent;
    private AlarmManager manager;
    UploadWalkTest uploadWalkTest;
    WifiChecker wifiChecker;
    DatabaseManager databaseManager;
    Clientcreator clientcreator;
    private GoogleApiClient mClient;
    UploadHeightnWeight uploadHeightnWeight;
    UploadSurvey uploadSurvey;


    Calendar cal = Calendar.getInstance();

    private static final String Tag = "Upload";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(Tag,"Trying to upload the data..");

        Intent alarmIntent = new Intent(Upload.this, AlarmReceiver.class);
        // Built the same way as the PendingIntent in Setup, with request code 100 to
        // AlarmReceiver, so each set call below also replaces the alarm Setup scheduled.
        pendingIntent = PendingIntent.getBroadcast(Upload.this, 100, alarmIntent, 0);




    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(Tag,"onStartCommand");
        super.onStartCommand(intent, flags, startId);

        Log.e(Tag,"--------In on start of Upload---------");

        final Upload upload = this;

        // Every start of the service builds a new Clientcreator with no activity as the first
        // argument, and all of the work waits for onReady.
        clientcreator = new Clientcreator(null, this, new Clientcreator.Client_callback() {
            @Override
            public void onReady(GoogleApiClient myclient) {
                mClient = myclient;
                databaseManager = new DatabaseManager(mClient, upload);
                manager = (AlarmManager)getSystemService(ALARM_SERVICE);


                // An empty value sends the run down the first-time branch below. Otherwise the
                // value must be a number that Long.parseLong accepts.
                SharedPreferences myPrefs = upload.getSharedPreferences("Last_time", MODE_PRIVATE);
                String lasttime = myPrefs.getString("Last_time", "");

                //* To check if walk test has been pressed or not


                SharedPreferences walk_Prefs = upload.getSharedPreferences("walktest_button", MODE_PRIVATE);
                String walkornot = walk_Prefs.getString("walktest_button", "");
                // WalkTest writes "yes" both when the walk starts and when it finishes, and "NO"
                // on cancel. "NA", written below after a walk is saved, and the empty default fall
                // through both branches.
                if (walkornot.equals("yes")){
                    Log.e(Tag,"walk has been pressed must save the data");
                    SharedPreferences walk_time = upload.getSharedPreferences("walktest_time", MODE_PRIVATE);
                    String walktime = walk_time.getString("walktest_time", "");
                    // walktest_time holds the walk's start in epoch milliseconds as WalkTest wrote
                    // it. If it were empty, parseLong would throw here.
                    long long_walktime = Long.parseLong(walktime);

                    databaseManager.walk6min(long_walktime);
                    SharedPreferences sp = getSharedPreferences("walktest_button", MODE_PRIVATE);
                    SharedPreferences.Editor editor= sp.edit();
                    // Resetting to "NA" keeps the next run from saving the same walk again.
                    editor.putString("walktest_button", "NA");
                    editor.apply();

                    Intent dialogIntent = new Intent(upload, Main_menu.class);
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service
                    // context.
                    dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialogIntent);




                    int interval = 60000;

                    manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
                    Log.e(Tag,"---come back after 1 min to upload!---");

                }else if (walkornot.equals("NO")){
                    SharedPreferences walk_time = upload.getSharedPreferences("from_walk", MODE_PRIVATE);
                    String walktime = walk_time.getString("from_walk", "");

                    Log.e(Tag,"---It's not doing anythng here ---");
                    // from_walk is "Yes" only right after a cancel in WalkTest. It is reset to
                    // "NO" so the menu opens once per cancel.
                    if (walktime.equals("Yes")) {
                        Intent dialogIntent = new Intent(upload, Main_menu.class);
                        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(dialogIntent);

                        SharedPreferences sp = getSharedPreferences("from_walk", MODE_PRIVATE);
                        SharedPreferences.Editor editor= sp.edit();
                        editor.putString("from_walk", "NO");
                        editor.apply();
                    }


                    int interval = 60000;
                    manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);


                }



                // Both branches below call set again with the same PendingIntent, replacing any
                // 1-minute alarm set above; after a saved walk it is set again at the end.
                if (databaseManager.checkWifi(upload))
                {
                    Log.e(Tag,"-------Wifi available-------");


                    if (lasttime != null && lasttime.equals("")){

                        Log.e(Tag, "Its first time, so saving the current time");
                        databaseManager.SaveInitialTime();

                        int interval = 5400000; //calls every1.5 hours
                        manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
                        Log.e(Tag,"--------Set alarm for 1.5 hours!, its first time -----------");

                    }
                    else {
                        Log.e(Tag,"--------Running the functions-----------");

                        long last_time = Long.parseLong(lasttime);


                        // The four table uploads and UploadDatabase run only once a last time is
                        // already stored, so they never run on the first run that has a
                        // connection.
                        databaseManager.uploadLocation();
                        databaseManager.UploadwalkData();
                        databaseManager.UploadSurveyAnswer();
                        databaseManager.UploadHeightnWeight();

                        databaseManager.UploadDatabase(last_time);


                        // set_alarm records whether the last run lacked a connection: "no" after
                        // an upload, "yes" when it had to retry.
                        String repeat_alarm = "no";

                        SharedPreferences set_alarm = upload.getSharedPreferences("set_alarm", MODE_PRIVATE);
                        SharedPreferences.Editor editor = set_alarm.edit();
                        editor.putString("set_alarm", repeat_alarm);
                        editor.apply();


                        // 43200000 ms = 12 × 60 × 60 × 1000.
                        int interval = 43200000; // 12 hours
                        manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
                        Log.e(Tag,"--------Set alarm for 12 hours !----------");

                    }
                }
                else
                {
                        String repeat_alarm = "yes";

                        SharedPreferences set_alarm = upload.getSharedPreferences("set_alarm", MODE_PRIVATE);
                        SharedPreferences.Editor editor = set_alarm.edit();
                        editor.putString("set_alarm", repeat_alarm);
                        editor.apply();



                        // 7200000 ms = 2 × 3600000, so without a connection the service retries
                        // every two hours.
                        int interval = 7200000; // 2 hours
                        manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
                    Log.e(Tag,"--------Set alarm for 2 hours!, no wifi keep trying!-----------");
                }

                // The walk saved above is sent by the run 1 minute from now.
                if (walkornot.equals("yes")) {
                    manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60000, pendingIntent);
                }
            }
        });

        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
