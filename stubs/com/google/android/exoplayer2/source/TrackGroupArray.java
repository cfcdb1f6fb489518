// Stand-in for ExoPlayer's TrackGroupArray, passed to the app's player callbacks (the player is not rebuilt).
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
