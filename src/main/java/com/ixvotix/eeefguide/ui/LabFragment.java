/*
 * Shows one lab's name and location and routes its three tappable areas through NewsPresenter,
 * which receives this fragment as its NewsCallback. onCreateView binds the labels, reads the lab
 * id and the caller's back-stack tag from the arguments, and asks the presenter to load the lab.
 * The callbacks fill the labels, log an analytics event, and open either a DetailFragment or a
 * LabDetailFragment through FragmentNavigator. onDestroy clears the cache through the same
 * presenter instance that loaded the lab.
 */
package com.ixvotix.eeefguide.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvotix.eeefguide.R;
import com.ixvotix.eeefguide.interfaces.NewsCallback;
import com.ixvotix.eeefguide.model.Subject;
import com.ixvotix.eeefguide.model.info.Location;
import com.ixvotix.eeefguide.presenters.NewsPresenter;
import com.ixvotix.eeefguide.utils.FragmentNavigator;
import com.google.firebase.analytics.FirebaseAnalytics;
import me.grantland.widget.AutofitHelper;

public class LabFragment extends Fragment implements NewsCallback {
    private final String category = "lab";
    private TextView buildingText, floorText, pathText, labNameText;
    private NewsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lab, container, false);
        bindViews(v);
        FrameLayout back = (FrameLayout) v.findViewById(R.id.back_to_fragment_main);
        LinearLayout showInMap = (LinearLayout) v.findViewById(R.id.showInMap);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.lab_info);
        Bundle args = getArguments();
        // getArguments must be non-null; a missing "id" reads as 0 and a missing "tag" as null, so
        // back would pop only the top entry.
        int labId = args.getInt("id");
        final String tag = args.getString("tag");
        //init presenter
        presenter = new NewsPresenter(getActivity(),this);
        //load news
        presenter.loadLab(labId);

        // The info row calls showLabDetail, the map row calls showLab, and back uses the caller's tag.
        layout.setOnClickListener(createInfoListener());
        back.setOnClickListener(createBackListener(tag));
        showInMap.setOnClickListener(createMapListener());

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clearCache(getContext());
    }

    @Override
    public void showLocation(Location location) {
        // Opens the map through the presenter before writing the building, floor and path labels,
        // which bindViews must already have found.
        presenter.openOnMap(location, getContext());
        //set the building and floor and path text
        buildingText.setText(location.getBuilding().showName);
        floorText.setText(location.getFloor().showName);
        pathText.setText(location.getDirection().showName);
    }

    @Override
    public void showLabDetail(Subject subject) {
       // This differs from showLab in the fragment type (LabDetailFragment) and passes false
       // instead of true.
       FragmentNavigator.showFragment(subject,new LabDetailFragment(), category, false, getFragmentManager().beginTransaction());
    }

    /**
     * Logs SELECT_CONTENT with the given name and the literal "lab", the same value as the
     * category field; the cast requires the host to be a MainActivity.
     */
    @Override
    public void showTitle(String user) {
        labNameText.setText(user);
       // AutofitHelper keeps the name on a single line by shrinking the text size to fit.
       AutofitHelper.create(labNameText).setEnabled(true).setMaxLines(1);
        Bundle content = new Bundle();
        content.putString(FirebaseAnalytics.Param.ITEM_NAME, user);
        content.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "lab");
        ((MainActivity) getActivity()).getAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, content);
    }

    @Override
    public void showLab(Subject subject) {
        //start a detail fragment for the given subject
        final DetailFragment fragment = new DetailFragment();
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Opens the detail view for the subject with the "lab" category and true, where
        // showLabDetail passes false.
        FragmentNavigator.showFragment(subject, fragment, category, true, transaction);
    }

    private View.OnClickListener createMapListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map row only delegates; the screen changes only when the presenter calls
                // back showLab.
                presenter.showLab();
            }
        };
    }

    private View.OnClickListener createBackListener(final String tag) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        };
    }

    private View.OnClickListener createInfoListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info row asks the presenter for the lab detail instead of opening a screen
                // itself.
                presenter.showLabDetail();
            }
        };
    }

    /**
     * Must run before the callbacks, which write to these four fields.
     */
    private void bindViews(View v) {
        buildingText = (TextView) v.findViewById(R.id.buildingTextView);
        floorText = (TextView) v.findViewById(R.id.floorTextView);
        pathText = (TextView) v.findViewById(R.id.pathTextView);
        labNameText = (TextView) v.findViewById(R.id.lab_name);
    }
}
