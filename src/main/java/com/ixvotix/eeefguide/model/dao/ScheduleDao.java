/*
 * Fetches schedule lists for a year and a department through a Retrofit ScheduleApi and reports
 * the outcome to an optional SchedulePresenter. loadSchedules lets the HTTP cache answer, while
 * refreshSchedules empties that cache first; both enqueue the call with this object as its
 * callback. Results arrive in onResponse or onFailure. Every outcome, including exceptions thrown
 * while the client is built, goes to a deliver or notify method, and these do nothing while no
 * listener is set.
 */
package com.ixvotix.eeefguide.model.dao;

import android.content.Context;

import com.ixvotix.eeefguide.interfaces.ScheduleApi;
import com.ixvotix.eeefguide.model.Schedule;
import com.ixvotix.eeefguide.model.network.ApiClientBuilder;
import com.ixvotix.eeefguide.model.network.CacheDuration;
import com.ixvotix.eeefguide.model.network.CachePolicy;
import com.ixvotix.eeefguide.presenters.SchedulePresenter;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.HttpException;

public class ScheduleDao implements Callback<List<Schedule>> {

    /**
     * Passed as the first argument of every getSchedule call.
     */
    private final String contentType = "application/json";

    private Context context;
    /**
     * Null until setListener is called; while it is null, results and errors are dropped.
     */
    private SchedulePresenter listener;

    public ScheduleDao(Context context) {
        this.context = context;
    }

    /**
     * Returns this, so construction and listener setup can be chained.
     */
    public ScheduleDao setListener(SchedulePresenter listener) {
        this.listener = listener;
        return this;
    }

    public void loadSchedules(int year, int department) {

        try {
            // Department is passed before year. VeryLongAge has its own cache directory, so
            // schedules never share cached entries with other durations.
            new ApiClientBuilder<>(context, ScheduleApi.class).setDuration(CacheDuration.VeryLongAge).setPolicy(CachePolicy.FromCache).build()
                    .getSchedule(contentType, department, year).enqueue(this);
        } catch (Throwable e) {
            // Exceptions thrown synchronously land here, such as the IOException that setPolicy
            // may throw. MalformedJsonException is an IOException, so it has to be tested in the
            // first branch to count as a data error.
            if (e instanceof IllegalStateException || e instanceof HttpException || e instanceof com.google.gson.stream.MalformedJsonException)
                notifyDataError();
            else if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof IOException)
                notifyNetworkError();
            else
                notifyUnknownError();
        }
    }

    public void refreshSchedules(int year, int department) {

        try {
            // CacheForceRefresh evicts every entry in the VeryLongAge cache before the call is
            // enqueued, so the empty cache cannot answer this request.
            new ApiClientBuilder<>(context, ScheduleApi.class).setDuration(CacheDuration.VeryLongAge).setPolicy(CachePolicy.CacheForceRefresh).build()
                    .getSchedule(contentType, department, year).enqueue(this);
        } catch (Throwable e) {
            if (e instanceof IllegalStateException || e instanceof HttpException || e instanceof com.google.gson.stream.MalformedJsonException)
                notifyDataError();
            else if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof IOException)
                notifyNetworkError();
            else notifyUnknownError();
        }
    }

    @Override
    public void onResponse(Call<List<Schedule>> call, Response<List<Schedule>> response) {

        // A 2xx status delivers the parsed body. A 404 counts as having no schedules and delivers
        // null instead of an error. Any other status is a data error.
        if (response.isSuccessful()) {
            deliverSchedules(response.body());
        } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND)
            deliverSchedules(null);
        else
            notifyDataError();
    }

    @Override
    public void onFailure(Call<List<Schedule>> call, Throwable t) {
        // Sorted as the catches above sort; MalformedJsonException is an IOException.
        if (t instanceof IllegalStateException || t instanceof HttpException || t instanceof com.google.gson.stream.MalformedJsonException)
            notifyDataError();
        else if (t instanceof IOException)
            notifyNetworkError();
        else
            notifyUnknownError();
    }

    /**
     * showSchedule receives null after a 404.
     */
    public void deliverSchedules(List<Schedule> schedules) {
        if (listener != null)
            listener.showSchedule(schedules);
    }

    public void notifyNetworkError() {
        if (listener != null)
            listener.showNetworkError();
    }

    protected void notifyDataError() {
        if (listener != null)
            listener.showDataError();
    }

    protected void notifyUnknownError() {
        if (listener != null)
            listener.showUnknownError();
    }
}
