package com.ixvotix.eeefguide.presenters;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixvotix.eeefguide.interfaces.ImageCallback;
import com.ixvotix.eeefguide.interfaces.ItemsCallback;
import com.ixvotix.eeefguide.model.Place;
import com.ixvotix.eeefguide.model.Room;
import com.ixvotix.eeefguide.model.Subject;
import com.ixvotix.eeefguide.model.dao.DoctorDao;
import com.ixvotix.eeefguide.model.dao.LabDao;
import com.ixvotix.eeefguide.model.dao.RoomDao;
import com.ixvotix.eeefguide.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a touch on a floor image to the place drawn there and reports what it finds to the view.
 */
public class MapPresenter {
    private ItemsCallback mapView;
    private ImageCallback imageStore;

    private Context context;
    private LabDao locationRepo;
    private RoomDao roomRepo;
    private DoctorDao subjectRepo;

    public MapPresenter(Context context, ItemsCallback view) {
        this.context = context;
        this.mapView = view;
        locationRepo = new LabDao(context);
        roomRepo = new RoomDao(context);
        subjectRepo = new DoctorDao(context);
    }

    /**
     * Leaves the DAOs and mapView null, so an instance built here can only serve cacheRoomImage.
     */
    public MapPresenter(Context context, ImageCallback view) {
        this.context = context;
        this.imageStore = view;
    }

    /**
     * Collects the labs and rooms stored for the given address.
     *
     * @param location the name of the place
     * @return List<Items>
     */
    private List<Place> collectRooms(String location) {
        // Labs go in before rooms, and selectRoomAt stops at the first hit, so a lab wins where a
        // lab and a room overlap.
        List<Place> rooms = new ArrayList<>();

        List<? extends Place> labs = locationRepo.getLabsByAddress(location);
        for (int i = 0; i < labs.size(); i++) {
            rooms.add(labs.get(i));
        }

        List<Room> labsRooms = roomRepo.getRoomsByAddress(location);
        for (int i = 0; i < labsRooms.size(); i++) {
            rooms.add(labsRooms.get(i));
        }

        return rooms;
    }

    /**
     * At most one place is picked. Places whose coordinates have neither 4 nor 8 values are
     * skipped.
     */
    public void selectRoomAt(float fractionX, float fractionY, String address, int imageWidth, int imageHeight) {
        List<Place> items = collectRooms(address);
        List<Place> result = new ArrayList<>();

        // Scale the touch point, given as fractions, by the image size.
        final int clickX = (int) (imageWidth * fractionX);
        // The cast truncates toward zero: width 101 with fraction 0.5 gives 50.
        final int clickY = (int) (imageHeight * fractionY);

        for (int i = 0; i < items.size(); i++) {
            // Four values are read as left, top, right, bottom. Bounds are strict, so a touch
            // exactly on an edge misses.
            if(items.get(i).location.getCoordinates().length == 4) {
                if(clickX > items.get(i).location.getCoordinates()[0] && clickX < items.get(i).location.getCoordinates()[2]
                        && clickY > items.get(i).location.getCoordinates()[1] && clickY < items.get(i).location.getCoordinates()[3]) {
                    result.add(items.get(i));
                    break;
                }
            } else if(items.get(i).location.getCoordinates().length == 8) {
                // Four corner points: x range from the first and third, y range from the second and fourth.
                if(clickX > items.get(i).location.getCoordinates()[0] && clickX < items.get(i).location.getCoordinates()[4]
                        && clickY > items.get(i).location.getCoordinates()[3] && clickY < items.get(i).location.getCoordinates()[7]) {
                    result.add(items.get(i));
                    break;
                }
            }
        }

        // A Room hit shows its doctors and a Subject hit shows itself. Any other hit shows
        // nothing, and the view is never called with an empty list.
        if (result.size() != 0) {
            List<Place> showList = new ArrayList<>();
            if(result.get(0) instanceof Room) {
                // Look up the doctors whose office is the room's name or whose home room is its id.
                List<? extends Place> doctors = subjectRepo.findDoctorsByOfficeOrRoom(result.get(0).getName(), String.valueOf(result.get(0).get_id()));
                for (int i = 0; i < doctors.size(); i++) {
                    showList.add(doctors.get(i));
                }
            } else if(result.get(0) instanceof Subject) {
                showList.add(result.get(0));
            }

            if (showList.size() != 0) {
                mapView.showItems(showList);
            }
        }
    }

    public void cacheRoomImage(String type, String name) {
        name = formatRoomName(type, name);

        // context must be a MainActivity or the cast throws. The bitmap is always read under the
        // fixed "cacheKey" whatever the name; the name only labels it.
        Bitmap cacheItem = ((MainActivity) context).getDataStore().get("cacheKey");
        imageStore.showImage(cacheItem, name);
    }

    /**
     * Handle and set the locatins suiable layout name formate depends on the type of the place.
     * @param section the location seciotn
     * @param name the location name
     * @return Formated location name
     */
    private String formatRoomName(String section, String name) {
        // section must not be null. Example: ("Subject", "5") gives "مخبر 5". Two named halls and one
        // named room keep their name; an unknown section yields an empty name.
        if(section.equals("Landmark")) {
            if (!name.equals("قاعة المطالعة") && !name.equals("قاعة المؤتمرات"))
                name = "قاعة " + name;
        } else if(section.equals("Subject")) {
            name = "مخبر " + name;
        } else if(section.equals("Room")) {
            if (!name.equals("غرفة الاجتماعات")) {
                name = "غرفة " + name;
            }
        } else {
            name = "";
        }

        return name;
    }
}
