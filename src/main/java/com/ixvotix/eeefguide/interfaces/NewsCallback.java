package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.model.Subject;
import com.ixvotix.eeefguide.model.info.Location;

/**
 * Detail view for one lab, driven by NewsPresenter through loadLab, showLabDetail and showLab.
 */
public interface NewsCallback {

    void showTitle(String title);

    void showLabDetail(Subject lab);

    void showLocation(Location location);

    void showLab(Subject lab);

}
