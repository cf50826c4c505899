/*
 * Holds settings backed by a native object: construction stores a native handle, and parceling
 * carries no data, so a restored instance is just a newly constructed one.
 */
package com.microblink.recognizers.blinkbarcode.simnumber;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

public class SimNumberRecognizerSettings extends RecognizerSettings {

    public SimNumberRecognizerSettings() {
        super();
        nativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // native recognizer has no settings
    }

    public static final Parcelable.Creator<SimNumberRecognizerSettings> CREATOR = new Parcelable.Creator<SimNumberRecognizerSettings>() {
        public SimNumberRecognizerSettings createFromParcel(Parcel in) {
            // writeToParcel wrote nothing, so nothing is read here; a fresh native object is built
            // instead.
            return new SimNumberRecognizerSettings();
        }

        public SimNumberRecognizerSettings[] newArray(int size) {
            return new SimNumberRecognizerSettings[size];
        }
    };
}
