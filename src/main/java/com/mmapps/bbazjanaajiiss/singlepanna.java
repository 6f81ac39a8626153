package com.mmapps.bbazjanaajiiss;

/** Single panna bets. */
public class singlepanna extends BetScreen {
    public singlepanna() {
        super(4, 0);
    }
}
