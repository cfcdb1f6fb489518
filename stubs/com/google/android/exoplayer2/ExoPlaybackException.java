// Stand-in for an ExoPlayer playback error: its type, message and cause.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public final int type;

    public ExoPlaybackException(int type, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
    }
}
