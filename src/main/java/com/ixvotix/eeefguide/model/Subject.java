/*
 * Place subtype with a code, tags and a ScheduleInfo. The constructor creates both a Location and
 * an empty ScheduleInfo, and createEmpty sets the id to 0.
 */
package com.ixvotix.eeefguide.model;

import com.ixvotix.eeefguide.model.info.Location;
import com.ixvotix.eeefguide.model.info.ScheduleInfo;

public class Subject extends Place {
    public String code;
    public String[] tags;
    public ScheduleInfo schedule;

    public Subject() {
        location = new Location();
        schedule = new ScheduleInfo();
    }

    public static Subject createEmpty() {
        Subject subject = new Subject();
        subject.set_id(0);

        return subject;
    }
}
