package com.microblink.intent;

import android.os.Parcelable;

/**
 * Declares no members of its own, so implementers need only Parcelable's contract.
 */
public interface IntentParcelable extends Parcelable {}
