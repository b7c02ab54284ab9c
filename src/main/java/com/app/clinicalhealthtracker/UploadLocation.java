package com.app.clinicalhealthtracker;

import android.content.Context;

/**
 * Sends one queued location row to the study server as "register".
 */
public class UploadLocation extends StudyServerTask {

    public UploadLocation(Context context) {
        super(context, "location", "unique_id", "time", "latitude", "longitude");
    }
}
