/*
 * Provides a template Result class whose toString returns only a fixed label.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

class CyprusOldIdFrontRecognizerTemplate {

    static class Result {

        public String toString() {
            return "Cyprus Old Id Front Recognizer";
        }

    }

}
