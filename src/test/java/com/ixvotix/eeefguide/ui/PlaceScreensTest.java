/*
 * Checks the screens for one hall, lab, room or teacher, and every test reaches them by starting
 * the app and searching one field. showInMap waits until the activity's data store has entries,
 * then opens the map and returns the bitmap it shows. assertDarkenedAt compares pixels of that
 * bitmap with a corner pixel of the plan. tableRows reads each table row as text, in order, for
 * comparison with expected lists. The last test follows the back controls and checks when the data
 * store is emptied.
 */
package com.ixvotix.eeefguide.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ixvotix.eeefguide.AppTest;
import com.ixvotix.eeefguide.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 7 to 10 and 15: the hall, lab, room and teacher screens, their maps and back controls. */
public class PlaceScreensTest extends AppTest {

    /**
     * Every child of the table must be a TextView; any other kind of child makes the cast throw.
     */
    private List<String> tableRows(int id) {
        TableLayout table = view(id);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            rows.add(((TextView) table.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    /** Opens the map of the shown place once its darkened floor plan is cached. */
    private Bitmap showInMap() {
        // The store fills asynchronously, so clicking earlier could show a plan whose region is
        // not yet darkened.
        waitUntil(() -> activity.getDataStore().hasEntries());
        click(R.id.showInMap);
        assertTrue(screen() instanceof DetailFragment);
        ImageView image = view(R.id.imageView);
        // The cast needs the map to hold a BitmapDrawable. getBitmap gives the drawn bitmap
        // itself, so pixel reads see the darkening.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** The plans are one light colour; the place's region is darkened by 127 in red. */
    private static void assertDarkenedAt(Bitmap plan, int x, int y) {
        // The pixel at (5, 295) serves as the plain colour, and the delta of 2 allows for
        // rounding. For example, with a plain red of 200 the region must read between 71 and 75.
        assertEquals(Color.red(plan.getPixel(5, 295)) - 127, Color.red(plan.getPixel(x, y)), 2);
    }

    @Test
    public void hallScreenShowsWhereTheHallIsAndDarkensItOnThePlan() {
        start();
        search(R.id.hall, "101");
        assertTrue(screen() instanceof HallFragment);
        assertEquals("قاعة 101", text(R.id.hall_name));
        assertEquals("مبنى كلية الكهرباء", text(R.id.buildingTextView));
        assertEquals("الطابق الأول", text(R.id.floorTextView));
        assertEquals("الممر الشمالي", text(R.id.pathTextView));

        Bitmap plan = showInMap();
        assertEquals("قاعة 101", text(R.id.detail_name));
        assertDarkenedAt(plan, 90, 75);
        // A pixel on the same row but outside the hall must stay within 2 of the plain red, so the
        // darkening has to stay inside the region.
        assertEquals(Color.red(plan.getPixel(5, 295)), Color.red(plan.getPixel(140, 75)), 2);
    }

    @Test
    public void labScreenOpensItsDetailWithDescription() {
        start();
        search(R.id.lab, "الشبكات الحاسوبية");
        assertTrue(screen() instanceof LabFragment);
        assertEquals("مخبر الشبكات الحاسوبية", text(R.id.lab_name));
        assertEquals("الطابق الثاني", text(R.id.floorTextView));

        click(R.id.lab_info);
        assertTrue(screen() instanceof LabDetailFragment);
        // Rows are read in the order they were added, so each list also pins the order in which
        // the screen fills the table.
        assertEquals(Arrays.asList("هندسة الحاسبات", "هندسة الاتصالات"), tableRows(R.id.department_table));
        assertEquals(Arrays.asList("سنة ثالثة", "سنة رابعة"), tableRows(R.id.year_table));
        assertEquals(Arrays.asList("شبكات حاسوبية", "برمجة الشبكات"), tableRows(R.id.subject_table));
        assertEquals(View.VISIBLE, view(R.id.description).getVisibility());
        assertEquals("يضم عشرين حاسوباً موصولة بشبكة محلية", text(R.id.hasInfo));
    }

    @Test
    public void labDetailWithoutDescriptionHidesIt() {
        start();
        search(R.id.lab, "الالكترونيات الرقمية");
        click(R.id.lab_info);
        assertEquals(View.GONE, view(R.id.description).getVisibility());
        assertEquals(Arrays.asList("الهندسة الالكترونية"), tableRows(R.id.department_table));
    }

    @Test
    public void roomScreenShowsPhoneAndPlace() {
        start();
        search(R.id.room, "12");
        assertTrue(screen() instanceof RoomFragment);
        assertEquals("غرفة 12", text(R.id.room_name));
        assertEquals("2250", text(R.id.room_phone));
        assertEquals("الطابق الثاني", text(R.id.floorTextView));
        assertEquals("الممر الشمالي", text(R.id.pathTextView));

        Bitmap plan = showInMap();
        assertEquals("غرفة 12", text(R.id.detail_name));
        assertDarkenedAt(plan, 200, 100);
    }

    @Test
    public void teacherScreenListsTitlesPlacesAndOpensTheDetail() {
        start();
        search(R.id.teacher, "أحمد خالد");
        assertTrue(screen() instanceof TeacherFragment);
        // The expected text keeps two spaces after the dot, so any change in how the title is
        // joined to the name breaks this check.
        assertEquals("د .  أحمد خالد", text(R.id.teacher_name));
        assertEquals("هندسة الحاسبات", text(R.id.teacher_department));
        assertEquals(Arrays.asList("أستاذ", "رئيس قسم هندسة الحاسبات"), tableRows(R.id.title_table));
        // The places table mixes a room number, a named room and labs, in this order. The click
        // below relies on the named room being at index 1.
        assertEquals(Arrays.asList("12", "مكتب العميد", "الشبكات الحاسوبية", "التحكم الآلي"), tableRows(R.id.places_table));
        assertEquals(View.VISIBLE, view(R.id.teacher_detail_button).getVisibility());

        click(R.id.teacher_detail_button);
        assertTrue(screen() instanceof TeacherDetailFragment);
        assertEquals("د .  أحمد خالد", text(R.id.lab_name));
        assertEquals(Arrays.asList("هندسة الحاسبات", "هندسة التحكم والأتمتة"), tableRows(R.id.department_table));
        assertEquals(Arrays.asList("سنة ثالثة", "سنة رابعة"), tableRows(R.id.year_table));
        assertEquals(Arrays.asList("شبكات حاسوبية", "نظم تحكم"), tableRows(R.id.subject_table));

        click(R.id.back_to_fragment_lab);
        assertTrue(screen() instanceof TeacherFragment);
        ((TableLayout) view(R.id.places_table)).getChildAt(1).performClick();
        assertTrue(screen() instanceof RoomFragment);
        assertEquals("مكتب العميد", text(R.id.room_name));
    }

    @Test
    public void teacherWithoutLecturesHasNoDetailButton() {
        start();
        search(R.id.teacher, "سامر يوسف");
        assertEquals("أ . سامر يوسف", text(R.id.teacher_name));
        assertEquals(View.GONE, view(R.id.teacher_detail_button).getVisibility());
        assertEquals(Arrays.asList("الالكترونيات الرقمية"), tableRows(R.id.places_table));
    }

    @Test
    public void backControlsPopToTheScreenThatOpened() {
        start();
        search(R.id.hall, "102");
        // The returned bitmap is not needed here; the call is made for its wait and its navigation
        // to the map.
        showInMap();
        click(R.id.back_to_fragment_main);
        assertTrue(screen() instanceof HallFragment);
        // Going back from the map keeps the cached plan, while going back again to the main screen
        // empties the store.
        assertTrue(activity.getDataStore().hasEntries());

        click(R.id.back_to_fragment_main);
        assertTrue(screen() instanceof MainFragment);
        // The hint shows that the main screen came back set to the hall search that the test began
        // with.
        assertEquals("رقم القاعة", ((TextView) view(R.id.editText)).getHint().toString());
        assertTrue(!activity.getDataStore().hasEntries());
    }
}
