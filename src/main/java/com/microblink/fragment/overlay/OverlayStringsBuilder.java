package com.microblink.fragment.overlay;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the builders of an overlay's strings. Each string is kept under a key; a subclass sets the
 * defaults from string resources and builds its strings object from the values kept.
 *
 * @param <B> the builder itself, which the setters return for chaining
 * @param <K> the keys of the strings
 */
public abstract class OverlayStringsBuilder<B extends OverlayStringsBuilder<B, K>, K> {

    @NonNull
    private final Context context;

    @NonNull
    private final Map<K, String> strings = new HashMap<>();

    /**
     * @param context used to read the default strings from resources
     */
    protected OverlayStringsBuilder(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Keeps the string under the key; null keeps the string kept before, such as the default.
     */
    @NonNull
    protected B set(@NonNull K key, @Nullable String string) {
        if (string != null) {
            strings.put(key, string);
        }
        return getThis();
    }

    @Nullable
    protected String get(@NonNull K key) {
        return strings.get(key);
    }

    @NonNull
    protected String get(@StringRes int stringResource) {
        return context.getString(stringResource);
    }

    /**
     * @return this builder, typed as the subclass
     */
    @NonNull
    protected abstract B getThis();
}
