/*
 * Runs a host app's scan from start to end on Robolectric. It builds the recognizers named in
 * system properties, has HostActivity start the chosen screen, feeds that screen camera frames
 * made from an image through ScanDriver, and hands the result back. It then prints each returned
 * recognizer's state, its options and the sizes of its images. The older API screens take a
 * separate path in startOldScanScreen, which prints only the dialog they show and their result
 * code. Device setup must come before the host is built, and the preview size is known only after
 * the scan screen has opened the camera.
 */
package com.microblink.example;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.TextView;

import com.microblink.activity.BaseVerificationFlowActivity;
import com.microblink.activity.ScanActivity;
import com.microblink.activity.ScanFOV;
import com.microblink.activity.ScanId;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.fragment.overlay.fieldbyfield.FieldByFieldBundle;
import com.microblink.fragment.overlay.fieldbyfield.FieldByFieldElement;
import com.microblink.image.Image;
import com.microblink.library.R;
import com.microblink.recognizers.blinkid.usdl.combined.USDLCombinedRecognizerSettings;
import com.microblink.uisettings.BarcodeUISettings;
import com.microblink.uisettings.BlinkCardUISettings;
import com.microblink.uisettings.DocumentUISettings;
import com.microblink.uisettings.DocumentVerificationUISettings;
import com.microblink.uisettings.FieldByFieldUISettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: a host app scans with BlinkIdActivity, or the scan screen named with -Dscreen.
 * <pre>
 * mvn -q test -Dtest=ScanExample [-Dscreen=blinkid|document|verification|barcode|blinkcard|fieldbyfield|scanfov|scanid|verificationflow] [-Dimage=card.png] [-Drecognizers=australia.AustraliaDlFrontRecognizer,passport.PassportRecognizer]
 * </pre>
 * Recognizers are named by their class under com.microblink.entities.recognizers.blinkid. Each asks
 * for its full document image where it can return one. The camera shows the image given with
 * -Dimage, or a sample card. The field by field screen scans one field for each recognizer, in turn.
 * The document verification screen (-Dscreen=verification; croatia.CroatiaCombinedRecognizer unless
 * recognizers are named) sees the image as the front side and then as the back side.
 * The screens of the older API (-Dscreen=scanfov, scanid, verificationflow) are started with the
 * recognizer settings they read and the licence key given with -DlicenseKey; as no key passes
 * their licence check, each shows the invalid licence and returns RESULT_CANCELED.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanDriver.CapturingShadowCamera.class)
public class ScanExample {

    /**
     * Class names taken relative to com.microblink.entities.recognizers.blinkid and joined by
     * commas, in the same form as -Drecognizers.
     */
    private static final String DEFAULT_RECOGNIZERS = "australia.AustraliaDlFrontRecognizer,passport.PassportRecognizer";
    /**
     * Used in place of the default above for the verification screen, when -Drecognizers is not
     * given.
     */
    private static final String DEFAULT_VERIFICATION_RECOGNIZERS = "croatia.CroatiaCombinedRecognizer";

