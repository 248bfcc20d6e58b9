package com.ixvotix.eeefguide.model;

/**
 * One lecture as the schedule server sends it. day runs from 1 for Saturday to 7 for Friday,
 * begin_date is in seconds since the epoch (its time is read in GMT) and lecture_duration in
 * minutes.
 */
public class Schedule {
    private String lecture_name;
    private String room_name;
    private String teacher_name;
    private int day;
    private Long begin_date;
    private int lecture_duration;

    public String getLecture_name() {
        return lecture_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public int getDay() {
        return day;
    }

    public Long getBegin_date() {
        return begin_date;
    }

    public int getLecture_duration() {
        return lecture_duration;
    }
}
