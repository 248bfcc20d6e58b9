package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.Schedule;

import java.util.List;

/**
 * Schedule screen. SchedulePresenter forwards ScheduleDao results and loading state here.
 */
public interface ScheduleCallback {

    void showSchedule(List<Schedule> schedules);

    void showLoading();

    void hideLoading();

    void showError();

}
