// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.fitness.data;

import java.util.List;

/** The data points of one data type. */
public final class DataSet {
    private final List<DataPoint> dataPoints;

    public DataSet(List<DataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }
}
