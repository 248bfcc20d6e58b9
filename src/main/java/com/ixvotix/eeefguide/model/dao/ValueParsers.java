/*
 * Decodes the compact text codes stored in the database into the app's enum and int values.
 * Numeric codes map to Level, Major and TeacherTitle by switch, arrays produced by splitting on
 * "-" map one element at a time, and address codes are read one character per field. Pixel strings
 * become flat int arrays whose layout depends on a shape number. The DAO classes call these after
 * reading and splitting columns, and no method here keeps state.
 */
package com.ixvotix.eeefguide.model.dao;

import com.ixvotix.eeefguide.model.info.BuildingType;
import com.ixvotix.eeefguide.model.info.Direction;
import com.ixvotix.eeefguide.model.info.Floor;
import com.ixvotix.eeefguide.model.info.Level;
import com.ixvotix.eeefguide.model.info.Major;
import com.ixvotix.eeefguide.model.info.TeacherTitle;

public class ValueParsers {

    /**
     * Matches the code text exactly, so an unknown value such as "8" or " 1" leaves null in that
     * slot instead of failing.
     */
    public static Level[] parseLevels(String[] strs){
        Level[] levels = new Level[strs.length];
        for (int i=0 ;i<strs.length ;i++ ){
            switch (strs[i]){
                case "1":
                    levels[i] = Level.First;
                    break;
                case "2":
                    levels[i] = Level.Second;
                    break;
                case "3":
                    levels[i] = Level.Third;
                    break;
                case "4":
                    levels[i] = Level.Fourth;
                    break;
                case "5":
                    levels[i] = Level.Fifth;
                    break;
                case "6":
                    levels[i] = Level.Master;
                    break;
                case "7":
                    levels[i] = Level.Phd;
                    break;
            }
        }
        return levels;
    }
    /**
     * Produces one Major per input string in the same order; a non-numeric entry aborts the whole
     * array.
     */
    public static Major[] parseDepartments(String[] strs){
        Major[] major = new Major[strs.length];
        for (int i=0 ;i<strs.length ;i++ ){
            major[i] = parseDepartment(strs[i]);
        }
        return major;
    }
    /**
     * Integer.valueOf throws NumberFormatException on non-numeric text; numbers outside 1 to 10
     * return null, e.g. "3" gives Control and "11" gives null.
     */
    public static Major parseDepartment(String str){
        Major majr = null;
        switch (Integer.valueOf(str)){
            case 1:
                majr = Major.Computer;
                break;
            case 2:
                majr = Major.Telecommunications;
                break;
            case 3:
                majr = Major.Control;
                break;
            case 4:
                majr = Major.Electronic;
                break;
            case 5:
                majr = Major.Mechatronics;
                break;
            case 6:
                majr = Major.Driving;
                break;
            case 7:
                majr = Major.Power;
                break;
            case 8:
                majr = Major.Ability;
                break;
            case 9:
                majr = Major.MidElectronic;
                break;
            case 10:
                majr = Major.BasicSience;
                break;
        }
        return majr;
    }

    /**
     * Parsed as numbers, so "05" still gives Professor; numbers outside 1 to 23 leave null in that
     * slot, and non-numeric text throws.
     */
    public static TeacherTitle[] parseRanks(String[] strs){
        TeacherTitle[] ranks = new TeacherTitle[strs.length];
        for (int i=0 ;i<strs.length ;i++ ){
            switch (Integer.valueOf(strs[i])){
                case 1:
                    ranks[i] = TeacherTitle.Teacher;
                    break;
                case 2:
                    ranks[i] = TeacherTitle.DefaultTeacher;
                    break;
                case 3:
                    ranks[i] = TeacherTitle.InternTeacher;
                    break;
                case 4:
                    ranks[i] = TeacherTitle.DedicatedTeacher;
                    break;
                case 5:
                    ranks[i] = TeacherTitle.Professor;
                    break;
                case 6:
                    ranks[i] = TeacherTitle.AssistantProf;
                    break;
                case 7:
                    ranks[i] = TeacherTitle.RetiredProf;
                    break;
                case 8:
                    ranks[i] = TeacherTitle.ActingOfTeaching;
                    break;
                case 9:
                    ranks[i] = TeacherTitle.SuprivisorOfTeaching;
                    break;
                case 10:
                    ranks[i] = TeacherTitle.Engineer;
                    break;
                case 11:
                    ranks[i] = TeacherTitle.Researcher;
                    break;
                case 12:
                    ranks[i] = TeacherTitle.HOComputerSec;
                    break;
                case 13:
                    ranks[i] = TeacherTitle.HOTelecommunications;
                    break;
                case 14:
                    ranks[i] = TeacherTitle.HOControl;
                    break;
                case 15:
                    ranks[i] = TeacherTitle.HOElectronic;
                    break;
                case 16:
                    ranks[i] = TeacherTitle.HOMechatronics;
                    break;
                case 17:
                    ranks[i] = TeacherTitle.HODriving;
                    break;
                case 18:
                    ranks[i] = TeacherTitle.HOPower;
                    break;
                case 19:
                    ranks[i] = TeacherTitle.HOBasicSience;
                    break;
                case 20:
                    ranks[i] = TeacherTitle.DeanOfFaculty;
                    break;
                case 21:
                    ranks[i] = TeacherTitle.ViceDeanAdministrative;
                    break;
                case 22:
                    ranks[i] = TeacherTitle.ViceDeanScientific;
                    break;
                case 23:
                    ranks[i] = TeacherTitle.HOMidElectronic;
                    break;
            }
        }
        return ranks;
    }

