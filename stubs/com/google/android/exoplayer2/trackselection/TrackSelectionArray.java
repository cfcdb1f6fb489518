// Stand-in for ExoPlayer's TrackSelectionArray, passed to the app's player callbacks (the player is not rebuilt).
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
