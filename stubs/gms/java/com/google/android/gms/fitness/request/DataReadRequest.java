// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A history read: which types to aggregate, over what time range, in buckets of what size. */
public final class DataReadRequest {
    private final List<DataType> aggregatedDataTypes;
    private final long bucketMillis;
    private final long startMillis;
    private final long endMillis;

    private DataReadRequest(Builder builder) {
        aggregatedDataTypes = builder.aggregatedDataTypes;
        bucketMillis = builder.bucketMillis;
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
    }

    public List<DataType> getAggregatedDataTypes() {
        return aggregatedDataTypes;
    }

    public long getBucketDuration(TimeUnit unit) {
        return unit.convert(bucketMillis, TimeUnit.MILLISECONDS);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private final List<DataType> aggregatedDataTypes = new ArrayList<>();
        private long bucketMillis;
        private long startMillis;
        private long endMillis;

        /**
         * This stub keeps only outputType and ignores inputType, unlike the real builder, which
         * records both.
         */
        public Builder aggregate(DataType inputType, DataType outputType) {
            aggregatedDataTypes.add(outputType);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit unit) {
            bucketMillis = unit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        /**
         * This stub builds without checks, unlike the real build(), which rejects a missing time
         * range.
         */
        public DataReadRequest build() {
            return new DataReadRequest(this);
        }
    }
}
