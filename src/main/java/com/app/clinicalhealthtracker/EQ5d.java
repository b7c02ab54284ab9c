/*
 * Runs a six-step questionnaire on one screen. setcontent redraws the shared question label, radio
 * group and text box for a given step, and onNext saves the current step's answer and then moves
 * on. Progress is kept as an int under "question_number" in preferences, which onNext reads,
 * increments and writes back. The fields answer and question_text carry the chosen text and the
 * shown label from setcontent and the click handlers to onNext. Steps one to five offer radio
 * choices from string arrays, and step six takes typed text. After the sixth save, onNext opens
 * Main_menu and closes this activity.
 */
package com.app.clinicalhealthtracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EQ5d extends Activity {

    localSurveyDB surveyhandler;
    /**
     * Set by the radio click listeners, or taken from the text box on step six, and read by
     * onNext. It is not cleared between steps, but Next stays disabled until a new choice is
     * checked or text is typed.
     */
    String answer = "";

    /**
     * Label of the step now on screen. onNext saves it with the answer before setcontent replaces
     * it with the next label.
     */
    String question_text = "";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.eq5d);

        // Draws step one, and this also writes the String "1" under the "question_number" key.
        setcontent("1");
        SharedPreferences sp = this.getSharedPreferences("question_number", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Must come after setcontent("1"). putInt replaces the String stored there with an int,
        // which onNext reads with getInt, and getInt on a key holding a String throws
        // ClassCastException.
        editor.putInt("question_number", 1);
        editor.apply();


        surveyhandler = new localSurveyDB(this, null, null, 1);
    }

    /**
     * Rebuilds the screen for a step given as "1" to "6". Any other value matches no branch and
     * only disables Next, which is what happens when onNext passes "7" after the last save. Steps
     * one to five each hide the text box and fill the radio group with one black-tinted
     * RadioButton per entry of their string array.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setcontent(String question) {
        Button btn = (Button) findViewById(R.id.button8);
        // Disabled at every redraw so a step cannot be submitted before a choice is made; the
        // group or text listeners below turn it back on.
        btn.setEnabled(false);

        if (question.equals("1")) {

            SharedPreferences sp = this.getSharedPreferences("question_number", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("question_number", "1");
            editor.apply();
            question_text ="Mobility";
            //Setting question
            TextView tv1 = (TextView) findViewById(R.id.Question_field);
            tv1.setText(question_text);

            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            // One radio button is made per entry, in array order. An empty array leaves the group
            // empty, and Next can then never be enabled for this step.
            String[] num_buttons =  getResources().getStringArray(R.array.eq1);

            //making sure the EditText is not visible now
            EditText ta = (EditText) findViewById(R.id.answertext);
            ta.setVisibility(View.GONE);

            //removing all the views now
            group.removeAllViews();
            // The removeAllViews call just before drops the previous step's buttons, so the group
            // never mixes choices from two steps.
            for (int i = 0; i < num_buttons.length; i++) {
                // Captured as final so each click listener stores its own button's text.
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The stored answer is the visible text of the button, not its position in
                        // the group.
                        answer = selected_answer;
                    }
                });
                group.addView(buton);
            }
            // Setting the listener again replaces the old one. A check on any button enables Next,
            // while the click listener above records which text was chosen.
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                    ((Button)findViewById(R.id.button8)).setEnabled(true);
                }
            });
        } else if (question.equals("2")) {
            //Setting question
            TextView tv1 = (TextView) findViewById(R.id.Question_field);
            question_text= "Self-Care";
            tv1.setText(question_text);

            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            // Built the same way as step one but from eq2; this branch does not write the
            // question_number preference.
            String[] num_buttons =  getResources().getStringArray(R.array.eq2);

            //making sure the EditText is not visible now
            EditText ta = (EditText) findViewById(R.id.answertext);
            ta.setVisibility(View.GONE);

            //removing all the views now
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));


                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);
            }

            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                    ((Button)findViewById(R.id.button8)).setEnabled(true);
                }
            });
        } else if(question.equals("3")){
            //Setting question
            TextView tv1 = (TextView) findViewById(R.id.Question_field);
            // onNext stores question_text as it stands, so the saved label includes this line
            // break and the example text.
            question_text="Usual Activities \n(e.g. work, study, housework, family, or leisure activities)";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =  getResources().getStringArray(R.array.eq3);

            //making sure the EditText is not visible now
            EditText ta = (EditText) findViewById(R.id.answertext);
            ta.setVisibility(View.GONE);

            //removing all the views now
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));


                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);
            }

            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                    ((Button)findViewById(R.id.button8)).setEnabled(true);
                }
            });
        }else if (question.equals("4")) {
            //Setting question
            TextView tv1 = (TextView) findViewById(R.id.Question_field);
            question_text= "Pain/Discomfort";
            tv1.setText(question_text);

            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =  getResources().getStringArray(R.array.eq4);

            //making sure the EditText is not visible now
            EditText ta = (EditText) findViewById(R.id.answertext);
            ta.setVisibility(View.GONE);

            //removing all the views now
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));


                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);
            }

            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                    ((Button)findViewById(R.id.button8)).setEnabled(true);
                }
            });
        } else if(question.equals("5")){
            //Setting question
            TextView tv1 = (TextView) findViewById(R.id.Question_field);
            question_text="Anxiety/Depression";
            tv1.setText(question_text);

            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =  getResources().getStringArray(R.array.eq5);

            //making sure the EditText is not visible now
            EditText ta = (EditText) findViewById(R.id.answertext);
            ta.setVisibility(View.GONE);

            //removing all the views now
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));


                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer = selected_answer;

                    }
                });
                group.addView(buton);
            }

            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                    ((Button)findViewById(R.id.button8)).setEnabled(true);
                }
            });
        }else if (question.equals("6")) {
            //Setting question
            TextView tv1 = (TextView) findViewById(R.id.Question_field);
            question_text="We would like to know how good or bad your health is TODAY \n100 means best health you can imagine. 0 means the worst health you can imagine. Select to indicate hows your health TODAY. ";
            tv1.setText(question_text);

            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =  getResources().getStringArray(R.array.eq6);
            // The radio choices are dropped, and this step is answered by typing into the text box
            // instead.
            group.removeAllViews();
            EditText ta = (EditText) findViewById(R.id.answertext);
            ta.setVisibility(View.VISIBLE);
            ta.setHint("Enter 0-100");
            String typed_answer = ta.getText().toString();
            Log.e("eq5d","the answer: "+typed_answer);

            // Enables Next only while the text holds a character other than spaces: "  " leaves it
            // off, and "75" turns it on.
            ta.addTextChangedListener(new TextWatcher() {

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Button btn = ((Button) findViewById(R.id.button8));
                    if (s.toString().trim().length() == 0) {
                        btn.setEnabled(false);
                    } else {
                        btn.setEnabled(true);
                    }
                }

                public void afterTextChanged(Editable s) {

                }
            });
            ((Button)findViewById(R.id.button8)).setText("Submit");
            // Picks up whatever was in the box before it is cleared. onNext reads the box again
            // for step six, so this value is replaced at save time.
            answer= ta.getText().toString(); Log.e("EQ5d","answer is:"+answer);
            // Clearing fires the watcher with empty text, so Next stays off until the user types.
            ta.setText("");
        }



    }

    /**
     * Saves the shown step and advances. It reads the user id (empty when none is stored) and the
     * int step, writes step+1 back, stamps the row with the current time, stores it, then draws
     * the next step. For example, with 1 stored and "Mobility" shown, it saves (id, "EQ-5D", time,
     * "Mobility", answer), stores 2 and calls setcontent("2").
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onNext(View view) {

        EditText ta = (EditText) findViewById(R.id.answertext);
        Log.e("EQ5d","answer is:"+answer);

        //inputting data to questionnare
        SharedPreferences sp = this.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        String name_id= sp.getString("Userid", "");

        ///Reading in the question_number
        SharedPreferences sp1 = this.getSharedPreferences("question_number", Context.MODE_PRIVATE);
        int quest = sp1.getInt("question_number", 0);

        // Step six has no radio listener, so the answer is taken from the text box when the button
        // is pressed.
        if(quest== 6){
            answer= ta.getText().toString();
        }

        // the answer variable has the real answer

        //updating quest and writing it to the shared preferences
        quest++;
        String num = Integer.toString(quest);
        SharedPreferences spy = this.getSharedPreferences("question_number", Context.MODE_PRIVATE);
        SharedPreferences.Editor editory = spy.edit();
        editory.putInt("question_number", quest);
        // apply updates the in-memory preferences at once, so the next press reads the new step
        // even before the disk write finishes.
        editory.apply();

        //Getting time and date
        Calendar cal = Calendar.getInstance();
        long time = cal.getTimeInMillis();
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Both parts are formatted from one millisecond reading, so date and time come from the
        // same instant, giving "yyyy-MM-dd HH:mm:ss" in the device's default locale.
        String tm = dateFormat.format(time)+" "+timeFormat.format(time);

        // Must run before setcontent(num), which overwrites question_text with the next step's
        // label.
        surveyhandler.addData(name_id, "EQ-5D", tm, question_text, answer);
        // For num "7" no branch matches, so this only disables the button before the activity
        // leaves.
        setcontent(num);

        // Reached after the sixth answer is stored: the counter now holds 7, and control passes to
        // Main_menu while this activity finishes.
        if (quest == 7) {
            Intent dialogIntent = new Intent(this, Main_menu.class);
            startActivity(dialogIntent);
            finish();
        }
    }
}
