/*
 * Combines two settings objects, one for BlinkInput-style recognition and one detector-based, with
 * a flag that picks which one answers the autofocus, landscape, enabled and native-context
 * queries. The flag starts false and only setDetectorSettings changes it, so the BlinkInput side
 * is active until a detector is supplied. Parser edits and setEnabled go to both objects, keeping
 * them in step across a switch, while decoding infos, flipped recognition and the classifier go
 * only to the detector side. Parceling writes both objects and then the flag, and the private
 * constructor reads them back in that order.
 */
package com.microblink.recognizers.blinkocr;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.microblink.detectors.DecodingInfo;
import com.microblink.detectors.DetectorSettings;
import com.microblink.detectors.quad.mrtd.MRTDDetectorSettings;
import com.microblink.recognizers.blinkinput.BlinkInputRecognizerSettings;
import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;
import com.microblink.recognizers.detector.DetectorRecognizerSettings;
import com.microblink.recognizers.detector.DocumentClassifier;
import com.microblink.recognizers.templating.TemplatingRecognizerSettings;

/**
 * Recognizer settings for generic OCR using BlinkOCR engine
 */
@Deprecated
public class BlinkOCRRecognizerSettings extends TemplatingRecognizerSettings {

    /**
     * <code>true</code> if the detector-based settings are used instead of the BlinkInput settings.
     */
    private boolean usesDetector = false;

    /**
     * Both references are set once, at construction or unparceling, and are not replaced
     * afterwards; later calls only change their contents.
     */
    private BlinkInputRecognizerSettings blinkInputSettings;
    private DetectorRecognizerSettings detectorRecognizerSettings;

    /**
     * Create the settings object for generic OCR recognition.
     */
    public BlinkOCRRecognizerSettings() {
        blinkInputSettings = new BlinkInputRecognizerSettings();
        // The detector side gets default MRTD detector settings, but stays inactive until
        // setDetectorSettings is called with a non-null value.
        detectorRecognizerSettings = new DetectorRecognizerSettings(new MRTDDetectorSettings(300));
    }

    @Override
    public boolean requiresAutofocus() {
        // Answered by whichever side the flag marks active; the same branch appears in every such
        // query here and in getNativeContext.
        if (usesDetector) {
            return detectorRecognizerSettings.requiresAutofocus();
        } else {
            return blinkInputSettings.requiresAutofocus();
        }
    }

