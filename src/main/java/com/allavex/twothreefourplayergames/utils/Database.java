/*
 * Keeps the last-played games history in one SQLite table and turns rows back into Game objects.
 * OfflineFragment calls checkData before insertData so each gid is stored once, and reads the
 * history with getCount and readData. Every method opens its own database handle through
 * SQLiteOpenHelper.
 */
package com.allavex.twothreefourplayergames.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.allavex.twothreefourplayergames.Model.Game;

import java.util.ArrayList;
import java.util.List;

public class Database extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "lastplayed";

    public static final String DB_NAME = "1001games.db";

    public Database(@Nullable Context context) {
        // Schema version 1; raising it runs onUpgrade, which drops the table and so erases the
        // whole history.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement id is the only ordering key; readData and getLastGid sort on it
        // descending to get the newest rows first.
        String query = "CREATE TABLE " + TABLE_NAME + "(id INTEGER PRIMARY KEY AUTOINCREMENT, gid VARCHAR(256), name VARCHAR(256), url VARCHAR(256), imgUrl VARCHAR(256), ori INTEGER, needCon INTEGER)";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insertData(Game game) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The Game's own id is not written; the row receives a new autoincrement id, which
        // readData later returns in its place.
        ContentValues values = new ContentValues();
        values.put("gid", game.getGid());
        values.put("name", game.getName());
        values.put("url", game.getUrl());
        values.put("imgUrl", game.getImgUrl());
        values.put("ori", game.getOrientation());
        values.put("needCon", game.getNeedConnection());
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public List<Game> readData()  {
        List<Game> games = new ArrayList<>();
        //Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY id DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        //Looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by position in CREATE TABLE order: 0 id, 1 gid, 2 name, 3 url,
                // 4 imgUrl, 5 ori, 6 needCon. Inserting a column earlier shifts every index. The
                // stored name fills both the name and nameEn arguments.
                games.add(new Game(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getInt(6), 0, 0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return games;
    }



    public void deleteData(int gid) {


        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row whose gid text equals the given number, including any duplicates.
        db.execSQL("DELETE FROM " + TABLE_NAME + " WHERE gid='" + gid + "'");

    }

    public String getLastGid() {

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " ORDER BY ID DESC LIMIT 1 ";

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {

            String key = cursor.getString(cursor.getColumnIndex("gid"));
            cursor.close();
            return key;

        } else {

            cursor.close();
            // With an empty table the result is the literal string "null", not a null reference;
            // otherwise it is the gid of the highest-id row.
            return "null";

        }
    }

    public Boolean checkData(String gid) {

        String query = "SELECT * FROM " + TABLE_NAME + " WHERE gid = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        // The gid is bound as a parameter, and any matching row makes the result true.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(gid)});

        if (cursor.moveToFirst()) {

            cursor.close();
            return true;
        } else {

            cursor.close();
            return false;
        }
    }

    public int getCount() {

        // Counts by loading every row into a cursor and reading its size.
        String countQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;

    }
}
