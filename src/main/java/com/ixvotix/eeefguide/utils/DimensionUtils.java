/*
 * Converts density-independent pixels to pixels using the system display density.
 */
package com.ixvotix.eeefguide.utils;

import android.content.res.Resources;

public class DimensionUtils {
    public static float dpToPx(int dp){
        // For example, 16 dp at density 2.0 gives 32.0 px.
        return (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
