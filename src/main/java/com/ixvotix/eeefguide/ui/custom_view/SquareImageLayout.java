/*
 * Measures an ImageView as a square: it reads the size and mode of both measure specs, picks one
 * side length from them, and reports that length as both the width and the height.
 */
package com.ixvotix.eeefguide.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixvotix.eeefguide.R;

public class SquareImageLayout extends ImageView {
    public SquareImageLayout(Context context)
    {
        super(context);
    }


    public SquareImageLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The superclass pass still runs, but the setMeasuredDimension call at the end replaces
        // its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // If neither side is constrained, default_size is used for both. If exactly one side is
        // unspecified, the constrained side wins, so the view stays inside its parent.
        if(widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED)
            width = getContext().getResources().getDimensionPixelSize(R.dimen.default_size);
        else
        if(widthMode != MeasureSpec.UNSPECIFIED && heightMode != MeasureSpec.UNSPECIFIED
                || widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED)
        {
            // Both sides are constrained, so the smaller size wins. For example, a spec 300 wide
            // by 200 high gives a 200 by 200 view.
            if(height <= width)
                width = height;
        }
        else
            width = widthMode == MeasureSpec.UNSPECIFIED ? height : width;
        setMeasuredDimension(width, width);
    }
}
