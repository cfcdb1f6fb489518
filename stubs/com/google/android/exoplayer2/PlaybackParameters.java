// Stand-in for ExoPlayer's PlaybackParameters, passed to the app's player callbacks (the player is not rebuilt).
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
