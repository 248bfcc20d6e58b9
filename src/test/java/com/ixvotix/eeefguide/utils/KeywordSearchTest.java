/*
 * Runs KeywordSearch against the database that AssetDatabaseHelper prepares before each test, and
 * records through a LoadCallback what the search reported. search() clears outcome, runs a fresh
 * KeywordSearch and returns the last string written. onItems and onFilterChanged write nothing, so
 * null means none of the recording callbacks fired. The expectations cover three outcomes: a place
 * opened directly, a list offered, or a validation error.
 */
package com.ixvotix.eeefguide.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ixvotix.eeefguide.database.AssetDatabaseHelper;
import com.ixvotix.eeefguide.interfaces.LoadCallback;
import com.ixvotix.eeefguide.model.Place;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeywordSearchTest {

    /** What the search told its view, as "item:", "more:" or "error:" and the names. */
    private String outcome;

    private final LoadCallback<Place> view = new LoadCallback<Place>() {
        public void onItems(List<Place> items) {
        }

        public void onMoreItems(List<Place> items) {
            outcome = "more:" + items;
        }

        public void onItem(Place item) {
            outcome = "item:" + item;
        }

        public void onFilterChanged(SearchType type) {
        }

        public void onError(ValidationMessage message) {
            outcome = "error:" + message;
        }
    };

    private Context context;

    @Before
    public void placeDatabase() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Runs before each test so that the searches have a database to read.
        new AssetDatabaseHelper(context).ensureDatabase();
    }

    private String search(SearchType type, String query) {
        outcome = null;
        // outcome is read as soon as search() returns, so callbacks must fire on this thread
        // during the call; a later callback would leave it null.
        new KeywordSearch(view, context, type).search(query);
        return outcome;
    }

    @Test
    public void numbersFindHallsAndRoomsOrSayWhatIsMissing() {
        // The expected strings come from the toString of Place and ValidationMessage, so a change
        // there changes these expectations.
        assertEquals("item:101", search(SearchType.Halls, "101"));
        assertEquals("item:12", search(SearchType.Rooms, "12"));
        assertEquals("error:NoResult", search(SearchType.Rooms, "99"));
        // A number in a lab search gives StringCondition rather than NoResult.
        assertEquals("error:StringCondition", search(SearchType.Labs, "5"));
    }

    @Test
    public void blankQueriesAndATitleAloneAskForANameOrNumber() {
        assertEquals("error:Empty", search(SearchType.All, "   "));
        // A title with nothing after it counts as empty, just like blank input.
        assertEquals("error:Empty", search(SearchType.Doctors, "د."));
    }

    @Test
    public void oneExactMatchOpensAndAnInexactOneIsOffered() {
        assertEquals("item:مكتب العميد", search(SearchType.Rooms, "مكتب العميد"));
        assertEquals("item:مكتب العميد", search(SearchType.All, "مكتب العميد"));
        assertEquals("item:أحمد خالد", search(SearchType.Doctors, "د. أحمد خالد"));
        // A partial name is offered as a list even with a single match, while the full name with
        // its title opens directly.
        assertEquals("more:[أحمد خالد]", search(SearchType.Doctors, "أحمد"));
        assertEquals("item:الشبكات الحاسوبية", search(SearchType.LabsNakedName, "مختبر الشبكات الحاسوبية"));
        // A match reached only fuzzily is offered as a list rather than opened.
        assertEquals("more:[الشبكات الحاسوبية]", search(SearchType.Labs, "خاسوب"));
    }

    @Test
    public void noMatchFallsBackToTheFirstWordAndNoStemIsNoResult() {
        // No place matches both words, so the search falls back to the first word and offers what
        // it finds.
        assertEquals("more:[الشبكات الحاسوبية]", search(SearchType.Labs, "شبكات رقمية"));
        // A query that yields places-free results gives an empty list here, while a query with no
        // stem at all gives NoResult.
        assertEquals("more:[]", search(SearchType.Rooms, "امتحانات"));
        assertEquals("error:NoResult", search(SearchType.Halls, "حديقة"));
    }
}
