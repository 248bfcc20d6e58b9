/*
 * Menu of building floors. Each of the seven buttons opens a MapDetailFragment with a fixed map
 * code through showMapFragment, using "map" as the tag. The back button pops the back stack to the
 * entry named by the "tag" argument.
 */
package com.ixvotix.eeefguide.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import static com.ixvotix.eeefguide.utils.FragmentNavigator.showMapFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvotix.eeefguide.R;

public class MapMenuFragment extends Fragment {

    /**
     * The tag handed to showMapFragment for every floor plan opened from this menu.
     */
    public final String mapTag = "map";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mab, container, false);

        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.back_to_fragment_main);
        // The eeef buttons send codes starting with 1, the tech buttons codes starting with 2, and
        // forAll a text code.
        FrameLayout eeef0 = (FrameLayout) view.findViewById(R.id.eeef0Button);
        FrameLayout eeef1 = (FrameLayout) view.findViewById(R.id.eeef1Button);
        FrameLayout eeef2 = (FrameLayout) view.findViewById(R.id.eeef2Button);
        FrameLayout eeef3 = (FrameLayout) view.findViewById(R.id.eeef3Button);
        FrameLayout tech1 = (FrameLayout) view.findViewById(R.id.tech1Button);
        FrameLayout tech2 = (FrameLayout) view.findViewById(R.id.tech2Button);
        FrameLayout forAll = (FrameLayout) view.findViewById(R.id.eeefAndTechButton);

        Bundle bundle = getArguments();
        // tag may be null when the arguments have no "tag" entry. The back button passes it to
        // getFragmentManager().popBackStack as it is.
        final String tag = bundle.getString("tag");

        eeef0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View mapFragment) {
                // These codes must stay in step with what ValueParsers accepts. A code it cannot
                // read gives a null building or floor in MapDetailFragment, which falls back to
                // default titles.
                openMap("10");
            }
        });

        eeef1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View mapFragment) {
                openMap("11");
            }
        });

        eeef2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View mapFragment) {
                openMap("12");
            }
        });

        eeef3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View mapFragment) {
                openMap("13");
            }
        });

        tech1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View mapFragment) {
                openMap("21");
            }
        });

        tech2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View mapFragment) {
                openMap("22");
            }
        });

        forAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the two-character codes, this one is a word, and MapDetailFragment still
                // passes it through parseBuilding and parseFloor.
                openMap("eeeftech1");
            }

        });

        frameLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // POP_BACK_STACK_INCLUSIVE removes the named entry as well as everything above it.
                getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            }
        });

        return view;
    }


    /**
     * Each call begins a transaction on this fragment's manager and hands it to showMapFragment
     * with a new MapDetailFragment. This method does not commit the transaction itself.
     */
    private void openMap(String mapInfo) {

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        showMapFragment(fragmentTransaction,new MapDetailFragment(), mapTag, mapInfo);

    }


}
