/*
 * All behaviour comes from BetScreen; this only fixes its constructor arguments.
 */
package com.mmapps.bbazjanaajiiss;

/** DP motor bets. */
public class dpmotor extends BetScreen {
    public dpmotor() {
        super(0, 6);
    }
}
