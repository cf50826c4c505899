/*
 * Gives the nested Result a fixed display name through toString.
 */
package com.microblink.entities.recognizers.blinkid.egypt;

class EgyptIdFrontRecognizerTemplate {

  static class Result {

    @Override
    public String toString() {
      return "Egypt Id Front Recognizer";
    }
  }
}
