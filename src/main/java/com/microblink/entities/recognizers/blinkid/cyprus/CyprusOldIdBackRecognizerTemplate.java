package com.microblink.entities.recognizers.blinkid.cyprus;

/**
 * Template for the back side recognizer of old Cyprus ID cards.
 */
class CyprusOldIdBackRecognizerTemplate {

    /**
     * Its toString label matches the one in CyprusOldIdBackRecognizer.Result.
     */
    static class Result {

        @Override
        public String toString() {
            return "Cyprus Old Id Back Recognizer";
        }
    }
}
