package com.mmapps.bbazjanaajiiss;

/** SP DP TP bets. */
public class spdptp extends BetScreen {
    public spdptp() {
        super(5, 0);
    }
}
