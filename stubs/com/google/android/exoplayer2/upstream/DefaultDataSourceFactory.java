// Stand-in for ExoPlayer's media download factory (the player is not rebuilt).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context) {
    }
}
