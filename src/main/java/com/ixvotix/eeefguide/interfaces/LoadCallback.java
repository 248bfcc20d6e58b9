/*
 * List-view contract used by the presenters: full item lists, further items, one chosen item, a
 * change of search filter, and validation errors.
 */
package com.ixvotix.eeefguide.interfaces;

import com.ixvotix.eeefguide.utils.SearchType;
import com.ixvotix.eeefguide.utils.ValidationMessage;

import java.util.List;

public interface LoadCallback<Model> {

    void onItems(List<Model> items);

    void onMoreItems(List<Model> items);

    void onItem(Model item);

    void onFilterChanged(SearchType type);

    void onError(ValidationMessage message);

}
