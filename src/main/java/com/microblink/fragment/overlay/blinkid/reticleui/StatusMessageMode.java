/*
 * Two message timings; hurried() turns DELAYED into IMMEDIATE and leaves IMMEDIATE unchanged.
 */
package com.microblink.fragment.overlay.blinkid.reticleui;

enum StatusMessageMode {
    IMMEDIATE, DELAYED;

    public StatusMessageMode hurried() {
        if(this == DELAYED) {
            return IMMEDIATE;
        } else {
            return this;
        }
    }

}