    @Test
    public void scan() throws Exception {
        // The older screens are run to their end inside this call, so the test stops here when it
        // returns true.
        if (startOldScanScreen(System.getProperty("screen", "blinkid"))) {
            return;
        }
        boolean verification = "verification".equals(System.getProperty("screen"));
        List<Recognizer> recognizers = new ArrayList<>();
        // Names are trimmed, so spaces after the commas are allowed; with no -Drecognizers this
        // yields the two default names.
        for (String name : System.getProperty("recognizers", verification ? DEFAULT_VERIFICATION_RECOGNIZERS : DEFAULT_RECOGNIZERS).split(",")) {
            // newInstance needs a public no-argument constructor. An unknown name throws
            // ClassNotFoundException and ends the test.
            Recognizer recognizer = (Recognizer) Class.forName("com.microblink.entities.recognizers.blinkid." + name.trim()).newInstance();
            // Only recognizers that implement FullDocumentImageOptions can be asked for the image;
            // the others are added unchanged.
            if (recognizer instanceof FullDocumentImageOptions) {
                ((FullDocumentImageOptions) recognizer).setReturnFullDocumentImage(true);
            }
            recognizers.add(recognizer);
        }

        // Must run before the host activity is built and the screen is opened, so that the camera,
        // its permission and the licence server property are already in place.
        ScanDriver.setUpDevice();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        RecognizerBundle bundle = new RecognizerBundle(recognizers.toArray(new Recognizer[0]));
        // Stays null for every screen but field by field, and below it decides where the results
        // are read from.
        FieldByFieldBundle fields = null;
        switch (System.getProperty("screen", "blinkid")) {
            case "document":
                host.startScan(bundle, new DocumentUISettings(bundle));
                break;
            case "verification":
                host.startScan(bundle, new DocumentVerificationUISettings(bundle));
                break;
            case "barcode":
                host.startScan(bundle, new BarcodeUISettings(bundle));
                break;
            case "blinkcard":
                host.startScan(bundle, new BlinkCardUISettings(bundle));
                break;
            case "fieldbyfield":
                List<FieldByFieldElement> elements = new ArrayList<>();
                for (Recognizer recognizer : recognizers) {
                    elements.add(new FieldByFieldElement(recognizer, recognizer.getClass().getSimpleName()));
                }
                fields = new FieldByFieldBundle(elements.toArray(new FieldByFieldElement[0]));
                // Field by field is started with no bundle, so onActivityResult loads nothing into
                // it; its results are read from fields below.
                host.startScan(null, new FieldByFieldUISettings(fields));
                break;
            default:
                // Any other name, blinkid or an unknown one, gets BlinkIdUISettings through the
                // one-argument startScan.
                host.startScan(bundle);
        }
        Activity scanScreen = ScanDriver.openScanScreen(host);

        String imagePath = System.getProperty("image");
        byte[] frame;
        // With no -Dimage, the sample-card.png resource next to this class is used.
        // try-with-resources closes the stream once the frame has been made at the preview size of
        // the opened camera.
        try (InputStream image = imagePath != null ? new FileInputStream(imagePath) : ScanExample.class.getResourceAsStream("sample-card.png")) {
            frame = ScanDriver.frameFromImage(image, ScanDriver.previewSize().width, ScanDriver.previewSize().height);
        }
        // Up to three frames plus one for each recognizer, e.g. five with the two defaults, and
        // the same frame each time. The loop stops as soon as the screen finishes.
        for (int i = 0; i < 3 + recognizers.size() && !scanScreen.isFinishing(); i++) {
            ScanDriver.showFrame(scanScreen, frame);
            if (verification) {
                // the screen flips a card over and shows the splash of the back side before asking for it
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            }
        }
        // A screen still open after every frame means that no scan completed on the image, so
        // nothing is returned to the host.
        if (!scanScreen.isFinishing()) {
            System.out.println("still scanning: nothing was recognized on the image");
            return;
        }
        // This runs HostActivity.onActivityResult, which loads the bundle from the Intent only on
        // RESULT_OK.
        ScanDriver.returnResult(host, scanScreen);

        // Any code other than RESULT_OK is printed as RESULT_CANCELED.
        System.out.println("result code: " + (host.getScanResultCode() == Activity.RESULT_OK ? "RESULT_OK" : "RESULT_CANCELED"));
        // The host holds no bundle for field by field, so the list starts empty there.
        Recognizer[] returned = host.getRecognizerBundle() != null ? host.getRecognizerBundle().getRecognizers() : new Recognizer[0];
        // The result data is null when the screen set no result Intent, and then no field results
        // are read.
        if (fields != null && host.getScanResultData() != null) {
            fields.loadFromIntent(host.getScanResultData());
            returned = new Recognizer[fields.getElements().length];
            for (int i = 0; i < returned.length; i++) {
                returned[i] = fields.getElements()[i].getRecognizer();
            }
        }
        for (Recognizer<?> recognizer : returned) {
            Recognizer.Result result = recognizer.getResult();
            StringBuilder line = new StringBuilder(recognizer.getClass().getSimpleName())
                    .append(": ").append(result.getResultState());
            // Each public no-argument method named should... or ending in Dpi, inherited ones
            // included, is called by reflection. This way options such as getFullDocumentImageDpi
            // are printed without being named.
            for (Method method : recognizer.getClass().getMethods()) {
                if (method.getParameterTypes().length == 0 && (method.getName().startsWith("should") || method.getName().endsWith("Dpi"))) {
                    line.append(", ").append(method.getName()).append('=').append(method.invoke(recognizer));
                }
            }
            if (result instanceof FullDocumentImageResult) {
                line.append(", full document image: ").append(size(((FullDocumentImageResult) result).getFullDocumentImage()));
            }
            // A result may implement both interfaces, and then the line carries both kinds of
            // image size.
            if (result instanceof CombinedFullDocumentImageResult) {
                line.append(", front side image: ").append(size(((CombinedFullDocumentImageResult) result).getFullDocumentFrontImage()))
                        .append(", back side image: ").append(size(((CombinedFullDocumentImageResult) result).getFullDocumentBackImage()));
            }
            System.out.println(line);
        }
    }

