/*
 * Checks the Upload service. With a network and a saved Last_time, a run sends every local queue
 * and the fitness history since that time to the server. It then empties the queues, saves a new
 * Last_time and sets the next alarm. Other tests cover the first run, an offline run, a failed
 * history read, the start on boot and the connectivity state. Before each test, queueRows queues
 * one location row, two survey rows, one walk test row and one height and weight row. The server's
 * rows are read back as tab-separated lines through stored.
 */
package com.app.clinicalhealthtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;

public class UploadTest extends AppTestBase {
    /**
     * JUnit makes a new instance for each test, so now is read before that test's run; alarm
     * delays are measured from it with a 5000 ms tolerance.
     */
    private final long now = System.currentTimeMillis();
    private SharedPreferences lastTime;

    @Before
    public void queueRows() {
        logIn("P001");
        GoogleApiClient.signIn(app);
        lastTime = app.getSharedPreferences("Last_time", 0);
        new MyDBHandler(app, null, null, 1).addData("P001", "2026-12-17 09:00:00", -34.9285, 138.6007);
        localSurveyDB survey = new localSurveyDB(app, null, null, 1);
        survey.addData("P001", "EQ-5D", "2026-12-17 09:01:00", "Mobility", "I am confined to bed");
        // The expected stored line shows this newline as a literal backslash-n, so the row stays
        // on one line.
        survey.addData("P001", "EQ-5D", "2026-12-17 09:01:05", "Usual Activities \n(e.g. work)", "I have no pain");
        new localWalktestDB(app, null, null, 1).addData("P001", "2026-12-17 09:02:00", "160", "120.5", "2");
        new localHeightnWeight(app, null, null, 1).addData("P001", "2026-12-17 09:03:00", "1.7", "70");
    }

    private void runUpload() {
        Robolectric.buildService(Upload.class).create().startCommand(0, 1);
        idle();
    }

    private long alarmDelay() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs() - now;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(millis);
    }

    @Test
    public void onlineRunSendsEveryQueueAndTheStepHistory() throws IOException {
        // Last_time is 30 minutes ago. Steps of 200 and 100 plus 210.5 m fall in the first five
        // minutes, and 42 steps fall between minutes 11:40 and 12:40. The expected rows are
        // five-minute buckets: 300 steps and 210.5 m for start to start+300000, then 42 steps and
        // 0 m for start+600000 to start+900000. The empty bucket between them produces no row.
        long start = now - 30 * 60000;
        lastTime.edit().putString("Last_time", String.valueOf(start)).commit();
        Fitness.RecordingApi.record(app, DataType.TYPE_STEP_COUNT_DELTA, start + 60000, start + 120000, 200);
        Fitness.RecordingApi.record(app, DataType.TYPE_STEP_COUNT_DELTA, start + 180000, start + 240000, 100);
        Fitness.RecordingApi.record(app, DataType.TYPE_DISTANCE_DELTA, start + 60000, start + 240000, 210.5f);
        Fitness.RecordingApi.record(app, DataType.TYPE_STEP_COUNT_DELTA, start + 700000, start + 760000, 42);
        runUpload();

        assertEquals(Collections.singletonList("P001\t2026-12-17 09:00:00\t-34.9285\t138.6007"), stored("location"));
        assertEquals(Arrays.asList("P001\tEQ-5D\t2026-12-17 09:01:00\tMobility\tI am confined to bed",
                "P001\tEQ-5D\t2026-12-17 09:01:05\tUsual Activities \\n(e.g. work)\tI have no pain"), stored("survey"));
        assertEquals(Collections.singletonList("P001\t2026-12-17 09:02:00\t160\t120.5\t2"), stored("walktest"));
        assertEquals(Collections.singletonList("P001\t2026-12-17 09:03:00\t1.7\t70"), stored("heightnweight"));
        assertEquals(Arrays.asList(
                "P001\t" + time(start) + "\t" + time(start + 300000) + "\t300\t210.5",
                "P001\t" + time(start + 600000) + "\t" + time(start + 900000) + "\t42\t0"), stored("steps"));

        // Every queue is empty afterwards, including localStepandDistDB, so the step buckets were
        // queued and then sent.
        assertNull(new MyDBHandler(app, null, null, 1).returntop());
        assertNull(new localSurveyDB(app, null, null, 1).returntop());
        assertNull(new localWalktestDB(app, null, null, 1).returntop());
        assertNull(new localHeightnWeight(app, null, null, 1).returntop());
        assertNull(new localStepandDistDB(app, null, null, 1).returntop());
        assertTrue(Long.parseLong(lastTime.getString("Last_time", "")) >= now);
        // After a full run, the next alarm is 43200000 ms ahead, which is 12 hours.
        assertEquals(43200000, alarmDelay(), 5000);
    }

    @Test
    public void firstRunOnlySavesTheStartTime() throws IOException {
        // With no Last_time saved, the run saves the current time, sends nothing and sets the
        // alarm 5400000 ms ahead, which is 90 minutes.
        runUpload();
        assertTrue(Long.parseLong(lastTime.getString("Last_time", "")) >= now);
        assertTrue(stored("location").isEmpty());
        assertEquals(5400000, alarmDelay(), 5000);
    }

    @Test
    public void offlineRunSendsNothingAndRetriesInTwoHours() throws IOException {
        // Offline, nothing is sent and the location row stays queued. set_alarm is saved as "yes",
        // and the retry is set 7200000 ms ahead, which is two hours.
        lastTime.edit().putString("Last_time", String.valueOf(now - 60000)).commit();
        goOffline();
        runUpload();
        assertTrue(stored("location").isEmpty());
        assertEquals("P001", new MyDBHandler(app, null, null, 1).returntop()[1]);
        assertEquals("yes", app.getSharedPreferences("set_alarm", 0).getString("set_alarm", ""));
        assertEquals(7200000, alarmDelay(), 5000);
    }

    @Test
    public void failedHistoryReadKeepsTheLastTime() {
        String start = String.valueOf(now - 60000);
        lastTime.edit().putString("Last_time", start).commit();
        // Clearing GoogleApiClient's store makes the history read fail, and Last_time must then
        // keep its old value.
        GoogleApiClient.store(app).edit().clear().commit();
        new DatabaseManager(new GoogleApiClient.Builder(app).build(), app).UploadDatabase(now - 60000);
        idle();
        assertEquals(start, lastTime.getString("Last_time", ""));
    }

    @Test
    public void bootStartsUpload() {
        // The boot broadcast is expected to start the Upload service.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(Upload.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void connectivityBroadcastRecordsTheState() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // A newly made WifiChecker reports the state recorded by the last broadcast: "true" with a
        // network, "false" after goOffline.
        assertEquals("true", new WifiChecker().get_Wifi());
        goOffline();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("false", new WifiChecker().get_Wifi());
    }
}
