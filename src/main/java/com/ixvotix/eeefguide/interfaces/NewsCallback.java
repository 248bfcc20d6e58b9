package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.Subject;
import com.ixvotix.eeefguide.model.info.Location;

/**
 * Detail view for one lab, driven by NewsPresenter through loadNews, showNews and saveNews.
 */
public interface NewsCallback {

    void showMessage(String msg);

    void showNewsDetail(Subject item);

    void showLocation(Location location);

    void showSavedNews(Subject save);

}
