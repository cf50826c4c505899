/*
 * Wraps a native Polish ID front-side recognizer in a Java object. Every option and every result
 * field is kept in native memory and reached through a long context handle, and each Java getter
 * or setter forwards straight to a static native method. The recognizer's constructors ask Entity
 * for the native result context tied to their own context and wrap it in the nested Result, so the
 * recognizer and its result share one native object graph. Parceling, cloning, serialization and
 * destruction are all passed to native calls that take the matching context.
 */
package com.microblink.entities.recognizers.blinkid.poland;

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
 * <p>
 * Recognizer for Polish ID front side.
 * </p>
 */
public final class PolandIdFrontRecognizer extends Recognizer<PolandIdFrontRecognizer.Result>
        implements
        GlareDetectorOptions,
        FaceImageOptions,
        FaceImageDpiOptions,
        EncodeFaceImageOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    // native code must be available before any native method is called
    static {
        // Static initializers run in textual order, so this block executes before the CREATOR
        // initializer below, and therefore before any path into nativeConstruct.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Restores a recognizer from a Parcel by first allocating a fresh native recognizer and then
     * giving the parcel to the private constructor, which passes it on to the base class.
     */
    public static final Parcelable.Creator<PolandIdFrontRecognizer> CREATOR = new Creator<PolandIdFrontRecognizer>() {

        public PolandIdFrontRecognizer createFromParcel(Parcel source) {
            // nativeConstruct is evaluated as an argument, so the new native context exists before
            // the constructor chain reads anything from the parcel.
            return new PolandIdFrontRecognizer(source, nativeConstruct());
        }

        public PolandIdFrontRecognizer[] newArray(int size) {
            return new PolandIdFrontRecognizer[size];
        }

    };

    /**
     * Result class for Poland ID front Recognizer
     *
     */
    public static final class Result extends Recognizer.Result
            implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        /**
         * Unlike the recognizer's creator, this one builds an empty native result first and then
         * fills it by calling readFromParcel after construction.
         */
        public static final Parcelable.Creator<PolandIdFrontRecognizer.Result> CREATOR = new Creator<PolandIdFrontRecognizer.Result>() {
            public PolandIdFrontRecognizer.Result createFromParcel(Parcel source) {
                PolandIdFrontRecognizer.Result result = new PolandIdFrontRecognizer.Result(PolandIdFrontRecognizer.Result.nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            public PolandIdFrontRecognizer.Result[] newArray(int size) {
                return new PolandIdFrontRecognizer.Result[size];
            }
        };

        /**
         * Takes ownership of an existing native result context: the recognizer constructors take
         * it from Entity, the CREATOR from nativeConstruct, and clone from nativeCopy.
         */
        protected Result(long nativeContext){
            super(nativeContext);
        }

        /**
         * These native hooks manage the result's own native lifecycle and byte form, separate from
         * the recognizer-level hooks with the same names further down.
         */
        private static native void nativeDestruct(long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serialized);

        // API

        @Override
        public @Nullable
        Image getFullDocumentImage(){
            // A native handle of zero means no full document image is present, so the getter
            // returns null instead of building an Image.
            long imageContext;
            if ((imageContext=fullDocumentImageNativeGet(getNativeContext()))!=0) {
                // The Image is built from the native handle and is given this result together with
                // the flag true.
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Deprecated but still live: the value is read from native code on every call, like the
         * other field getters.
         */
        @Deprecated
        public @NonNull
        String getParentsGivenNames(){
            return parentsGivenNamesNativeGet(getNativeContext());
        }

        private static native String parentsGivenNamesNativeGet(long nativeContext);

        public @NonNull
        String getSurname(){
            // Each field getter reads the current native state on every call, so values can change
            // after the recognizer processes more input.
            return surnameNativeGet(getNativeContext());
        }

        private static native String surnameNativeGet(long nativeContext);

        @Deprecated
        public @NonNull
        String getFamilyName(){
            return familyNameNativeGet(getNativeContext());
        }

        private static native String familyNameNativeGet(long nativeContext);

        public @NonNull
        String getGivenNames(){
            return givenNamesNativeGet(getNativeContext());
        }

        private static native String givenNamesNativeGet(long nativeContext);

        public @NonNull
        String getSex(){
            return sexNativeGet(getNativeContext());
        }

        private static native String sexNativeGet(long nativeContext);

        @Override
        public @NonNull
        byte[] getEncodedFullDocumentImage(){
            // The byte array comes directly from native code on each call; whether it holds data
            // is governed on the native side, with the recognizer's setEncodeFullDocumentImage as
            // the matching option.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        @Override
        public @NonNull
        byte[] getEncodedFaceImage(){
            return encodedFaceImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public @NonNull
        DateResult getDateOfBirth(){
            // The DateResult object is built by native code, not by Java.
            return dateOfBirthNativeGet(getNativeContext());
        }

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        @Override
        public @Nullable
        Image getFaceImage(){
            long imageContext;
            // This follows the same zero-handle rule as getFullDocumentImage: zero gives null, and
            // any other value is wrapped through ImageBuilder.
            if ((imageContext=faceImageNativeGet(getNativeContext()))!=0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        private static native long faceImageNativeGet(long nativeContext);

        @Override
        public String toString() {
            // This fixed label is the same one that PolandIdFrontRecognizerTemplate.Result
            // returns.
            return "Poland Id Front Recognizer";
        }

        @Override
        protected @Nullable
        byte[] serialize() {
            // Converts the whole native result to bytes; the base class calls this when it needs
            // the result's state in byte form.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public Result clone() {
            // nativeCopy returns a new native context, so the clone has its own native result and
            // does not share state with this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // The handle is released through this class's own nativeDestruct, because a result
            // context has to be freed by the result-side hook, not the recognizer-side one.
            nativeDestruct(nativeContext);
        }
    }

    /**
     * Every recognizer-level native function takes the recognizer's context as its first argument.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serialized);

    private static native long nativeCopy(long nativeContext);

    /**
     * Used only by consumeResultFrom; the second argument is the native context of the other
     * recognizer's result.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);


    /**
     * These getter and setter pairs store each interface option in native state; no Java field
     * holds a copy.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean shouldExtract);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean shouldExtract);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean shouldExtract);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean shouldExtract);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * These toggles select which text fields native recognition fills in the Result, one set and
     * get pair for each field getter there.
     */
    private static native void extractSurnameNativeSet(long nativeContext, boolean b);
    private static native boolean extractSurnameNativeGet(long nativeContext);
    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean b);
    private static native boolean extractDateOfBirthNativeGet(long nativeContext);
    private static native void extractGivenNamesNativeSet(long nativeContext, boolean b);
    private static native boolean extractGivenNamesNativeGet(long nativeContext);
    private static native void extractFamilyNameNativeSet(long nativeContext, boolean b);
    private static native boolean extractFamilyNameNativeGet(long nativeContext);
    private static native void extractParentsGivenNamesNativeSet(long nativeContext, boolean b);
    private static native boolean extractParentsGivenNamesNativeGet(long nativeContext);
    private static native void extractSexNativeSet(long nativeContext, boolean b);
    private static native boolean extractSexNativeGet(long nativeContext);

    /**
     * Create a new Poland ID Front Recognizer.
     */
    public PolandIdFrontRecognizer() {
        // Allocates a fresh native recognizer and hands it to the private constructor, which wraps
        // the result context that belongs to it.
        this(nativeConstruct());
    }

    private PolandIdFrontRecognizer(long nativeContext) {
        // The Result is created from the result context that belongs to this native recognizer, so
        // it is a view onto that recognizer's output rather than a separate allocation.
        super(nativeContext,
                new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private PolandIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same wiring as the constructor above, but the parcel is also given to the base class to
        // restore state into the newly built native context.
        super(nativeContext,
                new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    // ReturnFaceImage

    @Override
    public void setReturnFaceImage(boolean shouldExtract) {
        // The setting is written to native state at once; shouldReturnFaceImage reads it back from
        // there, so the two always agree.
        returnFaceImageNativeSet(getNativeContext(), shouldExtract);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Controls whether getSurname on the Result is filled during recognition.
     */
    public void setExtractSurname(boolean b){
        extractSurnameNativeSet(getNativeContext(), b);
    }

    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    // DetectGlare

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Controls whether getDateOfBirth on the Result is filled.
     */
    public void setExtractDateOfBirth(boolean b){
        extractDateOfBirthNativeSet(getNativeContext(), b);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }


    // ReturnFullDocumentImage

    @Override
    public void setReturnFullDocumentImage(boolean shouldExtract) {
        returnFullDocumentImageNativeSet(getNativeContext(), shouldExtract);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    // EncodeFullDocumentImage

    @Override
    public void setEncodeFullDocumentImage(boolean shouldEncode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncode);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Controls whether getGivenNames on the Result is filled.
     */
    public void setExtractGivenNames(boolean b){
        extractGivenNamesNativeSet(getNativeContext(), b);
    }

    public boolean shouldExtractGivenNames() {
        return extractGivenNamesNativeGet(getNativeContext());
    }

    /**
     * Pairs with the deprecated getFamilyName on the Result.
     */
    public void setExtractFamilyName(boolean b){
        extractFamilyNameNativeSet(getNativeContext(), b);
    }

    public boolean shouldExtractFamilyName() {
        return extractFamilyNameNativeGet(getNativeContext());
    }

    // EncodeFaceImage

    @Override
    public void setEncodeFaceImage(boolean shouldEncode) {
        encodeFaceImageNativeSet(getNativeContext(), shouldEncode);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Pairs with the deprecated getParentsGivenNames on the Result.
     */
    public void setExtractParentsGivenNames(boolean b){
        extractParentsGivenNamesNativeSet(getNativeContext(), b);
    }

    public boolean shouldExtractParentsGivenNames() {
        return extractParentsGivenNamesNativeGet(getNativeContext());
    }

    /**
     * Controls whether getSex on the Result is filled.
     */
    public void setExtractSex(boolean b){
        extractSexNativeSet(getNativeContext(), b);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    // FaceImageDpi

    @Override
    public int getFaceImageDpi(){
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from=100, to = 400) int faceImageDpi){
        // @IntRange from 100 to 400 is only a compile-time hint; the runtime range check is handed
        // to DpiOptionsUtils.checkDpiRange, which is called before the value reaches native code.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    // FullDocumentImageDpi

    @Override
    public int getFullDocumentImageDpi(){
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from=100, to = 400) int fullDocumentImageDpi){
        // This is the same order as the face image DPI setter: the range check runs first and the
        // native store second.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
        // The factors cross into native code as a float array made by serializeToArray.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public @NonNull
    ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The returned object is built from the native float array on each call, not the instance
        // that was given to the setter.
        return ImageExtensionFactors.createFromArray(
                fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the recognizer's native context through the recognizer-side nativeDestruct.
        nativeDestruct(nativeContext);
    }

    @Override
    protected @Nullable
    byte[] serialize() {
        // Gives the base class the recognizer's native settings and state as bytes; deserialize
        // below writes such bytes back into the current context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] serializedData) {
        nativeDeserialize(getNativeContext(), serializedData);
    }

    @Override
    public PolandIdFrontRecognizer clone() {
        // The copy gets its own native recognizer, and the private constructor then wraps that
        // copy's own result context, so the clone shares no native state with the original.
        return new PolandIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming from itself would make the source and target the same, so the call returns
        // without doing anything.
        if(this == entity) {
            return;
        }
        // Only a PolandIdFrontRecognizer result can be consumed; any other entity type is rejected
        // with IllegalArgumentException before any native call.
        if(!(entity instanceof PolandIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be PolandIdFrontRecognizer");
        }

        // This passes this recognizer's context and the other entity's native result context to
        // nativeConsumeResult.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

}
