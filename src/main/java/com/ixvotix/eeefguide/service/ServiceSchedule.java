/*
 * A started service that refreshes the stored schedule on a worker thread and reports through
 * EventBus. It reads year and department from PreferenceStore and calls refreshSchedules when a
 * network is active. It posts Success once that call returns, or NoConnection otherwise, and then
 * stops itself.
 */
package com.ixvotix.eeefguide.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.ixvotix.eeefguide.model.dao.ScheduleDao;
import com.ixvotix.eeefguide.service.event.ServiceEvent;
import com.ixvotix.eeefguide.utils.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

public class ServiceSchedule extends Service {

    @Override
    public void onCreate() {

        // The work runs on a new thread because onCreate is called on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(isNetworkAvailable(getApplicationContext())){
                        PreferenceStore preferences = new PreferenceStore(getApplicationContext());

                        // No listener is set, so the DAO reports to no one; the event below is the
                        // only signal this service sends.
                        new ScheduleDao(getApplicationContext()).refreshSchedules(preferences.getYear(), preferences.getDepartment());

                        EventBus.getDefault().post(new ServiceEvent(ServiceEvent.Status.Success));
                    }
                    else
                        EventBus.getDefault().post(new ServiceEvent(ServiceEvent.Status.NoConnection));

                    stopSelf();
                } catch (Exception e) {
                    // Any exception, including one from reading preferences, is reported as
                    // NoConnection, and the service still stops.
                    EventBus.getDefault().post(new ServiceEvent(ServiceEvent.Status.NoConnection));
                    stopSelf();
                }
            }
        }).start();

        super.onCreate();
    }

    /**
     * Returning null makes the service start-only, so clients cannot bind to it.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * Returns false when any step throws. When there is no network, getActiveNetworkInfo returns
     * null, the call on it throws a NullPointerException, and the empty catch turns that into
     * false.
     */
    private boolean isNetworkAvailable(Context ctx) {
        boolean isConnected = false;
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            isConnected = activeNetwork.isConnectedOrConnecting();
        } catch (Exception e) {
        }

        return isConnected;
    }
}
