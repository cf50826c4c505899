package com.microblink.entities.recognizers.blinkid.germany;

import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

class GermanyCombinedRecognizerTemplate {

	/**
	 * Holds no state; the only behavior is a fixed name from toString.
	 */
	static class Result {

		@Override
		public String toString() {
			return "Germany Combined Recognizer";
		}
	}

	/**
	 * @return always {@code null}; no combined result is provided here.
	 */
	@Nullable
	public CombinedResult getCombinedResult() {
		return null;
	}
}
