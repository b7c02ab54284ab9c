/*
 * Moves health records from local stores into upload tasks, and fills one of those stores from the
 * Fitness History API. UploadDatabase reads step and distance totals in five-minute buckets and
 * writes one local row per step point. It then calls UploadData, which hands each stored row to an
 * uploader when the device is online and moves Last_time forward. walk6min stores a six-minute
 * walk-test reading the same way, but its rows are sent only by UploadwalkData. The other upload
 * methods drain their own stores with the same loop. Every Last_time value written comes from cal,
 * and every fitness row is tagged with the Userid from UserInfo.
 */
package com.app.clinicalhealthtracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class DatabaseManager {
    MyDBHandler dbHandler;
    localStepandDistDB stepdbHandler;
    localWalktestDB walkdbHandler;
    localSurveyDB surveydbHandler;
    localHeightnWeight hnwdbhandler;
    UploadLocation uploadLocation;
    UploadStep uploadStep;
    UploadWalkTest uploadWalkTest;
    UploadSurvey uploadSurvey;
    UploadHeightnWeight uploadHeightnWeight;
    WifiChecker wifiChecker=new WifiChecker();
    final DateFormat dateFormat = DateFormat.getDateInstance();
    final DateFormat timeFormat= DateFormat.getTimeInstance();

    private static String TAG = "DatabaseManager";
    private GoogleApiClient mClient;
    private Context context;
    /**
     * This is captured once, when the manager is built, and is never advanced here. Every endTime
     * and Last_time taken from it is therefore the construction time, not the time of the call.
     */
    Calendar  cal=Calendar.getInstance();

    String location_reader="";

   /**
    * Every store is opened with version 1 and a null factory. One uploader is created per store,
    * so each upload loop starts with an instance that has not been executed.
    */
   public DatabaseManager(GoogleApiClient myclient,Context ctx){

       this.mClient=myclient;
       this.context=ctx;
       dbHandler = new MyDBHandler(context, null, null, 1);
       stepdbHandler = new localStepandDistDB(context, null, null, 1);
       uploadLocation=new UploadLocation(context);
       uploadStep=new UploadStep(context);
       walkdbHandler = new localWalktestDB(context, null, null, 1);
       surveydbHandler = new localSurveyDB(context, null, null, 1);
       hnwdbhandler = new localHeightnWeight(context, null, null, 1);
       uploadWalkTest=new UploadWalkTest(context);
       uploadSurvey=new UploadSurvey(context);
       uploadHeightnWeight=new UploadHeightnWeight(context);




   }

    /**
     * Sends each pending location row with type "register"; when offline it only logs, and the
     * rows stay for a later call. Row index 1 is the user id, 2 the time, and 3 and 4 the latitude
     * and longitude; index 0 is not sent.
     */
    void uploadLocation() {
        String type = "register";
        if (wifiChecker.isOnline(context)) {
            String[] firstrow = dbHandler.returntop();

            // The loop ends only when returntop gives null or a row of fewer than two entries.
            // Each call must therefore yield the next pending row, or the loop never stops.
            while (firstrow != null && firstrow.length > 1) {
                String unique_id = firstrow[1];
                String time = firstrow[2];
                String lati = firstrow[3];
                String longi = firstrow[4];

                //Here upload to server

                uploadLocation.execute(type, unique_id, time, lati, longi);

                // A fresh uploader replaces the executed one, so the next row never reuses an
                // instance.
                uploadLocation=new UploadLocation(context);

                //================Finish Uploading===================

                firstrow = dbHandler.returntop();
            }

        } else {
            Log.e(TAG, "Sorry!,wifi is NOT connected----------");
        }


    }

    /**
     * Records cal's time as a decimal string under Last_time in the Last_time preferences file.
     * apply() writes in the background, so this returns before the value reaches storage.
     */
    void SaveInitialTime(){

        long savetime= cal.getTimeInMillis();

        //Here save inthe sharedpreferance for later data fetch
        String last_time=String.valueOf(savetime);
        SharedPreferences sp = context.getSharedPreferences("Last_time", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Last_time", last_time);
        editor.apply();



    }

    /**
     * This goes to wifiChecker with the manager's own context; the ctx argument is not read.
     */
    boolean checkWifi(Context ctx){
        return wifiChecker.isOnline(context);
    }


    /**
     * cl is the start of the read in epoch milliseconds and the end is cal's time, so the range
     * runs from cl to the moment this manager was built.
     */
    void UploadDatabase(final long cl){

        final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long endTime = cal.getTimeInMillis();
        long startTime = cl;


        Log.i(TAG, "Step Range Start for steps!!: " + dateFormat.format(startTime) +" time:"+timeFormat.format(startTime));
        Log.i(TAG, "Range End: " + dateFormat.format(endTime)+" time:"+timeFormat.format(endTime));

        // Both deltas are summed per five-minute bucket. For example, a cl thirty minutes before
        // cal's time gives six buckets, and each step point in them becomes one local row.
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA,DataType.AGGREGATE_STEP_COUNT_DELTA)
                .aggregate(DataType.TYPE_DISTANCE_DELTA,DataType.AGGREGATE_DISTANCE_DELTA)
                .bucketByTime(5, TimeUnit.MINUTES)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        PendingResult<DataReadResult> pendingResult =
                Fitness.HistoryApi.readData(mClient, readRequest);

        // Runs asynchronously after the read; UploadData starts only after every bucket has been
        // written locally, and only when the read succeeded.
        pendingResult.setResultCallback(new ResultCallback<DataReadResult>() {
            @Override
            public void onResult(@NonNull DataReadResult dataReadResult) {

                // A failed read leaves Last_time as it was, so the next run reads this range again.
                if (!dataReadResult.getStatus().isSuccess()) {
                    return;
                }

                String step="";
                String dist="";


                for (Bucket bucket : dataReadResult.getBuckets()) {
                    DataSet dataSet_step = bucket.getDataSet(DataType.TYPE_STEP_COUNT_DELTA);
                    DataSet dataSet_distance = bucket.getDataSet(DataType.TYPE_DISTANCE_DELTA);


                    for (DataPoint dp : dataSet_step.getDataPoints()) {
                        String s_time=dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)) +" " +timeFormat.format( dp.getStartTime(TimeUnit.MILLISECONDS));
                        String e_time=dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)) +" " +timeFormat.format( dp.getEndTime(TimeUnit.MILLISECONDS));

                        // Keeps the value of the last field of the step point, so step holds one
                        // number as text.
                        for (Field field : dp.getDataType().getFields()) {
                            step=String.valueOf(dp.getValue(field));
                        }
                        // Walks every distance point in the same bucket and keeps the value of the
                        // last field. When the bucket has no distance point, dist stays empty and
                        // UploadData later sends 0 in its place.
                        for (DataPoint dp2 : dataSet_distance.getDataPoints()) {
                          for (Field field : dp2.getDataType().getFields()) {
                              dist=String.valueOf(dp2.getValue(field));
                            }
                        }

                        //Here add this two info to database of steps


                        SharedPreferences sp = context.getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
                        // A missing Userid yields an empty id, and the row is still stored.
                        String name_id = sp.getString("Userid", "");


                        stepdbHandler.addData(name_id,s_time,e_time,step,dist);

                        //----now reser steps and distance----------------------------------
                        step="";
                        dist="";
                    }
                }

                //-------Here upload into the database------------------
                UploadData();


            }
        });


    }

    /**
     * Drains the step store row by row when online. Row index 1 is the user id, 2 and 3 the start
     * and end times, 4 the steps and 5 the distance.
     */
    void UploadData(){
        String type="register";

        if(wifiChecker.isOnline(context)) {

            String[] first_row=stepdbHandler.returntop();

            while (first_row!=null && first_row.length > 1){
                Log.e(TAG,"Uploading the step online");
                String unique_id=first_row[1];
                String s_time_=first_row[2];
                String e_time_=first_row[3];
                String step_=first_row[4];
                String dist_=first_row[5];

                // An empty distance comes from a bucket with steps but no distance point. For
                // example, a row of 120 steps with empty distance is sent with distance 0.
                if(dist_.equals("")){
                    dist_="0";
                }

                Log.e(TAG,"---"+unique_id+" "+s_time_+" "+e_time_+" "+step_+" "+dist_+"---");

                uploadStep.execute(type,unique_id,s_time_,e_time_,step_,dist_);
                uploadStep=new UploadStep(context);


                first_row=stepdbHandler.returntop();

            }
            //Here we change the last time

            long savetime= cal.getTimeInMillis();
            String last_time=String.valueOf(savetime);
            SharedPreferences shpr = context.getSharedPreferences("Last_time", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shpr.edit();
            editor.putString("Last_time", last_time);
            editor.apply();

            Log.e(TAG,"Uploading the step online");

        }else {
            // When offline, Last_time still moves to cal's time while the stored rows stay in
            // place. The next read then starts after this range, and these rows wait for a later
            // online call.
            long savetime= cal.getTimeInMillis();
            String last_time=String.valueOf(savetime);
            Log.e(TAG, "Sorry!,wifi is NOT connected----------");
            SharedPreferences shpr = context.getSharedPreferences("Last_time", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shpr.edit();
            editor.putString("Last_time", last_time);
            editor.apply();

        }


    }


    /**
     * Reads steps and distance for the six minutes after cl and stores one walk-test row per step
     * point; nothing is uploaded here.
     */
    void walk6min(final long cl){
        Calendar cal = Calendar.getInstance();

        final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long startTime = cl;
        // six minutes after the start
        long endTime=startTime+360000;


        Log.i(TAG, "walk test Range Start: " + dateFormat.format(startTime) +" time:"+timeFormat.format(startTime));
        Log.i(TAG, "Range End: " + dateFormat.format(endTime)+" time:"+timeFormat.format(endTime));

        // A ten-minute bucket is wider than the six-minute range, so the whole test is summed into
        // a single bucket.
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA,DataType.AGGREGATE_STEP_COUNT_DELTA)
                .aggregate(DataType.TYPE_DISTANCE_DELTA,DataType.AGGREGATE_DISTANCE_DELTA)
                .bucketByTime(10, TimeUnit.MINUTES)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        PendingResult<DataReadResult> pendingResult =
                Fitness.HistoryApi.readData(mClient, readRequest);

        pendingResult.setResultCallback(new ResultCallback<DataReadResult>() {
            @Override
            public void onResult(@NonNull DataReadResult dataReadResult) {

                String step="";
                String dist="";


                for (Bucket bucket : dataReadResult.getBuckets()) {
                    DataSet dataSet_step = bucket.getDataSet(DataType.TYPE_STEP_COUNT_DELTA);
                    DataSet dataSet_distance = bucket.getDataSet(DataType.TYPE_DISTANCE_DELTA);


                    for (DataPoint dp : dataSet_step.getDataPoints()) {
                        String s_time=dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)) +" " +timeFormat.format( dp.getStartTime(TimeUnit.MILLISECONDS));

                        String e_time=dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)) +" " +timeFormat.format( dp.getEndTime(TimeUnit.MILLISECONDS));

                        for (Field field : dp.getDataType().getFields()) {
                            step=String.valueOf(dp.getValue(field));
                        }
                        for (DataPoint dp2 : dataSet_distance.getDataPoints()) {
                            for (Field field : dp2.getDataType().getFields()) {
                                dist=String.valueOf(dp2.getValue(field));
                            }
                        }

                        SharedPreferences sp = context.getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
                        String name_id = sp.getString("Userid", "");

                        // one lap counted per 75 steps
                        int n_step=Integer.parseInt(step);
                        // Integer division drops the remainder: 160 steps give 160/75 = 2 laps,
                        // and 74 steps give 0.
                        int n_lap=n_step/75;
                        String laps=Integer.toString(n_lap);

                        // The walk-test row keeps only the start time, while the step rows keep
                        // both start and end.
                        walkdbHandler.addData(name_id,s_time,step,dist,laps);


                        //----now reser steps and distance----------------------------------
                        step="";
                        dist="";
                    }
                }
            }
        });

    }

    /**
     * Row index 2 is the start time, 3 the steps, 4 the distance and 5 the laps. When offline
     * nothing happens, and the rows stay stored.
     */
    void UploadwalkData(){
        String type="register";

        if(wifiChecker.isOnline(context)) {

            String[] first_row=walkdbHandler.returntop();

            while (first_row!=null && first_row.length > 1){
                Log.e(TAG,"Uploading the walk step online");
                String unique_id=first_row[1];
                String s_time_=first_row[2];
                String step_=first_row[3];
                String dist_=first_row[4];
                String laps_=first_row[5];

                // This follows the same empty-distance rule as UploadData and sends 0.
                if(dist_.equals("")){
                    dist_="0";
                }

                Log.e(TAG,"---"+unique_id+" "+s_time_+" "+step_+" "+dist_+" " +laps_+"---");

                uploadWalkTest.execute(type,unique_id,s_time_,step_,dist_,laps_);

                // The uploader is replaced for the same reason as in uploadLocation.
                uploadWalkTest=new UploadWalkTest(context);


                first_row=walkdbHandler.returntop();



            }
        }
    }

    /**
     * Sends each stored survey answer, where row index 2 is the title, 3 the time, 4 the question
     * and 5 the answer. Unlike the step rows, empty values are sent as they are.
     */
    void UploadSurveyAnswer(){
        String type="register";

        if(wifiChecker.isOnline(context)) {

            String[] first_row=surveydbHandler.returntop();

            while (first_row!=null && first_row.length > 1){
                Log.e(TAG,"Uploading the survey answer online");
                String unique_id=first_row[1];
                String title=first_row[2];
                String s_time=first_row[3];
                String question=first_row[4];
                String answer=first_row[5];



                Log.e(TAG,"---"+unique_id+" "+title+" "+s_time+" "+question+" " +answer+"---");

                uploadSurvey.execute(type,unique_id,title,s_time,question,answer);

                uploadSurvey=new UploadSurvey(context);


                first_row=surveydbHandler.returntop();
            }
        }
    }

    /**
     * Row index 2 is the time, 3 the height and 4 the weight. When offline, the call only logs its
     * entry line and leaves the rows stored.
     */
    void UploadHeightnWeight(){
        Log.e("Database managr","in the UploadHeight n Weight finction of dtbase manage");
        String type="register";

        if(wifiChecker.isOnline(context)) {

            String[] first_row=hnwdbhandler.returntop();

            while (first_row!=null && first_row.length >1){
                Log.e(TAG,"Uploading the survey answer online");
                String unique_id=first_row[1];
                String s_time=first_row[2];
                String height=first_row[3];
                String weight=first_row[4];



                Log.e(TAG,"---"+unique_id+" "+s_time+" "+height+" "+weight+"---");

                uploadHeightnWeight.execute(type,unique_id,s_time,height,weight);

                uploadHeightnWeight=new UploadHeightnWeight(context);


                first_row=hnwdbhandler.returntop();
            }
        }
    }








}
