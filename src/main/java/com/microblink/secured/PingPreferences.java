/*
 * Keeps three values in a private SharedPreferences file: a last-ping timestamp, a scan counter
 * and a user ID created on first request. recordPing stores the current time and resets the
 * counter to zero, and incrementScansCount adds one between pings. Every write uses synchronous
 * commit. If the preferences object is null, reads return 0 or null and writes do nothing.
 */
package com.microblink.secured;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.UUID;

class PingPreferences {
    private SharedPreferences preferences;

    PingPreferences(@NonNull Context context) {
        preferences = context.getSharedPreferences("com.microblink.ping.preferences", Context.MODE_PRIVATE);
    }

    private final String PING_TIMESTAMP_KEY = "com.microblink.ping.preferences.lastPing";
    private void saveScansCount(long scansCount) {
        final String SCANS_COUNT_KEY = "com.microblink.ping.preferences.scansCount";
        if (this.preferences != null) {
            this.preferences.edit().putLong(SCANS_COUNT_KEY, scansCount).commit();
        }
    }

    void recordPing() {
        long timestamp = System.currentTimeMillis();
        if (this.preferences != null) {
            this.preferences.edit().putLong(PING_TIMESTAMP_KEY, timestamp).commit();
        }
        saveScansCount(0);
    }

    void incrementScansCount() {
        long scansCount = getScansCount();
        // Stops at Long.MAX_VALUE so the stored count never wraps to a negative value.
        if (scansCount >= Long.MAX_VALUE) {
            return;
        }
        saveScansCount(scansCount + 1);
    }

    long getScansCount() {
        final String SCANS_COUNT_KEY = "com.microblink.ping.preferences.scansCount";
        return this.preferences == null ? 0 : this.preferences.getLong(SCANS_COUNT_KEY, 0);
    }

    long getLastPingTime() {
        return this.preferences == null ? 0 : this.preferences.getLong(PING_TIMESTAMP_KEY, 0);
    }

    @Nullable
    @SuppressLint("CommitPrefEdits, ApplySharedPref")
    String getUserId() {
        final String USER_ID_KEY = "com.microblink.ping.preferences.userId";

        if (this.preferences == null) {
            return null;
        }
        String userId = this.preferences.getString(USER_ID_KEY, null);
        // The first call generates a random UUID and stores it, so later calls return the same ID
        // as long as the stored value remains.
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            this.preferences.edit().putString(USER_ID_KEY, userId).commit();
        }
        return userId;
    }
}
