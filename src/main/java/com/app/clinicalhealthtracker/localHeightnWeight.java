package com.app.clinicalhealthtracker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Queue of height and weight entries waiting for upload.
 */
public class localHeightnWeight extends LocalQueue {

    /**
     * The name and version arguments are ignored, as in MyDBHandler.
     */
    public localHeightnWeight(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, "HeightnWeightDB.db", "heightnweight_data", "_unique_id", "_time", "_height", "_weight");
    }

    public void addData(String unique_id, String time, String height, String weight) {
        add(unique_id, time, height, weight);
    }
}
