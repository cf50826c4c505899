/*
 * Receives notice when device shaking begins and ends; EMPTY is a shared listener that ignores
 * both events.
 */
package com.microblink.hardware.accelerometer;

import android.support.annotation.NonNull;

public interface ShakeCallback {
    @NonNull ShakeCallback EMPTY = new ShakeCallback() {
        @Override
        public void onShakingStarted() {}

        @Override
        public void onShakingStopped() {}
    };

    void onShakingStarted();

    void onShakingStopped();
}
