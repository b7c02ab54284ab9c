package com.app.clinicalhealthtracker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import studyserver.StudyServer;

/**
 * Runs the app under Robolectric against the study server stand-in on the port of its
 * server_url setting, with P001 enrolled. AsyncTasks run as soon as they are executed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static Path store;
    private static HttpServer server;
    Application app;

    @BeforeClass
    public static void startServer() throws IOException {
        store = Files.createTempDirectory("study-server");
        Files.write(store.resolve("enrolled"), "P001\n".getBytes());
        server = StudyServer.start(8765, store.resolve("enrolled"), store);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void setUpApp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (Path file : Files.newDirectoryStream(store, "*.txt")) {
            Files.delete(file);
        }
    }

    /** The rows that the server stored of one kind, a line each. */
    static List<String> stored(String kind) throws IOException {
        Path file = store.resolve(kind + ".txt");
        return Files.exists(file) ? Files.readAllLines(file) : new ArrayList<String>();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void logIn(String id) {
        app.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("Userid", id).commit();
    }

    void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Taps a view as a person would: only when it is shown and enabled. */
    static void tap(View view) {
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
    }

    /** The view at a place of an activity's layout, as a person finds it by where it is shown. */
    static View shown(Activity activity, int index) {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    /**
     * Answers every screen of a questionnaire, typing the given answers in turn where it asks for
     * text and taking the first choice elsewhere, until it closes.
     */
    static Activity answerAll(Class<? extends Activity> questionnaire, String... typed) {
        Activity activity = Robolectric.buildActivity(questionnaire).setup().get();
        int next = 0;
        while (!activity.isFinishing()) {
            EditText field = activity.findViewById(R.id.answertext);
            RadioGroup choices = activity.findViewById(R.id.radiog_id);
            if (field.isShown()) {
                field.setText(typed[next++]);
            } else if (choices.getChildCount() > 0) {
                tap(choices.getChildAt(0));
            }
            tap(activity.findViewById(R.id.button8));
        }
        return activity;
    }

    static List<String[]> drain(LocalQueue queue) {
        List<String[]> rows = new ArrayList<>();
        for (String[] row = queue.returntop(); row != null; row = queue.returntop()) {
            rows.add(row);
        }
        return rows;
    }
}
