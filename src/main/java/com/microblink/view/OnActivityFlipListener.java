/*
 * Told when the host screen turns upside down, keeping its configuration.
 */
package com.microblink.view;

public interface OnActivityFlipListener {

    void onActivityFlip();
}
