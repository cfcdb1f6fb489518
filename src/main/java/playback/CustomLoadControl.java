package playback;

import com.google.android.exoplayer2.LoadControl;

/**
 * The video player's buffering policy, handed to the engine when the player is built.
 */
public class CustomLoadControl implements LoadControl {
}
