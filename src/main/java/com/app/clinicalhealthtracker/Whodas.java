/*
 * Walks a user through a fixed 24-screen disability questionnaire, one screen at a time, inside a
 * single layout whose question text, radio options and free-text field are swapped on each step.
 * The current screen number lives in the question_number preferences file: onCreate sets it to 1,
 * and onNext reads it, saves the screen being left, bumps the number and asks setcontent to build
 * the next screen. setcontent disables the Next button and turns it back on once the screen has a
 * usable answer, which is a checked radio option or non-blank typed text; intro screens turn it on
 * at once. The fields question_text and answer carry the shown prompt and the chosen reply from
 * setcontent and the option listeners to onNext, which stores them through surveyhandler with the
 * user id and a timestamp. After the 24th screen is saved, onNext opens the main menu and ends
 * this activity.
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

/**
 * Keeps all survey state in three fields and one preferences key, so the screen number persists
 * between calls while the same layout views are reused for every question rather than recreated.
 */
public class Whodas extends Activity {
    /**
     * For choice screens, the label of the last clicked option. For text screens, the field
     * content read when Next is tapped. It is written with question_text on every advance.
     */
    String answer="";
    /**
     * Prompt of the screen now shown; setcontent sets it for screens 1 to 24, and onNext saves it
     * as the question of each row before asking for the next screen.
     */
    String question_text="";
    /**
     * Created in onCreate and used only by onNext, which calls addData once per Next tap; no other
     * setup of it happens here.
     */
    localSurveyDB surveyhandler;
    /**
     * The LOLLIPOP requirement follows from setcontent, whose option buttons call
     * setButtonTintList, a method added in API 21; onCreate reaches it through setcontent("1").
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before setcontent, since every findViewById call there looks up
        // views in this layout and would return null without it.
        setContentView(R.layout.whodas);

        // Builds the intro screen, which needs no answer and enables Next straight away.
        setcontent("1");
        // Written after setcontent("1") on purpose: that call stored the same key as a String, and
        // this putInt replaces it with the int that onNext reads with getInt.
        // SharedPreferences.getInt on a key holding a String throws ClassCastException, so
        // swapping these two steps would break the first Next tap.
        SharedPreferences sp=getSharedPreferences("question_number",Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putInt("question_number",1);
        editor.apply();

        // The store is opened after the first screen is drawn; nothing is written to it until the
        // first Next tap, whose row pairs the intro text with the starting empty answer.
        surveyhandler=new localSurveyDB(this,null,null,1);


    }
    /**
     * Rebuilds the shared layout for one screen, picked by matching question against the strings
     * "1" to "24"; any other value, such as the "25" that onNext passes after the last screen,
     * matches no branch and leaves only the disabled Next button and the log line. Choice screens
     * fill the radio group from a string array and set answer from the tapped option, text screens
     * show the answer field, and intro screens enable Next directly.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setcontent(String question){
        // Next starts disabled on every screen; each branch below decides when to turn it back on.
        Button btny=(Button)findViewById(R.id.button8);
        btny.setEnabled(false);
        Log.e("whodas","value of quest is:"+question);

        // Intro screen, shown once from onCreate, with no input to collect.
        if(question.equals("1")){
            // Stores the screen number as a String under the same key that onCreate overwrites
            // with an int right after this call; onNext only ever reads the int form.
            SharedPreferences sp=getSharedPreferences("question_number",Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor=sp.edit();
            editor.putString("question_number","1");
            editor.apply();

            question_text="Demographic and Backgorund information \n This interview has been developed by the World Health Organisation (WHO) to better understand the difficulties people may have due to their health conditions. \n" +
                    "The information that you provide in this interview is confidential and will be used only for the research. The interview will tak 5-10 minutes to complete.";
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            tv1.setText(question_text);
            // There is nothing to answer here, so Next is enabled as soon as the text is set.
            btny.setEnabled(true);
            // The answer field stays hidden on choice and intro screens; only screens 4, 5 and 22
            // to 24 make it visible.
            EditText ta= (EditText)findViewById(R.id.answertext);
            ta.setVisibility(View.GONE);

        }
        else if(question.equals("2")){
            // Living situation is a single-choice screen, the pattern reused for sex, marital
            // status, work status and the twelve difficulty items.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="What is your current living situation?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            // The option labels come from a string array resource, and the number of radio buttons
            // equals its length; an empty array would leave no option to check and Next disabled.
            String[] num_buttons =getResources().getStringArray(R.array.who2);

            EditText ta= (EditText)findViewById(R.id.answertext);
            ta.setVisibility(View.GONE);

            // Clears the options of the previous screen first; without it, labels from earlier
            // questions would stay in the group next to the new ones.
            group.removeAllViews();

            // Builds one RadioButton per label in code, so the same group can hold a different
            // list on each screen.
            for (int i = 0; i < num_buttons.length; i++) {
                // Copied into a final local so the click listener below can capture this label;
                // the loop index itself cannot be used inside the anonymous class.
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                // Parses to opaque black, the same colour as Color.BLACK, and tints the circle to
                // match the label text.
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                // The click listener, not the group's checked id, is what records the choice:
                // tapping an option copies its label into answer, so onNext saves the label text
                // rather than an index.
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });

                // Adding to the RadioGroup makes the options mutually exclusive, so at most one is
                // checked at a time.
                group.addView(buton);
            }
            // Enables Next on the first check. setOnCheckedChangeListener replaces any listener a
            // previous screen set, and removeAllViews does not remove it, so it stays on the group
            // after this screen.
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    Button btny=(Button)findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });



        }
        else if(question.equals("3")){
            // Sex uses the same radio build as question 2, with labels from who3.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="What is your sex?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who3);

            EditText ta= (EditText)findViewById(R.id.answertext);
            ta.setVisibility(View.GONE);

            group.removeAllViews();

            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });

                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    Button btny=(Button)findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });


        }
        else if(question.equals("4")){
            // Age is the first free-text screen: the radio group is emptied and the answer field
            // shown instead.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="How old are you?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who3);

            // Removes the sex options so that only the text field takes input on this screen; the
            // group's checked-change listener stays attached but has no buttons to fire it.
            group.removeAllViews();

            final EditText ta= (EditText)findViewById(R.id.answertext);
            ta.setVisibility(View.VISIBLE);
            // The hint shows only while the field is empty, which the setText("") below ensures.
            ta.setHint("Enter your age");

            // Each text screen attaches another watcher to the same field; they apply the same
            // rule, so after several screens the stacked watchers still agree on whether Next is
            // enabled.
            ta.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    Button btn = (Button) findViewById(R.id.button8);
                    // Trimmed length decides: "  " trims to length 0 and keeps Next disabled,
                    // while " 7" enables it, though onNext saves the untrimmed text.
                    if (charSequence.toString().trim().length() == 0) {
                        btn.setEnabled(false);
                    } else {
                        btn.setEnabled(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });
            // onNext reads the typed answer again when Next is tapped, before it is saved.
            answer=ta.getText().toString();
            // Clearing fires the watcher with empty text, which leaves Next disabled until
            // something is typed, and removes any previous screen's text before the user sees this
            // prompt.
            ta.setText("");


        }

        else if(question.equals("5")){
            // Years of schooling is a text screen like question 4, and it reuses the same field,
            // which still holds the typed age until the clear below.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="How many years in all did you spend studying in school, college or university?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who3);

            group.removeAllViews();

            // The field is already visible from question 4, so this step mainly swaps the hint.
            final EditText ta= (EditText)findViewById(R.id.answertext);
            ta.setVisibility(View.VISIBLE);
            ta.setHint("Enter years spent");

            // Adds a second watcher with the same rule as question 4's.
            ta.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    Button btn = (Button) findViewById(R.id.button8);
                    if (charSequence.toString().trim().length() == 0) {
                        btn.setEnabled(false);
                    } else {
                        btn.setEnabled(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });
            // Reads the age left in the field, after onNext has already saved it with question 4,
            // then clears the field for the new entry.
            answer=ta.getText().toString();
            ta.setText("");


        }

        else if(question.equals("6")){
            // Marital status goes back to a single-choice list, from who6.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="What is your current maritial status?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who6);

            // Hides the field that questions 4 and 5 left visible; the choice screens from 10 on
            // depend on it staying hidden.
            EditText ta= (EditText)findViewById(R.id.answertext);
            ta.setVisibility(View.GONE);

            group.removeAllViews();

            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });

                group.addView(buton);
            }
            // This listener is the one question 7 keeps using, since that branch sets none of its
            // own.
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    Button btny=(Button)findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });


        }

        else if(question.equals("7")){
            // Work status takes its options from who7. No checked-change listener is set here, so
            // Next is enabled by the one question 6 attached to the same group, which survives
            // removeAllViews.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="Which describes your main work status best?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who7);

            EditText ta= (EditText)findViewById(R.id.answertext);
            ta.setVisibility(View.GONE);

            group.removeAllViews();

            // Same build as the other choice screens; tapping an option both checks it, which
            // triggers the inherited listener, and sets answer.
            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });

                group.addView(buton);
            }

        }
        else if(question.equals("8")){
            // First of two intro screens between the background questions and the difficulty
            // items.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="The interview is about difficulties people have because of health conditions. By health condition I mean diseases or illnesses, or other health problems that may be short or long lasting; injuries; mental or emotional problems; and problems with alocohol or drugs.";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who3);

            // Enabled at once since there is nothing to choose; answer is not reset, so the row
            // saved on leaving this screen carries whatever answer last held.
            btny.setEnabled(true);
            EditText ta= (EditText)findViewById(R.id.answertext);
            ta.setVisibility(View.GONE);

            // Removes the work status options so the prompt stands alone.
            group.removeAllViews();

        }
        else if(question.equals("9")){
            // Second intro screen, which sets the 30-day frame for the items that follow.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="Remember to keep all of your health problems in mind as you answer the questions. " +
                    "When I ask you about difficulties in doing an activity think about: increased effort, discomfort or " +
                    "pain, slowness, changes in the way you do the activity. " +
                    "When answering, I'd like you to think back over " +
                    "the past 30 days. " +
                    "I would also like you to answer these questions thinking about how much difficulty you have had, on " +
                    "average, over the past 30 days, while doing the activity as you usually do it.";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who3);

            btny.setEnabled(true);
            EditText ta= (EditText)findViewById(R.id.answertext);
            // The field stays hidden through questions 10 to 21, as those branches never change
            // its visibility.
            ta.setVisibility(View.GONE);

            group.removeAllViews();

        }
        else if(question.equals("10")){
            // Standing for long periods is the first of twelve items, 10 to 21, that share the
            // who10 scale.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="In the past 30 days, how much difficulty did you have in standing for long periods such as 30 minutes?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            // who10 supplies the same labels for every item up to 21, so answers across these rows
            // are stored as the same set of texts.
            String[] num_buttons =getResources().getStringArray(R.array.who10);

            // Clears the intro screen, which had no options, before adding the scale.
            group.removeAllViews();

            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });

                group.addView(buton);
            }
            // Reattached here with the same behaviour as in question 6.
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    Button btny=(Button)findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });


        }
        else if(question.equals("11")){
            // Household responsibilities uses the same who10 scale; only the prompt differs from
            // question 10.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="In the past 30 days, how much difficulty did you have in taking care of your household responsibilities?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who10);

            // Removes question 10's buttons, so a choice from that screen does not stay checked
            // here, and Next stays disabled until a new option is checked.
            group.removeAllViews();

            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });

                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    Button btny=(Button)findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });


        }
        else if(question.equals("12")){
            // Learning a new task is another who10 scale item.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="In the past 30 days, how much difficulty did you have in learning a new task?e.g. learning how to get to a new place";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who10);

            group.removeAllViews();

            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });

                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    Button btny=(Button)findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });


        }
        else if(question.equals("13")){
            // Joining community activities is another who10 scale item.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="In the past 30 days, how much of a problem did you have joining in community activities in the same way as everyone else can?e.g. festivities, religious or other activities";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who10);

            group.removeAllViews();

            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });

                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    Button btny=(Button)findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });


        }
        else if(question.equals("14")){
            // Emotional effect of health problems is another who10 scale item.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="In the past 30 days, how much have you been emotionally affected by your health problems?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who10);

            group.removeAllViews();

            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    Button btny=(Button)findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });


        }
        else if(question.equals("15")){
            // Concentrating for ten minutes, on the same who10 scale.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="In the past 30 days, how much difficulty did you have in concentrating on doing something for ten minutes?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who10);

            group.removeAllViews();

            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });

                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    Button btny=(Button)findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });


        }
        else if(question.equals("16")){
            // Walking a long distance, on the same who10 scale.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="In the past 30 days, how much difficulty did you have in walking a long distance such as a kilometre (or equivalent)?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who10);

            group.removeAllViews();

            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });

                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    Button btny=(Button)findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });


        }

        else if(question.equals("17")){
            // Washing the whole body, on the same who10 scale.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="In the past 30 days, how much difficulty did you have in washing your whole body?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who10);

            group.removeAllViews();

            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });

                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    Button btny=(Button)findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });


        }
        else if(question.equals("18")){
            // Getting dressed, on the same who10 scale.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="In the past 30 days, how much difficulty did you have in getting dressed?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who10);

            group.removeAllViews();

            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });

                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    Button btny=(Button)findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });


        }
        else if(question.equals("19")){
            // Dealing with people not known, on the same who10 scale.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="In the past 30 days, how much difficulty did you have in dealing with people you do not know?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who10);

            group.removeAllViews();

            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });

                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    Button btny=(Button)findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });


        }
        else if(question.equals("20")){
            // Maintaining a friendship, on the same who10 scale.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="In the past 30 days, how much difficulty did you have in maintaining a friendship?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who10);

            group.removeAllViews();

            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });

                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    Button btny=(Button)findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });


        }
        else if(question.equals("21")){
            // Day-to-day work or school is the last scale item; the next screen switches back to
            // typed input.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="In the past 30 days, how much difficulty did you have in your day-to-day work or school?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who10);

            group.removeAllViews();

            for (int i = 0; i < num_buttons.length; i++) {
                final String selected_answer = num_buttons[i];
                RadioButton buton = new RadioButton(Whodas.this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        answer=selected_answer;

                    }
                });

                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    Button btny=(Button)findViewById(R.id.button8);
                    btny.setEnabled(true);
                }
            });


        }
        else if(question.equals("22")){
            // Days with difficulties is a text screen, reached from question 21 with the field
            // hidden since question 6.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="Overall, in the past 30 days, how many days were these difficulties present?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who3);

            group.removeAllViews();

            final EditText ta= (EditText)findViewById(R.id.answertext);
            // Shown again, and the clear below empties it so the hint appears.
            ta.setVisibility(View.VISIBLE);
            ta.setHint("Enter number of days");

            // Adds one more watcher; by now three are attached, from questions 4, 5 and this one,
            // all enabling Next only for non-blank text.
            ta.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    Button btn = (Button) findViewById(R.id.button8);
                    if (charSequence.toString().trim().length() == 0) {
                        btn.setEnabled(false);
                    } else {
                        btn.setEnabled(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });
            answer=ta.getText().toString();
            // The same read-then-clear step as question 4; onNext reads the typed day count.
            ta.setText("");


        }
        else if(question.equals("23")){
            // Days totally unable is the same text-field screen as question 22, with an identical
            // hint.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="In the past 30 days, for how many days were you totally unable to carry out your usual activities or work because of any health condition?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who3);

            group.removeAllViews();

            // The field is the same view across screens 22 to 24; only the clear below keeps
            // question 22's count out of this entry.
            final EditText ta= (EditText)findViewById(R.id.answertext);
            ta.setVisibility(View.VISIBLE);
            ta.setHint("Enter number of days");

            // Fourth watcher on the field, with the same rule.
            ta.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    Button btn = (Button) findViewById(R.id.button8);
                    if (charSequence.toString().trim().length() == 0) {
                        btn.setEnabled(false);
                    } else {
                        btn.setEnabled(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });
            // Reads question 22's count, which onNext already saved, before clearing.
            answer=ta.getText().toString();
            ta.setText("");


        }
        else if(question.equals("24")){
            // Days of reduced activity is the last screen that setcontent builds.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="In the past 30 days, not counting the days that you were totally unable, for how many days did you " +
                    "cut back or reduce your usual activities or work because of any health condition?";
            tv1.setText(question_text);

            RadioGroup group = (RadioGroup) findViewById(R.id.radiog_id);
            String[] num_buttons =getResources().getStringArray(R.array.who3);

            group.removeAllViews();

            final EditText ta= (EditText)findViewById(R.id.answertext);
            ta.setVisibility(View.VISIBLE);
            ta.setHint("Enter number of days");

            ta.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    Button btn = (Button) findViewById(R.id.button8);
                    if (charSequence.toString().trim().length() == 0) {
                        btn.setEnabled(false);
                    } else {
                        btn.setEnabled(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });
            // Same read-then-clear as questions 22 and 23.
            answer=ta.getText().toString();
            // After the clear, the Next button is relabelled Submit, since the next tap on it is
            // the last one that saves a row; the label is never changed back, because that tap
            // ends the activity.
            ta.setText("");

            ((Button)findViewById(R.id.button8)).setText("Submit");


        }

    }

    /**
     * Advances the survey by one screen: it reads the current number, captures any typed answer,
     * saves the screen being left as one row, then builds the next screen or, after screen 24,
     * leaves for the main menu. For example, with question_number at 4 and "31" typed, answer
     * becomes "31", the number becomes 5, a row pairs the age prompt with "31", and
     * setcontent("5") shows the schooling prompt.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onNext(View view){

        // The user id comes from a separate preferences file; if Userid was never stored, rows are
        // saved with an empty id.
        SharedPreferences prefs=getSharedPreferences("UserInfo",Activity.MODE_PRIVATE);
        String name_id=prefs.getString("Userid","");

        // getInt defaults to 0 when the key is missing, which steps to 1 and redraws the intro;
        // onCreate writes 1 before any tap can happen.
        SharedPreferences spr=getSharedPreferences("question_number",Activity.MODE_PRIVATE);
        int quest=spr.getInt("question_number",0);

        // The typed screens (age, years of schooling and the three day counts) are read as Next is
        // tapped, so each answer is saved with its own question.
        if(quest==4 || quest==5 || quest>=22){
            // Taken as typed, without the trim the watcher applies, so surrounding spaces are
            // saved as they are.
            answer=((EditText)findViewById(R.id.answertext)).getText().toString();
        }

        // setcontent matches strings, so the new number is converted: 9 becomes "10".
        quest=quest+1;
        String num=Integer.toString(quest);

        // Persisted before the row is saved and the screen rebuilt; apply updates the in-memory
        // preferences at once and writes to disk later, so the next getInt sees the new value.
        SharedPreferences spy=getSharedPreferences("question_number",Activity.MODE_PRIVATE);
        SharedPreferences.Editor editory=spy.edit();
        editory.putInt("question_number",quest);
        editory.apply();

        // One clock reading feeds both formats, so the date and the time come from the same
        // instant.
        Calendar cal = Calendar.getInstance();
        long time= cal.getTimeInMillis();
        // SimpleDateFormat.format accepts the long as a Number of epoch milliseconds; HH gives a
        // 24-hour clock, and both formats use the device's default time zone.
        SimpleDateFormat timeFormat=new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        // Date, a space, then time, giving a yyyy-MM-dd HH:mm:ss string that is passed to addData.
        String tm=dateFormat.format(time)+" "+timeFormat.format(time);

        // This must run before setcontent(num). At this point question_text and answer still
        // describe the screen being left. setcontent overwrites question_text.
        surveyhandler.addData(name_id,"WHODAS 2.0",tm,question_text,answer);

        // For "25" no branch matches, so this only disables Next and logs before the activity
        // finishes below.
        setcontent(num);

        // Past the last question: survey is finished
        if(quest==25) {
            // Opens the main menu after the row for screen 24 is stored; finish removes this
            // activity from the back stack, so Back does not return into the ended survey.
            Intent dialogIntent = new Intent(this, Main_menu.class);
            startActivity(dialogIntent);
            finish();
        }


    }






}
