package com.app.clinicalhealthtracker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Queue of six-minute walk test results waiting for upload.
 */
public class localWalktestDB extends LocalQueue {

    /**
     * The name and version arguments are ignored, as in MyDBHandler.
     */
    public localWalktestDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, "WalktestDB.db", "walktest_data", "_unique_id", "_start_time", "_steps", "_distance", "_laps");
    }

    public void addData(String unique_id, String start_time, String steps, String distance, String laps) {
        add(unique_id, start_time, steps, distance, laps);
    }
}
