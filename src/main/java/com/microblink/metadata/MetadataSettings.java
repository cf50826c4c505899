package com.microblink.metadata;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * Which kinds of {@link Metadata} an older scan view reports to its {@link MetadataListener}. Every
 * kind is off until it is allowed.
 */
public class MetadataSettings {

    private boolean mOcrMetadataAllowed;
    private boolean mDetectionMetadataAllowed;
    private boolean mPartialResultMetadataAllowed;
    private boolean mGlareMetadataAllowed;
    @Nullable
    private ImageMetadataSettings mImageMetadataSettings;

    /** {@link OcrMetadata}: text read so far */
    public void setOcrMetadataAllowed(boolean ocrMetadataAllowed) {
        mOcrMetadataAllowed = ocrMetadataAllowed;
    }

    /** {@link DetectionMetadata}: what detectors found */
    public void setDetectionMetadataAllowed(boolean detectionMetadataAllowed) {
        mDetectionMetadataAllowed = detectionMetadataAllowed;
    }

    /** {@link RecognitionResultMetadata}: results reached before scanning is done */
    public void setPartialResultMetadataAllowed(boolean partialResultMetadataAllowed) {
        mPartialResultMetadataAllowed = partialResultMetadataAllowed;
    }

    /** {@link GlareMetadata} */
    public void setGlareMetadataAllowed(boolean glareMetadataAllowed) {
        mGlareMetadataAllowed = glareMetadataAllowed;
    }

    /** {@link ImageMetadata} of the kinds the given settings enable; null reports no images */
    public void setImageMetadataSettings(@Nullable ImageMetadataSettings imageMetadataSettings) {
        mImageMetadataSettings = imageMetadataSettings;
    }

    /**
     * Which images are reported as {@link ImageMetadata}. Parcelable, so a host can put it into a
     * scan screen's Intent.
     */
    public static class ImageMetadataSettings implements Parcelable {

        private boolean mCurrentVideoFrameEnabled;
        private boolean mDewarpedImageEnabled;
        private boolean mSuccessfulScanFrameEnabled;
        @Nullable
        private DebugImageMetadataSettings mDebugImageMetadataSettings;

        public ImageMetadataSettings() {
        }

        private ImageMetadataSettings(Parcel in) {
            boolean[] flags = new boolean[3];
            in.readBooleanArray(flags);
            mCurrentVideoFrameEnabled = flags[0];
            mDewarpedImageEnabled = flags[1];
            mSuccessfulScanFrameEnabled = flags[2];
            if (in.readInt() != 0) {
                mDebugImageMetadataSettings = new DebugImageMetadataSettings();
                mDebugImageMetadataSettings.setAll(in.readInt() != 0);
            }
        }

        /** each camera frame as it is scanned */
        public void setCurrentVideoFrameEnabled(boolean currentVideoFrameEnabled) {
            mCurrentVideoFrameEnabled = currentVideoFrameEnabled;
        }

        /** the document cut out of the frame and straightened */
        public void setDewarpedImageEnabled(boolean dewarpedImageEnabled) {
            mDewarpedImageEnabled = dewarpedImageEnabled;
        }

        /** the frame on which scanning succeeded */
        public void setSuccessfulScanFrameEnabled(boolean successfulScanFrameEnabled) {
            mSuccessfulScanFrameEnabled = successfulScanFrameEnabled;
        }

        /** the images the recognizers make for debugging; null reports none */
        public void setDebugImageMetadataSettings(@Nullable DebugImageMetadataSettings debugImageMetadataSettings) {
            mDebugImageMetadataSettings = debugImageMetadataSettings;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeBooleanArray(new boolean[] {mCurrentVideoFrameEnabled, mDewarpedImageEnabled, mSuccessfulScanFrameEnabled});
            dest.writeInt(mDebugImageMetadataSettings == null ? 0 : 1);
            if (mDebugImageMetadataSettings != null) {
                dest.writeInt(mDebugImageMetadataSettings.mAll ? 1 : 0);
            }
        }

        public static final Creator<ImageMetadataSettings> CREATOR = new Creator<ImageMetadataSettings>() {
            @Override
            public ImageMetadataSettings createFromParcel(Parcel in) {
                return new ImageMetadataSettings(in);
            }

            @Override
            public ImageMetadataSettings[] newArray(int size) {
                return new ImageMetadataSettings[size];
            }
        };

        /**
         * Which debug images of the recognizers are reported.
         */
        public static class DebugImageMetadataSettings {

            private boolean mAll;

            /** every debug image, or none */
            public void setAll(boolean all) {
                mAll = all;
            }
        }
    }
}
