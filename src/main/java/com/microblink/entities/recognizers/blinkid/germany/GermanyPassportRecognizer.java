/*
 * Wraps a native passport recognizer as an Android Parcelable entity. Every option and every
 * result field is read or written through static native methods keyed by the handle from
 * getNativeContext(), so neither Java class keeps fields of its own for them. A recognizer gets
 * its handle in one of three ways: nativeConstruct for a new object, nativeCopy for clone, or
 * nativeConstruct followed by the Parcel constructor for unparcelling. In each case the nested
 * Result is bound to the result context that Entity.nativeGetNativeResultContext returns for that
 * same handle. The static initializer loads the native library before any of these calls can run.
 */
package com.microblink.entities.recognizers.blinkid.germany;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

public final class GermanyPassportRecognizer extends Recognizer<GermanyPassportRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {
  /**
   * Returns the handle of a newly allocated native recognizer; both the public constructor and
   * CREATOR depend on it.
   */
  private static native long nativeConstruct();

  private static native void nativeDestruct(long nativeContext);

  private static native byte[] nativeSerialize(long nativeContext);

  private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

  private static native long nativeCopy(long nativeContext);

  private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

  /**
   * Frees the native object through the handle passed in, rather than the one read from
   * getNativeContext(), so the caller decides which handle is released.
   */
  @Override
  protected void destruct(long handle) {
    nativeDestruct(handle);
  }

  @Override
  @Nullable
  protected byte[] serialize() {
    // The settings are turned into bytes by the native side, which is why the Java class has
    // nothing of its own to write.
    return nativeSerialize(this.getNativeContext());
  }

  @Override
  protected void deserialize(@NonNull byte[] serializedData) {
    // Loads the bytes into the already existing native object, so a handle must be in place before
    // this runs.
    nativeDeserialize(this.getNativeContext(), serializedData);
  }

  /**
   * Allocates the native recognizer first, then delegates so that the Result wrapper is built from
   * that same handle.
   */
  public GermanyPassportRecognizer() {
    this(nativeConstruct());
  }

