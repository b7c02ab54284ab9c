// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

/**
 * A client of Google Play services. connect() reports, later on the main thread, onConnected once
 * the user of this app has signed in, and onConnectionFailed with error code 4 until then. The
 * sign-in and all fitness data are kept in the app's own preferences file "gms_stand_in".
 */
public class GoogleApiClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.stand_in.SIGN_IN";
    private final Context context;
    private final ConnectionCallbacks connectionCallbacks;
    private final OnConnectionFailedListener failedListener;

    private GoogleApiClient(Builder builder) {
        context = builder.context.getApplicationContext();
        connectionCallbacks = builder.connectionCallbacks;
        failedListener = builder.failedListener;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static SharedPreferences store(Context context) {
        return context.getSharedPreferences("gms_stand_in", Context.MODE_PRIVATE);
    }

    public static void signIn(Context context) {
        store(context).edit().putBoolean("signed_in", true).commit();
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (store(context).getBoolean("signed_in", false)) {
                    connectionCallbacks.onConnected(null);
                } else {
                    failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
                }
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private ConnectionCallbacks connectionCallbacks;
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListener = listener;
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
