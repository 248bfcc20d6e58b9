/*
 * The app's start screen: a search box with filter buttons for halls, labs, rooms and teachers,
 * plus buttons for the map, a full list, the schedule and an about screen. The filter buttons and
 * restoreMode pass a SearchType to ItemsPresenter.onFilterChanged. The fragment's own
 * onFilterChanged restyles the buttons and asks the matching presenter to load suggestions.
 * Presenters answer through the LoadCallback methods. onItems fills the autocomplete dropdown,
 * onItem opens a place's screen, onMoreItems offers a choice dialog, and onError shows a toast.
 * The current mode is kept in the arguments Bundle: it is saved in onPause and read back in
 * onCreateView, so it survives the view being rebuilt.
 */
package com.ixvotix.eeefguide.ui;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import static com.ixvotix.eeefguide.utils.FragmentNavigator.showFragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvotix.eeefguide.R;
import com.ixvotix.eeefguide.interfaces.LoadCallback;
import com.ixvotix.eeefguide.model.Landmark;
import com.ixvotix.eeefguide.model.Place;
import com.ixvotix.eeefguide.model.Room;
import com.ixvotix.eeefguide.model.Subject;
import com.ixvotix.eeefguide.model.Teacher;
import com.ixvotix.eeefguide.presenters.HallPresenter;
import com.ixvotix.eeefguide.presenters.ItemsPresenter;
import com.ixvotix.eeefguide.presenters.NewsPresenter;
import com.ixvotix.eeefguide.presenters.RoomPresenter;
import com.ixvotix.eeefguide.presenters.TeacherPresenter;
import com.ixvotix.eeefguide.ui.adapters.DropdownAdapter;
import com.ixvotix.eeefguide.ui.adapters.ObjectListAdapter;
import com.ixvotix.eeefguide.utils.FragmentNavigator;
import com.ixvotix.eeefguide.utils.KeyboardUtils;
import com.ixvotix.eeefguide.utils.SearchType;
import com.ixvotix.eeefguide.utils.ValidationMessage;

import java.util.List;

public class MainFragment extends Fragment implements LoadCallback<Place> {

    /**
     * Swipe-to-refresh is switched off in onCreateView; the layout is kept only for its child
     * views.
     */
    private SwipeRefreshLayout refreshLayout;
    private FrameLayout hallButton;
    private FrameLayout labButton;
    private FrameLayout mapButton;
    private FrameLayout allButton;
    private FrameLayout roomButton;
    private FrameLayout teacherButton;
    private FrameLayout searchButton;
    private TextView allText;
    private AutoCompleteTextView searchBox;
    /**
     * The Bundle key under which saveMode stores mode.id and restoreMode reads it back.
     */
    private final String modeKey = "applicationMode";

    /**
     * The active search type. search, openList and the text watcher branch on it, and restoreMode
     * overwrites this default.
     */
    private SearchType mode = SearchType.All;

    /**
     * Used as the fragment tag and back-stack name for the screens opened from here, including the
     * schedule transaction.
     */
    public final String mainTag = "main";

    /**
     * saveMode and restoreMode call putInt and getInt on the Bundle from getArguments() without a null check.
     */
    public MainFragment() {
        // On first use the Bundle has no mode entry, so getInt returns 0 and restoreMode picks
        // SearchType.values()[0].
        setArguments(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.fragment_main, container, false);

        bindViews(view);

        refreshLayout.setEnabled(false);

        // Must follow bindViews. If the presenter calls onFilterChanged straight back, that method
        // restyles the bound buttons and search box.
        restoreMode();

        searchBox.addTextChangedListener(createSearchTextWatcher());

        searchBox.setOnEditorActionListener(createEditorActionListener());

        searchButton.setOnClickListener(createSearchClickListener());

        hallButton.setOnClickListener(createFilterListener(SearchType.Halls));
        labButton.setOnClickListener(createFilterListener(SearchType.Labs));
        roomButton.setOnClickListener(createFilterListener(SearchType.Rooms));
        teacherButton.setOnClickListener(createFilterListener(SearchType.Doctors));

        mapButton.setOnClickListener(createMapClickListener());

        allButton.setOnClickListener(createListClickListener());

        view.findViewById(R.id.imageView).setOnClickListener(createAboutClickListener());

        view.findViewById(R.id.fab_schedule_button).setOnClickListener(createScheduleClickListener(mainTag));

        // A tap on the background layout closes the soft keyboard.
        view.findViewById(R.id.linear_main).setOnClickListener(createHideKeyboardListener());

        return view;
    }

