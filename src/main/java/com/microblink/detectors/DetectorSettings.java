package com.microblink.detectors;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.secured.LibraryLoader;

/**
 * This class serves as a base class for all detector settings classes. It shall not be
 * directly instantiated, but only through its subclasses.
 */
public abstract class DetectorSettings implements Parcelable {

    /**
     * Set by subclasses. Zero means no native object, so finalize then skips destruction.
     */
    protected long nativeContext = 0;

    private static native void nativeDestruct(long nativeContext);

    protected DetectorSettings() {
    	LibraryLoader.ensureLoaded();
    }

    public long getNativeContext() {
        return nativeContext;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if(nativeContext != 0) {
            nativeDestruct(nativeContext);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so a subclass's parcel layout begins with its own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // do nothing
    }
}
