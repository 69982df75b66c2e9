package com.valrinex.mobile;

/**
 * Enum that represents available transmission rate units.
 */
public enum RateUnit {
    /**
     * Declaration order matters: TargetRate scales by 1000 raised to the ordinal, so BPS must stay
     * first.
     */
    BPS, KBPS, MBPS
}
