/*
 * User-facing validation and no-result messages, each carrying its display text in showName.
 */
package com.ixvotix.eeefguide.utils;

public enum ValidationMessage {

    Empty("يجب إدخال اسم أو رقم"),
    EmptyHall("يجب إدخال رقم القاعة"),
    StringCondition("يجب إدخال اسم"),
    NoResult("لم يتم العثور على نتيجة");

    public String showName;

    //constructor
    ValidationMessage(String showName) {
        this.showName = showName;
    }
}
