/*
 * Draws a weekly lecture timetable as seven horizontal rows, Saturday through Friday. Each lecture
 * becomes a clickable cell placed by its start time and sized by its duration on a timeline that
 * begins at 8:00. Loading goes through SchedulePresenter, which receives this fragment as its
 * ScheduleCallback; showSchedule then passes each item to addLecture, which turns times into pixel
 * offsets with getOffsetForTime and getLectureWidth and flags overlaps. The seven per-day lists of
 * cells are shared state that clicks, scrolling and clearSchedule all walk to open, close or reset
 * tooltips and colours. The department and year picked in two chained dialogs are stored through
 * PreferenceStore, read back by updateTitle and the analytics event, and followed by a reload.
 */
package com.ixvotix.eeefguide.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvotix.eeefguide.R;
import com.ixvotix.eeefguide.interfaces.ScheduleCallback;
import com.ixvotix.eeefguide.presenters.SchedulePresenter;
import com.ixvotix.eeefguide.model.Schedule;
import com.ixvotix.eeefguide.tooltips.ToolTip;
import com.ixvotix.eeefguide.tooltips.ToolTipRelativeLayout;
import com.ixvotix.eeefguide.tooltips.ToolTipView;
import com.ixvotix.eeefguide.ui.custom_view.TooltipTextView;
import com.ixvotix.eeefguide.utils.DimensionUtils;
import com.ixvotix.eeefguide.utils.PreferenceStore;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import me.grantland.widget.AutofitHelper;

/**
 * Serves as the OnClickListener for every lecture cell, since addLecture registers this fragment
 * on each one, and as the ScheduleCallback that the presenter is given in loadSchedule and
 * refreshSchedule.
 */
public class ScheduleFragment extends Fragment implements OnClickListener, ScheduleCallback
{
    /**
     * Lecture cells for each weekday row, from dayOneLectures for Saturday to daySevenLectures for
     * Friday, kept in insertion order. The list size right after insertion becomes part of the
     * cell's view id, and clearSchedule empties these lists together with their rows so that
     * numbering starts again at 1.
     */
    private ArrayList<TooltipTextView> dayOneLectures = new ArrayList<TooltipTextView>();
    private ArrayList<TooltipTextView> dayTwoLectures = new ArrayList<TooltipTextView>();
    private ArrayList<TooltipTextView> dayThreeLectures = new ArrayList<TooltipTextView>();
    private ArrayList<TooltipTextView> dayFourLectures = new ArrayList<TooltipTextView>();
    private ArrayList<TooltipTextView> dayFiveLectures = new ArrayList<TooltipTextView>();
    private ArrayList<TooltipTextView> daySixLectures = new ArrayList<TooltipTextView>();
    private ArrayList<TooltipTextView> daySevenLectures = new ArrayList<TooltipTextView>();
    private TextView titleLabel;
    private ImageView stateImage;
    private TextView satLabel;
    private TextView sunLabel;
    private TextView monLabel;
    private TextView tueLabel;
    private TextView wedLabel;
    private TextView thuLabel;
    private TextView friLabel;
    private TextView eightLabel;
    private TextView nineLabel;
    /**
     * Pixel position of the current time on the timeline, from getTimeOffset. adjustCurrentLine
     * may move it back to the start of the lecture in progress, and the one-shot layout listener
     * then scrolls by this amount.
     */
    private float currentOffset;
    private View rootView;
    /**
     * Bar that adjustCurrentLine stretches from the running lecture's start up to the current
     * time, next to today's row line.
     */
    private View currentTimeLine;
    /**
     * Bar that onClick moves under the last clicked cell and that clearSchedule collapses to zero
     * width.
     */
    private View activeLine;
    /**
     * Highlight line for each row; getTodayLine picks one by the device's weekday, and only that
     * one is stretched by adjustCurrentLine.
     */
    private View satLine;
    private View sunLine;
    private View monLine;
    private View tueLine;
    private View wedLine;
    private View thuLine;
    private View friLine;
    /**
     * Hidden while one of the three error panels is shown and made visible again by showContent.
     */
    private RelativeLayout contentContainer;
    //Updating Schedule using swipe down
    private SwipeRefreshLayout refreshLayout;

    /**
     * Host for the lecture tooltips; toggleSelection opens them here and clearSchedule removes all
     * of its children.
     */
    private ToolTipRelativeLayout toolTipLayout;
    private RelativeLayout satRow, sunRow, monRow, tueRow, wedRow, thuRow, friRow;
    /**
     * Only the first nine ids of dayLabelIds are looked up: the seven weekday labels followed by
     * the eight and nine o'clock labels. onClick recolours only indices 0 to 6.
     */
    private TextView[] dayLabels = new TextView[9];
    private int[] dayLabelIds = {R.id.txtv_schedule_saturday, R.id.txtv_schedule_sunday, R.id.txtv_schedule_monday, R.id.txtv_schedule_tuesday, R.id.txtv_schedule_wednesday, R.id.txtv_schedule_thursday, R.id.txtv_schedule_friday, R.id.txtv_schedule_eight, R.id.txtv_schedule_nine, R.id.txtv_schedule_ten, R.id.txtv_schedule_eleven, R.id.txtv_schedule_twelve, R.id.txtv_schedule_onepm, R.id.txtv_schedule_twopm, R.id.txtv_schedule_threepm, R.id.txtv_schedule_fourpm, R.id.txtv_schedule_fivepm, R.id.txtv_schedule_sixpm, R.id.txtv_schedule_sevenpm, R.id.txtv_schedule_eightpm, R.id.txtv_schedule_ninepm, R.id.txtv_schedule_tenpm,};
    private PreferenceStore prefs;
    /**
     * Scrolled once to currentOffset after the first layout, and observed for scroll changes so
     * that open tooltips close.
     */
    private HorizontalScrollView scheduleScroll;
    /**
     * Replaced by a new presenter on every load and every refresh.
     */
    private SchedulePresenter scheduleLoader;

    /**
     * Holds the last mapped name, so when updateTitle meets an unknown code it keeps the previous
     * text, or null if nothing has matched yet.
     */
    private String departmentName;
    private String yearName;

