package com.microblink.secured;

/**
 * What a {@link NamedReference} refers to; its name is sent as the product in usage reports.
 */
public enum Source {
    /** this scanning library */
    SCANNING_LIBRARY
}
