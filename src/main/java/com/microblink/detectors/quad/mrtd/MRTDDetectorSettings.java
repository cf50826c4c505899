package com.microblink.detectors.quad.mrtd;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.microblink.detectors.DecodingInfo;
import com.microblink.detectors.DetectorSettings;
import com.microblink.geometry.Rectangle;
import com.microblink.secured.NativeInitializer;

/**
 * Settings for MRTD detection.
 */
public class MRTDDetectorSettings extends DetectorSettings {
    private DecodingInfo[] decodingInfos;

    private MRTDSpecification[] mrtdSpecifications;

    /**
     * Construct {@code MRTDDetectorSettings} with given decoding infos.
     */
    public MRTDDetectorSettings(@NonNull @Size(min = 1) DecodingInfo[] decodingInfos) {
        this.decodingInfos = decodingInfos;
        // The Java array is kept so writeToParcel can write it. The native side gets only the
        // infos' native contexts.
        this.nativeContext = nativeConstruct(toNativeContexts(decodingInfos));
    }


    /**
     * Construct {@code MRTDDetectorSettings} with given decoding flags and the whole image as scanning region.
     */
    public MRTDDetectorSettings(@IntRange(from = 1) int decodingFlags) {
        // The rectangle from (0, 0) with size 1 x 1 is the whole image as the scanning region.
        this(new DecodingInfo[]{
                new DecodingInfo(new Rectangle(0f, 0f, 1f, 1f), decodingFlags, "wholeMRZ")
        });
    }

    /**
     * Creates native detector settings object.
     *
     * @param allDecodingInfosContexts array of native decoding infos
     */
    private static native long nativeConstruct(long[] allDecodingInfosContexts);

    /**
     * Detect full document.
     */
    public void setDetectFullDocument(boolean detectFullDocument) {
        nativeSetDetectFullDocument(nativeContext, detectFullDocument);
    }

    private static native void nativeSetDetectFullDocument(long nativeContext, boolean detectFullDocument);

    public boolean shouldDetectFullDocument() {
        return nativeShouldDetectFullDocument(nativeContext);
    }

    private static native boolean nativeShouldDetectFullDocument(long nativeContext);

    /**
     * Sets MRTD specifications.
     * <p>
     * This method accepts an array of {@link MRTDSpecification}. The array can not be {@code null}
     * or empty and can not have more than three specifications.
     *
     * @param mrtdSpecifications an array of {@link MRTDSpecification}
     * @throws IllegalArgumentException if the {@code mrtdSpecifications} is {@code null}, empty or has more than three elements.
     */
    public void setMRTDSpecifications(@NonNull @Size(min = 1, max = 3) MRTDSpecification[] mrtdSpecifications) {
        // This enforces the 1..3 size limit at runtime, since the annotation alone does not.
        if (mrtdSpecifications == null || mrtdSpecifications.length == 0 || mrtdSpecifications.length > 3) {
            throw new IllegalArgumentException("MRTD specifications array must contain at " +
                    "least one element and at most three elements!");
        }
        // The Java array is kept only for parcelling. Native code receives the specifications'
        // native contexts in the same order.
        this.mrtdSpecifications = mrtdSpecifications;
        long[] nativeContexts = new long[mrtdSpecifications.length];
        for (int i = 0; i < mrtdSpecifications.length; ++i) {
            nativeContexts[i] = mrtdSpecifications[i].getNativeContext();
        }
        nativeSetMRTDSpecifications(nativeContext, nativeContexts);
    }

    private static native void nativeSetMRTDSpecifications(long nativeContext, long[] nativeContexts);

    // <editor-fold desc="Helper methods">

    /**
     * Converts given array of {@link DecodingInfo} into array of long values, representing
     * native addresses of decoding infos.
     *
     * @param decodingInfos decoding infos that need to be converted
     * @return converted array of decoding infos.
     */
    private static long[] toNativeContexts(DecodingInfo[] decodingInfos) {
        // There is one entry per decoding info, in the same order.
        final long[] ret = new long[decodingInfos.length];
        for (int i = 0; i < decodingInfos.length; ++i) {
            ret[i] = decodingInfos[i].getNativeContext();
        }
        return ret;
    }

    // </editor-fold>

    // <editor-fold desc="Parcelable machinery">

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. The length
        // comes first so the reader can size the array before readTypedArray fills it.
        dest.writeInt(decodingInfos.length);
        dest.writeTypedArray(decodingInfos, 0);
        // The flag is not stored in Java, so it is read back from the native settings.
        dest.writeByte(shouldDetectFullDocument() ? (byte) 1 : (byte) 0);

        // A presence byte is needed because the specifications stay null until
        // setMRTDSpecifications is called.
        if (mrtdSpecifications != null) {
            dest.writeByte((byte) 1);
            dest.writeInt(mrtdSpecifications.length);
            dest.writeTypedArray(mrtdSpecifications, 0);
        } else {
            dest.writeByte((byte) 0);
        }

        super.writeToParcel(dest, flags);
    }

    protected MRTDDetectorSettings(Parcel in) {
        // This runs before nativeConstruct, the first native call in this constructor.
        NativeInitializer.initialize();

        this.decodingInfos = new DecodingInfo[in.readInt()];
        in.readTypedArray(decodingInfos, DecodingInfo.CREATOR);
        this.nativeContext = nativeConstruct(toNativeContexts(decodingInfos));
        // This must follow nativeConstruct, because the setter needs the new nativeContext.
        setDetectFullDocument(in.readByte() == 1);

        // Specifications are passed to native only if they were present when written. Otherwise
        // the native defaults stay as they are.
        if (in.readByte() == 1) {
            this.mrtdSpecifications = new MRTDSpecification[in.readInt()];
            in.readTypedArray(mrtdSpecifications, MRTDSpecification.CREATOR);

            long[] nativeContexts = new long[mrtdSpecifications.length];
            for (int i = 0; i < mrtdSpecifications.length; ++i) {
                nativeContexts[i] = mrtdSpecifications[i].getNativeContext();
            }
            nativeSetMRTDSpecifications(this.nativeContext, nativeContexts);
        }
    }

    public static final Creator<MRTDDetectorSettings> CREATOR = new Parcelable.Creator<MRTDDetectorSettings>() {
        public MRTDDetectorSettings createFromParcel(Parcel source) {
            return new MRTDDetectorSettings(source);
        }

        public MRTDDetectorSettings[] newArray(int size) {
            return new MRTDDetectorSettings[size];
        }
    };

    // </editor-fold>
}
