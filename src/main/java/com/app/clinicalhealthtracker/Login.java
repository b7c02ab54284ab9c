package com.app.clinicalhealthtracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Asks the study server whether a study id belongs to an enrolled participant. When it does, the
 * login screen that made it opens Setup and closes.
 */
public class Login extends StudyServerTask {
    private String login_status = "";

    public Login(Context context) {
        super(context, "login", "user_id");
    }

    /**
     * "true" once the server has accepted the id, "false" once it has refused it or could not be
     * reached, and "" before that.
     */
    public String get_login() {
        return login_status;
    }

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
}
