package com.microblink.view.recognition;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;
import android.util.AttributeSet;
import android.view.OrientationEventListener;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.hardware.orientation.OrientationChangeListener;
import com.microblink.metadata.MetadataListener;
import com.microblink.metadata.MetadataSettings;
import com.microblink.recognition.FeatureNotSupportedException;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.recognition.RightsManager;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.UsageReporter;
import com.microblink.util.Log;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.NotSupportedReason;
import com.microblink.view.OrientationAllowedListener;

/**
 * The scan view of the older API: a {@link RecognizerRunnerView} that scans with the recognizer
 * settings of a {@link RecognitionSettings} and gives its {@link ScanResultListener} the results
 * as {@link RecognitionResults}. The camera, the frames and the native recognition are those of
 * {@link RecognizerRunnerView}; the native contexts of the settings are recognized in place of a
 * bundle's recognizers.
 * <p>
 * Scanning needs a licence key ({@link #setLicenseKey(String)}). While the view is not licensed,
 * {@link #resume()} opens no camera and tells the camera events listener of a
 * {@link FeatureNotSupportedException} with {@link NotSupportedReason#INVALID_LICENSE_KEY}.
 * <p>
 * While the view is started, turns of the device to an orientation its
 * {@link OrientationAllowedListener} allows are told to its {@link OrientationChangeListener}.
 */
public class RecognizerView extends RecognizerRunnerView {

    @Nullable
    private volatile RecognitionSettings mRecognitionSettings;
    private volatile long mScanStartTime;
    @Nullable
    private MetadataListener mMetadataListener;
    @Nullable
    private MetadataSettings mMetadataSettings;
    private boolean mLicenseKeyTimeLimitedWarningEnabled = true;

    @Nullable
    private OrientationChangeListener mOrientationChangeListener;
    @Nullable
    private OrientationEventListener mOrientationEventListener;
    @NonNull
    private Orientation mDeviceOrientation = Orientation.ORIENTATION_UNKNOWN;

    public RecognizerView(@NonNull Context context) {
        super(context);
    }

    public RecognizerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /* ************************************************************
     *                        licence
     * ************************************************************/

    /**
     * Whether a key that is valid only for a limited time shows a warning. No key is accepted (see
     * {@link #setLicenseKey(String, String)}), so there is never one to warn of.
     */
    public void setLicenseKeyTimeLimitedWarningEnabled(boolean licenseKeyTimeLimitedWarningEnabled) {
        mLicenseKeyTimeLimitedWarningEnabled = licenseKeyTimeLimitedWarningEnabled;
    }

    /**
     * Checks the licence key for the package of the host app.
     *
     * @throws InvalidLicenceKeyException if the key is refused
     */
    public void setLicenseKey(@Nullable String licenseKey) throws InvalidLicenceKeyException {
        setLicenseKey(licenseKey, getContext().getPackageName());
    }

    /**
     * Checks the licence key for the given licensee. A key is valid only against the issuer's data
     * for its licensee, which this build does not hold ({@link RightsManager}): no key passes the
     * check, and the view stays unlicensed.
     *
     * @throws InvalidLicenceKeyException always: when no key is given, and when the key can't be
     *                                    verified
     */
    public void setLicenseKey(@Nullable String licenseKey, @Nullable String licensee) throws InvalidLicenceKeyException {
        if (licenseKey == null || licenseKey.isEmpty()) {
            throw new InvalidLicenceKeyException("No licence key given");
        }
        throw new InvalidLicenceKeyException("The licence key can't be verified for licensee " + licensee);
    }

    /* ************************************************************
     *                        settings
     * ************************************************************/

    /**
     * Sets the recognizers to scan with and how long a scan may take. Must be called before
     * {@link #create()}.
     */
    public void setRecognitionSettings(@NonNull RecognitionSettings recognitionSettings) {
        mRecognitionSettings = recognitionSettings;
    }

