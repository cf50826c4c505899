package com.microblink.entities.recognizers;

import android.os.Parcel;
import android.support.annotation.NonNull;

import com.microblink.entities.Entity;

/**
 * Base of every recognizer: an entity that recognizes documents on camera frames or images.
 */
public abstract class Recognizer<R extends Recognizer.Result> extends Entity<R> {

    /**
     * Base of every recognizer result.
     */
    public abstract static class Result extends Entity.Result {

        /**
         * State of a recognizer result after recognition.
         */
        public enum State {
            /** nothing was recognized */
            Empty,
            /** something was recognized, but not every check passed */
            Uncertain,
            /** recognition succeeded */
            Valid
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @NonNull
        public State getResultState() {
            return State.values()[nativeGetResultState(getNativeContext())];
        }

        private static native int nativeGetResultState(long nativeContext);
    }

    protected Recognizer(long nativeContext, @NonNull R result) {
        super(nativeContext, result);
    }

    protected Recognizer(long nativeContext, @NonNull R result, @NonNull Parcel in) {
        super(nativeContext, result, in);
    }

    /**
     * @return whether this recognizer needs a camera with autofocus
     */
    public boolean requiresAutofocus() {
        return false;
    }

    /**
     * @return whether this recognizer needs the camera in landscape mode
     */
    public boolean requiresLandscapeMode() {
        return false;
    }
}
