package com.microblink.fragment.overlay.components.debug;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.microblink.library.R;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.text.DebugTextCallback;

/**
 * Handler which can create {@link TextView} and then set its content. Updates of the created view are posted through a {@link Handler}.
 */
public class DebugViewHandler {

    /**
     * Handler() binds to the Looper of the thread that constructs this object, so every text
     * update runs on that thread; build this object on the UI thread.
     */
    @NonNull
    private Handler mHandler = new Handler();

    @Nullable
    private TextView debugTextView;

    /**
     * Creates the view and adds it to provided parent. This method will also set callback to the provided {@link MetadataCallbacks} in order to be notified when debug text changes.
     *
     * @param activity {@link Activity}
     * @param root     view that will be the parent of newly created view
     */
    @SuppressLint("RtlHardcoded")
    public void initialize(@NonNull Activity activity, @NonNull ViewGroup root, @NonNull MetadataCallbacks callbacks) {
        // Each call adds another view to root and replaces the debug text callback; the field then
        // points only at the newest view.
        debugTextView = new TextView(activity);
        debugTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        debugTextView.setBackgroundResource(R.drawable.mb_rounded_border);
        // Padding is in pixels, while setTextSize(14) is in scaled pixels (sp).
        debugTextView.setPadding(6, 6, 6, 6);
        debugTextView.setTextColor(activity.getResources().getColor(R.color.mb_status_foreground));
        debugTextView.setTextSize(14);
        debugTextView.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        root.addView(debugTextView, lp);
        callbacks.setDebugTextCallback(new DebugTextCallback() {
            @Override
            public void onDebugText(@NonNull final String text) {
                // The view is only touched inside the posted runnable, on the handler's thread,
                // whatever thread delivers the debug text.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Repeated identical text is not set again, so unchanged debug output does
                        // not redraw the view.
                        if (debugTextView != null && !debugTextView.getText().equals(text)) {
                            debugTextView.setText(text);
                        }
                    }
                });
            }
        });
    }
}
