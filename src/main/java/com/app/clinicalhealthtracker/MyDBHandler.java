/*
 * Stores location fixes in one SQLite table and hands them back out. addData appends one row per
 * fix, databaseToString turns every row into text for the log, and returntop reads the first row
 * the table yields and then removes it through deleteFirstRow, so repeated calls use up the table
 * one row at a time. Each method opens its own database handle and closes it before returning, so
 * no connection is held between calls.
 */
package com.app.clinicalhealthtracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MyDBHandler extends SQLiteOpenHelper{

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which drops
     * every stored row.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "LocationDB.db";
    public static final String TABLE_LOCATIONDATA = "location_data";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_UNIQUEID = "_unique_id";
    public static final String COLUMN_TIME = "_time";
    public static final String COLUMN_LAT = "_lat";
    public static final String COLUMN_LONG = "_long";

    /**
     * The name and version arguments are ignored: the helper always opens DATABASE_NAME at
     * DATABASE_VERSION, so a caller cannot point it at another file.
     */
    public MyDBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All four data columns are TEXT, so the latitude and longitude doubles are stored by
        // SQLite in their text form, and AUTOINCREMENT assigns _id.
        String query = "CREATE TABLE " + TABLE_LOCATIONDATA + "(" +
                COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_UNIQUEID + " TEXT, "
                + COLUMN_TIME + " TEXT, " + COLUMN_LAT + " TEXT, "  + COLUMN_LONG + " TEXT "  + ");" ;
        db.execSQL(query);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades drop the table rather than migrate it, so any rows not yet read out are lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOCATIONDATA);
        onCreate(db);
    }

    public void addData(String unique_id, String this_time, double latitude, double longitude)
    {
        ContentValues values = new ContentValues();

        values.put(COLUMN_UNIQUEID, unique_id );
        values.put(COLUMN_TIME, this_time);
        values.put(COLUMN_LAT,latitude);
        values.put(COLUMN_LONG,longitude);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_LOCATIONDATA,null, values);
        Log.i("Mydbhandler","the thing has been inserted succesfuly");
        db.close();

    }

    public String databaseToString()
    {
        Log.e("MYDBHANDLER","databaseToString get called");
        String dbString = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM " + TABLE_LOCATIONDATA + " WHERE 1"; //selects all the rows
        Log.i("databse","passed the query");
        Cursor recordSet = db.rawQuery(query, null); // recordset is a cursor. It is a set of rows returned by query.
        // On an empty table moveToFirst leaves the cursor past the last row, so the loop never
        // runs and an empty string is returned.
        recordSet.moveToFirst();
        while (!recordSet.isAfterLast())
        {
            // Each row becomes one line holding id, unique id, time, latitude and longitude,
            // separated by three spaces, for example "1   abc   1500   51.5   -0.1".
            if (recordSet.getString(recordSet.getColumnIndex("_id")) != null){

                dbString += recordSet.getString(recordSet.getColumnIndex("_id"));
                dbString += "   ";
                dbString += recordSet.getString(recordSet.getColumnIndex("_unique_id"));
                dbString += "   ";
                dbString += recordSet.getString(recordSet.getColumnIndex("_time"));
                dbString += "   ";
                dbString += recordSet.getString(recordSet.getColumnIndex("_lat"));
                dbString += "   ";
                dbString += recordSet.getString(recordSet.getColumnIndex("_long"));
                dbString += "\n";
            }

            else
            {
                Log.i("MyDBHandler","the id is null");
            }

            recordSet.moveToNext();
        }
        recordSet.close();
        db.close();

        Log.i("databse","----------------------------");
        Log.i("databse",dbString);
        Log.i("databse","----------------------------");


        return dbString;
    }

    /**
     * Returns the five columns of the first row the query yields, in the order _id, _unique_id,
     * _time, _lat, _long, or null when the table is empty. deleteFirstRow runs afterwards, so the
     * row read here is removed and the next call returns the following row.
     */
    public String[] returntop(){

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_LOCATIONDATA,
                new String[] { "*" },
                null,
                null, null, null, null, null
        );
        String arrData[] = null;
        if ((cursor != null) && cursor.moveToFirst()) {
            // The array is sized by the column count, which is five for the table onCreate builds,
            // matching the five fixed indices below.
            arrData = new String[cursor.getColumnCount()];
            arrData[0] = cursor.getString(0);
            arrData[1] = cursor.getString(1);
            arrData[2] = cursor.getString(2);
            arrData[3] = cursor.getString(3);
            arrData[4] = cursor.getString(4);


        }
        cursor.close();
        db.close();
        deleteFirstRow();
        return arrData;
    }


    /**
     * Deletes, by its _id, the row that the unfiltered query returns first. On an empty table
     * nothing is deleted. It chooses the row with the same unfiltered, unordered query that
     * returntop uses.
     */
    public void deleteFirstRow() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_LOCATIONDATA,
                null,
                null,
                null, null, null, null);

        if (cursor.moveToFirst()) {



            String rowId = cursor.getString(cursor.getColumnIndex(COLUMN_ID));
            db.delete(TABLE_LOCATIONDATA,
                    COLUMN_ID+"=?",
                    new String[] { rowId });
        }


        cursor.close();
        db.close();


    }


}