  private GermanyPassportRecognizer(long nativeContext) {
    // The Result is created from the result context of this recognizer's handle, so results
    // written by the native recognizer are what its getters later read.
    super(nativeContext, new GermanyPassportRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
  }

  private GermanyPassportRecognizer(Parcel in, long nativeContext) {
    // Used only by CREATOR, which supplies a freshly constructed handle; the Parcel is handed to
    // the base constructor together with it.
    super(nativeContext, new GermanyPassportRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
  }

  @Override
  public GermanyPassportRecognizer clone() {
    // Copies the native object and wraps the copy, so the clone has its own handle and its own
    // Result rather than sharing them with this instance.
    return new GermanyPassportRecognizer(nativeCopy(this.getNativeContext()));
  }

  /**
   * Passing this recognizer returns at once and changes nothing. Passing null or any other entity
   * type fails the instanceof check and throws IllegalArgumentException. Otherwise this
   * recognizer's context and the other recognizer's result context are handed to
   * nativeConsumeResult.
   */
  @Override
  public void consumeResultFrom(@NonNull Entity entity) {
    if(this == entity) {
      return;
    }

    if(!(entity instanceof GermanyPassportRecognizer)) {
      throw new IllegalArgumentException("Parameter type has to be GermanyPassportRecognizer");
    } else {
      // The other entity's result context is used, not its recognizer context.
      nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
    }
  }

  /**
   * Each option follows this pattern: the setter writes the value straight into the native
   * settings and the getter reads it back, so a getter called after a setter returns what the
   * native side stored, with no Java copy in between.
   */
  private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

  private static native boolean returnFaceImageNativeGet(long nativeContext);

  @Override
  public void setReturnFaceImage(boolean returnFaceImage) {
    returnFaceImageNativeSet(this.getNativeContext(), returnFaceImage);
  }

  @Override
  public boolean shouldReturnFaceImage() {
    return returnFaceImageNativeGet(this.getNativeContext());
  }

  private static native void extractSurnameNativeSet(long nativeContext, boolean value);

  private static native boolean extractSurnameNativeGet(long nativeContext);

  /**
   * Sets the surname extraction flag on the native settings object; the value takes effect only
   * through the native side.
   */
  public void setExtractSurname(boolean extractSurname) {
    extractSurnameNativeSet(this.getNativeContext(), extractSurname);
  }

  public boolean shouldExtractSurname() {
    return extractSurnameNativeGet(this.getNativeContext());
  }

  private static native void extractDateOfIssueNativeSet(long nativeContext, boolean value);

  private static native boolean extractDateOfIssueNativeGet(long nativeContext);

  /**
   * Toggles extraction of the date of issue, whose value Result returns as a DateResult.
   */
  public void setExtractDateOfIssue(boolean extractDateOfIssue) {
    extractDateOfIssueNativeSet(this.getNativeContext(), extractDateOfIssue);
  }

  public boolean shouldExtractDateOfIssue() {
    return extractDateOfIssueNativeGet(this.getNativeContext());
  }

  private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

  private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

  @Override
  public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
    encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
  }

  @Override
  public boolean shouldEncodeFullDocumentImage() {
    return encodeFullDocumentImageNativeGet(this.getNativeContext());
  }

  private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

  private static native boolean encodeFaceImageNativeGet(long nativeContext);

  @Override
  public void setEncodeFaceImage(boolean encodeFaceImage) {
    encodeFaceImageNativeSet(this.getNativeContext(), encodeFaceImage);
  }

  @Override
  public boolean shouldEncodeFaceImage() {
    return encodeFaceImageNativeGet(this.getNativeContext());
  }

  private static native void returnSignatureImageNativeSet(long nativeContext, boolean value);

  private static native boolean returnSignatureImageNativeGet(long nativeContext);

  @Override
  public void setReturnSignatureImage(boolean returnSignatureImage) {
    returnSignatureImageNativeSet(this.getNativeContext(), returnSignatureImage);
  }

  @Override
  public boolean shouldReturnSignatureImage() {
    return returnSignatureImageNativeGet(this.getNativeContext());
  }

  private static native void extractAuthorityNativeSet(long nativeContext, boolean value);

  private static native boolean extractAuthorityNativeGet(long nativeContext);

  /**
   * Toggles extraction of the authority field, which Result.getAuthority reads back as a string.
   */
  public void setExtractAuthority(boolean extractAuthority) {
    extractAuthorityNativeSet(this.getNativeContext(), extractAuthority);
  }

  public boolean shouldExtractAuthority() {
    return extractAuthorityNativeGet(this.getNativeContext());
  }

  private static native void extractGivenNameNativeSet(long nativeContext, boolean value);

  private static native boolean extractGivenNameNativeGet(long nativeContext);

  public void setExtractGivenName(boolean extractGivenName) {
    extractGivenNameNativeSet(this.getNativeContext(), extractGivenName);
  }

  public boolean shouldExtractGivenName() {
    return extractGivenNameNativeGet(this.getNativeContext());
  }

  private static native void encodeSignatureImageNativeSet(long nativeContext, boolean value);

  private static native boolean encodeSignatureImageNativeGet(long nativeContext);

  @Override
  public void setEncodeSignatureImage(boolean encodeSignatureImage) {
    encodeSignatureImageNativeSet(this.getNativeContext(), encodeSignatureImage);
  }

  @Override
  public boolean shouldEncodeSignatureImage() {
    return encodeSignatureImageNativeGet(this.getNativeContext());
  }

  private static native void detectGlareNativeSet(long nativeContext, boolean value);

  private static native boolean detectGlareNativeGet(long nativeContext);

  /**
   * Turns on or off glare detection from GlareDetectorOptions in the native settings; like the
   * other setters it performs no validation on the Java side.
   */
  @Override
  public void setDetectGlare(boolean detectGlare) {
    detectGlareNativeSet(this.getNativeContext(), detectGlare);
  }

  @Override
  public boolean shouldDetectGlare() {
    return detectGlareNativeGet(this.getNativeContext());
  }

  private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

  private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

  @Override
  public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
    returnFullDocumentImageNativeSet(this.getNativeContext(), returnFullDocumentImage);
  }

  @Override
  public boolean shouldReturnFullDocumentImage() {
    return returnFullDocumentImageNativeGet(this.getNativeContext());
  }

  private static native void extractNationalityNativeSet(long nativeContext, boolean value);

  private static native boolean extractNationalityNativeGet(long nativeContext);

  public void setExtractNationality(boolean extractNationality) {
    extractNationalityNativeSet(this.getNativeContext(), extractNationality);
  }

  public boolean shouldExtractNationality() {
    return extractNationalityNativeGet(this.getNativeContext());
  }

