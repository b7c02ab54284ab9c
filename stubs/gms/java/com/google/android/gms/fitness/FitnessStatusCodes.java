// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.fitness;

/** Status codes of the fitness APIs. */
public final class FitnessStatusCodes {
    public static final int SUCCESS = 0;
    public static final int SUCCESS_ALREADY_SUBSCRIBED = -5001;

    private FitnessStatusCodes() {
    }
}
