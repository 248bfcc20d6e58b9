/*
 * Pins ValueParsers' code tables. It checks numeric text mapped to Level, Major and TeacherTitle
 * values, a room address split into building, floor and side, and dash-separated pixel strings
 * read into int arrays. An unknown code gives null in its own slot, so each result array keeps the
 * length of its input.
 */
package com.ixvotix.eeefguide.model.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixvotix.eeefguide.model.info.BuildingType;
import com.ixvotix.eeefguide.model.info.Direction;
import com.ixvotix.eeefguide.model.info.Floor;
import com.ixvotix.eeefguide.model.info.Level;
import com.ixvotix.eeefguide.model.info.Major;
import com.ixvotix.eeefguide.model.info.TeacherTitle;

import org.junit.Test;

public class ValueParsersTest {

    @Test
    public void levelsMapOneToSevenAndLeaveOtherTextNull() {
        // Six codes give six results. "01" maps to null while "1" maps to First, so codes are
        // matched as exact text rather than parsed as numbers.
        assertArrayEquals(new Level[]{Level.First, Level.Fifth, Level.Master, Level.Phd, null, null},
                ValueParsers.parseLevels(new String[]{"1", "5", "6", "7", "8", "01"}));
    }

    @Test
    public void departmentsMapTheirCodesAndLeaveUnknownOnesNull() {
        // The sixth code, "11", has no department and gives null.
        assertArrayEquals(new Major[]{Major.Computer, Major.Control, Major.Electronic, Major.MidElectronic, Major.BasicSience, null},
                ValueParsers.parseDepartments(new String[]{"1", "3", "4", "9", "10", "11"}));
    }

    @Test
    public void ranksMapTheirCodesAndLeaveUnknownOnesNull() {
        // Seven known ranks keep their order, and the eighth code, "24", gives null.
        assertArrayEquals(new TeacherTitle[]{TeacherTitle.Teacher, TeacherTitle.DefaultTeacher, TeacherTitle.Professor,
                        TeacherTitle.HOComputerSec, TeacherTitle.HOControl, TeacherTitle.ViceDeanScientific,
                        TeacherTitle.HOMidElectronic, null},
                ValueParsers.parseRanks(new String[]{"1", "2", "5", "12", "14", "22", "23", "24"}));
    }

    @Test
    public void addressGivesBuildingFloorAndCorridor() {
        // One address yields all three values: "121" gives the building, the second floor and the
        // north side.
        assertEquals(BuildingType.ElectricalAndElectronicBuilding, ValueParsers.parseBuilding("121"));
        assertEquals(Floor.Second, ValueParsers.parseFloor("121"));
        assertEquals(Direction.North, ValueParsers.parseSide("121"));

        assertEquals(BuildingType.TechnicalBuilding, ValueParsers.parseBuilding("203"));
        assertEquals(Floor.Basement, ValueParsers.parseFloor("203"));
        assertEquals(Direction.Back, ValueParsers.parseSide("203"));

        // Unknown building and floor give null; an unknown corridor falls back to Front.
        assertNull(ValueParsers.parseBuilding("e49"));
        assertNull(ValueParsers.parseFloor("e49"));
        assertEquals(Direction.Front, ValueParsers.parseSide("e49"));
    }

    @Test
    public void pixelsReadPlainListsAndCornerPairs() {
        // Mode 0 splits on dashes and returns the numbers as they are, so four parts give four
        // ints.
        assertArrayEquals(new int[]{5, 7, 9, 11}, ValueParsers.parsePixels(0, "5-7-9-11"));
        // Mode 1 reads x-y corner pairs into an eight-slot array in order; two pairs fill the
        // first four slots and the rest stay 0.
        assertArrayEquals(new int[]{10, 20, 30, 40, 0, 0, 0, 0}, ValueParsers.parsePixels(1, "10x20-30x40"));
        // Four pairs fill all eight slots.
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7, 8}, ValueParsers.parsePixels(1, "1x2-3x4-5x6-7x8"));
    }
}