  private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean value);

  private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

  public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
    extractPlaceOfBirthNativeSet(this.getNativeContext(), extractPlaceOfBirth);
  }

  public boolean shouldExtractPlaceOfBirth() {
    return extractPlaceOfBirthNativeGet(this.getNativeContext());
  }

  /**
   * The DPI options share one layout: a getter that reads the stored value and a setter that calls
   * DpiOptionsUtils.checkDpiRange before the native write.
   */
  private static native int faceImageDpiNativeGet(long nativeContext);

  private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

  @Override
  public int getFaceImageDpi() {
    return faceImageDpiNativeGet(this.getNativeContext());
  }

  @Override
  public void setFaceImageDpi(@IntRange(
          from = 100L,
          to = 400L
  ) int faceImageDpi) {
    // The annotation documents an inclusive range of 100 to 400, so for example 250 is inside it
    // and 90 is outside. The check is called before the value is sent to the native side.
    DpiOptionsUtils.checkDpiRange(faceImageDpi);
    faceImageDpiNativeSet(this.getNativeContext(), faceImageDpi);
  }

  private static native int fullDocumentImageDpiNativeGet(long nativeContext);

  private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

  @Override
  public int getFullDocumentImageDpi() {
    return fullDocumentImageDpiNativeGet(this.getNativeContext());
  }

  @Override
  public void setFullDocumentImageDpi(@IntRange(
          from = 100L,
          to = 400L
  ) int fullDocumentImageDpi) {
    // Same order as the face DPI setter: the range check comes before the native write.
    DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
    fullDocumentImageDpiNativeSet(this.getNativeContext(), fullDocumentImageDpi);
  }

  private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

  private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

  @Override
  public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
    // The factors travel to the native side as a float array produced by serializeToArray, not as
    // an object.
    fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), imageExtensionFactors.serializeToArray());
  }

  @Override
  @NonNull
  public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
    // Rebuilds an ImageExtensionFactors from the array read back, rather than returning the
    // instance that was passed to the setter.
    return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
  }

  private static native int signatureImageDpiNativeGet(long nativeContext);

  private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

  @Override
  public int getSignatureImageDpi() {
    return signatureImageDpiNativeGet(this.getNativeContext());
  }

  @Override
  public void setSignatureImageDpi(@IntRange(
          from = 100L,
          to = 400L
  ) int signatureImageDpi) {
    // Same order as the other DPI setters: the range check comes before the native write.
    DpiOptionsUtils.checkDpiRange(signatureImageDpi);
    signatureImageDpiNativeSet(this.getNativeContext(), signatureImageDpi);
  }

  // Must run before any native method of this class is used.
  static {
    // Runs at class initialization, placed ahead of the CREATOR field initializer in the text.
    NativeLibraryLoader.ensureLoaded();
  }

  public static final Parcelable.Creator<GermanyPassportRecognizer> CREATOR = new Parcelable.Creator<GermanyPassportRecognizer>() {
    @Override
    public GermanyPassportRecognizer createFromParcel(Parcel in) {
      // Allocates a new native recognizer, then lets the Parcel constructor fill it, so the
      // unparcelled object never shares a handle with the one that was written.
      return new GermanyPassportRecognizer(in, GermanyPassportRecognizer.nativeConstruct());
    }

    @Override
    public GermanyPassportRecognizer[] newArray(int size) {
      return new GermanyPassportRecognizer[size];
    }
  };

  /**
   * Read-only view over a native result context. Each getter queries the native side on every
   * call, so values reflect the current native state rather than a snapshot taken when the Result
   * was made.
   */
  public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

    public static final Parcelable.Creator<GermanyPassportRecognizer.Result> CREATOR = new Parcelable.Creator<GermanyPassportRecognizer.Result>() {
      @Override
      public GermanyPassportRecognizer.Result createFromParcel(Parcel in) {
        // A native result must exist before readFromParcel runs, because the parcelled data is
        // loaded into that handle.
        GermanyPassportRecognizer.Result result = new GermanyPassportRecognizer.Result(GermanyPassportRecognizer.Result.nativeConstruct());
        result.readFromParcel(in);
        return result;
      }

      @Override
      public GermanyPassportRecognizer.Result[] newArray(int size) {
        return new GermanyPassportRecognizer.Result[size];
      }
    };

    private static native String placeOfBirthNativeGet(long nativeContext);

    /**
     * Returns a handle rather than an object; 0 is used for an absent MRZ result, as getMrzResult
     * shows.
     */
    private static native long mrzResultNativeGet(long nativeContext);

    private static native String givenNameNativeGet(long nativeContext);

    private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

    private static native byte[] encodedFaceImageNativeGet(long nativeContext);

    private static native DateResult dateOfIssueNativeGet(long nativeContext);

    private static native long faceImageNativeGet(long nativeContext);

    private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

    private static native long fullDocumentImageNativeGet(long nativeContext);

    private static native String nationalityNativeGet(long nativeContext);

    private static native String surnameNativeGet(long nativeContext);

    private static native long signatureImageNativeGet(long nativeContext);

    private static native String authorityNativeGet(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

    private static native long nativeCopy(long nativeContext);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    /**
     * Binds the wrapper to an existing native result handle; it does not allocate one, unlike
     * Result.nativeConstruct used by CREATOR.
     */
    protected Result(long nativeContext) {
      super(nativeContext);
    }

    @NonNull
    public String getPlaceOfBirth() {
      return placeOfBirthNativeGet(this.getNativeContext());
    }

    @Nullable
    public MrzResult getMrzResult() {
      // A zero handle means there is no MRZ result, and null is returned. Otherwise the MrzResult
      // is constructed with this Result as its second argument.
      long nativeMrzResult = mrzResultNativeGet(this.getNativeContext());
      return nativeMrzResult != 0L ? new MrzResult(nativeMrzResult, this) : null;
    }

    @NonNull
    public String getGivenName() {
      return givenNameNativeGet(this.getNativeContext());
    }

    @Override
    @NonNull
    public byte[] getEncodedFullDocumentImage() {
      return encodedFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    @NonNull
    public byte[] getEncodedFaceImage() {
      return encodedFaceImageNativeGet(this.getNativeContext());
    }

    @NonNull
    public DateResult getDateOfIssue() {
      // The date comes back already built as a DateResult by the native call, unlike the image
      // getters, which receive a handle to wrap.
      return dateOfIssueNativeGet(this.getNativeContext());
    }

    @Override
    @Nullable
    public Image getFaceImage() {
      // A zero image handle yields null; a nonzero handle is wrapped by ImageBuilder with the flag
      // true and this Result as the last argument.
      long nativeImage = faceImageNativeGet(this.getNativeContext());
      return nativeImage != 0L ? ImageBuilder.buildImageFromNativeContext(nativeImage, true, this) : null;
    }

    @Override
    @NonNull
    public byte[] getEncodedSignatureImage() {
      return encodedSignatureImageNativeGet(this.getNativeContext());
    }

    @Override
    @Nullable
    public Image getFullDocumentImage() {
      // Same null-on-zero rule as the face image, applied to the full document image handle.
      long nativeImage = fullDocumentImageNativeGet(this.getNativeContext());
      return nativeImage != 0L ? ImageBuilder.buildImageFromNativeContext(nativeImage, true, this) : null;
    }

    @NonNull
    public String getNationality() {
      return nationalityNativeGet(this.getNativeContext());
    }

    @NonNull
    public String getSurname() {
      return surnameNativeGet(this.getNativeContext());
    }

    @Override
    @Nullable
    public Image getSignatureImage() {
      // Same null-on-zero rule as the other image getters, applied to the signature image handle.
      long nativeImage = signatureImageNativeGet(this.getNativeContext());
      return nativeImage != 0L ? ImageBuilder.buildImageFromNativeContext(nativeImage, true, this) : null;
    }

    @NonNull
    public String getAuthority() {
      return authorityNativeGet(this.getNativeContext());
    }

    @Override
    public String toString() {
      // Returns a fixed label and includes none of the extracted values.
      return "Germany Passport Recognizer";
    }

    @Override
    @Nullable
    protected byte[] serialize() {
      // Serialization is done by the native side, as it is for the recognizer's settings.
      return nativeSerialize(this.getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
      // Loads the bytes into this Result's existing handle.
      nativeDeserialize(this.getNativeContext(), bytes);
    }

    @Override
    public GermanyPassportRecognizer.Result clone() {
      // Copies the native result, so the clone's values are detached from later changes to this
      // Result's handle.
      return new GermanyPassportRecognizer.Result(nativeCopy(this.getNativeContext()));
    }

    @Override
    protected void destruct(long handle) {
      // Releases the native result for the handle passed in.
      nativeDestruct(handle);
    }
  }
}
