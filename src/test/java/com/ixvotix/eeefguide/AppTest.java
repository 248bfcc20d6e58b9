/*
 * Base class for the Robolectric UI tests. Before each test it starts a fresh ScheduleServer and
 * writes its URL into AppConfig.baseUrl, and after each test it stops the server. start() launches
 * MainActivity from a launcher intent, stores it in the activity field and waits until the search
 * box has suggestions. Tests must call start() before view(), text(), click() or search(), because
 * these all read the fragment in R.id.framelayout through that field. Every helper drains the main
 * looper after acting, so assertions see the action's effects, and dialog(), rows() and pick()
 * work on the most recently shown AlertDialog.
 */
package com.ixvotix.eeefguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixvotix.eeefguide.ui.MainActivity;
import com.ixvotix.eeefguide.utils.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import scheduleserver.ScheduleServer;

/**
 * Starts the app as Android does, from the manifest's launcher entry, with the schedule server's
 * replacement on loopback, and gives the tests a user's hands: taps, typing, screens and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ScheduleServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new ScheduleServer();
        // Set before any activity starts, so requests made during start() go to this test's local
        // server.
        AppConfig.baseUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected MainActivity start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.setClassName("com.ixvotix.eeefguide", "com.ixvotix.eeefguide.ui.MainActivity");
        // setup() takes the activity through create, start and resume, so the home screen's views
        // exist when it returns.
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        activity = controller.get();
        AutoCompleteTextView search = view(R.id.editText);
        // Suggestions may arrive after setup() returns, so this polls until the adapter exists and
        // holds at least one entry; if it stays empty, start() fails after ten seconds.
        waitUntil(() -> search.getAdapter() != null && search.getAdapter().getCount() > 0);
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The looper is drained once before the first check, so a condition that already holds
        // returns without sleeping.
        long deadline = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                // Failing with an AssertionError keeps a condition that never holds from hanging
                // the test run.
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    protected Fragment screen() {
        // Draining first commits pending fragment transactions, so a screen that was just switched
        // in is the one found.
        idle();
        return activity.getFragmentManager().findFragmentById(R.id.framelayout);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        // The cast is unchecked and takes the caller's target type, so asking for the wrong view
        // type throws ClassCastException where the result is used.
        return (T) screen().getView().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void click(int id) {
        view(id).performClick();
        // Idling after the click lets posted work, such as fragment switches and dialogs, finish
        // before the test looks.
        idle();
    }

    /** Picks a mode button (0 keeps the mode), types the text and taps the search button. */
    protected void search(int modeButton, String text) {
        // A zero id skips the mode tap, so the search runs in whatever mode is current.
        if (modeButton != 0) {
            click(modeButton);
        }
        ((TextView) view(R.id.editText)).setText(text);
        click(R.id.search);
    }

    protected static AlertDialog dialog() {
        idle();
        // Robolectric records each shown AlertDialog, and this returns the most recent one, or
        // null if none has been shown.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static List<String> rows(AlertDialog dialog) {
        ListAdapter adapter = dialog.getListView().getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // String.valueOf turns a null item into the text "null" instead of throwing.
            rows.add(String.valueOf(adapter.getItem(i)));
        }
        return rows;
    }

    protected static void pick(AlertDialog dialog, int row) {
        // clickOnItem calls the dialog list's item listener as a tap on that row would.
        shadowOf(dialog).clickOnItem(row);
        idle();
    }
}
