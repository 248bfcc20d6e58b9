/*
 * Fills the teacher screen through TeacherCallback: onCreateView asks TeacherPresenter to load the
 * teacher by id, and the presenter answers with the header, titles, department, places and, where
 * it applies, the detail button. The presenter stays in a field because the detail button calls it
 * again, and that reply reaches showTeacher, which stacks TeacherDetailFragment. Place rows open
 * RoomFragment or LabFragment through FragmentNavigator, each in its own transaction.
 */
package com.ixvotix.eeefguide.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ixvotix.eeefguide.R;
import com.ixvotix.eeefguide.interfaces.TeacherCallback;
import com.ixvotix.eeefguide.model.Place;
import com.ixvotix.eeefguide.model.Room;
import com.ixvotix.eeefguide.model.Teacher;
import com.ixvotix.eeefguide.model.info.Major;
import com.ixvotix.eeefguide.model.info.TeacherTitle;
import com.ixvotix.eeefguide.presenters.TeacherPresenter;
import com.ixvotix.eeefguide.ui.adapters.DropdownAdapter;
import com.ixvotix.eeefguide.ui.adapters.ItemArrayAdapter;
import com.ixvotix.eeefguide.utils.FragmentNavigator;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import me.grantland.widget.AutofitHelper;

/**
 * Shows one teacher chosen by the "id" argument: name, titles, department, and the office, home
 * room and labs as rows that open their screens. The detail button shows only for a teacher with
 * lectures.
 */
public class TeacherFragment extends Fragment implements TeacherCallback {
    /**
     * Used as the analytics category in showHeader and passed to FragmentNavigator for every
     * screen this one opens.
     */
    private final String category = "teacher";
    private View rootView;
    private TeacherPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_teacher, container, false);
        FrameLayout back = (FrameLayout) rootView.findViewById(R.id.back_to_fragment_main);
        FrameLayout detail = (FrameLayout) rootView.findViewById(R.id.teacher_detail_button);
        Bundle args = getArguments();
        final String tag = args.getString("tag");
        presenter = new TeacherPresenter(getActivity(), this);
        // Loading starts before the listeners are set; the callbacks use only rootView, which is
        // already assigned.
        presenter.loadTeacher(args.getInt("id"));

        back.setOnClickListener(view -> getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE));
        detail.setOnClickListener(view -> presenter.showTeacher());
        return rootView;
    }

    @Override
    public void showTeacher(Teacher teacher) {
        FragmentNavigator.showFragment(teacher, new TeacherDetailFragment(), category, false, getFragmentManager().beginTransaction());
    }

    @Override
    public void showTitles(TeacherTitle[] titles) {
        // Rows are appended without clearing the table, unlike showItems, so each call adds its
        // titles after any already shown; titles must not be null.
        ItemArrayAdapter<TeacherTitle> adapter = new ItemArrayAdapter<>(getActivity(), R.layout.teacher_place_row, titles);
        TableLayout table = (TableLayout) rootView.findViewById(R.id.title_table);
        for (int i = 0; i < titles.length; i++) {
            table.addView(adapter.getView(i, null, table));
        }
    }

    @Override
    public void showMajor(Major major) {
        ((TextView) rootView.findViewById(R.id.teacher_department)).setText(major.showName);
    }

    @Override
    public void showDetailButton() {
        // Only ever makes the button visible; nothing in this screen hides it again.
        rootView.findViewById(R.id.teacher_detail_button).setVisibility(View.VISIBLE);
    }

    /**
     * The same list can arrive twice in one load, so the rows are replaced, not added to.
     */
    @Override
    public void showItems(List<Place> places) {
        // The clicked place decides the screen: a Room opens RoomFragment, and every other Place,
        // whatever its kind, opens LabFragment. Each row captures its own place, and the fragment
        // and transaction are made only when the row is tapped, so two taps make two transactions.
        DropdownAdapter adapter = new DropdownAdapter(getActivity(), R.layout.dropdown_row, places);
        TableLayout table = (TableLayout) rootView.findViewById(R.id.places_table);
        table.removeAllViews();
        for (int i = 0; i < places.size(); i++) {
            final Place place = places.get(i);
            View row = adapter.getView(i, null, table);
            row.setOnClickListener(view -> FragmentNavigator.showFragment(place,
                    place instanceof Room ? new RoomFragment() : new LabFragment(), category, true, getFragmentManager().beginTransaction()));
            table.addView(row);
        }
    }

    @Override
    public void showHeader(String header) {
        TextView name = (TextView) rootView.findViewById(R.id.teacher_name);
        name.setText(header);
        AutofitHelper.create(name).setEnabled(true).setMaxLines(1);
        // Logging casts the host to MainActivity, so this fragment must be shown in that activity
        // or the cast throws.
        Bundle content = new Bundle();
        content.putString(FirebaseAnalytics.Param.ITEM_NAME, header);
        content.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        ((MainActivity) getActivity()).getAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, content);
    }
}
