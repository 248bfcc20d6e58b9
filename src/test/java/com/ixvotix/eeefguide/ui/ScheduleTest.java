/*
 * Exercises the timetable screen against the test server, and the schedule service that refreshes
 * it in the background. Loading is asynchronous, so tests that open the schedule first wait until
 * a day row has its expected number of lecture cells. Only then do they read cells, the toolbar
 * title or the no-connection panel. The department and year stored through PreferenceStore decide
 * which timetable loads, and tests change them either before opening the screen or through the
 * dialogs. runService registers an Events subscriber on the default EventBus, creates the service
 * and returns the first status it posts.
 */
package com.ixvotix.eeefguide.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.eeefguide.AppTest;
import com.ixvotix.eeefguide.R;
import com.ixvotix.eeefguide.service.ServiceSchedule;
import com.ixvotix.eeefguide.service.event.ServiceEvent;
import com.ixvotix.eeefguide.ui.custom_view.TooltipTextView;
import com.ixvotix.eeefguide.utils.PreferenceStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Jobs 12 and 13: the timetable from the schedule server, and its background refresh. */
public class ScheduleTest extends AppTest {

    /**
     * view() infers its return type from the assignment, so this narrows a day row to ViewGroup
     * for counting and indexing its cells.
     */
    private ViewGroup row(int id) {
        return view(id);
    }

    private TooltipTextView cell(int rowId, int index) {
        // The cast throws if a day row ever holds a child that is not a TooltipTextView.
        return (TooltipTextView) row(rowId).getChildAt(index);
    }

    private void openSchedule() {
        click(R.id.fab_schedule_button);
        assertTrue(screen() instanceof ScheduleFragment);
    }

    @Test
    public void timetableShowsTheStoredDepartmentAndYearWithOverlapsAndTooltips() {
        start();
        openSchedule();
        // Waiting on Saturday's two cells stands for the whole load. The Monday and Wednesday rows
        // are read right after, without a wait of their own.
        waitUntil(() -> row(R.id.relativelayout_schedule_saturday).getChildCount() == 2);
        assertEquals("هندسة الحواسيب , السنة الأولى", text(R.id.txtv_toolbar_title));
        assertEquals(1, row(R.id.relativelayout_schedule_monday).getChildCount());
        assertEquals(1, row(R.id.relativelayout_schedule_wednesday).getChildCount());
        assertEquals("رياضيات 1", cell(R.id.relativelayout_schedule_saturday, 0).getText().toString());
        // Of the two overlapping Saturday lectures, only the second carries the overlapping flag.
        assertFalse(cell(R.id.relativelayout_schedule_saturday, 0).overlapping);
        assertTrue(cell(R.id.relativelayout_schedule_saturday, 1).overlapping);

        ViewGroup tooltips = view(R.id.tooltiprelativelayout_schedule_tooltip);
        cell(R.id.relativelayout_schedule_monday, 0).performClick();
        // Lets the posted tooltip display and placement run before the bubble count is read.
        idle();
        assertEquals(1, tooltips.getChildCount());
        // The bubble joins the subject, the teacher and the place with line breaks.
        assertEquals("برمجة 1\nأحمد خالد\nمخبر الشبكات", ((TextView) tooltips.getChildAt(0)).getText().toString());
        // A second tap on the same cell removes its bubble.
        cell(R.id.relativelayout_schedule_monday, 0).performClick();
        idle();
        assertEquals(0, tooltips.getChildCount());

        // Two taps before the next frame: the bubble is gone before its placement runs.
        cell(R.id.relativelayout_schedule_monday, 0).performClick();
        cell(R.id.relativelayout_schedule_monday, 0).performClick();
        idle();
        assertEquals(0, tooltips.getChildCount());
    }

    @Test
    public void lecturesArePlacedOnTheTimeline() {
        start();
        openSchedule();
        waitUntil(() -> row(R.id.relativelayout_schedule_saturday).getChildCount() == 2);
        // At density 1: 8:00 starts after one 4 dp tick, 9:00 after 60 minutes and 15 dp of ticks;
        // 90 minutes from :00 are 103 dp wide and 60 minutes 67 dp.
        RelativeLayout.LayoutParams first = (RelativeLayout.LayoutParams) cell(R.id.relativelayout_schedule_saturday, 0).getLayoutParams();
        RelativeLayout.LayoutParams second = (RelativeLayout.LayoutParams) cell(R.id.relativelayout_schedule_saturday, 1).getLayoutParams();
        assertEquals(4, first.leftMargin);
        assertEquals(103, first.width);
        assertEquals(75, second.leftMargin);
        assertEquals(67, second.width);
    }

