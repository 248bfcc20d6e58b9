package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.Landmark;
import com.ixvotix.eeefguide.model.info.Location;

/**
 * Detail view for one hall: its location, then its title.
 */
public interface HallCallback {

    void showLocation(Location location);

    void showHall(Landmark hall);

    void showTitle(String title);

}
