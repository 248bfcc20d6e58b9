/*
 * Drives the floor-plan screens by touch. openPlan starts the app, goes from the map menu to one
 * floor's detail screen, and checks each step. tapPlan then turns a pixel of the plan image into a
 * real touch on the image view. The tests check the dialog of places that a tap offers and the
 * screen that picking a row opens. tapPlan looks up the image view of the plan being shown, so
 * openPlan must run first.
 */
package com.ixvotix.eeefguide.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ixvotix.eeefguide.AppTest;
import com.ixvotix.eeefguide.R;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

/** Job 11: the floor plans, and what a tap on them offers. */
public class MapTest extends AppTest {

    /** Taps the shown floor plan at a pixel of its 400x300 image. */
    private void tapPlan(float x, float y) {
        ImageView plan = view(R.id.imageView);
        float[] point = {x, y};
        // The image matrix maps image pixels to view coordinates, taking in the drawable's scale
        // and offset. Padding is added after it, because the view translates by padding before
        // applying the matrix. Without both steps the touch would land away from the intended
        // pixel.
        plan.getImageMatrix().mapPoints(point);
        point[0] += plan.getPaddingLeft();
        point[1] += plan.getPaddingTop();
        long now = SystemClock.uptimeMillis();
        plan.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // An up at the same point 40 ms after the down makes a short tap rather than a drag or a
        // long press.
        plan.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, point[0], point[1], 0));
        // Runs the paused main looper's tasks due in the next 500 ms, so the posted click handling
        // and the dialog happen before the test reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void openPlan(int floorButton) {
        start();
        click(R.id.map);
        assertTrue(screen() instanceof MapMenuFragment);
        click(floorButton);
        assertTrue(screen() instanceof MapDetailFragment);
    }

    @Test
    public void aTapOnALabOffersTheLabEvenOverARoom() {
        openPlan(R.id.eeef2Button);
        assertEquals("مبنى كلية الكهرباء", text(R.id.buldingTitle));
        assertEquals("الطابق الثاني", text(R.id.floorTitle));

        // The test name says this pixel lies over both a lab and a room. Only the lab row is
        // expected, so the lab must win there.
        tapPlan(155, 100);
        assertEquals(Arrays.asList("الشبكات الحاسوبية"), rows(dialog()));
        pick(dialog(), 0);
        assertTrue(screen() instanceof LabFragment);
        assertEquals("مخبر الشبكات الحاسوبية", text(R.id.lab_name));
    }

    @Test
    public void aTapOnARoomOffersTheTeachersWhoseOfficeItIs() {
        openPlan(R.id.eeef2Button);
        tapPlan(220, 100);
        assertEquals(Arrays.asList("أحمد خالد"), rows(dialog()));
        pick(dialog(), 0);
        assertTrue(screen() instanceof TeacherFragment);
    }

    @Test
    public void theTechnicalBuildingsPlanAndTheBridge() {
        openPlan(R.id.tech1Button);
        assertEquals("مبنى كلية التقنية", text(R.id.buldingTitle));
        assertEquals("الطابق الأول", text(R.id.floorTitle));
        // Returns to the floor menu, where the combined building's button is clicked next.
        click(R.id.back_to_fragment_main);
        click(R.id.eeefAndTechButton);
        assertEquals("مبنى التقنية والكهرباء", text(R.id.buldingTitle));
    }
}
