/*
 * Measures an ImageView as a square in the same way as SquareImageLayout: it picks one side length
 * from the two measure specs and uses it for both dimensions.
 */
package com.ixvotix.eeefguide.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixvotix.eeefguide.R;

public class SquareImageView extends ImageView {

	public SquareImageView(Context context) {
		super(context);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The setMeasuredDimension call at the end replaces this result.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// When neither side is constrained, both sides take the default_size dimension resource in
		// pixels.
		if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED){
			width = getContext().getResources().getDimensionPixelSize(R.dimen.default_size);
		}
		else if (widthMode != MeasureSpec.UNSPECIFIED && heightMode != MeasureSpec.UNSPECIFIED ||
				widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED){
			// When both sides are constrained, the smaller wins. For example, 300 AT_MOST wide and
			// 200 EXACTLY high gives 200 by 200.
			width = width <= height ? width : height;
		}
		else{
			// Only one side unspecified: the constrained side wins, so the view stays inside its
			// parent.
			width = widthMode == MeasureSpec.UNSPECIFIED ? height : width;
		}

		setMeasuredDimension(width, width);
	}
}
