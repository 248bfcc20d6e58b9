/*
 * Drives the home screen through AppTest's helpers against the local schedule server and the
 * bundled database. It covers the start state, the mode buttons and their suggestions, keyword
 * search with its toasts and choice dialog, lab-name prefixes, a recreated activity and the all
 * list. suggestions() reads the search box adapter in order, and backgroundColor() samples one
 * pixel of a button's bitmap background to tell the selected mode from the others.
 */
package com.ixvotix.eeefguide.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixvotix.eeefguide.AppTest;
import com.ixvotix.eeefguide.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 1 to 6: the start, the modes, the suggestions, the search and the all list. */
public class HomeScreenTest extends AppTest {

    private AutoCompleteTextView searchBox() {
        return view(R.id.editText);
    }

    private List<String> suggestions() {
        ListAdapter adapter = searchBox().getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        return items;
    }

    private int backgroundColor(int id) {
        // This assumes the background is a BitmapDrawable; any other drawable throws
        // ClassCastException.
        return ((BitmapDrawable) view(id).getBackground()).getBitmap().getPixel(1, 1);
    }

    @Test
    public void startShowsTheHomeScreenWithEveryPlaceSuggested() {
        start();
        assertTrue(screen() instanceof MainFragment);
        // Starting the app leaves a copied database file at the app's database path.
        assertTrue(activity.getDatabasePath("eeef_database.db").exists());
        assertEquals("أدخل ما تريد", searchBox().getHint().toString());
        // With no mode picked, all fourteen places are suggested in order: four halls, then three
        // rooms, four labs and three teachers.
        assertEquals(Arrays.asList("101", "102", "201", "المؤتمرات", "12", "غرفة الاجتماعات", "مكتب العميد",
                "الشبكات الحاسوبية", "الالكترونيات الرقمية", "التحكم الآلي", "تطبيقات التحكم",
                "أحمد خالد", "ريم حسن", "سامر يوسف"), suggestions());
    }

    @Test
    public void modeButtonsSwitchHintButtonsThresholdAndSuggestions() {
        start();
        // The unselected color is captured before any mode is picked.
        int dark = backgroundColor(R.id.hall);

        click(R.id.hall);
        assertEquals("رقم القاعة", searchBox().getHint().toString());
        assertEquals("كل القاعات", text(R.id.text_all));
        // A threshold of 1 means hall suggestions appear after a single typed character.
        assertEquals(1, searchBox().getThreshold());
        assertTrue(backgroundColor(R.id.hall) != dark);
        // The selected mode and the all button share the highlight, while the other modes keep the
        // dark color.
        assertEquals(backgroundColor(R.id.hall), backgroundColor(R.id.all));
        assertEquals(dark, backgroundColor(R.id.room));
        assertEquals(Arrays.asList("101", "102", "201", "المؤتمرات"), suggestions());

        click(R.id.teacher);
        assertEquals("اسم المدرس", searchBox().getHint().toString());
        // Picking another mode returns the previous button to dark.
        assertEquals(dark, backgroundColor(R.id.hall));
        assertEquals(Arrays.asList("أحمد خالد", "ريم حسن", "سامر يوسف"), suggestions());

        click(R.id.room);
        assertEquals("كل الغرف", text(R.id.text_all));
        assertEquals(Arrays.asList("12", "غرفة الاجتماعات", "مكتب العميد"), suggestions());

        click(R.id.lab);
        assertEquals("اسم المختبر", searchBox().getHint().toString());
        // Lab mode has a threshold of 4 and suggests the four labs.
        assertEquals(4, searchBox().getThreshold());
        assertEquals(4, suggestions().size());
    }

    @Test
    public void aRecreatedHomeScreenIsTheRestoredOneInItsMode() {
        start();
        click(R.id.hall);
        // recreate() destroys and rebuilds the activity; one fragment afterwards means the
        // restored home screen was not stacked with a new one, and the hint shows the hall mode
        // survived.
        activity = controller.recreate().get();
        idle();

        assertEquals(1, activity.getFragmentManager().getFragments().size());
        assertEquals("رقم القاعة", searchBox().getHint().toString());
    }

