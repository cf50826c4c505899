/*
 * Package-private subclass of MrtdRecognizer that adds no members of its own.
 */
package com.microblink.entities.recognizers.blinkid.mrtd;

class MrtdRecognizerTemplate extends MrtdRecognizer {
}
