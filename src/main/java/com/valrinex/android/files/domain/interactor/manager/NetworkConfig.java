/*
 * Immutable snapshot of network type, metering, the Wi-Fi-only preference and a speed cap, with
 * two derived checks for whether a connection exists and whether it may be used.
 */
package com.valrinex.android.files.domain.interactor.manager;

public class NetworkConfig {

    private final NetworkType networkType;
    private final boolean isMetered;
    private final boolean isWifiOnly;
    private final int maxSpeedInMbps;

    public NetworkConfig(NetworkType networkType, boolean isMetered, boolean isWifiOnly, int maxSpeedInMbps) {
        this.networkType = networkType;
        this.isMetered = isMetered;
        this.isWifiOnly = isWifiOnly;
        this.maxSpeedInMbps = maxSpeedInMbps;
    }

    public NetworkType getNetworkType() {
        return networkType;
    }

    public boolean isMetered() {
        return isMetered;
    }

    public boolean isWifiOnly() {
        return isWifiOnly;
    }

    public int getMaxSpeedInMbps() {
        return maxSpeedInMbps;
    }

    public boolean isConnected() {
        return getNetworkType() != NetworkType.NONE;
    }

    public boolean isConnectionAllowed() {
        // Blocks only when Wi-Fi-only is set and the network is metered; for example wifiOnly=true
        // with metered=false is allowed. It does not look at networkType.
        return !isWifiOnly() || !isMetered();
    }

    public enum NetworkType {
        WIFI, MOBILE, NONE
    }
}
