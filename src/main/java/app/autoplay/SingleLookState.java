/*
 * Mutable holder pairing one LookVO with playing and loaded flags (both start false), a selected
 * index and two callback references.
 */
package app.autoplay;

import com.netease.talnolor.httptask.synolor.LookVO;

public class SingleLookState {
    public LookVO look;
    public boolean isPlaying = false;
    public boolean isLoaded = false;
    public int selectedIndex;
    public SingleLookListener singleLookListener;
    public DiscoveryResumeListener discoveryListener;

    public SingleLookState(LookVO look) {
        this.look = look;
    }
}
