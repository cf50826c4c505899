/*
 * A deprecated abstract base for MRTD recognizer settings that adds only the DPI options contract
 * and an identifier for a decoding info set on top of RecognizerSettings.
 */
package com.microblink.recognizers.blinkid.mrtd;

import android.annotation.SuppressLint;

import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

@Deprecated
@SuppressLint("UnknownNullness")
public abstract class MRTDRecognizerSettings extends RecognizerSettings implements FullDocumentImageDpiOptions {

    /**
     * Identifier for decoding info set used for decoding MRTD code.
     **/
    public static final String kDefaultDecodingInfoSet = "defaultDecodingInfoSet";
}
