/*
 * Stand-in for com.google.android.exoplayer2.upstream.DefaultBandwidthMeter (ExoPlayer 2.x API of
 * the 2.5-2.8 era; the served 2.14/2.19 don't fit). It measures nothing here.
 */
package com.google.android.exoplayer2.upstream;

/**
 * Estimates the bandwidth from the transfers it is told of.
 */
public final class DefaultBandwidthMeter {
}
