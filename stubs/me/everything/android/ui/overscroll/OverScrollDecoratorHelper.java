// Stand-in for the over-scroll decor library's helper: the framework's own over-scroll effect.
package me.everything.android.ui.overscroll;

import android.view.View;
import android.widget.ScrollView;

public class OverScrollDecoratorHelper {
    /** Gives the scroll view an over-scroll effect. */
    public static void setUpOverScroll(ScrollView view) {
        if (view != null) {
            view.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
    }
}
