// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.fitness;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Subscriptions to recorded data types, and the recorded samples themselves. On a phone the step
 * and distance sensors feed it; here record() does.
 */
public final class RecordingApi {
    private static final DataType[] TYPES = {DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_DISTANCE_DELTA};

    public PendingResult<Status> subscribe(GoogleApiClient client, DataType dataType) {
        SharedPreferences store = GoogleApiClient.store(client.getContext());
        Set<String> names = new HashSet<>(store.getStringSet("subscriptions", new HashSet<String>()));
        boolean before = !names.add(dataType.getName());
        store.edit().putStringSet("subscriptions", names).commit();
        return new PendingResult<>(new Status(before ? FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED : FitnessStatusCodes.SUCCESS));
    }

    public PendingResult<ListSubscriptionsResult> listSubscriptions(GoogleApiClient client) {
        Set<String> names = GoogleApiClient.store(client.getContext()).getStringSet("subscriptions", new HashSet<String>());
        List<Subscription> subscriptions = new ArrayList<>();
        for (DataType type : TYPES) {
            if (names.contains(type.getName())) {
                subscriptions.add(new Subscription(type));
            }
        }
        return new PendingResult<>(new ListSubscriptionsResult(subscriptions));
    }

    /** Records one sample of a data type (steps, or metres) over a span of epoch milliseconds. */
    public void record(Context context, DataType dataType, long startMillis, long endMillis, float value) {
        SharedPreferences store = GoogleApiClient.store(context);
        String line = dataType.getName() + "\t" + startMillis + "\t" + endMillis + "\t" + value + "\n";
        store.edit().putString("samples", store.getString("samples", "") + line).commit();
    }

    /** The recorded samples, each as type name, start, end and value. */
    static List<String[]> samples(Context context) {
        List<String[]> samples = new ArrayList<>();
        for (String line : GoogleApiClient.store(context).getString("samples", "").split("\n")) {
            if (!line.isEmpty()) {
                samples.add(line.split("\t"));
            }
        }
        return samples;
    }
}
