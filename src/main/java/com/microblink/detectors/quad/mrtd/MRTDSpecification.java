package com.microblink.detectors.quad.mrtd;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.detectors.Specification;

/**
 * Describes a machine readable travel document that the MRTD detector looks for. Native code knows
 * the layout of each {@link MRTDSpecificationPreset} and the decoding infos that come with it;
 * these can be replaced with {@link #setDecodingInfos}.
 */
public class MRTDSpecification extends Specification {

    /**
     * Kept so that a copy made from a parcel can build the same native object.
     */
    private final MRTDSpecificationPreset preset;

    /**
     * Creates the specification of a travel document described by the given preset.
     */
    @NonNull
    public static MRTDSpecification createFromPreset(@NonNull MRTDSpecificationPreset preset) {
        return new MRTDSpecification(preset);
    }

    private MRTDSpecification(@NonNull MRTDSpecificationPreset preset) {
        this.preset = preset;
        nativeContext = nativeConstruct(preset.ordinal());
        loadDecodingInfos();
    }

    private static native long nativeConstruct(int presetOrdinal);

    /**
     * Layout: the preset, then the base fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(preset.ordinal());
        super.writeToParcel(dest, flags);
    }

    protected MRTDSpecification(Parcel in) {
        preset = MRTDSpecificationPreset.values()[in.readInt()];
        nativeContext = nativeConstruct(preset.ordinal());
        initFromParcel(in);
        // initFromParcel restores only the Java array. A preset may come with no decoding infos,
        // and then there are none to set.
        if (decodingInfos.length > 0) {
            setDecodingInfos(decodingInfos);
        }
    }

    public static final Parcelable.Creator<MRTDSpecification> CREATOR
            = new Parcelable.Creator<MRTDSpecification>() {
        @Override
        public final MRTDSpecification createFromParcel(Parcel in) {
            return new MRTDSpecification(in);
        }

        @Override
        public final MRTDSpecification[] newArray(int size) {
            return new MRTDSpecification[size];
        }
    };
}
