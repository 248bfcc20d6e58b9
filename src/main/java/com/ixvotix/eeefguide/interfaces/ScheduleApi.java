/*
 * Retrofit endpoint that fetches one department's schedule for one year; the Content-Type header
 * is passed in on each call.
 */
package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.Schedule;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface ScheduleApi {

    @GET("schedule/{department}/{year}")
    Call<List<Schedule>> getSchedule(@Header("Content-Type") String type,@Path("department") int department,@Path("year") int year);
}
