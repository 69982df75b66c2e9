/*
 * Stand-in for com.google.android.exoplayer2.extractor.DefaultExtractorsFactory (ExoPlayer 2.x API
 * of the 2.5-2.8 era; the served 2.14/2.19 don't fit). Nothing is extracted here.
 */
package com.google.android.exoplayer2.extractor;

/**
 * Extractor choice of a media source; the stand-in player extracts nothing.
 */
public final class DefaultExtractorsFactory {
}
