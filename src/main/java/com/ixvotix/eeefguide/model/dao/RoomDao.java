/*
 * Reads rooms from the local SQLite rooms table through a SchemaHelper built from the given
 * Context, and maps each row into a Room object. The list lookups fill only the columns they
 * select. The single-room lookups go through queryRoom, which reads every column it needs and
 * derives building, floor and side from the address text with ValueParsers. Each method opens a
 * readable database, walks the cursor from its first row and closes the cursor before returning,
 * so a query with no rows yields an empty list or null.
 */
package com.ixvotix.eeefguide.model.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ixvotix.eeefguide.database.SchemaHelper;
import com.ixvotix.eeefguide.model.Place;
import com.ixvotix.eeefguide.model.Room;

import java.util.ArrayList;
import java.util.List;

public class RoomDao {

    /**
     * Created once per DAO; each query asks it for a readable database when the query runs.
     */
    private SchemaHelper database;

    public RoomDao(Context context) {
        this.database = new SchemaHelper(context);
    }

    /**
     * Returns every room sorted by name with only id and name set; all other Room fields keep
     * their defaults.
     */
    public List<Room> getAllRooms() {
        List<Room> rooms = new ArrayList<>();

        String selectQuery = "SELECT  _id , name  FROM rooms ORDER BY name ASC";
        SQLiteDatabase db = database.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst is false on an empty result, so the do-while body never runs and the empty
        // list is returned.
        if (cursor.moveToFirst()) {
            do {
                Room room = new Room();
                room.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                room.setName(cursor.getString(cursor.getColumnIndex("name")));

                rooms.add(room);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return rooms;
    }

    /**
     * Substring search on the keywords column: for keyword "lab" the bound argument is "%lab%",
     * which matches "old-lab-2". Results come back as Place elements with only id and name set. A
     * percent sign or underscore inside the keyword also acts as a wildcard.
     */
    public List<Place> searchRooms(String keyword) {
        List<Place> rooms = new ArrayList<>();

        String selectQuery = "SELECT  _id , name  FROM rooms  WHERE keywords  LIKE  ?";
        SQLiteDatabase db = database.getReadableDatabase();

        // The pattern is bound as an argument, so the keyword is never spliced into the SQL text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + keyword + "%"});

        if (cursor.moveToFirst()) {
            do {
                Room room = new Room();
                room.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                room.setName(cursor.getString(cursor.getColumnIndex("name")));

                rooms.add(room);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return rooms;
    }

    public Room getRoomByName(String name) {

        // String.valueOf turns a null name into the text "null", so the lookup then searches for a
        // room with that literal name. sqlEscapeString wraps the value in single quotes and
        // doubles any quotes inside it.
        String selectQuery = "SELECT * FROM rooms  WHERE name =" + DatabaseUtils.sqlEscapeString(String.valueOf(name));
        return queryRoom(selectQuery);
    }

    /**
     * Returns rooms whose address is the given address plus one trailing character, with id, name,
     * angle and pixel coordinates set. For "B2" the pattern is "B2_", which matches "B2E" but
     * neither "B2" nor "B2EE".
     */
    public List<Room> getRoomsByAddress(String address) {

        List<Room> rooms = new ArrayList<>();

        // matches addresses that are exactly one character longer than the given prefix
        String selectQuery = "SELECT  _id , name , angle , pixels  FROM rooms  WHERE address LIKE ?";
        SQLiteDatabase db = database.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{address + "_"});

        if (cursor.moveToFirst()) {
            do {
                Room room = new Room();
                room.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                room.setName(cursor.getString(cursor.getColumnIndex("name")));
                // The angle must be stored first, because parsePixels gets it back through
                // getNumber.
                room.location.setNumber(cursor.getInt(cursor.getColumnIndex("angle")));
                room.location.setCoordinates(ValueParsers.parsePixels(room.location.getNumber(),
                        cursor.getString(cursor.getColumnIndex("pixels"))));

                rooms.add(room);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return rooms;
    }

    /**
     * Returns the matching room, or null when no row has this id.
     */
    public Room getRoomById(int id) {

        String selectQuery = "SELECT * FROM rooms  WHERE _id =" + id;
        return queryRoom(selectQuery);
    }

    /**
     * Runs any query and returns a room built from the last row, or null when there are no rows;
     * each pass of the loop replaces the previous Room instead of collecting it. The query must
     * also select keywords, angle, pixels, address, phone and room_number, or getColumnIndex
     * returns -1 and the read throws. Keywords are split on "-", so "lab-computer" gives ["lab",
     * "computer"].
     */
    public Room queryRoom(String selectQuery) {

        Room room = null;
        SQLiteDatabase db = database.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                room = new Room();
                room.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                room.setName(cursor.getString(cursor.getColumnIndex("name")));
                room.setKeywords(cursor.getString(cursor.getColumnIndex("keywords")).split("-"));
                room.location.setNumber(cursor.getInt(cursor.getColumnIndex("angle")));
                room.location.setCoordinates(ValueParsers.parsePixels(room.location.getNumber(),
                        cursor.getString(cursor.getColumnIndex("pixels"))));

                // One address string feeds three parsers, which give building, floor and
                // direction.
                String address = cursor.getString(cursor.getColumnIndex("address"));
                room.location.setBuilding(ValueParsers.parseBuilding(address));
                room.location.setFloor(ValueParsers.parseFloor(address));
                room.location.setDirection(ValueParsers.parseSide(address));

                // The phone column goes into number, and room_number goes into code.
                room.number = cursor.getString(cursor.getColumnIndex("phone"));
                room.code = cursor.getString(cursor.getColumnIndex("room_number"));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return room;
    }
}
