/*
 * Wraps a native document recognizer and its result behind Java objects that hold only long
 * handles. Every setting getter and setter passes getNativeContext() to a static native method, so
 * the configuration lives in the native object rather than in Java fields. The nested Result is
 * built from the result handle taken from the recognizer's own native context, and its getters
 * read extracted fields and images natively. Cloning, serialization, parcelling and result
 * consumption each go through a dedicated native call. The static initializer must run before any
 * of these native methods is used.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.SignatureImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Entity recognizer for analyzing front side of the Slovenian ID.
 */
public final class SloveniaIdFrontRecognizer extends Recognizer<SloveniaIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {
	static {
        // Runs once, when the class is initialized, so the native library is loaded before any
        // native method of this class or of its nested Result can be invoked.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Result of the SloveniaIdFrontRecognizer.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {
		/** Date of expiry, if detected */
		@NonNull
		public DateResult getDateOfExpiry() {
			// Each text and date getter below reads its value from the native result on every
			// call; the Java object caches nothing.
			return dateOfExpiryNativeGet(getNativeContext());
		}

		/** Given name(s), if detected */
		@NonNull
		public String getGivenNames() {
			return givenNamesNativeGet(getNativeContext());
		}

		/** Sex on the ID card, if detected */
		@NonNull
		public String getSex() {
			return sexNativeGet(getNativeContext());
		}

		/** Full document image, encoded as JPEG */
		@Override
		@NonNull
		public byte[] getEncodedFullDocumentImage() {
			return encodedFullDocumentImageNativeGet(getNativeContext());
		}

		/** Face image extracted from the document, encoded as JPEG */
		@Override
		@NonNull
		public byte[] getEncodedFaceImage() {
			return encodedFaceImageNativeGet(getNativeContext());
		}

		/** Date of birth, if detected */
		@NonNull
		public DateResult getDateOfBirth() {
			return dateOfBirthNativeGet(getNativeContext());
		}

		/** Face image extracted from the document */
		@Override
		@Nullable
		public Image getFaceImage() {
			// The native side returns an image handle, and zero means no image is available, for
			// example when face image return was not enabled.
			long nativeImageContext = faceImageNativeGet(getNativeContext());
			if (nativeImageContext != 0) {
				// A nonzero handle is wrapped into an Image, with this result passed along to the
				// builder.
				return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
			}
			return null;
		}

		/** Signature image extracted from the document, encoded as JPEG */
		@Override
		@NonNull
		public byte[] getEncodedSignatureImage() {
			return encodedSignatureImageNativeGet(getNativeContext());
		}

		/** Full document image */
		@Override
		@Nullable
		public Image getFullDocumentImage() {
			// Follows the same zero-handle convention as the face image getter: zero gives null,
			// and any other value is wrapped into an Image.
			long nativeImageContext = fullDocumentImageNativeGet(getNativeContext());
			if (nativeImageContext != 0) {
				return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
			}
			return null;
		}

		/** Nationality, if detected */
		@NonNull
		public String getNationality() {
			return nationalityNativeGet(getNativeContext());
		}

		/** Returns true if the date of expiry is permanent for the document, false if document has expiration date printed on it */
		public boolean isDateOfExpiryPermanent() {
			// A primitive boolean, so unlike the getters above there is no separate empty value to
			// check for.
			return dateOfExpiryPermanentNativeGet(getNativeContext());
		}

		/** Surname(s), if detected */
		@NonNull
		public String getSurname() {
			return surnameNativeGet(getNativeContext());
		}

		/** Signature image extracted from the document */
		@Override
		@Nullable
		public Image getSignatureImage() {
			// The signature image uses the same handle check as the other two image getters,
			// returning null when the handle is zero.
			long nativeImageContext = signatureImageNativeGet(getNativeContext());
			if (nativeImageContext != 0) {
				return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
			}
			return null;
		}

		/**
		 * Rebuilds a Result when it is unparcelled: a new native result is constructed first, and
		 * the parcel contents are then read into that instance.
		 */
		public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
			@Override
			public Result createFromParcel(Parcel source) {
				Result result = new Result(nativeConstruct());
				result.readFromParcel(source);
				return result;
			}

			@Override
			public Result[] newArray(int size) {
				return new Result[size];
			}
		};

