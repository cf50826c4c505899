package com.microblink.view.viewfinder.quadview;

/**
 * Looks of the quadrilateral a scan overlay shows: where it rests while nothing is detected, as
 * margins relative to the preview's width and height in portrait, and whether only its corners are
 * drawn.
 */
public enum QuadViewPreset {
    /** corners of a square-ish area in the middle of the preview, as the barcode screen shows */
    DEFAULT_CORNERS_FROM_BARCODE_SCAN_ACTIVITY(0.15f, 0.3f, true),
    /** outline of a card-sized area, as the document screen shows */
    DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY(0.08f, 0.25f, false);

    final float horizontalMargin;
    final float verticalMargin;
    final boolean cornersOnly;

    QuadViewPreset(float horizontalMargin, float verticalMargin, boolean cornersOnly) {
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
        this.cornersOnly = cornersOnly;
    }
}
