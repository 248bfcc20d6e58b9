/*
 * A RelativeLayout that hosts tooltips. showToolTip wraps a ToolTip in a new ToolTipView tied to
 * the clicked view and adds that view as the last child, so it is drawn after the earlier
 * children.
 */
package com.ixvotix.eeefguide.tooltips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ToolTipRelativeLayout extends RelativeLayout {

    /**
     * The three constructors mirror RelativeLayout's, so the layout can be created in code or
     * inflated from XML.
     */
    public ToolTipRelativeLayout(Context context) {
        super(context);
    }

    public ToolTipRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolTipRelativeLayout(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each call adds another view; callers keep the returned ToolTipView to find or remove that
     * tooltip later.
     */
    public ToolTipView showToolTip(ToolTip toolTip, View clickView) {

        ToolTipView toolTipView = new ToolTipView(getContext());
        toolTipView.setToolTip(toolTip, clickView);
        addView(toolTipView);

        return toolTipView;
    }
}
