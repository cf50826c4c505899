/*
 * Carries the same callback wiring and parcel writing as BlinkIdRecognizer, on top of
 * ParcelableTemplate. Each setter wraps a non-null user callback in its adapter, stores it and
 * registers it with native code using the handle from getNativeContext. writeToParcel writes the
 * dewarped-image callback and then the classifier callback, with null in place of an absent one.
 * The nested Result only supplies a fixed toString.
 */
package com.microblink.entities.recognizers.blinkid.generic;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.classifier.ClassifierCallback;
import com.microblink.util.ParcelableTemplate;

class BlinkIdRecognizerTemplate extends ParcelableTemplate {

    private static native void dewarpedImageCallbackNativeSet(long nativeContext, NativeDewarpedImageCallback nativeDewarpedImageCallback);

    private static native void classifierCallbackNativeSet(long nativeContext, NativeClassifierCallback nativeClassifierCallback);

    private NativeDewarpedImageCallback dewarpedImageCallback;
    private NativeClassifierCallback classifierCallback;

    /**
     * Every native call in this class uses this return value as its context argument.
     */
    long getNativeContext() {
        return 0L;
    }

    public void setDewarpedImageCallback(@Nullable DewarpedImageCallback dewarpedImageCallback) {
        if (dewarpedImageCallback != null) {
            this.dewarpedImageCallback = new NativeDewarpedImageCallback(dewarpedImageCallback);
        } else {
            this.dewarpedImageCallback = null;
        }
        dewarpedImageCallbackNativeSet(getNativeContext(), this.dewarpedImageCallback);
    }

    public void setClassifierCallback(@Nullable ClassifierCallback classifierCallback) {
        if (classifierCallback != null) {
            this.classifierCallback = new NativeClassifierCallback(classifierCallback);
        } else {
            this.classifierCallback = null;
        }
        classifierCallbackNativeSet(getNativeContext(), this.classifierCallback);
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Same slot order as BlinkIdRecognizer.writeToParcel, but nothing follows the two callback
        // slots here.
        if (this.dewarpedImageCallback != null) {
            out.writeParcelable(this.dewarpedImageCallback.callback, flags);
        } else {
            out.writeParcelable(null, flags);
        }
        if (this.classifierCallback != null) {
            out.writeParcelable(this.classifierCallback.mClassifierCallback, flags);
        } else {
            out.writeParcelable(null, flags);
        }
    }

    static class Result {
        @Override
        public String toString() {
            return "Blink Id Recognizer";
        }
    }
}
