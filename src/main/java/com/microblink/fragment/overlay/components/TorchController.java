package com.microblink.fragment.overlay.components;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.microblink.hardware.SuccessCallback;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Turns the camera torch on and off with a button whose image shows the torch state.
 */
public class TorchController {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean mTorchOn;

    /**
     * Shows the button while the camera has a torch and hides it otherwise. Call it once the
     * camera preview has started, since the torch is known only then. The torch starts off.
     *
     * @param torchButton the button, or null when the overlay shows none
     */
    public void setup(@Nullable final ImageView torchButton, @NonNull final RecognizerRunnerView recognizerRunnerView,
                      @NonNull final Drawable torchOffDrawable, @NonNull final Drawable torchOnDrawable) {
        if (torchButton == null) {
            return;
        }
        mTorchOn = false;
        if (!recognizerRunnerView.isCameraTorchSupported()) {
            torchButton.setVisibility(View.GONE);
            return;
        }
        torchButton.setImageDrawable(torchOffDrawable);
        torchButton.setVisibility(View.VISIBLE);
        torchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recognizerRunnerView.setTorchState(!mTorchOn, new SuccessCallback() {
                    @Override
                    public void onOperationDone(final boolean success) {
                        // the state changes only once the camera has switched the torch
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (success) {
                                    mTorchOn = !mTorchOn;
                                    torchButton.setImageDrawable(mTorchOn ? torchOnDrawable : torchOffDrawable);
                                }
                            }
                        });
                    }
                });
            }
        });
    }
}
