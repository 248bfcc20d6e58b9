package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.Room;
import com.ixvotix.eeefguide.model.info.Location;

/**
 * Detail view for a room: showLab gets its location, showNewsItem the room. Messages and errors
 * arrive as strings.
 */
public interface DetailCallback {

    void showLab(Location lab);

    void showNewsItem(Room view);

    void showMessage(String msg);

    void showError(String message);

}
