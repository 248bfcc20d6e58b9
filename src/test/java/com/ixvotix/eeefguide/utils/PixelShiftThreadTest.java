/*
 * Runs PixelShiftThread on a 50x50 bitmap filled with one colour, then checks which pixels it
 * darkens and whether it caches the bitmap in the activity's data store under cacheKey. darken()
 * calls run() directly, so no thread starts and the result is ready on return. Each test calls
 * start() before darken() because the activity is passed to the constructor.
 */
package com.ixvotix.eeefguide.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.ixvotix.eeefguide.AppTest;

import org.junit.Test;

public class PixelShiftThreadTest extends AppTest {

    private static final int PLAIN = Color.rgb(200, 100, 50);
    /**
     * DARK is PLAIN with red lowered by 127, green by 55 and blue by 29: 200 - 127 = 73, 100 - 55
     * = 45 and 50 - 29 = 21.
     */
    private static final int DARK = Color.rgb(73, 45, 21);

    private Bitmap darken(int regionSize, int... region) {
        Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PLAIN);
        new PixelShiftThread(bitmap, regionSize, region, activity).run();
        return bitmap;
    }

    @Test
    public void twoCornersDarkenAHalfOpenRectangleAndCacheIt() {
        start();
        // With size 0, the two points act as corners (10,10) and (20,20). The first corner is
        // included and the second excluded, so (19,19) darkens while (20,20) stays plain.
        Bitmap bitmap = darken(0, 10, 10, 20, 20);
        assertEquals(DARK, bitmap.getPixel(10, 10));
        assertEquals(DARK, bitmap.getPixel(19, 19));
        assertEquals(PLAIN, bitmap.getPixel(20, 20));
        assertEquals(PLAIN, bitmap.getPixel(9, 15));
        assertSame(bitmap, activity.getDataStore().get("cacheKey"));

        // Putting the same bitmap again under its key must not recycle it.
        activity.getDataStore().put("cacheKey", bitmap);
        assertFalse(bitmap.isRecycled());
    }

    @Test
    public void fourPointsDarkenTheShapeBetweenThem() {
        start();
        // With size 1, the four points (10,20), (20,10), (30,20) and (20,30) form a diamond.
        // (11,20) and (20,29) lie within it, while (12,12) and (28,28) are 16 steps from the
        // centre, past its edge at 10.
        Bitmap bitmap = darken(1, 10, 20, 20, 10, 30, 20, 20, 30);
        assertEquals(DARK, bitmap.getPixel(20, 20));
        assertEquals(DARK, bitmap.getPixel(11, 20));
        assertEquals(DARK, bitmap.getPixel(20, 29));
        assertEquals(PLAIN, bitmap.getPixel(12, 12));
        assertEquals(PLAIN, bitmap.getPixel(28, 28));
    }

    @Test
    public void aRegionOffThePlanIsNotCached() {
        start();
        // The rectangle runs past the 50x50 bitmap, and such a result must not be cached.
        darken(0, 40, 40, 60, 60);
        assertNull(activity.getDataStore().get("cacheKey"));
    }
}
