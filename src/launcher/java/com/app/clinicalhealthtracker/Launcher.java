/*
 * Starts the app's launcher activity inside a JUnit run and prints a plain-text outline of its
 * first screen. main runs the start test through JUnitCore, prints each failure's trace to
 * standard error and exits with the run's outcome. start asks the package manager for the
 * package's launch intent, loads the activity class it names, drives that activity through setup,
 * prints its title and class, then hands the content view to print, which walks it depth first.
 */
package com.app.clinicalhealthtracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone's launcher does, with Robolectric standing in for Android, and prints
 * what its first screen shows. Not a test: run it with mvn -B -q test-compile exec:exec@start.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit code 0 means the screen was built and printed, and 1 means a failure trace was
        // printed above.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() carries the activity through create, start and resume and makes it visible, so
        // its layout is inflated before printing.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println("== " + activity.getTitle() + " (" + launcher.getSimpleName() + ")");
        // The content frame holds only the activity's own layout, so the window decor is left out
        // of the outline.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /**
     * EditText and Button are both TextViews, so they are tested first; otherwise they would print
     * as plain text. For example, a visible EditText with id Unique_Id and hint "Study id" prints
     * "[text field Unique_Id: Study id]". A hidden view is skipped together with all of its
     * children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println("[text field " + view.getResources().getResourceEntryName(view.getId())
                    + ": " + ((EditText) view).getHint() + "]");
        } else if (view instanceof Button) {
            System.out.println("[button " + ((Button) view).getText() + "]");
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Children are printed in index order, which is the order of the layout; views of any
            // other kind print nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
