package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.Room;
import com.ixvotix.eeefguide.model.info.Location;

/**
 * Detail view for a room: showLocation gets its location, showRoom the room, showTitle its title and
 * showPhone its phone number.
 */
public interface DetailCallback {

    void showLocation(Location location);

    void showRoom(Room room);

    void showTitle(String title);

    void showPhone(String phone);

}
