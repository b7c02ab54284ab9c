// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.fitness.data;

/** A field of a data type: its values are whole numbers or floats. */
public final class Field {
    public static final Field FIELD_STEPS = new Field("steps", false);
    public static final Field FIELD_DISTANCE = new Field("distance", true);
    private final String name;
    private final boolean isFloat;

    private Field(String name, boolean isFloat) {
        this.name = name;
        this.isFloat = isFloat;
    }

    boolean isFloat() {
        return isFloat;
    }

    @Override
    public String toString() {
        return name + (isFloat ? "(f)" : "(i)");
    }
}
