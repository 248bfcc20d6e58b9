/*
 * Place subtype for a teacher, with phones, titles, subjects, an office, a home room and a major.
 * The constructor creates the schedule and two empty Rooms but, unlike the other subtypes here,
 * creates no Location.
 */
package com.ixvotix.eeefguide.model;

import com.ixvotix.eeefguide.model.info.Major;
import com.ixvotix.eeefguide.model.info.ScheduleInfo;
import com.ixvotix.eeefguide.model.info.TeacherTitle;

public class Teacher extends Place {
    public String[] phones;
    public TeacherTitle[] titles;

    public Subject[] subjects;
    public ScheduleInfo schedule;

    public Room office;
    public Room homeRoom;

    public Major major;
    public boolean available;

    public Teacher() {
        schedule = new ScheduleInfo();
        office = new Room();
        homeRoom = new Room();
    }

    public static Teacher createEmpty() {
        Teacher teacher = new Teacher();
        teacher.set_id(0);

        return teacher;
    }
}
