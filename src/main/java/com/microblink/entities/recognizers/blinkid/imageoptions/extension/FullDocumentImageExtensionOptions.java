package com.microblink.entities.recognizers.blinkid.imageoptions.extension;

/**
 * Group of methods for configuring the extension factors for full document image.
 */
public interface FullDocumentImageExtensionOptions {

    /**
     * Set image extension factors for the full document image.
     */
    void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors);

    /**
     * Get image extension factors
     * @return image extension factors
     */
    ImageExtensionFactors getFullDocumentImageExtensionFactors();
}
