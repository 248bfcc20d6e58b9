package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.info.Level;
import com.ixvotix.eeefguide.model.info.Major;

/**
 * Receives a restored teacher's schedule as majors, years and subjects, plus a title.
 */
public interface BuildingsCallback {

    void showTitle(String title);

    void showMajors(Major[] majors);

    void showYears(Level[] years);

    void showSubjects(String[] subjects);

}
