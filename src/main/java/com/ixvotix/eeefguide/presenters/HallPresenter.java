/*
 * Presenter for halls read through HallDao. Each constructor sets only one view: HallCallback
 * serves loadHall and showHall, LoadCallback serves loadHalls and searchHalls, and calling a
 * method whose view is unset throws a NullPointerException. loadHall must run before showHall, or
 * showHall passes null.
 */
package com.ixvotix.eeefguide.presenters;

import android.content.Context;

import com.ixvotix.eeefguide.interfaces.HallCallback;
import com.ixvotix.eeefguide.interfaces.LoadCallback;
import com.ixvotix.eeefguide.model.Landmark;
import com.ixvotix.eeefguide.model.Place;
import com.ixvotix.eeefguide.model.dao.HallDao;
import com.ixvotix.eeefguide.model.info.Location;
import com.ixvotix.eeefguide.utils.FloorImages;
import com.ixvotix.eeefguide.utils.KeywordSearch;
import com.ixvotix.eeefguide.utils.SearchType;

import java.util.List;

public class HallPresenter{

    private HallCallback hallView;
    private HallDao hallModel;
    private Landmark hall;
    /**
     * Raw type, so onItems accepts the List<Place> from HallDao without generic checks.
     */
    private LoadCallback listView;

    public HallPresenter(Context context, HallCallback detailView) {
        hallView=detailView;
        hallModel=new HallDao(context);
    }

    public HallPresenter(Context context, LoadCallback charCallback) {
        listView=charCallback;
        hallModel=new HallDao(context);
    }

    public void loadHall(int hallId) {
        hall = hallModel.getHall(hallId);
        hallView.showLocation(hall.location);
        // The name is joined to the fixed prefix and a space; a null name shows as the text
        // "null".
        hallView.showTitle("قاعة "+hall.getName());
    }

    public void showHall() {
        hallView.showHall(hall);
    }

    public void loadHalls() {
        List<Place> halls = hallModel.getAllHalls();
        listView.onItems(halls);
    }

    public void searchHalls(String keyword, Context context, SearchType searchType) {
        // Results reach listView through KeywordSearch, not through this presenter.
        new KeywordSearch(listView,context,searchType).search(keyword);
    }

    public void clearCache(Context context) {
        FloorImages.clearCache(context);
    }

    public void openOnMap(Location location, Context context) {
        FloorImages.startFilter(location,context);
    }

}
