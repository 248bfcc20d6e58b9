/*
 * Shows one hall's name and location and hands navigation to HallPresenter, which is given this
 * fragment as its HallCallback. onCreateView binds the text views, reads the hall id and the
 * caller's back-stack tag from the arguments, and asks the presenter to load that hall. The
 * callbacks fill the labels, log an analytics event and open a DetailFragment, while the back and
 * map rows pop the stack or delegate to the presenter.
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
import com.ixvotix.eeefguide.interfaces.HallCallback;
import com.ixvotix.eeefguide.model.Landmark;
import com.ixvotix.eeefguide.model.info.Location;
import com.ixvotix.eeefguide.presenters.HallPresenter;
import com.ixvotix.eeefguide.utils.FragmentNavigator;
import com.google.firebase.analytics.FirebaseAnalytics;
import me.grantland.widget.AutofitHelper;

public class HallFragment extends Fragment implements HallCallback {
    private final String category = "hall";
    private TextView buildingText, floorText, pathText, hallNameText;
    private HallPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_hall, container, false);
        bindViews(v);
        FrameLayout back = (FrameLayout) v.findViewById(R.id.back_to_fragment_main);
        LinearLayout showInMap = (LinearLayout) v.findViewById(R.id.showInMap);
        Bundle args = getArguments();
        // Arguments must be set before the view is created; a missing "id" reads as 0 and a
        // missing "tag" as null, which makes back pop only the top entry.
        int hallId = args.getInt("id");
        final String tag = args.getString("tag");
        //Init Presenter class fot model layer
        presenter = new HallPresenter(getActivity(), this);
        //load hall data
        presenter.loadHall(hallId);


        back.setOnClickListener(createBackListener(tag));
        showInMap.setOnClickListener(createMapListener());
        return v;
    }

    /**
     * Expects bindViews to have run; the presenter's openOnMap is called before the three labels
     * are set from their showName values.
     */
    @Override
    public void showLocation(Location location) {
        //open link  map
        presenter.openOnMap(location, getContext());
        //set the building and floor and path text
        buildingText.setText(location.getBuilding().showName);
        floorText.setText(location.getFloor().showName);
        pathText.setText(location.getDirection().showName);

    }

    @Override
    public void showTitle(String name) {
        hallNameText.setText(name);
        //animate the hall name textView like a magic
        AutofitHelper.create(hallNameText).setEnabled(true).setMaxLines(1);
        //build and log to firebase analytics

        Bundle content = new Bundle();
        // Logged as SELECT_CONTENT with the hall name and the "hall" category; the cast below
        // requires the host activity to be a MainActivity.
        content.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        content.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        ((MainActivity) getActivity()).getAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, content);
    }

    @Override
    public void showHall(Landmark place) {
        ///start a detail fragment for the given hall
        final DetailFragment fragment = new DetailFragment();
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Uses a fresh transaction with the fixed "hall" category and true.
        FragmentNavigator.showFragment(place, fragment, category, true, transaction);
    }

    private View.OnClickListener createBackListener(final String tag) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        };
    }

    private View.OnClickListener createMapListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only delegates; this fragment opens a detail screen only when its showHall
                // callback is invoked.
                presenter.showHall();


            }
        };
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A new presenter built from getContext() is used here, not the field created in onCreateView.
        new HallPresenter(getContext(),this).clearCache(getContext());
    }

    /**
     * Must run before any callback, since showLocation and showTitle write to these fields.
     */
    private void bindViews(View v) {
        buildingText = (TextView) v.findViewById(R.id.buildingTextView);
        floorText = (TextView) v.findViewById(R.id.floorTextView);
        pathText = (TextView) v.findViewById(R.id.pathTextView);
        hallNameText = (TextView) v.findViewById(R.id.hall_name);
    }
}
