package com.microblink.recognizers.blinkid.documentface;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for the document face recognizer. The detector type is always set at construction, so a
 * new object never holds an unset type.
 */
public class DocumentFaceRecognizerSettings extends RecognizerSettings {

	/**
	 * Unique identifier string of the face image
	 */
	public static final String FACE_IMAGE_NAME = faceImageName("DocumentFace");

	/**
	 * Unique identifier string of the full document image
	 */
	public static final String FULL_DOCUMENT_IMAGE = fullDocumentImageName("DocumentFace");

	/**
	 * Constructor for recognizer settings.
	 *
	 * @param type detector type to be used during image processing
	 */
	public DocumentFaceRecognizerSettings(@NonNull DocumentFaceDetectorType type) {
		// The native object must exist before setDetectorType, which writes through nativeHandle.
		nativeHandle = nativeConstruct();
		setDetectorType(type);
	}

	/**
	 * Native method used to get native implementation of document face recognizer settings.
	 *
	 * @return native implementation of this object
	 */
	private static native long nativeConstruct();

	/**
	 * Returns currently selected document face detector.
	 *
	 * @return currently selected document face detector
	 */
	public DocumentFaceDetectorType getDetectorType() {
		// The native side stores the detector as an ordinal of DocumentFaceDetectorType.
		// Reordering or inserting enum constants changes which detector a stored number means,
		// including numbers already written to parcels. A number outside the enum's range throws
		// ArrayIndexOutOfBoundsException.
		return DocumentFaceDetectorType.values()[nativeGetDetectorType(nativeHandle)];
	}

	/**
	 * Native method used to return currently used document face detector.
	 *
	 * @param nativeContext native context
	 * @return selected document face detector type
	 */
	private static native int nativeGetDetectorType(long nativeContext);

	/**
	 * Sets the document face detector that will be used during image processing.
	 *
	 * @param type detector type to be used during image processing.
	 */
	public void setDetectorType(DocumentFaceDetectorType type) {
		// A null type throws NullPointerException at ordinal(). @NonNull on the constructor is
		// only an annotation and does not check this.
		nativeSetDetectorType(nativeHandle, type.ordinal());
	}

	/**
	 * Native method used to set document face detector that will be used during image processing.
	 *
	 * @param nativeContext  native context
	 * @param detectorType type of detector
	 */
	private static native void nativeSetDetectorType(long nativeContext, int detectorType);

	/**
	 * Sets the flag indicating whether full document should be included in the recognition result
	 *
	 * @param shouldShowFullDocument should the full document be shown in the result
	 */
	public void setShowFullDocument(boolean shouldShowFullDocument) {
		nativeSetShowFullDocument(nativeHandle, shouldShowFullDocument);
	}

	/**
	 * Native method used to set whether full document should be included in the recognition result
	 *
	 * @param nativeContext           native context
	 * @param shouldShowFullDocument should the full document be shown in the result
	 */
	private static native void nativeSetShowFullDocument(long nativeContext, boolean shouldShowFullDocument);

	/**
	 * Returns whether face image should be included in recognition result
	 *
	 * @return should face image be shown in the result
	 */
	public boolean shouldShowFaceImage() {
		return nativeShouldShowFace(nativeHandle);
	}

	/**
	 * Native method used to return boolean indicating if face image should be included in the recognition result
	 *
	 * @param context native context
	 * @return should face image be included in the recognition result
	 */
	private static native boolean nativeShouldShowFace(long context);

	/**
	 * Sets the flag indicating whether face image should be included in the recognition result
	 *
	 * @param shouldShowFullDocument should the face image be shown in the result
	 */
	public void setShowFaceImage(boolean shouldShowFullDocument) {
		// Despite the parameter name, this value goes to nativeSetShowFace and sets the face-image
		// flag.
		nativeSetShowFace(nativeHandle, shouldShowFullDocument);
	}

	/**
	 * Native method used to set whether face image should be included in the recognition result
	 *
	 * @param nativeContext           native context
	 * @param shouldShowFullDocument should the face image be shown in the result
	 */
	private static native void nativeSetShowFace(long nativeContext, boolean shouldShowFullDocument);

	/**
	 * Returns true if full document image should be included in the result
	 *
	 * @return Should the full document image be shown in the result
	 */
	public boolean shouldShowFullDocument() {
		return nativeShouldShowFullDocument(nativeHandle);
	}

	/**
	 * Native method used to return boolean indicating if full document image should be included in the recognition result
	 *
	 * @param context native context
	 * @return should full document image be included in the recognition result
	 */
	private static native boolean nativeShouldShowFullDocument(long context);

	/**
	 * Private constructor used as a helper for Parcelable creator.
	 *
	 * @param in parcel from which settings object could be read
	 */
	private DocumentFaceRecognizerSettings(Parcel in) {
		// Parcel layout: detector ordinal as an int, then the full-document byte, then the face
		// byte. The order must match writeToParcel.
		this.nativeHandle = nativeConstruct();
		// The int goes straight to native code without passing through the enum, so it is not
		// checked against DocumentFaceDetectorType here.
		nativeSetDetectorType(nativeHandle, in.readInt());
		nativeSetShowFullDocument(nativeHandle, in.readByte() == 1);
		nativeSetShowFace(nativeHandle, in.readByte() == 1);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the raw ordinal, so a parcel read by code with a different enum order maps to a
		// different detector.
		dest.writeInt(nativeGetDetectorType(nativeHandle));
		dest.writeByte((byte) (nativeShouldShowFullDocument(nativeHandle) ? 1 : 0));
		dest.writeByte((byte) (nativeShouldShowFace(nativeHandle) ? 1 : 0));
	}

	/**
	 * Object creator that can create object from a parcel.
	 */
	public static final Parcelable.Creator<DocumentFaceRecognizerSettings> CREATOR = new Parcelable.Creator<DocumentFaceRecognizerSettings>() {
		// Parcelable requires this static CREATOR field. It builds the object through the private
		// Parcel constructor.
		public DocumentFaceRecognizerSettings createFromParcel(Parcel in) {
			return new DocumentFaceRecognizerSettings(in);
		}

		public DocumentFaceRecognizerSettings[] newArray(int size) {
			return new DocumentFaceRecognizerSettings[size];
		}
	};
}
