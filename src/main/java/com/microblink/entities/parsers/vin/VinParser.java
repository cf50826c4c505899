/*
 * Wraps a native VIN parser: each instance owns a native handle from nativeConstruct, and its
 * Result wraps the result handle taken from that parser handle, so reading the VIN reads native
 * state. Parcels rebuild a parser on a fresh native handle, while Result instances carry their
 * data as native-serialized bytes. The consume and clear methods copy or reset the result on the
 * native side, and destruct hands a handle back to native code for release.
 */
package com.microblink.entities.parsers.vin;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 *
 * Vehicle Identification Number Parser
 */

@SuppressWarnings({"unused", "RedundantIfStatement"})
public final class VinParser extends Parser<VinParser.Result> {

    public static final Parcelable.Creator<VinParser> CREATOR;

    static {
        // Runs before CREATOR is built, so the native library is loaded before any native method
        // of this class is called.
        NativeLibrary.load();
        CREATOR = new Creator<VinParser>() {
            @Override
            public VinParser createFromParcel(Parcel in) {
                // A new native parser is made first, and the parcel then goes to the superclass
                // constructor together with its Result.
                return new VinParser(in, nativeConstruct());
            }

            @Override
            public VinParser[] newArray(int size) {
                return new VinParser[size];
            }
        };
    }

    public static final class Result extends Parser.Result {

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A new native result is constructed, then filled from the parcel's contents.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        @NonNull
        public String getVin() {
            return vinNativeGet(getNativeContext());
        }

        @Override
        @NonNull
        public String toString() {
            return getVin();
        }

        private static native String vinNativeGet(long nativeContext);

        @Override
        @Nullable
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }
    }

    public VinParser() {
        this(nativeConstruct());
    }

    private VinParser(long nativeContext) {
        // The Result is not an independent object: it wraps the result handle owned by this
        // parser's native context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private VinParser(Parcel dest, long newNativeContext) {
        super(newNativeContext, new Result(Entity.nativeGetNativeResultContext(newNativeContext)), dest);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long thisNativeContext, long nativeResult);

    @Override
    @Nullable
    protected byte[] serialize() {
        // Returning null writes no parser data, so deserialize has nothing to read.
        return null;
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {

    }

    @Override
    public VinParser clone() {
        return new VinParser(nativeConstruct());
    }

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming from itself would copy a result onto itself, so it returns early.
        if (this == entity) {
            return;
        }
        if (!(entity instanceof VinParser)) {
            throw new IllegalArgumentException("Parameter type has to be VinParser");
        }
        // Copies the other parser's native result into this parser's result by passing both native
        // handles.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    @Override
    public void consumeResult(@NonNull Result result) {
        if (this.getResult() == result) {
            return;
        }
        nativeConsumeResult(getNativeContext(), result.getNativeContext());
    }

    @Override
    public void clearResult() {
        // A zero result handle makes the native call clear the current result.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }
}
