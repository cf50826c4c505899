/*
 * Checks Date.parseFromString against a pattern: fields read from a matching string, toString
 * printing day.month.year with a trailing dot, out-of-range days rolling over, English month
 * names, and null on a mismatch.
 */
package com.microblink.results.date;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DateTest {

    @Test
    public void parsesDayMonthYearAndPrintsThem() {
        Date date = Date.parseFromString("05.03.2021", "dd.MM.yyyy");
        assertEquals(5, date.getDay());
        assertEquals(3, date.getMonth());
        assertEquals(2021, date.getYear());
        assertEquals("05.03.2021.", date.toString());
    }

    @Test
    public void rollsOutOfRangeFieldsOverAndMonthNamesParseInEnglish() {
        // Day 32 of January 2020 rolls over into 1 February 2020.
        assertEquals("01.02.2020.", Date.parseFromString("32.01.2020", "dd.MM.yyyy").toString());
        assertEquals("07.08.1999.", Date.parseFromString("07 Aug 1999", "dd MMM yyyy").toString());
    }

    @Test
    public void stringThatDoesNotMatchThePatternGivesNull() {
        assertNull(Date.parseFromString("2021/03/05", "dd.MM.yyyy"));
    }
}
