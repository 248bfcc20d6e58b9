package com.ixvotix.eeefguide.tooltips;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The bubble that ToolTipRelativeLayout adds: the tooltip's text in its colours, placed under its
 * anchor. A tap removes it and tells the listener.
 */
public class ToolTipView extends TextView implements View.OnClickListener {

    public interface ToolTipClickListener {
        void onToolTipViewClicked(ToolTipView view);
    }

    private View anchor;
    private ToolTipClickListener listener;

    public ToolTipView(Context context) {
        super(context);
        setPadding(16, 12, 16, 12);
        setOnClickListener(this);
    }

    public void setToolTip(ToolTip toolTip, View anchor) {
        this.anchor = anchor;
        setText(toolTip.getText());
        setTextColor(toolTip.getTextColor());
        setBackgroundColor(toolTip.getColor());
        // Runs once this view is attached to the layout, when both positions can be read.
        post(new Runnable() {
            @Override
            public void run() {
                placeUnderAnchor();
            }
        });
    }

    private void placeUnderAnchor() {
        if (getParent() == null) return; // removed before this posted placement ran
        int[] anchorAt = new int[2];
        int[] layoutAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        ((View) getParent()).getLocationInWindow(layoutAt);
        setX(anchorAt[0] - layoutAt[0]);
        setY(anchorAt[1] - layoutAt[1] + anchor.getHeight());
    }

    public void setOnToolTipViewClickedListener(ToolTipClickListener listener) {
        this.listener = listener;
    }

    public void remove() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    public void onClick(View view) {
        remove();
        if (listener != null) {
            listener.onToolTipViewClicked(this);
        }
    }
}
