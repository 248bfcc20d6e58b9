/*
 * Mutable holder for where a place sits: building, floor, corridor direction, a number and a
 * coordinate array. It has only plain getters and setters, with no checks.
 */
package com.ixvotix.eeefguide.model.info;

public class Location {
    private BuildingType building;
    private Floor floor;
    private Direction direction;
    private int number;
    /**
     * Starts as null. MapPresenter reads it as a touch area of either 4 or 8 values. The setter
     * keeps the array reference it is given.
     */
    private int[] coordinates;

    public BuildingType getBuilding() {
        return building;
    }

    public void setBuilding(BuildingType building) {
        this.building = building;
    }

    public Floor getFloor() {
        return floor;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int[] getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(int[] coordinates) {
        this.coordinates = coordinates;
    }
}