    private View.OnClickListener createHideKeyboardListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(v,getActivity());
            }
        };
    }

    private View.OnClickListener createAboutClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();

                showFragment(null,new AboutFragment(), mainTag,true, transaction);

            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Storing the mode in the arguments rather than in a field lets the next onCreateView
        // start in the same filter.
        saveMode();
    }

    @Override
    public void onResume() {
        super.onResume();

        // getView() can be null here, so both the text reset and the key listener are skipped in that
        // case.
        if (getView() != null) {
            // Returning to this screen always shows an empty search box.
            searchBox.setText("");

            getView().setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Only ACTION_UP is handled, so each press acts once. Returning true consumes
                    // the back key, and this listener sees only keys dispatched to this view.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        onBackKeyPressed();
                        return true;
                    }

                    return false;
                }
            });
        }
    }

    /**
     * Each SearchType carries its own label, hint, button backgrounds and autocomplete threshold,
     * so switching filters restyles the whole bar from one value.
     */
    @Override
    public void onFilterChanged(SearchType searchType) {

        allText.setText(searchType.textAllButton);
        searchBox.setHint(searchType.autocompleteHint);
        roomButton.setBackgroundResource(searchType.roomButtonColor);
        hallButton.setBackgroundResource(searchType.hallButtonColor);
        mapButton.setBackgroundResource(searchType.mapButtonColor);
        labButton.setBackgroundResource(searchType.labButtonColor);
        teacherButton.setBackgroundResource(searchType.teacherButtonColor);
        allButton.setBackgroundResource(searchType.allButtonColor);
        // The threshold is the number of typed characters needed before the dropdown appears.
        searchBox.setThreshold(searchType.threshold);
        mode = searchType;


        // The text is cleared only for halls, rooms and teachers. All and the lab modes keep what
        // was typed.
        if (mode == SearchType.All) {

            ItemsPresenter eeefPresenter = new ItemsPresenter(getActivity(), this);
            eeefPresenter.loadAll();

        } else if (mode == SearchType.Halls) {

            clearSearchText();
            HallPresenter hallPresenter = new HallPresenter(getActivity(), this);
            hallPresenter.loadHalls();


        } else if (mode == SearchType.Labs) {

            NewsPresenter newsPresenter = new NewsPresenter(getActivity(), this);
            newsPresenter.loadLabs();

        } else if (mode == SearchType.LabsNakedName) {

            NewsPresenter newsPresenter = new NewsPresenter(getActivity(), this);
            newsPresenter.loadLabNames();

        } else if (mode == SearchType.LabsExtendedName || searchType == SearchType.LabsExtendedNameThreshold) {

            NewsPresenter newsPresenter = new NewsPresenter(getActivity(), this);
            newsPresenter.loadLabsPrefixed();

        } else if (mode == SearchType.Rooms) {

            clearSearchText();
            RoomPresenter presenter = new RoomPresenter(getActivity(), this);
            presenter.loadRooms();

        } else if (mode == SearchType.Doctors) {

            clearSearchText();
            TeacherPresenter presenter = new TeacherPresenter(getActivity(), this);
            presenter.loadTeachers();
        }
    }

    @Override
    public void onItems(List<Place> items) {

        // Results may arrive off the UI thread, so the adapter swap is posted to it. When getActivity() is
        // null, the results are dropped.
        if(getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Each result list gets a new adapter, which replaces the previous suggestions
                // rather than adding to them.
                ObjectListAdapter adapter = new ObjectListAdapter<>(getActivity(), items);

                searchBox.setAdapter(adapter);

                searchBox.setOnItemClickListener(createItemClickListener());

            }
        });
    }

    @Override
    public void onMoreItems(List<Place> items) {
        // Several places matched, so the user picks one from a dialog.
        showChoiceDialog(items);
    }

    @Override
    public void onItem(Place item) {

        // fragmentFor picks the screen class for the place's kind, and showFragment opens it with
        // the place on the back stack under mainTag.
        showFragment(item, new ItemsPresenter(getActivity(), this).fragmentFor(item), mainTag,true, getActivity().getFragmentManager().beginTransaction());

        hideKeyboard();

    }

    @Override
    public void onError(ValidationMessage errorMessage) {

        Toast.makeText(getActivity(), errorMessage.showName, Toast.LENGTH_SHORT).show();
        hideKeyboard();

    }

    private void bindViews(View view) {

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        hallButton = (FrameLayout) view.findViewById(R.id.hall);
        labButton = (FrameLayout) view.findViewById(R.id.lab);
        mapButton = (FrameLayout) view.findViewById(R.id.map);
        allButton = (FrameLayout) view.findViewById(R.id.all);
        allText = (TextView) view.findViewById(R.id.text_all);
        searchBox = (AutoCompleteTextView) view.findViewById(R.id.editText);
        searchButton = (FrameLayout) view.findViewById(R.id.search);
        roomButton = (FrameLayout) view.findViewById(R.id.room);
        teacherButton = (FrameLayout) view.findViewById(R.id.teacher);

    }

    private View.OnClickListener createScheduleClickListener(final String tag) {

        return new View.OnClickListener() {

            @Override
            public void onClick(View mapFragment) {

                // This uses the fragment's own manager and a plain replace of the container, not
                // showFragment. The entry is named mainTag, so popping "main" inclusively returns
                // to this screen.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.animator.fade_in, R.animator.fade_out);
                transaction.replace(R.id.framelayout, new ScheduleFragment(), mainTag);
                transaction.addToBackStack(mainTag);
                transaction.commit();

            }
        };
    }

    private View.OnClickListener createListClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openList();
            }

        };
    }

    private View.OnClickListener createMapClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The map menu gets an empty Landmark as its item.
                clearSearchText();
                FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();

                showFragment(Landmark.createEmpty(),new MapMenuFragment(), mainTag,true, transaction);

                hideKeyboard();

            }
        };
    }

    private View.OnClickListener createFilterListener(final SearchType type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                KeyboardUtils.hideKeyboard(v,getActivity());

                // mode is set here as well as in onFilterChanged, so search and the text watcher
                // use the new type even before the presenter calls back.
                mode = type;

                ItemsPresenter presenter = new ItemsPresenter(getActivity(), MainFragment.this);
                presenter.onFilterChanged(type);
            }
        };
    }

    private TextWatcher createSearchTextWatcher() {

        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Live filtering runs only in the four lab modes and only when the box is not
                // empty. Other modes rely on the adapter already loaded by onFilterChanged.
                if (searchBox.getText().toString().length() != 0 && (mode == SearchType.Labs || mode == SearchType.LabsExtendedName ||
                        mode == SearchType.LabsNakedName || mode == SearchType.LabsExtendedNameThreshold)) {
                    ItemsPresenter presenter = new ItemsPresenter(getActivity(), MainFragment.this);
                    presenter.applyFilter(searchBox.getText().toString(), mode);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    private TextView.OnEditorActionListener createEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView exampleView, int actionId,
                                          KeyEvent event) {

                // This fires for the Enter key from a hardware keyboard (event is non-null) or the
                // IME Done action. Returning false lets the default editor handling still run.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    String text = searchBox.getText().toString();
                    search(text);
                }
                return false;
            }
        };
    }

    private AdapterView.OnItemClickListener createItemClickListener() {
        return (parent, view, position, id) -> {

            // The row object comes from the adapter, so its type depends on which presenter filled
            // the dropdown last.
            Object selected = parent.getItemAtPosition(position);
            ItemsPresenter itemsPresenter = new ItemsPresenter(getActivity(), MainFragment.this);

            itemsPresenter.onItemSelected(selected);

            // The box is cleared after the selection has been handed to the presenter.
            clearSearchText();
        };
    }

    private View.OnClickListener createSearchClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String text = searchBox.getText().toString();
                search(text);
            }
        };
    }

    private void onBackKeyPressed() {
        // The back key is consumed here without further action.
    }

    private void saveMode() {
        // restoreMode uses this id as an index into SearchType.values(), so each constant's id
        // must equal its ordinal. Otherwise a different mode comes back, or the index is out of
        // range.
        getArguments().putInt(modeKey, mode.id);
    }

    /**
     * Lists the candidate places; picking row "which" opens the same screen onItem would open
     * for that place.
     */
    public void showChoiceDialog(final List<Place> items) {

        AlertDialog.Builder choice = new AlertDialog.Builder(getActivity());

        choice.setCustomTitle(FragmentNavigator.createLabel(getActivity(), "هل تقصد"));
        // which indexes items directly, because the dropdown adapter is built from the same list
        // in the same order.
        choice.setAdapter(new DropdownAdapter(getActivity(), R.layout.dropdown_row, items), (dialog, which) -> {

                    Fragment fragment = new ItemsPresenter(getActivity(), MainFragment.this).fragmentFor(items.get(which));

                    FragmentTransaction fragmentTransaction = getActivity().getFragmentManager().beginTransaction();

                    FragmentNavigator.showFragment(items.get(which),fragment, mainTag,true, fragmentTransaction);

                    hideKeyboard();
                }
        );
        choice.create().show();
    }

    private void restoreMode() {
        // Example: on first use getInt returns 0, so the first constant of SearchType becomes the
        // mode. After a pause in a mode whose id is 3, values()[3] is chosen.
        mode = SearchType.values()[getArguments().getInt(modeKey)];
        ItemsPresenter presenter = new ItemsPresenter(getActivity(), this);
        presenter.onFilterChanged(mode);
    }

    private void search(String text) {
        // All four lab variants go to NewsPresenter. Any mode without a branch here does nothing.
        if (mode == SearchType.Labs || mode == SearchType.LabsExtendedName || mode == SearchType.LabsExtendedNameThreshold || mode == SearchType.LabsNakedName) {

            NewsPresenter presenter = new NewsPresenter(getActivity(), this);
            presenter.searchLabs(text, getActivity(), mode);

        } else if (mode == SearchType.Rooms) {

            RoomPresenter presenter = new RoomPresenter(getActivity(), this);
            presenter.search(text, getActivity(), mode);

        } else if (mode == SearchType.Doctors) {

            TeacherPresenter presenter = new TeacherPresenter(getActivity(), this);
            presenter.searchTeachers(text, getActivity(), mode);

        } else if (mode == SearchType.Halls) {

            HallPresenter presenter = new HallPresenter(getActivity(), this);
            presenter.searchHalls(text, getActivity(), mode);

        } else if (mode == SearchType.All) {

            ItemsPresenter itemsPresenter = new ItemsPresenter(getActivity(), MainFragment.this);
            itemsPresenter.searchItems(text, getActivity(), mode);

        }
    }

    private void openList() {

        // The transaction is begun before the mode is checked. In All mode no branch matches, so
        // the list button opens nothing.
        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();

        if (mode == SearchType.Labs || mode == SearchType.LabsExtendedName || mode == SearchType.LabsExtendedNameThreshold ||
                mode == SearchType.LabsNakedName) {

            // Each branch passes an empty instance of the model type for the current mode into a
            // new ListFragment.
            Subject subject = Subject.createEmpty();
            
            showFragment(subject,new ListFragment(), mainTag,true, transaction);

        } else if (mode == SearchType.Rooms) {

            Room room = Room.createEmpty();
            showFragment(room,new ListFragment(), mainTag,true, transaction);

        } else if (mode == SearchType.Doctors) {

            Teacher teacher = Teacher.createEmpty();

            showFragment(teacher,new ListFragment(), mainTag,true, transaction);

        } else if (mode == SearchType.Halls) {

            Landmark landmark = Landmark.createEmpty();
            showFragment(landmark,new ListFragment(), mainTag,true, transaction);

        }
    }

    private void clearSearchText() {
        searchBox.setText("");
    }

    private void hideKeyboard() {

        InputMethodManager inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);

        // The window token of the search box identifies the window whose keyboard should close;
        // flag 0 requests no extra conditions.
        inputMethodManager.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
    }

}
