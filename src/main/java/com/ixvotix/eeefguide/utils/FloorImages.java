/*
 * Loads floor-plan JPEGs from the app assets and starts highlighting a location on them.
 * floorBitmap maps a building and floor pair to an asset name, and loadAssetBitmap decodes that
 * asset as a mutable bitmap. startFilter passes the bitmap, with the location's number and
 * coordinates, to a PixelShiftThread, which stores the result in the activity's BitmapCache.
 * startFilter does nothing while that cache holds an entry, so clearCache must run before another
 * location can be drawn.
 */
package com.ixvotix.eeefguide.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.ixvotix.eeefguide.model.info.BuildingType;
import com.ixvotix.eeefguide.model.info.Floor;
import com.ixvotix.eeefguide.model.info.Location;
import com.ixvotix.eeefguide.ui.MainActivity;

import java.io.IOException;
import java.io.InputStream;

public class FloorImages {
	public static Bitmap floorBitmap(BuildingType building, Floor floor, Context context) {
		Bitmap bmp;
		if (building == BuildingType.ElectricalAndElectronicBuilding && floor == Floor.Basement) {
			bmp = loadAssetBitmap(context, "electronic_0.jpg");

		} else if (building == BuildingType.ElectricalAndElectronicBuilding && floor == Floor.Fisrt) {
			bmp = loadAssetBitmap(context, "electronic_1.jpg");

		} else if (building == BuildingType.ElectricalAndElectronicBuilding && floor == Floor.Second) {
			bmp = loadAssetBitmap(context, "electronic_2.jpg");

		} else if (building == BuildingType.ElectricalAndElectronicBuilding && floor == Floor.Third) {
			bmp = loadAssetBitmap(context, "electronic_3.jpg");

		} else if (building == BuildingType.TechnicalBuilding && floor == Floor.Fisrt) {
			bmp = loadAssetBitmap(context, "techanical_1.jpg");

		} else if (building == BuildingType.TechnicalBuilding && floor == Floor.Second) {
			bmp = loadAssetBitmap(context, "techanical_2.jpg");
		} else bmp = loadAssetBitmap(context, "bridge_way.jpg");


		return bmp;
	}

	public static Bitmap loadAssetBitmap(Context context, String file) {
		AssetManager mngr = context.getAssets();
		Bitmap mapBitmap = null;

		try (InputStream is = mngr.open(file)) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The bitmap is mutable so that PixelShiftThread can call setPixel on it; setPixel
			// throws on an immutable bitmap.
			options.inMutable = true;
			mapBitmap = BitmapFactory.decodeStream(is, new Rect(), options);
		} catch (IOException e) {
		}

		// This is null when the asset cannot be opened or the stream cannot be decoded.
		return mapBitmap;
	}

	public static void startFilter(Location location, Context context) {
		// The context must be a MainActivity; any other context throws ClassCastException here.
		BitmapCache dataStore = ((MainActivity) context).getDataStore();
        if (!dataStore.hasEntries()){
            Bitmap bitmap = floorBitmap(location.getBuilding(), location.getFloor(), context);
            PixelShiftThread pixelShiftThread = new PixelShiftThread(bitmap, location.getNumber(), location.getCoordinates(), context);
            pixelShiftThread.start();
        }
	}

    public static void clearCache(Context context){
        BitmapCache dataStore = ((MainActivity) context).getDataStore();
        dataStore.clear();
    }
}
