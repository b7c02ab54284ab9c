// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

/** A kind of fitness data. An aggregate of a delta type is the same type, as in the real API. */
public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", Field.FIELD_STEPS);
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta", Field.FIELD_DISTANCE);
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA;
    public static final DataType AGGREGATE_DISTANCE_DELTA = TYPE_DISTANCE_DELTA;
    private final String name;
    private final List<Field> fields;

    private DataType(String name, Field field) {
        this.name = name;
        this.fields = Collections.singletonList(field);
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }
}
