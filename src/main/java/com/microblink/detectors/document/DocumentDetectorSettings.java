package com.microblink.detectors.document;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.microblink.detectors.DetectorSettings;
import com.microblink.secured.LibraryLoader;

/**
 * Settings for configuring the document detector.
 */
public class DocumentDetectorSettings extends DetectorSettings {

    /**
     * Holding these references keeps each specification's native context alive while the native
     * settings hold its handle.
     */
    private DocumentSpecification[] documentSpecifications;

    /**
     * Construct a new instance of {@link DocumentDetectorSettings}.
     * @param documentSpecifications sizes of documents to be detected, minimum one document must
     *                               be provided
     */
    public DocumentDetectorSettings(@NonNull @Size(min = 1) DocumentSpecification[] documentSpecifications) {
        // The implicit DetectorSettings() call has already loaded the library. The native object
        // must exist before setDocumentSpecifications passes its handle.
        nativeContext = nativeConstruct();
        setDocumentSpecifications(documentSpecifications);
    }

    private static native long nativeConstruct();

    /**
     * Set minimum number of results detector has to find consecutively to claim it was successful.
     * @param numStableDetectionsThreshold number of consecutive same results that indicate
     * successful detection. Must be at least 1.
     */
    public void setNumStableDetectionsThreshold(@IntRange(from = 1) int numStableDetectionsThreshold) {
        // Zero and negative values are rejected before reaching native code.
        if (numStableDetectionsThreshold <= 0) {
            throw new IllegalArgumentException("Minimum number of stable detections cannot be less than 1");
        }
        nativeSetNumStableDetectionsThreshold(nativeContext, numStableDetectionsThreshold);
    }
    private native static void nativeSetNumStableDetectionsThreshold(long nativeContextPtr, int numDetections);

    /**
     * Get minimum number of results detector has to find consecutively to claim it was successful.
     * @return number of consecutive same results that indicate successful detection.
     */
    public int getNumStableDetectionsThreshold() {
        return nativeGetNumStableDetectionsThreshold(nativeContext);
    }
    private static native int nativeGetNumStableDetectionsThreshold(long nativeContextPtr);

    /**
     * @param documentSpecifications the document specifications, minimum one must be provided.
     */
    public void setDocumentSpecifications(@NonNull @Size(min = 1) DocumentSpecification[] documentSpecifications) {
        // Unlike Specification, a null array here throws IllegalArgumentException rather than
        // NullPointerException.
        if (documentSpecifications == null || documentSpecifications.length == 0) {
            throw new IllegalArgumentException("Documents array must contain at least one element!");
        }
        // Elements must be non-null; the loop below reads each one's native handle.
        this.documentSpecifications = documentSpecifications;
        long[] nativeDocumentSpecifications = new long[documentSpecifications.length];
        for (int i = 0; i < nativeDocumentSpecifications.length; i++) {
            nativeDocumentSpecifications[i] = documentSpecifications[i].getNativeContext();
        }
        nativeSetDocuments(nativeContext, nativeDocumentSpecifications);
    }
    private static native void nativeSetDocuments(long nativeContext, long[] documents);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Layout: base fields (none), threshold read from the native object, document count, then
        // documents.
        dest.writeInt(nativeGetNumStableDetectionsThreshold(nativeContext));
        dest.writeInt(documentSpecifications.length); // first write number of documents
        dest.writeTypedArray(documentSpecifications, 0); // then write documents
    }

    /**
     * Reads fields in writeToParcel order. The threshold goes to native code without the
     * at-least-1 check that the setter applies.
     */
    protected DocumentDetectorSettings(Parcel in) {
    	LibraryLoader.ensureLoaded();
        nativeContext = nativeConstruct();
        nativeSetNumStableDetectionsThreshold(nativeContext, in.readInt());

        // first read number of documents
        // then read documents
        documentSpecifications = new DocumentSpecification[in.readInt()];
        // The count read just before sizes the array, which must match for readTypedArray.
        in.readTypedArray(documentSpecifications, DocumentSpecification.CREATOR);
        long[] nativeDocumentSpecifications = new long[documentSpecifications.length];
        for (int i = 0; i < nativeDocumentSpecifications.length; i++) {
            nativeDocumentSpecifications[i] = documentSpecifications[i].getNativeContext();
        }
        // Without this call the rebuilt native settings would have no documents.
        nativeSetDocuments(nativeContext, nativeDocumentSpecifications);
    }

    public static final Parcelable.Creator<DocumentDetectorSettings> CREATOR
            = new Parcelable.Creator<DocumentDetectorSettings>() {
        @Override
        public final DocumentDetectorSettings createFromParcel(Parcel in) {
            return new DocumentDetectorSettings(in);
        }

        @Override
        public final DocumentDetectorSettings[] newArray(int size) {
            return new DocumentDetectorSettings[size];
        }
    };

}
