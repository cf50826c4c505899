package com.microblink.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.microblink.library.R;

/**
 * Asks the user of a scan screen for the camera permission, from Android 6 on. After a refusal it
 * does not ask again by itself: it shows an overlay saying the camera is not allowed, and a tap on
 * the overlay asks again.
 */
public class CameraPermissionManager {

    private static final int CAMERA_PERMISSION_REQUEST = 8317;

    @NonNull
    private final Activity mActivity;
    @Nullable
    private TextView mAskPermissionOverlay;
    private boolean mRefused;

    public CameraPermissionManager(@NonNull Activity activity) {
        mActivity = activity;
    }

    /**
     * @return the overlay to put over the scan screen, hidden until the permission is refused;
     *         null before Android 6, where the permission is granted on install
     */
    @Nullable
    public View getAskPermissionOverlay() {
        if (Build.VERSION.SDK_INT < 23) {
            return null;
        }
        if (mAskPermissionOverlay == null) {
            mAskPermissionOverlay = new TextView(mActivity);
            mAskPermissionOverlay.setText(R.string.mbCameraNotAllowed);
            mAskPermissionOverlay.setGravity(Gravity.CENTER);
            mAskPermissionOverlay.setTextColor(Color.WHITE);
            mAskPermissionOverlay.setBackgroundColor(Color.BLACK);
            mAskPermissionOverlay.setVisibility(View.GONE);
            mAskPermissionOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRefused = false;
                    askForCameraPermission();
                }
            });
        }
        return mAskPermissionOverlay;
    }

    /**
     * Asks for the permission, or, once it has been refused, shows the overlay.
     */
    @TargetApi(23)
    public void askForCameraPermission() {
        if (mRefused) {
            showOverlay(true);
        } else {
            mActivity.requestPermissions(new String[] {Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    /**
     * Takes the answer to the request: the overlay shows while the permission is refused.
     */
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != CAMERA_PERMISSION_REQUEST) {
            return;
        }
        mRefused = grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED;
        showOverlay(mRefused);
    }

    private void showOverlay(boolean show) {
        if (mAskPermissionOverlay != null) {
            mAskPermissionOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
