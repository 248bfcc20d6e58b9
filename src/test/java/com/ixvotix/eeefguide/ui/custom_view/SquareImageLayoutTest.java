/*
 * Measures a SquareImageLayout and a SquareImageView with one side fixed at exactly 300 px and the
 * other unspecified at 800, in both orders, and expects a 300 px square each time. side() measures
 * the view, requires equal measured width and height, and returns that side.
 */
package com.ixvotix.eeefguide.ui.custom_view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import com.ixvotix.eeefguide.utils.SquareImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SquareImageLayoutTest {

    private static int side(View view, int widthSpec, int heightSpec) {
        view.measure(widthSpec, heightSpec);
        assertEquals(view.getMeasuredWidth(), view.getMeasuredHeight());
        return view.getMeasuredWidth();
    }

    @Test
    public void withOneSideUnspecifiedTheConstrainedSideWins() {
        int exactly300 = MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY);
        int unspecified800 = MeasureSpec.makeMeasureSpec(800, MeasureSpec.UNSPECIFIED);
        for (View view : new View[]{new SquareImageLayout(RuntimeEnvironment.getApplication()),
                new SquareImageView(RuntimeEnvironment.getApplication())}) {
            // An unspecified spec's 800 is only a hint, so a view that took it as its side would
            // fail here.
            assertEquals(300, side(view, exactly300, unspecified800));
            assertEquals(300, side(view, unspecified800, exactly300));
        }
    }
}
