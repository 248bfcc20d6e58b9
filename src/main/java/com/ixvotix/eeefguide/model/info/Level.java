/*
 * Study years from First to Fifth, then Master and Phd. Each holds an Arabic label that toString
 * returns.
 */
package com.ixvotix.eeefguide.model.info;

public enum Level {
    First("سنة أولى"),
    Second("سنة ثانية"),
    Third("سنة ثالثة"),
    Fourth("سنة رابعة"),
    Fifth("سنة خامسة"),
    Master("ماجستير"),
    Phd("دكتوراة");

    public String showName;

    Level(String showName) {
        this.showName = showName;
    }

    @Override
    public String toString() {
        return this.showName;
    }
}