    @Test
    public void departmentThenYearDialogsStoreTheChoiceAndReload() {
        start();
        openSchedule();
        click(R.id.fab_dept_btn);
        // The department dialog lists 8 entries, and picking index 1 opens a year dialog of 5.
        // Picking index 2 there stores department 2 and year 3, so each stored value is one more
        // than the picked index.
        assertEquals(8, rows(dialog()).size());
        pick(dialog(), 1);
        assertEquals(5, rows(dialog()).size());
        pick(dialog(), 2);

        // Sunday's single cell, with Saturday now empty, shows that the newly chosen timetable
        // replaced the earlier one.
        waitUntil(() -> row(R.id.relativelayout_schedule_sunday).getChildCount() == 1);
        assertEquals("اتصالات تماثلية", cell(R.id.relativelayout_schedule_sunday, 0).getText().toString());
        assertEquals(0, row(R.id.relativelayout_schedule_saturday).getChildCount());
        assertEquals("هندسة الاتصالات , السنة الثالثة", text(R.id.txtv_toolbar_title));
        assertEquals(2, new PreferenceStore(activity).getDepartment());
        assertEquals(3, new PreferenceStore(activity).getYear());
    }

    @Test
    public void aDepartmentAndYearWithoutDataToastsNoData() {
        start();
        // The department is changed before the screen opens, so the very first load asks for a
        // pair that has no data.
        new PreferenceStore(activity).beginEdit().setDepartment(5);
        openSchedule();
        // Missing data shows a toast but keeps the no-connection panel hidden, so the two failure
        // states stay distinct.
        waitUntil(() -> "عذراً، لا يوجد بيانات لعرضها".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, view(R.id.linear_schedule_noconnection).getVisibility());
    }

    @Test
    public void withoutTheServerTheNoConnectionStateShows() {
        start();
        // With the server stopped, the load fails. That must show the no-connection panel and hide
        // the timetable container.
        server.stop();
        openSchedule();
        waitUntil(() -> view(R.id.linear_schedule_noconnection).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.relative_container).getVisibility());
    }

    @Test
    public void pullingDownReloadsTheTimetable() {
        start();
        openSchedule();
        waitUntil(() -> row(R.id.relativelayout_schedule_saturday).getChildCount() == 2);
        // Keeps the first cell so that the reload can be proven by a new view object in its place,
        // even though its content is the same.
        View before = cell(R.id.relativelayout_schedule_saturday, 0);

        View pull = view(R.id.swiperefresh_schedule_content);
        long now = SystemClock.uptimeMillis();
        // A down at y 60, then moves in 40 px steps from 80 to 400, pulls 340 px downward. Each
        // event time is offset by its y, so the times keep increasing.
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 60, 0));
        for (int y = 80; y <= 400; y += 40) {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 100, 400, 0));

        // The count alone is already 2 before the reload, so the identity check is what waits for
        // the rebuilt rows.
        waitUntil(() -> row(R.id.relativelayout_schedule_saturday).getChildCount() == 2
                && cell(R.id.relativelayout_schedule_saturday, 0) != before);
        assertNotSame(before, cell(R.id.relativelayout_schedule_saturday, 0));
    }

    public static class Events {
        /**
         * A blocking queue lets the test thread wait for a status posted from another thread, in
         * arrival order.
         */
        final BlockingQueue<ServiceEvent.Status> received = new LinkedBlockingQueue<>();

        @Subscribe
        public void on(ServiceEvent event) {
            received.add(event.status);
        }
    }

    private ServiceEvent.Status runService() throws InterruptedException {
        Events events = new Events();
        // Registering before the service is created makes sure an event posted during creation is
        // not missed.
        EventBus.getDefault().register(events);
        try {
            Robolectric.buildService(ServiceSchedule.class).create();
            // Only the first status is returned. poll gives null after 10 seconds without one,
            // which then fails the caller's equality check.
            return events.received.poll(10, TimeUnit.SECONDS);
        } finally {
            // Unregistering in finally keeps this subscriber off the shared default bus in later
            // tests, even when creation throws.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void backgroundRefreshCachesTheTimetableForWhenTheServerIsGone() throws Exception {
        start();
        // Starting the app must have started the schedule service; this is checked through the
        // shadow's record of started services.
        assertEquals(ServiceSchedule.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        assertEquals(ServiceEvent.Status.Success, runService());
        java.io.File cache = new java.io.File(activity.getCacheDir(), "VeryLongAge");
        // cache.list() is null while the folder does not exist, hence the null check before
        // streaming its names.
        waitUntil(() -> cache.list() != null && java.util.Arrays.stream(cache.list()).anyMatch(f -> f.endsWith(".1")));
        // The server is stopped only after the cache file appears, so the timetable shown next can
        // only come from the cache.
        server.stop();

        openSchedule();
        waitUntil(() -> row(R.id.relativelayout_schedule_saturday).getChildCount() == 2);
        assertEquals(View.GONE, view(R.id.linear_schedule_noconnection).getVisibility());
    }

    @Test
    public void backgroundRefreshWithoutANetworkPostsNoConnection() throws Exception {
        start();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes the service post NoConnection instead of Success.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(ServiceEvent.Status.NoConnection, runService());
    }
}
