// Stand-in for ExoPlayer's container parser factory type, which the app's extractors factory implements.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
