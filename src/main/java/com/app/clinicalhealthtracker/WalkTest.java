/*
 * Six-minute walk test screen. Start launches the countdown, marks the walk as taken and stores
 * its start time in preferences. Finishing or cancelling starts Upload and closes the screen.
 * Upload reads walktest_button, walktest_time and from_walk to decide whether to save the walk and
 * whether to reopen the main menu, so the strings written here must match the ones it compares
 * against.
 */
package com.app.clinicalhealthtracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class WalkTest extends Activity {

    DatabaseManager databaseManager;

    Button start_walk;
    Button cancel_walk;
    TextView textViewTime;
    CounterClass timer;


    private static final String Tag = "WalkTest";


    private final Context ctx = this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.walk_test);

        start_walk =  (Button) findViewById(R.id.start_walk);

        cancel_walk = (Button) findViewById(R.id.cancel_walk);

        textViewTime = (TextView) findViewById(R.id.textViewTime);

        textViewTime.setText("00:06:00");



        // 360000 ms is 6 minutes, ticking every 1000 ms. The timer is created here but runs only
        // after Start.
        timer = new CounterClass(360000, 1000);

        start_walk.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onClick(View v) {
                timer.start();

                SharedPreferences sp = getSharedPreferences("walktest_button", MODE_PRIVATE);
                SharedPreferences.Editor editor= sp.edit();
                // "yes" is set at the start as well as at the finish, so an Upload run during or
                // after the walk treats the walk as taken.
                editor.putString("walktest_button", "yes");
                editor.apply();

                // Disabling Start blocks a second press that would restart the countdown and
                // overwrite the stored start time.
                start_walk.setEnabled(false);

                final Calendar cal = Calendar.getInstance();
                long begintime = cal.getTimeInMillis();
                // Objects.toString boxes the long and gives its decimal form, for example
                // "1500000000000", which Upload parses back with Long.parseLong.
                String s = Objects.toString(begintime, null);
              Log.e(Tag,"Time here at the walk start is: " + s);

                SharedPreferences walk_time = getSharedPreferences("walktest_time", MODE_PRIVATE);
                SharedPreferences.Editor editor1= walk_time.edit();
                editor1.putString("walktest_time", s);
                editor1.apply();

            }
        });

        cancel_walk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                timer.cancel();

                // "NO" together with from_walk "Yes" makes the next Upload run reopen the main
                // menu without saving a walk.
                SharedPreferences sp = getSharedPreferences("walktest_button", MODE_PRIVATE);
                SharedPreferences.Editor editor= sp.edit();
                editor.putString("walktest_button", "NO");
                editor.apply();

                SharedPreferences walktime = getSharedPreferences("from_walk", MODE_PRIVATE);
                SharedPreferences.Editor editor1= walktime.edit();
                editor1.putString("from_walk", "Yes");
                editor1.apply();

                //* To get the upload going.

                Intent myIntent = new Intent(ctx, Upload.class);
                ctx.startService(myIntent);

                WalkTest.this.finish();

            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen ends the walk on it, so its timer stops too.
        timer.cancel();
    }


    /**
     * Inner class, so its callbacks can update textViewTime and use the activity's preferences,
     * services and ctx.
     */
    public class CounterClass extends CountDownTimer
    {
        public CounterClass(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture,countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Splits the remaining time into hours, the minutes left over after whole hours, and
            // the seconds left over after whole minutes. For example, 125000 ms gives 0 h, 2 min
            // and 125 − 120 = 5 s, shown as "00:02:05".
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            System.out.println(hms);
            textViewTime.setText(hms);
        }


        @Override
        public void onFinish() {
            textViewTime.setText("Well Done!");

            SharedPreferences sp = getSharedPreferences("walktest_button", MODE_PRIVATE);
            SharedPreferences.Editor editor= sp.edit();
            // Writes "yes" again, so a value that an Upload run reset to "NA" during the walk is
            // set back.
            editor.putString("walktest_button", "yes");
            editor.apply();

            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for 2000 ms to mark the end of the walk. This needs the VIBRATE permission.
            v.vibrate(2000);

            Intent myIntent = new Intent(ctx, Upload.class);
            ctx.startService(myIntent);

            WalkTest.this.finish();

        }

    }

}
