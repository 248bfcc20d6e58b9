/*
 * A plain TextView that holds tooltip data in public fields: a ToolTipView (null until set), two
 * offsets, an overlap flag, a delay and three strings.
 */
package com.ixvotix.eeefguide.ui.custom_view;

import android.content.Context;
import android.widget.TextView;

import com.ixvotix.eeefguide.tooltips.ToolTipView;

public class TooltipTextView extends TextView {
	public ToolTipView tooltip = null;
	public int startOffset, endOffset;
	public boolean overlapping;
	public int delay;
	public String text;
	public String subtitle;
	public String teacher;
	
	public TooltipTextView(Context context) {
		super(context);
	}
	
}
