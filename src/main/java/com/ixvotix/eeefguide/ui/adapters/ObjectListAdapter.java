package com.ixvotix.eeefguide.ui.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ixvotix.eeefguide.R;

import java.util.List;

/**
 * The search box's suggestions. ArrayAdapter's filter keeps the items whose text, or one of its
 * words, starts with what was typed.
 */
public class ObjectListAdapter<T> extends ArrayAdapter<T> {

    public ObjectListAdapter(Context context, List<T> items) {
        super(context, R.layout.dropdown_row, items);
    }
}
