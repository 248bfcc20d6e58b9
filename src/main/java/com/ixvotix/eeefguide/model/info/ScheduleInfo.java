/*
 * Records which years, majors and subject names a schedule covers. All three arrays start as null
 * until set, and each setter keeps the array passed in.
 */
package com.ixvotix.eeefguide.model.info;

public class ScheduleInfo {
    private Level[] years;
    private Major[] majors;
    private String[] subjects;

    public Level[] getYears() {
        return years;
    }
    public void setYears(Level[] years) {
        this.years = years;
    }
    public Major[] getMajors() {
        return majors;
    }
    public void setMajors(Major[] majors) {
        this.majors = majors;
    }
    public String[] getSubjects() {
        return subjects;
    }
    public void setSubjects(String[] subjects) {
        this.subjects = subjects;
    }
}
