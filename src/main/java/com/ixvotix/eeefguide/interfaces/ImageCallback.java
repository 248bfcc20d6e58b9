/*
 * Receives a bitmap to display, along with a name for it.
 */
package com.ixvotix.eeefguide.interfaces;

import android.graphics.Bitmap;

public interface ImageCallback {

    void showImage(Bitmap image, String name);

}
