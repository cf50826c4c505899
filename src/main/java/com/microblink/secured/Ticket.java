/*
 * Holds one integer number, fixed at construction and readable only within the package.
 */
package com.microblink.secured;

class Ticket {
    private final int number;

    Ticket(final int number) {
        this.number = number;
    }

    int getNumber() {
        return number;
    }
}
