package com.microblink.entities.parsers;

import android.os.Parcel;
import android.support.annotation.NonNull;

import com.microblink.entities.Entity;

/**
 * Base of every parser: an entity that extracts structured data from recognized text.
 */
public abstract class Parser<R extends Parser.Result> extends Entity<R> {

    /**
     * Base of every parser result.
     */
    public abstract static class Result extends Entity.Result {

        protected Result(long nativeContext) {
            super(nativeContext);
        }
    }

    protected Parser(long nativeContext, @NonNull R result) {
        super(nativeContext, result);
    }

    protected Parser(long nativeContext, @NonNull R result, @NonNull Parcel in) {
        super(nativeContext, result, in);
    }

    /**
     * Copies the given result into this parser's result.
     */
    public abstract void consumeResult(@NonNull R result);

    /**
     * Clears this parser's result.
     */
    public abstract void clearResult();
}
