// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.common.api;

/** Receives the result of a PendingResult. */
public interface ResultCallback<R> {
    void onResult(R result);
}
