/*
 * Starts a new StringBuilder holding the given string's text.
 */
package com.microblink.secured;

public class StringBuilderUtils {

    public static StringBuilder createBuilder(String string) {
        StringBuilder builder = new StringBuilder().append(string);
        return builder;
    }
}
