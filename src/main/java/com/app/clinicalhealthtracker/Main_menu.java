/*
 * Second menu screen that shows the second_menu layout. Its two handlers open either WalkTest or
 * Survey, and each one finishes this activity so Back skips the menu.
 */
package com.app.clinicalhealthtracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class Main_menu extends Activity {
    private static final String Tag= "Main_menu";
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Log.e("Main menu"," here n the second menu");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_menu);
    }
    public void onSecondTest(View v)
    {
        Intent intent= new Intent(this,WalkTest.class);
        startActivity(intent);
        finish();
    }
    public void onSeconSurvey(View v)
    {
        Intent intent= new Intent(this,Survey.class);
        startActivity(intent);
        finish();
    }
}
