package com.app.clinicalhealthtracker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Queue of questionnaire answers waiting for upload: one row per screen.
 */
public class localSurveyDB extends LocalQueue {

    /**
     * The name and version arguments are ignored, as in MyDBHandler.
     */
    public localSurveyDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, "SurveyDB.db", "survey_data", "_unique_id", "_title", "_time", "_question", "_answer");
    }

    public void addData(String unique_id, String title, String time, String question, String answer) {
        add(unique_id, title, time, question, answer);
    }
}
