/*
 * Receives one category's places together with two heading strings for it.
 */
package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.Place;

import java.util.List;

public interface ResultsCallback {
    void showResults(List<Place> places, String title, String allTitle);
}