    @Override
    public boolean requiresLandscapeMode() {
        if (usesDetector) {
            return detectorRecognizerSettings.requiresLandscapeMode();
        } else {
            return blinkInputSettings.requiresLandscapeMode();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Written to both sides so the enabled state carries over if the flag switches later.
        detectorRecognizerSettings.setEnabled(enabled);
        blinkInputSettings.setEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
        if (usesDetector) {
            return detectorRecognizerSettings.isEnabled();
        } else {
            return blinkInputSettings.isEnabled();
        }
    }

    @Override
    public void addParser(@NonNull String parserName, @NonNull OcrParserSettings parserSettings) {
        // Mirrored into both sides so the parser set is identical whichever side is active; every
        // other parser edit below follows the same pattern.
        blinkInputSettings.addParser(parserName, parserSettings);
        detectorRecognizerSettings.addParser(parserName, parserSettings);
    }

    @Override
    public void addParserToParserGroup(@NonNull String parserName, @NonNull String parserGroupName, @NonNull OcrParserSettings parserSettings) {
        blinkInputSettings.addParserToParserGroup(parserName, parserGroupName, parserSettings);
        detectorRecognizerSettings.addParserToParserGroup(parserName, parserGroupName, parserSettings);
    }

    @Override
    public void removeParser(@NonNull String parserName) {
        blinkInputSettings.removeParser(parserName);
        detectorRecognizerSettings.removeParser(parserName);
    }

    @Override
    public void removeAllParsersFromGroup(@NonNull String parserGroupName) {
        blinkInputSettings.removeAllParsersFromGroup(parserGroupName);
        detectorRecognizerSettings.removeAllParsersFromGroup(parserGroupName);
    }

    @Override
    public void removeAllParsers() {
        blinkInputSettings.removeAllParsers();
        detectorRecognizerSettings.removeAllParsers();
    }

    @Override
    public void removeParserFromParserGroup(@NonNull String parserName, @NonNull String parserGroupName) {
        blinkInputSettings.removeParserFromParserGroup(parserName, parserGroupName);
        detectorRecognizerSettings.removeParserFromParserGroup(parserName, parserGroupName);
    }

    @Override
    public void setParserDecodingInfos(@NonNull @Size(min = 1) DecodingInfo[] decodingInfos, @NonNull String parserGroupName) {
        // Only the detector side receives decoding infos; they are not passed to the BlinkInput
        // side at all.
        detectorRecognizerSettings.setParserDecodingInfos(decodingInfos, parserGroupName);
    }

    @Override
    public void removeParserDecodingInfoSet(@NonNull String parserGroupName) {
        detectorRecognizerSettings.removeParserDecodingInfoSet(parserGroupName);
    }

    @Override
    public void removeAllParserDecodingInfoSets() {
        detectorRecognizerSettings.removeAllParserDecodingInfoSets();
    }

    /**
     * set new settings for detector. if it is set to null, then detector will not be used.
     */
    @SuppressWarnings("unused")
    public void setDetectorSettings(@Nullable DetectorSettings detSet) {
        // A null argument only clears the flag: the detector settings set earlier stay stored and
        // are not reset, and the parsers and other detector options remain as well.
        if (detSet != null) {
            detectorRecognizerSettings.setDetectorSettings(detSet);
            usesDetector = true;
        } else {
            usesDetector = false;
        }
    }

    @SuppressWarnings("unused")
    public void setAllowFlippedRecognition(boolean allowFlippedRecognition) {
        // Stored on the detector side alone, regardless of the flag.
        detectorRecognizerSettings.setAllowFlippedRecognition(allowFlippedRecognition);
    }

    @SuppressWarnings("unused")
    public boolean isAllowFlippedRecognition() {
        return detectorRecognizerSettings.isAllowFlippedRecognition();
    }

    /**
     * set the implementation of the document classifier used by the detector-based recognition.
     *
     * @param documentClassifier the implementation of the document classifier to use
     */
    public void setDocumentClassifier(@Nullable DocumentClassifier documentClassifier) {
        detectorRecognizerSettings.setDocumentClassifier(documentClassifier);
    }

    @Override
    public long getNativeContext() {
        // The returned context belongs to the side active at call time; changing the detector
        // settings afterwards can make a previously fetched value refer to the other side.
        if (usesDetector) {
            return detectorRecognizerSettings.getNativeContext();
        } else {
            return blinkInputSettings.getNativeContext();
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void writeToParcel(Parcel dest, int flags) {
        // Only the two wrapped objects and the flag are written, without the superclass call; the
        // order here must match the reads in the private constructor.
        dest.writeParcelable(blinkInputSettings, flags);
        dest.writeParcelable(detectorRecognizerSettings, flags);
        dest.writeByte(usesDetector ? (byte) 1 : (byte) 0);
    }

    private BlinkOCRRecognizerSettings(Parcel in) {
        blinkInputSettings = in.readParcelable(BlinkInputRecognizerSettings.class.getClassLoader());
        detectorRecognizerSettings = in.readParcelable(DetectorRecognizerSettings.class.getClassLoader());
        // The flag comes back true only for the byte value 1, as written above.
        usesDetector = in.readByte() == 1;
    }

    public static final Parcelable.Creator<BlinkOCRRecognizerSettings> CREATOR = new Parcelable.Creator<BlinkOCRRecognizerSettings>() {
        @Override
        public BlinkOCRRecognizerSettings createFromParcel(Parcel in) {
            return new BlinkOCRRecognizerSettings(in);
        }

        @Override
        public BlinkOCRRecognizerSettings[] newArray(int size) {
            return new BlinkOCRRecognizerSettings[size];
        }
    };
}
