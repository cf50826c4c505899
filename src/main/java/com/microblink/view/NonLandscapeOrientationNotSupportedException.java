package com.microblink.view;

/**
 * Thrown by a scan view that works only in landscape while the host screen is not; a host that
 * inflates the view catches it and turns to landscape.
 */
public class NonLandscapeOrientationNotSupportedException extends RuntimeException {
}
