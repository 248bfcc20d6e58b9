/*
 * Place subtype that adds a number and a code string and creates its own Location. Its name getter
 * and setter read and write the inherited name field directly.
 */
package com.ixvotix.eeefguide.model;

import com.ixvotix.eeefguide.model.info.Location;

public class Room extends Place {
    public String number;
    public String code;

    public Room() {
        location = new Location();
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String text) {
        name = text;
    }

    public static Room createEmpty() {
        Room room = new Room();
        room.set_id(0);

        return room;
    }
}
