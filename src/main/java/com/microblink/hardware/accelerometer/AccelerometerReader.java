package com.microblink.hardware.accelerometer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Tells from the accelerometer whether the device is held still. Until a reading arrives (or on a
 * device without an accelerometer) the device counts as still.
 */
public class AccelerometerReader implements SensorEventListener {

    /** how far the measured acceleration may stray from gravity while the device counts as still, in m/s^2 */
    private static final float SHAKE_THRESHOLD = 1.5f;

    @Nullable
    private final SensorManager mSensorManager;
    @Nullable
    private final Sensor mSensor;
    @NonNull
    private ShakeCallback mShakeCallback = ShakeCallback.EMPTY;
    private volatile boolean mReady;
    private volatile boolean mStable = true;

    public AccelerometerReader(@NonNull Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public void setShakeCallback(@NonNull ShakeCallback shakeCallback) {
        mShakeCallback = shakeCallback;
    }

    public void start() {
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (mSensor != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    /**
     * @return whether the accelerometer has given a reading since this reader was made
     */
    public boolean isReady() {
        return mReady;
    }

    /**
     * @return whether the last reading showed the device still, or true before any reading
     */
    public boolean isStable() {
        return mStable;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        boolean stable = Math.abs(magnitude - SensorManager.GRAVITY_EARTH) < SHAKE_THRESHOLD;
        mReady = true;
        if (stable != mStable) {
            mStable = stable;
            if (stable) {
                mShakeCallback.onShakingStopped();
            } else {
                mShakeCallback.onShakingStarted();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
