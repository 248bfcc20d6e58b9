package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.info.Level;
import com.ixvotix.eeefguide.model.info.Major;

/**
 * Receives a restored lab's schedule parts. showDescription gets the lab's code field.
 */
public interface LabsCallback {

    void showTitle(String title);

    void showMajors(Major[] majors);

    void showYears(Level[] years);

    void showSubjects(String[] subjects);

    void showDescription(String description);

}
