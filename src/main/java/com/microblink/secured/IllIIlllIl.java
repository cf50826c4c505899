package com.microblink.secured;

/**
 * Marks settings of the older recognizers; its implementers declare no member for it.
 */
public interface IllIIlllIl {
}
