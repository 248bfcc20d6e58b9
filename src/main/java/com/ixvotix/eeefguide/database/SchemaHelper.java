/*
 * Opens eeef_database.db at schema version 1, the same file name and version that
 * AssetDatabaseHelper uses, and holds CREATE TABLE text for five tables (doctors, labs, halls,
 * rooms and schedule) as package-visible fields. Its create and upgrade hooks do nothing, so the
 * tables present are whatever the file already holds when it is opened.
 */
package com.ixvotix.eeefguide.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SchemaHelper extends SQLiteOpenHelper {



    /**
     * Besides its text columns, each doctor row has an integer D_T column.
     */
    String doctorsTable = "CREATE TABLE doctors(_id INTEGER PRIMARY KEY,D_T INTEGER "
            +",name TEXT "
            +",keywords TEXT "
            +",rank TEXT "
            +",department TEXT "
            +",office TEXT "
            +",labs TEXT "
            +",rooms TEXT "
            +",years TEXT "
            +",lectures TEXT "
            +",departments TEXT "
            +",other_info TEXT "
            +")";
    /**
     * Labs keep both name and naked_name, plus an angle and a pixels text, the same pair that
     * halls and rooms carry.
     */
    String labsTable = "CREATE TABLE labs(_id INTEGER PRIMARY KEY,name TEXT "
            +",naked_name TEXT "
            +",keywords TEXT "
            +",address TEXT "
            +",angle INTEGER "
            + ",pixels TEXT "
            +",years TEXT "
            +",departments TEXT "
            +",lectures TEXT "
            +",teachers TEXT "
            +",description TEXT "
            +",has_info TEXT "
            +")";
    /**
     * In this table angle is declared NUMERIC, while labs and rooms declare it INTEGER.
     */
    String hallsTable = "CREATE TABLE halls(_id INTEGER PRIMARY KEY,hall_number TEXT "
            + ",address TEXT "
            + ",angle NUMERIC "
            + ",pixels TEXT "
            + ")";
    String roomsTable = "CREATE TABLE rooms(_id INTEGER PRIMARY KEY,name TEXT "
            +",keywords TEXT "
            +",address TEXT "
            +",phone TEXT "
            +",angle INTEGER "
            +",pixels TEXT "
            +",room_number TEXT"
            +")";

    /**
     * SQLite has no LONG type; by its affinity rules a declared type with no INT, TEXT, BLOB or
     * REAL marker gets NUMERIC affinity, so begin_date is stored as NUMERIC.
     */
    String scheduleTable = "CREATE TABLE schedule(_id INTEGER PRIMARY KEY,lecture_name TEXT "
            +",lecture_room_name TEXT "
            +",teacher_name TEXT "
            +",begin_date LONG "
            +",day INTEGER "
            +",lecture_duration INTEGER"
            +")";

    public SchemaHelper(Context context) {
        super(context, "eeef_database.db", null, 1);
    }

    /**
     * If the file does not exist yet, SQLiteOpenHelper calls this on a new empty database, which
     * is then left without tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
