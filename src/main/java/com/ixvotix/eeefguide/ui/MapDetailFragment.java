/*
 * Shows one floor plan of a building. The "mapInfo" code from the arguments is parsed into a
 * building and a floor, which set the two titles, falling back to fixed texts when parsing returns
 * null. FloorImages supplies the bitmap, and its size is recorded. A tap on the zoomable image
 * goes to MapPresenter.selectRoomAt with the tap position, the code and that size. The presenter's
 * results come back through showItems, which offers a dialog that opens a teacher or lab screen.
 * The back button pops the stack to the entry named by the "tag" argument.
 */
package com.ixvotix.eeefguide.ui;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import static com.ixvotix.eeefguide.model.dao.ValueParsers.parseBuilding;
import static com.ixvotix.eeefguide.model.dao.ValueParsers.parseFloor;
import static com.ixvotix.eeefguide.utils.FragmentNavigator.createLabel;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvotix.eeefguide.R;
import com.ixvotix.eeefguide.interfaces.ItemsCallback;
import com.ixvotix.eeefguide.model.Place;
import com.ixvotix.eeefguide.model.Teacher;
import com.ixvotix.eeefguide.model.info.BuildingType;
import com.ixvotix.eeefguide.model.info.Floor;
import com.ixvotix.eeefguide.presenters.MapPresenter;
import com.ixvotix.eeefguide.ui.adapters.DropdownAdapter;
import com.ixvotix.eeefguide.utils.FloorImages;
import com.ixvotix.eeefguide.utils.FragmentNavigator;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class MapDetailFragment extends Fragment implements ItemsCallback {

    /**
     * Kept from the arguments so every tap can tell the presenter which floor plan was touched.
     */
    private String mapInfo;
    /**
     * imageWidth and imageHeight are set in setMapImage and stay 0 until a bitmap has been shown.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * The back-stack name used for the screens opened from the tap dialog.
     */
    private String tagName = "map";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_map_detail, container, false);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        TextView buildingTitle = (TextView) view.findViewById(R.id.buldingTitle);
        TextView floorTitle = (TextView) view.findViewById(R.id.floorTitle);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.back_to_fragment_main);

        //Set Listener to any touch on image
        PhotoViewAttacher imageViewAttacher = new PhotoViewAttacher(imageView);
        // PhotoViewAttacher adds pinch zoom and panning to the ImageView and reports taps as
        // positions relative to the image rather than screen pixels.
        imageViewAttacher.setOnPhotoTapListener(new PhotoTapListener());

        Bundle bundle = getArguments();

        mapInfo = bundle.getString("mapInfo");

        frameLayout.setOnClickListener(createBackClickListener(bundle.getString("tag")));

        //Parse building information
        BuildingType type = parseBuilding(mapInfo);
        // Either parse may return null for a code it cannot read. The texts below are the defaults
        // for that case.
        Floor floor = parseFloor(mapInfo);
        String floorText = "الطابق الأول";
        String buildingText = "مبنى التقنية والكهرباء";

        if (type != null) {
            buildingText = type.showName;
        }

        if (floor != null) {
            floorText = floor.showName;
        }

        buildingTitle.setText(buildingText);
        floorTitle.setText(floorText);

        // type and floor may be null here. setMapImage reads the bitmap's size, so a null result
        // would throw there.
        Bitmap imageBitmap = FloorImages.floorBitmap(type, floor, getContext());

        //Sets the built bitmap
        setMapImage(imageView, imageBitmap);

        return view;
    }

    private View.OnClickListener createBackClickListener(final String tag) {
        return new View.OnClickListener() {
            public void onClick(View v) {

                getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            }
        };
    }

    private void setMapImage(ImageView image, Bitmap imageBitmap) {
        // With the bitmap 1000 pixels wide, a tap at relative x 0.25 lies at pixel column 250.
        // This is why the pixel size is passed to selectRoomAt along with the relative position.
        imageWidth = imageBitmap.getWidth();
        imageHeight = imageBitmap.getHeight();
        image.setImageBitmap(imageBitmap);
    }

    @Override
    public void showItems(List<Place> items) {

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());

        alert.setCustomTitle(createLabel(getContext(), "الذهاب إلى : "));

        DropdownAdapter adapter = new DropdownAdapter(getContext(), R.layout.dropdown_row, items);

        // which is the row index in items, since the dropdown adapter wraps the same list.
        alert.setAdapter(adapter, (dialog, which) -> {

            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

            // Teachers open TeacherFragment. Every other place type opens LabFragment.
            if (items.get(which) instanceof Teacher) {

                FragmentNavigator.showFragment(items.get(which),new TeacherFragment(), tagName,true, fragmentTransaction);

            } else {

                FragmentNavigator.showFragment(items.get(which),new LabFragment(), tagName,true, fragmentTransaction);

            }
        });

        alert.create().show();
    }

    private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

        @Override
        public void onPhotoTap(View view, float x, float y) {

            // A new presenter is made for each tap, and it reports back to this fragment through
            // showItems.
            MapPresenter presenter = new MapPresenter(getActivity(), MapDetailFragment.this);

            presenter.selectRoomAt(x, y, mapInfo, imageWidth, imageHeight);

        }
    }

}
