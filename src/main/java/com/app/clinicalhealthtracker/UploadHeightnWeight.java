package com.app.clinicalhealthtracker;

import android.content.Context;

/**
 * Sends one queued height and weight row to the study server as "register".
 */
public class UploadHeightnWeight extends StudyServerTask {

    public UploadHeightnWeight(Context context) {
        super(context, "heightnweight", "unique_id", "time", "height", "weight");
    }
}
