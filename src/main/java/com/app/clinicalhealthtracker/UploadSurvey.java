package com.app.clinicalhealthtracker;

import android.content.Context;

/**
 * Sends one queued questionnaire answer row to the study server as "register".
 */
public class UploadSurvey extends StudyServerTask {

    public UploadSurvey(Context context) {
        super(context, "survey", "unique_id", "title", "time", "question", "answer");
    }
}
