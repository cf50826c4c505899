package com.microblink.entities.recognizers.blinkid.eudl;

/**
 * Country of an EU driving licence. Native code stores it as the constant's ordinal.
 */
public enum EudlCountry {
}
