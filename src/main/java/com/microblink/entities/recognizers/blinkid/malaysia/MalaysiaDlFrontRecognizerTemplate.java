/*
 * Keeps a nested Result whose toString returns the same fixed label as the recognizer's Result.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

class MalaysiaDlFrontRecognizerTemplate {

    static class Result {
        @Override
        public String toString() {
            return new StringBuilder(256)
                    .append("Malaysia Dl Front Recognizer")
                    .toString();
        }
    }
}
