/*
 * Declares a package-private Result whose toString returns the same fixed recognizer name.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

class MalaysiaMyKasFrontRecognizerTemplate {

    static class Result {

        public String toString() {
            return "Malaysia My Kas Front Recognizer";
        }
    }
}
