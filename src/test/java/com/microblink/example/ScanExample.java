package com.microblink.example;

import android.app.Activity;

import com.microblink.activity.BlinkIdActivity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: a host app scans with BlinkIdActivity.
 * <pre>
 * mvn -q test -Dtest=ScanExample [-Dimage=card.png] [-Drecognizers=australia.AustraliaDlFrontRecognizer,passport.PassportRecognizer]
 * </pre>
 * Recognizers are named by their class under com.microblink.entities.recognizers.blinkid. Each asks
 * for its full document image where it can return one. The camera shows the image given with
 * -Dimage, or a sample card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanDriver.CapturingShadowCamera.class)
public class ScanExample {

    private static final String DEFAULT_RECOGNIZERS = "australia.AustraliaDlFrontRecognizer,passport.PassportRecognizer";

    @Test
    public void scan() throws Exception {
        List<Recognizer> recognizers = new ArrayList<>();
        for (String name : System.getProperty("recognizers", DEFAULT_RECOGNIZERS).split(",")) {
            Recognizer recognizer = (Recognizer) Class.forName("com.microblink.entities.recognizers.blinkid." + name.trim()).newInstance();
            if (recognizer instanceof FullDocumentImageOptions) {
                ((FullDocumentImageOptions) recognizer).setReturnFullDocumentImage(true);
            }
            recognizers.add(recognizer);
        }

        ScanDriver.setUpDevice();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.startScan(new RecognizerBundle(recognizers.toArray(new Recognizer[0])));
        BlinkIdActivity scanScreen = ScanDriver.openScanScreen(host);

        String imagePath = System.getProperty("image");
        byte[] frame;
        try (InputStream image = imagePath != null ? new FileInputStream(imagePath) : ScanExample.class.getResourceAsStream("sample-card.png")) {
            frame = ScanDriver.frameFromImage(image, ScanDriver.previewSize().width, ScanDriver.previewSize().height);
        }
        for (int i = 0; i < 3 && !scanScreen.isFinishing(); i++) {
            ScanDriver.showFrame(scanScreen, frame);
        }
        if (!scanScreen.isFinishing()) {
            System.out.println("still scanning: nothing was recognized on the image");
            return;
        }
        ScanDriver.returnResult(host, scanScreen);

        System.out.println("result code: " + (host.getScanResultCode() == Activity.RESULT_OK ? "RESULT_OK" : "RESULT_CANCELED"));
        for (Recognizer<?> recognizer : host.getRecognizerBundle().getRecognizers()) {
            Recognizer.Result result = recognizer.getResult();
            StringBuilder line = new StringBuilder(recognizer.getClass().getSimpleName())
                    .append(": ").append(result.getResultState());
            for (Method method : recognizer.getClass().getMethods()) {
                if (method.getParameterTypes().length == 0 && (method.getName().startsWith("should") || method.getName().endsWith("Dpi"))) {
                    line.append(", ").append(method.getName()).append('=').append(method.invoke(recognizer));
                }
            }
            if (result instanceof FullDocumentImageResult) {
                Image image = ((FullDocumentImageResult) result).getFullDocumentImage();
                line.append(", full document image: ").append(image == null ? "none"
                        : image.convertToBitmap().getWidth() + "x" + image.convertToBitmap().getHeight());
            }
            System.out.println(line);
        }
    }
}
