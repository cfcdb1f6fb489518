// Stand-in for ExoPlayer's Metadata, passed to the app's player callbacks (the player is not rebuilt).
package com.google.android.exoplayer2.metadata;

public class Metadata {
}
