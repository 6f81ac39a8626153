package com.mmapps.bbazjanaajiiss;

/** SP DP TP bets, second form. */
public class spdptp2 extends BetScreen {
    public spdptp2() {
        super(6, 0);
    }
}
