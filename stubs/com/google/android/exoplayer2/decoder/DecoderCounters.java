// Stand-in for ExoPlayer's DecoderCounters, passed to the app's player callbacks (the player is not rebuilt).
package com.google.android.exoplayer2.decoder;

public class DecoderCounters {
}
