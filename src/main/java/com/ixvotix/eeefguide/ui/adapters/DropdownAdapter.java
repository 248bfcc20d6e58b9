package com.ixvotix.eeefguide.ui.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ixvotix.eeefguide.model.Place;

import java.util.List;

/**
 * Rows of the choice dialogs: each place's name in the given TextView layout.
 */
public class DropdownAdapter extends ArrayAdapter<Place> {

    public DropdownAdapter(Context context, int layout, List<Place> places) {
        super(context, layout, places);
    }
}
