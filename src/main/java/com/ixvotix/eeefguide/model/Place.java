package com.ixvotix.eeefguide.model;

import com.ixvotix.eeefguide.model.info.Location;

/**
 * Base of every place the guide finds: halls, rooms, labs and teachers. toString gives the name,
 * so adapters show it and names join by concatenation.
 */
public class Place {
    private int _id;
    protected String name;
    private String[] keywords;
    public Location location;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    @Override
    public String toString() {
        return name;
    }
}
