package com.microblink.uisettings.options;

/**
 * How a scan screen shows the text that OCR reads while it scans. The order of the constants
 * matters: the feedback handlers are chosen by ordinal.
 */
public enum OcrResultDisplayMode {
    /** the read text is not shown */
    NOTHING,
    /** animated dots flash where characters were read */
    ANIMATED_DOTS,
    /** a mark stays on every character read */
    CHARACTERS
}
