/*
 * Place subtype whose constructor gives it its own new Location; createEmpty returns one with id
 * set to 0.
 */
package com.ixvotix.eeefguide.model;

import com.ixvotix.eeefguide.model.info.Location;

public class Landmark extends Place {
    public Landmark() {
        location = new Location();
    }

    public static Landmark createEmpty() {
        Landmark landmark = new Landmark();
        landmark.set_id(0);

        return landmark;
    }
}
