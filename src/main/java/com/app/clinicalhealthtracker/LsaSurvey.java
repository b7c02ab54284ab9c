/*
 * Runs the LSA survey on a single screen. For each step it redraws the question text and a
 * radio-button option list instead of opening a new screen. setcontent fills the screen for one
 * question number and keeps the Next button (button8) disabled until an option is checked; tapping
 * an option copies its label into the answer field. onNext stores the shown question_text and
 * answer with the user id and a timestamp through surveyhandler, then advances the counter kept in
 * the "question_number" preferences and draws the next question. Once the 17th answer is stored,
 * the counter reaches 18 and the activity opens Main_menu and finishes.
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
 * Survey state is split in two places. The question text and chosen answer live in fields, but the
 * question counter lives in SharedPreferences, so onNext reads and writes it on every press.
 */
public class LsaSurvey extends Activity {

    /**
     * Created in onCreate after the first question is drawn. Only onNext uses it, to add one row
     * per answered question.
     */
    localSurveyDB surveyhandler;
    /**
     * Label of the radio button most recently tapped. Each option's click listener sets it and
     * onNext reads it; setcontent does not reset it when it draws a new question.
     */
    String answer="";
    /**
     * Text of the question now on screen. setcontent overwrites it, so onNext must read it before
     * it calls setcontent for the next number.
     */
    String question_text="";

