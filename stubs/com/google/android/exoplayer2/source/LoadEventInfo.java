// Stand-in for ExoPlayer's LoadEventInfo, passed to the app's player callbacks (the player is not rebuilt).
package com.google.android.exoplayer2.source;

public class LoadEventInfo {
}
