package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.Schedule;

import java.util.List;

/**
 * Schedule screen. SchedulePresenter forwards ScheduleDao results and error states here.
 */
public interface ScheduleCallback {

    void showSchedule(List<Schedule> schedules);

    void showNetworkError();

    void showDataError();

    void showUnknownError();

}
