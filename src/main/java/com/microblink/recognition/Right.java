package com.microblink.recognition;

/**
 * What a licence may allow beyond scanning.
 */
public enum Right {
    /** showing the card scan screen without the library's own overlay marks */
    ALLOW_REMOVE_BLINK_CARD_OVERLAY
}
