package com.app.clinicalhealthtracker;

import android.content.Context;

/**
 * Sends one queued step and distance row to the study server as "register".
 */
public class UploadStep extends StudyServerTask {

    public UploadStep(Context context) {
        super(context, "steps", "unique_id", "start_time", "end_time", "steps", "distance");
    }
}
