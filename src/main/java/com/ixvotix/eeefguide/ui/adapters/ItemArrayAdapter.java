package com.ixvotix.eeefguide.ui.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Rows of the detail tables: each item's text in the given TextView layout.
 */
public class ItemArrayAdapter<T> extends ArrayAdapter<T> {

    public ItemArrayAdapter(Context context, int layout, T[] items) {
        super(context, layout, items);
    }
}
