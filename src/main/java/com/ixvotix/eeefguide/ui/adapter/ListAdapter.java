/*
 * Adapts a list of places to a RecyclerView, one dropdown_row per place with the place's name as
 * its text. The list is kept by reference, so later changes show only after a notify call.
 */
package com.ixvotix.eeefguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvotix.eeefguide.R;
import com.ixvotix.eeefguide.model.Place;

import java.util.List;

/**
 * One row a place, showing its name.
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.PlaceHolder> {

    private List<Place> places;

    public ListAdapter(List<Place> places) {
        this.places = places;
    }

    public Place getItem(int position) {
        return places.get(position);
    }

    @Override
    public PlaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params and leaves
        // attaching to RecyclerView; the row's root must be a TextView for the cast in
        // onBindViewHolder.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.dropdown_row, parent, false);
        return new PlaceHolder(row);
    }

    @Override
    public void onBindViewHolder(PlaceHolder holder, int position) {
        ((TextView) holder.itemView).setText(places.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    static class PlaceHolder extends RecyclerView.ViewHolder {
        PlaceHolder(View itemView) {
            super(itemView);
        }
    }
}
