/*
 * Schedules a usage ping when enough days have passed since the last one. report reads the last
 * ping time from PingPreferences, builds a ProductInfo and runs a LicenseCheckTask on the main
 * thread. onRecognitionResult counts successful scans in the same preferences unless a report is
 * pending. Two atomic flags in SessionState keep a second report call from starting while one is
 * under way.
 */
package com.microblink.secured;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.settings.NativeLibraryInfo;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UsageReporter {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The holder class is initialized only on the first getInstance call, which creates the
     * singleton lazily and once.
     */
    private static class InstanceHolder {
        static final UsageReporter INSTANCE = new UsageReporter();
    }

    @NonNull
    public static UsageReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    UsageReporter() {
        state = new SessionState();
    }

    public void report(@NonNull final Context ctx, @NonNull final String packageName, final int daysInterval) {
        // getAndSet lets only the first caller pass. Nothing in this class clears the flag after a
        // ping is scheduled, so later calls return at once.
        if (state.reportStarted.getAndSet(true)) {
            return;
        }

        final long period;
        // A zero interval falls back to 2 days. For example, with 7 a ping is sent only if at
        // least 7 × 86,400,000 ms have passed since the last one.
        if (daysInterval == 0) {
            period = 2;
        } else {
            period = daysInterval;
        }

        try {
            final PingPreferences prefs = new PingPreferences(ctx);
            final long lastCheckTime = prefs.getLastPingTime();
            if (System.currentTimeMillis() - lastCheckTime < TimeUnit.DAYS.toMillis(period)) {
                // Clears both flags so that a later call can check the interval again.
                state.reset();
                return;
            }

            if (state.reportPending.getAndSet(true)) {
                return;
            }

            final ProductInfo request = new ProductInfo.Builder()
                    .withProduct(NativeLibraryInfo.getProduct())
                    .withLicensee(packageName == null ? ctx.getPackageName() : packageName)
                    .withUserId(prefs.getUserId())
                    .withScans(prefs.getScansCount())
                    .withPackageName(ctx.getPackageName())
                    .build();
            final Runnable checkTask = new Runnable() {
                @Override
                public void run() {
                    new LicenseCheckTask(prefs, new LicenseCheckTask.Callback() {
                    }).execute(request);
                }
            };

            // Runs the task on the main thread: through the Activity, directly when already on the
            // main looper, or else posted through mainHandler.
            if (ctx instanceof Activity) {
                ((Activity) ctx).runOnUiThread(checkTask);
            } else if (Looper.getMainLooper().equals(Looper.myLooper())) {
                checkTask.run();
            } else {
                mainHandler.post(checkTask);
            }
        } catch (final Exception ignored) {
            // Any failure during setup clears both flags so that a later report call can retry.
            state.reset();
        }
    }

    public void onRecognitionResult(@NonNull final RecognitionSuccessType result, @NonNull final Context context) {
        // Scans are not counted while a report is pending.
        if (state.reportPending.get()) {
            return;
        }
        if (result == RecognitionSuccessType.SUCCESSFUL) {
            new PingPreferences(context).incrementScansCount();
        }
    }

    SessionState state;

    class SessionState {

        private final AtomicBoolean reportStarted = new AtomicBoolean(false);
        private final AtomicBoolean reportPending = new AtomicBoolean(false);

        final void reset() {
            reportStarted.set(false);
            reportPending.set(false);
        }

    }

}
