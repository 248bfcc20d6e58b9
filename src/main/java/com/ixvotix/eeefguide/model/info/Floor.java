/*
 * Floor constants, each holding an Arabic display label that toString returns instead of the
 * constant name.
 */
package com.ixvotix.eeefguide.model.info;

public enum Floor {
    Basement("الطابق الأرضي"),
    Fisrt("الطابق الأول"),
    Second("الطابق الثاني"),
    Third("الطابق الثالث");

    public String showName;

    Floor(String showName) {
        this.showName = showName;
    }

    @Override
    public String toString() {
        return this.showName;
    }
}
