package com.microblink.detectors;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.microblink.geometry.Rectangle;
import com.microblink.secured.LibraryLoader;

/**
 * Contains information needed for successful decoding.
 */
public class DecodingInfo implements Parcelable {

    /**
     * Handle to the native object; zero means none exists, so finalize skips the native
     * destruction.
     */
    private long nativeContext = 0;

    /**
     * Construct DecodingInfo object.
     *
     * @param position position of document.
     * @param dewarpHeight height that will be used for dewarping. Must be a positive integer.
     * @param name name of decoding info.
     */
    public DecodingInfo(@NonNull Rectangle position, @IntRange(from = 1) int dewarpHeight,
                        @NonNull String name) {
    	// The native library must be loaded before nativeConstruct runs, or the native method
    	// cannot be linked.
    	LibraryLoader.ensureLoaded();
        if (position == null) {
            throw new NullPointerException("Position cannot be null");
        }
        // Zero and negative heights are rejected before reaching native code.
        if (dewarpHeight <= 0) {
            throw new IllegalArgumentException("Dewarp height must be a positive integer!");
        }
        nativeContext = nativeConstruct(position.getX(), position.getY(), position.getWidth(),
                position.getHeight(), dewarpHeight, name);
    }

    private static native long nativeConstruct(float x, float y,
                                          float width, float height, int dewarpHeight, String name);

    /**
     * Wraps an existing native context without loading the library or validating it; finalize
     * destroys that context once this object is collected.
     */
    public DecodingInfo(long nativeContext) {
        this.nativeContext = nativeContext;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (nativeContext != 0) {
            nativeDestruct(nativeContext);
        }
    }

    private static native void nativeDestruct(long nativeContext);

    public long getNativeContext() {
    	return nativeContext;
    }

    /**
     * Get position.
     * @param nativeContext native object instance ID
     * @param position output array that receives x, y, width and height
     */
    private static native void nativeGetPosition(long nativeContext, float[] position);

    /**
     * Get dewarpHeight.
     *
     * @param nativeContext native object instance ID
     *
     * @return dewarpHeight
     */
    private static native int nativeGetDewarpHeight(long nativeContext);

    /**
     * Get name of decoding info.
     *
     * @param nativeContext native object instance ID
     *
     * @return name
     */
    private static native String nativeGetName(long nativeContext);

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel layout: four floats (x, y, width, height), then dewarp height, then name. The Parcel
     * constructor reads them back in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // get position
        float[] position = new float[4];
        nativeGetPosition(nativeContext, position);

        parcel.writeFloatArray(position);
        parcel.writeInt(nativeGetDewarpHeight(nativeContext));
        parcel.writeString(nativeGetName(nativeContext));
    }

    /**
     * A new native object is built from the parcelled values, because a native handle from the
     * sending process means nothing here. The values are not checked again.
     */
    protected DecodingInfo(Parcel parcel) {
    	LibraryLoader.ensureLoaded();
        // read decoding info properties
        float[] position = new float[4];
        // The array length must match the four floats written by writeToParcel.
        parcel.readFloatArray(position);
        int dewarpHeight = parcel.readInt();
        String name = parcel.readString();

        // construct native object
        nativeContext = nativeConstruct(position[0], position[1], position[2],
                        position[3], dewarpHeight, name);
    }

    public static final Parcelable.Creator<DecodingInfo> CREATOR
            = new Parcelable.Creator<DecodingInfo>() {
        @Override
        public final DecodingInfo createFromParcel(Parcel in) {
            return new DecodingInfo(in);
        }

        @Override
        public final DecodingInfo[] newArray(int size) {
            return new DecodingInfo[size];
        }
    };
}
