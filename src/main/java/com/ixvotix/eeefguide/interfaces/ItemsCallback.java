/*
 * Receives, in one call, the list of places to display.
 */
package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.Place;

import java.util.List;

public interface ItemsCallback {

    void showItems(List<Place> items);

}
