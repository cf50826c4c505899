package com.microblink.recognizers.blinkid.documentface;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.detectors.DetectorResult;
import com.microblink.recognizers.BaseRecognitionResult;

/**
 * Result of the document face recognizer. It overrides no parceling methods, so its parcel layout
 * comes entirely from BaseRecognitionResult.
 */
public class DocumentFaceRecognitionResult extends BaseRecognitionResult {
	/**
	 * Constructor for native implementation
	 */
	@Keep
	public DocumentFaceRecognitionResult(long nativeContext, boolean wasUsed, boolean wasScanningStopped) {
		super(nativeContext, wasUsed, wasScanningStopped);
	}

	/**
	 * Returns DetectorResult of this recognizer as an object.
	 *
	 * @return detectoResult object if it is processed, otherwise null
	 */
	@Nullable
	public DetectorResult getDetectorResult() {
		// The key must match the one the native side stores the detection under. The cast fails if
		// a parcelable of another type is stored there.
		return (DetectorResult) getResultHolder().getParcelable("detectionResult");
	}

	/**
	 * Protected constructor used for parcelable creator.
	 * @param source source {@link Parcel} from which this object is read.
	 */
	protected DocumentFaceRecognitionResult(Parcel source) {
		// Protected so that subclasses can rebuild themselves from a parcel through the same
		// superclass layout.
		super(source);
	}

	/**
	 * Parcelable creator interface.
	 */
	public static final Parcelable.Creator<DocumentFaceRecognitionResult> CREATOR = new Parcelable.Creator<DocumentFaceRecognitionResult>() {
		public DocumentFaceRecognitionResult createFromParcel(Parcel in) {
			return new DocumentFaceRecognitionResult(in);
		}

		public DocumentFaceRecognitionResult[] newArray(int size) {
			return new DocumentFaceRecognitionResult[size];
		}
	};
}
