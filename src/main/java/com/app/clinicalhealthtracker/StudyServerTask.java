package com.app.clinicalhealthtracker;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends one request to the study server, at the server_url setting followed by its kind, as a
 * form-encoded POST: the type ("login" or "register") first, then the fields in order. Its result
 * is the first line of the server's answer, or null when the server cannot be reached. Like every
 * AsyncTask it runs once.
 */
public class StudyServerTask extends AsyncTask<String, Void, String> {
    private static final String TAG = "StudyServerTask";
    Context context;
    private final String kind;
    private final String[] fields;

    StudyServerTask(Context context, String kind, String... fields) {
        this.context = context;
        this.kind = kind;
        this.fields = fields;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            String data = "type=" + URLEncoder.encode(params[0], "UTF-8");
            for (int i = 0; i < fields.length; i++) {
                data += "&" + fields[i] + "=" + URLEncoder.encode(params[i + 1], "UTF-8");
            }
            URL url = new URL(context.getString(R.string.server_url) + kind);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(data.getBytes("UTF-8"));
            out.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String result = reader.readLine();
            reader.close();
            connection.disconnect();
            Log.i(TAG, kind + " answered " + result);
            return result;
        } catch (IOException e) {
            Log.e(TAG, "The study server could not be reached: " + e);
            return null;
        }
    }
}
