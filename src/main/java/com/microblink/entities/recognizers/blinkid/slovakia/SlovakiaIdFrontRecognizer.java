/*
 * Wraps a native document recognizer in Java: each object holds only a long native handle, and
 * each setting and each result field is read or written by passing that handle to a static native
 * method. The outer recognizer carries the settings: per-field extraction flags, whether face,
 * full document and signature images are returned or encoded, their DPI, the full document
 * extension factors and glare detection. The nested Result is built over a result handle taken
 * from the recognizer's native context. It exposes extracted strings, dates, images and encoded
 * image bytes. Both types can be rebuilt from an Android Parcel, serialized to bytes, cloned
 * through a native copy and freed through destruct.
 */
package com.microblink.entities.recognizers.blinkid.slovakia;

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
 * Each option interface is met by a pair of methods that forward to the matching native getter or
 * setter. No setting is kept in a Java field, so reading a value back always asks the native side.
 */
public final class SlovakiaIdFrontRecognizer extends Recognizer<SlovakiaIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

  static {
	  // Runs once when the class is initialized, before any of the static native methods below can
	  // be called, so the library that implements them is loaded first.
	  NativeLibraryLoader.ensureLoaded();
  }


  /**
   * Holds no Java fields of its own. Each getter reads the current value from the native result
   * behind the handle, so values reflect what the native side holds at the moment of the call.
   */
  public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {


    /**
     * Wraps an existing native result handle. In this class the handle comes from the recognizer's
     * result context, from nativeCopy in clone, or from nativeConstruct in the Parcel creator.
     */
    protected Result(final long nativeContext) {
      super(nativeContext);
    }

    /**
     * Get the first name field
     *
     * @return first name
     */
    @NonNull()
    public String getFirstName() {
      // Like every text getter below, the value is fetched from native code again on each call
      // rather than cached in Java.
      return firstNameNativeGet(getNativeContext());
    }

    /**
     * The natives are static and take the handle explicitly, so each getter passes
     * getNativeContext() on every call.
     */
    private static native String firstNameNativeGet(long nativeContext);

    /**
     * Get the last name field
     *
     * @return last name
     */
    @NonNull()
    public String getLastName() {
      return lastNameNativeGet(getNativeContext());
    }

    private static native String lastNameNativeGet(long nativeContext);

    /**
     * Get the sex field
     *
     * @return sex
     */
    @NonNull()
    public String getSex() {
      return sexNativeGet(getNativeContext());
    }

    private static native String sexNativeGet(long nativeContext);

    /**
     * Get the nationality field
     *
     * @return nationality
     */
    @NonNull()
    public String getNationality() {
      return nationalityNativeGet(getNativeContext());
    }

    private static native String nationalityNativeGet(long nativeContext);

    /**
     * Get the personal number field
     *
     * @return personal number
     */
    @NonNull()
    public String getPersonalNumber() {
      return personalNumberNativeGet(getNativeContext());
    }

    private static native String personalNumberNativeGet(long nativeContext);

    /**
     * Get the document number field
     *
     * @return document number
     */
    @NonNull()
    public String getDocumentNumber() {
      return documentNumberNativeGet(getNativeContext());
    }

    private static native String documentNumberNativeGet(long nativeContext);

    /**
     * Get the date of birth field
     *
     * @return date of birth
     */
    @NonNull()
    public DateResult getDateOfBirth() {
      // Dates come back as a DateResult object produced by the native call, not as a String.
      return dateOfBirthNativeGet(getNativeContext());
    }

    private static native DateResult dateOfBirthNativeGet(long nativeContext);

    /**
     * Get the date of expiry field
     *
     * @return date of expiry
     */
    @NonNull()
    public DateResult getDateOfExpiry() {
      return dateOfExpiryNativeGet(getNativeContext());
    }

    private static native DateResult dateOfExpiryNativeGet(long nativeContext);

    /**
     * Get the date of issue field
     *
     * @return date of issue
     */
    @NonNull()
    public DateResult getDateOfIssue() {
      return dateOfIssueNativeGet(getNativeContext());
    }

    private static native DateResult dateOfIssueNativeGet(long nativeContext);

    /**
     * Get the issued by field
     *
     * @return issued by
     */
    @NonNull()
    public String getIssuedBy() {
      return issuedByNativeGet(getNativeContext());
    }

    private static native String issuedByNativeGet(long nativeContext);

    @Override
    @Nullable()
    public Image getFaceImage() {
      // A handle of 0 is treated as no image and yields null, so ImageBuilder is only given a
      // nonzero handle. This result is passed along with that handle.
      long nativeImageContext = faceImageNativeGet(getNativeContext());
      if (nativeImageContext != 0) {
        return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
      } else {
        return null;
      }
    }

    private static native long faceImageNativeGet(long nativeContext);

    @Override
    @NonNull()
    public byte[] getEncodedFaceImage() {
      // Unlike getFaceImage, which may return null, the encoded variant is marked NonNull and
      // returns the byte array the native call gives.
      return encodedFaceImageNativeGet(getNativeContext());
    }

    private static native byte[] encodedFaceImageNativeGet(long nativeContext);

    @Override
    @Nullable()
    public Image getFullDocumentImage() {
      // Same zero check as getFaceImage: 0 gives null, any other handle is wrapped together with
      // this result.
      long nativeImageContext = fullDocumentImageNativeGet(getNativeContext());
      if (nativeImageContext != 0) {
        return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
      } else {
        return null;
      }
    }

    private static native long fullDocumentImageNativeGet(long nativeContext);

    @Override
    @NonNull()
    public byte[] getEncodedFullDocumentImage() {
      return encodedFullDocumentImageNativeGet(getNativeContext());
    }

    private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

    @Override
    @Nullable()
    public Image getSignatureImage() {
      // Same zero check as getFaceImage, applied to the signature image handle.
      long nativeImageContext = signatureImageNativeGet(getNativeContext());
      if (nativeImageContext != 0) {
        return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
      } else {
        return null;
      }
    }

    private static native long signatureImageNativeGet(long nativeContext);

    @Override
    @NonNull()
    public byte[] getEncodedSignatureImage() {
      return encodedSignatureImageNativeGet(getNativeContext());
    }

    private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

    @Override
    public String toString() {
      // Fixed label that includes none of the extracted field values.
      return "Slovakia Id Front Recognizer";
    }

    @Override
    @Nullable()
    protected byte[] serialize() {
      // Pairs with deserialize below. Both pass this result's handle to native code: one produces
      // bytes, and the other applies bytes to the existing native result in place.
      return nativeSerialize(getNativeContext());
    }

    private static native byte[] nativeSerialize(long nativeContext);

    @Override
    protected void deserialize(@NonNull() byte[] data) {
      nativeDeserialize(getNativeContext(), data);
    }

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    @Override
    public SlovakiaIdFrontRecognizer.Result clone() {
      // Wraps the handle that nativeCopy returns for this result in a new Result object.
      return new SlovakiaIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
    }

    private static native long nativeCopy(long nativeContext);

    /**
     * Restores a Result from a Parcel on its own, without going through a recognizer's
     * constructor.
     */
    public static final Parcelable.Creator<SlovakiaIdFrontRecognizer.Result> CREATOR
            = new Parcelable.Creator<SlovakiaIdFrontRecognizer.Result>() {
      @Override
      public SlovakiaIdFrontRecognizer.Result createFromParcel(Parcel source) {
        // A native result is constructed first, so the Result has a handle before readFromParcel
        // fills it from the parcel.
        SlovakiaIdFrontRecognizer.Result native_content = new SlovakiaIdFrontRecognizer.Result(nativeConstruct());
        native_content.readFromParcel(source);
        return native_content;
      }

      @Override
      public SlovakiaIdFrontRecognizer.Result[] newArray(int size) {
        return new SlovakiaIdFrontRecognizer.Result[size];
      }
    };

    @Override
    protected void destruct(long nativeContext) {
      nativeDestruct(nativeContext);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);
  }

  /**
   * Copies result state from a source result handle into this recognizer's native side. In this
   * class it is called only by consumeResultFrom.
   */
  private static native void nativeConsumeResult(long nativeContext, long fromResultNativeContext);

  private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

  private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

  private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

  private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

  private static native int fullDocumentImageDpiNativeGet(long nativeContext);

  private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

  /**
   * Extension factors cross the native boundary as a float array. The extension factor methods
   * below convert to and from that array with ImageExtensionFactors.
   */
  private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

  private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

  private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

  private static native boolean encodeSignatureImageNativeGet(long nativeContext);

  private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

  private static native boolean returnSignatureImageNativeGet(long nativeContext);

  private static native int signatureImageDpiNativeGet(long nativeContext);

  private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

  private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);

  private static native boolean extractFirstNameNativeGet(long nativeContext);

  private static native void extractLastNameNativeSet(long nativeContext, boolean extractLastName);

  private static native boolean extractLastNameNativeGet(long nativeContext);

  private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

  private static native boolean extractSexNativeGet(long nativeContext);

  private static native void extractNationalityNativeSet(long nativeContext, boolean extractNationality);

  private static native boolean extractNationalityNativeGet(long nativeContext);

  private static native void extractDocumentNumberNativeSet(long nativeContext, boolean extractDocumentNumber);

  private static native boolean extractDocumentNumberNativeGet(long nativeContext);

  private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

  private static native boolean extractDateOfBirthNativeGet(long nativeContext);

  private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

  private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

  private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

  private static native boolean extractDateOfIssueNativeGet(long nativeContext);

  private static native void extractIssuedByNativeSet(long nativeContext, boolean extractIssuedBy);

  private static native boolean extractIssuedByNativeGet(long nativeContext);

  private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

  private static native boolean returnFaceImageNativeGet(long nativeContext);

  private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

  private static native boolean encodeFaceImageNativeGet(long nativeContext);

  private static native int faceImageDpiNativeGet(long nativeContext);

  private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

  private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

  private static native boolean detectGlareNativeGet(long nativeContext);

  /**
   * Creates a native recognizer and returns its handle. Both the public constructor and the Parcel
   * creator start from it.
   */
  private static native long nativeConstruct();

  private static native void nativeDestruct(long nativeContext);

  public SlovakiaIdFrontRecognizer() {
    // Creates a native recognizer and hands its handle to the private constructor.
    this(nativeConstruct());
  }

  private SlovakiaIdFrontRecognizer(long nativeContext) {
    // The Result is built over the result handle taken from this recognizer's native context. It
    // therefore reads what this recognizer's native side holds in that result.
    super(nativeContext, new SlovakiaIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
  }

  private SlovakiaIdFrontRecognizer(Parcel parcel, long nativeContext) {
    // Same as the constructor above, but it also hands the parcel to the base class constructor.
    // The native recognizer already exists when this runs.
    super(nativeContext, new SlovakiaIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
  }
  @Override
  public void setReturnFaceImage(boolean returnFaceImage) {
    // Boolean setters like this one write straight to the native settings, with no Java-side
    // check.
    returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
  }

  @Override
  public boolean shouldReturnFaceImage() {
    return returnFaceImageNativeGet(getNativeContext());
  }

  public void setExtractDateOfIssue(boolean extractDateOfIssue) {
    extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
  }

  public boolean shouldExtractDateOfIssue() {
    return extractDateOfIssueNativeGet(getNativeContext());
  }

  @Override
  public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
    encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
  }

  @Override
  public boolean shouldEncodeFullDocumentImage() {
    return encodeFullDocumentImageNativeGet(getNativeContext());
  }

  @Override
  public void setEncodeFaceImage(boolean encodeFaceImage) {
    encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
  }

  @Override
  public boolean shouldEncodeFaceImage() {
    return encodeFaceImageNativeGet(getNativeContext());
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

  public void setExtractLastName(boolean extractLastName) {
    extractLastNameNativeSet(getNativeContext(), extractLastName);
  }

  public boolean shouldExtractLastName() {
    return extractLastNameNativeGet(getNativeContext());
  }

  @Override
  public void setEncodeSignatureImage(boolean encodeSignatureImage) {
    encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
  }

  @Override
  public boolean shouldEncodeSignatureImage() {
    return encodeSignatureImageNativeGet(getNativeContext());
  }

  public void setExtractIssuedBy(boolean extractIssuedBy) {
    extractIssuedByNativeSet(getNativeContext(), extractIssuedBy);
  }

  public boolean shouldExtractIssuedBy() {
    return extractIssuedByNativeGet(getNativeContext());
  }

  @Override
  public void setDetectGlare(boolean detectGlare) {
    detectGlareNativeSet(getNativeContext(), detectGlare);
  }

  @Override
  public boolean shouldDetectGlare() {
    return detectGlareNativeGet(getNativeContext());
  }

  public void setExtractDateOfBirth(boolean extractDateOfBirth) {
    extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
  }

  public boolean shouldExtractDateOfBirth() {
    return extractDateOfBirthNativeGet(getNativeContext());
  }

  @Override
  public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
    returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
  }

  @Override
  public boolean shouldReturnFullDocumentImage() {
    return returnFullDocumentImageNativeGet(getNativeContext());
  }

  public void setExtractFirstName(boolean extractFirstName) {
    extractFirstNameNativeSet(getNativeContext(), extractFirstName);
  }

  public boolean shouldExtractFirstName() {
    return extractFirstNameNativeGet(getNativeContext());
  }

  public void setExtractNationality(boolean extractNationality) {
    extractNationalityNativeSet(getNativeContext(), extractNationality);
  }

  public boolean shouldExtractNationality() {
    return extractNationalityNativeGet(getNativeContext());
  }

  public void setExtractDocumentNumber(boolean extractDocumentNumber) {
    extractDocumentNumberNativeSet(getNativeContext(), extractDocumentNumber);
  }

  public boolean shouldExtractDocumentNumber() {
    return extractDocumentNumberNativeGet(getNativeContext());
  }

  @Override
  public int getFaceImageDpi() {
    return faceImageDpiNativeGet(getNativeContext());
  }

  @Override
  public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
    // The range check runs before the native setter, so a dpi the check rejects is never passed
    // on. By the annotation, 100 to 400 is allowed: for example, 250 is in range and 50 is not.
    DpiOptionsUtils.checkDpiRange(dpi);
    faceImageDpiNativeSet(getNativeContext(), dpi);
  }

  @Override
  public int getFullDocumentImageDpi() {
    return fullDocumentImageDpiNativeGet(getNativeContext());
  }

  @Override
  public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
    DpiOptionsUtils.checkDpiRange(dpi);
    // Same order as setFaceImageDpi: the range check runs first, then the native write.
    fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
  }

  @Override
  public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors extensionFactors) {
    // The factors are flattened to a float array by serializeToArray before they cross to native
    // code. The getter below rebuilds them with createFromArray.
    fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
  }

  @Override
  @NonNull
  public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
    // Builds an ImageExtensionFactors from the native float array on every call, since the setting
    // lives only on the native side.
    return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
  }

  @Override
  public int getSignatureImageDpi() {
    return signatureImageDpiNativeGet(getNativeContext());
  }

  @Override
  public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int dpi) {
    DpiOptionsUtils.checkDpiRange(dpi);
    // Same order as setFaceImageDpi: the range check runs first, then the native write.
    signatureImageDpiNativeSet(getNativeContext(), dpi);
  }

  @Override
  @Nullable()
  protected byte[] serialize() {
    // Serializes the recognizer's native state as bytes. deserialize applies bytes to the existing
    // native recognizer in place rather than creating a new one.
    return nativeSerialize(getNativeContext());
  }

  private static native byte[] nativeSerialize(long nativeContext);

  @Override
  protected void deserialize(@NonNull() byte[] data) {
    nativeDeserialize(getNativeContext(), data);
  }

  private static native void nativeDeserialize(long nativeContext, byte[] data);

  @Override
  public SlovakiaIdFrontRecognizer clone() {
    // Wraps the handle nativeCopy returns in a new recognizer through the private constructor.
    // That constructor also builds a new Result over the result context of that handle.
    return new SlovakiaIdFrontRecognizer(nativeCopy(getNativeContext()));
  }

  private static native long nativeCopy(long nativeContext);

  public static final Parcelable.Creator<SlovakiaIdFrontRecognizer> CREATOR
          = new Parcelable.Creator<SlovakiaIdFrontRecognizer>() {
    @Override
    public SlovakiaIdFrontRecognizer createFromParcel(Parcel source) {
      // nativeConstruct runs before the constructor, so a native recognizer already exists when
      // the parcel is handed to the base constructor.
      return new SlovakiaIdFrontRecognizer(source, nativeConstruct());
    }

    @Override
    public SlovakiaIdFrontRecognizer[] newArray(int size) {
      return new SlovakiaIdFrontRecognizer[size];
    }
  };

  @Override
  protected void destruct(long nativeContext) {
    // Frees the native recognizer behind the given handle. The Result frees its own handle through
    // its own destruct.
    nativeDestruct(nativeContext);
  }

  @Override
  public void consumeResultFrom(@NonNull Entity other) {
    // Consuming from itself does nothing. Without this check, the native call would receive this
    // recognizer's own result handle as the source.
    if (this == other) {
      return;
    }
    // Any other entity type is rejected: passing a recognizer of a different class throws
    // IllegalArgumentException before native code is reached.
    if (!(other instanceof SlovakiaIdFrontRecognizer)) {
      throw new IllegalArgumentException("Parameter type has to be SlovakiaIdFrontRecognizer");
    }
    // Passes the other recognizer's result handle, not its recognizer handle, as the source.
    nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
  }
}
