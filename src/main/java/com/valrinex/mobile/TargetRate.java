package com.valrinex.mobile;

/**
 * Class that encapsulates transmission rate for simple transmission rate setting
 */
public class TargetRate {
    private long rateBps;

    /**
     * Constructor requires value and {@link RateUnit} of targeting transmission rate that you want
     *
     * @param rate Target Rate
     * @param unit Units of rate value, used in conversions to bits/sec
     */
    public TargetRate(long rate, RateUnit unit) {
        if (unit == null) {
            throw new IllegalStateException("Units can not be empty");
        }
        // Converts to bits per second, e.g. 5 MBPS gives 5 * 1000^2 = 5,000,000. Large rates can
        // overflow long through the double cast.
        this.rateBps = (long)(rate * Math.pow(1000, unit.ordinal()));
    }

    /**
     * Get encapsulated rate value by {@link RateUnit}. Encapsulated value will be converted to desired unit
     *
     * @param desiredUnit Desired {@link RateUnit}
     * @return (long) (encapsulatedRateValue / Math.pow(1000, desiredUnit.ordinal()))
     */
    public long getRateIn(RateUnit desiredUnit) {
        // Integer truncation drops the remainder, e.g. 1,500 bps read in KBPS returns 1.
        return (long) (rateBps / Math.pow(1000, desiredUnit.ordinal()));
    }
}
