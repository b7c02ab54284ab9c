package com.app.clinicalhealthtracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper holding one queue of TEXT rows waiting for upload, in the shape of MyDBHandler:
 * add queues a row, and returntop consumes the oldest one.
 */
public class LocalQueue extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    public static final String COLUMN_ID = "_id";
    private final String table;
    private final String[] columns;

    LocalQueue(Context context, String databaseName, String table, String... columns) {
        super(context, databaseName, null, DATABASE_VERSION);
        this.table = table;
        this.columns = columns;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE " + table + "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT";
        for (String column : columns) {
            query += ", " + column + " TEXT";
        }
        db.execSQL(query + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + table);
        onCreate(db);
    }

    /**
     * Queues one row, its values in the order of the columns.
     */
    void add(String... values) {
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            contentValues.put(columns[i], values[i]);
        }
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(table, null, contentValues);
        db.close();
    }

    /**
     * Returns the oldest row as strings, _id first and then the columns in order, and deletes it;
     * returns null when the queue is empty.
     */
    public String[] returntop() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(table, null, null, null, null, null, COLUMN_ID, "1");
        String[] arrData = null;
        if (cursor.moveToFirst()) {
            arrData = new String[cursor.getColumnCount()];
            for (int i = 0; i < arrData.length; i++) {
                arrData[i] = cursor.getString(i);
            }
            db.delete(table, COLUMN_ID + "=?", new String[]{arrData[0]});
        }
        cursor.close();
        db.close();
        return arrData;
    }
}
