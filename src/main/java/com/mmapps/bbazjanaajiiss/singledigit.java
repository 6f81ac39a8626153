/*
 * All behaviour comes from BetScreen; this only fixes its constructor arguments.
 */
package com.mmapps.bbazjanaajiiss;

/** Single digit bets. */
public class singledigit extends BetScreen {
    public singledigit() {
        super(0, 7);
    }
}
