// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Why a GoogleApiClient could not connect. Error code 4 means the user has not signed in yet.
 */
public class ConnectionResult {
    public static final int SIGN_IN_REQUIRED = 4;
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Stands for Google's account screen: starts it for a result with the given request code and
     * counts the user as signed in from then on.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        GoogleApiClient.signIn(activity);
        activity.startActivityForResult(new Intent(GoogleApiClient.ACTION_SIGN_IN), requestCode);
    }
}
