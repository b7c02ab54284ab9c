// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Bucket;

import java.util.List;

/** The buckets that a history read gave. */
public final class DataReadResult {
    private final List<Bucket> buckets;

    public DataReadResult(List<Bucket> buckets) {
        this.buckets = buckets;
    }

    public List<Bucket> getBuckets() {
        return buckets;
    }
}
