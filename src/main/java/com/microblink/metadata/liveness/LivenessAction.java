package com.microblink.metadata.liveness;

/**
 * An action the person in front of the camera performed, reported to {@link LivenessEventCallback}.
 * Nothing in this library reports one.
 */
public enum LivenessAction {
}
