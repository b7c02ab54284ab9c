/*
 * Runs a two-step questionnaire that asks for height, then weight, in one shared text field and
 * stores both answers with a user id and a timestamp. A counter in the "question_number"
 * preferences file drives the flow: onCreate shows question 1 and sets it to 1, and each onNext
 * press increments it and calls setcontent with the new number. At 3, onNext passes both answers
 * to hnwhandler.addData, opens Main_menu and finishes.
 */
package com.app.clinicalhealthtracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HeightnWeight extends Activity {
    /**
     * answer_2 ends up holding the height, because it is read from the field while question 2 is
     * set up; answer_1 is read right after the layout is set.
     */
    String answer_1 = "", answer_2 = "";
    String question_text = "";
    localHeightnWeight hnwhandler;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.heightnweight);
        setcontent("1");

        SharedPreferences sp = getSharedPreferences("question_number", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // This int write follows setcontent("1"), which stored a string under the same key, so it
        // replaces that string and onNext's getInt reads an int.
        editor.putInt("question_number", 1);
        editor.apply();
        hnwhandler = new localHeightnWeight(this, null, null, 1);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setcontent(String question) {
        final Button btny = (Button) findViewById(R.id.button8);
        // The button stays disabled until a watcher sees non-blank text, so an empty or
        // whitespace-only answer cannot advance the counter.
        btny.setEnabled(false);
        if (question.equals("1")) {

            SharedPreferences sp = getSharedPreferences("question_number", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("question_number", "1");
            editor.apply();
            TextView tv1 = (TextView) findViewById(R.id.Question_field);
            question_text = "Whats your Height?";
            tv1.setText(question_text);
            EditText ta = (EditText) findViewById(R.id.answertext);
            ta.setVisibility(View.VISIBLE);
            ta.setHint("in meters");
            ta.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Button btn = (Button) findViewById(R.id.button8);
                    if (s.toString().trim().length() == 0) {
                        btn.setEnabled(false);
                    } else {
                        btn.setEnabled(true);

                    }
                }


                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            Log.e("HnW", "---------------+++++++++----------------");
            answer_1 = ta.getText().toString();

            Log.e("HnW", "answer1  is:" + answer_1);
            Log.e("HnW", "---------------+++++++++----------------");

        } else if (question.equals("2")) {
            TextView tv1 = (TextView) findViewById(R.id.Question_field);
            question_text = "Whats your Weight?";
            tv1.setText(question_text);
            EditText ta2 = (EditText) findViewById(R.id.answertext);
            ta2.setVisibility(View.VISIBLE);
            ta2.setHint("in kgs");
            ta2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Button btn = (Button) findViewById(R.id.button8);
                    if (s.toString().trim().length() == 0) {
                        btn.setEnabled(false);
                    } else {
                        btn.setEnabled(true);

                    }
                }


                @Override
                public void afterTextChanged(Editable ed) {

                }
            });
            // the field still holds the height answer at this point
            answer_2 = ta2.getText().toString();
            Log.e("HnW", "answer2  is:" + answer_2);
            // Clearing the field fires the watcher with empty text, disabling the button until a
            // weight is typed.
            ta2.setText("");
            Button b = (Button) findViewById(R.id.button8);
            b.setText("Submit");
        }


    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onNext(View view) {

        // On the second press this field holds the weight; on the first it holds the height, which
        // only the question-2 setup keeps.
        EditText ta = (EditText) findViewById(R.id.answertext);
        String answer_3 = ta.getText().toString();
        SharedPreferences sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        String name_id = sp.getString("Userid", "");

        SharedPreferences sp2 = getSharedPreferences("question_number", Context.MODE_PRIVATE);
        // Defaults to 0 if nothing is stored; from onCreate's 1 the first press gives 2 and the
        // second gives 3.
        int quest = sp2.getInt("question_number", 0);
        quest++;
        String num = Integer.toString(quest);

        SharedPreferences spy = getSharedPreferences("question_number", Context.MODE_PRIVATE);
        SharedPreferences.Editor editory = spy.edit();
        editory.putInt("question_number", quest);
        editory.apply();
        Calendar cal = Calendar.getInstance();
        long time = cal.getTimeInMillis();
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Both formats read the same millisecond value, so the text is shaped like yyyy-MM-dd
        // HH:mm:ss from one instant.
        String tm = dateFormat.format(time) + " " + timeFormat.format(time);

        Log.e("HnW", "-----the answer which is getting saved and sendng in data is------:" + answer_2 + "answer2 is:" + answer_3);
        // For num "2" this captures the height before clearing the field; for "3" it only disables
        // the button, leaving answer_3 as the weight.
        setcontent(num);
        if (quest == 3) {
            Log.e("HnW", "-----the answer which is getting saved and sendng in data is------:" + answer_2 + "answer1 is:" + answer_3 + "answer2 is:" + answer_1);
            // Passes the stored user id (empty string if none), the timestamp, the height in
            // answer_2 and the weight in answer_3.
            hnwhandler.addData(name_id, tm, answer_2, answer_3);
            Intent dialogIntent = new Intent(HeightnWeight.this, Main_menu.class);
            startActivity(dialogIntent);

            finish();
        }

    }


}
