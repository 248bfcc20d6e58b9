/*
 * Reads lab records from the labs table and maps each row to a Subject. The list methods differ in
 * which name column they read and how they change it: name as stored, name with a fixed text
 * prefix, or naked_name with a leading article removed. getLabsByAddress also reads each lab's
 * angle and pixel coordinates. getLab goes through queryLab, which reads every column and decodes
 * the location, schedule and link columns with ValueParsers. DoctorDao uses getLab to name the
 * labs a doctor is linked to.
 */
package com.ixvotix.eeefguide.model.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvotix.eeefguide.database.SchemaHelper;
import com.ixvotix.eeefguide.model.Place;
import com.ixvotix.eeefguide.model.Subject;

import java.util.ArrayList;
import java.util.List;

public class LabDao {

    private SchemaHelper dbHelper;

    public LabDao(Context context) {
        dbHelper = new SchemaHelper(context);
    }

    public List<Subject> getAllLabs() {
        List<Subject> labList = new ArrayList<>();
        // Unordered, with each name exactly as stored.
        String selectQuery = "SELECT  _id , name  FROM labs";

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                Subject lab = new Subject();
                lab.set_id(c.getInt((c.getColumnIndex("_id"))));
                lab.setName(c.getString(c.getColumnIndex("name")));
                labList.add(lab);
            } while (c.moveToNext());
        }
        c.close();

        return labList;
    }

    public List<Subject> getAllLabsPrefixed() {
        List<Subject> labList = new ArrayList<>();
        String selectQuery = "SELECT  _id , name  FROM labs";

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                Subject lab = new Subject();
                lab.set_id(c.getInt((c.getColumnIndex("_id"))));
                // Same rows as getAllLabs, but a fixed text literal is placed in front of each
                // name.
                lab.setName("\u0645\u062e\u0628\u0631 " + c.getString(c.getColumnIndex("name")));
                labList.add(lab);
            } while (c.moveToNext());
        }

        c.close();

        return labList;
    }

    public List<Subject> getAllLabNames() {
        List<Subject> labList = new ArrayList<>();
        // Reads naked_name instead of name, and keeps only the id and the trimmed text.
        String selectQuery = "SELECT _id , naked_name FROM labs";

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                Subject lab = new Subject();

                lab.set_id(c.getInt((c.getColumnIndex("_id"))));
                // startsWith is called on the value, so a null naked_name in any row would throw.
                String name = c.getString(c.getColumnIndex("naked_name"));
                // strip a leading Arabic definite article
                if (name.startsWith("ال"))
                    name = name.substring(2, name.length());
                lab.setName(name);

                labList.add(lab);
            } while (c.moveToNext());
        }

        c.close();

        return labList;
    }

    public List<Subject> getLabsByAddress(String address) {
        List<Subject> labList = new ArrayList<>();
        // matches addresses that are the given prefix plus exactly one more character
        String selectQuery = "SELECT _id , name , angle , pixels FROM labs  WHERE address LIKE ?";

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Example: address "12" becomes the pattern "12_", which matches "120" through "129" but
        // not "12" or "1234".
        Cursor c = db.rawQuery(selectQuery, new String[]{address + "_"});

        if (c.moveToFirst()) {
            do {
                Subject lab = new Subject();

                lab.set_id(c.getInt((c.getColumnIndex("_id"))));
                lab.setName(c.getString(c.getColumnIndex("name")));

                // angle is set first because parsePixels reads it back to choose how pixels is
                // laid out.
                lab.location.setNumber(c.getInt((c.getColumnIndex("angle"))));
                lab.location.setCoordinates(ValueParsers.parsePixels(lab.location.getNumber(), c.getString(c.getColumnIndex("pixels"))));

                labList.add(lab);
            } while (c.moveToNext());
        }

        c.close();

        return labList;
    }

    public Subject getLab(int id) {
        // SELECT * supplies every column that queryLab reads.
        String selectQuery = "SELECT * FROM labs  WHERE _id =" + id;
        return queryLab(selectQuery);
    }

    public List<Place> searchLabsByKeyword(String keyword) {
        // Typed as Place while every element is a Subject.
        List<Place> labList = new ArrayList<>();
        String selectQuery = "SELECT  _id , name  FROM labs  WHERE keywords  LIKE  ?";
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The keyword is wrapped in % for a contains match on the keywords column.
        Cursor c = db.rawQuery(selectQuery, new String[]{"%" + keyword + "%"});

        if (c.moveToFirst()) {
            do {
                Subject lab = new Subject();
                lab.set_id(c.getInt((c.getColumnIndex("_id"))));
                lab.setName((c.getString(c.getColumnIndex("name"))));

                labList.add(lab);
            } while (c.moveToNext());
        }

        c.close();

        return labList;
    }

    public List<Subject> searchLabsByName(String name) {
        List<Subject> labList = new ArrayList<>();

        // Matches on name but returns naked_name, so the text a caller sees can differ from the
        // text that matched.
        String selectQuery = "SELECT  _id , naked_name  FROM labs  WHERE name  LIKE  ?";
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The input is wrapped in % so a name containing it anywhere matches.
        Cursor c = db.rawQuery(selectQuery, new String[]{"%" + name + "%"});

        if (c.moveToFirst()) {
            do {
                Subject lab = new Subject();
                lab.set_id(c.getInt((c.getColumnIndex("_id"))));

                String labName = (c.getString(c.getColumnIndex("naked_name")));
                // strip a leading Arabic definite article
                if(labName.startsWith("ال"))
                    labName = labName.substring(2, labName.length());

                lab.setName(labName);

                labList.add(lab);
            } while (c.moveToNext());
        }


        c.close();

        return labList;
    }


    /**
     * Returns null for no rows, and the last row wins when several match; the query must select
     * every column read below.
     */
    public Subject queryLab(String selectQuery){
        Subject lab = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                lab = new Subject();
                lab.set_id(c.getInt(c.getColumnIndex("_id")));
                lab.setName(c.getString(c.getColumnIndex("name")));
                // keywords, departments, lectures, years and teachers hold "-"-joined values that
                // are split into arrays, e.g. years "1-2" becomes First and Second.
                lab.setKeywords(c.getString(c.getColumnIndex("keywords")).split("-"));
                lab.location.setNumber((c.getInt((c.getColumnIndex("angle")))));
                lab.location.setCoordinates(ValueParsers.parsePixels(lab.location.getNumber(), c.getString(c.getColumnIndex("pixels"))));

                String address=c.getString(c.getColumnIndex("address"));
                lab.location.setBuilding(ValueParsers.parseBuilding(address));
                lab.location.setFloor(ValueParsers.parseFloor(address));
                lab.location.setDirection(ValueParsers.parseSide(address));
                lab.schedule.setMajors(ValueParsers.parseDepartments(c.getString(c.getColumnIndex("departments")).split("-")));
                lab.schedule.setSubjects(c.getString(c.getColumnIndex("lectures")).split("-"));
                lab.schedule.setYears(ValueParsers.parseLevels(c.getString(c.getColumnIndex("years")).split("-")));

                // description and the split teachers column are kept as raw strings in code and
                // tags.
                lab.code = c.getString(c.getColumnIndex("description"));
                lab.tags = c.getString(c.getColumnIndex("teachers")).split("-");
            } while (c.moveToNext());
        }

        c.close();

        return lab;
    }




}
