/*
 * Presenter for teachers read through DoctorDao. Each of the three constructors sets one view:
 * LoadCallback for list loading and search, TeacherCallback for loadTeacher and showTeacher,
 * BuildingsCallback for restoreTeacher. loadTeacher stores the teacher that showTeacher later
 * hands to the view. restoreTeacher rebuilds a teacher from Gson JSON, not from the database.
 */
package com.ixvotix.eeefguide.presenters;

import android.content.Context;

import com.ixvotix.eeefguide.interfaces.BuildingsCallback;
import com.ixvotix.eeefguide.interfaces.LoadCallback;
import com.ixvotix.eeefguide.interfaces.TeacherCallback;
import com.ixvotix.eeefguide.model.Place;
import com.ixvotix.eeefguide.model.Teacher;
import com.ixvotix.eeefguide.model.dao.DoctorDao;
import com.ixvotix.eeefguide.model.dao.ValueParsers;
import com.ixvotix.eeefguide.utils.KeywordSearch;
import com.ixvotix.eeefguide.utils.SearchType;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TeacherPresenter {

    private TeacherCallback loadView;
    private BuildingsCallback teacherView;
    private LoadCallback listView;
    private DoctorDao teacherModel;
    private Teacher teacher;

    public TeacherPresenter(Context context, LoadCallback view) {
        listView=view;
        teacherModel=new DoctorDao(context);
    }

    public TeacherPresenter(Context context, TeacherCallback view) {
        loadView=view;
        teacherModel=new DoctorDao(context);
    }

    public TeacherPresenter(Context context,BuildingsCallback callback) {
        teacherView=callback;
        teacherModel=new DoctorDao(context);
    }

    public void searchTeachers(String keyword, Context context, SearchType searchType) {
        new KeywordSearch(listView,context,searchType).search(keyword);
    }

    public void loadTeachers() {
        List<Teacher> teachers = teacherModel.getAllDoctors();
        listView.onItems(teachers);
    }

    public void loadTeacher(int teacherId) {
        teacher = teacherModel.getDoctor(teacherId);
        List<Place> places = buildTeacherItems(teacher);
        // ValueParsers picks the header prefix from teacher.available.
        String prefix = ValueParsers.prefixFor(teacher.available);
        // The detail button is shown only when the schedule has at least one subject.
        if(hasSchedule(teacher)){
            loadView.showDetailButton();
        }
        loadView.showTitles(teacher.titles);
        loadView.showMajor(teacher.major);
        loadView.showItems(places);
        // The title prefix is joined directly to the name with no separator.
        loadView.showHeader(prefix+teacher.getName());
    }

    /**
     * data must be Teacher JSON with a non-null schedule. The local variable shadows the field, so
     * showTeacher is unaffected.
     */
    public void restoreTeacher(String data) {
        Teacher teacher = new Gson().fromJson(data,Teacher.class);
        teacherView.showMajors(teacher.schedule.getMajors());
        teacherView.showYears(teacher.schedule.getYears());
        teacherView.showSubjects(teacher.schedule.getSubjects());
        String prefix = ValueParsers.prefixFor(teacher.available);
        teacherView.showTitle(prefix+teacher.getName());
    }

    public void showTeacher() {
        loadView.showTeacher(teacher);
    }

    private List<Place> buildTeacherItems(Teacher teacher) {
        List<Place> places=new ArrayList<>();

        // Places are collected in the order office, home room, then subjects, and a null office is
        // skipped.
        if (teacher.office!=null) {
            places.add(teacher.office);
        }

        // Only the home room's name is checked, so homeRoom itself must be non-null.
        if (teacher.homeRoom.getName()!=null) {
            places.add(teacher.homeRoom);
        }

        if (teacher.subjects!=null) {
            for (int i = 0; i < teacher.subjects.length; i++) {
                places.add(teacher.subjects[i]);
            }
        }
        // The list goes to the view here, and loadTeacher sends it again after the titles and
        // major.
        loadView.showItems(places);
        return places;
    }

    private boolean hasSchedule(Teacher teacher) {
        // Throws if the schedule is null or its subjects array is null.
        return teacher.schedule.getSubjects().length!=0;
    }
}