    /**
     * API 21 (Lollipop) is required because setcontent calls setButtonTintList on every radio
     * button, and that method first appeared at API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lsa_survey);
        // Draws question 1. As a side effect, setcontent stores the String "1" under the
        // "question_number" key.
        setcontent("1");
        SharedPreferences sp= getSharedPreferences("question_number", MODE_PRIVATE);
        SharedPreferences.Editor editor= sp.edit();
        // Replaces that String with the int 1 after setcontent has returned. onNext reads this key
        // with getInt, which throws ClassCastException on a stored String, so this write has to
        // come after the setcontent call. Both edits go to the same preferences object in order,
        // so the int is the value that remains.
        editor.putInt("question_number",1);
        editor.apply();
        // Only onNext needs the handler. Next starts disabled and cannot be pressed before
        // onCreate returns, so the handler exists before any answer is stored.
        surveyhandler = new localSurveyDB(this,null,null,1);
    }

    /**
     * Same API 21 requirement as onCreate, because each branch tints its new radio buttons with
     * setButtonTintList.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setcontent(String question)
    {
        // Every call starts with Next disabled. Each branch re-enables it only from the radio
        // group's checked-change listener, so the user must pick an option before moving on. A
        // number that matches no branch, such as "18" passed by onNext after the last question,
        // leaves only this disabled button and the previous screen contents.
        Button button= (Button)findViewById(R.id.button8);
        button.setEnabled(false);
        Log.e("lsaSurvey","value of quest is:"+question);

        // Question 1 opens the first of five place levels (rooms of the home other than the
        // bedroom). Each level asks a num_items question, then a quest2_items days-per-week
        // follow-up, then the shared quest3_items help question at 3, 6, 9, 12 and 15.
        if (question.equals("1"))
        {
            SharedPreferences sp= getSharedPreferences("question_number", MODE_PRIVATE);
            SharedPreferences.Editor editor= sp.edit();
            // Stores the number as a String, while onCreate and onNext use int. In the shown flow
            // setcontent("1") is called only from onCreate, which overwrites this with an int
            // right after the call returns.
            editor.putString("question_number","1");
            editor.apply();
            question_text="During the past 4 weeks, have you been to other rooms of your home besides the room where you sleep?";
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            tv1.setText(question_text);

            // This branch adds options without calling removeAllViews first, because it runs on
            // the layout just inflated in onCreate. Every later branch clears the previous
            // question's buttons before adding its own.
            final RadioGroup group=(RadioGroup)findViewById(R.id.radiog_id);
            final String[] num_buttons= getResources().getStringArray(R.array.num_items);
            //write a loop here to actually write the content on the screen
            for (int i=0;i<num_buttons.length;i++)
            {
                // Copied into a final local so the anonymous listener captures this option's own
                // label. Each button therefore writes its own text into answer when tapped.
                final String selected_answer=num_buttons[i];
                RadioButton buton=new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000"); //The button tint is black.
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                // The click listener, not the checked-change listener, records the answer, so
                // answer changes only when the user taps a button.
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //getting the answer here pls
                        answer=selected_answer;
                    }
                });
                group.addView(buton);
            }
            // setOnCheckedChangeListener replaces any listener set by an earlier call. A check on
            // any button in the group re-enables Next.
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Button button= (Button)findViewById(R.id.button8);
                    button.setEnabled(true);
                }
            });
        }
        else if (question.equals("2"))
        {
            // Question 2 is the days-per-week follow-up for level 1. Its text tells users who
            // answered no to pick N/A, because the survey never skips a follow-up.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="If yes, how many days within a week do you leave the room in which you sleep?. Else select N/A";
            tv1.setText(question_text);

            final RadioGroup group=(RadioGroup)findViewById(R.id.radiog_id);
            final String[] num_buttons= getResources().getStringArray(R.array.quest2_items);
            // Removes question 1's buttons so only the quest2_items options remain. Without this
            // call, both option lists would stack inside the same group.
            group.removeAllViews();
            //write a loop here to actually write the content on the screen
            for (int i=0;i<num_buttons.length;i++)
            {
                // Same capture-and-tap mechanism as question 1: each button's label becomes answer
                // when that button is tapped.
                final String selected_answer=num_buttons[i];
                RadioButton buton=new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000"); //The button tint is black.
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //getting the answer here pls
                        answer=selected_answer;
                    }
                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Button button= (Button)findViewById(R.id.button8);
                    button.setEnabled(true);
                }
            });

        }
        else if(question.equals("3") || question.equals("6") || question.equals("9") || question.equals("12") || question.equals("15"))
        {
            // One branch serves the help question after every level's day count. Questions 3, 6,
            // 9, 12 and 15 all show this same text with the quest3_items options, so their stored
            // question_text values are identical and only row order and timestamps tell the levels
            // apart.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="Do you need the help of another person or an assitive device in order to do this?";
            tv1.setText(question_text);
            final RadioGroup group=(RadioGroup)findViewById(R.id.radiog_id);
            final String[] num_buttons= getResources().getStringArray(R.array.quest3_items);
            // Clears the previous day-count options before the quest3_items buttons are added.
            group.removeAllViews();
            //write a loop here to actually write the content on the screen
            for (int i=0;i<num_buttons.length;i++)
            {
                final String selected_answer=num_buttons[i];
                RadioButton buton=new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000"); //The button tint is black.
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //getting the answer here pls
                        answer=selected_answer;
                    }
                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Button button= (Button)findViewById(R.id.button8);
                    button.setEnabled(true);
                }
            });
        }
        else if (question.equals("4"))
        {
            // Question 4 opens level 2 (areas just outside the home) and reuses the num_items
            // options of question 1.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="During the past 4 weeks, have you been to an area outside your home such as your porch, deck or patio, hallway of an apartment building, or garage?";
            tv1.setText(question_text);

            final RadioGroup group=(RadioGroup)findViewById(R.id.radiog_id);
            final String[] num_buttons= getResources().getStringArray(R.array.num_items);
            // Removes the help-question buttons left from question 3.
            group.removeAllViews();
            //write a loop here to actually write the content on the screen
            for (int i=0;i<num_buttons.length;i++)
            {
                final String selected_answer=num_buttons[i];
                RadioButton buton=new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000"); //The button tint is black.
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //getting the answer here pls
                        answer=selected_answer;
                    }
                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Button button= (Button)findViewById(R.id.button8);
                    button.setEnabled(true);
                }
            });

        }
        else if (question.equals("5"))
        {
            // Question 5 is the days-per-week follow-up for level 2, with the same quest2_items
            // options and N/A instruction as question 2.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="If yes, how many days within a week do you go to an area outside of your home?. Else select N/A";
            tv1.setText(question_text);

            final RadioGroup group=(RadioGroup)findViewById(R.id.radiog_id);
            final String[] num_buttons= getResources().getStringArray(R.array.quest2_items);
            group.removeAllViews();
            //write a loop here to actually write the content on the screen
            for (int i=0;i<num_buttons.length;i++)
            {
                final String selected_answer=num_buttons[i];
                RadioButton buton=new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000"); //The button tint is black.
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //getting the answer here pls
                        answer=selected_answer;
                    }
                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Button button= (Button)findViewById(R.id.button8);
                    button.setEnabled(true);
                }
            });

        }
        else if (question.equals("7"))
        {
            // Question 7 opens level 3 (places in the neighbourhood) with the num_items options.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="During the past 4 weeks, have you been to places in your neighbourhood, other than your own yard or apartment building?";
            tv1.setText(question_text);

            final RadioGroup group=(RadioGroup)findViewById(R.id.radiog_id);

            final String[] num_buttons= getResources().getStringArray(R.array.num_items);
            group.removeAllViews();
            //write a loop here to actually write the content on the screen
            for (int i=0;i<num_buttons.length;i++)
            {
                final String selected_answer=num_buttons[i];
                RadioButton buton=new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000"); //The button tint is black.
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //getting the answer here pls
                        answer=selected_answer;
                    }
                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Button button= (Button)findViewById(R.id.button8);
                    button.setEnabled(true);
                }
            });

        }
        else if (question.equals("8"))
        {
            // Question 8 is the days-per-week follow-up for level 3, using quest2_items.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="If yes, how many days within a week do you go to places in your neighbourhood?. Else select N/A";
            tv1.setText(question_text);

            final RadioGroup group=(RadioGroup)findViewById(R.id.radiog_id);

            final String[] num_buttons= getResources().getStringArray(R.array.quest2_items);
            group.removeAllViews();
            //write a loop here to actually write the content on the screen
            for (int i=0;i<num_buttons.length;i++)
            {
                final String selected_answer=num_buttons[i];
                RadioButton buton=new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000"); //The button tint is black.
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //getting the answer here pls
                        answer=selected_answer;
                    }
                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Button button= (Button)findViewById(R.id.button8);
                    button.setEnabled(true);
                }
            });

        }
        else if (question.equals("10"))
        {
            // Question 10 opens level 4 (places outside the neighbourhood but within town) with
            // the num_items options.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="During the past 4 weeks, have you been to places outside your neighbourhood but within your town?";
            tv1.setText(question_text);

            final RadioGroup group=(RadioGroup)findViewById(R.id.radiog_id);
            final String[] num_buttons= getResources().getStringArray(R.array.num_items);
            group.removeAllViews();
            //write a loop here to actually write the content on the screen
            for (int i=0;i<num_buttons.length;i++)
            {
                final String selected_answer=num_buttons[i];
                RadioButton buton=new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000"); //The button tint is black.
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //getting the answer here pls
                        answer=selected_answer;
                    }
                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Button button= (Button)findViewById(R.id.button8);
                    button.setEnabled(true);
                }
            });

        }
        else if (question.equals("11"))
        {
            // Question 11 is the days-per-week follow-up for level 4, using quest2_items.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="If yes, how many days within a week do you go to places outside your neighbourhood?. Else select N/A";
            tv1.setText(question_text);

            final RadioGroup group=(RadioGroup)findViewById(R.id.radiog_id);
            final String[] num_buttons= getResources().getStringArray(R.array.quest2_items);
            group.removeAllViews();
            //write a loop here to actually write the content on the screen
            for (int i=0;i<num_buttons.length;i++)
            {
                final String selected_answer=num_buttons[i];
                RadioButton buton=new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000"); //The button tint is black.
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //getting the answer here pls
                        answer=selected_answer;
                    }
                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Button button= (Button)findViewById(R.id.button8);
                    button.setEnabled(true);
                }
            });

        }
        else if (question.equals("13"))
        {
            // Question 13 opens level 5 (places outside town) with the num_items options.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="During the past 4 weeks, have you been to places outside your town?";
            tv1.setText(question_text);

            final RadioGroup group=(RadioGroup)findViewById(R.id.radiog_id);
            final String[] num_buttons= getResources().getStringArray(R.array.num_items);
            group.removeAllViews();
            //write a loop here to actually write the content on the screen
            for (int i=0;i<num_buttons.length;i++)
            {
                final String selected_answer=num_buttons[i];
                RadioButton buton=new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000"); //The button tint is black.
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //getting the answer here pls
                        answer=selected_answer;
                    }
                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Button button= (Button)findViewById(R.id.button8);
                    button.setEnabled(true);
                }
            });

        }
        else if (question.equals("14"))
        {
            // Question 14 is the days-per-week follow-up for level 5. After it, question 15 falls
            // into the shared help branch above.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="If yes, how many days within a week do you go to places outside your town?. Else select N/A";
            tv1.setText(question_text);

            final RadioGroup group=(RadioGroup)findViewById(R.id.radiog_id);
            final String[] num_buttons= getResources().getStringArray(R.array.quest2_items);
            group.removeAllViews();
            //write a loop here to actually write the content on the screen
            for (int i=0;i<num_buttons.length;i++)
            {
                final String selected_answer=num_buttons[i];
                RadioButton buton=new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000"); //The button tint is black.
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //getting the answer here pls
                        answer=selected_answer;
                    }
                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Button button= (Button)findViewById(R.id.button8);
                    button.setEnabled(true);
                }
            });

        }
        else if (question.equals("16"))
        {
            // Question 16 starts two closing questions about what distances the user means by
            // neighbourhood and town. Both use num_items and have no follow-up.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="Do you consider neighbourhood to be less than 1km (5-6 city blocks)?";
            tv1.setText(question_text);

            final RadioGroup group=(RadioGroup)findViewById(R.id.radiog_id);
            final String[] num_buttons= getResources().getStringArray(R.array.num_items);
            group.removeAllViews();
            //write a loop here to actually write the content on the screen
            for (int i=0;i<num_buttons.length;i++)
            {
                final String selected_answer=num_buttons[i];
                RadioButton buton=new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000"); //The button tint is black.
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //getting the answer here pls
                        answer=selected_answer;
                    }
                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Button button= (Button)findViewById(R.id.button8);
                    button.setEnabled(true);
                }
            });

        }
        else if (question.equals("17"))
        {

            // Question 17 is the last one drawn. Pressing Next here stores its answer, raises the
            // counter to 18 and leaves for Main_menu.
            TextView tv1=(TextView)findViewById(R.id.Question_field);
            question_text="Do you consider town to be less than 16 km?";
            tv1.setText(question_text);

            final RadioGroup group=(RadioGroup)findViewById(R.id.radiog_id);
            final String[] num_buttons= getResources().getStringArray(R.array.num_items);
            group.removeAllViews();
            //write a loop here to actually write the content on the screen
            for (int i=0;i<num_buttons.length;i++)
            {
                final String selected_answer=num_buttons[i];
                RadioButton buton=new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);
                int textColor = Color.parseColor("#000000"); //The button tint is black.
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //getting the answer here pls
                        answer=selected_answer;
                    }
                });
                // Relabels Next as Submit because the next press ends the survey. The relabel sits
                // inside the loop, so it repeats once per option with the same result. The button
                // stays disabled until an option is checked, as on every other step.
                Button btn= (Button)findViewById(R.id.button8);
                btn.setText("Submit");
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Button button= (Button)findViewById(R.id.button8);
                    button.setEnabled(true);
                }
            });


        }

    }

    /**
     * Needs API 21 because it calls setcontent, which tints radio buttons with setButtonTintList.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onNext(View view)
    {
        String name_id="";
        // The user id saved under UserInfo/Userid by the login screen. If none was saved, an empty
        // string is stored with each row.
        SharedPreferences sp= getSharedPreferences("UserInfo", MODE_PRIVATE);
        name_id= sp.getString("Userid","");
        sp= getSharedPreferences("question_number", MODE_PRIVATE);
        // The default 0 applies only when the key is missing. onCreate always writes 1 first, so
        // the first press reads 1.
        int quest= sp.getInt("question_number",0);
        // Worked case: the counter reads 1 while question 1 is shown, becomes 2, and question 2 is
        // drawn next. A counter of 17 becomes 18 and ends the survey.
        quest++;
        String num=Integer.toString(quest);
        sp= getSharedPreferences("question_number", MODE_PRIVATE);
        SharedPreferences.Editor editory= sp.edit();
        // The new number is saved before anything is drawn, so the following press continues from
        // it.
        editory.putInt("question_number",quest);
        editory.apply();
        Calendar cal= Calendar.getInstance();
        long time= cal.getTimeInMillis();
        // The timestamp is the date as yyyy-MM-dd and the 24-hour time as HH:mm:ss, joined by a
        // space. Both formatters use the device's default time zone and format the same
        // millisecond value, so date and time agree.
        SimpleDateFormat simple= new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat simple1=new SimpleDateFormat("yyyy-MM-dd");
        String tm= simple1.format(time)+" "+simple.format(time);
        // Must run before setcontent(num). At this point question_text and answer still describe
        // the question being answered, and setcontent replaces question_text. "LSA" tags each row
        // with the survey it came from.
        surveyhandler.addData(name_id,"LSA",tm,question_text,answer);
        // With quest at 18 this matches no branch and only disables Next before the activity
        // leaves.
        setcontent(num);

        // 18 is one past the last question. Pressing Next on question 17 stores that answer,
        // raises 17 to 18, and opens Main_menu; finish removes the survey so Back does not return
        // to it.
        if (quest==18)
        {
            Intent dialogIntent = new Intent(this, Main_menu.class);
            startActivity(dialogIntent);
            finish();

        }
    }
}
