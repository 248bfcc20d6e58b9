package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.info.Level;
import com.ixvotix.eeefguide.model.info.Major;

/**
 * Receives a restored lab's schedule parts. showError gets the lab's code field.
 */
public interface LabsCallback {

    void showTitle(String title);

    void showBuildings(Major[] buildings);

    void showRooms(Level[] levels);

    void showNames(String[] names);

    void showError(String error);

}
