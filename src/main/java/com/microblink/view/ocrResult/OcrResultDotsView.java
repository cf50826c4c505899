package com.microblink.view.ocrResult;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.hardware.orientation.OrientationChangeListener;

/**
 * Flashes animated dots where OCR has read characters, and follows the orientation of the scan
 * screen.
 */
public class OcrResultDotsView extends OcrResultHorizontalDotsView implements OrientationChangeListener {

    /**
     * @param hostActivityOrientation the screen orientation of the host activity now
     * @param initialOrientation the orientation the scan screen is put into when scanning starts, or
     *                           null when it keeps the host's own
     */
    public OcrResultDotsView(@NonNull Context context, int hostActivityOrientation, @Nullable Orientation initialOrientation) {
        super(context, null, hostActivityOrientation);
        if (initialOrientation != null) {
            onOrientationChange(initialOrientation);
        }
    }

    /**
     * For the older scan screens, which follow the orientation of the host screen only.
     *
     * @param hostActivityOrientation the screen orientation of the host activity now
     */
    public OcrResultDotsView(@NonNull Context context, @Nullable AttributeSet attrs, int hostActivityOrientation) {
        super(context, attrs, hostActivityOrientation);
    }

    @Override
    public void onOrientationChange(@NonNull Orientation orientation) {
        switch (orientation) {
            case ORIENTATION_PORTRAIT:
                setHostActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case ORIENTATION_PORTRAIT_UPSIDE:
                setHostActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case ORIENTATION_LANDSCAPE_RIGHT:
                setHostActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case ORIENTATION_LANDSCAPE_LEFT:
                setHostActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            default:
                // an unknown orientation leaves the dots as they are
                break;
        }
    }
}
