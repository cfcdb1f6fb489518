// Stand-in for ExoPlayer's TrackSelectionArray, passed to the app's player callbacks (the registry serves ExoPlayer only as 2.14.2 and 2.19.1, whose callbacks differ from the 2.12-era ones the app overrides and calls).
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
