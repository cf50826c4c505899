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
    UNSUPPORTED_ANDROID_VERSION,
    /** the name the older scan screens give {@link #INVALID_OR_MISSING_LICENSE} */
    INVALID_LICENSE_KEY
}
