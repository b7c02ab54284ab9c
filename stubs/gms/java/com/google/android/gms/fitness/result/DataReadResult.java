// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;

import java.util.List;

/** The outcome of a history read and the buckets that it gave. */
public final class DataReadResult {
    private final Status status;
    private final List<Bucket> buckets;

    public DataReadResult(Status status, List<Bucket> buckets) {
        this.status = status;
        this.buckets = buckets;
    }

    public Status getStatus() {
        return status;
    }

    public List<Bucket> getBuckets() {
        return buckets;
    }
}