    private static String size(Image image) {
        // The image is converted to a bitmap twice, once for each dimension; a null image prints
        // as none.
        return image == null ? "none" : image.convertToBitmap().getWidth() + "x" + image.convertToBitmap().getHeight();
    }

    /**
     * Starts the named screen of the older API, if it is one, as a host does, and prints what it
     * shows and the result code it returns once its dialog is closed.
     *
     * @return whether the screen is one of the older API
     */
    private static boolean startOldScanScreen(String screen) throws Exception {
        Class<? extends Activity> screenClass;
        Bundle extras = new Bundle();
        // One settings object serves each older screen: inside an array for ScanFOV and ScanId,
        // and on its own for the verification flow.
        USDLCombinedRecognizerSettings settings = new USDLCombinedRecognizerSettings();
        switch (screen) {
            case "scanfov":
            case "scanid":
                screenClass = "scanfov".equals(screen) ? ScanFOV.class : ScanId.class;
                // With no -DlicenseKey, null is put under the key.
                extras.putString(ScanActivity.EXTRAS_LICENSE_KEY, System.getProperty("licenseKey"));
                extras.putParcelableArray(ScanActivity.EXTRAS_RECOGNIZER_SETTINGS, new Parcelable[] {settings});
                break;
            case "verificationflow":
                screenClass = VerificationFlowActivity.class;
                extras.putString(BaseVerificationFlowActivity.EXTRAS_LICENSE_KEY, System.getProperty("licenseKey"));
                extras.putParcelable(BaseVerificationFlowActivity.EXTRAS_COMBINED_RECOGNIZER_SETTINGS, settings);
                break;
            // Any other name is not an older screen, and false lets scan() go on with the newer
            // API.
            default:
                return false;
        }
        ScanDriver.setUpDevice();
        // VerificationFlowActivity belongs to this app and not to the manifest Robolectric reads,
        // so it is declared here with its theme before any screen is opened.
        ScanDriver.declareHostActivity(VerificationFlowActivity.class, R.style.MB_verification_flow_theme);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.startOldScanScreen(screenClass, extras);
        Activity scanScreen = ScanDriver.openScanScreen(host);
        System.out.println("scan screen: " + scanScreen.getClass().getSimpleName());
        // The newest dialog is the one the screen shows on opening, and its text is read from the
        // standard android.R.id.message view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("shows: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        // button3 is the dialog's neutral button, and idling after the click lets the screen
        // finish before its result is handed back.
        dialog.findViewById(android.R.id.button3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScanDriver.returnResult(host, scanScreen);
        System.out.println("result code: " + (host.getScanResultCode() == Activity.RESULT_OK ? "RESULT_OK" : "RESULT_CANCELED"));
        return true;
    }
}
