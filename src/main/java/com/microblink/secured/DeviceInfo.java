package com.microblink.secured;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Details of the device and of its camera.
 */
public class DeviceInfo {

    @Nullable
    private final CameraInfo mCameraInfo;

    public DeviceInfo(@Nullable CameraInfo cameraInfo) {
        mCameraInfo = cameraInfo;
    }

    @NonNull
    public static String getHardware() {
        return Build.HARDWARE;
    }

    @NonNull
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @NonNull
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * @return the ABI the device prefers
     */
    @NonNull
    public static String getCpuAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static int getCpuCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * @return the highest frequency of the first CPU core in kHz, or 0 when the system does not tell
     */
    public static int getCpuFrequency() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            return Integer.parseInt(reader.readLine().trim());
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * @return details of the camera, or null when they are not known
     */
    @Nullable
    public CameraInfo getCameraInfo() {
        return mCameraInfo;
    }

    /**
     * @return whether a feature of the camera is known to be supported
     */
    public boolean isEnabled(@Nullable Boolean feature) {
        return Boolean.TRUE.equals(feature);
    }
}
