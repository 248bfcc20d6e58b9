/*
 * Reads the year and department from PreferenceStore on each load or refresh and hands them to
 * ScheduleDao. Results and errors come back through the public show methods, which forward them to
 * the view unchanged.
 */
package com.ixvotix.eeefguide.presenters;

import android.content.Context;

import com.ixvotix.eeefguide.interfaces.ScheduleCallback;
import com.ixvotix.eeefguide.model.Schedule;
import com.ixvotix.eeefguide.model.dao.ScheduleDao;
import com.ixvotix.eeefguide.utils.PreferenceStore;

import java.util.List;

/**
 * Relays ScheduleDao results and error states to the view. The DAO holds this presenter as its
 * listener.
 */
public class SchedulePresenter {

    /**
     * Kept so that a new PreferenceStore is built on each request; a changed preference takes
     * effect on the next load.
     */
    Context context;
    private ScheduleCallback scheduleView;
    private ScheduleDao scheduleModel;

    public SchedulePresenter(ScheduleCallback listener,Context context) {
        scheduleView=listener;
        this.context=context;
        // setListener returns the DAO, so one expression both builds it and registers this
        // presenter.
        scheduleModel=new ScheduleDao(context).setListener(this);
    }

    public void loadCurrentSchedule() {
        PreferenceStore store=new PreferenceStore(context);
        // The arguments are passed year first, then department, the reverse of the path order in
        // ScheduleApi.
        scheduleModel.loadSchedules(store.getYear(),store.getDepartment());
    }

    public void refreshSchedule() {
        PreferenceStore store=new PreferenceStore(context);
        scheduleModel.refreshSchedules(store.getYear(),store.getDepartment());
    }

    public void showSchedule(List<Schedule> mainSchedules) {
        scheduleView.showSchedule(mainSchedules);
    }

    public void showNetworkError() {
        scheduleView.showNetworkError();
    }

    public void showDataError() {
        scheduleView.showDataError();
    }

    public void showUnknownError() {
        scheduleView.showUnknownError();
    }
}
