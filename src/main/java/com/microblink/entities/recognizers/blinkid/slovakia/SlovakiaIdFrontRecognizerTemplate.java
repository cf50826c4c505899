/*
 * Declares a nested Result with the same fixed toString label as the recognizer's result.
 */
package com.microblink.entities.recognizers.blinkid.slovakia;

class SlovakiaIdFrontRecognizerTemplate {


  static class Result {


    @Override
    public String toString() {
      return "Slovakia Id Front Recognizer";
    }

  }

}
