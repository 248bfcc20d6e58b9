/*
 * Launches the app as the launcher would and reports what the home screen shows. It first asks the
 * package manager for the package's launcher activity, then builds that activity with Robolectric
 * against a local ScheduleServer. Once it has waited for the search box's adapter, it prints the
 * visible texts of the window depth-first and renders the decor view into a PNG file.
 */
package com.ixvotix.eeefguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.ixvotix.eeefguide.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import scheduleserver.ScheduleServer;

/**
 * The start, not a test (README: mvn -B -Pstart test): launches the app as Android would, from the
 * manifest's launcher entry, with the schedule server's replacement running, then prints what the
 * home screen shows and saves a picture of it as target/home.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ScheduleServer server = new ScheduleServer();
        AppConfig.baseUrl = server.url();

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class comes from the manifest's launcher entry rather than being named
        // here, so the start follows whatever activity the manifest declares.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> main = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();

        AutoCompleteTextView search = activity.findViewById(R.id.editText);
        // This waits at most 200 rounds of 25 ms, about five seconds. It only waits for the
        // adapter to exist, not to hold items, and it carries on without failing if the adapter
        // never appears.
        for (int i = 0; i < 200 && search.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A final drain runs any work posted when the adapter arrived, so the printout reflects
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Started " + main.getName() + " (schedule server at " + AppConfig.baseUrl + ")");
        System.out.println("Search box hint: " + search.getHint());
        // A missing adapter is reported as zero suggestions.
        System.out.println("Suggestions: " + (search.getAdapter() == null ? 0 : search.getAdapter().getCount()));
        System.out.println("Home screen texts:");
        printTexts(activity.getWindow().getDecorView());

        View root = activity.getWindow().getDecorView();
        // The size comes from the layout that setup() performed; Bitmap.createBitmap throws
        // IllegalArgumentException if either dimension is zero.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and FileOutputStream throws
        // FileNotFoundException if target does not exist there.
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the home screen: " + file.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text views are left out, so only labels with content are printed.
            if (text.length() > 0) {
                System.out.println("  " + text.getText());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
