/*
 * Builds the room screen from its fragment arguments and lets RoomPresenter fill it through the
 * DetailCallback methods. onCreateView binds the text views before asking the presenter to load
 * the room, so the fields exist if the presenter answers at once. The map button later asks the
 * same presenter for the current room, and that answer arrives at showRoom, which stacks a
 * DetailFragment. The presenter is kept in a field for that button and for onDestroy, where its
 * cache is cleared.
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
import android.widget.TextView;

import com.ixvotix.eeefguide.R;
import com.ixvotix.eeefguide.interfaces.DetailCallback;
import com.ixvotix.eeefguide.model.Room;
import com.ixvotix.eeefguide.model.info.Location;
import com.ixvotix.eeefguide.presenters.RoomPresenter;
import com.ixvotix.eeefguide.utils.FragmentNavigator;
import com.google.firebase.analytics.FirebaseAnalytics;
import me.grantland.widget.AutofitHelper;

/**
 * Shows one room chosen by the "id" argument: name, phone, building, floor and corridor, loaded
 * through RoomPresenter.
 */
public class RoomFragment extends Fragment implements DetailCallback {
    /**
     * Used as the analytics category in showTitle and passed to FragmentNavigator when
     * DetailFragment is opened.
     */
    private final String category = "room";
    private TextView buildingText, floorText, pathText, roomNameText, phoneText;
    private RoomPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_room, container, false);
        bindViews(v);
        FrameLayout back = (FrameLayout) v.findViewById(R.id.back_to_fragment_main);
        LinearLayout showInMap = (LinearLayout) v.findViewById(R.id.showInMap);
        Bundle args = getArguments();
        // Back pops every entry down to and including the one named by this tag, so this screen
        // and anything stacked above it close together.
        final String tag = args.getString("tag");
        presenter = new RoomPresenter(getActivity(), this);
        presenter.loadRoom(args.getInt("id"));

        back.setOnClickListener(view -> getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE));
        showInMap.setOnClickListener(view -> presenter.showCurrent());
        return v;
    }

    @Override
    public void showLocation(Location location) {
        presenter.openOnMap(location, getContext());
        buildingText.setText(location.getBuilding().showName);
        floorText.setText(location.getFloor().showName);
        pathText.setText(location.getDirection().showName);
    }

    @Override
    public void showRoom(Room room) {
        FragmentNavigator.showFragment(room, new DetailFragment(), category, true, getFragmentManager().beginTransaction());
    }

    @Override
    public void showTitle(String name) {
        roomNameText.setText(name);
        AutofitHelper.create(roomNameText).setEnabled(true).setMaxLines(1);
        // Logging needs the host to be MainActivity; under any other activity the cast below
        // throws ClassCastException.
        Bundle content = new Bundle();
        content.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        content.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        ((MainActivity) getActivity()).getAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, content);
    }

    @Override
    public void showPhone(String phone) {
        phoneText.setText(phone);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the fragment is not detached until later, so getContext
        // still returns the activity here.
        presenter.clearCache(getContext());
    }

    private void bindViews(View v) {
        buildingText = (TextView) v.findViewById(R.id.buildingTextView);
        floorText = (TextView) v.findViewById(R.id.floorTextView);
        pathText = (TextView) v.findViewById(R.id.pathTextView);
        roomNameText = (TextView) v.findViewById(R.id.room_name);
        phoneText = (TextView) v.findViewById(R.id.room_phone);
    }
}
