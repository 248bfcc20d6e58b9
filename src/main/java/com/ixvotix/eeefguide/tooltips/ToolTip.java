/*
 * Holds the settings for one tooltip: text or text resource id, colors, typeface, anchor mode and
 * touch dismissal. Each setter returns the same instance so calls can be chained, and the getters
 * pass the values to the view that draws the tooltip.
 */
package com.ixvotix.eeefguide.tooltips;

import android.graphics.Typeface;
import android.view.View;

public class ToolTip {

    public enum Anchor {

        /** Default */
        FROM_MASTER_VIEW,
        FROM_TOP,
        /** No Anchor*/
        NONE,
        Notification
    }

    private CharSequence text = null;
    private boolean dismissOnTouch;
    private Typeface typeface = null;
    /**
     * A textId of zero means no resource id; color starts at 0, and textColor is also 0 as an
     * unassigned int.
     */
    private int textId = 0, textColor, color = 0;
    private View anchorView = null;
    /**
     * Stays FROM_MASTER_VIEW unless setAnchor replaces it.
     */
    private Anchor anchor = Anchor.FROM_MASTER_VIEW;

    /**
     * Set the text to be used in the tool tip. CharSequence values
     * will override any text id values if passed in previously.
     */
    public ToolTip setText(CharSequence text) {
        this.text = text;
        textId = 0;
        return this;
    }

    public ToolTip setColor(int color) {
        this.color = color;
        return this;
    }

    public ToolTip setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public ToolTip setAnchor(Anchor anchor) {
        this.anchor = anchor;
        return this;
    }

    /**
     * Null until setText is called.
     */
    public CharSequence getText() {
        return text;
    }

    /**
     * Zero whenever setText was the last text setter called, because setText clears it.
     */
    public int getTextId() {
        return textId;
    }

    public int getColor() {
        return color;
    }

    public int getTextColor() {
        return textColor;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public boolean isDismissOnTouch() {
        return dismissOnTouch;
    }

    public Typeface getTypeface() {
        return typeface;
    }

}
