/*
 * Checks through Robolectric's captured log that starting the app logs the crash-reporting kit's
 * startup. It also checks that a hall search logs a select_content analytics event with the hall's
 * title and its category.
 */
package com.ixvotix.eeefguide.ui;

import static org.junit.Assert.assertTrue;

import com.ixvotix.eeefguide.AppTest;
import com.ixvotix.eeefguide.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Job 16: the crash-reporting kits that the start brings up, and the screens' analytics events. */
public class KitsTest extends AppTest {

    private static boolean logged(String tag, String... parts) {
        // A message matches only if it contains every part, in any order, and one matching message
        // under the tag is enough.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> {
            for (String part : parts) {
                if (!item.msg.contains(part)) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void startBringsUpTheKitsAndScreensLogWhatIsSelected() {
        start();
        // The kit's identifier and its version text must appear in the same log message.
        assertTrue(logged("Fabric", "com.crashlytics.sdk.android:crashlytics", "2.9.3.25"));

        search(R.id.hall, "101");
        assertTrue(logged("FirebaseAnalytics", "select_content", "قاعة 101", "item_category=hall"));
    }
}
