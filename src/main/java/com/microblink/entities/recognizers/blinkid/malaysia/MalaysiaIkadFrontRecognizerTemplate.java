package com.microblink.entities.recognizers.blinkid.malaysia;

/**
 * Template form of {@link MalaysiaIkadFrontRecognizer}.
 */
class MalaysiaIkadFrontRecognizerTemplate {

	/**
	 * Template form of the result of {@link MalaysiaIkadFrontRecognizer}.
	 */
	static class Result  {

		@Override
		public String toString() {
			// Returns a fixed label and does not include any field values.
			return "Malaysia I Kad Front Recognizer";
		}
	}

}
