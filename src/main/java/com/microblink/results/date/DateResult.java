package com.microblink.results.date;

import android.support.annotation.Nullable;

/**
 * A date read from a document: the parsed {@link Date} and the text it was read from. Built by native code.
 */
public class DateResult {

    @Nullable
    private final Date mDate;
    @Nullable
    private final String mOriginalDateString;

    public DateResult(@Nullable Date date, @Nullable String originalDateString) {
        mDate = date;
        mOriginalDateString = originalDateString;
    }

    /**
     * @return the parsed date, or null if the date could not be parsed.
     */
    @Nullable
    public Date getDate() {
        return mDate;
    }

    /**
     * @return the date as it was read from the document.
     */
    @Nullable
    public String getOriginalDateString() {
        return mOriginalDateString;
    }
}
