package com.microblink.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Base of every recognizer and parser. Its settings and its result live in native objects that
 * are reached through their native contexts; a parcel carries them only as the bytes that
 * {@link #serialize()} gives and {@link #deserialize(byte[])} restores.
 */
public abstract class Entity<R extends Entity.Result> implements Parcelable {

    private long mNativeContext;
    private R mResult;

    /**
     * Base of every entity result. A result built on its entity's own result context does not
     * destroy that context: the native entity owns it.
     */
    public abstract static class Result implements Parcelable {

        private long mNativeContext;
        boolean mOwnsNativeContext = true;

        protected Result(long nativeContext) {
            mNativeContext = nativeContext;
        }

        public long getNativeContext() {
            return mNativeContext;
        }

        @Override
        public abstract Result clone();

        protected abstract void destruct(long nativeContext);

        @Nullable
        protected abstract byte[] serialize();

        protected abstract void deserialize(@NonNull byte[] data);

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeByteArray(serialize());
        }

        protected void readFromParcel(@NonNull Parcel in) {
            byte[] data = in.createByteArray();
            if (data != null) {
                deserialize(data);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            if (mOwnsNativeContext && mNativeContext != 0) {
                destruct(mNativeContext);
                mNativeContext = 0;
            }
        }
    }

    protected Entity(long nativeContext, @NonNull R result) {
        mNativeContext = nativeContext;
        mResult = result;
        // the result was built on this entity's result context, which the native entity owns
        mResult.mOwnsNativeContext = false;
    }

    protected Entity(long nativeContext, @NonNull R result, @NonNull Parcel in) {
        this(nativeContext, result);
        readFromParcel(in);
    }

    protected static native long nativeGetNativeResultContext(long nativeContext);

    public long getNativeContext() {
        return mNativeContext;
    }

    @NonNull
    public R getResult() {
        return mResult;
    }

    public abstract void consumeResultFrom(@NonNull Entity other);

    @Override
    public abstract Entity clone();

    protected abstract void destruct(long nativeContext);

    @Nullable
    protected abstract byte[] serialize();

    protected abstract void deserialize(@NonNull byte[] data);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeByteArray(serialize());
        mResult.writeToParcel(dest, flags);
    }

    protected void readFromParcel(@NonNull Parcel in) {
        byte[] data = in.createByteArray();
        if (data != null) {
            deserialize(data);
        }
        mResult.readFromParcel(in);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (mNativeContext != 0) {
            destruct(mNativeContext);
            mNativeContext = 0;
        }
    }
}
