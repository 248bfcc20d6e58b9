/*
 * Builds an about screen whose header, links and contact rows each get their own click handler,
 * and whose logo and social icons animate in after a short delay. onCreateView inflates the layout
 * into rootView, binds the handlers and posts the two entrance animations on a static main-thread
 * Handler. onPause clears that Handler's queue so pending animations do not fire after the screen
 * is left. Social links try a native app first and fall back to a browser intent, phone rows open
 * the dialer, and the back control pops the back stack to the "main" entry.
 */
package com.ixvotix.eeefguide.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixvotix.eeefguide.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class AboutFragment extends Fragment {

    /**
     * Static, so one Handler on the main looper is shared by every AboutFragment instance; posted
     * runnables run on the UI thread and are not tied to any single view.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by onCreateView and read later by the delayed animation runnables, bindAboutAppFrame and
     * setupScrolling, so those must run after inflation.
     */
    private View rootView;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Passing null removes every pending runnable and message on the shared handler, including
        // the 300 ms entrance posts and the staggered icon posts, so none of them run after the
        // fragment has left the screen.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {

        // A NullPointerException from a missing view is caught here; the stack trace is printed
        // and rootView, possibly with only some handlers bound, is still returned.
        try {
            rootView = inflater.inflate(R.layout.about_ixvotix_fragment, container, false);

            TextView name = (TextView) rootView.findViewById(R.id.name);
            String fullname = "عن التطبيق";
            name.setText(fullname);

            FrameLayout back = (FrameLayout) rootView.findViewById(R.id.back_to_fragment_main);
            // Called after inflation because it looks up the scroll view through the rootView
            // field.
            setupScrolling();
            // Both animations are posted with the same 300 ms delay, so they start together in
            // posting order: logo first, then the icons.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateLogoIn();
                }
            }, 300);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateSocialIcons(rootView);
                }
            }, 300);
            //bind each icon in bottom according to it's action
            bindFacebookLink(rootView);
            bindLinkedinLink(rootView);
            bindTwitterLink(rootView);
            bindInstagramLink(rootView);
            // Unlike the other bind calls, this one reads the rootView field instead of taking the
            // view as an argument.
            bindAboutAppFrame();
            bindWebsiteLink(rootView);
            bindPrivacyLink(rootView);

            bindMobileLink(rootView);
            bindPhoneLink(rootView);
            bindCompanyLogo(rootView);


            // The "main" tag makes the back control pop to and including the back-stack entry of
            // that name.
            View.OnClickListener listener = createBackListener("main");

            back.setOnClickListener(listener);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void bindCompanyLogo(final View rootView) {
        // Logo, website and privacy rows each open a plain ACTION_VIEW intent for a fixed address,
        // leaving the choice of app to the system.
        rootView.findViewById(R.id.fragment_aboutIxvotix_ixvotix_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://www.studio.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    private void bindWebsiteLink(final View rootView) {
        rootView.findViewById(R.id.fragment_aboutIxvotix_website_Link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri url = Uri.parse("http://www.studio.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                startActivity(intent);
            }
        });

    }

    private void bindPrivacyLink(final View rootView) {
        rootView.findViewById(R.id.fragment_privacy_website_Link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri url = Uri.parse("http://www.studio.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                startActivity(intent);
            }
        });
    }

    private void bindPhoneLink(final View rootView) {
        rootView.findViewById(R.id.fragment_aboutIxvotix_phone_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = "+15550100001";
                // ACTION_DIAL fills the dialer with the number without placing the call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                startActivity(intent);
            }
        });
    }

    private void bindMobileLink(final View rootView) {
        rootView.findViewById(R.id.fragment_aboutIxvotix_mobile_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = "+15550100002";
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                startActivity(intent);
           }
        });
    }

    /**
     * Returns a listener that pops every back-stack entry above the one named tag plus that entry
     * itself; with a null tag only the top entry is popped.
     */
    private View.OnClickListener createBackListener(final String tag) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        };
    }


    /**
     * Makes the logo visible and plays a 500 ms ZoomIn on it; the animated view is looked up
     * through the activity rather than rootView, so it depends on the fragment still being
     * attached when the runnable fires.
     */
    private void animateLogoIn() {
        try {
            final View logo = rootView.findViewById(R.id.fragment_aboutIxvotix_logobeetronix);
            logo.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn)
                    .duration(500)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .playOn(getActivity().findViewById(R.id.fragment_aboutIxvotix_logobeetronix));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays a 500 ms BounceIn on the Facebook icon and, when it starts, schedules the other three
     * icons at 166, 333 and 500 ms, each with a 600 ms bounce. Traced from view creation: Facebook
     * starts near 300 ms, Twitter near 466, Instagram near 633 and LinkedIn near 800, finishing
     * around 1400 ms.
     */
    private void animateSocialIcons(final View v) {
        try {
            final View facebook = v.findViewById(R.id.fragment_aboutIxvotix_facebook);
            YoYo.with(Techniques.BounceIn)
                    .duration(500)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .withListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // These posts go through the shared handler, so onPause cancels any
                            // that have not run yet.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    YoYo.with(Techniques.BounceIn)
                                            .duration(600).interpolate(new AccelerateDecelerateInterpolator())
                                            .playOn(v.findViewById(R.id.fragment_aboutIxvotix_twitter));
                                }
                            }, 166);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    YoYo.with(Techniques.BounceIn)
                                            .duration(600).interpolate(new AccelerateDecelerateInterpolator())
                                            .playOn(v.findViewById(R.id.fragment_aboutIxvotix_instagram));
                                }
                            }, 333);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    YoYo.with(Techniques.BounceIn)
                                            .duration(600).interpolate(new AccelerateDecelerateInterpolator())
                                            .playOn(v.findViewById(R.id.fragment_aboutIxvotix_linkedin));
                                }
                            }, 500);

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }
                    }).playOn(facebook);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void bindAboutAppFrame() {
        View aboutApp = rootView.findViewById(R.id.fragment_aboutIxvotix_frame_about_unime);
        aboutApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No fragment change happens here; the row only sends a broadcast with this custom
                // action from the application context, and whatever receives it decides what to
                // show.
                Intent intent = new Intent("CHANGE_FRAGMENT_TO_AboutUnime");
                getActivity().getApplicationContext().sendBroadcast(intent);
            }
        });

    }

    private void bindFacebookLink(final View rootView) {
        final Context context = rootView.getContext();
        View facebook = rootView.findViewById(R.id.fragment_aboutIxvotix_facebook);
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the Facebook app by package name; getPackageInfo throws
                // NameNotFoundException when it is absent, which routes to the browser fallback.
                PackageManager pm = context.getPackageManager();
                int versionCode;
                try {
                    PackageInfo facebookInfo = pm.getPackageInfo("com.facebook.katana", 0);
                    versionCode = facebookInfo.versionCode;
                    // Installs at or above this version code are sent through the facewebmodal
                    // route that wraps the page address; older installs get the page-id route.
                    if (versionCode >= 3002850) {
                        Uri uri = Uri.parse("fb://facewebmodal/f?href=" + "https://www.facebook.com/examplestudio");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } else {
                        Uri uri = Uri.parse("fb://page/PAGE_ID");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }

                } catch (PackageManager.NameNotFoundException e) {

                    // Reached only when the package lookup fails, so the public page opens in
                    // whatever app handles web links.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/examplestudio"));
                    startActivity(intent);
                }

            }
        });
    }

    private void bindLinkedinLink(final View rootView) {
        final Context context = rootView.getContext();

        View linkedin = rootView.findViewById(R.id.fragment_aboutIxvotix_linkedin);

        linkedin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageLinkedIn = "org.linkedin.messenger";
                String url = "https://www.linkedin.com/company/examplestudio";
                // When the package is installed, setPackage restricts the view intent to that app;
                // otherwise the same address goes to any handler.
                if (isPackageInstalled(context, packageLinkedIn)) {
                    Uri uri = Uri.parse(url);
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
                    appIntent.setPackage(packageLinkedIn);

                    startActivity(appIntent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }

            }
        });

    }

    private void bindTwitterLink(View rootView) {
        final Context context = rootView.getContext();
        View twitter = rootView.findViewById(R.id.fragment_aboutIxvotix_twitter);

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                try {
                    // Used only as an installed check: the returned info is discarded, and any
                    // exception switches to the web profile.
                    context.getPackageManager()
                            .getPackageInfo("com.twitter.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("twitter://" + "user?screen_name=" + "examplestudio"));
                    // Only the app intent gets FLAG_ACTIVITY_NEW_TASK; the web fallback is started
                    // without it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/" + "examplestudio"));
                }
                startActivity(intent);

            }
        });
    }

    private void bindInstagramLink(View rootView) {
        Context context = rootView.getContext();
        View instagram = rootView.findViewById(R.id.fragment_aboutIxvotix_instagram);
        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                try {
                    final String username = "examplestudio";
                    // The intent is pinned to the Instagram package, so startActivity throws when
                    // that app is missing and the catch builds the web intent instead.
                    Uri uri = Uri.parse("http://instagram.com/_u/" + username);
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
                    appIntent.setPackage("com.instagram.android");
                    startActivity(appIntent);
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/examplestudio"));
                }
                //only open the web page when the app could not be opened
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

    }

    private void setupScrolling() {
        // The overscroll effect is attached only on API 14 and above; older devices keep the plain
        // ScrollView behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            OverScrollDecoratorHelper.setUpOverScroll((ScrollView) rootView.findViewById(R.id.fragment_aboutIxvotix_scrollview));
        }
    }

    /**
     * Returns true when the package manager knows the package and false on NameNotFoundException;
     * the activity list requested by GET_ACTIVITIES is never read.
     */
    public boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
