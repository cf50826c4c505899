package com.microblink.view;

/**
 * Why scanning is not supported.
 */
public enum NotSupportedReason {
    INVALID_OR_MISSING_LICENSE,
    CUSTOM_UI_FORBIDDEN,
    BLACKLISTED_DEVICE,
    UNSUPPORTED_PROCESSOR_ARCHITECTURE,
    NO_CAMERA,
    NO_AUTOFOCUS_CAMERA,
    UNSUPPORTED_ANDROID_VERSION
}
