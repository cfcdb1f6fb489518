// Stand-in for ExoPlayer's buffering policy type, which the app's load control implements.
package com.google.android.exoplayer2;

public interface LoadControl {
}
