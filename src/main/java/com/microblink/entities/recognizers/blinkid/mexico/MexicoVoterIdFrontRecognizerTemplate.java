/*
 * Minimal class whose nested Result only returns the recognizer's display name.
 */
package com.microblink.entities.recognizers.blinkid.mexico;

class MexicoVoterIdFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Mexico Voter Id Front Recognizer";
        }
    }}
