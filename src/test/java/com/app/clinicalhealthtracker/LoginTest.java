/*
 * Drives MainActivity's login screen against the server with P001 enrolled: an id is typed into
 * Unique_Id and the view at index 1 of the layout is tapped. The tests cover accepted, refused,
 * unreachable, empty and offline ids, and a later start once "onresume" is saved. Outcomes are
 * read from Login.get_login, the saved Userid preference, the next started activity and whether
 * MainActivity is finishing.
 */
package com.app.clinicalhealthtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

public class LoginTest extends AppTestBase {

    private MainActivity logInWith(String id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.Unique_Id)).setText(id);
        // The login button is found by its position in the layout, the way a person finds it, not
        // by its id.
        tap(shown(main, 1));
        // idle lets main-looper work posted by the tap, such as the task's result, run before the
        // checks.
        idle();
        return main;
    }

    private String savedId() {
        return app.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("Userid", null);
    }

    @Test
    public void enrolledIdOpensSetup() {
        MainActivity main = logInWith("P001");
        assertEquals("P001", savedId());
        assertEquals("true", main.login.get_login());
        assertEquals(Setup.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void unknownIdStaysOnLoginReadyForTheNextTap() {
        // The second tap on the same screen succeeds, which shows a refused attempt leaves Login
        // ready for the next one.
        MainActivity main = logInWith("P999");
        assertEquals("false", main.login.get_login());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        ((EditText) main.findViewById(R.id.Unique_Id)).setText("P001");
        tap(shown(main, 1));
        idle();
        assertEquals("true", main.login.get_login());
        assertEquals(Setup.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void unreachableServerStaysOnLogin() throws IOException {
        // The server is restarted in finally so that the remaining tests have one; startServer
        // also makes a fresh store directory.
        stopServer();
        try {
            MainActivity main = logInWith("P001");
            // An unreachable server gives a null result, which is not "yes", so the status becomes
            // "false".
            assertEquals("false", main.login.get_login());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            startServer();
        }
    }

    @Test
    public void emptyIdDoesNothing() {
        MainActivity main = logInWith("");
        // The status is still "" after idle, so no answer was ever delivered for an empty id.
        assertEquals("", main.login.get_login());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void offlineLoginSavesNothing() {
        goOffline();
        MainActivity main = logInWith("P001");
        assertNull(savedId());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void laterStartGoesStraightToSetup() {
        // Once "onresume" is saved as "success", MainActivity moves on to Setup and finishes
        // without any tap.
        app.getSharedPreferences("onresume", Context.MODE_PRIVATE).edit().putString("onresume", "success").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Setup.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