    @Test
    public void pickingASuggestionOpensItsScreen() {
        start();
        // Robolectric shows no dropdown, so the item listener is called by hand with a ListView
        // holding the same adapter, from which the listener can read the tapped item.
        ListView list = new ListView(activity);
        list.setAdapter(searchBox().getAdapter());
        // The position comes from the adapter's own order, so the row passed is the one holding
        // "102".
        int hall = suggestions().indexOf("102");
        searchBox().getOnItemClickListener().onItemClick(list, null, hall, hall);

        assertTrue(screen() instanceof HallFragment);
        assertEquals("قاعة 102", text(R.id.hall_name));
    }

    @Test
    public void keywordSearchOpensOneMatchOffersSeveralAndToastsMessages() {
        start();
        // Text of only spaces gives a toast instead of a search.
        search(0, "  ");
        assertEquals("يجب إدخال اسم أو رقم", ShadowToast.getTextOfLatestToast());

        // A hall number with no match gives a toast, not a dialog.
        search(R.id.hall, "999");
        assertEquals("يجب إدخال رقم القاعة", ShadowToast.getTextOfLatestToast());

        // Two matching labs open a choice dialog listing both, and picking row 1 opens the second.
        search(R.id.lab, "التحكم");
        assertEquals(Arrays.asList("التحكم الآلي", "تطبيقات التحكم"), rows(dialog()));
        pick(dialog(), 1);
        assertTrue(screen() instanceof LabFragment);
        assertEquals("مخبر تطبيقات التحكم", text(R.id.lab_name));
    }

    @Test
    public void enterSearchesAndAnExactNameOpensItsScreen() {
        start();
        click(R.id.teacher);
        searchBox().setText("أحمد خالد");
        // The keyboard's done action runs the same search, and an exact teacher name opens that
        // teacher's screen with no dialog.
        searchBox().onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertTrue(screen() instanceof TeacherFragment);
    }

    @Test
    public void typingInALabModeSwitchesTheLabSearchType() {
        start();
        click(R.id.lab);

        // The typed text selects a lab search type, and each type sets its own threshold and form
        // of suggested names; idle lets the work posted by the text change run before reading.
        searchBox().setText("مخبر ال");
        idle();
        assertEquals(9, searchBox().getThreshold());
        assertEquals("مخبر الشبكات الحاسوبية", suggestions().get(0));

        searchBox().setText("شب");
        idle();
        assertEquals(2, searchBox().getThreshold());
        assertEquals("شبكات", suggestions().get(0));

        searchBox().setText("مخبر");
        idle();
        assertEquals(7, searchBox().getThreshold());

        searchBox().setText("الش");
        idle();
        assertEquals(4, searchBox().getThreshold());
        assertEquals("الشبكات الحاسوبية", suggestions().get(0));
    }

    @Test
    public void allListShowsTheModesPlacesAndARowOpensItsScreen() {
        start();
        click(R.id.room);
        // The all button opens the list for the current mode, here rooms.
        click(R.id.all);
        assertTrue(screen() instanceof ListFragment);
        assertEquals("الغرف", text(R.id.all_name));
        assertEquals("كل الغرف", text(R.id.model_name));

        ViewGroup list = view(R.id.recycler_view);
        // The recycler's first child holds the rows, and three rows match the three rooms.
        ViewGroup rows = (ViewGroup) list.getChildAt(0);
        assertEquals(3, rows.getChildCount());
        View row = rows.getChildAt(2);
        // The touch point is 5 px inside the third row, offset by the rows container's top to get
        // list coordinates.
        float x = row.getLeft() + 5;
        float y = rows.getTop() + row.getTop() + 5;
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap, which opens the tapped room's
        // screen.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();

        assertTrue(screen() instanceof RoomFragment);
        assertEquals("مكتب العميد", text(R.id.room_name));
    }
}
