package com.app.clinicalhealthtracker;

import android.content.Context;

/**
 * Sends one queued walk test row to the study server as "register".
 */
public class UploadWalkTest extends StudyServerTask {

    public UploadWalkTest(Context context) {
        super(context, "walktest", "unique_id", "start_time", "steps", "distance", "laps");
    }
}
