/*
 * Wraps a native recognizer object in a Java class. Each option setter and getter forwards to a
 * static native method, keyed by the long handle from getNativeContext(), so the settings are held
 * on the native side and not in Java fields. The recognizer and its nested Result each hold a
 * handle. The recognizer's constructors take the Result handle from the recognizer's own handle
 * through nativeGetNativeResultContext, so the Result reads what that native recognizer holds.
 * Cloning, serialization and destruction also delegate to native calls, and both Parcelable
 * creators start from a freshly constructed native object.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

public final class SingaporeIdBackRecognizer extends Recognizer<SingaporeIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    public static final Parcelable.Creator<SingaporeIdBackRecognizer> CREATOR;

    static {
        // the native library has to be ready before any native method is used
        NativeLibraryLoader.loadNativeLibrary();
        // CREATOR is assigned inside the static block, after the library load. createFromParcel
        // builds a new native recognizer and hands its handle, together with the parcel, to the
        // private constructor.
        CREATOR = new Parcelable.Creator<SingaporeIdBackRecognizer>() {
            @Override
            public SingaporeIdBackRecognizer createFromParcel(Parcel parcel) {
                return new SingaporeIdBackRecognizer(parcel, nativeConstruct());
            }

            @Override
            public SingaporeIdBackRecognizer[] newArray(int size) {
                return new SingaporeIdBackRecognizer[size];
            }
        };
    }

    /**
     * Each option below is a native get/set pair that takes the recognizer handle. Java caches
     * nothing, so a getter returns whatever the native object holds at the moment of the call.
     */
    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractBloodGroupNativeSet(long nativeContext, boolean value);

    private static native boolean extractBloodGroupNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean value);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractAddressChangeDateNativeSet(long nativeContext, boolean value);

    private static native boolean extractAddressChangeDateNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public SingaporeIdBackRecognizer() {
        // Allocates a new native recognizer and hands its handle to the private constructor, which
        // builds the Result from it.
        this(nativeConstruct());
    }

    private SingaporeIdBackRecognizer(long nativeContext) {
        // The Result wraps a handle obtained from this recognizer's native object instead of
        // constructing its own. Both wrappers therefore point into the same native state.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private SingaporeIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Same wiring as the plain constructor, but the parcel is also passed to the base class
        // along with the fresh handle.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long otherResultContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public void setExtractBloodGroup(boolean extractBloodGroup) {
        extractBloodGroupNativeSet(getNativeContext(), extractBloodGroup);
    }

    public boolean shouldExtractBloodGroup() {
        return extractBloodGroupNativeGet(getNativeContext());
    }

    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    public void setExtractAddressChangeDate(boolean extractAddressChangeDate) {
        extractAddressChangeDateNativeSet(getNativeContext(), extractAddressChangeDate);
    }

    public boolean shouldExtractAddressChangeDate() {
        return extractAddressChangeDateNativeGet(getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int value) {
        // The check runs before the native call, so a value it rejects is never passed to the
        // native object. The annotation marks 100 to 400 as the accepted range.
        DpiOptionsUtils.checkDpiRange(value);
        fullDocumentImageDpiNativeSet(getNativeContext(), value);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors value) {
        // Factors cross the native boundary as a float array. serializeToArray flattens them here,
        // and createFromArray in the getter rebuilds them, so the two must agree on element
        // layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), value.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Uses the handle passed in rather than getNativeContext(), so the handle being released
        // is the one the caller supplies.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // The byte form is produced entirely by native code. This class does not interpret its
        // layout.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        // Loads the bytes into the existing native object named by the current handle; no new
        // native object is created.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public SingaporeIdBackRecognizer clone() {
        // The clone gets a handle from nativeCopy rather than sharing this one. Through the
        // private constructor it also gets its own Result wrapper, derived from the copied handle.
        return new SingaporeIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity other) {
        // Consuming from itself does nothing. Otherwise only another instance of this same class
        // is accepted: its result handle is passed with this recognizer's handle to
        // nativeConsumeResult. Any other Entity type, including other recognizers, raises
        // IllegalArgumentException.
        if (this != other) {
            if (other instanceof SingaporeIdBackRecognizer) {
                nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be SingaporeIdBackRecognizer");
            }
        }
    }

    /**
     * Holds no Java fields for the recognized values. Every getter calls into native code on each
     * invocation, so repeated calls read the native result as it stands at that time.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A Result restored from a parcel gets its own freshly constructed native object,
                // unlike one created by the recognizer. readFromParcel then fills that object.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        private static native String addressNativeGet(long nativeContext);

        private static native DateResult addressChangeDateNativeGet(long nativeContext);

        private static native String bloodGroupNativeGet(long nativeContext);

        private static native String cardNumberNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Deprecated
        @NonNull
        public String getBloodGroup() {
            // Reads the value straight from the native result, like the other text getters. There
            // is no extra handling on the Java side.
            return bloodGroupNativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // The native side reports the image as a handle rather than an object.
            long nativeImageContext = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means no image is present and yields null. Otherwise an Image is built
            // over that native handle, and this Result is passed along to the builder.
            return nativeImageContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this) : null;
        }

        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            // Unlike the Image getter above, this returns raw bytes directly from native code,
            // with no zero-handle check in Java.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getAddressChangeDate() {
            // Date fields come back as DateResult objects created by native code, not as strings
            // parsed in Java.
            return addressChangeDateNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        @NonNull
        public String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Returns a fixed label rather than any of the recognized values, so printing a Result
            // shows no field data.
            return "Singapore Id Back Recognizer";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Serializes only the result's native object, separately from the recognizer's own
            // serialize above.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public Result clone() {
            // Copies the native result into a new handle. The clone is not tied to the recognizer
            // that produced the original.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Releases the result's native object through the handle given. This is separate from
            // the recognizer's destruct, which frees the recognizer handle.
            nativeDestruct(nativeContext);
        }
    }
}
