/*
 * Runs a fixed questionnaire one screen at a time: an introduction, then fourteen items. Each item
 * shows its text in the same TextView and builds its options as radio buttons from a string array.
 * A counter in the "question_number" preferences file drives the sequence. onCreate resets it to
 * 1. Each press handled by onNext increments it, saves the current screen's text and the last
 * picked option with the user id and a timestamp through surveyhandler, then calls setcontent with
 * the new number. The fields question_text and answer carry data from setcontent and the click
 * listeners to onNext, and the activity leaves for Main_menu once the counter reaches 16.
 */
package com.app.clinicalhealthtracker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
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
 * All screens are drawn inside the single hads layout set in onCreate, by swapping the text and
 * the radio buttons in place rather than by starting other activities.
 */
public class HadsSurvey extends Activity {

    /**
     * Holds the label of the most recently clicked option on any screen and is what onNext saves
     * as the reply. It starts empty and is never cleared between items, so the first row of a run,
     * saved from the intro, carries the empty string.
     */
    String answer="";
    /**
     * Holds the text currently shown in Question_field. setcontent sets it and onNext reads it
     * before calling setcontent again, so each saved row pairs an item's wording with the reply
     * chosen while that item was shown.
     */
    String question_text="";

    /**
     * Created once in onCreate; onNext writes every reply through it.
     */
    localSurveyDB surveyhandler;

