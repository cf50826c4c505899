/*
 * Declares a nested Result whose toString returns the recognizer's fixed label.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

class MalaysiaMyKadFrontRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Malaysia My Kad Front Recognizer";
        }
    }
}
