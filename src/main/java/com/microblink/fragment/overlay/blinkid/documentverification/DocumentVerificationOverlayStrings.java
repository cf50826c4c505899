/*
 * Holds seven optional texts and four icon resource ids for a two-sided document scan. The public
 * constructor copies them once from the two resource objects, and the fields are final afterwards.
 * CREATOR rebuilds an instance from a Parcel through the private constructor. That constructor
 * reads the fields in exactly the order writeToParcel writes them: the seven strings first, then
 * the four ints.
 */
package com.microblink.fragment.overlay.blinkid.documentverification;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.fragment.overlay.components.settings.DocumentScanResources;
import com.microblink.fragment.overlay.components.settings.InstructionsResources;

/**
 * Texts of the document verification overlay, with the icons chosen for them, taken from a
 * {@link DocumentScanResources} and an {@link InstructionsResources}. Being Parcelable, they travel
 * with the scan screen's settings.
 */
public class DocumentVerificationOverlayStrings implements Parcelable {

    /**
     * The default texts of both sides, and no icons.
     */
    @NonNull
    public static DocumentVerificationOverlayStrings createDefault(@NonNull Context context) {
        // Both builders are built from the context alone. The instructions builder uses
        // buildWithDocumentScanDefaults, so the instruction texts match the document scan
        // defaults.
        return new DocumentVerificationOverlayStrings(new DocumentScanResources.Builder(context).build(),
                new InstructionsResources.Builder(context).buildWithDocumentScanDefaults());
    }

    /**
     * Any text may be null; Parcel.writeString and readString carry null through unchanged.
     */
    @Nullable
    public final String glareMessage;
    @Nullable
    public final String firstSideTitle;
    @Nullable
    public final String secondSideTitle;
    @Nullable
    public final String firstSideSplashMessage;
    @Nullable
    public final String secondSideSplashMessage;
    @Nullable
    public final String firstSideInstructions;
    @Nullable
    public final String secondSideInstructions;

    /**
     * 0 for an icon that was not chosen.
     */
    @DrawableRes
    public final int firstSideSplashIcon;
    @DrawableRes
    public final int secondSideSplashIcon;
    @DrawableRes
    public final int firstSideInstructionsIcon;
    @DrawableRes
    public final int secondSideInstructionsIcon;

    /**
     * Only the two instruction texts come from InstructionsResources. All other texts and all four
     * icons come from DocumentScanResources.
     */
    public DocumentVerificationOverlayStrings(@NonNull DocumentScanResources documentScanResources,
                                              @NonNull InstructionsResources instructionsResources) {
        glareMessage = documentScanResources.getGlareMessage();
        firstSideTitle = documentScanResources.getFirstSideTitle();
        secondSideTitle = documentScanResources.getSecondSideTitle();
        firstSideSplashMessage = documentScanResources.getFirstSideSplashMessage();
        secondSideSplashMessage = documentScanResources.getSecondSideSplashMessage();
        firstSideInstructions = instructionsResources.getFirstSideInstructions();
        secondSideInstructions = instructionsResources.getSecondSideInstructions();
        firstSideSplashIcon = documentScanResources.getFirstSideSplashIcon();
        secondSideSplashIcon = documentScanResources.getSecondSideSplashIcon();
        firstSideInstructionsIcon = documentScanResources.getFirstSideInstructionsIcon();
        secondSideInstructionsIcon = documentScanResources.getSecondSideInstructionsIcon();
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private DocumentVerificationOverlayStrings(@NonNull Parcel in) {
        // Values in a Parcel carry no names, so each read must sit at the position of its write.
        // If two reads were swapped, for example firstSideTitle read before glareMessage, each
        // field would get the other's text without any error.
        glareMessage = in.readString();
        firstSideTitle = in.readString();
        secondSideTitle = in.readString();
        firstSideSplashMessage = in.readString();
        secondSideSplashMessage = in.readString();
        firstSideInstructions = in.readString();
        secondSideInstructions = in.readString();
        // The four ints come after the seven strings, just as writeToParcel places them.
        firstSideSplashIcon = in.readInt();
        secondSideSplashIcon = in.readInt();
        firstSideInstructionsIcon = in.readInt();
        secondSideInstructionsIcon = in.readInt();
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Any field added here needs a read at the same position in the Parcel constructor.
        out.writeString(glareMessage);
        out.writeString(firstSideTitle);
        out.writeString(secondSideTitle);
        out.writeString(firstSideSplashMessage);
        out.writeString(secondSideSplashMessage);
        out.writeString(firstSideInstructions);
        out.writeString(secondSideInstructions);
        out.writeInt(firstSideSplashIcon);
        out.writeInt(secondSideSplashIcon);
        out.writeInt(firstSideInstructionsIcon);
        out.writeInt(secondSideInstructionsIcon);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Creator<DocumentVerificationOverlayStrings> CREATOR = new Creator<DocumentVerificationOverlayStrings>() {
        @Override
        public DocumentVerificationOverlayStrings createFromParcel(Parcel in) {
            return new DocumentVerificationOverlayStrings(in);
        }

        @Override
        public DocumentVerificationOverlayStrings[] newArray(int size) {
            // The array holds nulls; the framework fills it.
            return new DocumentVerificationOverlayStrings[size];
        }
    };
}
