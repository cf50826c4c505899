/*
 * Reports whether an operation succeeded, as a single boolean.
 */
package com.microblink.hardware;

public interface SuccessCallback {

    void onOperationDone(boolean success);
}
