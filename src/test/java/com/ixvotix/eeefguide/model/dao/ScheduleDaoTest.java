/*
 * Calls ScheduleDao's Retrofit callback methods directly with a null Call and records which
 * ScheduleCallback method the SchedulePresenter reaches. Each case builds a new dao and presenter,
 * so no listener state carries from one call to the next.
 */
package com.ixvotix.eeefguide.model.dao;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.ixvotix.eeefguide.interfaces.ScheduleCallback;
import com.ixvotix.eeefguide.model.Schedule;
import com.ixvotix.eeefguide.presenters.SchedulePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

/** How each answer of the schedule server reaches the schedule screen. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDaoTest {

    /**
     * Label of the last view callback; it stays null until one fires, which the second test relies
     * on.
     */
    private String shown;

    private final ScheduleCallback view = new ScheduleCallback() {
        public void showSchedule(List<Schedule> schedules) {
            // A null list is recorded as "none", so an empty success is distinguishable from a
            // missing body.
            shown = "schedule " + (schedules == null ? "none" : schedules.size());
        }

        public void showNetworkError() {
            shown = "no connection";
        }

        public void showDataError() {
            shown = "server error";
        }

        public void showUnknownError() {
            shown = "unexpected error";
        }
    };

    private ScheduleDao dao() {
        return new ScheduleDao(RuntimeEnvironment.getApplication())
                .setListener(new SchedulePresenter(view, RuntimeEnvironment.getApplication()));
    }

    @Test
    public void answersReachTheScreen() {
        dao().onResponse(null, Response.success(Collections.singletonList(new Schedule())));
        assertEquals("schedule 1", shown);

        // An HTTP 500 with an empty body is reported as a data error, not a network one.
        dao().onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertEquals("server error", shown);

        // MalformedJsonException is an IOException in Gson, and here it counts as a server data
        // error.
        dao().onFailure(null, new MalformedJsonException("this is not json"));
        assertEquals("server error", shown);

        // JsonSyntaxException is a runtime exception, and it lands in the unexpected-error branch,
        // so the two Gson failures are shown differently.
        dao().onFailure(null, new JsonSyntaxException("day"));
        assertEquals("unexpected error", shown);
    }

    @Test
    public void withoutAListenerNothingIsShown() {
        // No listener is set, so the response goes nowhere without throwing and the field stays
        // null.
        new ScheduleDao(RuntimeEnvironment.getApplication()).onResponse(null, Response.success(Collections.<Schedule>emptyList()));
        assertEquals(null, shown);
    }
}