    /**
     * bindViews has to run before everything else here, because every later step reads the fields
     * it fills.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_schedule, container, false);
        bindViews(rootView);
        // The floating button starts the department-then-year dialog chain, which ends in
        // loadSchedule.
        rootView.findViewById(R.id.fab_dept_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showDepartmentDialog();
            }
        });
        FrameLayout frame = (FrameLayout) rootView.findViewById(R.id.frame_actionbar);
        // Tapping the action bar frame pops the back stack up to and including the entry named
        // main.
        frame.setOnClickListener(createFrameClickListener("main"));

        //Swipe to Refresh
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh_schedule_content);

        //Dismiss tooltips while the schedule is scrolled
        ViewTreeObserver.OnScrollChangedListener listener = createScrollListener();
        // The scroll listener is only created here; it is attached to the observer lazily, on the
        // first touch.
        scheduleScroll.setOnTouchListener(createTouchListener(listener));

        //Display Current Time Offset
        Calendar rightNow = Calendar.getInstance();
        // currentOffset has to be computed first, because adjustCurrentLine reads it and may
        // overwrite it with the running lecture's start before the layout listener uses it.
        currentOffset = getTimeOffset(rightNow);
        adjustCurrentLine(getTodayLectures(rightNow), getTodayLine(rightNow), currentTimeLine);

        //	Change Label Color
        highlightToday(rightNow);

        // The listener runs after the first layout pass, when the scroll view's content has a
        // measured width to scroll within.
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(createLayoutListener(rootView));

        // A swipe-down calls refreshSchedule, which does not log the analytics event that
        // loadSchedule sends.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {

            @Override
            public void onRefresh()
            {
                refreshSchedule();
            }
        });
        // Clears the rows, starts the spinner and asks a new presenter for the schedule of the
        // stored department and year.
        loadSchedule();
        return rootView;
    }

    /**
     * date is in seconds since the epoch and is read as GMT wall-clock time. day values 1 to 7
     * select the Saturday to Friday rows; any other value builds the cell but never adds it to a
     * row or a list.
     */
    private void addLecture(String title, String location, String teacher, int day, long date, int duration)
    {
        TooltipTextView textView = new TooltipTextView(getActivity());
        textView.setTextSize(12);
        textView.text = title;
        textView.teacher = teacher;
        textView.subtitle = location;
        textView.delay = duration;
        Typeface font = Typeface.createFromAsset(getContext()
                .getAssets(), "fonts/DROIDSANSARABIC.TTF");

        textView.setHorizontallyScrolling(true);
        textView.setOnClickListener(this);
        textView.setBackgroundColor(getResources().getColor(R.color.lecture_textv_backround));
        textView.setText(title);
        textView.setTypeface(font);
        textView.setTextColor(getResources().getColor(R.color.lecture_textv_text));
        textView.setGravity(Gravity.CENTER);

        //set the arabic language
        Locale locale = new Locale("ar", "SY");

        //create a Calendar object with that Locale
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), locale);

        //set Timestamp to Date object
        cal.setTimeInMillis(date * 1000L);

        //parse date to separated strings    		
        int hour = cal.get(Calendar.HOUR);
        // Calendar.HOUR above runs from 0 to 11, with AM_PM kept separately, so 12:30 PM reads as
        // hour 0, minute 30 and morning false.
        int minute = cal.get(Calendar.MINUTE);
        boolean morning = (cal.get(Calendar.AM_PM) == Calendar.AM);


        // The width depends only on the start minute and the duration. Example: a 90-minute
        // lecture at 8:00 gets dpToPx(103) plus rounding corrections, that is 90 minutes plus
        // interior gaps of 4, 3 and three times 2 dp.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getLectureWidth(minute, duration), RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // Keeps lectures that start from 8 AM through 10:59 PM. Morning hours below 8 and the 11
        // PM hour return before any view is added.
        if ((hour < 8 && morning) || (hour > 10 && !morning))
        {
            return;
        }
        // startOffset holds the cell's left edge in pixels and endOffset its right edge (left plus
        // width). markOverlaps and adjustCurrentLine compare against these two values.
        lp.leftMargin = (int) getOffsetForTime(hour, minute, morning);
        textView.startOffset = lp.leftMargin;
        textView.endOffset = textView.startOffset + getLectureWidth(minute, duration);
        textView.setPadding(5, 0, 5, 0);
        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        textView.setEllipsize(TextUtils.TruncateAt.END);
        lp.topMargin = 1;
        lp.bottomMargin = 1;

        // AutofitHelper shrinks the text so that the title fits on one line inside the computed
        // cell width.
        AutofitHelper.create(textView).setEnabled(true).setMaxLines(1);

        // The overlap check runs before the cell joins its list, so it is compared only with
        // earlier cells of the same day. Only the new cell is recoloured; the earlier ones keep
        // their look.
        switch (day)
        {
            case 1:
                markOverlaps(dayOneLectures, textView);

                Log.d("day", "" + day);
                break;
            case 2:
                markOverlaps(dayTwoLectures, textView);

                Log.d("day", "" + day);
                break;
            case 3:
                markOverlaps(dayThreeLectures, textView);

                Log.d("day", "" + day);
                break;
            case 4:
                markOverlaps(dayFourLectures, textView);

                Log.d("day", "" + day);
                break;
            case 5:
                markOverlaps(dayFiveLectures, textView);

                Log.d("day", "" + day);
                break;
            case 6:
                markOverlaps(daySixLectures, textView);

                Log.d("day", "" + day);
                break;
            case 7:
                markOverlaps(daySevenLectures, textView);

                Log.d("day", "" + day);
                break;
        }

        // Each id joins the day digit and the new list size: the third Saturday cell gets 13 and
        // the first Sunday cell gets 21. onClick and toggleSelection find cells by these ids.
        switch (day)
        {
            case 1:
                dayOneLectures.add(textView);
                textView.setId(Integer.parseInt("1" + dayOneLectures.size()));
                satRow.addView(textView, lp);
                Log.d("day", "" + day);
                break;
            case 2:
                dayTwoLectures.add(textView);
                textView.setId(Integer.parseInt("2" + dayTwoLectures.size()));
                sunRow.addView(textView, lp);
                Log.d("day", "" + day);
                break;
            case 3:
                dayThreeLectures.add(textView);
                textView.setId(Integer.parseInt("3" + dayThreeLectures.size()));
                monRow.addView(textView, lp);
                Log.d("day", "" + day);
                break;
            case 4:
                dayFourLectures.add(textView);
                textView.setId(Integer.parseInt("4" + dayFourLectures.size()));
                tueRow.addView(textView, lp);
                Log.d("day", "" + day);
                break;
            case 5:
                dayFiveLectures.add(textView);
                textView.setId(Integer.parseInt("5" + dayFiveLectures.size()));
                wedRow.addView(textView, lp);
                Log.d("day", "" + day);
                break;
            case 6:
                daySixLectures.add(textView);
                textView.setId(Integer.parseInt("6" + daySixLectures.size()));
                thuRow.addView(textView, lp);
                Log.d("day", "" + day);
                break;
            case 7:
                daySevenLectures.add(textView);
                textView.setId(Integer.parseInt("7" + daySevenLectures.size()));
                friRow.addView(textView, lp);
                Log.d("day", "" + day);
                break;

        }
    }

    /**
     * The listener removes itself on its first call, using the pre-Jelly Bean removal method on
     * older devices, so the scroll runs only once. scrollBy is relative, so a second run would
     * move the view further.
     */
    private ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(final View view)
    {
        return new ViewTreeObserver.OnGlobalLayoutListener()
        {

            @SuppressWarnings("deprecation")
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout()
            {
                ViewTreeObserver obs = view.getViewTreeObserver();
                int version = Build.VERSION.SDK_INT;
                if (version < Build.VERSION_CODES.JELLY_BEAN)
                {
                    obs.removeGlobalOnLayoutListener(this);
                }
                else
                {
                    obs.removeOnGlobalLayoutListener(this);
                }

                scheduleScroll.scrollBy((int) currentOffset, 0);
            }
        };
    }

    /**
     * Maps the device's current weekday to that row's highlight line, using the same
     * Saturday-to-Friday order as the rows.
     */
    private View getTodayLine(Calendar today)
    {
        switch (today.get(Calendar.DAY_OF_WEEK))
        {
            case Calendar.SUNDAY:
                return sunLine;
            case Calendar.MONDAY:
                return monLine;
            case Calendar.THURSDAY:
                return thuLine;
            case Calendar.WEDNESDAY:
                return wedLine;
            case Calendar.TUESDAY:
                return tueLine;
            case Calendar.SATURDAY:
                return satLine;
            case Calendar.FRIDAY:
                return friLine;
            default:
                return null;
        }
    }

    /**
     * Uses the same weekday mapping as getTodayLine and returns the list whose cells sit in that
     * row.
     */
    private ArrayList<TooltipTextView> getTodayLectures(Calendar today)
    {
        switch (today.get(Calendar.DAY_OF_WEEK))
        {
            case Calendar.SUNDAY:
                return dayTwoLectures;
            case Calendar.MONDAY:
                return dayThreeLectures;
            case Calendar.THURSDAY:
                return daySixLectures;
            case Calendar.WEDNESDAY:
                return dayFiveLectures;
            case Calendar.TUESDAY:
                return dayFourLectures;
            case Calendar.SATURDAY:
                return dayOneLectures;
            case Calendar.FRIDAY:
                return daySevenLectures;
            default:
                return null;

        }
    }

    /**
     * Looks for a cell of today whose span strictly contains currentOffset and stretches both
     * todayLine and currentLine from that cell's left edge to the current time. Example: a cell
     * from 300 to 500 px with currentOffset 420 gives both lines leftMargin 300 and width 120, and
     * currentOffset becomes 300, so the first scroll lands on the lecture's start. A time outside
     * every cell leaves the lines and currentOffset unchanged.
     */
    private void adjustCurrentLine(ArrayList<TooltipTextView> todayLectures, View todayLine, View currentLine)
    {
        for (int i = 0; i < todayLectures.size(); i++)
        {
            TooltipTextView tv = todayLectures.get(i);
            if (currentOffset > tv.startOffset && currentOffset < tv.endOffset)
            {
                float pos = tv.startOffset;
                int end = (int) currentOffset;
                // After this reassignment, end minus currentOffset gives the distance from the
                // cell start to now. Later cells in the loop are tested against this new value.
                currentOffset = pos;
                //First
                RelativeLayout.LayoutParams todayLineParams = (RelativeLayout.LayoutParams) todayLine.getLayoutParams();
                todayLineParams.leftMargin = (int) pos;
                todayLineParams.width = end - (int) currentOffset;
                todayLine.setLayoutParams(todayLineParams);
                todayLine.bringToFront();

                // A zero-length AlphaAnimation with fillAfter keeps the view at 60% opacity. The
                // same animation object is reused for the second line.
                AlphaAnimation alphaAnim = new AlphaAnimation(0.6f, 0.6f);
                alphaAnim.setDuration(0);
                alphaAnim.setFillAfter(true);
                todayLine.startAnimation(alphaAnim);

                //second
                RelativeLayout.LayoutParams currentLineParams = (RelativeLayout.LayoutParams) currentLine.getLayoutParams();
                currentLineParams.leftMargin = (int) pos;
                currentLineParams.width = end - (int) currentOffset;
                currentLine.setLayoutParams(currentLineParams);
                currentLine.startAnimation(alphaAnim);
            }
        }
    }

    /**
     * On the first touch, registers the scroll listener on the scroll view's tree observer. If the
     * held observer is no longer alive, it registers the listener again on a fresh observer.
     * Returning false leaves the touch to the scroll view, so scrolling still works.
     */
    @SuppressWarnings("deprecation")
    private View.OnTouchListener createTouchListener(final ViewTreeObserver.OnScrollChangedListener listener)
    {
        return new View.OnTouchListener()
        {
            private ViewTreeObserver observer;

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (observer == null)
                {
                    observer = scheduleScroll.getViewTreeObserver();
                    observer.addOnScrollChangedListener(listener);
                }
                else if (!observer.isAlive())
                {
                    observer = scheduleScroll.getViewTreeObserver();
                    // Removing the listener first keeps it from being registered twice on the new
                    // observer.
                    observer.removeOnScrollChangedListener(listener);
                    observer.addOnScrollChangedListener(listener);
                }
                return false;
            }

        };
    }

    /**
     * Any scroll change closes every open tooltip in all seven day lists.
     */
    private ViewTreeObserver.OnScrollChangedListener createScrollListener()
    {
        return new ViewTreeObserver.OnScrollChangedListener()
        {

            @Override
            public void onScrollChanged()
            {
                dismissTooltips(dayOneLectures);
                dismissTooltips(dayTwoLectures);
                dismissTooltips(dayThreeLectures);
                dismissTooltips(dayFourLectures);
                dismissTooltips(dayFiveLectures);
                dismissTooltips(daySixLectures);
                dismissTooltips(daySevenLectures);
            }

        };
    }

    /**
     * Removes each open tooltip and clears the reference, so the next click on that cell in
     * toggleSelection opens a new tooltip.
     */
    private void dismissTooltips(ArrayList<TooltipTextView> tvs)
    {
        for (int i = 0; i < tvs.size(); i++)
        {
            if (tvs.get(i).tooltip != null)
            {
                tvs.get(i).tooltip.remove();
                tvs.get(i).tooltip = null;
            }
        }
    }

    /**
     * Besides looking up views, this creates the PreferenceStore and calls beginEdit on it, so
     * every later preference read or write goes through this instance.
     */
    private void bindViews(View rootView)
    {
        prefs = new PreferenceStore(getContext());

        prefs.beginEdit();

        scheduleScroll = (HorizontalScrollView) rootView.findViewById(R.id.scroll_schedule_horizontal);
        toolTipLayout = (ToolTipRelativeLayout) rootView.findViewById(R.id.tooltiprelativelayout_schedule_tooltip);
        stateImage = (ImageView) rootView.findViewById(R.id.img_state);
        contentContainer = (RelativeLayout) rootView.findViewById(R.id.relative_container);
        titleLabel = (TextView) rootView.findViewById(R.id.txtv_toolbar_title);
        satLine = rootView.findViewById(R.id.v_schedule_currentlecture_satline);
        sunLine = rootView.findViewById(R.id.v_schedule_currentlecture_sunline);
        monLine = rootView.findViewById(R.id.v_schedule_currentlecture_monline);
        tueLine = rootView.findViewById(R.id.v_schedule_currentlecture_tueline);
        wedLine = rootView.findViewById(R.id.v_schedule_currentlecture_wedline);
        thuLine = rootView.findViewById(R.id.v_schedule_currentlecture_thuline);
        friLine = rootView.findViewById(R.id.v_schedule_currentlecture_friline);
        currentTimeLine = rootView.findViewById(R.id.v_schedule_currentlecture_currenttime);
        activeLine = rootView.findViewById(R.id.v_schedule_currentlecture_activeline);
        satRow = (RelativeLayout) rootView.findViewById(R.id.relativelayout_schedule_saturday);
        sunRow = (RelativeLayout) rootView.findViewById(R.id.relativelayout_schedule_sunday);
        monRow = (RelativeLayout) rootView.findViewById(R.id.relativelayout_schedule_monday);
        tueRow = (RelativeLayout) rootView.findViewById(R.id.relativelayout_schedule_tuesday);
        wedRow = (RelativeLayout) rootView.findViewById(R.id.relativelayout_schedule_wednesday);
        thuRow = (RelativeLayout) rootView.findViewById(R.id.relativelayout_schedule_thursday);
        friRow = (RelativeLayout) rootView.findViewById(R.id.relativelayout_schedule_friday);
        satLabel = (TextView) rootView.findViewById(R.id.txtv_schedule_saturday);
        sunLabel = (TextView) rootView.findViewById(R.id.txtv_schedule_sunday);
        monLabel = (TextView) rootView.findViewById(R.id.txtv_schedule_monday);
        tueLabel = (TextView) rootView.findViewById(R.id.txtv_schedule_tuesday);
        wedLabel = (TextView) rootView.findViewById(R.id.txtv_schedule_wednesday);
        thuLabel = (TextView) rootView.findViewById(R.id.txtv_schedule_thursday);
        friLabel = (TextView) rootView.findViewById(R.id.txtv_schedule_friday);

        // Only at a screen density of 0.75 do the labels get a fixed size: 12 in portrait and 10
        // in landscape. At every other density they keep their layout sizes.
        for (int i = 0; i < dayLabels.length; i++)
        {
            dayLabels[i] = (TextView) rootView.findViewById(dayLabelIds[i]);
            if (Resources.getSystem().getDisplayMetrics().density == 0.75)
            {
                if (i < dayLabels.length)
                {
                    if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                    {
                        dayLabels[i].setTextSize(12);
                    }
                    else
                    {
                        dayLabels[i].setTextSize(10);
                    }
                }
            }
        }
    }

    /**
     * Department codes 1 to 8 and year codes 1 to 5 match the values the two dialogs write, which
     * are the list index plus one.
     */
    private void updateTitle()
    //Get and set name of department and year that is choosen
    {
        switch (prefs.getDepartment())
        {
            case 1:
                departmentName = "هندسة الحواسيب";
                break;
            case 2:
                departmentName = "هندسة الاتصالات";
                break;
            case 3:
                departmentName = "هندسة التحكم الآلي";
                break;
            case 4:
                departmentName = "هندسة الميكاترونيكس";
                break;
            case 5:
                departmentName = "الهندسة الالكترونية";
                break;
            case 6:
                departmentName = "الهندسة الطبية";
                break;
            case 7:
                departmentName = "هندسة القيادة الكهربائية";
                break;
            case 8:
                departmentName = "هندسة القدرة";
                break;
            default:
                break;
        }
        switch (prefs.getYear())
        {
            case 1:
                yearName = "السنة الأولى";
                break;
            case 2:
                yearName = "السنة الثانية";
                break;
            case 3:
                yearName = "السنة الثالثة";
                break;
            case 4:
                yearName = "السنة الرابعة";
                break;
            case 5:
                yearName = "السنة الخامسة";
                break;
            default:
                break;
        }
        // Joins the department and the year with a comma. A name that is still null prints as the
        // text null.
        titleLabel.setText(departmentName + " , " + yearName);
        AutofitHelper.create(titleLabel).setEnabled(true).setMaxLines(1);

    }

    /**
     * Returns true for every even tick, since a multiple of 4 is also even. Together with
     * isOffTick, the quarter-hour gaps repeat every hour: tick 1 gets 4 dp, tick 2 gets 2 dp, tick
     * 3 gets 3 dp and tick 4 gets 2 dp, 11 dp in all.
     */
    private boolean isWholeTick(int tick)
    {
        return (tick % 4 == 0 || tick % 2 == 0);
    }

    /**
     * Returns true for ticks 3, 7, 11 and so on. The callers only reach it for odd ticks, after
     * isWholeTick has taken the even ones.
     */
    private boolean isOffTick(int tick)
    {
        return ((tick + 1) % 4 == 0);
    }

    /**
     * Converts the current time into minutes after 8:00, at one dp per minute, then adds the gap
     * in front of each quarter-hour tick reached. Example: 9:30 AM gives 90 minutes and 6
     * quarters; ticks 1 to 7 add two 4 dp, two 3 dp and three 2 dp gaps, so 90 + 8 + 6 + 6 = 110
     * dp before pixel conversion. A time before 8 AM gives a negative count and no gaps.
     */
    private float getTimeOffset(Calendar rightNow)
    {
        int hour = rightNow.get(Calendar.HOUR);
        float minute = rightNow.get(Calendar.MINUTE);
        boolean morning = rightNow.get(Calendar.AM_PM) == Calendar.AM;
        float offset;
        if (morning)
        {
            hour -= 8;
            offset = hour * 60 + minute;
        }
        else
        {
            // Afternoon HOUR runs from 0 to 11, so adding 4 measures from 8:00. For example, 1 PM
            // is hour 1, which gives 5 hours.
            hour += 4;
            offset = hour * 60 + minute;
        }
        int minuteEmphases = 0, minuteDeemphases = 0, minuteWholeEmphases = 0;
        int hourEmphases = (int) (offset / 15);
        // The +1 also counts the gap in front of the quarter that contains the time, so 8:00
        // already sits one 4 dp gap to the right.
        for (int i = 1; i <= hourEmphases + 1; i++)
        {
            if (isWholeTick(i))
            {
                minuteWholeEmphases += 1;
            }
            else if (isOffTick(i))
            {
                minuteDeemphases += 1;
            }
            else
            {
                minuteEmphases += 1;
            }
        }

        float totalOffset = DimensionUtils.dpToPx((int) (offset + minuteEmphases * 4 + minuteDeemphases * 3 + minuteWholeEmphases * 2));
        // Each gap type gets the difference between its rounded and unrounded converted width, and
        // the last correction does the same for 15 dp per quarter. This way the total carries the
        // same rounding as widths converted and rounded one at a time.
        totalOffset += minuteEmphases * (Math.round(DimensionUtils.dpToPx(4)) - DimensionUtils.dpToPx(4));
        totalOffset += minuteDeemphases * (Math.round(DimensionUtils.dpToPx(3)) - DimensionUtils.dpToPx(3));
        totalOffset += minuteWholeEmphases * (Math.round(DimensionUtils.dpToPx(2)) - DimensionUtils.dpToPx(2));
        totalOffset += hourEmphases * (Math.round(DimensionUtils.dpToPx(15)) - DimensionUtils.dpToPx(15));
        return totalOffset;
    }

    /**
     * Uses the same arithmetic as getTimeOffset, with the lecture's hour, minute and AM flag from
     * addLecture. An 8:00 start places a cell at 4 dp and a 9:30 start at 110 dp, before
     * conversion.
     */
    private float getOffsetForTime(int hour, int minute, boolean morning)
    {
        float lengthInMinutes;
        // Morning hours count back from 8 and afternoon hours forward by 4, so noon, read as hour
        // 0 with morning false, lands at 240 minutes.
        if (morning || (!morning && hour == 12))
        {
            lengthInMinutes = hour - 8;
            lengthInMinutes *= 60;
            lengthInMinutes += minute;
        }
        else
        {
            lengthInMinutes = hour + 4;
            lengthInMinutes *= 60;
            lengthInMinutes += minute;
        }
        int minuteEmphases = 0, minuteDeemphases = 0, minuteWholeEmphases = 0;
        int hourEmphases = (int) (lengthInMinutes / 15);
        for (int i = 1; i <= hourEmphases + 1; i++)
        {
            if (isWholeTick(i))
            {
                minuteWholeEmphases += 1;
            }
            else if (isOffTick(i))
            {
                minuteDeemphases += 1;
            }
            else
            {
                minuteEmphases += 1;
            }
        }
        float totalOffset = DimensionUtils.dpToPx((int) (lengthInMinutes + minuteEmphases * 4 + minuteDeemphases * 3 + minuteWholeEmphases * 2));
        totalOffset += minuteEmphases * (Math.round(DimensionUtils.dpToPx(4)) - DimensionUtils.dpToPx(4));
        totalOffset += minuteDeemphases * (Math.round(DimensionUtils.dpToPx(3)) - DimensionUtils.dpToPx(3));
        totalOffset += minuteWholeEmphases * (Math.round(DimensionUtils.dpToPx(2)) - DimensionUtils.dpToPx(2));
        totalOffset += hourEmphases * (Math.round(DimensionUtils.dpToPx(15)) - DimensionUtils.dpToPx(15));
        return totalOffset;
    }

    /**
     * Returns the duration in dp plus only the gaps that fall strictly inside the lecture. Each
     * branch counts hourEmphases minus one ticks, starting at the pattern position just after the
     * start quarter, so a cell ends just before the next quarter's leading gap. Example: 8:00 for
     * 90 minutes counts ticks 2 to 6, which gives 90 + 4 + 3 + 6 = 103 dp. Starting at 4 dp, the
     * cell ends at 107 dp, 3 dp short of the 110 dp where a 9:30 lecture begins.
     */
    private int getLectureWidth(int startMinute, int lengthInMinutes)
    {
        int endDeemphases = 0,
                minuteEmphases = 0,
                minuteWholeEmphases = 0;
        // Durations under 30 minutes give no interior gaps. Minutes beyond a whole quarter still
        // add to the width but not to the gap count.
        int hourEmphases = lengthInMinutes / 15;
        // The start quarter decides the first tick. The pattern repeats every 4 ticks, so the last
        // branch can start at tick 1 for minutes 45 to 59 and get the same result as starting at
        // tick 5.
        if (startMinute >= 0 && startMinute < 15)
        {
            for (int i = 2; i <= hourEmphases; i++)
            {
                if (isWholeTick(i))
                {
                    minuteWholeEmphases += 1;
                }
                else if (isOffTick(i))
                {
                    endDeemphases += 1;
                }
                else
                {
                    minuteEmphases += 1;
                }
            }
        }
        else if (startMinute >= 15 && startMinute < 30)
        {
            for (int i = 3; i <= hourEmphases + 1; i++)
            {
                if (isWholeTick(i))
                {
                    minuteWholeEmphases += 1;
                }
                else if (isOffTick(i))
                {
                    endDeemphases += 1;
                }
                else
                {
                    minuteEmphases += 1;
                }
            }
        }
        else if (startMinute >= 30 && startMinute < 45)
        {
            for (int i = 4; i <= hourEmphases + 2; i++)
            {
                if (isWholeTick(i))
                {
                    minuteWholeEmphases += 1;
                }
                else if (isOffTick(i))
                {
                    endDeemphases += 1;
                }
                else
                {
                    minuteEmphases += 1;
                }
            }
        }
        else
        {
            for (int i = 1; i < hourEmphases; i++)
            {
                if (isWholeTick(i))
                {
                    minuteWholeEmphases += 1;
                }
                else if (isOffTick(i))
                {
                    endDeemphases += 1;
                }
                else
                {
                    minuteEmphases += 1;
                }
            }
        }
        // Applies the same rounding corrections as the offsets, then truncates the result to an
        // int for the layout width.
        float width = DimensionUtils.dpToPx((minuteEmphases * 4 + lengthInMinutes + endDeemphases * 3 + minuteWholeEmphases * 2));
        width += minuteEmphases * (Math.round(DimensionUtils.dpToPx(4)) - DimensionUtils.dpToPx(4));
        width += endDeemphases * (Math.round(DimensionUtils.dpToPx(3)) - DimensionUtils.dpToPx(3));
        width += minuteWholeEmphases * (Math.round(DimensionUtils.dpToPx(2)) - DimensionUtils.dpToPx(2));
        width += hourEmphases * (Math.round(DimensionUtils.dpToPx(15)) - DimensionUtils.dpToPx(15));
        return (int) width;
    }

    /**
     * Marks target as overlapping if it shares any part of the timeline with an existing cell,
     * including one that it encloses. The bounds are inclusive, so cells that only touch also
     * count.
     */
    private void markOverlaps(ArrayList<TooltipTextView> tvs, TooltipTextView target)
    {
        for (int i = 0; i < tvs.size(); i++)
        {
            if (target.startOffset <= tvs.get(i).endOffset && target.endOffset >= tvs.get(i).startOffset)
            {
                // overlapping makes toggleSelection keep the overlap colour and 70% opacity
                // instead of resetting the cell to white.
                target.overlapping = true;
                target.setBackgroundColor(getResources().getColor(R.color.lecture_textv_interrupt));
                // Uses the same zero-length animation as adjustCurrentLine, here held at 70%
                // opacity, and applies it again for each earlier cell that overlaps.
                AlphaAnimation alphaAnim = new AlphaAnimation(0.7f, 0.7f);
                alphaAnim.setDuration(0);
                alphaAnim.setFillAfter(true);
                target.startAnimation(alphaAnim);
            }

        }
    }

    /**
     * Runs only for lecture cells. Calling toggleSelection on all seven lists opens or closes the
     * clicked cell's tooltip and closes every other one. It also resets every cell's background,
     * which is why the active colour is set afterwards.
     */
    @Override
    public void onClick(View v)
    {
        toggleSelection(v, dayOneLectures);
        toggleSelection(v, dayTwoLectures);
        toggleSelection(v, dayThreeLectures);
        toggleSelection(v, dayFourLectures);
        toggleSelection(v, dayFiveLectures);
        toggleSelection(v, daySixLectures);
        toggleSelection(v, daySevenLectures);
        //Change all weekDay Labels Color to Default one
        for (int i = 0; i <= 6; i++)
        {
            dayLabels[i].setTextColor(getActivity().getResources().getColor(R.color.white));
        }
        // Looks the cell up again by id through the activity, which depends on the day-plus-count
        // ids being distinct.
        TextView clicked = (TextView) getActivity().findViewById(v.getId());
        clicked.setBackgroundColor(getActivity().getResources().getColor(R.color.active_lecture));

        // getLeft is relative to the row, so activeLine takes the same horizontal position and
        // width as the clicked cell.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activeLine.getLayoutParams();
        params.setMargins(v.getLeft(), 0, 0, 0);
        params.width = v.getWidth();
        activeLine.setLayoutParams(params);

        //Change weekDay Label to green on click
        ViewParent viewParent = v.getParent();
        // Any parent other than the first six rows falls through to Friday's label.
        if (viewParent == satRow)
        {
            dayLabels[0].setTextColor(getActivity().getResources().getColor(R.color.lecture_textv_backround_onclick));
        }
        else if (viewParent == sunRow)
        {
            dayLabels[1].setTextColor(getActivity().getResources().getColor(R.color.lecture_textv_backround_onclick));
        }
        else if (viewParent == monRow)
        {
            dayLabels[2].setTextColor(getActivity().getResources().getColor(R.color.lecture_textv_backround_onclick));
        }
        else if (viewParent == tueRow)
        {
            dayLabels[3].setTextColor(getActivity().getResources().getColor(R.color.lecture_textv_backround_onclick));
        }
        else if (viewParent == wedRow)
        {
            dayLabels[4].setTextColor(getActivity().getResources().getColor(R.color.lecture_textv_backround_onclick));
        }
        else if (viewParent == thuRow)
        {
            dayLabels[5].setTextColor(getActivity().getResources().getColor(R.color.lecture_textv_backround_onclick));
        }
        else
        {
            dayLabels[6].setTextColor(getActivity().getResources().getColor(R.color.lecture_textv_backround_onclick));
        }
        // Applied last, so today's label keeps the today colour even when a cell in today's row
        // was clicked.
        Calendar calendar = Calendar.getInstance();
        highlightToday(calendar);
    }

    /**
     * For each cell: a different id closes its tooltip; the clicked id opens a tooltip if none is
     * open and closes it otherwise, so repeated clicks toggle it. Afterwards every background goes
     * back to white, or to the overlap colour at 70% for cells that markOverlaps flagged.
     */
    private void toggleSelection(View v, final ArrayList<TooltipTextView> views)
    {
        for (int i = 0; i < views.size(); i++)
        {
            if (views.get(i).getId() != v.getId())
            {
                if (views.get(i).tooltip != null)
                {
                    views.get(i).tooltip.remove();
                    views.get(i).tooltip = null;
                }
            }
            else if (views.get(i).tooltip == null)
            {
                String teacher = views.get(i).teacher;
                String classNumber = views.get(i).subtitle;
                // The tooltip shows the lecture title, the teacher and the location on three
                // lines.
                ToolTip toolTip = createTooltip(views.get(i).text + "\n" + teacher + "\n" + classNumber);
                // Without the tooltip layout nothing opens, and the cell's tooltip reference stays
                // null.
                if (toolTipLayout != null)
                {
                    views.get(i).tooltip = toolTipLayout.showToolTip(toolTip, getActivity().findViewById(v.getId()));
                    final int index = i;
                    // When the tooltip view itself is clicked, the reference is cleared only if it
                    // still points at that same view, so an older tooltip cannot clear a newer
                    // one.
                    views.get(i).tooltip.setOnToolTipViewClickedListener(new ToolTipView.ToolTipClickListener()
                    {
                        @Override
                        public void onToolTipViewClicked(ToolTipView view)
                        {
                            if (views.get(index).tooltip == view)
                            {
                                views.get(index).tooltip = null;
                            }
                        }

                    });
                }
            }
            else
            {
                views.get(i).tooltip.remove();
                views.get(i).tooltip = null;
            }
            if (!views.get(i).overlapping)
            {
                views.get(i).setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            }
            else
            {
                views.get(i).setBackgroundColor(getResources().getColor(R.color.lecture_textv_interrupt));
                AlphaAnimation alphaAnim = new AlphaAnimation(0.7f, 0.7f);
                alphaAnim.setDuration(0);
                alphaAnim.setFillAfter(true);
                views.get(i).startAnimation(alphaAnim);

            }
        }
    }

    /**
     * FROM_MASTER_VIEW anchors the tooltip to the view passed along with it to showToolTip, which
     * is the clicked cell.
     */
    private ToolTip createTooltip(String text)
    {
        return new ToolTip().setText(text).setColor(getResources().getColor(R.color.lecture_tooltip_backround)).setAnchor(ToolTip.Anchor.FROM_MASTER_VIEW).setTextColor(getResources().getColor(R.color.lecture_tooltip_text));
    }

    /**
     * Colours only today's label; resetting the other labels is left to clearSchedule and onClick.
     * When the fragment has no activity, nothing is changed.
     */
    private void highlightToday(Calendar today)
    {
        int day = today.get(Calendar.DAY_OF_WEEK);
        Activity activity = getActivity();

        if (activity != null)
        {
            switch (day)
            {
                case Calendar.SATURDAY:
                    satLabel.setTextColor(activity.getResources().getColor(R.color.schedule_today_color));
                    break;
                case Calendar.SUNDAY:
                    sunLabel.setTextColor(activity.getResources().getColor(R.color.schedule_today_color));
                    break;
                case Calendar.MONDAY:
                    monLabel.setTextColor(activity.getResources().getColor(R.color.schedule_today_color));
                    break;
                case Calendar.TUESDAY:
                    tueLabel.setTextColor(activity.getResources().getColor(R.color.schedule_today_color));
                    break;
                case Calendar.WEDNESDAY:
                    wedLabel.setTextColor(activity.getResources().getColor(R.color.schedule_today_color));
                    break;
                case Calendar.THURSDAY:
                    thuLabel.setTextColor(activity.getResources().getColor(R.color.schedule_today_color));
                    break;
                case Calendar.FRIDAY:
                    friLabel.setTextColor(activity.getResources().getColor(R.color.schedule_today_color));
                    break;
            }
        }
    }

    /**
     * Clears the old cells and shows the spinner before the presenter is created and asked to
     * load, with this fragment passed in as its callback. It also logs a SELECT_CONTENT event
     * naming the department and year, and the cast means the host activity has to be a
     * MainActivity.
     */
    public void loadSchedule()
    {
        clearSchedule();
        showRefreshing();
        scheduleLoader = new SchedulePresenter(this, getActivity());
        scheduleLoader.loadCurrentSchedule();

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Dept:" + prefs.getDepartment() + ",Year: " + prefs.getYear());
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "room");

        ((MainActivity) getActivity()).getAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

    }

    /**
     * Follows the same sequence as loadSchedule but calls the presenter's refreshSchedule and logs
     * no analytics event. The swipe gesture triggers it.
     */
    public void refreshSchedule()
    {
        clearSchedule();
        showRefreshing();
        scheduleLoader = new SchedulePresenter(this, getActivity());
        scheduleLoader.refreshSchedule();
    }

    /**
     * Empties the seven lists and their rows together, so list sizes and row children stay in step
     * and new ids start again at 1. It also turns the weekday labels white, removes the tooltip
     * views and collapses activeLine to zero width.
     */
    private void clearSchedule()
    {
        dayOneLectures.clear();
        dayTwoLectures.clear();
        dayThreeLectures.clear();
        dayFourLectures.clear();
        dayFiveLectures.clear();
        daySixLectures.clear();
        daySevenLectures.clear();
        satLabel.setTextColor(getResources().getColor(R.color.white));
        sunLabel.setTextColor(getResources().getColor(R.color.white));
        monLabel.setTextColor(getResources().getColor(R.color.white));
        tueLabel.setTextColor(getResources().getColor(R.color.white));
        wedLabel.setTextColor(getResources().getColor(R.color.white));
        thuLabel.setTextColor(getResources().getColor(R.color.white));
        friLabel.setTextColor(getResources().getColor(R.color.white));
        toolTipLayout.removeAllViews();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activeLine.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        params.width = 0;
        activeLine.setLayoutParams(params);
        if (satRow.getChildCount() > 0)
        {
            satRow.removeAllViews();
        }
        if (sunRow.getChildCount() > 0)
        {
            sunRow.removeAllViews();
        }
        if (monRow.getChildCount() > 0)
        {
            monRow.removeAllViews();
        }
        if (tueRow.getChildCount() > 0)
        {
            tueRow.removeAllViews();
        }
        if (wedRow.getChildCount() > 0)
        {
            wedRow.removeAllViews();
        }
        if (thuRow.getChildCount() > 0)
        {
            thuRow.removeAllViews();
        }
        if (friRow.getChildCount() > 0)
        {
            friRow.removeAllViews();
        }
    }

    /**
     * A null list shows the empty content area with a message rather than an error state. A
     * lecture without a begin date is skipped. A NullPointerException stops processing silently:
     * the remaining items are not added, and hideRefreshing and updateTitle are skipped.
     */
    @Override
    public void showSchedule(List<Schedule> items)
    {

        if (items != null)
        {
            try
            {
                // Shows the content area first, which hides any error panel left from an earlier
                // failure.
                showContent();
                Calendar rightNow = Calendar.getInstance();
                // Applied again because clearSchedule turned every label white before the load.
                highlightToday(rightNow);
                for (int i = 0; i < items.size(); i++)
                {
                    String lecture_name = items.get(i).getLecture_name();
                    String location = items.get(i).getRoom_name();
                    String teacher = items.get(i).getTeacher_name();
                    // addLecture maps day values 1 to 7 to the Saturday to Friday rows; any other
                    // value produces no visible cell.
                    int day = items.get(i).getDay();
                    // The begin date is a boxed Long and is unboxed for addLecture's long
                    // parameter, so a lecture without one has no place on the timeline.
                    Long start = items.get(i).getBegin_date();
                    if (start == null)
                        continue;
                    int length = items.get(i).getLecture_duration();
                    // Each call adds at most one cell, and that cell may be flagged as overlapping
                    // earlier cells of the same day.
                    addLecture(lecture_name, location, teacher, day, start, length);
                }
                // The spinner stops and the title updates only after every item has been added.
                hideRefreshing();
                updateTitle();
            }
            catch (NullPointerException ignored)
            {

            }
        }
        else
        {
            try
            {
                showContent();
                hideRefreshing();
                updateTitle();
                Toast.makeText(getContext(), "عذراً، لا يوجد بيانات لعرضها", Toast.LENGTH_LONG).show();
            }
            catch (NullPointerException ignored)
            {

            }
        }
    }

    /**
     * Shows the no-connection panel and stops the spinner. If either step throws a
     * NullPointerException, it is swallowed, and the spinner may keep running.
     */
    @Override
    public void showNetworkError()
    {
        try
        {
            showNoConnection();
            hideRefreshing();
        }
        catch (NullPointerException ignored)
        {
        }
    }

    /**
     * Follows the same pattern as showNetworkError, using the server error panel.
     */
    @Override
    public void showDataError()
    {
        try
        {
            showServerError();
            hideRefreshing();
        }
        catch (NullPointerException ignored)
        {
        }
    }

    /**
     * Follows the same pattern as showNetworkError, using the unexpected error panel.
     */
    @Override
    public void showUnknownError()
    {
        try
        {
            showUnexpectedError();
            hideRefreshing();
        }
        catch (NullPointerException ignored)
        {
        }
    }

    /**
     * The fade-in and the swap from content to panel only happen when the panel is hidden. A
     * second error while the panel is showing keeps the first error's image and does not replay
     * the animation. updateTitle runs every time.
     */
    private void showNoConnection()
    {
        LinearLayout noConnectionLayout = (LinearLayout) rootView.findViewById(R.id.linear_schedule_noconnection);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        if (noConnectionLayout.getVisibility() == View.GONE)
        {
            noConnectionLayout.setVisibility(View.VISIBLE);
            stateImage.setBackgroundResource(R.drawable.no_connection);
            contentContainer.setVisibility(View.GONE);
            noConnectionLayout.startAnimation(anim);
        }
        updateTitle();
    }

    /**
     * Matches showNoConnection except for the server error image.
     */
    private void showServerError()
    {
        LinearLayout noConnectionLayout = (LinearLayout) rootView.findViewById(R.id.linear_schedule_noconnection);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        if (noConnectionLayout.getVisibility() == View.GONE)
        {
            noConnectionLayout.setVisibility(View.VISIBLE);
            stateImage.setBackgroundResource(R.drawable.ic_server_error);
            contentContainer.setVisibility(View.GONE);
            noConnectionLayout.startAnimation(anim);
        }
        updateTitle();
    }

    /**
     * Matches showNoConnection except for the unexpected error image.
     */
    private void showUnexpectedError()
    {
        LinearLayout noConnectionLayout = (LinearLayout) rootView.findViewById(R.id.linear_schedule_noconnection);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        if (noConnectionLayout.getVisibility() == View.GONE)
        {
            noConnectionLayout.setVisibility(View.VISIBLE);
            stateImage.setBackgroundResource(R.drawable.unexpected_error);
            contentContainer.setVisibility(View.GONE);
            noConnectionLayout.startAnimation(anim);
        }
        updateTitle();
    }

    /**
     * Reverses the three error panels: the content becomes visible and the panel is gone.
     */
    private void showContent()
    {
        contentContainer.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.linear_schedule_noconnection).setVisibility(View.GONE);
    }

    private void showRefreshing()
    {
        refreshLayout.setRefreshing(true);
    }

    private void hideRefreshing()
    {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Each of the eight branches stores the list index plus one, 1 to 8 in the order of the items,
     * matching updateTitle's department codes, and then opens the year dialog. The department is
     * written before a year is picked, and only a year choice calls loadSchedule.
     */
    private void showDepartmentDialog()
    {
        createDialogBuilder().title("الأقسام").items("هندسة الحواسيب",
                "هندسة الاتصالات",
                "هندسة التحكم الآلي",
                "هندسة الميكاترونيكس",
                "الهندسة الالكترونية",
                "الهندسة الطبية",
                "هندسة القيادة الكهربائية",
                "هندسة القدرة").itemsCallback((dialog, itemView, which, text) ->
        {
            if (which == 0)
            {
                //Change value
                prefs.setDepartment(which + 1);
                showYearDialog();
            }
            else if (which == 1)
            {
                //Change value
                prefs.setDepartment(which + 1);
                showYearDialog();
            }
            else if (which == 2)
            {
                //Change value
                prefs.setDepartment(which + 1);
                showYearDialog();
            }
            else if (which == 3)
            {
                //Change value
                prefs.setDepartment(which + 1);
                showYearDialog();
            }
            else if (which == 4)
            {
                //Change value
                prefs.setDepartment(which + 1);
                showYearDialog();
            }
            else if (which == 5)
            {
                //Change value
                prefs.setDepartment(which + 1);
                showYearDialog();
            }
            else if (which == 6)
            {
                //Change value
                prefs.setDepartment(which + 1);
                showYearDialog();
            }
            else if (which == 7)
            {
                //Change value
                prefs.setDepartment(which + 1);
                showYearDialog();
            }
        }).show();
    }

    /**
     * Stores the index plus one, 1 to 5, and reloads. Picking a year is therefore the step that
     * applies a new department or year to the timetable.
     */
    private void showYearDialog()
    {
        createDialogBuilder().title("السنوات").items("الأولى",
                "الثانية",
                "الثالثة",
                "الرابعة",
                "الخامسة").itemsCallback((dialog, itemView, which, text) ->
        {
            // Reload the schedule for the chosen department and year

            if (which == 0)
            {
                //Change value
                prefs.setYear(which + 1);
                loadSchedule();
            }
            else if (which == 1)
            {
                //Change value
                prefs.setYear(which + 1);
                loadSchedule();
            }
            else if (which == 2)
            {
                //Change value
                prefs.setYear(which + 1);
                loadSchedule();
            }
            else if (which == 3)
            {
                //Change value
                prefs.setYear(which + 1);
                loadSchedule();
            }
            else if (which == 4)
            {
                //Change value
                prefs.setYear(which + 1);
                loadSchedule();
            }

        }).show();
    }

    /**
     * Creates MaterialDialog builder and sets some common view properties.
     *
     * @return The builder object.
     */
    public MaterialDialog.Builder createDialogBuilder()
    {
        // Both the department and the year dialogs share this title colour and typeface.
        return new MaterialDialog.Builder(getActivity())
                .titleColorRes(R.color.dialog_title)
                .typeface("DROIDSANSARABIC.TTF", "DROIDSANSARABIC.TTF");
    }

    /**
     * onCreateView calls this with the tag main. POP_BACK_STACK_INCLUSIVE also pops the entry with
     * that name, together with every entry above it.
     */
    private OnClickListener createFrameClickListener(final String tag)
    {
        return new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Pop the back stack up to and including the given entry
                getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

        };
    }
}
