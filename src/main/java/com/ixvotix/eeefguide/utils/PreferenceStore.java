/*
 * Reads and writes the chosen department and year in a private shared preferences file. Call
 * beginEdit before any setter, because the editor stays null until then. Each setter saves through
 * apply, which writes to disk in the background.
 */
package com.ixvotix.eeefguide.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private final String prefsName = "main";
    private final int offValue = 0, onValue = 1;
    private final String trialKey = "trial";
    private final String zoomHelpKey = "firstTimeZoomHelp";
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public PreferenceStore(Context applicationContext) {
        preferences = applicationContext.getSharedPreferences(prefsName, offValue);
    }

    public PreferenceStore beginEdit() {
        editor = preferences.edit();
        return this;
    }

    public void setDepartment(int department) {
        editor.putInt("department", department).apply();
    }

    public int getDepartment() {
        // Returns 1 when no department has been stored yet.
        return preferences.getInt("department", 1);
    }

    public void setYear(int year) {
        editor.putInt("year", year).apply();
    }
    public int getYear() {
        return preferences.getInt("year", 1);
    }
}
