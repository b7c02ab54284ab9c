/*
 * Runs a 21-question activity survey one screen at a time. setcontent fills the shared question
 * label and radio group for a given question number, and onNext records the question on screen
 * with the chosen answer, then moves on. The current position is kept in the "question_number"
 * preference: onCreate resets it to 1, and onNext reads it, adds one and writes it back before
 * showing the next number. Clicking a radio button copies its text into answer, and the group's
 * check listener turns on the submit button that setcontent turns off on every call. After the
 * 21st answer is stored, the activity opens Main_menu and finishes.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * State for one pass through the survey: the fields below are written by setcontent and the radio
 * listeners, and onNext reads them to build each stored row.
 */
public class AdlActivityProfile extends Activity {
    /**
     * Text of the radio button clicked most recently. It is never cleared when the question
     * changes, so it keeps the previous question's choice until a new button is clicked; it starts
     * as an empty string.
     */
    String answer = "";
    /**
     * Wording of the question now on screen. onNext stores it, so it must be read there before
     * setcontent replaces it with the next question's text.
     */
    String question_text = "";
    /**
     * Created in onCreate and used only in onNext, once per answered question, to save a row.
     */
    localSurveyDB surveyhandler;

    /**
     * The API 21 requirement carries over from setcontent, which onCreate calls and which uses
     * setButtonTintList, available only from Lollipop on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before setcontent runs, because every branch looks up the
        // label, radio group and button by id.
        setContentView(R.layout.adelaideactivityprofile);
        // Question 1 is drawn from a fixed number, not from the preference; setcontent uses only
        // the string it is given.
        int questioncount = 1;
        String num = Integer.toString(questioncount);
        // Runs before the counter is reset below, so the branch for "1" writes its string first
        // and the int put afterwards is the value that lasts.
        setcontent(num);

        // Sets the position to 1 on every launch, so each new activity starts from the first
        // question. Because this put comes after setcontent's putString on the same key, the
        // stored value ends up an int, which is the type onNext reads with getInt.
        SharedPreferences sp=getSharedPreferences("question_number",MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putInt("question_number",1);
        editor.apply();
        // The handler exists before the user can answer, so onNext can always save through it.
        surveyhandler = new localSurveyDB(this, null, null, 1);
    }

    /**
     * Draws the screen for one question number passed as a decimal string. Each branch sets
     * question_text and the label, loads a string-array resource of options, adds one black radio
     * button per entry with a click listener that copies its text into answer, and installs a
     * group listener that enables submit. Only the strings "1" to "21" match a branch. Any other
     * value, such as the "22" that onNext passes after the last answer, leaves the label and
     * buttons unchanged apart from turning submit off.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setcontent(final String question) {

        // Turned off on every call so a choice must be made for each new question. Only the
        // group's check listeners turn it back on.
        final Button submit = (Button) findViewById(R.id.button8);
        submit.setEnabled(false);
        // Logs at error level the number requested, which also shows calls that match no branch.
        Log.e("AdlActicitvyRpfile", "value of quest is:" + question);
        // This branch is reached only from onCreate, since onCreate stores 1 before any onNext can
        // add to it. That is why it adds buttons without clearing the group first.
        if (question.equals("1")) {
            SharedPreferences sp=getSharedPreferences("question_number",MODE_PRIVATE);
            SharedPreferences.Editor editor=sp.edit();
            // Stores a string under the key that onCreate then overwrites with an int, right after
            // this call returns.
            editor.putString("question_number","1");
            editor.apply();
            // This text is what onNext saves alongside the chosen option, not just what is shown.
            question_text = "How often have you prepared a main meal?";
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            final RadioGroup group;
            question1.setText(question_text);

            group = (RadioGroup) findViewById(R.id.radiog_id);
            // The option set aap1 serves questions 1 and 2. Buttons appear in array order, and
            // each entry's text is exactly what gets recorded.
            String[] num_buttons = getResources().getStringArray(R.array.aap1);
            for (int i = 0; i < num_buttons.length; i++) {
                // Copied into a final local on each pass so that every listener keeps its own
                // option text instead of the loop index.
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                // Both the label and the radio circle are black. setButtonTintList is the
                // Lollipop-only call behind the API annotation.
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
                // The answer comes from a click, not from the group's check change. It therefore
                // holds whichever button was tapped last, even if that button was already checked.
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                // Added in array order, so the first resource entry is the top button.
                group.addView(buton);
            }
            // Replaces any listener set by an earlier question. It fires on any change of checked
            // button and only enables submit; it never reads which button was chosen.
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Looked up again by the same id as the outer submit, so it is the same
                    // button.
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners

        } else if (question.equals("2")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // Setting question_text before the buttons exist means onNext saves this wording even
            // if the user taps submit right after it is enabled.
            question_text = "How often have you washed the dishes?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // Same aap1 option set as question 1, so both questions offer identical choices.
            String[] num_buttons = getResources().getStringArray(R.array.aap1);
            // From question 2 on, each branch empties the group first. Without this, the previous
            // question's buttons would stay and a new set would be stacked beneath them.
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                // Example: if aap1 has four entries, this loop builds four buttons, and a tap on
                // the third makes answer equal to the third entry's text.
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners
        } else if (question.equals("3")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // First question to use aap2.
            question_text = "How often have you washed the clothes?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // aap2 is the option set shared by ten questions: 3, 5, 7, 8, 10, 11, 14, 18, 19 and
            // 20.
            String[] num_buttons = getResources().getStringArray(R.array.aap2);
            // Clears question 2's buttons. Whether this question gets more or fewer buttons
            // depends only on the length of aap2.
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners
        } else if (question.equals("4")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // Question 4 is the only one that uses aap4.
            question_text = "How often have you done light house work?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // Options for this question alone; its entries are recorded as written.
            String[] num_buttons = getResources().getStringArray(R.array.aap4);
            // Removing views also removes the old buttons' click listeners, so only the new
            // options can set answer.
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners
        } else if (question.equals("5")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // Returns to the shared aap2 options after question 4's own set.
            question_text = "How often have you done heavy house work?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // Same options as questions 3, 7, 8 and the other aap2 questions.
            String[] num_buttons = getResources().getStringArray(R.array.aap2);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners
        } else if (question.equals("6")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // This question asks for hours, not frequency, and it is the only one using aap6.
            question_text = "How many hours of voluntary or paid employment have you done?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // Only this branch uses aap6. The stored answer is the chosen entry's text, not an
            // index.
            String[] num_buttons = getResources().getStringArray(R.array.aap6);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners
        } else if (question.equals("7")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // Uses aap2 again, like question 5.
            question_text = "How often have you cared for other family members?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // Shared aap2 options; answer is set only once one of these new buttons is tapped.
            String[] num_buttons = getResources().getStringArray(R.array.aap2);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners
        } else if (question.equals("8")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // Another aap2 question; with question 7 before it, two in a row use that set.
            question_text = "How often have you done household shopping?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // Since the options match question 7, the button texts look the same, but submit stays
            // off until a new check change happens in the rebuilt group.
            String[] num_buttons = getResources().getStringArray(R.array.aap2);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners
        } else if (question.equals("9")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // aap9 appears here for the first time; question 12 reuses it.
            question_text = "How often have you done personal shopping?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // aap9 is shared by questions 9 and 12 only.
            String[] num_buttons = getResources().getStringArray(R.array.aap9);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners
        } else if (question.equals("10")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // Back to aap2 for the two gardening questions, 10 and 11.
            question_text = "How often have you done light gardening?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // Shared aap2 option set.
            String[] num_buttons = getResources().getStringArray(R.array.aap2);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);

                }
            });//end press listeners
        } else if (question.equals("11")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // Second of the consecutive aap2 questions, 10 and 11.
            question_text = "How often have you done heavy gardening?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // Same array as question 10, rebuilt from scratch after the group is cleared.
            String[] num_buttons = getResources().getStringArray(R.array.aap2);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);

                }
            });//end press listeners
        } else if (question.equals("12")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // Reuses aap9, the set first used by question 9.
            question_text = "How often have you done household and/or car maintenance?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // aap9 is shared with question 9 only.
            String[] num_buttons = getResources().getStringArray(R.array.aap9);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);

                }
            });//end press listeners
        } else if (question.equals("13")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // Only question 13 uses aap13.
            question_text = "How often have you needed to drive a car or organise your own transport?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // This question's own option set.
            String[] num_buttons = getResources().getStringArray(R.array.aap13);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);

                }
            });//end press listeners
        } else if (question.equals("14")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // Uses aap2, shared with the frequency questions earlier in the survey.
            question_text = "How often have you spent some time on a hobby?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // Shared aap2 option set.
            String[] num_buttons = getResources().getStringArray(R.array.aap2);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners
        } else if (question.equals("15")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // The question asks for a count of calls, and only this branch loads aap15.
            question_text = "How many telephone calls have you made to friends or family?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // Used by question 15 alone.
            String[] num_buttons = getResources().getStringArray(R.array.aap15);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);

                }
            });//end press listeners
        } else if (question.equals("16")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // Only question 16 uses aap16.
            question_text = "How often have you invited people to your home?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // aap16 is loaded by this branch alone.
            String[] num_buttons = getResources().getStringArray(R.array.aap16);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners
        } else if (question.equals("17")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // The longest question text. It is stored in full with the answer, because onNext
            // saves question_text exactly as written here.
            question_text = "How often have you participated in social activities at a centre such as a club, a church or a community centre?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // Used only by question 17.
            String[] num_buttons = getResources().getStringArray(R.array.aap17);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners
        } else if (question.equals("18")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // Starts the last run of aap2 questions: 18, 19 and 20.
            question_text = "How often have you attended religious services or meetings?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // Shared aap2 option set.
            String[] num_buttons = getResources().getStringArray(R.array.aap2);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners
        } else if (question.equals("19")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // Second of the three aap2 questions in a row.
            question_text = "How often have you participated in an outdoor social activity?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // Same array as questions 18 and 20.
            String[] num_buttons = getResources().getStringArray(R.array.aap2);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners
        } else if (question.equals("20")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // Last question that uses aap2.
            question_text = "How often have you spent some time outdoor participating in a recreational or sporting activity?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // Shared aap2 option set.
            String[] num_buttons = getResources().getStringArray(R.array.aap2);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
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
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners
        } else if (question.equals("21")) {
            TextView question1 = (TextView) findViewById(R.id.Question_field);
            // Final question. When it is answered, onNext raises the counter to 22 and leaves the
            // survey.
            question_text = "How often have you travelled out of town or gone on a trip?";
            question1.setText(question_text);
            final RadioGroup group;
            group = (RadioGroup) findViewById(R.id.radiog_id);
            // aap21 is used by this final question alone.
            String[] num_buttons = getResources().getStringArray(R.array.aap21);
            group.removeAllViews();
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int secondColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(secondColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        answer = selected_answer;
                    }
                });
                // Renames the shared submit button for the last question. It runs once per option
                // but always sets the same text, and no branch changes the label back.
                submit.setText("Submit");
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Button submit = (Button) findViewById(R.id.button8);
                    submit.setEnabled(true);
                }
            });//end press listeners
        }
    }

    /**
     * Saves the question on screen with its chosen answer and moves to the next one. It reads the
     * stored number, adds one and writes it back, builds a timestamp, stores the user id, survey
     * title, timestamp, question_text and answer, then draws the new number. Example: on question
     * 5 the preference holds 5, quest becomes 6, the saved row carries question 5's text, and
     * setcontent("6") follows. The View argument is not read.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onNext(View v) {
        SharedPreferences settings1 = getSharedPreferences("UserInfo", MODE_PRIVATE);
        String title = "Adelaide Activity Profile";
        // Empty string if no user id was saved in the "UserInfo" preferences.
        String name_id = settings1.getString("Userid", "");
        SharedPreferences sp1 = getSharedPreferences("question_number", MODE_PRIVATE);
        // Defaults to 0 if the key is missing, which would make quest 1, but onCreate always
        // stores 1 before this can run.
        int quest = sp1.getInt("question_number",0);
        quest++;
        String num = Integer.toString(quest);
        // The same preferences file as sp1. The new number is written before the screen changes,
        // so the next press continues from it.
        SharedPreferences sp=getSharedPreferences("question_number",MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putInt("question_number",quest);
        editor.apply();
        Calendar cal = Calendar.getInstance();
        long time = cal.getTimeInMillis();
        // Two formatters joined by a space give a "yyyy-MM-dd HH:mm:ss" string, using the device's
        // default time zone, for the same moment in time.
        SimpleDateFormat timeformat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat dateformat=new SimpleDateFormat("yyyy-MM-dd");
        String tm=dateformat.format(time)+" "+timeformat.format(time);
        // Must run before setcontent, which overwrites question_text with the next question's
        // wording. answer is whatever option was clicked last, and the disabled submit button
        // keeps this from running before any choice on the current screen is checked.
        surveyhandler.addData(name_id, title, tm, question_text, answer);
        // With quest at 22, no branch matches, so this call only turns submit off before the
        // activity leaves.
        setcontent(num);
        // after the last question the survey closes
        if (quest == 22) {
            // Reached only after the answer to question 21 has been saved. The menu is opened as a
            // new task, and finish removes this survey screen so going back does not return to it.
            Intent intent = new Intent(this, Main_menu.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }
}
