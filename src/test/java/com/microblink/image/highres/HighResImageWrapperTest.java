/*
 * Runs a RecognizerRunnerView with a passport recognizer, pauses scanning, asks it for a
 * high-resolution image and feeds it one camera frame built from a sample card picture. The
 * captured wrapper is written into a Parcel and read back. The test then checks that the copy
 * keeps the frame's size and the luma of one sample pixel, both as a Bitmap and after saving it as
 * a JPEG that ImageIO reads back.
 */
package com.microblink.image.highres;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Parcel;
import android.support.annotation.NonNull;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.passport.PassportRecognizer;
import com.microblink.example.HostActivity;
import com.microblink.example.ScanDriver;
import com.microblink.view.recognition.HighResImageListener;
import com.microblink.view.recognition.RecognizerRunnerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanDriver.CapturingShadowCamera.class)
public class HighResImageWrapperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void capturedFrameSurvivesParcelAndIsSavedAsJpeg() throws Exception {
        ScanDriver.setUpDevice();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecognizerRunnerView runner = new RecognizerRunnerView(activity);
        runner.setRecognizerBundle(new RecognizerBundle(new PassportRecognizer()));
        activity.setContentView(runner);
        // The view goes through create, start and resume in this order, and the main looper is
        // idled so that the work they post runs before a capture is asked for.
        runner.create();
        runner.start();
        runner.resume();
        shadowOf(Looper.getMainLooper()).idle();

        // A one-element array lets the anonymous listener hand the wrapper back to the test,
        // because a local used by an inner class must be effectively final.
        final HighResImageWrapper[] captured = new HighResImageWrapper[1];
        runner.pauseScanning();
        runner.captureHighResImage(new HighResImageListener() {
            @Override
            public void onHighResImageAvailable(@NonNull HighResImageWrapper image) {
                captured[0] = image;
            }
        });
        Camera.Size size = ScanDriver.previewSize();
        // The frame is built at the camera's preview size, so the captured image is expected to
        // have exactly those dimensions.
        byte[] frame = ScanDriver.frameFromImage(HostActivity.class.getResourceAsStream("sample-card.png"), size.width, size.height);
        ScanDriver.showFrame(activity, frame);
        // Idling runs the work the frame posted to the main thread, after which the listener must
        // have stored the image.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(captured[0]);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(captured[0], 0);
        // Reading has to start again from position 0, or readParcelable would begin at the end of
        // the written data.
        parcel.setDataPosition(0);
        HighResImageWrapper received = parcel.readParcelable(HighResImageWrapper.class.getClassLoader());
        parcel.recycle();

        Bitmap image = received.getImage().convertToBitmap();
        assertEquals(size.width, image.getWidth());
        assertEquals(size.height, image.getHeight());
        int x = size.width / 2;
        // These pick one sample pixel. For example, a 640 x 480 preview gives (320, 160), whose
        // luma byte is at 160 * 640 + 320 = 102720 in the frame.
        int y = size.height / 3;
        // the frame is grey, so each colour channel holds its luma
        assertEquals(frame[y * size.width + x] & 0xFF, image.getPixel(x, y) & 0xFF);

        File file = folder.newFile("document.jpg");
        received.saveToFile(file);
        BufferedImage saved = ImageIO.read(file);
        assertEquals(size.width, saved.getWidth());
        assertEquals(size.height, saved.getHeight());
        // JPEG is lossy, so the saved pixel's blue channel only has to be within 8 of the luma.
        assertEquals(frame[y * size.width + x] & 0xFF, saved.getRGB(x, y) & 0xFF, 8);
    }
}
