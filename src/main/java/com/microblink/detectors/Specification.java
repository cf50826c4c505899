package com.microblink.detectors;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.microblink.secured.LibraryLoader;

/**
 * Abstract wrapper around native object which describes what needs to be scanned in which resolution.
 */
public abstract class Specification implements Parcelable {

    protected long nativeContext = 0;
    /**
     * Holding these references keeps each DecodingInfo from being finalized while the native
     * object still uses its handle.
     */
    protected DecodingInfo[] decodingInfos;

    /** This constructor should be used by specifications which use decoding infos.
     */
    protected Specification(@NonNull @Size(min = 1) DecodingInfo[] decodingInfos) {
        // Both null and empty arrays are rejected, with a NullPointerException.
        if (decodingInfos == null || decodingInfos.length == 0) {
            throw new NullPointerException("Decoding infos cannot be null nor empty");
        }
        this.decodingInfos = decodingInfos;
    }

    /** Subclasses which don't use decodingInfos can use this constructor.
    */
    protected Specification() {

    }
    
    static {
    	// Runs once, before any native method of this class or a subclass can be called.
    	LibraryLoader.ensureLoaded();
    }

    private static native void nativeDestruct(long nativeContext);

    public long getNativeContext() {
        return nativeContext;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (nativeContext != 0) {
            nativeDestruct(nativeContext);
        }
    }

    /**
     * Set decoding infos.
     *
     * @param decodingInfos decoding infos to set
     */
    public void setDecodingInfos(@NonNull @Size(min = 1) DecodingInfo[] decodingInfos) {
        if (decodingInfos == null || decodingInfos.length == 0) {
            throw new NullPointerException("Decoding infos cannot be null nor empty");
        }
        // Native code receives only handles, so the Java objects are kept here to stay reachable.
        this.decodingInfos = decodingInfos;
        nativeSetDecodingInfos(nativeContext, toNativeContexts(decodingInfos));
    }

    /**
     * Preserves array order. A null element throws NullPointerException.
     */
    protected static long[] toNativeContexts(DecodingInfo[] decodingInfos) {
        long[] nativeContexts = new long[decodingInfos.length];
        for (int i = 0; i < decodingInfos.length; i++) {
            nativeContexts[i] = decodingInfos[i].getNativeContext();
        }
        return nativeContexts;
    }

    /**
     * Set decoding infos.
     *
     * @param nativeContext native object instance ID
     * @param decodingInfos decoding infos to set
     */
    private static native void nativeSetDecodingInfos(long nativeContext,
                                                     long[] decodingInfos);

    /** Subclass which uses {@link DecodingInfo} must load decoding infos directly from native code. */
    protected final void loadDecodingInfos() {
        // Replaces the Java array with wrappers around the handles native code returns.
        long[] nativeContexts = nativeGetDecodingInfos(nativeContext);
        decodingInfos = new DecodingInfo[nativeContexts.length];
        for (int i = 0; i < nativeContexts.length; ++i) {
            decodingInfos[i] = new DecodingInfo(nativeContexts[i]);
        }
    }

    /**
     * Get decoding infos.
     *
     * @param nativeContext native object instance ID
     * @return native contexts of the decoding infos
     */
    private static native long[] nativeGetDecodingInfos(long nativeContext);

    /** Returns physical size in inches. */
    public float getPhysicalSizeInInches() {
        return  nativeGetPhysicalSizeInInches(nativeContext);
    }

    /**
     * Get physical size in inches.
     *
     * @param nativeContext native object instance ID
     * @return physical size in inches.
     */
    private static native float nativeGetPhysicalSizeInInches(long nativeContext);

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Requires decodingInfos to be set. Layout is the count, then the typed array; initFromParcel
     * reads them in the same order.
     */
    @Override
    @CallSuper
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(decodingInfos.length);
        dest.writeTypedArray(decodingInfos, 0);
    }

    @CallSuper
    protected final void initFromParcel(Parcel in) {
        // The count read first sizes the array that readTypedArray fills. Only the Java array is
        // restored here; the native object is not updated.
        decodingInfos = new DecodingInfo[in.readInt()];
        in.readTypedArray(decodingInfos, DecodingInfo.CREATOR);
    }
}
