// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.fitness.data;

import java.util.Map;

/** The data sets of one time bucket, one for each aggregated data type. */
public final class Bucket {
    private final Map<DataType, DataSet> dataSets;

    public Bucket(Map<DataType, DataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public DataSet getDataSet(DataType dataType) {
        return dataSets.get(dataType);
    }
}
