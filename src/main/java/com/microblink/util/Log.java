/*
 * Sends messages to the Android log at the verbose, debug, info, warning and error levels. Each
 * message is built by filling its placeholders with the arguments, and the tag comes from the
 * owner passed in.
 */
package com.microblink.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Logging with "{}" placeholders. The tag is the simple class name of the object that logs.
 */
public final class Log {

    private Log() {
    }

    public static void v(@Nullable Object owner, @NonNull String message, Object... args) {
        android.util.Log.v(tag(owner), format(message, args));
    }

    public static void d(@Nullable Object owner, @NonNull String message, Object... args) {
        android.util.Log.d(tag(owner), format(message, args));
    }

    public static void i(@Nullable Object owner, @NonNull String message, Object... args) {
        android.util.Log.i(tag(owner), format(message, args));
    }

    public static void w(@Nullable Object owner, @NonNull String message, Object... args) {
        android.util.Log.w(tag(owner), format(message, args));
    }

    public static void e(@Nullable Object owner, @NonNull String message, Object... args) {
        android.util.Log.e(tag(owner), format(message, args));
    }

    public static void e(@Nullable Object owner, @Nullable Throwable throwable, @NonNull String message, Object... args) {
        android.util.Log.e(tag(owner), format(message, args), throwable);
    }

    /**
     * A null owner logs under the fixed tag "microblink". A String owner is used as the tag itself
     * rather than giving the class name "String".
     */
    private static String tag(@Nullable Object owner) {
        if (owner == null) {
            return "microblink";
        }
        return owner instanceof String ? (String) owner : owner.getClass().getSimpleName();
    }

    /**
     * Walks the message once, putting each argument in the next "{}" after the previous one and
     * then appending the rest unchanged. With "a {} b {}" and the single argument 1, the result is
     * "a 1 b {}". Arguments beyond the last placeholder are dropped, and a null argument prints as
     * "null".
     */
    private static String format(String message, Object[] args) {
        StringBuilder builder = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            int index = message.indexOf("{}", start);
            if (index < 0) {
                break;
            }
            builder.append(message, start, index).append(arg);
            // Moves past the two placeholder characters so that the next search starts after them.
            start = index + 2;
        }
        return builder.append(message.substring(start)).toString();
    }
}
