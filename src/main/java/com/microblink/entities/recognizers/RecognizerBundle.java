package com.microblink.entities.recognizers;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.intent.IntentParcelable;

/**
 * The recognizers that one scan uses. An app hands the bundle to a scan screen with
 * {@link #saveToIntent(Intent)}, and reads the recognizers with their results back from the
 * returned Intent with {@link #loadFromIntent(Intent)}.
 */
public final class RecognizerBundle implements IntentParcelable {

    private static final String INTENT_EXTRAS_KEY = "com.microblink.entities.recognizers.RecognizerBundle";

    /** state saved by {@link #saveState()} until {@link #clearSavedState()} */
    @Nullable
    private static RecognizerBundle sSavedState;

    /**
     * How the recognizers run on camera frames.
     */
    public enum RecognitionMode {
        /** recognition of documents */
        RECOGNITION,
        /** only detection runs, to test the detectors */
        DETECTION_TEST
    }

    @NonNull
    private Recognizer[] mRecognizers;
    @NonNull
    private RecognitionMode mRecognitionMode = RecognitionMode.RECOGNITION;

    public RecognizerBundle(@NonNull Recognizer... recognizers) {
        mRecognizers = recognizers;
    }

    private RecognizerBundle(@NonNull Parcel in) {
        Parcelable[] recognizers = in.readParcelableArray(Recognizer.class.getClassLoader());
        mRecognizers = new Recognizer[recognizers.length];
        System.arraycopy(recognizers, 0, mRecognizers, 0, recognizers.length);
        mRecognitionMode = RecognitionMode.values()[in.readInt()];
    }

    @NonNull
    public Recognizer[] getRecognizers() {
        return mRecognizers;
    }

    @NonNull
    public RecognitionMode getRecognitionMode() {
        return mRecognitionMode;
    }

    public void saveToIntent(@NonNull Intent intent) {
        intent.putExtra(INTENT_EXTRAS_KEY, this);
    }

    /**
     * Takes the recognizers from the given Intent, or from the state saved with
     * {@link #saveState()} while there is one.
     */
    public void loadFromIntent(@NonNull Intent intent) {
        RecognizerBundle bundle = sSavedState;
        if (bundle == null) {
            intent.setExtrasClassLoader(RecognizerBundle.class.getClassLoader());
            bundle = intent.getParcelableExtra(INTENT_EXTRAS_KEY);
        }
        if (bundle != null) {
            mRecognizers = bundle.mRecognizers;
            mRecognitionMode = bundle.mRecognitionMode;
        }
    }

    /**
     * Keeps the current recognizers with their state, so that a scan screen re-created by the
     * system loads them in place of the ones its Intent holds.
     */
    public void saveState() {
        sSavedState = this;
    }

    public void clearSavedState() {
        sSavedState = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelableArray(mRecognizers, flags);
        dest.writeInt(mRecognitionMode.ordinal());
    }

    public static final Creator<RecognizerBundle> CREATOR = new Creator<RecognizerBundle>() {
        @Override
        public RecognizerBundle createFromParcel(Parcel in) {
            return new RecognizerBundle(in);
        }

        @Override
        public RecognizerBundle[] newArray(int size) {
            return new RecognizerBundle[size];
        }
    };
}
