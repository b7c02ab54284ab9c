/*
 * Builds and connects a client for the Fitness history, recording and sensors APIs as soon as it
 * is constructed. Results come back two ways: a successful connection hands the client to the
 * Client_callback passed in, and a sign-in failure starts a resolution flow on the given activity.
 * The instance registers itself as both the connection listener and the failure listener, so the
 * callbacks below arrive on it.
 */
package com.app.clinicalhealthtracker;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;

public class Clientcreator implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{
    private static final String TAG = "Clientcreator";
    private GoogleApiClient mClient = null;
    /**
     * Request code under which the result of the sign-in resolution comes back to the activity.
     */
    public static final int REQUEST_CODE_CONNECTION=35;
    private Activity activity;
    Context context;
    Client_callback call_me;


    /**
     * The fields are assigned before connectFitness runs, because the builder reads context and
     * onConnected later calls call_me.
     */
    public Clientcreator(Activity _activity,Context ctx,Client_callback receiveing_call ){
        this.activity=_activity;
        context=ctx;
        call_me=receiveing_call;
        connectFitness();


    }



    public interface Client_callback{
        void onReady(GoogleApiClient client);

    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.e(TAG,"------------Connected--------");
        call_me.onReady(mClient);

    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e(TAG,"------------onConnectionSuspended--------");
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only SIGN_IN_REQUIRED gets a resolution flow shown on the activity; every other failure
        // is only logged.
        if( connectionResult.getErrorCode()==ConnectionResult.SIGN_IN_REQUIRED){
            Log.e(TAG, "Bug update 1.3, Connection is Failing at 4 ");
            try {
                connectionResult.startResolutionForResult(activity, REQUEST_CODE_CONNECTION);
            } catch (IntentSender.SendIntentException e1) {
                e1.printStackTrace();
            }
        }
        Log.e(TAG,"Connection fail and the Error code is:"+connectionResult.getErrorCode());

    }


    /**
     * Each call builds a new client and replaces mClient, and connect() returns at once; the
     * outcome arrives later in onConnected or onConnectionFailed.
     */
    public void connectFitness(){

        Log.e(TAG, "Connecting...");
        mClient = new GoogleApiClient.Builder(context)
                .addApi(Fitness.HISTORY_API)
                .addApi(Fitness.RECORDING_API)
                .addApi(Fitness.SENSORS_API)
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.write"))
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.location.write"))
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        mClient.connect();
    }



}
