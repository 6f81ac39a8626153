/*
 * All behaviour comes from BetScreen; this only fixes its constructor arguments.
 */
package com.mmapps.bbazjanaajiiss;

/** Double panna bulk bets. */
public class doublepanabulk extends BetScreen {
    public doublepanabulk() {
        super(1, 0);
    }
}
