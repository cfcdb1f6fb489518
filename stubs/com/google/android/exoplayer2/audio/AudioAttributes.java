// Stand-in for ExoPlayer's AudioAttributes, passed to the app's player callbacks (the player is not rebuilt).
package com.google.android.exoplayer2.audio;

public class AudioAttributes {
}