    /**
     * Scans with other recognizers from the next frame on; the timeout starts again.
     */
    public void reconfigureRecognizers(@NonNull RecognitionSettings recognitionSettings) {
        mRecognitionSettings = recognitionSettings;
        mScanStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Sets the listener of the metadata of the kinds the settings allow. The recognition engine
     * reports no metadata, so the listener is not called.
     */
    public void setMetadataListener(@Nullable MetadataListener metadataListener, @Nullable MetadataSettings metadataSettings) {
        mMetadataListener = metadataListener;
        mMetadataSettings = metadataSettings;
    }

    /**
     * Told, on the main thread, when the device turns to another orientation that the
     * {@link OrientationAllowedListener} allows.
     */
    public void setOrientationChangeListener(@Nullable OrientationChangeListener orientationChangeListener) {
        mOrientationChangeListener = orientationChangeListener;
    }

    /* ************************************************************
     *                        lifecycle
     * ************************************************************/

    @UiThread
    @Override
    public void create() {
        super.create();
        mOrientationEventListener = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees != ORIENTATION_UNKNOWN) {
                    onDeviceOrientation(toDeviceOrientation(degrees));
                }
            }
        };
    }

    @UiThread
    @Override
    public void start() {
        super.start();
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        }
    }

    /**
     * Opens the camera, unless the view is not licensed or, from Android 6, the host app lacks the
     * camera permission; the camera events listener is told which.
     */
    @UiThread
    @Override
    public void resume() {
        if (!RightsManager.isLicensed()) {
            final FeatureNotSupportedException notLicensed = new FeatureNotSupportedException(NotSupportedReason.INVALID_LICENSE_KEY);
            Log.e(this, notLicensed, "Scanning needs a valid licence key");
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCameraEventsListener != null) {
                        mCameraEventsListener.onError(notLicensed);
                    }
                }
            });
            return;
        }
        if (Build.VERSION.SDK_INT >= 23 && mCameraEventsListener instanceof CameraEventsListener
                && getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ((CameraEventsListener) mCameraEventsListener).onCameraPermissionDenied();
            return;
        }
        mScanStartTime = SystemClock.elapsedRealtime();
        super.resume();
    }

    @UiThread
    @Override
    public void stop() {
        mOrientationEventListener.disable();
        super.stop();
    }

    @Override
    public void resumeScanning(boolean resetState) {
        mScanStartTime = SystemClock.elapsedRealtime();
        super.resumeScanning(resetState);
    }

    /* ************************************************************
     *                        scanning
     * ************************************************************/

    @Override
    boolean hasRecognizers() {
        return mRecognitionSettings != null;
    }

    @NonNull
    @Override
    long[] recognizerContexts() {
        RecognizerSettings[] settings = mRecognitionSettings.getRecognizerSettingsArray();
        long[] recognizerContexts = new long[settings.length];
        for (int i = 0; i < settings.length; ++i) {
            recognizerContexts[i] = settings[i].getNativeContext();
        }
        return recognizerContexts;
    }

    /**
     * @return SUCCESSFUL when a recognizer has a valid result, UNSUCCESSFUL when the time the
     *         settings give a scan has passed without one, else null
     */
    @WorkerThread
    @Nullable
    @Override
    RecognitionSuccessType recognitionDone() {
        RecognitionSettings recognitionSettings = mRecognitionSettings;
        for (long recognizerContext : recognizerContexts()) {
            if (nativeGetResultState(nativeGetNativeResultContext(recognizerContext)) == Recognizer.Result.State.Valid.ordinal()) {
                return RecognitionSuccessType.SUCCESSFUL;
            }
        }
        int timeout = recognitionSettings.getNumMsBeforeTimeout();
        if (timeout > 0 && SystemClock.elapsedRealtime() - mScanStartTime >= timeout) {
            return RecognitionSuccessType.UNSUCCESSFUL;
        }
        return null;
    }

    /**
     * Reads the result of each recognizer and gives them to the listener.
     */
    @UiThread
    @Override
    void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
        UsageReporter.getInstance().onRecognitionResult(recognitionSuccessType, getContext());
        long[] recognizerContexts = recognizerContexts();
        BaseRecognitionResult[] results = new BaseRecognitionResult[recognizerContexts.length];
        for (int i = 0; i < recognizerContexts.length; ++i) {
            results[i] = nativeGetRecognitionResult(nativeGetNativeResultContext(recognizerContexts[i]));
        }
        if (mScanResultListener != null) {
            mScanResultListener.onScanningDone(new RecognitionResults(results, RecognitionType.valueOf(recognitionSuccessType.name())));
        }
    }

    @Override
    boolean requiresAutofocus() {
        for (RecognizerSettings settings : mRecognitionSettings.getRecognizerSettingsArray()) {
            if (settings.requiresAutofocus()) {
                return true;
            }
        }
        return false;
    }

    private static native long nativeGetNativeResultContext(long nativeContext);

    private static native int nativeGetResultState(long resultContext);

    /**
     * @return the result the native side has built of the result of a recognizer
     */
    @Nullable
    private static native BaseRecognitionResult nativeGetRecognitionResult(long resultContext);

    /* ************************************************************
     *                        orientation
     * ************************************************************/

    @UiThread
    private void onDeviceOrientation(@NonNull Orientation orientation) {
        if (orientation == mDeviceOrientation
                || (mOrientationAllowedListener != null && !mOrientationAllowedListener.isOrientationAllowed(orientation))) {
            return;
        }
        mDeviceOrientation = orientation;
        if (mOrientationChangeListener != null) {
            mOrientationChangeListener.onOrientationChange(orientation);
        }
    }

    /**
     * @param degrees how far the device is turned clockwise from upright, as
     *                {@link OrientationEventListener} tells it
     */
    @NonNull
    private static Orientation toDeviceOrientation(int degrees) {
        switch (((degrees + 45) / 90) % 4) {
            case 1:
                // left side up
                return Orientation.ORIENTATION_LANDSCAPE_LEFT;
            case 2:
                return Orientation.ORIENTATION_PORTRAIT_UPSIDE;
            case 3:
                // right side up
                return Orientation.ORIENTATION_LANDSCAPE_RIGHT;
            default:
                return Orientation.ORIENTATION_PORTRAIT;
        }
    }
}
