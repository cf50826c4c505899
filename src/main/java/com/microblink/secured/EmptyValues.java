package com.microblink.secured;

import android.support.annotation.NonNull;

/**
 * Holds shared "empty" instances of several types.
 */
public class EmptyValues {

    /**
     * Get the empty {@link SessionListener}.
     *
     * @return empty session listener
     */
    @NonNull
    public static SessionListener getEmptyListing() {
        return emptyListing;
    }

    /**
     * Get the empty {@link Snapshot}.
     *
     * @return empty snapshot
     */
    @NonNull
    public static Snapshot getEmptySnapshot() {
        return emptySnapshot;
    }

    /**
     * Get the empty {@link SizeListener}.
     *
     * @return empty size listener
     */
    @NonNull
    public static SizeListener getEmptyRegistry() {
        return emptyRegistry;
    }

    /**
     * Get the empty {@link Cache}.
     *
     * @return empty cache
     */
    @NonNull
    public static Cache getEmptyCache() {
        return emptyCache;
    }

    /**
     * Get the empty {@link ResultCallback}.
     *
     * @return empty result callback
     */
    @NonNull
    public static ResultCallback getEmptyHolder() {
        return emptyHolder;
    }

    /**
     * These fields are set once when the class loads and nothing here reassigns them, so each
     * getter returns the same shared instance on every call.
     */
    private static SessionListener emptyListing = SessionListener.EMPTY;

    private static Snapshot emptySnapshot = Snapshot.EMPTY;

    private static SizeListener emptyRegistry = SizeListener.EMPTY;

    private static Cache emptyCache = Cache.EMPTY;

    private static ResultCallback emptyHolder = ResultCallback.EMPTY;

}
