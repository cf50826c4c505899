package com.microblink.entities.recognizers.blinkid.generic;

/**
 * Driving licence details of a {@link BlinkIdRecognizer} result. Built by native code.
 */
public final class DriverLicenseDetailedInfo {
}
