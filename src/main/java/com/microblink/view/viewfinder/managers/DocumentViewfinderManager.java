/*
 * Shows and hides a splash overlay on top of a viewfinder shape: a text, an optional image and a
 * tinted inner area of the shape. Each view change is posted to a main-thread handler, so both
 * methods can be called from any thread and their effects run in posting order. A clear waits the
 * given delay, then runs a splash animation over the three views and finally hides them.
 */
package com.microblink.view.viewfinder.managers;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.view.viewfinder.ViewfinderShapeView;

public class DocumentViewfinderManager {

    private ViewfinderShapeView shapeView;
    private TextView splashText;
    private ImageView splashImage;
    /**
     * Bound to the main looper so every view update runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public DocumentViewfinderManager(@NonNull ViewfinderShapeView shapeView, @NonNull TextView splashText, @NonNull ImageView splashImage) {
        this.shapeView = shapeView;
        this.splashText = splashText;
        this.splashImage = splashImage;
    }

    public void showSplashScreen(@NonNull final CharSequence text, @Nullable final Drawable drawable, @ColorRes final int backgroundColor) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                splashImage.setImageDrawable(drawable);
                splashText.setText(text);
                splashText.setVisibility(View.VISIBLE);
                splashImage.setVisibility(View.VISIBLE);
                shapeView.setInnerColor(ContextCompat.getColor(shapeView.getContext(), backgroundColor));
                shapeView.setInnerAlpha(0.67f);
                // Text and image alpha are set back to 1, so a splash shown again starts opaque
                // whatever alpha an earlier clear left behind.
                splashText.setAlpha(1f);
                splashImage.setAlpha(1f);
            }
        });
    }

    public void clearSplashScreen(long delayMilis, final long durationMillis) {
        clearSplashScreen(delayMilis, durationMillis, null);
    }

    /**
     * Nothing pending is cancelled, so a splash shown after this call but before the delay ends is
     * still hidden when this clear runs.
     */
    public void clearSplashScreen(long delayMilis, final long durationMillis, @Nullable final Runnable onFinished) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewfinderAnimationUtil.createSplashAnimation(durationMillis, new Runnable() {
                    @Override
                    public void run() {
                        // Given to the animation as its finishing step: it zeroes the inner alpha,
                        // hides both splash views, then calls onFinished if one was given.
                        shapeView.setInnerAlpha(0f);
                        splashImage.setVisibility(View.INVISIBLE);
                        splashText.setVisibility(View.INVISIBLE);
                        if(onFinished != null) {
                            onFinished.run();
                        }
                    }
                }, shapeView, splashText, splashImage).start();
            }
        }, delayMilis);
    }
}
