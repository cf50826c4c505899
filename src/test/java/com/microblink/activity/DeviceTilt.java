package com.microblink.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import static org.robolectric.Shadows.shadowOf;

/** Plays the device's accelerometer, from which scan views tell how the device is held. */
final class DeviceTilt {

    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    /** A device with an accelerometer; call before the scan screen is made. */
    DeviceTilt() {
        shadowOf(sensorManager()).addSensor(accelerometer);
    }

    void upright() {
        gravity(0f, SensorManager.GRAVITY_EARTH);
    }

    void upsideDown() {
        gravity(0f, -SensorManager.GRAVITY_EARTH);
    }

    void rightSideUp() {
        gravity(SensorManager.GRAVITY_EARTH, 0f);
    }

    void leftSideUp() {
        gravity(-SensorManager.GRAVITY_EARTH, 0f);
    }

    /** Gravity along the device's x and y axes, as the accelerometer reports it. */
    private void gravity(float x, float y) {
        shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setTimestamp(System.nanoTime()).setValues(new float[] {x, y, 0f}).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }
}
