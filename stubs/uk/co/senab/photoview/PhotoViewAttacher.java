// Stand-in for PhotoView's attacher: reports single taps on an ImageView's image, handed on to
// the framework's GestureDetector.
package uk.co.senab.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher {
    /** Told of a tap on the image, as fractions 0..1 of its width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private OnPhotoTapListener listener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        GestureDetector detector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent event) {
                        return true;
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent event) {
                        return tap(event.getX(), event.getY());
                    }
                });
        imageView.setOnTouchListener((view, event) -> detector.onTouchEvent(event));
    }

    /** Sets the tap listener. */
    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    private boolean tap(float x, float y) {
        Drawable drawable = imageView.getDrawable();
        if (listener == null || drawable == null) {
            return false;
        }
        // Where the image is drawn, in the view's coordinates.
        RectF shown = new RectF(drawable.getBounds());
        imageView.getImageMatrix().mapRect(shown);
        shown.offset(imageView.getPaddingLeft() - imageView.getScrollX(),
                imageView.getPaddingTop() - imageView.getScrollY());
        if (shown.isEmpty() || !shown.contains(x, y)) {
            return false;
        }
        listener.onPhotoTap(imageView, (x - shown.left) / shown.width(), (y - shown.top) / shown.height());
        return true;
    }
}
