/*
 * Checks that each menu activity's buttons, taken by their place in the layout, open the expected
 * activities.
 */
package com.app.clinicalhealthtracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuTest extends AppTestBase {

    /** Taps each button of a menu in turn and checks the activity that each one opens. */
    private void opens(Class<? extends Activity> menu, Class<?>... targets) {
        Activity activity = Robolectric.buildActivity(menu).setup().get();
        for (int i = 0; i < targets.length; i++) {
            tap(shown(activity, i));
            assertEquals(targets[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void surveyMenuOpensEachQuestionnaire() {
        opens(Survey.class, LsaSurvey.class, EQ5d.class, IesR.class, HadsSurvey.class, AdlActivityProfile.class,
                Whodas.class, HeightnWeight.class);
    }

    @Test
    public void mainMenuOpensWalkTestAndSurveys() {
        opens(Main_menu.class, WalkTest.class, Survey.class);
    }

    @Test
    public void setupMenuOpensWalkTestAndSurveys() {
        // Signs in first, as gpsWaitsForLocationPermission in SetupTest does, so Setup opens on a
        // signed-in account.
        GoogleApiClient.signIn(app);
        opens(Setup.class, WalkTest.class, Survey.class);
    }
}
