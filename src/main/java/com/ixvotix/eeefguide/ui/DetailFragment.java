package com.ixvotix.eeefguide.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvotix.eeefguide.R;
import com.ixvotix.eeefguide.interfaces.ImageCallback;
import com.ixvotix.eeefguide.presenters.MapPresenter;

/**
 * The floor plan with the place darkened on it, and the place's name. The plan is the one that
 * the place's screen rendered into the BitmapCache; "type" and "name" make the title.
 */
public class DetailFragment extends Fragment implements ImageCallback {

    private ImageView imageView;
    private TextView nameText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail, container, false);
        imageView = (ImageView) v.findViewById(R.id.imageView);
        nameText = (TextView) v.findViewById(R.id.detail_name);
        Bundle args = getArguments();
        final String tag = args.getString("tag");
        v.findViewById(R.id.back_to_fragment_main).setOnClickListener(view -> getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE));
        new MapPresenter(getContext(), this).cacheRoomImage(args.getString("type"), args.getString("name"));
        return v;
    }

    @Override
    public void showImage(Bitmap image, String name) {
        imageView.setImageBitmap(image);
        nameText.setText(name);
    }
}
