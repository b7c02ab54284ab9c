/*
 * Checks how Setup starts up. With location permission granted, it starts GPS_Service and asks for
 * sign-in with request code 35. The sign-in result creates databaseManager; a RESULT_OK result
 * also subscribes to step and distance data, saves "onresume" and sets a wake-up alarm that starts
 * Upload. Without location permission, GPS_Service starts only after a location permission is
 * granted and the activity resumes.
 */
package com.app.clinicalhealthtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Set;

public class SetupTest extends AppTestBase {

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * getNextStartedService consumes the entry it returns, so each call yields the next service
     * started.
     */
    private String nextService() {
        return shadowOf(app).getNextStartedService().getComponent().getClassName();
    }

    @Test
    public void signInSubscribesStartsGpsAndSchedulesUpload() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Setup setup = Robolectric.buildActivity(Setup.class).setup().get();
        assertEquals(GPS_Service.class.getName(), nextService());
        ShadowActivity.IntentForResult signIn = shadowOf(setup).getNextStartedActivityForResult();
        assertEquals(35, signIn.requestCode);
        // databaseManager stays null until the sign-in result arrives.
        assertNull(setup.databaseManager);

        // now is read before the result is delivered, so the alarm check allows 5000 ms around now
        // + 60000.
        long now = System.currentTimeMillis();
        shadowOf(setup).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        idle();
        assertNotNull(setup.databaseManager);
        Set<String> subscribed = GoogleApiClient.store(app).getStringSet("subscriptions", null);
        assertTrue(subscribed.contains(DataType.TYPE_STEP_COUNT_DELTA.getName()));
        assertTrue(subscribed.contains(DataType.TYPE_DISTANCE_DELTA.getName()));
        assertEquals("success", app.getSharedPreferences("onresume", 0).getString("onresume", ""));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(Math.abs(alarm.getTriggerAtMs() - now - 60000) < 5000);
        // Clears the GPS_Service start recorded earlier, so the next service seen is the one the
        // alarm started.
        shadowOf(app).clearStartedServices();
        alarms().fireAlarm(alarm);
        idle();
        assertEquals(Upload.class.getName(), nextService());
    }

    @Test
    public void cancelledSignInSchedulesNoUpload() {
        Setup setup = Robolectric.buildActivity(Setup.class).setup().get();
        // A cancelled sign-in still creates databaseManager but sets no alarm.
        shadowOf(setup).receiveResult(shadowOf(setup).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNotNull(setup.databaseManager);
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void gpsWaitsForLocationPermission() {
        GoogleApiClient.signIn(app);
        ActivityController<Setup> controller =
                Robolectric.buildActivity(Setup.class).setup();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
        // Without location permission, the activity requests ACCESS_FINE_LOCATION and starts no
        // service.
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Granting coarse location is enough: the permission is checked again on resume, and
        // GPS_Service then starts.
        controller.pause().resume();
        assertEquals(GPS_Service.class.getName(), nextService());
    }
}
