package com.microblink.recognizers.blinkid.eudl;

/**
 * Country of an EU driving licence. Native code stores it as the constant's ordinal.
 */
public enum EUDLCountry {
    EUDL_COUNTRY_AUSTRIA,
    EUDL_COUNTRY_GERMANY,
    EUDL_COUNTRY_UK
}
