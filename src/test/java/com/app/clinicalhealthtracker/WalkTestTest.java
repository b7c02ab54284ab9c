package com.app.clinicalhealthtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class WalkTestTest extends AppTestBase {
    private WalkTest walk;
    private long begin;

    @Before
    public void startWalk() {
        logIn("P001");
        GoogleApiClient.signIn(app);
        walk = Robolectric.buildActivity(WalkTest.class).setup().get();
        assertEquals("00:06:00", ((TextView) walk.findViewById(R.id.textViewTime)).getText().toString());
        // Taken just before the start tap, so every sample below is placed in milliseconds after
        // the walk began.
        begin = System.currentTimeMillis();
        tap(walk.findViewById(R.id.start_walk));
        assertFalse(walk.findViewById(R.id.start_walk).isEnabled());
    }

    /** Runs the Upload service that the walk test started, as Android would. */
    private void runUpload() {
        // getNextStartedService removes the intent from the shadow's queue, so each test can call
        // this only once per upload started.
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(Upload.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(Upload.class, upload).create().startCommand(0, 1);
        // Runs what the service posted to the main looper, such as PendingResult callbacks, before
        // its effects are asserted.
        idle();
        assertEquals(Main_menu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sixMinutesEndInAWalkWithLaps() {
        Fitness.RecordingApi.record(app, DataType.TYPE_STEP_COUNT_DELTA, begin + 1000, begin + 60000, 100);
        Fitness.RecordingApi.record(app, DataType.TYPE_STEP_COUNT_DELTA, begin + 60000, begin + 300000, 60);
        Fitness.RecordingApi.record(app, DataType.TYPE_DISTANCE_DELTA, begin + 1000, begin + 300000, 120.5f);
        // This sample starts at 400 s, after the six minutes (360 s), so the expected step total
        // is 100 + 60 = 160 and not 1060.
        Fitness.RecordingApi.record(app, DataType.TYPE_STEP_COUNT_DELTA, begin + 400000, begin + 500000, 900);

        // After 3 of the 6 minutes the timer should read about three minutes left; the pattern
        // accepts 02 or 03 so a tick landing on the boundary still passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        TextView time = walk.findViewById(R.id.textViewTime);
        assertTrue(time.getText().toString().matches("00:0[23]:\\d\\d"));
        // The second 3 minutes reach the full 6, so the timer should have ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals("Well Done!", time.getText().toString());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        runUpload();

        String[] row = new localWalktestDB(app, null, null, 1).returntop();
        assertEquals("P001", row[1]);
        assertEquals("160", row[3]);
        assertEquals("120.5", row[4]);
        assertEquals("2", row[5]);
        assertEquals("NA", app.getSharedPreferences("walktest_button", 0).getString("walktest_button", ""));
    }

    @Test
    public void cancelReturnsToMenuWithoutAWalk() {
        Fitness.RecordingApi.record(app, DataType.TYPE_STEP_COUNT_DELTA, begin + 1000, begin + 60000, 100);
        tap(walk.findViewById(R.id.cancel_walk));
        assertTrue(walk.isFinishing());
        runUpload();
        // returntop giving null means no walk row was written.
        assertNull(new localWalktestDB(app, null, null, 1).returntop());
        assertEquals("NO", app.getSharedPreferences("from_walk", 0).getString("from_walk", ""));
    }
}
