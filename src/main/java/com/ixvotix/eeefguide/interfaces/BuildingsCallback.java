package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.info.Level;
import com.ixvotix.eeefguide.model.info.Major;

/**
 * Receives a restored teacher's schedule as majors, levels and names, plus a title.
 */
public interface BuildingsCallback {

    void showTitle(String title);

    void showBuildings(Major[] buildings);

    void showRooms(Level[] levels);

    void showNames(String[] names);

}
