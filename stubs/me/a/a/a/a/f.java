// Stand-in for the over-scroll decor library's helper: the framework's own over-scroll effect.
package me.a.a.a.a;

import android.view.View;
import android.widget.ScrollView;

public class f {
    /** Gives the scroll view an over-scroll effect. */
    public static void a(ScrollView view) {
        if (view != null) {
            view.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
    }
}
