/*
 * All behaviour comes from BetScreen; this only fixes its constructor arguments.
 */
package com.mmapps.bbazjanaajiiss;

/** Double panna bets. */
public class doublepanna extends BetScreen {
    public doublepanna() {
        super(2, 5);
    }
}
