/*
 * Turns a typed query into places and reports them to a LoadCallback through onError, onItem or
 * onMoreItems. search strips a doctor title and looks up queries that start with a digit directly,
 * by hall number or room name. Any other query has ArabicSearchMatcher extract keywords, then a
 * %-wildcard pattern is built and the DAOs for the current SearchType are queried. The resolve
 * helpers choose between one exact place and a list by writing the selected and results fields,
 * which search reads right after they return.
 */
package com.ixvotix.eeefguide.utils;

import android.content.Context;

import com.ixvotix.eeefguide.interfaces.LoadCallback;
import com.ixvotix.eeefguide.model.Place;
import com.ixvotix.eeefguide.model.dao.DoctorDao;
import com.ixvotix.eeefguide.model.dao.HallDao;
import com.ixvotix.eeefguide.model.dao.LabDao;
import com.ixvotix.eeefguide.model.dao.RoomDao;

import java.util.ArrayList;
import java.util.List;

public class KeywordSearch {
    private LoadCallback view;
    private Context context;
    private SearchType searchType;
    private List<Place> results;
    private Place selected;

    public KeywordSearch(LoadCallback v, Context c, SearchType st) {
        view = v;
        context = c;
        searchType = st;
    }

    public void search(String query) {
        // query must be non-null, because replace or trim would throw on null.
        query = stripDoctorTitle(query, searchType);

        if (isNotBlank(query)) {
            // Character.isDigit also accepts non-ASCII digits such as Arabic-Indic ones. A leading
            // space makes this false, because the query is never trimmed.
            if (startsWithDigit(query)) {
                // For every type other than Halls and Rooms, findSingle returns null, so these
                // queries end with StringCondition.
                selected = findSingle(query, searchType, context);
                if (searchType == SearchType.Halls) {
                    if (isNull(selected)) view.onError(ValidationMessage.EmptyHall);
                    else view.onItem(selected);
                } else if (searchType == SearchType.Rooms) {
                    if (isNull(selected)) view.onError(ValidationMessage.NoResult);
                    else view.onItem(selected);
                } else if (isNull(selected)) view.onError(ValidationMessage.StringCondition);
            } else {
                ArabicSearchMatcher matcher = new ArabicSearchMatcher(searchType);
                String[] params = matcher.findKeywords(query);
                String paramsString = matcher.joinWords(params);

                if (isNonEmpty(paramsString)) {
                    String keyword = buildLikePattern(params);
                    // When params is empty, this list is empty and isNoMatch returns false, so
                    // none of the branches below calls the view.
                    List<Place> matches = queryMatches(params, keyword);

                    // With no hit, the search is retried with only the first keyword, passed
                    // without the % wrapping, and whatever comes back is shown as a list, even an
                    // empty one.
                    if (isNoMatch(params, matches)) { // No matches at all
                        String firstWord = firstWord(params);
                        view.onMoreItems(queryAll(firstWord, searchType));
                    } else if (matches.size() == 1) {
                        // A single hit is shown alone only when the helper confirms an exact name
                        // match. A return of true means the hit goes out as a one-item list in
                        // results; false means it is in selected.
                        if (searchType == SearchType.LabsExtendedName
                                || searchType == SearchType.Labs
                                || searchType == SearchType.LabsNakedName
                                || searchType == SearchType.LabsExtendedNameThreshold) {
                            if (resolveByName(matcher, matches.get(0), query, context)) {
                                view.onMoreItems(results);
                            } else {
                                view.onItem(selected);
                            }
                        } else {
                            if (resolveSingleMatch(matcher, matches, query)) {
                                view.onMoreItems(results);
                            } else {
                                view.onItem(selected);
                            }
                        }
                    } else if (matches.size() > 1) {
                        results = matches;
                        view.onMoreItems(matches);
                    }
                } else {
                    view.onError(ValidationMessage.NoResult);
                }
            }
        } else {
            view.onError(ValidationMessage.Empty);
        }
    }

    private String firstWord(String[] params) {
        return params[0];
    }

    private boolean isNotBlank(String query) {
        return !query.trim().equals("");
    }

    private boolean startsWithDigit(String query) {
        return Character.isDigit(query.charAt(0));
    }

    private boolean isNull(Place place) {
        return place == null;
    }

    private String stripDoctorTitle(String query, SearchType searchType) {
        if (searchType == SearchType.Doctors) {
            // Every occurrence of د. is removed, not only a leading one, before the blank check.
            return query.replace("د.", "");
        }
        return query;
    }

    private boolean isNoMatch(String[] params, List<Place> matches) {
        // params must be non-empty here, so the firstWord call that follows never indexes an empty
        // array.
        return (matches.size() == 0) && (params.length > 0);
    }

