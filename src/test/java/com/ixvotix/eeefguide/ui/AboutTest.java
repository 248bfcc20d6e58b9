/*
 * Opens the About screen from the home screen's image button and checks its title and the logo
 * that becomes visible after two seconds of looper time. It also checks which intent each link
 * starts. tap() clicks a view and returns the next activity intent that Robolectric recorded, or
 * null if there is none.
 */
package com.ixvotix.eeefguide.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.ixvotix.eeefguide.AppTest;
import com.ixvotix.eeefguide.R;

import org.junit.Test;

import java.time.Duration;

/** Job 14: the About screen, its animation and its links. */
public class AboutTest extends AppTest {

    private Intent tap(int id) {
        click(id);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutScreenAnimatesAndOpensBrowserDialerAndWebPages() {
        start();
        click(R.id.imageView);
        assertTrue(screen() instanceof AboutFragment);
        assertEquals("عن التطبيق", text(R.id.name));
        // idleFor moves the paused looper's clock forward, so delayed animation steps run; a plain
        // idle would run only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, view(R.id.fragment_aboutIxvotix_logobeetronix).getVisibility());

        Intent site = tap(R.id.fragment_aboutIxvotix_website_Link);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.studio.example", site.getDataString());

        // ACTION_DIAL only fills the dialer with the tel: URI and places no call.
        Intent phone = tap(R.id.fragment_aboutIxvotix_phone_number);
        assertEquals(Intent.ACTION_DIAL, phone.getAction());
        assertEquals("tel:+15550100001", phone.getDataString());

        // With no social apps installed, both links open plain web pages.
        assertEquals("https://www.facebook.com/examplestudio", tap(R.id.fragment_aboutIxvotix_facebook).getDataString());
        assertEquals("https://twitter.com/examplestudio", tap(R.id.fragment_aboutIxvotix_twitter).getDataString());
    }

    @Test
    public void installedSocialAppsAreOpenedInstead() {
        // The packages are installed after start() but before the About screen is opened, so the
        // screen finds them when it runs.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        PackageInfo linkedin = new PackageInfo();
        linkedin.packageName = "org.linkedin.messenger";
        start();
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        shadowOf(activity.getPackageManager()).installPackage(linkedin);
        click(R.id.imageView);

        // With the app installed, the link uses the app's own URI scheme and carries the web page
        // as href.
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/examplestudio",
                tap(R.id.fragment_aboutIxvotix_facebook).getDataString());
        // The link intent is aimed at the installed package by name.
        assertEquals("org.linkedin.messenger", tap(R.id.fragment_aboutIxvotix_linkedin).getPackage());
    }
}
