package com.microblink.entities.recognizers;

/**
 * The name under which the overlay controllers collect high resolution frames; the bundle is
 * {@link com.microblink.intent.HighResImagesBundle}.
 */
public class HighResImagesBundle extends com.microblink.intent.HighResImagesBundle {
}
