package com.app.clinicalhealthtracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Asks the study server whether a study id belongs to an enrolled participant. When it does, the
 * login screen that made it opens Setup and closes. Each attempt runs a task of its own, so a
 * refused or failed attempt leaves it ready for the next.
 */
public class Login {
    private final Context context;
    private String login_status = "";

    public Login(Context context) {
        this.context = context;
    }

    /**
     * "true" once the server has accepted the id, "false" once it has refused it or could not be
     * reached, and "" before that.
     */
    public String get_login() {
        return login_status;
    }

    /** Sends the type ("login") and the study id to the server. */
    public void execute(String... params) {
        new StudyServerTask(context, "login", "user_id") {
            @Override
            protected void onPostExecute(String result) {
                if ("yes".equals(result)) {
                    login_status = "true";
                    context.startActivity(new Intent(context, Setup.class));
                    ((Activity) context).finish();
                } else {
                    login_status = "false";
                }
            }
        }.execute(params);
    }
}
