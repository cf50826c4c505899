package com.microblink.secured;

import android.support.annotation.NonNull;

/**
 * Pairs a {@link Source} with a label.
 */
public class NamedReference {

    private Source reference;
    private String label;

    /**
     * Both fields are stored as given and have no setters, so they stay fixed after construction.
     */
    public NamedReference(@NonNull Source reference, @NonNull String label) {
        this.reference = reference;
        this.label = label;
    }

    /**
     * @return the referenced source
     */
    @NonNull
    public Source getReference() {
        return reference;
    }

    /**
     * @return the label
     */
    @NonNull
    public String getLabel() {
        return label;
    }
}
