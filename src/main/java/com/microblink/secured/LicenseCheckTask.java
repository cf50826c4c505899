package com.microblink.secured;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * Client of the licence server. It posts the usage report ({@link ProductInfo#toString()}) to the
 * server named by the system property {@value #SERVER_PROPERTY} and takes the scanner as licensed
 * only when the server answers 200 OK. With the property unset nothing is sent and the answer is
 * "not licensed". A 200 answer records the ping, which restarts the scan count. When the check is
 * done, the report state of {@link UsageReporter} is cleared so that scans are counted again and a
 * later report may check again.
 */
class LicenseCheckTask extends AsyncTask<ProductInfo, Void, Boolean> {

    static final String SERVER_PROPERTY = "com.microblink.licenseServer";

    private static final int TIMEOUT_MS = 10000;

    /**
     * Told the outcome of the check, on the main thread. Does nothing unless overridden.
     */
    static class Callback {
        void onLicenseChecked(boolean licensed) {
        }
    }

    @NonNull
    private final PingPreferences mPreferences;
    @NonNull
    private final Callback mCallback;

    LicenseCheckTask(@NonNull PingPreferences preferences, @NonNull Callback callback) {
        mPreferences = preferences;
        mCallback = callback;
    }

    @Override
    protected Boolean doInBackground(ProductInfo... requests) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || requests.length == 0) {
            return false;
        }
        try {
            return post(server, requests[0]);
        } catch (IOException | RuntimeException e) {
            Log.w(this, "Licence check failed: {}", e.getMessage());
            return false;
        }
    }

    private static boolean post(@NonNull String server, @NonNull ProductInfo request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            byte[] body = request.toString().getBytes(Charset.forName("UTF-8"));
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            drain(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            return code == HttpURLConnection.HTTP_OK;
        } finally {
            connection.disconnect();
        }
    }

    private static void drain(@Nullable InputStream in) throws IOException {
        if (in == null) {
            return;
        }
        try {
            byte[] buffer = new byte[1024];
            while (in.read(buffer) != -1) {
                // the answer's body carries nothing the check uses
            }
        } finally {
            in.close();
        }
    }

    @Override
    protected void onPostExecute(Boolean licensed) {
        Log.d(this, "Licence check done. Licensed: {}", licensed);
        if (licensed) {
            mPreferences.recordPing();
        }
        UsageReporter.getInstance().state.reset();
        mCallback.onLicenseChecked(licensed);
    }
}
