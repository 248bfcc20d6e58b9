/*
 * Building constants, each holding an Arabic display label that toString returns instead of the
 * constant name.
 */
package com.ixvotix.eeefguide.model.info;

public enum BuildingType {
    ElectricalAndElectronicBuilding("مبنى كلية الكهرباء"),
    TechnicalBuilding("مبنى كلية التقنية");

    public String showName;

    BuildingType(String showName) {
        this.showName = showName;
    }

    @Override
    public String toString() {
        return this.showName;
    }
}
