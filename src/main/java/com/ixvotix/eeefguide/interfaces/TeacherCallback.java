/*
 * Detail view for one teacher, filled by TeacherPresenter.loadTeacher with titles, major, related
 * places and a header, plus a detail button shown only when a schedule exists.
 */
package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.Place;
import com.ixvotix.eeefguide.model.Teacher;
import com.ixvotix.eeefguide.model.info.Major;
import com.ixvotix.eeefguide.model.info.TeacherTitle;

import java.util.List;

public interface TeacherCallback {

    void showTeacher(Teacher teacher);

    void showTitles(TeacherTitle[] titles);

    void showMajor(Major major);

    void showDetailButton();

    void showItems(List<Place> places);

    void showHeader(String header);

}
