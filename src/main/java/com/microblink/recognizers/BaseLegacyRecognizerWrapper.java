/*
 * Wraps a legacy settings object and a legacy recognition result behind the newer Recognizer API,
 * so that older recognizers can be used where a Recognizer is expected. The nested Result reports
 * its state from the legacy result's isEmpty and isValid flags. It reads that legacy result from
 * native code first and falls back to a copy kept in Java, which consumeResultFrom or parcel
 * reading fills in. Persistence goes through Parcel only, since both serialize hooks return null
 * and both deserialize hooks do nothing.
 */
package com.microblink.recognizers;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * S is the legacy settings type that answers the camera questions, and R is the wrapper result
 * type whose legacyResult field consumeResultFrom writes.
 */
@SuppressLint("UnknownNullness")
public abstract class BaseLegacyRecognizerWrapper<S extends RecognizerSettings, R extends BaseLegacyRecognizerWrapper.Result> extends Recognizer<R> {

    /**
     * R here is the legacy result type returned by the getters of concrete results, not the outer
     * recognizer's result type.
     */
    public abstract static class Result<R extends BaseRecognitionResult> extends Recognizer.Result {
        // fallback result, used when the native context has no legacy result
        // (set by consumeResultFrom or read from a parcel)
        R legacyResult;

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        // prefers the native legacy result and falls back to the stored one
        @Nullable
        protected final R getLegacyResult() {
            R r = nativeGetLegacyResult(getNativeContext());
            if (r == null) {
                r = legacyResult;
            }
            return r;
        }

        @Nullable
        private static native <R extends BaseRecognitionResult> R nativeGetLegacyResult(long nativeContext);

        @Override
        @NonNull
        public final State getResultState() {
            // An empty legacy result maps to Empty, a non-empty one that is not valid maps to
            // Uncertain, and anything else maps to Valid.
            R r = getLegacyResult();
            if (r == null) {
                // With no legacy result from native code or the fallback, the state is left to the
                // base Result implementation.
                return super.getResultState();
            } else if (r.isEmpty()) {
                return State.Empty;
            } else if (!r.isEmpty() && !r.isValid()) {
                return State.Uncertain;
            } else {
                return State.Valid;
            }
        }

        /*
        Parcelable part
         */

        @SuppressLint("MissingSuperCall")
        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            // save legacy wrapper parts
            parcel.writeParcelable(getLegacyResult(), 0);
        }

        /**
         * Whatever is read here lands only in the fallback field, so getLegacyResult returns it
         * whenever the native context yields no result.
         */
        @SuppressLint("MissingSuperCall")
        @Override
        protected final void readFromParcel(Parcel parcel) {
            // read legacy wrapper parts
            legacyResult = parcel.readParcelable(BaseRecognitionResult.class.getClassLoader());
        }

        /**
         * Returning null means there is no extra byte payload, because the legacy result travels
         * through the parcel instead.
         */
        @Nullable
        @Override
        protected final byte[] serialize() {
            return null;
        }

        @Override
        protected final void deserialize(@NonNull byte[] extraData) {
        }

        @Override
        protected final void destruct(long nativeContext) {
            nativeDestruct(getNativeContext());
        }

        protected static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);
    }

    /**
     * Source of the autofocus and landscape answers, and the first thing written when the
     * recognizer is parcelled.
     */
    protected S settings;

    protected BaseLegacyRecognizerWrapper(@NonNull S settings, @NonNull R result, long nativeContext) {
        super(nativeContext, result);
        this.settings = settings;
    }

    /**
     * Consumes the result of the recognizer <code>sourceRecognizer</code> into this recognizer.
     * If <code>sourceRecognizer</code> is the same instance as this recognizer, the method has no effect.
     *
     * @param sourceRecognizer source recognizer
     */
    @Override
    public final void consumeResultFrom(final @NonNull Entity sourceRecognizer) {
        if (this == sourceRecognizer) {
            return;
        }
        // Only an exact class match is accepted, so a subclass or superclass instance throws even
        // if it is type-compatible.
        if (sourceRecognizer.getClass() != getClass()) {
            throw new IllegalArgumentException("Parameter type has to be " + getClass().getSimpleName());
        }
        // The native result is copied first, and then the source's effective legacy result is
        // stored as the Java fallback so state and parcelling still see it.
        nativeConsumeResult(getNativeContext(), sourceRecognizer.getResult().getNativeContext());
        getResult().legacyResult = ((Result) sourceRecognizer.getResult()).getLegacyResult();
    }
    ///////////////////////////////////////////
    /// RecognizerSettings part
    ///////////////////////////////////////////

    @Override
    public final boolean requiresAutofocus() {
        // Both camera requirements are delegated to the legacy settings rather than to native
        // recognizer state.
        return settings.requiresAutofocus();
    }

    @Override
    public final boolean requiresLandscapeMode() {
        return settings.requiresLandscapeMode();
    }

    /////////////////////////////////////////////////////////
    /// Recognizer part
    /////////////////////////////////////////////////////////

    @Override
    protected final void destruct(long nativeContext) {
        // Releases the native recognizer that was created for this wrapper.
        nativeDestruct(nativeContext);
    }

    /////////////////////////////////////////////////////
    /// Parcelable part
    /////////////////////////////////////////////////////

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // save recognizer settings
        parcel.writeParcelable(settings, flags);

        // at the end, save base recognizer
        super.writeToParcel(parcel, flags);
    }

    /**
     * There is no extra payload, because writeToParcel already stores the settings ahead of the
     * base recognizer data.
     */
    @Nullable
    @Override
    protected final byte[] serialize() {
        return null;
    }

    @Override
    protected final void deserialize(@NonNull byte[] extraData) {
    }

    /////////////////////////////////////////////////////
    /// Private native part
    /////////////////////////////////////////////////////

    protected static native long nativeConstruct(final long settingsNative);

    private static native void nativeDestruct(final long recognizer);

    private static native void nativeConsumeResult(final long recognizer, final long sourceRecognizer);

    /**
     * writeToParcel puts the settings ahead of the base part, so a caller must read the settings
     * from the parcel first and pass them here before the base constructor reads the rest.
     */
    protected BaseLegacyRecognizerWrapper(final long nativeContext, @NonNull S settings, @NonNull R result, @NonNull Parcel in) {
        super(nativeContext, result, in);
        this.settings = settings;
    }
}
