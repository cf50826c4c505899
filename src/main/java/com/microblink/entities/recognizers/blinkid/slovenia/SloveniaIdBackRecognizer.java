/*
 * Exposes a native recognizer to Java code. Every option getter and setter forwards to a static
 * native function with the handle from getNativeContext, so the Java object itself stores no
 * option values. Construction first creates the native object, then hands the superclass that
 * handle together with a Result bound to the native result context derived from it. The nested
 * Result reads extracted text, dates, MRZ data and the full document image from that result
 * context. Parceling, cloning and result merging all delegate to native code, and the static block
 * loads the native library before any of it can run.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

public final class SloveniaIdBackRecognizer extends Recognizer<SloveniaIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions
{
	/**
	 * Assigned in the static block only after the native library is loaded, because creating from
	 * a parcel calls nativeConstruct.
	 */
	public static final Parcelable.Creator<SloveniaIdBackRecognizer> CREATOR;

	/**
	 * Each option has a native set and get pair taking the same context handle, so a value written
	 * through a setter is read back from native state rather than from a Java field.
	 */
	private static native void extractAdministrativeUnitNativeSet(long nativeContext, boolean value);

	private static native boolean extractAdministrativeUnitNativeGet(long nativeContext);

	private static native void detectGlareNativeSet(long nativeContext, boolean value);

	private static native boolean detectGlareNativeGet(long nativeContext);

	private static native void extractDateOfIssueNativeSet(long nativeContext, boolean value);

	private static native boolean extractDateOfIssueNativeGet(long nativeContext);

	private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

	private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

	private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

	private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

	private static native void extractAddressNativeSet(long nativeContext, boolean value);

	private static native boolean extractAddressNativeGet(long nativeContext);

	private static native int fullDocumentImageDpiNativeGet(long nativeContext);

	private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

	private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

	private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

	/**
	 * Allocates the native recognizer first; the private constructor then derives the result
	 * context from that handle.
	 */
	public SloveniaIdBackRecognizer() {
		this(nativeConstruct());
	}

	/**
	 * The Result is built from the result context belonging to this very native object, so the
	 * recognizer and its Result always refer to the same native instance.
	 */
	private SloveniaIdBackRecognizer(long nativeContext) {
		super(nativeContext, new SloveniaIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
	}

	/**
	 * Used only by CREATOR: a freshly constructed native object is paired with a new Result, and
	 * the parcel goes to the superclass constructor to restore state.
	 */
	private SloveniaIdBackRecognizer(Parcel parcel, long nativeContext) {
		super(nativeContext, new SloveniaIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
	}

	private static native long nativeConstruct();

	private static native void nativeDestruct(long nativeContext);

	private static native byte[] nativeSerialize(long nativeContext);

	private static native void nativeDeserialize(long nativeContext, byte[] data);

	private static native long nativeCopy(long nativeContext);

	private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

	/**
	 * Nothing is cached in Java, so the getter reflects whatever the native side holds, including
	 * state restored by deserialize or copied by clone.
	 */
	public void setExtractAdministrativeUnit(boolean shouldExtractAdministrativeUnit) {
		extractAdministrativeUnitNativeSet(this.getNativeContext(), shouldExtractAdministrativeUnit);
	}

	public boolean shouldExtractAdministrativeUnit() {
		return extractAdministrativeUnitNativeGet(this.getNativeContext());
	}

	@Override
	public void setDetectGlare(boolean detectGlare) {
		detectGlareNativeSet(this.getNativeContext(), detectGlare);
	}

	@Override
	public boolean shouldDetectGlare() {
		return detectGlareNativeGet(this.getNativeContext());
	}

	public void setExtractDateOfIssue(boolean shouldExtractDateOfIssue) {
		extractDateOfIssueNativeSet(this.getNativeContext(), shouldExtractDateOfIssue);
	}

	public boolean shouldExtractDateOfIssue() {
		return extractDateOfIssueNativeGet(this.getNativeContext());
	}

	@Override
	public void setReturnFullDocumentImage(boolean shouldReturnFullDocumentImage) {
		returnFullDocumentImageNativeSet(this.getNativeContext(), shouldReturnFullDocumentImage);
	}

	@Override
	public boolean shouldReturnFullDocumentImage() {
		return returnFullDocumentImageNativeGet(this.getNativeContext());
	}

	@Override
	public void setEncodeFullDocumentImage(boolean shouldEncode) {
		encodeFullDocumentImageNativeSet(this.getNativeContext(), shouldEncode);
	}

	@Override
	public boolean shouldEncodeFullDocumentImage() {
		return encodeFullDocumentImageNativeGet(this.getNativeContext());
	}

	public void setExtractAddress(boolean shouldExtractAddress) {
		extractAddressNativeSet(this.getNativeContext(), shouldExtractAddress);
	}

	public boolean shouldExtractAddress() {
		return extractAddressNativeGet(this.getNativeContext());
	}

	@Override
	public int getFullDocumentImageDpi() {
		return fullDocumentImageDpiNativeGet(this.getNativeContext());
	}

	@Override
	public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
		// The annotation declares a range of 100 to 400, and checkDpiRange runs before the native
		// setter so the value is checked before it reaches native code.
		DpiOptionsUtils.checkDpiRange(dpi);
		fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
	}

	@Override
	public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
		// The factors travel to native code as a flat float array;
		// getFullDocumentImageExtensionFactors rebuilds them with createFromArray, so
		// serializeToArray and createFromArray must agree on the array layout.
		fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
	}

	@Override
	@NonNull
	public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
		float[] factorArray = fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext());
		return ImageExtensionFactors.createFromArray(factorArray);
	}

	/**
	 * Receives the handle as a parameter instead of calling getNativeContext, so the superclass
	 * decides which pointer is freed.
	 */
	@Override
	protected void destruct(long ptr) {
		nativeDestruct(ptr);
	}

	@Override
	@Nullable
	protected byte[] serialize() {
		return nativeSerialize(this.getNativeContext());
	}

	@Override
	protected void deserialize(@NonNull byte[] data) {
		nativeDeserialize(this.getNativeContext(), data);
	}

	/**
	 * nativeCopy duplicates the native object, and the new instance gets its own Result bound to
	 * the copy's result context, so settings and results are not shared with the original.
	 */
	@Override
	public SloveniaIdBackRecognizer clone() {
		return new SloveniaIdBackRecognizer(nativeCopy(this.getNativeContext()));
	}

	@Override
	public void consumeResultFrom(@NonNull Entity other) {
		// Consuming from itself is a no-op, which skips a native call that would read and write
		// the same result.
		if(this != other) {
			// Any Entity of another class throws IllegalArgumentException before its handle is
			// passed to native code.
			if(!(other instanceof SloveniaIdBackRecognizer)) {
				throw new IllegalArgumentException("Parameter type has to be SloveniaIdBackRecognizer");
			}

			// Passes the other recognizer's result context, not its recognizer context, so only
			// result data is merged into this recognizer.
			nativeConsumeResult(this.getNativeContext(), other.getResult().getNativeContext());
		}

	}

	static {
		// Must run before CREATOR is assigned and before any native method is called.
		NativeLibraryLoader.ensureLoaded();
		CREATOR = new Parcelable.Creator<SloveniaIdBackRecognizer>() {
			@Override
			public SloveniaIdBackRecognizer createFromParcel(Parcel parcel) {
				// A new native object is constructed first, and the parcel then fills it through
				// the parcel constructor.
				return new SloveniaIdBackRecognizer(parcel, SloveniaIdBackRecognizer.nativeConstruct());
			}

			@Override
			public SloveniaIdBackRecognizer[] newArray(int size) {
				return new SloveniaIdBackRecognizer[size];
			}
		};
	}

	/**
	 * Read-only view of the native result context; each getter queries native state at call time.
	 */
	public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult
	{
		public static final Parcelable.Creator<SloveniaIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<SloveniaIdBackRecognizer.Result>() {
			@Override
			public SloveniaIdBackRecognizer.Result createFromParcel(Parcel parcel) {
				// The native result is created empty, then readFromParcel restores its contents
				// from the parcel.
				SloveniaIdBackRecognizer.Result result = new SloveniaIdBackRecognizer.Result(SloveniaIdBackRecognizer.Result.nativeConstruct());
				result.readFromParcel(parcel);
				return result;
			}

			@Override
			public SloveniaIdBackRecognizer.Result[] newArray(int size) {
				return new SloveniaIdBackRecognizer.Result[size];
			}
		};

		private static native String administrativeUnitNativeGet(long nativeContext);

		private static native long fullDocumentImageNativeGet(long nativeContext);

		private static native String addressNativeGet(long nativeContext);

		private static native long mrzResultNativeGet(long nativeContext);

		private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

		private static native DateResult dateOfIssueNativeGet(long nativeContext);

		protected Result(long nativeContext) {
			super(nativeContext);
		}

		private static native byte[] nativeSerialize(long nativeContext);

		private static native void nativeDeserialize(long nativeContext, byte[] data);

		private static native long nativeCopy(long nativeContext);

		private static native long nativeConstruct();

		private static native void nativeDestruct(long nativeContext);

		@NonNull
		public String getAdministrativeUnit() {
			return administrativeUnitNativeGet(this.getNativeContext());
		}

		@Override
		@Nullable
		public Image getFullDocumentImage() {
			// A zero handle means no image is available, so null is returned instead of building
			// an image from an invalid context.
			long imgCtx = fullDocumentImageNativeGet(this.getNativeContext());
			return imgCtx != 0L?ImageBuilder.buildImageFromNativeContext(imgCtx, true, this):null;
		}

		@NonNull
		public String getAddress() {
			return addressNativeGet(this.getNativeContext());
		}

		@Nullable
		public MrzResult getMrzResult() {
			long ctx = mrzResultNativeGet(this.getNativeContext());
			// As with the image, a zero handle yields null; otherwise the MrzResult wraps the
			// handle and is given this Result as well.
			return ctx != 0L?new MrzResult(ctx, this):null;
		}

		@Override
		@NonNull
		public byte[] getEncodedFullDocumentImage() {
			return encodedFullDocumentImageNativeGet(this.getNativeContext());
		}

		@NonNull
		public DateResult getDateOfIssue() {
			return dateOfIssueNativeGet(this.getNativeContext());
		}

		@Override
		public String toString() {
			// Returns a fixed label and never any extracted field values.
			return "Slovenia Id Back Recognizer";
		}

		@Override
		@Nullable
		protected byte[] serialize() {
			return nativeSerialize(this.getNativeContext());
		}

		@Override
		protected void deserialize(@NonNull byte[] data) {
			nativeDeserialize(this.getNativeContext(), data);
		}

		@Override
		public SloveniaIdBackRecognizer.Result clone() {
			// Copies the native result, so the clone stays valid independently of this Result's
			// native context.
			return new SloveniaIdBackRecognizer.Result(nativeCopy(this.getNativeContext()));
		}

		@Override
		protected void destruct(long ptr) {
			nativeDestruct(ptr);
		}
	}
}
