/*
 * Runs a questionnaire one screen at a time: an instruction screen, then 22 statements, each
 * answered by picking one option from the R.array.IESR string array. onCreate resets an int
 * counter in the "question_number" SharedPreferences file to 1 and draws screen 1 through
 * setcontent. Each Next press goes through onNext, which advances the counter, saves the screen
 * being left (its text, its chosen option and a timestamp) through localSurveyDB.addData under the
 * tag "IESR", and then asks setcontent to draw the next number. The fields question_text and
 * answer carry the current screen's text and choice from setcontent and the option buttons to
 * onNext, so a screen must be drawn before onNext can record it. When the counter reaches 24 the
 * activity opens Main_menu and finishes.
 */
package com.app.clinicalhealthtracker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Owns one set of widgets that every screen reuses: Question_field shows the text, radiog_id holds
 * the options, answertext stays hidden and button8 acts as Next. Screens differ only in the text
 * and the freshly built option buttons.
 */
public class IesR extends Activity {

    /**
     * Set in onCreate and used by onNext, which hands it one row per Next press.
     */
    localSurveyDB surveyhandler;
    /**
     * Label of the option last clicked. Only the option buttons' click listeners set it, and
     * nothing clears it between screens, so after a screen change it still holds the previous
     * screen's choice until an option on the new screen is clicked.
     */
    String answer = "";
    /**
     * Text of the screen now on display. setcontent overwrites it for "1" to "23" and leaves it
     * untouched for any other number. onNext saves it before drawing the next screen, which is why
     * each saved row pairs a screen's text with the answer given on that screen.
     */
    String question_text = "";
    /**
     * Needs API 21 because it calls setcontent, which uses RadioButton.setButtonTintList.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must come before setcontent, because findViewById searches the layout set here and
        // returns null for ids that are not yet in the view hierarchy.
        setContentView(R.layout.iesr);
        // Draws the instruction screen. As a side effect it writes the String "1" under the
        // question_number key.
        setcontent("1");
        // Same file and key that onNext reads with getInt. Reading a String value with getInt
        // throws ClassCastException, so this int must be written after setcontent("1") has stored
        // its String. Running onCreate again, for example when the activity is recreated, also
        // restarts the questionnaire at screen 1.
        SharedPreferences sp= getSharedPreferences("question_number",MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("question_number", 1);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next getInt in onNext already sees 1.
        editor.apply();
        // Passes the activity as context, null for the next two arguments and 1 for the last.
        // Every save in onNext goes through this object.
        surveyhandler = new localSurveyDB(this,null,null,1);

    }
    /**
     * Draws the screen whose number arrives as decimal text. It first disables Next. "1" shows the
     * instructions and enables Next at once. "2" to "23" show one statement each and leave Next
     * off until an option is checked. Any other string changes nothing else, so Next stays
     * disabled and question_text keeps its old value. While screen n is shown, the int counter in
     * SharedPreferences holds n. Example: pressing Next on screen 23 leads to setcontent("24"),
     * which only disables the button before onNext leaves the activity.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setcontent(String question){
        final Button btny = (Button) findViewById(R.id.button8);
        // Switching Next off first means no screen inherits an enabled button from the screen
        // before. On a statement screen, the option listener is the only thing that turns it back
        // on.
        btny.setEnabled(false);

        // Logged at error level for every call, including numbers no branch handles.
        Log.e("Iesr","value of quest is:"+question);
        // The match is on exact text, so the caller must pass the form Integer.toString produces,
        // for example "2" and not "02".
        if (question.equals("1")) {
            // Stores a String under the key that onNext reads as an int. When this branch is
            // reached from onCreate, the int that onCreate writes right afterwards replaces it.
            SharedPreferences sp= getSharedPreferences("question_number",MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("question_number", "1");
            editor.apply();
            // Becomes the question text of the first row saved. It is paired with whatever answer
            // holds at that moment, which is still its initial value, because no option button
            // from this class exists yet.
            question_text = "Tick the box beside the reply."+"\n"+"Don’t take too long over you replies: your immediate is best.";
            TextView tv1 = findViewById(R.id.Question_field);
            tv1.setText(question_text);
            // Nothing has to be chosen on the instruction screen, so Next is usable immediately.
            btny.setEnabled(true);
            // The free-text field is hidden here and in every other branch. No code in this class
            // makes it visible.
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
        } else if (question.equals("2")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "Any Reminder Brought back feelings aboout it:";
            tv1.setText(question_text);
            // The same RadioGroup serves every statement screen, so its old children must be
            // removed before new ones are added.
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            // The option labels come from resources. One button is built per array entry, so with
            // an empty array no button would appear and Next could not be enabled on this screen.
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
            // Drops the previous screen's buttons, and on this first statement screen any children
            // the layout gave the group. Without this, each screen would append another full set
            // of options below the old ones.
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                // A final copy per loop pass gives each anonymous listener its own label. The loop
                // index cannot be used inside the inner class because it changes on every pass.
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                // setButtonTintList exists from API 21 onward, which is why this method and its
                // callers carry @RequiresApi(LOLLIPOP). The tint colours the circle black to match
                // the label.
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the label text rather than its position, so saved rows contain
                        // the wording of the option as it appears in the array.
                        answer = selected_answer;
                    }
                });
                // Adding the buttons to a RadioGroup makes them mutually exclusive: checking one
                // unchecks any other in the group.
                group.addView(buton);

            }
            // A RadioGroup keeps a single checked-change listener, so this call replaces the one
            // set on the previous screen. The listener only ever enables Next and never disables
            // it.
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Looks up button8 again instead of using the outer local; both refer to the
                    // same view in the layout.
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });

        } else if (question.equals("3")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I had trouble staying asleep";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("4")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "Other things kept making me think about it";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("5")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I felt irritable and angry";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("6")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I avoided letting myself get upset when I thought about it or was reminded of it";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("7")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I thought about it when I didn't mean to";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("8")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I felt as if it hadn't happened or wasn't real";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("9")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I stayed away from reminders about it";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("10")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "Picture about it popped into my mind";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("11")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I was jumpy and easily startled";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("12")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I tried not to think about it";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("13")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I was aware that I still had a lot of feelings about it, but I didn't deal with them";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("14")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "My feelings about it were kind of numb";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("15")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I found myself acting or feeling as though I was back at the time";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("16")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I had trouble falling asleep";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("17")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I had waves of strong feelings about it";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("18")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I tried to remove it from my memory";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("19")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I had trouble concentrating";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("20")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "Reminders of it caused me to have physical reactions,such as sweating,trouble breathing, nausea,or a pounding heart ";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("21")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I had dream about it";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("22")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I felt watchful or on-guard";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        } else if (question.equals("23")) {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text = "I tried not to talk about it";
            tv1.setText(question_text);
            final RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            final String num_buttons[] = getResources().getStringArray(R.array.IESR);
            EditText textans = (EditText) findViewById(R.id.answertext);
            textans.setVisibility(View.GONE);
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
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                group.addView(buton);

            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final Button btny = (Button) findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });
        }
    }
    /**
     * Carries the API 21 requirement because it calls setcontent.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onNext(View view){
        // The user id is read from a separate "UserInfo" file. A missing entry yields the default
        // given here, and that value is saved unchanged in every row.
        SharedPreferences spname = getSharedPreferences("UserInfo",MODE_PRIVATE);
        String name_id = spname.getString("Userid","");
        SharedPreferences sp = getSharedPreferences("question_number",MODE_PRIVATE);
        // A missing counter reads as 0, which turns into 1 below and would redraw the instruction
        // screen. Normally onCreate has already written 1.
        int quest = sp.getInt("question_number",0);
        quest =quest+1;
        // Converted to text because setcontent selects its branch by comparing strings.
        String num = Integer.toString(quest);
        // getSharedPreferences returns the same object for the same file name, so this handle
        // edits the preferences just read through sp.
        SharedPreferences spy = getSharedPreferences("question_number",MODE_PRIVATE);
        SharedPreferences.Editor editory = spy.edit();
        // The counter moves forward before the row is saved and the next screen is drawn. apply
        // makes the new value visible to the next getInt immediately.
        editory.putInt("question_number", quest);
        editory.apply();
        Calendar cal = Calendar.getInstance();
        long time = cal.getTimeInMillis();
        // Two formatters in the device's default time zone are joined with a space, giving
        // "yyyy-MM-dd HH:mm:ss" with a 24-hour clock; an afternoon tap appears as, for example, "…
        // 14:05:09". DateFormat.format accepts the long millisecond value as a Number.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String tm = dateFormat.format(time)+" "+timeFormat.format(time);
        // Saves the user id, the fixed tag "IESR", the timestamp, the text of the screen still on
        // display and the current answer. This must run before setcontent(num), which overwrites
        // question_text with the next screen's text.
        surveyhandler.addData(name_id,"IESR",tm,question_text,answer);
        // Runs even when num is "24". In that case no branch matches and only the Next button is
        // disabled.
        setcontent(num);
        // 24 is one past the last screen setcontent draws, so reaching it ends the questionnaire.
        if(quest==24){
            Intent dialogIntent = new Intent(this, Main_menu.class);
            startActivity(dialogIntent);
            // finish ends this activity after Main_menu is started, so Back from the menu does not
            // return to the finished questionnaire.
            finish();
        }
    }
}
