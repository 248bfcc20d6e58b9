package com.ixvotix.eeefguide.presenters;

import android.content.Context;

import com.ixvotix.eeefguide.interfaces.DetailCallback;
import com.ixvotix.eeefguide.interfaces.LoadCallback;
import com.ixvotix.eeefguide.model.Room;
import com.ixvotix.eeefguide.model.info.Location;
import com.ixvotix.eeefguide.model.dao.RoomDao;
import com.ixvotix.eeefguide.utils.FloorImages;
import com.ixvotix.eeefguide.utils.KeywordSearch;
import com.ixvotix.eeefguide.utils.SearchType;

import java.util.List;

/**
 * Each constructor sets only one view: loadRoom and showCurrent need the DetailCallback one,
 * loadRooms and search need the LoadCallback one.
 */
public class RoomPresenter {
    private DetailCallback roomView;
    private LoadCallback listView;

    private Room current;
    private RoomDao repository;

    public RoomPresenter(Context context, DetailCallback view) {
        this.roomView = view;
        repository = new RoomDao(context);
    }

    public RoomPresenter(Context context, LoadCallback view) {
        this.listView = view;
        repository = new RoomDao(context);
    }

    public void loadRoom(int position) {
        Room room = repository.getRoomById(position);
        // Stored first so showCurrent can show this room later.
        current = room;

        roomView.showLocation(room.location);

        // Set and fix a room name to user view text
        String name = displayName(room.getName());

        // The room number goes through showPhone, and only when hasValidNumber passes.
        if(hasValidNumber(room)) {
            roomView.showPhone(room.number);
        }

        roomView.showTitle(name);
    }

    public void loadRooms() {
        List<Room> labs = repository.getAllRooms();
        listView.onItems(labs);
    }

    public void search(String s, Context context, SearchType type) {
        // A new KeywordSearch is built for every query.
        new KeywordSearch(listView, context, type).search(s);
    }

    public void openOnMap(Location location, Context context) {
        FloorImages.startFilter(location, context);
    }

    public void clearCache(Context context) {
        FloorImages.clearCache(context);
    }

    /**
     * Prefixes the room name with "غرفة" when it starts with a digit.
     * @param name Room name
     * @return Correct formated room name.
     */
    public String displayName(String name) {
        // name must be non-null and non-empty, or charAt(0) throws. "12" gives "غرفة 12"; "A1"
        // stays as is.
        return Character.isDigit(name.charAt(0)) ? "غرفة " + name : name;
    }

    /**
     * Shows the details of the room last shown by loadRoom.
     */
    public void showCurrent() {
        // Passes null until loadRoom has run.
        roomView.showRoom(current);
    }

    /**
     * Check if the room number is set and not "-".
     * @param room the item
     * @return is valid or not
     */
    public boolean hasValidNumber(Room room) {
        // "-" marks no number; an empty string still counts as valid.
        return (room.number != null) && (!room.number.equals("-"));
    }
}
