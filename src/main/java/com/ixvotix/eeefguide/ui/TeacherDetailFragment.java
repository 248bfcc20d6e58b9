/*
 * Rebuilds a teacher's detail screen from the serialized teacher in the arguments, with
 * TeacherPresenter calling back into the show methods to fill the title and the three tables. The
 * presenter is not kept; it is made and used once in onCreateView. rootView is assigned before the
 * restore call, because every callback looks its views up through it.
 */
package com.ixvotix.eeefguide.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ixvotix.eeefguide.R;
import com.ixvotix.eeefguide.interfaces.BuildingsCallback;
import com.ixvotix.eeefguide.model.info.Level;
import com.ixvotix.eeefguide.model.info.Major;
import com.ixvotix.eeefguide.presenters.TeacherPresenter;
import com.ixvotix.eeefguide.ui.adapters.ItemArrayAdapter;
import me.grantland.widget.AutofitHelper;

/**
 * A teacher's departments, years and lectures, restored from the teacher's JSON in "model". It
 * uses the lab detail layout, whose description box stays hidden.
 */
public class TeacherDetailFragment extends Fragment implements BuildingsCallback {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lab_detail, container, false);
        Bundle args = getArguments();
        final String tag = args.getString("tag");
        new TeacherPresenter(getActivity(), this).restoreTeacher(args.getString("model"));
        rootView.findViewById(R.id.back_to_fragment_lab).setOnClickListener(view -> getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE));
        return rootView;
    }

    @Override
    public void showTitle(String title) {
        TextView name = (TextView) rootView.findViewById(R.id.lab_name);
        name.setText(title);
        AutofitHelper.create(name).setEnabled(true).setMaxLines(1);
    }

    @Override
    public void showMajors(Major[] majors) {
        fillTable(R.id.department_table, majors);
    }

    @Override
    public void showYears(Level[] levels) {
        fillTable(R.id.year_table, levels);
    }

    @Override
    public void showSubjects(String[] names) {
        fillTable(R.id.subject_table, names);
    }

    /**
     * Asks the adapter for one fresh row per item, passing no view to reuse, and appends it to the
     * table, so three items give three rows. Nothing is cleared first, so a second call for the
     * same table adds its rows after the first ones; items must not be null.
     */
    private void fillTable(int tableId, Object[] items) {
        ItemArrayAdapter<Object> adapter = new ItemArrayAdapter<>(getActivity(), R.layout.teacher_place_row, items);
        TableLayout table = (TableLayout) rootView.findViewById(tableId);
        for (int i = 0; i < items.length; i++) {
            table.addView(adapter.getView(i, null, table));
        }
    }
}
