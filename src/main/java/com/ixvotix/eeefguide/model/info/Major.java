/*
 * Engineering majors plus basic sciences, each holding an Arabic label that toString returns.
 * Teacher holds one Major, and ScheduleInfo holds an array of them.
 */
package com.ixvotix.eeefguide.model.info;

public enum Major {
    Computer("هندسة الحاسبات"),
    Telecommunications("هندسة الاتصالات"),
    Mechatronics("هندسة الميكاترونكس"),
    Electronic("الهندسة الالكترونية"),
    Control("هندسة التحكم والأتمتة"),
    Driving("هندسة القيادة الكهربائية"),
    Ability("هندسة نظم القدرة الكهربائية"),
    Power("هندسة القدرة الكهربائية"),
    MidElectronic("الهندسة الطبية"),
    BasicSience("العلوم الأساسية");

    /**
     * Public and not final, so a change made anywhere alters that constant's label everywhere it
     * is shown.
     */
    public String showName;

    Major(String showName) {
        this.showName = showName;
    }

    @Override
    public String toString() {
        return this.showName;
    }
}
