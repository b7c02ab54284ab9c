// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/** One value of a data type over a span of time. */
public final class DataPoint {
    private final DataType dataType;
    private final long startMillis;
    private final long endMillis;
    private final float value;

    public DataPoint(DataType dataType, long startMillis, long endMillis, float value) {
        this.dataType = dataType;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.value = value;
    }

    public DataType getDataType() {
        return dataType;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    /** The value, a Float for a float field and an Integer for a whole-number one. */
    public Object getValue(Field field) {
        return field.isFloat() ? (Object) value : (Object) Math.round(value);
    }
}