    /**
     * For example, the params x and y give %x%y%, and an empty array gives %.
     */
    private String buildLikePattern(String[] params) {
        String pattern = "%";
        for (String word : params) {
            pattern = pattern.concat(word).concat("%");
        }
        return pattern;
    }

    private boolean isNonEmpty(String string) {
        return !string.equals("");
    }

    private List<Place> queryMatches(String[] params, String pattern) {
        return params.length != 0
                ? queryAll(pattern, searchType)
                : new ArrayList<Place>();
    }

    /**
     * The match is exact only if the matcher did not fall back to fuzzy matching and the
     * tokenized, rejoined, trimmed query equals the tokenized, rejoined place name. In that case
     * the place goes into selected and false is returned.
     */
    private boolean resolveSingleMatch(ArabicSearchMatcher matcher, List<Place> matches, String query) {
        if (!matcher.fuzzyMatched && matcher.joinWords(matcher.tokenize(query)).trim()
                .equals(matcher.joinWords(matcher.tokenize(matches.get(0).getName())))) {
            selected = matches.get(0);
            return false;
        } else {
            results = singletonList(matches.get(0));
        }
        return true;
    }

    /**
     * Works like resolveSingleMatch, but the word مختبر is first removed from the query. A second
     * test compares the query with the lab name followed by every name searchLabsByName returns
     * for it, joined with no separator, and that test ignores fuzzyMatched.
     */
    private boolean resolveByName(ArabicSearchMatcher matcher, Place match, String query, Context context) {
        LabDao labDao = new LabDao(context);
        String lab = match.getName();
        List multiLabs = labDao.searchLabsByName(lab);
        String allLabsText = lab;
        // Elements are appended through their string form, whatever type the DAO puts in the raw
        // list.
        for (int i = 0; i < multiLabs.size(); i++) {
            allLabsText += multiLabs.get(i);
        }
        if (!matcher.fuzzyMatched && matcher.joinWords(matcher.tokenize(query)).replace("مختبر", "").trim()
                .equals(matcher.joinWords(matcher.tokenize(lab)))) {
            selected = match;
            return false;
        } else if (matcher.joinWords(matcher.tokenize(query)).replace("مختبر", "").trim()
                .equals(matcher.joinWords(matcher.tokenize(allLabsText)))) {
            selected = match;
            return false;
        } else {
            results = singletonList(match);
            return true;
        }
    }

    /**
     * Only Halls (by number) and Rooms (by name) are looked up; every other type returns null.
     */
    private Place findSingle(String string, SearchType searchType, Context context) {
        Place place = null;
        if (searchType == SearchType.Halls) {
            HallDao hallDao = new HallDao(context);
            place = hallDao.getHallByNumber(string);
        } else if (searchType == SearchType.Rooms) {
            RoomDao roomDao = new RoomDao(context);
            place = roomDao.getRoomByName(string);
        } else if (searchType == SearchType.Labs) {

        } else if (searchType == SearchType.LabsNakedName) {

        } else if (searchType == SearchType.LabsExtendedName) {

        } else if (searchType == SearchType.LabsExtendedNameThreshold) {

        } else if (searchType == SearchType.Doctors) {

        }
        return place;
    }

    /**
     * All four DAOs are created on every call, even when only one type is searched.
     */
    private List<Place> queryAll(String keyword, SearchType searchType) {
        DoctorDao doctorDao = new DoctorDao(context);
        LabDao labDao = new LabDao(context);
        RoomDao roomDao = new RoomDao(context);
        HallDao hallDao = new HallDao(context);

        List<Place> matches = new ArrayList<>();

        if (searchType == SearchType.Labs
                || searchType == SearchType.LabsNakedName
                || searchType == SearchType.LabsExtendedName
                || searchType == SearchType.LabsExtendedNameThreshold) {
            matches = labDao.searchLabsByKeyword(keyword);
        } else if (searchType == SearchType.Rooms) {
            matches = roomDao.searchRooms(keyword);
        } else if (searchType == SearchType.Doctors) {
            matches = doctorDao.searchDoctorsByKeyword(keyword);
        } else if (searchType == SearchType.Halls) {
            matches = hallDao.searchHalls(keyword);
        } else if (searchType == SearchType.All) {
            // All concatenates labs, rooms, doctors and halls in that order and does not remove
            // duplicates.
            matches.addAll(labDao.searchLabsByKeyword(keyword));
            matches.addAll(roomDao.searchRooms(keyword));
            matches.addAll(doctorDao.searchDoctorsByKeyword(keyword));
            matches.addAll(hallDao.searchHalls(keyword));
        }

        return matches;
    }

    private List<Place> singletonList(Place value) {
        // This is a mutable ArrayList, so callers may add to the returned list.
        List list = new ArrayList();
        list.add(value);
        return list;
    }
}
