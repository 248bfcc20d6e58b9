/*
 * Shows the details of one lab. onCreateView inflates the layout and stores it in rootView. It
 * then builds a NewsPresenter with this fragment as its LabsCallback and asks it to restore the
 * lab named by the "model" argument. The five callback methods each find their views through
 * rootView and fill them: the title, three tables of rows, and an optional description block. The
 * back button pops the back stack to the entry named by the "tag" argument.
 */
package com.ixvotix.eeefguide.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ixvotix.eeefguide.R;
import com.ixvotix.eeefguide.interfaces.LabsCallback;
import com.ixvotix.eeefguide.model.info.Level;
import com.ixvotix.eeefguide.model.info.Major;
import com.ixvotix.eeefguide.presenters.NewsPresenter;
import com.ixvotix.eeefguide.ui.adapters.ItemArrayAdapter;
import me.grantland.widget.AutofitHelper;

/**
 * Screen for one lab. Its views are filled in by the LabsCallback methods below once restoreLab
 * runs, so every one of them depends on rootView being set first.
 */
public class LabDetailFragment extends Fragment implements LabsCallback {

    /**
     * Holds the inflated layout. The callbacks look views up here instead of through getView(),
     * which stays null until onCreateView returns, so callbacks made during restoreLab still find
     * their views.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // passing true would add it to the container twice.
        rootView = layoutInflater.inflate(R.layout.fragment_lab_detail, viewGroup, false);

        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.back_to_fragment_lab);

        NewsPresenter labPresenter = new NewsPresenter(getActivity(), this);

        Bundle bundle = getArguments();
        // String.valueOf turns a missing "model" entry into the text "null" rather than a null
        // reference, so restoreLab always receives a non-null string.
        String model = String.valueOf(bundle.getString("model"));
        labPresenter.restoreLab(model);

        // A missing "tag" becomes the text "null" here, and popBackStack then looks for a
        // back-stack entry with that name.
        frameLayout.setOnClickListener(makeTagListener(String.valueOf(bundle.getString("tag"))));

        return rootView;
    }

    @Override
    public void showTitle(String title) {

        TextView textView = (TextView) rootView.findViewById(R.id.lab_name);

        textView.setText(title);
        // AutofitHelper shrinks the text size so a long lab name stays on one line.
        AutofitHelper.create(textView)
                .setEnabled(true).setMaxLines(1);

    }

    @Override
    public void showMajors(Major[] majors) {

        // The adapter is used only to build row views and is never set on the table. Each row uses
        // the teacher_place_row layout.
        ItemArrayAdapter itemArrayAdapter = new ItemArrayAdapter<>(getActivity(), R.layout.teacher_place_row, majors);

        TableLayout tableLayout = (TableLayout) rootView.findViewById(R.id.department_table);

        // Rows are appended to whatever the table already holds. A second call would add a second
        // set of rows below the first.
        for (int i = 0, length = majors.length; i < length; i++) {
            // Passing null as convertView makes the adapter build a fresh row for each index,
            // which TableLayout needs because it keeps every row.
            View row = itemArrayAdapter.getView(i, null, tableLayout);
            tableLayout.addView(row);
        }
    }

    @Override
    public void showYears(Level[] rooms) {
        ItemArrayAdapter itemArrayAdapter = new ItemArrayAdapter<>(getActivity(), R.layout.teacher_place_row, rooms);

        TableLayout tableLayout = (TableLayout) rootView.findViewById(R.id.year_table);

        for (int i = 0, length = rooms.length; i < length; i++) {
            View row = itemArrayAdapter.getView(i, null, tableLayout);
            tableLayout.addView(row);
        }
    }

    @Override
    public void showSubjects(String[] names) {
        ItemArrayAdapter itemArrayAdapter = new ItemArrayAdapter<>(getActivity(), R.layout.teacher_place_row, names);

        TableLayout tableLayout = (TableLayout) rootView.findViewById(R.id.subject_table);

        for (int i = 0, length = names.length; i < length; i++) {
            View row = itemArrayAdapter.getView(i, null, tableLayout);
            tableLayout.addView(row);
        }
    }

    @Override
    public void showDescription(String errorMessage) {

        // "-" marks a lab with no description. The value must not be null, because equals is
        // called on it.
        if (!errorMessage.equals("-")) {
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.description);
            TextView noteView = (TextView) rootView.findViewById(R.id.hasInfo);

            linearLayout.setVisibility(View.VISIBLE);
            noteView.setText(errorMessage);
        } else {
            LinearLayout available = (LinearLayout) rootView.findViewById(R.id.first_linear);
            LinearLayout hasInfo = (LinearLayout) rootView.findViewById(R.id.second_linear);
            LinearLayout description = (LinearLayout) rootView.findViewById(R.id.description);
            TextView noteView = (TextView) rootView.findViewById(R.id.hasInfo);

            // With the description gone, the two remaining sections are given equal shares of the
            // freed space.
            description.setVisibility(View.GONE);

            // A height of 0 with a weight lets the parent LinearLayout split the height by weight.
            // Both sections get weight 5, so each takes half. The same params object is set on
            // both views, and the bottom margin is 10 px.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
            params.weight = 5;
            params.setMargins(0, 0, 0, 10);

            available.setLayoutParams(params);
            hasInfo.setLayoutParams(params);
        }
    }

    /**
     * The listener keeps the tag. POP_BACK_STACK_INCLUSIVE removes the named entry as well as
     * everything above it.
     */
    private View.OnClickListener makeTagListener(final String tag) {
        View.OnClickListener tagListener;

        tagListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            }
        };
        return tagListener;
    }

}
