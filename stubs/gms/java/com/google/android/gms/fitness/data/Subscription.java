// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.fitness.data;

/** A subscription of the Recording API to one data type. */
public final class Subscription {
    private final DataType dataType;

    public Subscription(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() {
        return dataType;
    }
}
