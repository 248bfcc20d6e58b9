/*
 * Runs MapPresenter against the started app's data and captures what it hands back. tap() asks
 * which places lie under a floor-plan pixel and returns their names through ItemsCallback, or null
 * if no callback came. title() asks for a place's image and returns the text that ImageCallback
 * receives with it.
 */
package com.ixvotix.eeefguide.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixvotix.eeefguide.AppTest;
import com.ixvotix.eeefguide.interfaces.ImageCallback;
import com.ixvotix.eeefguide.interfaces.ItemsCallback;

import org.junit.Test;

public class MapPresenterTest extends AppTest {

    /**
     * Reset before each tap, so a tap that reports nothing reads as null rather than as the
     * previous answer.
     */
    private String shown;

    private final ItemsCallback map = items -> shown = items.toString();

    /** Taps a pixel of a floor plan, given at scale 1. */
    private String tap(String floor, int x, int y) {
        shown = null;
        // Passing both scales as 1 makes x and y plan pixels.
        new MapPresenter(activity, map).selectRoomAt(1f, 1f, floor, x, y);
        return shown;
    }

    private String title(String type, String name) {
        // A one-slot array lets the lambda write the result back out.
        String[] title = new String[1];
        ImageCallback detail = (image, text) -> title[0] = text;
        new MapPresenter(activity, detail).cacheRoomImage(type, name);
        return title[0];
    }

    @Test
    public void boxesHitInsideTheirEdgesOnly() {
        start();
        // A point well inside the lab's box returns the lab.
        assertEquals("[الشبكات الحاسوبية]", tap("12", 100, 100));
        // x 160 is the lab's right edge, so the room under it answers with its teacher.
        assertEquals("[أحمد خالد]", tap("12", 160, 100));
        // Points right of the room and above the boxes hit nothing.
        assertNull(tap("12", 260, 100));
        assertNull(tap("12", 100, 60));
    }

    @Test
    public void fourCornerShapesHitBetweenTheirCorners() {
        start();
        assertEquals("[الالكترونيات الرقمية]", tap("11", 340, 150));
        // Points to the right of and below the four-corner shape miss it.
        assertNull(tap("11", 380, 150));
        assertNull(tap("11", 340, 190));
    }

    @Test
    public void roomsListTheTeachersWhoseOfficeOrHomeRoomTheyAre() {
        start();
        assertEquals("[ريم حسن]", tap("10", 60, 60));
        // A room that is office or home room to two teachers lists both, in this order.
        assertEquals("[أحمد خالد, ريم حسن]", tap("11", 250, 240));
    }

    @Test
    public void namesAreFormattedByThePlacesType() {
        start();
        // For Landmark and Room, a numeric name gets a prefix word while a worded name comes back
        // unchanged. Subject names always get their prefix, and a Teacher gives an empty title.
        assertEquals("قاعة 101", title("Landmark", "101"));
        assertEquals("قاعة المطالعة", title("Landmark", "قاعة المطالعة"));
        assertEquals("مخبر الشبكات", title("Subject", "الشبكات"));
        assertEquals("غرفة 12", title("Room", "12"));
        assertEquals("غرفة الاجتماعات", title("Room", "غرفة الاجتماعات"));
        assertEquals("", title("Teacher", "أحمد خالد"));
    }
}
