/*
 * Configures a document recognizer and reads its outputs, with all state held in a native object
 * that every method reaches through a long context handle. Setters and getters on the outer class
 * pass option values (glare detection, face and full-document images, their DPI, encoding,
 * extension factors and national-number extraction) straight to native calls. The nested Result
 * reads extracted text and images from the result context that the native side links to the
 * recognizer. Both classes are rebuilt from a Parcel by first constructing a fresh native object
 * and then filling it, and clone, serialize, deserialize and destruct each map to one native call.
 */
package com.microblink.entities.recognizers.blinkid.egypt;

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

/**
 * The option interfaces are implemented purely by forwarding: no option value sits in a Java
 * field, so what a getter returns is whatever the native object currently holds.
 */
public final class EgyptIdFrontRecognizer extends Recognizer<EgyptIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

  /**
   * Read-only view of the native result: every getter calls into native code on each call, and
   * nothing is cached on the Java side.
   */
  public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

    @Nullable
    @Override
    public Image getFullDocumentImage() {
      // A handle of 0 means the native side has no full-document image, so null is returned
      // instead of wrapping an empty handle.
      long imageNativeContext = fullDocumentImageNativeGet(getNativeContext());
      if (imageNativeContext != 0) {
        return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
      } else {
        return null;
      }
    }

    @NonNull
    public String getNationalNumber() {
      // Read from native code on every call; the NonNull annotation promises a String, so callers
      // need not null-check it.
      return nationalNumberNativeGet(getNativeContext());
    }

    @NonNull
    public String getDocumentNumber() {
      return documentNumberNativeGet(getNativeContext());
    }

    @NonNull
    @Override
    public byte[] getEncodedFullDocumentImage() {
      // Encoded images arrive as byte arrays built on the native side.
      return encodedFullDocumentImageNativeGet(getNativeContext());
    }

    @NonNull
    @Override
    public byte[] getEncodedFaceImage() {
      return encodedFaceImageNativeGet(getNativeContext());
    }

    @Nullable
    @Override
    public Image getFaceImage() {
      // Same zero-handle rule as the full-document image: 0 yields null, and any other value is
      // wrapped as an Image.
      long imageNativeContext = faceImageNativeGet(getNativeContext());
      if (imageNativeContext != 0) {
        return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
      } else {
        return null;
      }
    }

    /**
     * Only wraps an existing native result context, which comes from nativeConstruct, nativeCopy
     * or the recognizer's linked result.
     */
    protected Result(long nativeContext) {
      super(nativeContext);
    }

    @Override
    public String toString() {
      // Fixed label that does not vary with the extracted data.
      return "Egypt Id Front Recognizer";
    }

    @Override
    @Nullable
    protected byte[] serialize() {
      // The byte form is produced entirely by native code.
      return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
      // Writes into the existing context, so the native result must already be constructed before
      // this is called.
      nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public Result clone() {
      // Wraps the new handle from nativeCopy, so the clone holds a different native context from
      // this result.
      return new Result(nativeCopy(getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
      // Frees only the handle passed in; this class does not decide when destruct runs.
      nativeDestruct(nativeContext);
    }

    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

      @Override
      public Result createFromParcel(Parcel in) {
        // A native result must exist before readFromParcel so there is a context for the parcelled
        // state to be written into.
        long nativeContext = nativeConstruct();
        Result result = new Result(nativeContext);
        result.readFromParcel(in);
        return result;
      }

      @Override
      public Result[] newArray(int size) {
        return new Result[size];
      }
    };

    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native long nativeCopy(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] data);
    private static native byte[] nativeSerialize(long nativeContext);
    private native static long faceImageNativeGet(long nativeContext);
    private native static byte[] encodedFaceImageNativeGet(long nativeContext);
    private native static byte[] encodedFullDocumentImageNativeGet(long nativeContext);
    private native static String documentNumberNativeGet(long nativeContext);
    private native static String nationalNumberNativeGet(long nativeContext);
    private native static long fullDocumentImageNativeGet(long nativeContext);
  }

  @Override
  protected void destruct(long nativeContext) {
    // Releases the native recognizer whose handle is passed in, mirroring the Result's destruct.
    nativeDestruct(nativeContext);
  }

  @Override
  public EgyptIdFrontRecognizer clone() {
    // The copied native recognizer gets its own Result through the private constructor, so the
    // clone does not share this recognizer's result.
    return new EgyptIdFrontRecognizer(nativeCopy(getNativeContext()));
  }

  @Nullable
  @Override
  protected byte[] serialize() {
    return nativeSerialize(getNativeContext());
  }

  @Override
  protected void deserialize(@NonNull byte[] data) {
    nativeDeserialize(getNativeContext(), data);
  }

  private EgyptIdFrontRecognizer(Parcel parcel, long nativeContext) {
    // The Result is bound to the result context linked to this native recognizer, and the parcel
    // goes to the base constructor together with both handles.
    super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
  }

  private EgyptIdFrontRecognizer(long nativeContext) {
    // Binding the Result to the recognizer's own result context means reading the result shows
    // what this native recognizer produced.
    super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
  }

  public EgyptIdFrontRecognizer() {
    // A fresh native recognizer comes with its linked result, so callers never construct a Result
    // themselves.
    this(nativeConstruct());
  }

  @Override
  public void setReturnFaceImage(boolean returnFaceImage) {
    returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
  }

  @Override
  public boolean shouldReturnFaceImage() {
    return returnFaceImageNativeGet(getNativeContext());
  }

  @Override
  public void setDetectGlare(boolean detectGlare) {
    detectGlareNativeSet(getNativeContext(), detectGlare);
  }

  @Override
  public boolean shouldDetectGlare() {
    return detectGlareNativeGet(getNativeContext());
  }

  public void setExtractNationalNumber(boolean extractNationalNumber) {
    extractNationalNumberNativeSet(getNativeContext(), extractNationalNumber);
  }

  public boolean shouldExtractNationalNumber() {
    return extractNationalNumberNativeGet(getNativeContext());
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

  @Override
  public void setEncodeFaceImage(boolean encodeFaceImage) {
    encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
  }

  @Override
  public boolean shouldEncodeFaceImage() {
    return encodeFaceImageNativeGet(getNativeContext());
  }

  @Override
  public int getFaceImageDpi() {
    return faceImageDpiNativeGet(getNativeContext());
  }

  @Override
  public void setFaceImageDpi(@IntRange(from = 100L, to = 400L) int faceImageDpi) {
    // The value is checked in Java before it reaches native code; the annotated range is 100 to
    // 400, so 300 lies within it and 50 lies outside.
    DpiOptionsUtils.checkDpiRange(faceImageDpi);
    faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
  }

  @Override
  public int getFullDocumentImageDpi() {
    return fullDocumentImageDpiNativeGet(getNativeContext());
  }

  @Override
  public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int fullDocumentImageDpi) {
    // Same check as for the face image DPI, so both DPI settings share one range.
    DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
    fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
  }

  @Override
  public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
    // Factors cross into native code as a float array, and the getter rebuilds them with
    // createFromArray, so both ends must agree on the array layout.
    fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
  }

  @NonNull
  @Override
  public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
    return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
  }

  public static final Parcelable.Creator<EgyptIdFrontRecognizer> CREATOR = new Parcelable.Creator<EgyptIdFrontRecognizer>() {

    @Override
    public EgyptIdFrontRecognizer createFromParcel(Parcel source) {
      // The native recognizer is built before the parcel is read so the private constructor can
      // bind the Result and pass the parcel on.
      long nativeContext = nativeConstruct();
      return new EgyptIdFrontRecognizer(source, nativeContext);
    }

    @Override
    public EgyptIdFrontRecognizer[] newArray(int size) {
      return new EgyptIdFrontRecognizer[size];
    }
  };

  @Override
  public void consumeResultFrom(@NonNull Entity entity) {
    // Consuming from itself returns at once, since source and target are the same native object.
    if (this == entity) {
      return;
    }
    // Only the same recognizer type is accepted; anything else raises IllegalArgumentException
    // before any native call is made.
    if (!(entity instanceof EgyptIdFrontRecognizer)) {
      throw new IllegalArgumentException("Parameter type has to be EgyptIdFrontRecognizer");
    }
    // Passes the other entity's result context so the native side takes that result into this
    // recognizer's state.
    nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
  }

  // native library initialization before any native call
  static {
    NativeLibraryLoader.ensureLoaded();
  }

  /**
   * Each native call takes the recognizer's context handle first; the option natives come in get
   * and set pairs.
   */
  private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);
  private static native long nativeCopy(long nativeContext);
  private static native void nativeDeserialize(long nativeContext, byte[] serializedRecognizer);
  private static native byte[] nativeSerialize(long nativeContext);
  private static native void nativeDestruct(long nativeContext);
  private static native long nativeConstruct();
  private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
  private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);
  private static native int fullDocumentImageDpiNativeGet(long nativeContext);
  private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
  private static native int faceImageDpiNativeGet(long nativeContext);
  private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
  private static native boolean encodeFaceImageNativeGet(long nativeContext);
  private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeImage);
  private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
  private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeImage);
  private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
  private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
  private static native boolean extractNationalNumberNativeGet(long nativeContext);
  private static native void extractNationalNumberNativeSet(long nativeContext, boolean extractNationalNumber);
  private static native boolean detectGlareNativeGet(long nativeContext);
  private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
  private static native boolean returnFaceImageNativeGet(long nativeContext);
  private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
}
