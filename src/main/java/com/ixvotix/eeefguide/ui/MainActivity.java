package com.ixvotix.eeefguide.ui;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ixvotix.eeefguide.R;
import com.ixvotix.eeefguide.database.AssetDatabaseHelper;
import com.ixvotix.eeefguide.utils.BitmapCache;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;
import java.io.IOException;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Activity that holds the root fragment - the MainFragment - so
 * we can manage other fragments here
 */
public class MainActivity extends Activity {
    private FirebaseAnalytics analytics;
    private BitmapCache dataStore;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply the default font configured
        // in onCreate to the views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //this is for fonts
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/DROIDSANSARABIC.TTF")
                .setFontAttrId(R.attr.fontPath)
                .build());

        //this is for analytics
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);
        // Both values are in milliseconds: a session must last 20000 ms (20 s) to count, and ends
        // after 500 ms in the background.
        analytics.setMinimumSessionDuration(20000);
        analytics.setSessionTimeoutDuration(500);
        dataStore = new BitmapCache();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        //this is for crashlytics so you can see logs from Fabric infograph.
        Fabric.with(this, new Crashlytics());

        //this forces the app to be in portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //color the status bar
        applyStatusBarColor();


        //this for the database placement
        AssetDatabaseHelper db = new AssetDatabaseHelper(this);
        // A failure to place the database is only printed, and startup continues without stopping.
        try {
            db.ensureDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startService(new android.content.Intent(this, com.ixvotix.eeefguide.service.ServiceSchedule.class));

        //setup the main fragment, unless the restored state already holds it.
        if (savedInstanceState == null) {
            final MainFragment mainFragment = new MainFragment();
            final FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.framelayout, mainFragment);
            fragmentTransaction.commit();
        }

    }

    /**
     * @return the shared data store
     */
    public BitmapCache getDataStore() {
        // This is the single BitmapCache created in onCreate, so it is null before onCreate has
        // run.
        return dataStore;
    }

    private void applyStatusBarColor() {
        // setStatusBarColor exists only from API 21, so older devices keep the default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The bar colour set below only shows when the window draws the system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_status));
        }

    }

    /**
     * This is null until onCreate runs. Fragments cast their host to MainActivity to reach it.
     */
    public FirebaseAnalytics getAnalytics() {
        return analytics;
    }
}
