package com.microblink.hardware.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which camera the scan screen opens. Parcelable, so a host can put it into a scan screen's Intent.
 */
public enum CameraType implements Parcelable {
    /** the back camera if there is one, else the first camera */
    CAMERA_DEFAULT,
    CAMERA_BACKFACE,
    CAMERA_FRONTFACE;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<CameraType> CREATOR = new Creator<CameraType>() {
        @Override
        public CameraType createFromParcel(Parcel in) {
            return CameraType.values()[in.readInt()];
        }

        @Override
        public CameraType[] newArray(int size) {
            return new CameraType[size];
        }
    };
}
