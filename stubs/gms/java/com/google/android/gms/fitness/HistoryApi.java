// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.fitness;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Reads the recorded samples back, summed into time buckets. */
public final class HistoryApi {

    /**
     * Splits the request's time range into buckets of its bucket size (the last one ends with the
     * range). Each bucket holds, for every aggregated type, a data set with one data point that
     * sums the samples starting inside the bucket, or no point when none does. Without a
     * sign-in the read fails with status 4 and no buckets.
     */
    public PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request) {
        if (!GoogleApiClient.store(client.getContext()).getBoolean("signed_in", false)) {
            return new PendingResult<>(new DataReadResult(new Status(ConnectionResult.SIGN_IN_REQUIRED), new ArrayList<Bucket>()));
        }
        List<String[]> samples = RecordingApi.samples(client.getContext());
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long size = request.getBucketDuration(TimeUnit.MILLISECONDS);
        List<Bucket> buckets = new ArrayList<>();
        for (long start = request.getStartTime(TimeUnit.MILLISECONDS); start < end; start += size) {
            long bucketEnd = Math.min(start + size, end);
            Map<DataType, DataSet> dataSets = new HashMap<>();
            for (DataType type : request.getAggregatedDataTypes()) {
                float sum = 0;
                boolean recorded = false;
                for (String[] sample : samples) {
                    long sampleStart = Long.parseLong(sample[1]);
                    if (sample[0].equals(type.getName()) && sampleStart >= start && sampleStart < bucketEnd) {
                        sum += Float.parseFloat(sample[3]);
                        recorded = true;
                    }
                }
                List<DataPoint> points = new ArrayList<>();
                if (recorded) {
                    points.add(new DataPoint(type, start, bucketEnd, sum));
                }
                dataSets.put(type, new DataSet(points));
            }
            buckets.add(new Bucket(dataSets));
        }
        return new PendingResult<>(new DataReadResult(new Status(FitnessStatusCodes.SUCCESS), buckets));
    }
}
