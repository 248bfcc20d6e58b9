/*
 * Enum of search modes. Each mode carries an id, Arabic hint and all-button texts, a threshold
 * value and six drawable resources for the mode buttons. The ids run from 0 to 7 in declaration
 * order, so each one equals the constant's ordinal.
 */
package com.ixvotix.eeefguide.utils;

import com.ixvotix.eeefguide.R;

public enum SearchType {
    /**
     * Arguments follow the constructor order (lab, hall, map, room, teacher, all), not the order
     * the fields are declared in. All makes every button dark.
     */
    All(0, "أدخل ما تريد", "", 3, R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background,
            R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background),
    /**
     * Each typed mode gives its own button and the all button the sky background; for example,
     * Halls sets hall and all to sky. The map button is dark in every constant.
     */
    Halls(1, "رقم القاعة", "كل القاعات", 1, R.drawable.main_btn_dark_background, R.drawable.main_btn_sky_background,
            R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background, R.drawable.main_btn_sky_background),
    /**
     * The four lab modes share the same hint and button text and differ only in id and threshold:
     * 4, 2, 7 and 9.
     */
    Labs(2, "اسم المختبر", "كل المختابر", 4, R.drawable.main_btn_sky_background, R.drawable.main_btn_dark_background,
            R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background, R.drawable.main_btn_sky_background),
    LabsNakedName(3, "اسم المختبر", "كل المختابر", 2, R.drawable.main_btn_sky_background, R.drawable.main_btn_dark_background,
            R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background, R.drawable.main_btn_sky_background),
    LabsExtendedName(4, "اسم المختبر", "كل المختابر", 7, R.drawable.main_btn_sky_background, R.drawable.main_btn_dark_background,
            R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background, R.drawable.main_btn_sky_background),
    LabsExtendedNameThreshold(5, "اسم المختبر", "كل المختابر", 9, R.drawable.main_btn_sky_background, R.drawable.main_btn_dark_background,
            R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background, R.drawable.main_btn_sky_background),
    Rooms(6, "اسم الغرفة", "كل الغرف", 2, R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background,
            R.drawable.main_btn_dark_background, R.drawable.main_btn_sky_background, R.drawable.main_btn_dark_background, R.drawable.main_btn_sky_background),
    Doctors(7, "اسم المدرس", "كل المدرسين", 3, R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background,
            R.drawable.main_btn_dark_background, R.drawable.main_btn_dark_background, R.drawable.main_btn_sky_background, R.drawable.main_btn_sky_background);

    /**
     * These fields are public and non-final, so a change made at run time is seen by every user of
     * the constant.
     */
    public int hallButtonColor, labButtonColor, mapButtonColor, roomButtonColor, teacherButtonColor, allButtonColor;
    public String autocompleteHint, textAllButton;
    public int id;
    public int threshold;

    private SearchType(int id, String autocompleteHint, String textAllButton, int threshold,
                       int labButtonColor, int hallButtonColor, int mapButtonColor,  int roomButtonColor,
                       int teacherButtonColor, int allButtonColor) {
        this.id = id;
        this.autocompleteHint = autocompleteHint;
        this.textAllButton = textAllButton;
        this.threshold = threshold;
        this.labButtonColor = labButtonColor;
        this.hallButtonColor = hallButtonColor;
        this.mapButtonColor = mapButtonColor;
        this.roomButtonColor = roomButtonColor;
        this.teacherButtonColor = teacherButtonColor;
        this.allButtonColor = allButtonColor;

    }
}
