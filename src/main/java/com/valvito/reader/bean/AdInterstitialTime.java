/*
 * Carries one integer setting, timeInit, for interstitial ad timing.
 */
package com.valvito.reader.bean;

public class AdInterstitialTime {

    public int timeInit;
}
