// Part of the stand-in for PhotoView's attacher (see d): holds the tap listener type. The callers
// name it d.d, and a class may not declare a member type with its own name, so d inherits it
// from here.
package uk.co.senab.photoview;

import android.view.View;

public interface PhotoTapListeners {
    /** Told of a tap on the image, as fractions 0..1 of its width and height. */
    interface d {
        void a(View view, float x, float y);
    }
}
