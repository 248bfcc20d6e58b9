// Stand-in for the support library's RecyclerView: a ScrollView holding one vertical
// LinearLayout with a row per adapter item.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the support library's RecyclerView, which is a ViewGroup that lays out and recycles rows
 * through its layout manager, this stub extends ScrollView and builds a view for every item at
 * once.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Replaces the rows with one bound holder per item of the adapter. */
    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        rows.removeAllViews();
        if (adapter != null) {
            addRows(adapter);
        }
    }

    private <VH extends ViewHolder> void addRows(Adapter<VH> adapter) {
        for (int position = 0; position < adapter.getItemCount(); position++) {
            VH holder = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(holder, position);
            rows.addView(holder.itemView);
        }
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    /**
     * The manager is ignored here and rows always stack vertically, whereas the real class lays
     * nothing out without a layout manager.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    /** Adds a touch listener. */
    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** The row's adapter position, or -1 when the view is not a row. */
    public int getChildAdapterPosition(View child) {
        return rows.indexOfChild(child);
    }

    /** The row under the point, given in this view's coordinates, or null. */
    public View findChildViewUnder(float x, float y) {
        float contentX = x + getScrollX() - rows.getLeft();
        float contentY = y + getScrollY() - rows.getTop();
        for (int index = rows.getChildCount() - 1; index >= 0; index--) {
            View row = rows.getChildAt(index);
            if (contentX >= row.getLeft() && contentX < row.getRight()
                    && contentY >= row.getTop() && contentY < row.getBottom()) {
                return row;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (OnItemTouchListener listener : new ArrayList<>(touchListeners)) {
            if (listener.onInterceptTouchEvent(this, event)) {
                listener.onTouchEvent(this, event);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onRequestDisallowInterceptTouchEvent(boolean disallow);
    }
}
