/*
 * Declares an empty result whose toString simply defers to the inherited default.
 */
package com.microblink.entities.processors.imageReturn;

class ImageReturnProcessorTemplate {

    static class Result {

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
