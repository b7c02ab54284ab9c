/*
 * Survey menu screen. Each button handler opens one questionnaire activity and finishes this menu,
 * so backing out of a questionnaire does not return here.
 */
package com.app.clinicalhealthtracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class Survey extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.survey_menu);}

    /**
     * Each handler starts its target before finishing this menu, so the new screen replaces the
     * menu rather than stacking on top of it.
     */
    public void onLSA(View v)
    {
        Intent i = new Intent(this, LsaSurvey.class);
        startActivity(i);
        finish();
        Log.e("SURVEY class", "Starting the LSAsurvey activity");

    }

    public void onEQ(View v)
    {
        Intent i = new Intent(this, EQ5d.class);
        startActivity(i);
        finish();
        Log.e("SURVEY class", "Starting the EQ5d activity");

    }

    public void onIESR(View v)
    {
        Intent i = new Intent(this, IesR.class);
        startActivity(i);
        finish();
        Log.e("SURVEY class", "Starting the IESR activity");

    }

    public void onHADS(View v)
    {
        Intent i = new Intent(this, HadsSurvey.class);
        startActivity(i);
        finish();
        Log.e("SURVEY class", "Starting the HADS activity");

    }

    public void Onaap(View v)
    {
        Intent i = new Intent(this, AdlActivityProfile.class);
        startActivity(i);
        finish();
        Log.e("SURVEY class", "Starting the EQ5d activity");

    }

    public void onWho(View v)
    {
        Intent i = new Intent(this, Whodas.class);
        startActivity(i);
        finish();
        Log.e("SURVEY class", "Starting the Whodas activity");
    }

    public void onHNW(View v)
    {
        Intent i = new Intent(this, HeightnWeight.class);
        startActivity(i);
        finish();
        Log.e("SURVEY class", "Starting the heightnweight activity");
    }
}
