package com.microblink.example;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Parcel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import stubs.license.LicenseServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Android and the camera device for a host app: opens the scan screen the host started,
 * carries Intents across as a process boundary would, and feeds camera frames made from images.
 * Tests that use it run with {@code @Config(shadows = ScanDriver.CapturingShadowCamera.class)}.
 */
public final class ScanDriver {

    /** Robolectric's camera, remembering the camera the scan screen opened. */
    @Implements(Camera.class)
    public static class CapturingShadowCamera extends ShadowCamera {
        static Camera opened;

        @Implementation
        protected static Camera open(int cameraId) {
            opened = ShadowCamera.open(cameraId);
            return opened;
        }
    }

    private ScanDriver() {
    }

    /**
     * A device with a back camera, a host app that holds the camera permission, and the licence
     * server's stand-in on this machine, which refuses every check.
     */
    public static void setUpDevice() throws IOException {
        if (System.getProperty("com.microblink.licenseServer") == null) {
            System.setProperty("com.microblink.licenseServer", new LicenseServer().getUrl());
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Declares an activity of the host app with its theme, as the app's own manifest does; the
     * manifest Robolectric reads is the library's.
     */
    public static void declareHostActivity(Class<? extends Activity> activity, int theme) {
        ActivityInfo info = new ActivityInfo();
        info.name = activity.getName();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        info.theme = theme;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
    }

    /**
     * Opens the scan screen that the host asked for, as Android does, and gives the work it starts
     * in the background (the usage report) time to finish.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openScanScreen(Activity host) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        Class<T> screen = (Class<T>) Class.forName(started.intent.getComponent().getClassName());
        T scanScreen = Robolectric.buildActivity(screen, crossProcess(started.intent)).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return scanScreen;
    }

    /** Hands the scan screen's result back to the host, as Android does when the screen finishes. */
    public static void returnResult(Activity host, Activity scanScreen) {
        ShadowActivity scan = shadowOf(scanScreen);
        Intent data = scan.getResultIntent() == null ? null : crossProcess(scan.getResultIntent());
        shadowOf(host).receiveResult(scanScreen.getIntent(), scan.getResultCode(), data);
    }

    /**
     * Shows one camera frame to the scan screen and waits until it has been scanned: until the
     * screen asks for the next frame, or finishes.
     */
    public static void showFrame(Activity scanScreen, byte[] nv21) throws InterruptedException {
        ShadowCamera camera = shadowOf(CapturingShadowCamera.opened);
        int requested = camera.getAddedCallbackBuffers().size();
        camera.invokePreviewCallback(nv21);
        for (int i = 0; i < 400 && camera.getAddedCallbackBuffers().size() == requested && !scanScreen.isFinishing(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the outcome of the frame is posted to the main thread before the next frame is asked for
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Camera.Size previewSize() {
        return CapturingShadowCamera.opened.getParameters().getPreviewSize();
    }

    /** An NV21 frame of the given size showing the image in grey. */
    public static byte[] frameFromImage(InputStream image, int width, int height) throws IOException {
        BufferedImage gray = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D graphics = gray.createGraphics();
        graphics.drawImage(ImageIO.read(image), 0, 0, width, height, null);
        graphics.dispose();
        byte[] nv21 = new byte[width * height * 3 / 2];
        gray.getRaster().getDataElements(0, 0, width, height, nv21);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        return nv21;
    }

    /** An NV21 frame of the given size in one flat grey. */
    public static byte[] blankFrame(int width, int height) {
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        return nv21;
    }

    private static Intent crossProcess(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return received;
    }
}
