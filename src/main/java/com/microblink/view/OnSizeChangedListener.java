package com.microblink.view;

import com.microblink.secured.SizeListener;

/**
 * Told when the scanning view changes size; the same callback as {@link SizeListener}.
 */
public interface OnSizeChangedListener extends SizeListener {
}
