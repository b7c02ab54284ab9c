/*
 * Entry screen that either forwards straight to Setup or lets the user type an id and log in.
 * onCreate checks two saved flags to decide whether to skip the screen. onLogin saves the typed id
 * under UserInfo/Userid, which LsaSurvey later reads, and passes it to the Login helper only when
 * WifiChecker reports the device online.
 */
package com.app.clinicalhealthtracker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    EditText Unique_Id;
    private String TAG="MainActivity";
    WifiChecker wifiChecker = new WifiChecker();
    /**
     * Built with this activity during field initialisation, before onCreate runs. The same
     * instance is queried in onCreate and executed in onLogin.
     */
    Login login=new Login(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Unique_Id=(EditText) findViewById(R.id.Unique_Id);


        SharedPreferences pref = getSharedPreferences("ActivityPREF",MODE_PRIVATE);
        String Loginstat = getSharedPreferences("onresume",MODE_PRIVATE).getString("onresume","");
        // Forwards only when the first-run flag is already set and login.get_login() returns
        // "true". On a first launch the flag is false, so the else branch runs.
        if (pref.getBoolean("activity_executed", false) && login.get_login().equals("true")){
            Log.e(TAG,"yeah its running the Setup class automatically ");
            Intent intent = new Intent(this, Setup.class);
            startActivity(intent);
            finish();
        } else {
            Log.e(TAG,"---->"+Loginstat+"<---");
            // finish does not return from onCreate, so the activity_executed flag below is still
            // written on this path.
            if(Loginstat.equals("success")){
                Intent intent = new Intent(this, Setup.class);
                startActivity(intent);
                finish();
            }
            Log.e(TAG,"in the else of on Create");
            SharedPreferences.Editor ed = pref.edit();
            // commit writes synchronously, so the flag is stored before onCreate returns.
            ed.putBoolean("activity_executed", true);
            ed.commit();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
    }


    public void onLogin(View v){
        Log.e(TAG, "on login click");
        String user_id="";
        // When offline, nothing is saved and no login is attempted; only a log line results.
        if (wifiChecker.isOnline(this)) {
            Log.e(TAG, "Wifi is connect");
            SharedPreferences sp = getSharedPreferences("UserInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("Userid", Unique_Id.getText().toString());
            editor.apply();
            // Reads back the value just applied. apply updates the in-memory preferences
            // immediately, so this equals the typed text.
            user_id = sp.getString("Userid", "");
            String type = "login";
            // An empty id is still saved to UserInfo, but no login is started.
            if (!user_id.equals("")) {
                Log.e(TAG, "Connecting to backgorund");
                login.execute(type, user_id);
            }
            return;
        }
        Log.e(TAG, "Yeah wifi is NOT connected----------");
    }

    @Override
    public void onClick(View view){
        return;
    }

}
