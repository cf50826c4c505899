/*
 * Wraps a native passport recognizer so that Java code can set it up, parcel it, copy it and read
 * what it found. Every setting is held in native memory and reached through a long handle kept by
 * the Recognizer base class, so each getter and setter forwards straight to a static native
 * function that takes that handle first. The nested Result wraps the native result context taken
 * from the same handle, and its getters read each field back from native memory on each call. The
 * native library is loaded in the static initializer, before CREATOR is built, so parcel reads can
 * call nativeConstruct.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

public final class SwitzerlandPassportRecognizer extends Recognizer<SwitzerlandPassportRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
   /**
    * Set in the static initializer rather than here, so that it is created only after the native
    * library has been loaded.
    */
   public static final Parcelable.Creator<SwitzerlandPassportRecognizer> CREATOR;

   /**
    * The native accessors below come in set/get pairs and each takes the handle as its first
    * argument. No Java field mirrors these settings, so a getter always reports the value
    * currently held natively.
    */
   private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

   private static native boolean returnFaceImageNativeGet(long nativeContext);

   private static native void extractSurnameNativeSet(long nativeContext, boolean value);

   private static native boolean extractSurnameNativeGet(long nativeContext);

   private static native void extractDateOfIssueNativeSet(long nativeContext, boolean value);

   private static native boolean extractDateOfIssueNativeGet(long nativeContext);

   private static native void extractPlaceOfOriginNativeSet(long nativeContext, boolean value);

   private static native boolean extractPlaceOfOriginNativeGet(long nativeContext);

   private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

   private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

   private static native void extractPassportNumberNativeSet(long nativeContext, boolean value);

   private static native boolean extractPassportNumberNativeGet(long nativeContext);

   private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

   private static native boolean encodeFaceImageNativeGet(long nativeContext);

   private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean value);

   private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

   private static native void extractAuthorityNativeSet(long nativeContext, boolean value);

   private static native boolean extractAuthorityNativeGet(long nativeContext);

   private static native void extractSexNativeSet(long nativeContext, boolean value);

   private static native boolean extractSexNativeGet(long nativeContext);

   private static native void extractGivenNameNativeSet(long nativeContext, boolean value);

   private static native boolean extractGivenNameNativeGet(long nativeContext);

   private static native void detectGlareNativeSet(long nativeContext, boolean value);

   private static native boolean detectGlareNativeGet(long nativeContext);

   private static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

   private static native boolean extractDateOfBirthNativeGet(long nativeContext);

   private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

   private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

   private static native void extractHeightNativeSet(long nativeContext, boolean value);

   private static native boolean extractHeightNativeGet(long nativeContext);

   private static native int faceImageDpiNativeGet(long nativeContext);

   private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

   private static native int fullDocumentImageDpiNativeGet(long nativeContext);

   private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

   private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

   private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

   /**
    * Allocates a new native recognizer and passes its handle on, so each object made this way owns
    * its own native instance.
    */
   public SwitzerlandPassportRecognizer() {
      this(nativeConstruct());
   }

   private SwitzerlandPassportRecognizer(long nativeContext) {
      // The Result is not built with its own nativeConstruct call. It wraps the result context
      // that Entity reports for this recognizer's handle, so it reads the output of this very
      // recognizer.
      super(nativeContext, new SwitzerlandPassportRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
   }

   private SwitzerlandPassportRecognizer(Parcel parcel, long nativeContext) {
      // Used only by CREATOR. The caller supplies a freshly constructed handle, and the parcel
      // goes to the base constructor together with it.
      super(nativeContext, new SwitzerlandPassportRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
   }

   private static native long nativeConstruct();

   private static native void nativeDestruct(long nativeContext);

   private static native byte[] nativeSerialize(long nativeContext);

   private static native void nativeDeserialize(long nativeContext, byte[] data);

   private static native long nativeCopy(long nativeContext);

   private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

   /**
    * Like the other setters here, this writes to native at once; nothing is buffered in Java, so
    * the change applies to whatever the native recognizer does next.
    */
   @Override
   public void setReturnFaceImage(boolean enabled) {
      returnFaceImageNativeSet(this.getNativeContext(), enabled);
   }

   @Override
   public boolean shouldReturnFaceImage() {
      return returnFaceImageNativeGet(this.getNativeContext());
   }

   /**
    * The extract flags each go to their own native setting; the matching should method reads that
    * same setting back.
    */
   public void setExtractSurname(boolean enabled) {
      extractSurnameNativeSet(this.getNativeContext(), enabled);
   }

   public boolean shouldExtractSurname() {
      return extractSurnameNativeGet(this.getNativeContext());
   }

   public void setExtractDateOfIssue(boolean enabled) {
      extractDateOfIssueNativeSet(this.getNativeContext(), enabled);
   }

   public boolean shouldExtractDateOfIssue() {
      return extractDateOfIssueNativeGet(this.getNativeContext());
   }

   public void setExtractPlaceOfOrigin(boolean enabled) {
      extractPlaceOfOriginNativeSet(this.getNativeContext(), enabled);
   }

   public boolean shouldExtractPlaceOfOrigin() {
      return extractPlaceOfOriginNativeGet(this.getNativeContext());
   }

   /**
    * Whether the full document image is encoded is a separate native flag from whether it is
    * returned at all, and each has its own setter.
    */
   @Override
   public void setEncodeFullDocumentImage(boolean enabled) {
      encodeFullDocumentImageNativeSet(this.getNativeContext(), enabled);
   }

   @Override
   public boolean shouldEncodeFullDocumentImage() {
      return encodeFullDocumentImageNativeGet(this.getNativeContext());
   }

   public void setExtractPassportNumber(boolean enabled) {
      extractPassportNumberNativeSet(this.getNativeContext(), enabled);
   }

   public boolean shouldExtractPassportNumber() {
      return extractPassportNumberNativeGet(this.getNativeContext());
   }

   /**
    * Encoding the face image is likewise a separate flag from setReturnFaceImage, with its own
    * native setting.
    */
   @Override
   public void setEncodeFaceImage(boolean enabled) {
      encodeFaceImageNativeSet(this.getNativeContext(), enabled);
   }

   @Override
   public boolean shouldEncodeFaceImage() {
      return encodeFaceImageNativeGet(this.getNativeContext());
   }

   public void setExtractDateOfExpiry(boolean enabled) {
      extractDateOfExpiryNativeSet(this.getNativeContext(), enabled);
   }

   public boolean shouldExtractDateOfExpiry() {
      return extractDateOfExpiryNativeGet(this.getNativeContext());
   }

   public void setExtractAuthority(boolean enabled) {
      extractAuthorityNativeSet(this.getNativeContext(), enabled);
   }

   public boolean shouldExtractAuthority() {
      return extractAuthorityNativeGet(this.getNativeContext());
   }

   public void setExtractSex(boolean enabled) {
      extractSexNativeSet(this.getNativeContext(), enabled);
   }

   public boolean shouldExtractSex() {
      return extractSexNativeGet(this.getNativeContext());
   }

   public void setExtractGivenName(boolean enabled) {
      extractGivenNameNativeSet(this.getNativeContext(), enabled);
   }

   public boolean shouldExtractGivenName() {
      return extractGivenNameNativeGet(this.getNativeContext());
   }

   /**
    * Glare detection is one more native boolean, set and read here for the GlareDetectorOptions
    * interface.
    */
   @Override
   public void setDetectGlare(boolean enabled) {
      detectGlareNativeSet(this.getNativeContext(), enabled);
   }

   @Override
   public boolean shouldDetectGlare() {
      return detectGlareNativeGet(this.getNativeContext());
   }

   public void setExtractDateOfBirth(boolean enabled) {
      extractDateOfBirthNativeSet(this.getNativeContext(), enabled);
   }

   public boolean shouldExtractDateOfBirth() {
      return extractDateOfBirthNativeGet(this.getNativeContext());
   }

   @Override
   public void setReturnFullDocumentImage(boolean enabled) {
      returnFullDocumentImageNativeSet(this.getNativeContext(), enabled);
   }

   @Override
   public boolean shouldReturnFullDocumentImage() {
      return returnFullDocumentImageNativeGet(this.getNativeContext());
   }

   public void setExtractHeight(boolean enabled) {
      extractHeightNativeSet(this.getNativeContext(), enabled);
   }

   public boolean shouldExtractHeight() {
      return extractHeightNativeGet(this.getNativeContext());
   }

   @Override
   public int getFaceImageDpi() {
      return faceImageDpiNativeGet(this.getNativeContext());
   }

   @Override
   public void setFaceImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
      // The value is checked in Java before it reaches native code. The annotation declares 100 to
      // 400 inclusive, so 300 is inside the declared range and 50 is not.
      DpiOptionsUtils.checkDpiRange(dpi);
      faceImageDpiNativeSet(this.getNativeContext(), dpi);
   }

   @Override
   public int getFullDocumentImageDpi() {
      // Returns the native DPI for the full document image, which is kept apart from the face
      // image DPI.
      return fullDocumentImageDpiNativeGet(this.getNativeContext());
   }

   @Override
   public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
      DpiOptionsUtils.checkDpiRange(dpi);
      // Goes through the same range check as the face image DPI, before the native call.
      fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
   }

   @Override
   public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
      // The factors are flattened into a float array for the native side.
      // getFullDocumentImageExtensionFactors rebuilds them with createFromArray, so
      // serializeToArray and createFromArray must agree on the order of the array.
      fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
   }

   @Override
   @NonNull
   public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
      // The array comes from native on each call. Changing the returned object does not change the
      // native setting; only a call to the setter does.
      float[] factors = fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext());
      return ImageExtensionFactors.createFromArray(factors);
   }

   @Override
   protected void destruct(long nativeContext) {
      nativeDestruct(nativeContext);
   }

   @Override
   @Nullable
   protected byte[] serialize() {
      // Turns the native settings into bytes for parceling. The annotation allows null.
      return nativeSerialize(this.getNativeContext());
   }

   @Override
   protected void deserialize(@NonNull byte[] data) {
      // Writes into the native object that already exists, so a handle must be in place first.
      // createFromParcel makes sure of this by calling nativeConstruct before the base constructor
      // runs.
      nativeDeserialize(this.getNativeContext(), data);
   }

   @Override
   public SwitzerlandPassportRecognizer clone() {
      // Wraps the handle that nativeCopy returns in a new Java object. Through the private
      // constructor, that object builds its own Result from the new handle.
      return new SwitzerlandPassportRecognizer(nativeCopy(this.getNativeContext()));
   }

   @Override
   public void consumeResultFrom(@NonNull Entity entity) {
      // Passing the recognizer itself does nothing. Any other type throws
      // IllegalArgumentException. For another SwitzerlandPassportRecognizer, this handle and the
      // other's result context go to native; for example, a.consumeResultFrom(b) passes a's handle
      // and b's result context.
      if(this != entity) {
         if(entity instanceof SwitzerlandPassportRecognizer) {
            nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
         } else {
            throw new IllegalArgumentException("Parameter type has to be SwitzerlandPassportRecognizer");
         }
      }
   }

   static {
      // native code must be loaded before any native method is used
      NativeLibraryLoader.ensureLoaded();
      // Each parcel read below makes a new native object, so an unparceled recognizer never shares
      // its handle with the one that was written.
      CREATOR = new Parcelable.Creator<SwitzerlandPassportRecognizer>() {
         @Override
         public SwitzerlandPassportRecognizer createFromParcel(Parcel parcel) {
            return new SwitzerlandPassportRecognizer(parcel, SwitzerlandPassportRecognizer.nativeConstruct());
         }

         @Override
         public SwitzerlandPassportRecognizer[] newArray(int size) {
            // The new array holds only nulls; the platform fills it in.
            return new SwitzerlandPassportRecognizer[size];
         }
      };
   }

   /**
    * Read-only view of the recognition output, held in native memory. The Java class keeps no
    * fields of its own, so each getter queries native again, and a value can change after the
    * recognizer runs once more.
    */
   public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
      public static final Parcelable.Creator<SwitzerlandPassportRecognizer.Result> CREATOR = new Parcelable.Creator<SwitzerlandPassportRecognizer.Result>() {
         @Override
         public SwitzerlandPassportRecognizer.Result createFromParcel(Parcel parcel) {
            // A fresh native result is made first, because readFromParcel needs a handle to write
            // the parceled data into.
            SwitzerlandPassportRecognizer.Result result = new SwitzerlandPassportRecognizer.Result(SwitzerlandPassportRecognizer.Result.nativeConstruct());
            result.readFromParcel(parcel);
            return result;
         }

         @Override
         public SwitzerlandPassportRecognizer.Result[] newArray(int size) {
            return new SwitzerlandPassportRecognizer.Result[size];
         }
      };

      /**
       * Each native getter reads one field from the result handle; images and the MRZ result come
       * back as raw handles, not Java objects.
       */
      private static native String passportNumberNativeGet(long nativeContext);

      private static native DateResult dateOfExpiryNativeGet(long nativeContext);

      private static native long mrzResultNativeGet(long nativeContext);

      private static native String givenNameNativeGet(long nativeContext);

      private static native String sexNativeGet(long nativeContext);

      private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

      private static native byte[] encodedFaceImageNativeGet(long nativeContext);

      private static native DateResult dateOfBirthNativeGet(long nativeContext);

      private static native DateResult dateOfIssueNativeGet(long nativeContext);

      private static native long faceImageNativeGet(long nativeContext);

      private static native long fullDocumentImageNativeGet(long nativeContext);

      private static native String placeOfOriginNativeGet(long nativeContext);

      private static native String surnameNativeGet(long nativeContext);

      private static native String authorityNativeGet(long nativeContext);

      private static native String heightNativeGet(long nativeContext);

      protected Result(long nativeContext) {
         super(nativeContext);
      }

      private static native byte[] nativeSerialize(long nativeContext);

      private static native void nativeDeserialize(long nativeContext, byte[] data);

      private static native long nativeCopy(long nativeContext);

      private static native long nativeConstruct();

      private static native void nativeDestruct(long nativeContext);

      @NonNull
      public String getPassportNumber() {
         // Marked non-null, so callers need no null check.
         return passportNumberNativeGet(this.getNativeContext());
      }

      @NonNull
      public DateResult getDateOfExpiry() {
         // DateResult objects come straight from native, not from a handle.
         return dateOfExpiryNativeGet(this.getNativeContext());
      }

      @Nullable
      public MrzResult getMrzResult() {
         // A handle of 0 means no MRZ result is there, and the method returns null. Any other
         // value is wrapped in a MrzResult together with this result.
         long mrzResultContext = mrzResultNativeGet(this.getNativeContext());
         return mrzResultContext != 0L?new MrzResult(mrzResultContext, this):null;
      }

      @NonNull
      public String getGivenName() {
         return givenNameNativeGet(this.getNativeContext());
      }

      @NonNull
      public String getSex() {
         return sexNativeGet(this.getNativeContext());
      }

      @Override
      @NonNull
      public byte[] getEncodedFullDocumentImage() {
         // Marked non-null, unlike the image getters, which can return null.
         return encodedFullDocumentImageNativeGet(this.getNativeContext());
      }

      @Override
      @NonNull
      public byte[] getEncodedFaceImage() {
         // Same contract as the encoded full document image.
         return encodedFaceImageNativeGet(this.getNativeContext());
      }

      @NonNull
      public DateResult getDateOfBirth() {
         return dateOfBirthNativeGet(this.getNativeContext());
      }

      @NonNull
      public DateResult getDateOfIssue() {
         return dateOfIssueNativeGet(this.getNativeContext());
      }

      @Override
      @Nullable
      public Image getFaceImage() {
         // Images arrive as native handles. A handle of 0 gives null, and any other handle is
         // passed to ImageBuilder with true and this result.
         long imageContext = faceImageNativeGet(this.getNativeContext());
         return imageContext != 0L?ImageBuilder.buildImageFromNativeContext(imageContext, true, this):null;
      }

      @Override
      @Nullable
      public Image getFullDocumentImage() {
         long imageContext = fullDocumentImageNativeGet(this.getNativeContext());
         // Follows the same rule as getFaceImage: 0 gives null, anything else becomes an Image
         // built by ImageBuilder.
         return imageContext != 0L?ImageBuilder.buildImageFromNativeContext(imageContext, true, this):null;
      }

      @NonNull
      public String getPlaceOfOrigin() {
         return placeOfOriginNativeGet(this.getNativeContext());
      }

      @NonNull
      public String getSurname() {
         return surnameNativeGet(this.getNativeContext());
      }

      @NonNull
      public String getAuthority() {
         return authorityNativeGet(this.getNativeContext());
      }

      @Deprecated
      @NonNull
      public String getHeight() {
         // Still reads the native height field, so callers that use it keep working while it is
         // marked deprecated.
         return heightNativeGet(this.getNativeContext());
      }

      @Override
      public String toString() {
         // Returns a fixed label and no field values, so logging a result shows none of its data.
         return "Switzerland Passport Recognizer";
      }

      @Override
      @Nullable
      protected byte[] serialize() {
         // Turns the native result into bytes for parceling. The annotation allows null, like the
         // recognizer's serialize.
         return nativeSerialize(this.getNativeContext());
      }

      @Override
      protected void deserialize(@NonNull byte[] data) {
         // Fills the result handle that is already in place. CREATOR makes one with
         // nativeConstruct before readFromParcel reaches this.
         nativeDeserialize(this.getNativeContext(), data);
      }

      @Override
      public SwitzerlandPassportRecognizer.Result clone() {
         // Wraps the handle that nativeCopy returns, so the clone has its own native result handle
         // rather than this one.
         return new SwitzerlandPassportRecognizer.Result(nativeCopy(this.getNativeContext()));
      }

      @Override
      protected void destruct(long nativeContext) {
         // Frees the result handle through the Result's own nativeDestruct, not the recognizer's.
         nativeDestruct(nativeContext);
      }
   }
}
