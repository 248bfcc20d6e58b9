/*
 * Darkens a region of a bitmap on a background thread, editing it in place, then stores it in the
 * activity's BitmapCache under cacheKey. A regionSize of 1 selects four corner points packed as
 * eight ints; any other value selects a rectangle given by two points as four ints.
 */
package com.ixvotix.eeefguide.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.ixvotix.eeefguide.ui.MainActivity;

public class PixelShiftThread extends Thread {
	private Bitmap bitmap;
	private int[] region;
	private boolean rectMode;
	private Context context;
	
	public PixelShiftThread(Bitmap bitmap, int regionSize, int[] region, Context context) {

		if (regionSize == 1) {//4 points
			rectMode = false;
		} else {//2 points
			rectMode = true;
		}
		this.region = region;
		this.bitmap = bitmap;
        this.context = context;
	}

	@Override
	public void run() {
		try{
			if (!rectMode) {

				//extract 4 points
				int[][] polyPoints = new int[4][2];
				for (int i = 0, index = 0; i < 4; i++) {
					for (int j = 0; j < 2; j++, index++) {
						polyPoints[i][j] = region[index];
					}
				}
				int pixel;
				int r, g, b;
				int x1 = polyPoints[0][0];
				int x3 = polyPoints[1][0];
				int y1 = polyPoints[0][1];
				int y3 = polyPoints[1][1];

				// The first diagonal runs from point 0 up and to the right, to point 1. Each pass
				// moves both ends one pixel down and right, until they pass points 3 and 2.
				while (x1 <= polyPoints[3][0] && x3 <= polyPoints[2][0]) {
					for (int i = x1, j = y1; i <= x3 && j >= y3; i++, j--) {
						pixel = bitmap.getPixel(i, j);
						r = Color.red(pixel);
						g = Color.green(pixel);
						b = Color.blue(pixel);

						// Subtracts 127 from red, 55 from green and 29 from blue, clamped at 0,
						// and keeps alpha. For example, (200,100,50) becomes (73,45,21).
						pixel = Color.argb(Color.alpha(pixel), clampAdd(r, -127), clampAdd(g, -55), clampAdd(b, -29));
						bitmap.setPixel(i, j, pixel);
					}

					if (x1 != polyPoints[3][0] || y1 != polyPoints[3][1] || x3 != polyPoints[2][0] || y3 != polyPoints[2][1]) {
						// This step fills the gap between neighbouring diagonals. For example,
						// points (10,20) and (12,18) shade (10,20), (11,19) and (12,18), and then
						// (11,20) and (12,19).
						for (int i = x1 + 1, j = y1; i <= x3 && j >= y3 + 1; i++, j--) {
							pixel = bitmap.getPixel(i, j);
							r = Color.red(pixel);
							g = Color.green(pixel);
							b = Color.blue(pixel);

							pixel = Color.argb(Color.alpha(pixel), clampAdd(r, -127), clampAdd(g, -55), clampAdd(b, -29));
							bitmap.setPixel(i, j, pixel);
						}
					}

					x1++;
					y3++;
					x3++;
					y1++;
				}
			} else {//2 points

				int pixel;
				int r, g, b;
				int x1 = region[0];
				int x2 = region[2];
				int y1 = region[1];
				int y2 = region[3];

				// The ranges are half-open: x goes from region[0] up to but not including
				// region[2], and y from region[1] up to but not including region[3].
				for (int i = x1; i < x2; i++) {
					for (int j = y1; j < y2; j++) {
						pixel = bitmap.getPixel(i, j);
						r = Color.red(pixel);
						g = Color.green(pixel);
						b = Color.blue(pixel);

						pixel = Color.argb(Color.alpha(pixel), clampAdd(r, -127), clampAdd(g, -55), clampAdd(b, -29));
						bitmap.setPixel(i, j, pixel);
					}
				}
			}

			// This line is reached only if every pixel access succeeded. An out-of-range
			// coordinate, a null bitmap or a non-MainActivity context throws into the catch, and
			// then nothing is cached.
			BitmapCache dataStore = ((MainActivity) context).getDataStore();
            dataStore.put(dataStore.cacheKey,bitmap);
		}catch(Exception e){
            e.printStackTrace();
		}
	}
	
	private int clampAdd(int color, int value) {
		color += value;
		if (color < 0)
			color = 0;
		else if (color > 255)
			color = 255;
		return color;
	}

}
