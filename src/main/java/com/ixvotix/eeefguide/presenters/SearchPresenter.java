/*
 * Lists every item of one category, chosen by a class's simple name, and maps a selected place to
 * its detail fragment. Each category sends its own pair of headings to ResultsCallback. A name
 * matching none of the four classes shows nothing.
 */
package com.ixvotix.eeefguide.presenters;

import android.app.Fragment;
import android.content.Context;

import com.ixvotix.eeefguide.interfaces.ResultsCallback;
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

import java.util.List;

public class SearchPresenter {

    private ResultsCallback view;
    private
    HallDao hallModel;
    private LabDao labModel;
    private DoctorDao teacherModel;
    private RoomDao roomModel;

    public SearchPresenter(Context context,ResultsCallback view) {
        this.view=view;
        hallModel=new HallDao(context);
        labModel=new LabDao(context);
        roomModel=new RoomDao(context);
        teacherModel=new DoctorDao(context);
    }

    /**
     * Example: Room.class.getSimpleName() is "Room", so passing "Room" loads all rooms with the
     * room headings. A null classType throws a NullPointerException.
     */
    public void searchByType(String classType) {

        if (classType.equals(Subject.class.getSimpleName())) {
            List labs = labModel.getAllLabs();
            view.showResults(labs,"المخابر","كل المخابر");
        } else if (classType.equals(Room.class.getSimpleName())) {
            List rooms = roomModel.getAllRooms();
            view.showResults(rooms,"الغرف","كل الغرف");
        } else if (classType.equals(Landmark.class.getSimpleName())) {
            List<Place> halls = hallModel.getAllHalls();
            view.showResults(halls,"القاعات","كل القاعات");
        } else if (classType.equals(Teacher.class.getSimpleName())) {
            List newsItems = teacherModel.getAllDoctors();
            view.showResults(newsItems,"المدرسين","كل المدرسين");
        }
    }

    /**
     * Checks Subject, Landmark, Room, then Teacher, and returns null when none matches.
     */
    public Fragment fragmentFor(Place selected) {
        Fragment fragment =null;
        if (selected instanceof Subject) {
            fragment=new LabFragment();
        }else if (selected instanceof Landmark) {
            fragment=new HallFragment();
        }else if (selected instanceof Room) {
            fragment=new RoomFragment();
        }else if (selected instanceof Teacher) {
            fragment=new TeacherFragment();
        }
        return fragment;
    }
}
