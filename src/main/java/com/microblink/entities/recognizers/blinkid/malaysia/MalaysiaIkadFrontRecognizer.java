package com.microblink.entities.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Recognizer for the front side of the Malaysian iKad document.
 */
public final class MalaysiaIkadFrontRecognizer extends Recognizer<MalaysiaIkadFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
	static {
		// the native library has to be available before any native method is used
		NativeLibraryLoader.ensureLoaded();
	}

	/**
	 * This class is a <code>Creator</code> for the Parcelable interface.
	 */
	public static final Parcelable.Creator<MalaysiaIkadFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaIkadFrontRecognizer>() {
		@Override
		public MalaysiaIkadFrontRecognizer createFromParcel(final Parcel in) {
			// The parcel goes to the base constructor together with a newly constructed native
			// object, so each unparcelled recognizer owns its own native state.
			return new MalaysiaIkadFrontRecognizer(in, nativeConstruct());
		}

		@Override
		public MalaysiaIkadFrontRecognizer[] newArray(final int size) {
			// Required by Parcelable; the elements of the new array are all null.
			return new MalaysiaIkadFrontRecognizer[size];
		}
	};

	/**
	 * A static nested class that is a result of {@link MalaysiaIkadFrontRecognizer}.
	 */
	public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
		/**
		 * The native accessors are static and take the context explicitly, so every call depends
		 * on the context passed in, not on instance fields.
		 */
		private static native String passportNumberNativeGet(long nativeContext);

		private static native DateResult dateOfExpiryNativeGet(long nativeContext);

		private static native String addressNativeGet(long nativeContext);

		private static native String genderNativeGet(long nativeContext);

		private static native String facultyAddressNativeGet(long nativeContext);

		private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

		private static native byte[] encodedFaceImageNativeGet(long nativeContext);

		private static native DateResult dateOfBirthNativeGet(long nativeContext);

		private static native long faceImageNativeGet(long nativeContext);

		private static native long fullDocumentImageNativeGet(long nativeContext);

		private static native String nationalityNativeGet(long nativeContext);

		private static native String nameNativeGet(long nativeContext);

		private static native String employerNativeGet(long nativeContext);

		private static native String sectorNativeGet(long nativeContext);

		/**
		 * Wraps a native result context that already exists; the recognizer constructors supply it
		 * from their own native object.
		 */
		protected Result(long nativeContext) {
			super(nativeContext);
		}

		private static native byte[] nativeSerialize(long nativeContext);

		private static native void nativeDeserialize(long nativeContext, byte[] array);

		private static native long nativeCopy(long nativeContext);

		private static native long nativeConstruct();

		private static native void nativeDestruct(long nativeContext);

		/**
		 * The passport number of the document owner.
		 */
		@NonNull
		public String getPassportNumber() {
			// Each getter reads from native memory on every call, and nothing is cached in Java,
			// so values follow the current native result.
			return passportNumberNativeGet(getNativeContext());
		}

		/**
		 * Date of expiration of this document
		 */
		@NonNull
		public DateResult getDateOfExpiry() {
			return dateOfExpiryNativeGet(getNativeContext());
		}

		/**
		 * The address of the document owner.
		 */
		@NonNull
		public String getAddress() {
			return addressNativeGet(getNativeContext());
		}

		/**
		 * The gender
		 */
		@NonNull
		public String getGender() {
			return genderNativeGet(getNativeContext());
		}

		/**
		 * The faculty address.
		 */
		@NonNull
		public String getFacultyAddress() {
			return facultyAddressNativeGet(getNativeContext());
		}

		/**
		 * The encoded fullDocumentImage.
		 * @see EncodeFullDocumentImagesOptions
		 */
		@Override
		@NonNull
		public byte[] getEncodedFullDocumentImage() {
			// The byte array comes straight from native code and is declared non-null.
			return encodedFullDocumentImageNativeGet(getNativeContext());
		}

		/**
		 * The encoded faceImage.
		 * @see EncodeFaceImageOptions
		 */
		@Override
		@NonNull
		public byte[] getEncodedFaceImage() {
			return encodedFaceImageNativeGet(getNativeContext());
		}

		/**
		 * Date of birth of document owner.
		 */
		@NonNull
		public DateResult getDateOfBirth() {
			return dateOfBirthNativeGet(getNativeContext());
		}

		/**
		 * The faceImage.
		 * @see FaceImageOptions
		 */
		@Override
		@Nullable
		public Image getFaceImage() {
			// A zero context means the native result holds no face image, so null is returned
			// instead of wrapping an invalid handle.
			final long nativeContext = faceImageNativeGet(getNativeContext());
			if (nativeContext != 0) {
				// The result itself is passed along with the image context when the Image is
				// built.
				return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
			}
			return null;
		}

		/**
		 * The fullDocumentImage.
		 * @see FullDocumentImageOptions
		 */
		@Override
		@Nullable
		public Image getFullDocumentImage() {
			// A zero context means no full document image is present, and null is returned in that
			// case.
			final long nativeContext = fullDocumentImageNativeGet(getNativeContext());
			if (nativeContext != 0) {
				return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
			}
			return null;
		}

		/**
		 * The nationality of the document owner.
		 */
		@NonNull
		public String getNationality() {
			return nationalityNativeGet(getNativeContext());
		}

		/**
		 * The name of the document owner.
		 */
		@NonNull
		public String getName() {
			return nameNativeGet(getNativeContext());
		}

		/**
		 * The employer.
		 */
		@NonNull
		public String getEmployer() {
			return employerNativeGet(getNativeContext());
		}

		/**
		 * The sector of the employer.
		 */
		@NonNull
		public String getSector() {
			return sectorNativeGet(getNativeContext());
		}

		@Override
		public String toString() {
			return "Malaysia I Kad Front Recognizer";
		}

		@Override
		@Nullable
		protected byte[] serialize() {
			// May return null, as the annotation allows.
			return nativeSerialize(getNativeContext());
		}

		@Override
		protected void deserialize(@NonNull final byte[] array) {
			// Writes into the existing native context, so that context must be valid before this
			// is called.
			nativeDeserialize(getNativeContext(), array);
		}

		@Override
		public Result clone() {
			// Copies the native result into a new context, so the clone and the original do not
			// share native state.
			return new Result(nativeCopy(getNativeContext()));
		}

		@Override
		protected void destruct(long nativeContext) {
			// The context is passed in explicitly rather than read through getNativeContext.
			nativeDestruct(nativeContext);
		}

		/**
		 * This class is a <code>Creator</code> for the Parcelable interface.
		 */
		public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
			@Override
			public Result createFromParcel(final Parcel in) {
				// The native object has to exist before readFromParcel, because deserialization
				// writes into the current native context.
				final Result result = new Result(nativeConstruct());
				// Fills the freshly constructed native result from the parcel data.
				result.readFromParcel(in);
				return result;
			}

			@Override
			public Result[] newArray(final int size) {
				// Required by Parcelable; the elements of the new array are all null.
				return new Result[size];
			}
		};
	}

	private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

	private static native boolean returnFaceImageNativeGet(long nativeContext);

	private static native void extractFacultyAddressNativeSet(long nativeContext, boolean extractFacultyAddress);

	private static native boolean extractFacultyAddressNativeGet(long nativeContext);

	private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

	private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

	private static native void extractSectorNativeSet(long nativeContext, boolean extractSector);

	private static native boolean extractSectorNativeGet(long nativeContext);

	private static native void extractPassportNumberNativeSet(long nativeContext, boolean extractPassportNumber);

	private static native boolean extractPassportNumberNativeGet(long nativeContext);

	private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

	private static native boolean encodeFaceImageNativeGet(long nativeContext);

	private static native void extractEmployerNativeSet(long nativeContext, boolean extractEmployer);

	private static native boolean extractEmployerNativeGet(long nativeContext);

	private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

	private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

	private static native void extractGenderNativeSet(long nativeContext, boolean extractGender);

	private static native boolean extractGenderNativeGet(long nativeContext);

	private static native void extractNameNativeSet(long nativeContext, boolean extractName);

	private static native boolean extractNameNativeGet(long nativeContext);

	private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

	private static native boolean detectGlareNativeGet(long nativeContext);

	private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

	private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

	private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

	private static native boolean extractAddressNativeGet(long nativeContext);

	private static native void extractNationalityNativeSet(long nativeContext, boolean extractNationality);

	private static native boolean extractNationalityNativeGet(long nativeContext);

	private static native int faceImageDpiNativeGet(long nativeContext);

	private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

	private static native int fullDocumentImageDpiNativeGet(long nativeContext);

	private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

	private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

	private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

	/**
	 * Controls whether to return Image of face image.
	 */
	@Override
	public void setReturnFaceImage(final boolean returnFaceImage) {
		// Setters write straight to the native object and keep no copy in Java, so getters always
		// report the native value.
		returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
	}

	/**
	 * Controls whether to return Image of face image.
	 */
	@Override
	public boolean shouldReturnFaceImage() {
		return returnFaceImageNativeGet(getNativeContext());
	}

	/**
	 * Controls whether Faculty address should be extracted from the document.
	 */
	public void setExtractFacultyAddress(final boolean extractFacultyAddress) {
		extractFacultyAddressNativeSet(getNativeContext(), extractFacultyAddress);
	}

	/**
	 * Controls whether Faculty address should be extracted from the document.
	 */
	public boolean shouldExtractFacultyAddress() {
		return extractFacultyAddressNativeGet(getNativeContext());
	}

	/**
	 * Controls whether to encode full document image, available in result.
	 */
	@Override
	public void setEncodeFullDocumentImage(final boolean encodeFullDocumentImage) {
		encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
	}

	/**
	 * Controls whether to encode full document image, available in result.
	 */
	@Override
	public boolean shouldEncodeFullDocumentImage() {
		return encodeFullDocumentImageNativeGet(getNativeContext());
	}

	/**
	 * Controls whether sector should be extracted from the document.
	 */
	public void setExtractSector(final boolean extractSector) {
		extractSectorNativeSet(getNativeContext(), extractSector);
	}

	/**
	 * Controls whether sector should be extracted from the document.
	 */
	public boolean shouldExtractSector() {
		return extractSectorNativeGet(getNativeContext());
	}

	/**
	 * Controls whether passport number should be extracted from the document.
	 */
	public void setExtractPassportNumber(final boolean extractPassportNumber) {
		extractPassportNumberNativeSet(getNativeContext(), extractPassportNumber);
	}

	/**
	 * Controls whether passport number should be extracted from the document.
	 */
	public boolean shouldExtractPassportNumber() {
		return extractPassportNumberNativeGet(getNativeContext());
	}

	/**
	 * Controls whether to encode extracted face image, available in result.
	 */
	@Override
	public void setEncodeFaceImage(final boolean encodeFaceImage) {
		encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
	}

	/**
	 * Controls whether to encode extracted face image, available in result.
	 */
	@Override
	public boolean shouldEncodeFaceImage() {
		return encodeFaceImageNativeGet(getNativeContext());
	}

	/**
	 * Controls whether Employer should be extracted from the document.
	 */
	public void setExtractEmployer(final boolean extractEmployer) {
		extractEmployerNativeSet(getNativeContext(), extractEmployer);
	}

	/**
	 * Controls whether Employer should be extracted from the document.
	 */
	public boolean shouldExtractEmployer() {
		return extractEmployerNativeGet(getNativeContext());
	}

	/**
	 * Controls whether date of expiry should be extracted from the document.
	 */
	public void setExtractDateOfExpiry(final boolean extractDateOfExpiry) {
		extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
	}

	/**
	 * Controls whether date of expiry should be extracted from the document.
	 */
	public boolean shouldExtractDateOfExpiry() {
		return extractDateOfExpiryNativeGet(getNativeContext());
	}

	/**
	 * Controls whether Gender should be extracted from the document.
	 */
	public void setExtractGender(final boolean extractGender) {
		extractGenderNativeSet(getNativeContext(), extractGender);
	}

	/**
	 * Controls whether Gender should be extracted from the document.
	 */
	public boolean shouldExtractGender() {
		return extractGenderNativeGet(getNativeContext());
	}

	/**
	 * Controls whether name should be extracted from the document.
	 */
	public void setExtractName(final boolean extractName) {
		extractNameNativeSet(getNativeContext(), extractName);
	}

	/**
	 * Controls whether name should be extracted from the document.
	 */
	public boolean shouldExtractName() {
		return extractNameNativeGet(getNativeContext());
	}

	/**
	 * Controls whether glare detection should be performed
	 *
	 * @see GlareDetectorOptions
	 */
	@Override
	public void setDetectGlare(final boolean detectGlare) {
		detectGlareNativeSet(getNativeContext(), detectGlare);
	}

	/**
	 * Controls whether glare detection should be performed
	 *
	 * @see GlareDetectorOptions
	 */
	@Override
	public boolean shouldDetectGlare() {
		return detectGlareNativeGet(getNativeContext());
	}

	/**
	 * Controls whether to return Image of full document image.
	 */
	@Override
	public void setReturnFullDocumentImage(final boolean returnFullDocumentImage) {
		returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
	}

	/**
	 * Controls whether to return Image of full document image.
	 */
	@Override
	public boolean shouldReturnFullDocumentImage() {
		return returnFullDocumentImageNativeGet(getNativeContext());
	}

	/**
	 * Controls whether Address should be extracted from the document.
	 */
	public void setExtractAddress(final boolean extractAddress) {
		extractAddressNativeSet(getNativeContext(), extractAddress);
	}

	/**
	 * Controls whether Address should be extracted from the document.
	 */
	public boolean shouldExtractAddress() {
		return extractAddressNativeGet(getNativeContext());
	}

	/**
	 * Controls whether nationality should be extracted from the document.
	 */
	public void setExtractNationality(final boolean extractNationality) {
		extractNationalityNativeSet(getNativeContext(), extractNationality);
	}

	/**
	 * Controls whether nationality should be extracted from the document.
	 */
	public boolean shouldExtractNationality() {
		return extractNationalityNativeGet(getNativeContext());
	}

	/**
	 * DPI of the face image.
	 * @return faceImageDPI
	 * @see FaceImageDpiOptions
	 */
	@Override
	public int getFaceImageDpi() {
		return faceImageDpiNativeGet(getNativeContext());
	}

	/**
	 * Sets the DPI of the face image.
	 * @param faceImageDpi DPI of the face image, checked to be in the allowed range.
	 * @see FaceImageDpiOptions
	 */
	@Override
	public void setFaceImageDpi(@IntRange(from = 100, to = 400) int faceImageDpi) {
		// The range check runs before the native write; the annotation gives 100 to 400 as the
		// allowed DPI range.
		DpiOptionsUtils.checkDpiRange(faceImageDpi);
		faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
	}

	/**
	 * DPI of the full document image.
	 * @return fullDocumentImageDPI
	 * @see FullDocumentImageDpiOptions
	 */
	@Override
	public int getFullDocumentImageDpi() {
		return fullDocumentImageDpiNativeGet(getNativeContext());
	}

	/**
	 * Sets the DPI of the full document image.
	 * @param fullDocumentImageDPI DPI of the full document image, checked to be in the allowed range.
	 * @see FullDocumentImageDpiOptions
	 */
	@Override
	public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentImageDPI) {
		// Same check as for the face image DPI, again before the value reaches native code.
		DpiOptionsUtils.checkDpiRange(fullDocumentImageDPI);
		fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDPI);
	}

	/**
	 * Image extension factors that will be used for extending the image in result.
	 * @see FullDocumentImageExtensionOptions
	 */
	@Override
	public void setFullDocumentImageExtensionFactors(@NonNull final ImageExtensionFactors fullDocumentImageExtensionFactors) {
		// The factors cross into native code as a float array produced by serializeToArray.
		fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
	}

	/**
	 * Image extension factors that will be used for extending the image in result.
	 * @return image extension factors
	 * @see FullDocumentImageExtensionOptions
	 */
	@NonNull
	@Override
	public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
		// A new ImageExtensionFactors is built from the array that native code returns.
		return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
	}

	/**
	 * Construct the MalaysiaIkadFrontRecognizer with default settings.
	 */
	public MalaysiaIkadFrontRecognizer() {
		// Creates a new native recognizer with its default settings.
		this(nativeConstruct());
	}

	private MalaysiaIkadFrontRecognizer(long nativeContext) {
		// The Result wraps the result context taken from this recognizer's own native object, so
		// recognizer and result always refer to the same native instance.
		super(nativeContext, new MalaysiaIkadFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
	}

	private MalaysiaIkadFrontRecognizer(final Parcel parcel, long nativeContext) {
		// Same pairing as the other constructor; the parcel is handed on to the base constructor
		// as well.
		super(nativeContext, new MalaysiaIkadFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
	}

	private static native long nativeConstruct();

	private static native void nativeDestruct(long nativeContext);

	private static native byte[] nativeSerialize(long nativeContext);

	private static native void nativeDeserialize(long nativeContext, byte[] array);

	private static native long nativeCopy(long nativeContext);

	private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

	@Override
	protected void destruct(long nativeContext) {
		nativeDestruct(nativeContext);
	}

	@Override
	@Nullable
	protected byte[] serialize() {
		return nativeSerialize(getNativeContext());
	}

	@Override
	protected void deserialize(@NonNull final byte[] array) {
		nativeDeserialize(getNativeContext(), array);
	}

	@Override
	public MalaysiaIkadFrontRecognizer clone() {
		// Copies the native recognizer; the copy gets its own Result, derived from the copied
		// context.
		return new MalaysiaIkadFrontRecognizer(nativeCopy(getNativeContext()));
	}

	@Override
	public void consumeResultFrom(@NonNull final com.microblink.entities.Entity entity) {
		// Consuming a result from itself is a no-op; the method returns early before any native
		// call.
		if(this == entity) return;
		// Any other entity type is rejected with IllegalArgumentException, so the native call only
		// ever receives a result of this recognizer type.
		if (!(entity instanceof MalaysiaIkadFrontRecognizer)) {
			throw new IllegalArgumentException("Parameter type has to be MalaysiaIkadFrontRecognizer");
		}
		// Takes the other entity's result context and passes it to native code together with this
		// recognizer's context.
		nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
	}

}
