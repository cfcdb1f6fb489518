// Stand-in for an ExoPlayer playback error (the registry serves ExoPlayer only as 2.14.2 and 2.19.1, whose callbacks differ from the 2.12-era ones the app overrides and calls): its type, message and cause.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public final int type;

    public ExoPlaybackException(int type, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
    }
}
