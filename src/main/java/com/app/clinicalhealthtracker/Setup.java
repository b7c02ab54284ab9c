/*
 * Main menu activity. On creation it connects to the Google Fit API through Clientcreator, starts
 * step-count and distance recording once the client is ready, and starts the GPS service depending
 * on the permission check. The sign-in result in onActivityResult reconnects, and on success it
 * schedules the first alarm to AlarmReceiver; the runs of Upload that follow keep setting the next
 * one. Buttons open the walk test or the survey menu and close this screen.
 */
package com.app.clinicalhealthtracker;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessStatusCodes;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

public class Setup extends AppCompatActivity{
    private AlarmManager manager;
    /**
     * This and the alarms in Upload use a PendingIntent for AlarmReceiver with request code 100.
     * They resolve to the same pending broadcast, so each set call replaces the last.
     */
    private PendingIntent pendingIntent;
    /**
     * Null until Clientcreator's onReady delivers a client. subscribe and showSubscriptions pass
     * it to the Recording API.
     */
    private GoogleApiClient mClient = null;
    private String TAG = "MENU";

    UploadWalkTest uploadWalkTest;
    DatabaseManager databaseManager;

    localWalktestDB walkdbHandler;

    Clientcreator clientcreator;

    private ResultCallback<Status> mSubscribeResultCallback;
    private ResultCallback<ListSubscriptionsResult> mListSubscriptionsResultCallback;

    WifiChecker wifiChecker = new WifiChecker();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e(TAG,"On Setup create successful");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        // Read only for the log line. WalkTest writes "yes" or "NO" here and Upload writes "NA".
        SharedPreferences pref = getSharedPreferences("walktest_button", MODE_PRIVATE);
        String walk_test = pref.getString("walktest_button", "");
        Log.e(TAG,"the walk test is " + walk_test);



        initCallbacks();

        final Setup setup = this;

        // onReady stores the client, starts both subscriptions and only then creates the
        // DatabaseManager, so databaseManager stays null until the connection succeeds.
        // initCallbacks must have run first, because subscribe hands its callback to the API.
        clientcreator = new Clientcreator(this, this, new Clientcreator.Client_callback() {
            @Override
            public void onReady(GoogleApiClient myclient) {

                mClient = myclient;
               subscribe();

                databaseManager = new DatabaseManager(mClient, setup);
            }
        });

        // runtime_permissions returns false when it made no permission request, and only then is
        // the GPS service started here.
        if (!runtime_permissions())
        start_gpsService();

        // Marks in preferences that this activity has been created. Nothing in this class reads
        // the value back.
        SharedPreferences sp = getSharedPreferences("onresume", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("onresume", "success");
        editor.apply();


        Intent alarmIntent = new Intent(Setup.this, AlarmReceiver.class);
        // Flag 0 asks for no special PendingIntent behaviour. The broadcast fires only once
        // start_alarm schedules it.
        pendingIntent = PendingIntent.getBroadcast(Setup.this, 100, alarmIntent, 0);



    }

    /**
     * finish removes this menu from the back stack, so leaving WalkTest does not come back to it.
     */
    public void onWalkTest(View v)
        {
            Intent i = new Intent(this, WalkTest.class);
            startActivity(i);
            finish();
            Log.e(TAG, "Starting the other activity");
    }

    public void onSurvey(View v)
    {
        Intent i = new Intent(this, Survey.class);
        startActivity(i);
        finish();
        Log.e(TAG, "Starting the survey activity");
    }


    private void start_gpsService()
    {
        Log.i(TAG,"starting gps service");
        Intent i = new Intent(getApplicationContext(),GPS_Service.class);
        startService(i);
    }

    /**
     * Schedules a single wake-up broadcast 60000 ms, one minute, from now. It does not repeat, so
     * later runs depend on Upload setting the next alarm.
     */
    private void start_alarm()
    {
        manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Log.e("SETUP FILE","This is first time app get called. So starting the alarm from setup after 1 hours");
        int interval = 60000;
        manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
    }



    /**
     * Returns true only when the SDK is 23 or higher and neither fine nor coarse location is
     * granted, after asking for both with request code 100. It returns false when either
     * permission is already held or on older SDKs.
     */
    private boolean runtime_permissions()
    {

        boolean result = true;
        Log.e(TAG,"checking GPS permission");
        if(Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 100);

            result =  true;
        }
        else
        {
            Log.e(TAG,"Failed to get GPS service");
            result = false;
        }

        return result;

    }

    private void initCallbacks(){
        // Only success statuses are handled, so a failed subscription produces no log.
        mSubscribeResultCallback = new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {
                if (status.isSuccess()) {
                    if (status.getStatusCode()
                            == FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED) {
                        Log.e("RecordingAPI","Already subscribed to the Recording API");
                    } else {
                        Log.e("RecordingAPI", "Subscribed to the Recording API");
                    }
                }
            }
        };

        // Logs each subscribed data type's name, followed by each of its fields.
        mListSubscriptionsResultCallback = new ResultCallback<ListSubscriptionsResult>() {
            @Override
            public void onResult(@NonNull ListSubscriptionsResult listSubscriptionsResult) {
                for (Subscription subscription : listSubscriptionsResult.getSubscriptions()) {
                    DataType dataType = subscription.getDataType();
                    Log.e("RecordingAPI", dataType.getName());
                    for (Field field : dataType.getFields()) {
                        Log.e("RecordingAPI", field.toString());
                    }
                }
            }
        };
    }

    private void showSubscriptions() {
        Fitness.RecordingApi.listSubscriptions(mClient)
                // Create the callback to retrieve the list of subscriptions
                // asynchronously.
                .setResultCallback(mListSubscriptionsResultCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("SetuponActivityResult","resultCode:" + resultCode + "resul_ok is::-1");
        // For the sign-in request both results reconnect, but only RESULT_OK schedules the alarm.
        if (requestCode == Clientcreator.REQUEST_CODE_CONNECTION && resultCode != RESULT_OK) {
            clientcreator.connectFitness();
        } else if (requestCode == Clientcreator.REQUEST_CODE_CONNECTION && resultCode == RESULT_OK) {
            clientcreator.connectFitness();
            start_alarm();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!runtime_permissions())
            start_gpsService();

    }



    /**
     * Needs mClient to be set, which is why it is called from onReady. Both subscriptions share
     * one callback, so the logs do not say which data type succeeded.
     */
    public void subscribe() {
        // To create a subscription, invoke the Recording API. As soon as the subscription is
        // active, fitness data will start recording.
        Fitness.RecordingApi.subscribe(mClient, DataType.TYPE_STEP_COUNT_DELTA)
                .setResultCallback(mSubscribeResultCallback);

        Fitness.RecordingApi.subscribe(mClient, DataType.TYPE_DISTANCE_DELTA)
                .setResultCallback(mSubscribeResultCallback);
    }


}
