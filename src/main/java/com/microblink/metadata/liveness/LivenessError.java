package com.microblink.metadata.liveness;

/**
 * A liveness error, reported to {@link LivenessEventCallback}. Nothing in this
 * library reports one.
 */
public enum LivenessError {
}
