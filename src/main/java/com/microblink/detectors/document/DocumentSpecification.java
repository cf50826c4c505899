package com.microblink.detectors.document;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.detectors.Specification;

/**
 * Describes a document that the document detector looks for. Native code knows the shape of each
 * {@link DocumentSpecificationPreset} and the decoding infos that come with it; these can be
 * replaced with {@link #setDecodingInfos}.
 */
public class DocumentSpecification extends Specification {

    /**
     * Kept so that a copy made from a parcel can build the same native object.
     */
    private final DocumentSpecificationPreset preset;

    /**
     * Creates the specification of a document described by the given preset.
     */
    @NonNull
    public static DocumentSpecification createFromPreset(@NonNull DocumentSpecificationPreset preset) {
        return new DocumentSpecification(preset);
    }

    private DocumentSpecification(@NonNull DocumentSpecificationPreset preset) {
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

    protected DocumentSpecification(Parcel in) {
        preset = DocumentSpecificationPreset.values()[in.readInt()];
        nativeContext = nativeConstruct(preset.ordinal());
        initFromParcel(in);
        // initFromParcel restores only the Java array. A preset may come with no decoding infos,
        // and then there are none to set.
        if (decodingInfos.length > 0) {
            setDecodingInfos(decodingInfos);
        }
    }

    public static final Parcelable.Creator<DocumentSpecification> CREATOR
            = new Parcelable.Creator<DocumentSpecification>() {
        @Override
        public final DocumentSpecification createFromParcel(Parcel in) {
            return new DocumentSpecification(in);
        }

        @Override
        public final DocumentSpecification[] newArray(int size) {
            return new DocumentSpecification[size];
        }
    };
}
