/*
 * Builds a native device manager from static device facts and from the camera's autofocus and
 * flash support, keeps its handle in nativeHandle, and destroys it when the object is finalized.
 */
package com.microblink.hardware;

import com.microblink.secured.CameraInfo;
import com.microblink.secured.DeviceInfo;

public class NativeDeviceManager {
    // Handle of the native device manager; 0 when none was created.
    public long nativeHandle = 0;

    public NativeDeviceManager(DeviceInfo deviceInfo) {
        CameraInfo autoFocusCameraInfo;
        CameraInfo flashCameraInfo;
        // Each camera flag is false when getCameraInfo returns null; otherwise
        // deviceInfo.isEnabled decides it from the camera's autoFocus or flash field.
        nativeHandle = nativeConstruct(
                DeviceInfo.getHardware(),
                DeviceInfo.getManufacturer(),
                DeviceInfo.getModel(),
                DeviceInfo.getCpuAbi(),
                DeviceInfo.getCpuCores(),
                DeviceInfo.getCpuFrequency(),
                ((autoFocusCameraInfo = deviceInfo.getCameraInfo()) == null) ? false : deviceInfo.isEnabled(autoFocusCameraInfo.autoFocus),
                ((flashCameraInfo = deviceInfo.getCameraInfo()) == null) ? false : deviceInfo.isEnabled(flashCameraInfo.flash));
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Destruction is skipped while the handle is 0, so no native call is made when no manager
        // was created.
        if (nativeHandle != 0) {
            nativeDestruct(nativeHandle);
        }
    }

    private native static long nativeConstruct(
            String hardware,
            String manufacturer,
            String model,
            String cpuAbi,
            int cpuCores,
            int cpuFrequency,
            boolean isCameraAfSupported,
            boolean isCameraFlashSupported);

    private native static void nativeDestruct(long instance);
}
