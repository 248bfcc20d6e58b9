/*
 * Reads doctor records from the doctors table through a readable database opened by SchemaHelper
 * and turns each row into a Teacher. The list and search methods fetch only id, name and D_T.
 * getDoctor goes through queryDoctor, which reads every column, splits the "-"-joined multi-value
 * columns and decodes the numeric codes with ValueParsers. queryDoctor also builds RoomDao and
 * LabDao instances from the stored Context to turn the office, home room and lab links into
 * objects. Each method walks its cursor from the first row and closes it before returning.
 */
package com.ixvotix.eeefguide.model.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvotix.eeefguide.database.SchemaHelper;
import com.ixvotix.eeefguide.model.Place;
import com.ixvotix.eeefguide.model.Subject;
import com.ixvotix.eeefguide.model.Teacher;

import java.util.ArrayList;
import java.util.List;

public class DoctorDao {

    private SchemaHelper dbHelper;
    /**
     * Kept so queryDoctor can build the RoomDao and LabDao it needs to resolve related records.
     */
    private Context context;

    public DoctorDao(Context context) {
        this.context = context;
        dbHelper = new SchemaHelper(context);
    }

    public List<Teacher> getAllDoctors() {
        List<Teacher> doctorList = new ArrayList<Teacher>();
        // Sorted by name, so callers get an alphabetical list; keyword and location columns are
        // not read here.
        String selectQuery = "SELECT  _id , name , D_T  FROM doctors ORDER BY name ASC";

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // moveToFirst is false on an empty result, so the loop is skipped and an empty list is
        // returned, not null.
        if (c.moveToFirst()) {
            do {
                Teacher teacher = new Teacher();
                teacher.set_id(c.getInt((c.getColumnIndex("_id"))));
                teacher.setName((c.getString(c.getColumnIndex("name"))));
                // D_T is read as text and then parsed, so a non-numeric value throws
                // NumberFormatException; a doctor is available only when D_T is 0, e.g. "0" gives
                // true and "1" gives false.
                teacher.available = ValueParsers.isZero(Integer.parseInt(c.getString(c.getColumnIndex("D_T"))));

                doctorList.add(teacher);
            } while (c.moveToNext());
        }
        c.close();

        return doctorList;
    }


    public List<Place> searchDoctorsByKeyword(String keyword) {
        // Typed as a list of Place while every element is a Teacher, which compiles only because
        // Teacher is a Place.
        List<Place> doctorList = new ArrayList<Place>();

        String selectQuery = "SELECT  _id , name , D_T  FROM doctors  WHERE keywords  LIKE  ?";

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The keyword is wrapped in % for a contains match and bound as a parameter; any % or _
        // inside it still acts as a LIKE wildcard, and SQLite's LIKE ignores ASCII case.
        Cursor c = db.rawQuery(selectQuery, new String[]{"%" + keyword + "%"});

        if (c.moveToFirst()) {
            do {
                Teacher doctor = new Teacher();
                doctor.set_id(c.getInt((c.getColumnIndex("_id"))));
                doctor.setName((c.getString(c.getColumnIndex("name"))));
                doctor.available = ValueParsers.isZero(Integer.parseInt(c.getString(c.getColumnIndex("D_T"))));

                doctorList.add(doctor);
            } while (c.moveToNext());
        }

        c.close();

        return doctorList;
    }

    public List<Place> findDoctorsByOfficeOrRoom(String office, String room){
        List<Place> doctorList = new ArrayList<Place>();

        String selectQuery = "SELECT  _id , name , D_T FROM doctors  WHERE office = ? OR rooms = ?";

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // A row matches when either column equals its argument; String.valueOf turns a null
        // argument into the text "null", which is compared as text, not as SQL NULL.
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(office), String.valueOf(room)});

        if (c.moveToFirst()) {
            do {
                Teacher doctor = new Teacher();
                doctor.set_id(c.getInt((c.getColumnIndex("_id"))));
                doctor.setName((c.getString(c.getColumnIndex("name"))));
                doctor.available = ValueParsers.isZero(Integer.parseInt(c.getString(c.getColumnIndex("D_T"))));


                doctorList.add(doctor);
            } while (c.moveToNext());
        }

        c.close();

        return doctorList;
    }


    public Teacher getDoctor(int id) {
        // The int id is appended into the SQL, and SELECT * supplies every column that queryDoctor
        // reads.
        String selectQuery = "SELECT * FROM doctors  WHERE _id =" + id;
        return queryDoctor(selectQuery);
    }

    /**
     * Returns null when the query yields no row; with several rows each one overwrites the last,
     * so the final row wins. The query must select every column read below, or getColumnIndex
     * gives -1 and the read fails.
     */
    public Teacher queryDoctor(String selectQuery){
        Teacher teacher = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                teacher = new Teacher();
                teacher.set_id(c.getInt((c.getColumnIndex("_id"))));
                teacher.setName(c.getString(c.getColumnIndex("name")));
                // Multi-valued columns hold "-"-joined values, e.g. departments "1-3" splits to
                // ["1","3"] and decodes to Computer and Control.
                teacher.setKeywords(c.getString(c.getColumnIndex("keywords")).split("-"));
                teacher.schedule.setMajors(ValueParsers.parseDepartments(c.getString(c.getColumnIndex("departments")).split("-")));
                teacher.schedule.setSubjects(c.getString(c.getColumnIndex("lectures")).split("-"));
                teacher.schedule.setYears(ValueParsers.parseLevels(c.getString(c.getColumnIndex("years")).split("-")));
                teacher.titles = ValueParsers.parseRanks(c.getString(c.getColumnIndex("rank")).split("-"));
                teacher.major = ValueParsers.parseDepartment(c.getString(c.getColumnIndex("department")));
                teacher.available = ValueParsers.isZero(Integer.parseInt(c.getString(c.getColumnIndex("D_T"))));
                // other_info is split on "-" into the phones array in the same way.
                teacher.phones = c.getString(c.getColumnIndex("other_info")).split("-");

                if (ValueParsers.isNotDash(c.getString(c.getColumnIndex("office")))) {
                }
                // the office lookup runs whether or not the column holds "-"
                teacher.office = new RoomDao(context).getRoomByName(c.getString(c.getColumnIndex("office")));
                // rooms holds one numeric id or "-" for none; only an id triggers the lookup, so
                // homeRoom is left unset when the column is "-".
                if (ValueParsers.isNotDash(c.getString(c.getColumnIndex("rooms"))))
                    teacher.homeRoom = new RoomDao(context).getRoomById(Integer.parseInt(c.getString(c.getColumnIndex("rooms"))));

                // labs lists lab ids, e.g. "4-9" gives [4, 9], and subjects gets one Subject per
                // id in that order.
                int[] subjectsId= ValueParsers.parseInts(c.getString(c.getColumnIndex("labs")).split("-"));
                teacher.subjects = new Subject[subjectsId.length];

                for (int i=0;i<subjectsId.length;i++){
                    teacher.subjects[i]=new Subject();
                    // Each id is looked up through LabDao.getLab, and only its id and toString
                    // text are copied into the new Subject; an id with no labs row makes getLab
                    // return null and this line throw.
                    teacher.subjects[i].set_id((new LabDao(context).getLab(subjectsId[i])).get_id());
                    teacher.subjects[i].setName((new LabDao(context).getLab(subjectsId[i])).toString());

                }
            } while (c.moveToNext());
        }

        c.close();

        return teacher;
    }


}
