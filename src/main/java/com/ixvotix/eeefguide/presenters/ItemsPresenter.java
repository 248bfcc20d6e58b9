/*
 * Presenter for a combined list of halls, rooms, labs and teachers, each read from its own DAO.
 * loadAll gathers all four on a background thread. applyFilter picks a lab search type from the
 * keyword's prefix and reports it only when it differs from the current one. fragmentFor maps a
 * selected place to its detail fragment.
 */
package com.ixvotix.eeefguide.presenters;

import android.app.Fragment;
import android.content.Context;

import com.ixvotix.eeefguide.interfaces.LoadCallback;
import com.ixvotix.eeefguide.model.Landmark;
import com.ixvotix.eeefguide.model.Place;
import com.ixvotix.eeefguide.model.Room;
import com.ixvotix.eeefguide.model.Subject;
import com.ixvotix.eeefguide.model.Teacher;
import com.ixvotix.eeefguide.model.dao.DoctorDao;
import com.ixvotix.eeefguide.model.dao.HallDao;
import com.ixvotix.eeefguide.model.dao.LabDao;
import com.ixvotix.eeefguide.model.dao.RoomDao;
import com.ixvotix.eeefguide.ui.HallFragment;
import com.ixvotix.eeefguide.ui.LabFragment;
import com.ixvotix.eeefguide.ui.RoomFragment;
import com.ixvotix.eeefguide.ui.TeacherFragment;
import com.ixvotix.eeefguide.utils.KeywordSearch;
import com.ixvotix.eeefguide.utils.SearchType;

import java.util.ArrayList;
import java.util.List;

public class ItemsPresenter {

    private LoadCallback<Place> listView;
    private HallDao hallModel;
    private RoomDao roomModel;
    private LabDao labModel;
    private DoctorDao teacherModel;

    public ItemsPresenter(Context context, LoadCallback<Place> view) {
        listView=view;
        hallModel=new HallDao(context);
        roomModel=new RoomDao(context);
        labModel=new LabDao(context);
        teacherModel=new DoctorDao(context);

    }

    public void onFilterChanged(SearchType type) {
        listView.onFilterChanged(type);
    }

    public void loadAll() {
        // onItems is called on this new thread, not the UI thread, so the view must post any UI
        // work to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Raw list, so halls, rooms, labs and teachers all fit in one list.
                List list = new ArrayList<>();
                // Each getAllHalls() call in both the condition and the body reads the DAO again.
                // The combined list keeps the order halls, rooms, labs, then teachers.
                for (int i = 0; i < hallModel.getAllHalls().size(); i++) {
                    list.add(hallModel.getAllHalls().get(i));
                }
                for (int i = 0; i < roomModel.getAllRooms().size(); i++) {
                    list.add(roomModel.getAllRooms().get(i));
                }
                for (int i = 0; i < labModel.getAllLabs().size(); i++) {
                    list.add(labModel.getAllLabs().get(i));
                }
                for (int i = 0; i < teacherModel.getAllDoctors().size(); i++) {
                    list.add(teacherModel.getAllDoctors().get(i));
                }
                listView.onItems(list);
            }
        }).start();
    }

    /**
     * Example: a keyword starting with the two-letter prefix gives Labs; one starting with the
     * longer word followed by a space and that prefix gives LabsExtendedNameThreshold; the word
     * alone gives LabsExtendedName; anything else, including an empty keyword, gives
     * LabsNakedName. A null keyword throws. No callback fires when the chosen type equals
     * filterType.
     */
    public void applyFilter(String keyword, SearchType filterType) {
        if (keyword.startsWith("ال")) {
            if (filterType!=SearchType.Labs) {
                listView.onFilterChanged(SearchType.Labs);
            }
        }else if (keyword.startsWith("مخبر")){
            // This check has to sit inside the word branch, because the longer prefix also starts
            // with that word.
            if (keyword.startsWith("مخبر ال")) {
                if (filterType!=SearchType.LabsExtendedNameThreshold) {
                    listView.onFilterChanged(SearchType.LabsExtendedNameThreshold);
                }
            }else if (filterType!=SearchType.LabsExtendedName) {
                listView.onFilterChanged(SearchType.LabsExtendedName);
            }
        }else if (filterType!=SearchType.LabsNakedName) {
            listView.onFilterChanged(SearchType.LabsNakedName);
        }
    }

    public void onItemSelected(Object selected) {
        // Throws ClassCastException if the selection is not a Place.
        listView.onItem((Place) selected);
    }

    public void searchItems(String keyword, Context context, SearchType searchType) {
        new KeywordSearch(listView,context,searchType).search(keyword);
    }

    /**
     * A new fragment is made on each call; a place matching none of the four types gives null.
     */
    public Fragment fragmentFor(Place selected) {
        Fragment fragment =null;
        if (selected instanceof Teacher) {
            fragment=new TeacherFragment();
        }else if (selected instanceof Room) {
            fragment=new RoomFragment();
        }else if (selected instanceof Subject) {
            fragment=new LabFragment();
        }else if (selected instanceof Landmark) {
            fragment=new HallFragment();
        }
        return fragment;
    }
}
