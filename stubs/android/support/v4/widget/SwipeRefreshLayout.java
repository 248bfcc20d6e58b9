// Stand-in for the support library's SwipeRefreshLayout: a FrameLayout that starts a refresh when
// its content, already at the top, is pulled down, and draws a plain dot while refreshing.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private final float pullDistance;
    private final float dotRadius;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean tracking;
    private float startY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pullDistance = 64 * density;
        dotRadius = 10 * density;
        dotPaint.setColor(0xFF2196F3);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing != refreshing) {
            this.refreshing = refreshing;
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pulled(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        pulled(event);
        return handled || isEnabled();
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // While the content is at the top, keep watching for a pull even if it asks otherwise.
        if (!tracking || canChildScrollUp()) {
            super.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /** Follows a gesture; true once it has pulled far enough and started a refresh. */
    private boolean pulled(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                tracking = isEnabled() && !refreshing && !canChildScrollUp();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (tracking && !canChildScrollUp() && event.getY() - startY > pullDistance) {
                    tracking = false;
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                    return true;
                }
                return false;
            default:
                tracking = false;
                return false;
        }
    }

    private boolean canChildScrollUp() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && child.canScrollVertically(-1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing) {
            canvas.drawCircle(getWidth() / 2f, 3 * dotRadius, dotRadius, dotPaint);
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
