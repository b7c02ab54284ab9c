// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.common.api;

/** The outcome of a call: codes of 0 and below are successes. */
public final class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }
}
