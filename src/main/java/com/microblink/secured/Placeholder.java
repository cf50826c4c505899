/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.microblink.secured;

public class Placeholder {}
