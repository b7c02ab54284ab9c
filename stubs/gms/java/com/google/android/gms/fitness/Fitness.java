// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;

/** Entry point of the fitness APIs. */
public final class Fitness {
    public static final Api HISTORY_API = new Api("Fitness.HISTORY_API");
    public static final Api RECORDING_API = new Api("Fitness.RECORDING_API");
    public static final Api SENSORS_API = new Api("Fitness.SENSORS_API");
    public static final RecordingApi RecordingApi = new RecordingApi();
    public static final HistoryApi HistoryApi = new HistoryApi();

    private Fitness() {
    }
}
