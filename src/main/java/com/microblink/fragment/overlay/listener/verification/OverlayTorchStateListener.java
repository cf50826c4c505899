package com.microblink.fragment.overlay.listener.verification;

/**
 * Listener for the state of the camera torch that the document verification overlay switches.
 */
public interface OverlayTorchStateListener {

    /**
     * Called when the torch has been switched on or off.
     *
     * @param torchOn whether the torch is now on
     */
    void onTorchStateChanged(boolean torchOn);

    /**
     * Called once the camera tells whether it has a torch; the torch is then off.
     *
     * @param torchSupported whether the camera has a torch
     */
    void onTorchStateInitialised(boolean torchSupported);
}
