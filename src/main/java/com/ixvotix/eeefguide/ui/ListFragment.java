/*
 * Lists places of one type in a RecyclerView and opens the screen for a tapped place. onCreateView
 * reads the type and back-stack tag from the arguments and asks a SearchPresenter, with this
 * fragment as its ResultsCallback, to search by that type. showResults then sets the two headings
 * and installs a ListAdapter. Each tap builds a new SearchPresenter, takes the place at that
 * position from the adapter, lets the presenter choose its fragment and shows it with the "all"
 * category.
 */
package com.ixvotix.eeefguide.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvotix.eeefguide.R;
import com.ixvotix.eeefguide.interfaces.ResultsCallback;
import com.ixvotix.eeefguide.model.Place;
import com.ixvotix.eeefguide.presenters.SearchPresenter;
import com.ixvotix.eeefguide.ui.adapter.ListAdapter;
import com.ixvotix.eeefguide.utils.FragmentNavigator;
import com.ixvotix.eeefguide.utils.RecyclerItemClickListener;

import java.util.List;

public class ListFragment extends Fragment implements ResultsCallback {

    private RecyclerView recyclerView;
    private TextView allNameText, modelNameText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_all, container, false);

        FrameLayout back = (FrameLayout) v.findViewById(R.id.back_to_fragment_main);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        allNameText = (TextView) v.findViewById(R.id.all_name);
        modelNameText = (TextView) v.findViewById(R.id.model_name);
        //get args passed to the fragment
        Bundle args = getArguments();
        // String.valueOf turns a missing "type" into the four-letter string "null" instead of a
        // null reference, so searchByType always gets a non-null argument.
        String type = String.valueOf(args.getString("type"));
        final String tag = args.getString("tag");
        //init presenter with search class to be searched
        SearchPresenter presenter = new SearchPresenter(getActivity(), this);
        //search the corresponding class
        presenter.searchByType(type);

        back.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                // Pops to and including the entry named by the caller's tag; a null tag pops only
                // the top entry.
                getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), recyclerView,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //init search presenter
                        SearchPresenter searchPresenter = new SearchPresenter(getActivity(),
                                ListFragment.this);
                        //on Click get place by position
                        Place place = ((ListAdapter) recyclerView.getAdapter()).getItem(position);
                        //init a fragment as returned by place
                        Fragment fragment = searchPresenter.fragmentFor(place);
                        // Uses the "all" category and true with a fresh transaction for each tap.
                        FragmentNavigator.showFragment(place, fragment, "all", true, getFragmentManager().beginTransaction());
                    }


                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
        return v;
    }

    @Override
    public void showResults(List<Place> results, String allName, String modelName) {
        //show the list name and the model name
        allNameText.setText(allName);
        modelNameText.setText(modelName);
        // Each call builds a fresh adapter and layout manager, replacing whatever list was shown
        // before.
        ListAdapter adapter = new ListAdapter(results);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Callback contract handed to RecyclerItemClickListener; long presses reach onItemLongClick
     * but this fragment ignores them.
     */
    public static interface OnItemClickListener {

        public void onItemClick(View view, int position);

        public void onItemLongClick(View view, int position);
    }


}