    /**
     * The required level matches setButtonTintList, which setcontent calls on every option it
     * builds and which needs API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hads);
        // Shows the introduction first; that branch also writes "1" as a string under the
        // question_number key.
        setcontent("1");

        SharedPreferences sp=getSharedPreferences("question_number",MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        // Resets the counter to 1 on every creation, so a recreated activity restarts from the
        // introduction. This int write comes after setcontent's string write to the same key and
        // replaces it, so onNext's getInt reads an int.
        editor.putInt("question_number",1);
        editor.apply();

        // Built after the first screen is shown, since only onNext uses it.
        surveyhandler=new localSurveyDB(this,null,null,1);

    }


    /**
     * Shows the screen for a question number given as a decimal string from "1" to "15". Any other
     * value, such as "16" from onNext, matches no branch and only disables Next. Every item branch
     * replaces the RadioGroup's children and re-enables Next only once an option is checked.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setcontent(String question)
    {
        Button btny=findViewById(R.id.button8);
        // Next starts disabled on every screen. The intro enables it at once, and each item
        // enables it from the group's check listener, so the button stays off until a choice is
        // made.
        btny.setEnabled(false);

        Log.e("hadsSurvey","value of quest is:"+question);


        if(question.equals("1"))
        {



            // Stores the intro number as a string under the counter key; onCreate's later putInt
            // overwrites it, and onNext reads only the int form.
            SharedPreferences sp=getSharedPreferences("question_number",MODE_PRIVATE);
            SharedPreferences.Editor editor=sp.edit();
            editor.putString("question_number","1");
            editor.apply();

            // The intro wording becomes question_text, so onNext stores it as the first row of
            // each run.
            question_text=("Tick the box beside the reply that is closest to how you have been feeling in the past week. \n" +
                    "Don’t take too long over you replies: your immediate is best.");
            TextView tv1 = findViewById(R.id.Question_field);
            tv1.setText(question_text);
            // The intro offers no options to pick, so Next is enabled right away.
            btny.setEnabled(true);
            EditText answer_text = findViewById(R.id.answertext);
            // The free-text field is hidden on the intro and on every item; no branch makes it
            // visible.
            answer_text.setVisibility(View.GONE);


        }
        //Questions from now on


        else if(question.equals("2"))
        {
            TextView tv1 = findViewById(R.id.Question_field);
            // Kept in question_text so onNext can save this wording alongside the chosen reply.
            question_text="I feel tense or 'wound up':";
            tv1.setText(question_text);

            // Every item reuses this one RadioGroup from the layout.
            final RadioGroup group = findViewById(R.id.radiog_id);
            Resources res = getResources();
            // Options for question "2" come from array hads1. Each item uses the array numbered
            // one below its question number, up to hads14 for "15", and the array's length sets
            // how many buttons appear.
            String[] num_buttons=res.getStringArray(R.array.hads1);
            EditText answer_text = findViewById(R.id.answertext);
            answer_text.setVisibility(View.GONE);


            // Clears the previous item's buttons before adding this item's, so the group never
            // holds options from two items at once.
            group.removeAllViews();
            for(int i=0;i<num_buttons.length;i++) {

                // Captured per button so that button's listener stores its own label rather than
                // the last one in the loop.
                final String selected_answer = num_buttons[i];

                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);

                final int textColor = Color.parseColor("#000000");
                // Tints the radio circle black to match the label text; this call is the reason
                // for the Lollipop requirement.
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        // Stores the option's label text, not its position, so the saved reply is
                        // the wording from the array.
                        answer=selected_answer;

                    }


                });
                // Buttons are added in array order, so the first array entry appears at the top.
                group.addView(buton);
            }
            // setOnCheckedChangeListener replaces the listener the previous item installed; all of
            // them only turn Next on, while answer is set by the click listeners above.
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

                public void onCheckedChanged(RadioGroup group,int checkedId){

                    Button btny=findViewById(R.id.button8);
                    btny.setEnabled(true);
                }


            });


        }

        else if(question.equals("3"))
        {
            TextView tv1 = findViewById(R.id.Question_field);
            // For question "3" the wording is kept in question_text as on every item.
            question_text="I feel as if I am slowed down:";
            tv1.setText(question_text);

            final RadioGroup group = findViewById(R.id.radiog_id);
            Resources res = getResources();
            // Question "3" takes its options from hads2, following the one-below rule.
            String[] num_buttons=res.getStringArray(R.array.hads2);
            EditText answer_text = findViewById(R.id.answertext);
            answer_text.setVisibility(View.GONE);

            group.removeAllViews();
            for(int i=0;i<num_buttons.length;i++) {

                final String selected_answer = num_buttons[i];

                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);

                final int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        answer=selected_answer;

                    }


                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

                public void onCheckedChanged(RadioGroup group,int checkedId){

                    Button btny=findViewById(R.id.button8);
                    btny.setEnabled(true);
                }


            });


        }
        else if(question.equals("4"))
        {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text="I still enjoy the things I used to enjoy";
            tv1.setText(question_text);
            final RadioGroup group = findViewById(R.id.radiog_id);
            Resources res = getResources();
            // Question "4" takes its options from hads3.
            String[] num_buttons=res.getStringArray(R.array.hads3);
            EditText answer_text = findViewById(R.id.answertext);
            answer_text.setVisibility(View.GONE);

            group.removeAllViews();
            for(int i=0;i<num_buttons.length;i++)
            {

                final String selected_answer = num_buttons[i];

                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);

                final int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        answer=selected_answer;


                    }


                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

                public void onCheckedChanged(RadioGroup group,int checkedId){

                    Button btny=findViewById(R.id.button8);
                    btny.setEnabled(true);
                }


            });
        }
        else if(question.equals("5"))
        {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text="I get a sort of frightened feeling like 'butterflies' in the stomach:";
            tv1.setText(question_text);

            final RadioGroup group = findViewById(R.id.radiog_id);
            Resources res = getResources();
            // Question "5" takes its options from hads4.
            String[] num_buttons=res.getStringArray(R.array.hads4);
            EditText answer_text = findViewById(R.id.answertext);
            answer_text.setVisibility(View.GONE);

            group.removeAllViews();
            for(int i=0;i<num_buttons.length;i++) {


                final String selected_answer = num_buttons[i];

                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);

                final int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        answer=selected_answer;


                    }


                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

                public void onCheckedChanged(RadioGroup group,int checkedId){

                    Button btny=findViewById(R.id.button8);
                    btny.setEnabled(true);
                }


            });
        }

        else if(question.equals("6"))
        {
            TextView tv1 = findViewById(R.id.Question_field);
            // The leading space is part of question_text and is saved into the row exactly as
            // written.
            question_text=" I get a sort of frightened feeling as if something awful is about to happen:";
            tv1.setText(question_text);

            final RadioGroup group =   findViewById(R.id.radiog_id);
            Resources res = getResources();
            // Question "6" takes its options from hads5.
            String[] num_buttons=res.getStringArray(R.array.hads5);
            EditText answer_text = findViewById(R.id.answertext);
            answer_text.setVisibility(View.GONE);


            group.removeAllViews();
            for(int i=0;i<num_buttons.length;i++)
            {


                final String selected_answer = num_buttons[i];

                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);

                final int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        answer=selected_answer;



                    }


                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {

                public void onCheckedChanged(RadioGroup group,int checkedId)
                {

                    Button btny=findViewById(R.id.button8);
                    btny.setEnabled(true);
                }


            });
        }

        else if(question.equals("7"))
        {
            TextView tv1 = findViewById(R.id.Question_field);
            // This wording also starts with a space, which is kept in the saved row.
            question_text=" I have lost intrest in my apperance";
            tv1.setText(question_text);

            final RadioGroup group =   findViewById(R.id.radiog_id);
            Resources res = getResources();
            // Question "7" takes its options from hads6.
            String[] num_buttons=res.getStringArray(R.array.hads6);
            EditText answer_text = findViewById(R.id.answertext);
            answer_text.setVisibility(View.GONE);

            group.removeAllViews();
            for(int i=0;i<num_buttons.length;i++)
            {


                final String selected_answer = num_buttons[i];

                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);

                final int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        answer=selected_answer;



                    }


                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {

                public void onCheckedChanged(RadioGroup group,int checkedId)
                {

                    Button btny=findViewById(R.id.button8);
                    btny.setEnabled(true);
                }


            });
        }

        else if(question.equals("8"))
        {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text=" I can laugh and see funny sides of things";
            tv1.setText(question_text);

            final RadioGroup group =   findViewById(R.id.radiog_id);
            Resources res = getResources();
            // Question "8" takes its options from hads7.
            String[] num_buttons=res.getStringArray(R.array.hads7);
            EditText answer_text = findViewById(R.id.answertext);
            answer_text.setVisibility(View.GONE);

            group.removeAllViews();
            for(int i=0;i<num_buttons.length;i++)
            {


                final String selected_answer = num_buttons[i];

                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);

                final int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        answer=selected_answer;



                    }


                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {

                public void onCheckedChanged(RadioGroup group,int checkedId)
                {

                    Button btny=findViewById(R.id.button8);
                    btny.setEnabled(true);
                }


            });
        }

        else if(question.equals("9"))
        {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text=" I feel restless as I have to be on the move";
            tv1.setText(question_text);

            final RadioGroup group =   findViewById(R.id.radiog_id);
            Resources res = getResources();
            // Question "9" takes its options from hads8.
            String[] num_buttons=res.getStringArray(R.array.hads8);
            EditText answer_text = findViewById(R.id.answertext);
            answer_text.setVisibility(View.GONE);

            group.removeAllViews();
            for(int i=0;i<num_buttons.length;i++)
            {


                final String selected_answer = num_buttons[i];

                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);

                final int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        answer=selected_answer;



                    }


                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {

                public void onCheckedChanged(RadioGroup group,int checkedId)
                {

                    Button btny=findViewById(R.id.button8);
                    btny.setEnabled(true);
                }


            });
        }

        else if(question.equals("10"))
        {
            // equals compares the whole string, so "10" never falls into the "1" branch above.
            TextView tv1 = findViewById(R.id.Question_field);
            question_text="Worrying thoughts go through my mind";
            tv1.setText(question_text);

            final RadioGroup group =   findViewById(R.id.radiog_id);
            Resources res = getResources();
            // Question "10" takes its options from hads9.
            String[] num_buttons=res.getStringArray(R.array.hads9);
            EditText answer_text = findViewById(R.id.answertext);
            answer_text.setVisibility(View.GONE);

            group.removeAllViews();
            for(int i=0;i<num_buttons.length;i++)
            {


                final String selected_answer = num_buttons[i];

                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);

                final int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        answer=selected_answer;



                    }


                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {

                public void onCheckedChanged(RadioGroup group,int checkedId)
                {

                    Button btny=findViewById(R.id.button8);
                    btny.setEnabled(true);
                }


            });
        }

        else if(question.equals("11"))
        {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text="I look forward with enjoyment to things";
            tv1.setText(question_text);

            final RadioGroup group =   findViewById(R.id.radiog_id);
            Resources res = getResources();
            // Question "11" takes its options from hads10.
            String[] num_buttons=res.getStringArray(R.array.hads10);
            EditText answer_text = findViewById(R.id.answertext);
            answer_text.setVisibility(View.GONE);

            group.removeAllViews();
            for(int i=0;i<num_buttons.length;i++)
            {


                final String selected_answer = num_buttons[i];

                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);

                final int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        answer=selected_answer;



                    }


                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {

                public void onCheckedChanged(RadioGroup group,int checkedId)
                {

                    Button btny=findViewById(R.id.button8);
                    btny.setEnabled(true);
                }


            });
        }

        else if(question.equals("12"))
        {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text="I feel cheerful";
            tv1.setText(question_text);

            final RadioGroup group =   findViewById(R.id.radiog_id);
            Resources res = getResources();
            // Question "12" takes its options from hads11.
            String[] num_buttons=res.getStringArray(R.array.hads11);
            EditText answer_text = findViewById(R.id.answertext);
            answer_text.setVisibility(View.GONE);

            group.removeAllViews();
            for(int i=0;i<num_buttons.length;i++)
            {


                final String selected_answer = num_buttons[i];

                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);

                final int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        answer=selected_answer;



                    }


                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {

                public void onCheckedChanged(RadioGroup group,int checkedId)
                {

                    Button btny=findViewById(R.id.button8);
                    btny.setEnabled(true);
                }


            });
        }

        else if(question.equals("13"))
        {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text="I get sudden feelings of panic:";
            tv1.setText(question_text);

            final RadioGroup group =   findViewById(R.id.radiog_id);
            Resources res = getResources();
            // Question "13" takes its options from hads12.
            String[] num_buttons=res.getStringArray(R.array.hads12);
            EditText answer_text = findViewById(R.id.answertext);
            answer_text.setVisibility(View.GONE);

            group.removeAllViews();
            for(int i=0;i<num_buttons.length;i++)
            {


                final String selected_answer = num_buttons[i];

                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);

                final int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        answer=selected_answer;



                    }


                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {

                public void onCheckedChanged(RadioGroup group,int checkedId)
                {

                    Button btny=findViewById(R.id.button8);
                    btny.setEnabled(true);
                }


            });
        }

        else if(question.equals("14"))
        {
            TextView tv1 = findViewById(R.id.Question_field);
            question_text="I can sit at ease and feel relaxed:";
            tv1.setText(question_text);

            final RadioGroup group =   findViewById(R.id.radiog_id);
            Resources res = getResources();
            // Question "14" takes its options from hads13.
            String[] num_buttons=res.getStringArray(R.array.hads13);
            EditText answer_text = findViewById(R.id.answertext);
            answer_text.setVisibility(View.GONE);

            group.removeAllViews();
            for(int i=0;i<num_buttons.length;i++)
            {


                final String selected_answer = num_buttons[i];

                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);

                final int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        answer=selected_answer;



                    }


                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {

                public void onCheckedChanged(RadioGroup group,int checkedId)
                {

                    Button btny=findViewById(R.id.button8);
                    btny.setEnabled(true);
                }


            });
        }

        else if(question.equals("15"))
        {
            // This is the last item shown; the next press raises the counter to 16, saves this
            // reply and leaves the survey.
            TextView tv1 = findViewById(R.id.Question_field);
            question_text="I can enjoy a good Book or Radio or TV program:";
            tv1.setText(question_text);

            final RadioGroup group =   findViewById(R.id.radiog_id);
            Resources res = getResources();
            // Question "15" takes its options from hads14, the last array used.
            String[] num_buttons=res.getStringArray(R.array.hads14);
            EditText answer_text = findViewById(R.id.answertext);
            answer_text.setVisibility(View.GONE);

            group.removeAllViews();
            for(int i=0;i<num_buttons.length;i++)
            {


                final String selected_answer = num_buttons[i];

                RadioButton buton = new RadioButton(this);
                buton.setText(selected_answer);
                buton.setTextColor(Color.BLACK);

                final int textColor = Color.parseColor("#000000");
                buton.setButtonTintList(ColorStateList.valueOf(textColor));
                buton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        answer=selected_answer;



                    }


                });
                group.addView(buton);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {

                public void onCheckedChanged(RadioGroup group,int checkedId)
                {

                    Button btny=findViewById(R.id.button8);
                    btny.setEnabled(true);
                }


            });
        }
    }



    /**
     * Handles a Next press: reads the user id and counter, advances and stores the counter, saves
     * one row for the screen still shown, then shows the next screen. Trace: on the intro the
     * counter is 1, so a press stores 2, saves the intro text with an empty reply, and shows
     * question "2". Running from the intro through "15" gives fifteen rows per run.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onNext(View view)
    {
        SharedPreferences sp=getSharedPreferences("UserInfo",MODE_PRIVATE);
        // The id falls back to the empty string when UserInfo has no Userid, and the row is still
        // saved under it.
        String name_id=sp.getString("Userid","");
        SharedPreferences sp1=getSharedPreferences("question_number",MODE_PRIVATE);
        // Read as an int, which is why onCreate must leave an int under this key; the default 0
        // applies only when the key is missing.
        int quest=sp1.getInt("question_number",0);
        quest+=1;

        // Gives the string form that setcontent matches, so 2 becomes "2".
        String num= Integer.toString(quest);

        SharedPreferences spy=getSharedPreferences("question_number",MODE_PRIVATE);
        SharedPreferences.Editor editory=spy.edit();
        // Stored before the next screen is drawn; apply updates the in-memory value at once, so
        // the next press reads this number even if the disk write is still pending.
        editory.putInt("question_number",quest);
        editory.apply();

        Calendar cal =Calendar.getInstance();
        // A single instant feeds both formats, so the date and time parts always come from the
        // same moment, even across midnight.
        long time=cal.getTimeInMillis();
        SimpleDateFormat timeFormat=new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        // Produces "yyyy-MM-dd HH:mm:ss" in the device's default time zone, joining the two
        // formats with one space.
        String tm=dateFormat.format(time)+" "+timeFormat.format(time);
        // Saved before setcontent replaces question_text, so the row holds the question just
        // answered; the survey name is fixed as "HADS".
        surveyhandler.addData(name_id,"HADS",tm,question_text,answer);
        // With quest at 16 no branch matches, so this call only disables Next before the menu
        // opens below.
        setcontent(num);

        // 16 is one past the last item "15", whose reply has already been saved above.
        if(quest==16)
        {
            Intent dialogIntent = new Intent(this, Main_menu.class);
            startActivity(dialogIntent);
            // Finishing removes the survey from the back stack, so Back from the menu does not
            // return to it.
            finish();
        }

    }



}
