package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.Landmark;
import com.ixvotix.eeefguide.model.info.Location;

/**
 * Detail view for one hall: its location, then a title message.
 */
public interface HallCallback {

    void showNews(Location location);

    void showHall(Landmark hall);

    void showMessage(String message);

}
