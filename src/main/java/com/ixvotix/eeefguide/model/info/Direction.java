/*
 * Corridor directions, each holding an Arabic display label that toString returns instead of the
 * constant name.
 */
package com.ixvotix.eeefguide.model.info;

public enum Direction {
    South("الممر الجنوبي"),
    North("الممر الشمالي"),
    Front("الممر الرئيسي"),
    Back("الممر الخلفي");

    public String showName;

    Direction(String showName) {
        this.showName = showName;
    }

    @Override
    public String toString() {
        return this.showName;
    }
}
