package playback;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

/**
 * The container parsers the video player's media sources read with.
 */
public class CustomExtractorsFactory implements ExtractorsFactory {
}