    /**
     * Used for the D_T flag, where 0 means available.
     */
    public static boolean isZero(int i){
        return i == 0;
    }

    /**
     * Throws NumberFormatException if any element is not an integer; e.g. {"4","9"} gives [4, 9].
     */
    public static int[] parseInts(String[] strs){
        int[] ints=new int[strs.length];
        for (int i=0 ;i<strs.length ;i++ ){
            ints[i]=Integer.valueOf(strs[i]);
        }
        return ints;
    }

    /**
     * Columns use a lone "-" to mean no value; a null argument throws.
     */
    public static boolean isNotDash(String str){
        return !str.equals("-");
    }

    /**
     * Reads only the first character: '1' and '2' map to the two buildings, and any other
     * character gives null.
     */
    public static BuildingType parseBuilding(String address){
        return address.charAt(0)=='1'?BuildingType.ElectricalAndElectronicBuilding:
                address.charAt(0)=='2'?BuildingType.TechnicalBuilding:
                        null;
    }

    /**
     * Reads the second character as the floor, '0' for basement through '3'; other characters give
     * null, and the address needs at least two characters.
     */
    public static Floor parseFloor(String address){
        return address.charAt(1)=='0'?Floor.Basement:
                address.charAt(1)=='1'?Floor.Fisrt:
                        address.charAt(1)=='2'?Floor.Second:
                                address.charAt(1)=='3'?Floor.Third:
                                        null;
    }
    /**
     * Reads the third character as the side; an unknown character falls back to Front rather than
     * null, and the address needs at least three characters.
     */
    public static Direction parseSide(String address){
        return address.charAt(2)=='0'?Direction.Front:
                address.charAt(2)=='1'?Direction.North:
                        address.charAt(2)=='2'?Direction.South:
                                address.charAt(2)=='3'?Direction.Back:
                                        Direction.Front;
    }
    /**
     * Returns one of two fixed text prefixes chosen by the flag.
     */
    public static String prefixFor(boolean man){
        return man? "\u062f .  " : "\u0623 . ";
    }

    // shape 0: plain "-"-separated values; otherwise "-"-separated "x"-joined pairs, up to four
    public static int[] parsePixels(int shape, String pixels){
        int[] pix;
        // Example: shape 0 with "5-6-7" gives [5, 6, 7], with the length set by the number of
        // values.
        if(shape == 0) {
            pix=parseInts(pixels.split("-"));
        }else{
            // A fixed length of 8 holds four x,y pairs; fewer pairs leave trailing zeros, e.g.
            // "10x20-30x40" gives [10, 20, 30, 40, 0, 0, 0, 0], and a fifth pair would run past
            // the end.
            pix = new int[8];
            String tempVal[] = pixels.split("-");
            int j=0;
            for(int i=0;i<tempVal.length;i++)
            {
                // Each pair needs at least two parts or reading tempP[1] throws; any parts beyond
                // two are ignored.
                int[] tempP=ValueParsers.parseInts(tempVal[i].split("x"));
                pix[j]=tempP[0];
                pix[j+1]=tempP[1];
                // j advances by two, so pair i fills slots 2i and 2i+1.
                j=j+2;

            }
        }
        return pix;
    }
}
