/*
 * Pins ArabicSearchMatcher down piece by piece. findKeywords returns the stems it recognises in a
 * query, and sets fuzzyMatched when a stem was reached only through letter folding or in-order
 * letter counting. tokenize, foldLetters, countInOrder and joinWords are then checked on their
 * own. The stems expected differ with the SearchType given to the constructor.
 */
package com.ixvotix.eeefguide.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArabicSearchMatcherTest {

    @Test
    public void exactStemsComeInWordOrderWithoutFuzziness() {
        ArabicSearchMatcher matcher = new ArabicSearchMatcher(SearchType.Labs);
        // Stems come out in the order their words appear in the query.
        assertArrayEquals(new String[]{"شبك", "حاسوب"}, matcher.findKeywords("مخبر الشبكات الحاسوبية"));
        assertFalse(matcher.fuzzyMatched);
    }

    @Test
    public void foldedLettersMatchFuzzily() {
        ArabicSearchMatcher matcher = new ArabicSearchMatcher(SearchType.Labs);
        // The query differs from the stem only in its first letter, and the folding test below
        // shows خ and ح both folding to ح.
        assertArrayEquals(new String[]{"حاسوب"}, matcher.findKeywords("خاسوب"));
        assertTrue(matcher.fuzzyMatched);
    }

    @Test
    public void lettersInOrderMatchFuzzily() {
        ArabicSearchMatcher matcher = new ArabicSearchMatcher(SearchType.Labs);
        // With one letter doubled, all of the stem's letters still appear in order in the query.
        assertArrayEquals(new String[]{"تصميم"}, matcher.findKeywords("تصمييم"));
        assertTrue(matcher.fuzzyMatched);
    }

    @Test
    public void secondaryStemsOnlyWhenNoPrimaryMatches() {
        ArabicSearchMatcher matcher = new ArabicSearchMatcher(SearchType.Doctors);
        assertArrayEquals(new String[]{"ريم"}, matcher.findKeywords("ريم"));
        assertFalse(matcher.fuzzyMatched);
    }

    @Test
    public void noStemGivesOneEmptyWord() {
        // With no stem found, the result is a one-element array holding an empty string, not an
        // empty array.
        assertArrayEquals(new String[]{""}, new ArabicSearchMatcher(SearchType.Halls).findKeywords("حديقة"));
    }

    @Test
    public void stripNormalisesLettersDropsPlaceWordsAndSpaces() {
        ArabicSearchMatcher matcher = new ArabicSearchMatcher(SearchType.Rooms);
        // Runs of spaces and a trailing space give no empty tokens, and the leading place word is
        // dropped. Letter forms are also replaced: ة becomes ه and أ becomes ا, and Latin letters
        // are lower-cased.
        assertArrayEquals(new String[]{"الشبكات", "الحاسوبيه"}, matcher.tokenize("مخبر   الشبكات    الحاسوبية "));
        assertArrayEquals(new String[]{"اسامه", "java"}, matcher.tokenize("أسامة JAVA"));
        assertArrayEquals(new String[]{"12"}, matcher.tokenize("غرفة 12"));
        assertEquals("a b", matcher.joinWords(new String[]{"a", "b"}));
    }

    @Test
    public void lettersFoldOntoOneRepresentative() {
        ArabicSearchMatcher matcher = new ArabicSearchMatcher(SearchType.Rooms);
        // The letters map position by position; for example, both خ and ج become ح.
        assertEquals("ححعفصنسنرردطا", matcher.foldLetters("خجغقضتشثزوذظل"));
    }

    @Test
    public void lettersAreCountedInOrderOnly() {
        ArabicSearchMatcher matcher = new ArabicSearchMatcher(SearchType.Rooms);
        // In "xaybzc" the letters a, b and c occur in order, giving 3. In "cba" only one letter
        // can be matched in order, giving 1, and an empty first string gives 0.
        assertEquals(3, matcher.countInOrder("abc", "xaybzc"));
        assertEquals(1, matcher.countInOrder("abc", "cba"));
        assertEquals(0, matcher.countInOrder("", "abc"));
    }
}
