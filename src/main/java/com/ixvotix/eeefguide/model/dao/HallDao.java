/*
 * Reads hall records from the halls table and maps each row to a Landmark. getAllHalls and
 * searchHalls return only id and hall number. getHall, getHallByNumber and the public queryHall
 * all reach the private queryHall, which also fills the location from the angle, pixels and
 * address columns through ValueParsers.
 */
package com.ixvotix.eeefguide.model.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvotix.eeefguide.database.SchemaHelper;
import com.ixvotix.eeefguide.model.Landmark;
import com.ixvotix.eeefguide.model.Place;

import java.util.ArrayList;
import java.util.List;

public class HallDao {

    private SchemaHelper dbHelper;

    public HallDao(Context context) {
        dbHelper = new SchemaHelper(context);
    }

    public List<Place> getAllHalls() {
        List<Place> hallList = new ArrayList<Place>();
        // No ORDER BY, so halls come back in whatever order SQLite returns them.
        String selectQuery = "SELECT  _id , hall_number  FROM halls";

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                Landmark hall = new Landmark();
                hall.set_id(c.getInt((c.getColumnIndex("_id"))));
                hall.setName((c.getString(c.getColumnIndex("hall_number"))));

                hallList.add(hall);
            } while (c.moveToNext());
        }

        c.close();

        return hallList;
    }

    public Place getHallByNumber(String number){
        // LIKE with no wildcard added acts as an equality test that ignores ASCII case; a % or _
        // in the number still works as a wildcard.
        String selectQuery = "SELECT * FROM halls  WHERE hall_number  LIKE  ?";

        return queryHall(selectQuery, new String[]{String.valueOf(number)});
    }

    public List<Place> searchHalls(String keyword) {
        List<Place> hallList = new ArrayList<Place>();
        String selectQuery = "SELECT  _id , hall_number  FROM halls  WHERE hall_number  LIKE  ?";

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The keyword is wrapped in % so any hall number containing it matches.
        Cursor c = db.rawQuery(selectQuery, new String[]{"%" + keyword + "%"});

        if (c.moveToFirst()) {
            do {
                Landmark hall = new Landmark();
                hall.set_id(c.getInt((c.getColumnIndex("_id"))));
                hall.setName((c.getString(c.getColumnIndex("hall_number"))));

                hallList.add(hall);
            } while (c.moveToNext());
        }
        c.close();

        return hallList;
    }

    public Landmark getHall(int id) {
        String selectQuery = "SELECT * FROM halls  WHERE _id =" + id;
        return queryHall(selectQuery);
    }

    /**
     * Public entry for a ready-made query; the SQL must also select angle, pixels and address,
     * because the private overload reads them.
     */
    public Landmark queryHall(String selectQuery){
        return queryHall(selectQuery, null);
    }

    /**
     * Returns null when no row matches; otherwise it returns the Landmark built from the last row.
     */
    private Landmark queryHall(String selectQuery, String[] selectionArgs){
        Landmark hall = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor c = db.rawQuery(selectQuery, selectionArgs);

        if (c.moveToFirst()) {
            do {
                hall = new Landmark();
                hall.set_id(c.getInt((c.getColumnIndex("_id"))));
                hall.setName((c.getString(c.getColumnIndex("hall_number"))));
                hall.location.setNumber(c.getInt((c.getColumnIndex("angle"))));
                // angle is stored as the location number first, because parsePixels reads it back
                // to pick the pixels format.
                hall.location.setCoordinates(ValueParsers.parsePixels(hall.location.getNumber(), c.getString(c.getColumnIndex("pixels"))));
                // address is a digit code with the building in the first character, the floor in
                // the second and the side in the third, e.g. "123" decodes to
                // ElectricalAndElectronicBuilding, Second and Back.
                String address = c.getString(c.getColumnIndex("address"));
                hall.location.setBuilding(ValueParsers.parseBuilding(address));
                hall.location.setFloor(ValueParsers.parseFloor(address));
                hall.location.setDirection(ValueParsers.parseSide(address));
            } while (c.moveToNext());
        }

        c.close();

        return hall;
    }
}
