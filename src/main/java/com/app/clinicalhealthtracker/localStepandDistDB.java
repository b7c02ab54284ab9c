package com.app.clinicalhealthtracker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Queue of step and distance buckets read from the fitness history, waiting for upload.
 */
public class localStepandDistDB extends LocalQueue {

    /**
     * The name and version arguments are ignored, as in MyDBHandler.
     */
    public localStepandDistDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, "StepandDistDB.db", "step_data", "_unique_id", "_start_time", "_end_time", "_steps", "_distance");
    }

    public void addData(String unique_id, String start_time, String end_time, String steps, String distance) {
        add(unique_id, start_time, end_time, steps, distance);
    }
}
