/*
 * Checks that GPS_Service, once started with fine location permission and a logged-in user, turns
 * a location fix into one queued MyDBHandler row.
 */
package com.app.clinicalhealthtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GpsServiceTest extends AppTestBase {

    @Test
    public void eachFixIsStoredWithUserAndTime() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        logIn("P001");
        Robolectric.buildService(GPS_Service.class).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-34.9285);
        fix.setLongitude(138.6007);
        // The fix reaches the service's location listener, and idle runs the main-looper work it
        // queued.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();

        MyDBHandler locations = new MyDBHandler(app, null, null, 1);
        // The test expects row[0] to hold the row id, followed by the user, the time and the
        // coordinates.
        String[] row = locations.returntop();
        assertEquals("P001", row[1]);
        assertTrue(row[2].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("-34.9285", row[3]);
        assertEquals("138.6007", row[4]);
        // A second read returning null shows the fix produced exactly one row.
        assertNull(locations.returntop());
    }
}
