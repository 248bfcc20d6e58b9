/*
 * Puts fragments into the framelayout container with fade animations and a back-stack entry, after
 * packing their arguments into a Bundle. showFragment and showMapFragment both build the arguments
 * first and then call commitFragment. createLabel is a separate helper that returns a styled
 * header TextView.
 */
package com.ixvotix.eeefguide.utils;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.ixvotix.eeefguide.R;
import com.ixvotix.eeefguide.model.Place;
import com.google.gson.Gson;

public class FragmentNavigator {

	public static void showFragment(Place place, Fragment fragment, String tag, boolean sendClass, FragmentTransaction fragmentTransaction){
		// With a null place, the fragment keeps whatever arguments it already had and only the
		// commit runs.
		if (place != null){
			putArguments(sendClass, place, fragment, tag);
		}
		commitFragment(fragmentTransaction, fragment, tag);
	}

	private static void putArguments(boolean sendClass, Place place, Fragment fragment, String tag) {
		
		Bundle bundle = new Bundle();
		// When sendClass is true, only a reference (id, simple class name and name) is sent for
		// the receiver to look up; otherwise the whole place is serialized to JSON under the model
		// key.
		if (sendClass){
			bundle.putInt("id", place.get_id());
			bundle.putString("type", place.getClass().getSimpleName());
			bundle.putString("name",place.getName());
		}
		else {
		Gson gson = new Gson();
		String modelString = gson.toJson(place);
		bundle.putString("model", modelString);
		}
		bundle.putString("tag", tag);
		fragment.setArguments(bundle);

	}

	public static TextView createLabel(Context context, String title){
		final TextView tv = new TextView(context);
		tv.setText(title);
		tv.setBackgroundColor(Color.DKGRAY);
		tv.setPadding(10,10,10,10);
		tv.setGravity(Gravity.RIGHT);
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(20f);
		return tv;
	}

	public static void commitFragment(FragmentTransaction fragmentTransaction, Fragment fragment, String tag) {
		fragmentTransaction.setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in,R.animator.fade_out);
		fragmentTransaction.replace(R.id.framelayout, fragment, tag);
		// Using the tag as the back-stack name lets a caller pop back to this entry by name.
		fragmentTransaction.addToBackStack(tag);
		fragmentTransaction.commit();
	}

	public static void showMapFragment(FragmentTransaction fragmentTransaction, Fragment fragment, String tag, String mapInfo) {
		Bundle bundle = new Bundle();
		bundle.putString("mapInfo", mapInfo);
		bundle.putString("tag", tag);
		fragment.setArguments(bundle);
		commitFragment(fragmentTransaction,fragment,tag);
	}
}