		/**
		 * Wraps an existing native result handle. The base class keeps the handle, and destruct
		 * below later releases it through nativeDestruct.
		 */
		protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public String toString() {
            // Returns the same fixed name whatever the result contains, so it cannot be used to
            // inspect extracted data.
            return "Slovenia Id Front Recognizer";
        }

        @Override
		@Nullable
        protected byte[] serialize() {
            // Delegates to native serialization, which may yield null as the annotation allows.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public Result clone() {
            // The clone wraps the handle returned by nativeCopy instead of reusing this result's
            // own handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * All natives here are static and take the handle explicitly, so each call depends on the
         * caller passing a valid, not yet destroyed context.
         */
        private native static long nativeConstruct();

        private native static long nativeCopy(long classInstance);

        private native static void nativeDestruct(long nativeContext);

        private native static byte[] nativeSerialize(long classInstance);
        private native static void nativeDeserialize(long classInstance, byte[] bytes);

        private native static byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private native static byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * The three image natives return a long handle rather than an object; the getters above
         * interpret a zero handle as absent.
         */
        private native static long faceImageNativeGet(long nativeContext);

        private native static byte[] encodedSignatureImageNativeGet(long nativeContext);

        private native static long fullDocumentImageNativeGet(long nativeContext);

        private native static long signatureImageNativeGet(long nativeContext);

        private native static DateResult dateOfExpiryNativeGet(long nativeContext);

        private native static String givenNamesNativeGet(long nativeContext);

        private native static String sexNativeGet(long nativeContext);

        private native static DateResult dateOfBirthNativeGet(long nativeContext);

        private native static String nationalityNativeGet(long nativeContext);

        private native static boolean dateOfExpiryPermanentNativeGet(long nativeContext);

        private native static String surnameNativeGet(long nativeContext);

    }

    /**
     * Each recognizer option has a native set and get pair keyed by the handle. The public
     * accessors below add no state of their own, apart from the dpi range check.
     */
    private native static void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private native static boolean returnFaceImageNativeGet(long nativeContext);

    private native static void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private native static boolean encodeSignatureImageNativeGet(long nativeContext);

    private native static void extractSurnameNativeSet(long nativeContext, boolean extractSurname);

    private native static boolean extractSurnameNativeGet(long nativeContext);

    private native static void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private native static boolean detectGlareNativeGet(long nativeContext);

    private native static void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private native static boolean returnFullDocumentImageNativeGet(long nativeContext);

	private native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

	private native static boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private native static void extractGivenNamesNativeSet(long nativeContext, boolean extractGivenNames);

    private native static boolean extractGivenNamesNativeGet(long nativeContext);

    private native static void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private native static boolean encodeFaceImageNativeGet(long nativeContext);

    private native static void extractNationalityNativeSet(long nativeContext, boolean extractNationality);

    private native static boolean extractNationalityNativeGet(long nativeContext);

    private native static void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private native static boolean returnSignatureImageNativeGet(long nativeContext);

	private native static void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

	private native static boolean extractDateOfExpiryNativeGet(long nativeContext);

    private native static void extractSexNativeSet(long nativeContext, boolean extractSex);

    private native static boolean extractSexNativeGet(long nativeContext);

    private native static int faceImageDpiNativeGet(long nativeContext);

    private native static void faceImageDpiNativeSet(long nativeContext, int dpi);

    private native static int fullDocumentImageDpiNativeGet(long nativeContext);

    private native static void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

	/**
	 * Extension factors cross the native boundary as a float array and are converted by
	 * ImageExtensionFactors in both directions.
	 */
	private native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

	private native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] array);

    private native static  int signatureImageDpiNativeGet(long nativeContext);

    private native static void signatureImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Creates a fresh native recognizer and hands its handle to the private constructor, which
     * also builds the matching Result.
     */
    public SloveniaIdFrontRecognizer() {
        this(nativeConstruct());
    }

    private SloveniaIdFrontRecognizer(long nativeContext) {
        // The Result is given the result handle obtained from this recognizer's native context, so
        // its getters read the result that belongs to this native recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SloveniaIdFrontRecognizer(Parcel source, long nativeContext) {
        // Used only by CREATOR: the parcel is forwarded to the base constructor together with a
        // newly constructed native handle and its Result.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    private native static long nativeConstruct();

    private native static long nativeCopy(long nativeContext);

    private native static void nativeDestruct(long nativeContext);

    private native static byte[] nativeSerialize(long nativeContext);

    private native static void nativeDeserialize(long classInstance, byte[] bytes);

    /**
     * Takes this recognizer's handle and another entity's result handle. It is called from
     * consumeResultFrom after the type check.
     */
    private native static void nativeConsumeResult(long nativeContext, long resultNativeContext);

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Like every plain setter here, it forwards straight to native code without validation.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    public void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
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

    public void setExtractGivenNames(boolean extractGivenNames) {
        extractGivenNamesNativeSet(getNativeContext(), extractGivenNames);
    }

    public boolean shouldExtractGivenNames() {
        return extractGivenNamesNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    public void setExtractNationality(boolean extractNationality) {
        extractNationalityNativeSet(getNativeContext(), extractNationality);
    }

    public boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

	public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
		extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
	}

	public boolean shouldExtractDateOfExpiry() {
		return extractDateOfExpiryNativeGet(getNativeContext());
	}

    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        // The dpi is checked by DpiOptionsUtils.checkDpiRange before it reaches native code. The
        // annotation declares 100 to 400 as the range, so a value such as 300 is accepted while 50
        // is outside it.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        // Uses the same range check as the face image dpi, applied before the native setter runs.
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
	public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
		// The factors object is flattened to a float array for the native call. Later changes to
		// that object have no effect unless it is passed to this setter again.
		fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
	}

    @NonNull
    @Override
	public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
		// A new ImageExtensionFactors is built from the native array on each call. Editing the
		// returned object does not change the recognizer until it is passed back through the
		// setter.
		return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
	}


    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        // Validates the signature dpi with the same shared range check before storing it natively.
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the native recognizer for the handle the base class passes in. The nested
        // Result has its own destruct for its own handle.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Serialized bytes come entirely from the native object, since the settings are not held
        // on the Java side.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        // Restores the native state from bytes produced by serialize, writing them into the
        // existing handle.
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Returns the deep copy of the recognizer.
     * @return the deep copy of the recognizer
     */
    @Override
    public SloveniaIdFrontRecognizer clone() {
        // Builds the clone from a new handle returned by nativeCopy, so it does not reuse this
        // instance's native context.
        return new SloveniaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity other) {
        // Consuming from itself is a no-op, which avoids passing the same native context as both
        // target and source.
        if (this == other) {
            return;
        }

        // Any other Entity type is rejected with IllegalArgumentException before native code sees
        // its handle.
        if(!(other instanceof SloveniaIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SloveniaIdFrontRecognizer");
        }

        // Passes the other recognizer's result handle together with this recognizer's context, so
        // the native side takes over that result.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    public static final Parcelable.Creator<SloveniaIdFrontRecognizer> CREATOR = new Parcelable.Creator<SloveniaIdFrontRecognizer>() {
        @Override
        public SloveniaIdFrontRecognizer createFromParcel(Parcel source) {
            // Unparcelling constructs a new native recognizer first and then hands the parcel to
            // the private constructor, which forwards it to the base class.
            return new SloveniaIdFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public SloveniaIdFrontRecognizer[] newArray(int size) {
            return new SloveniaIdFrontRecognizer[size];
        }
    };

}
