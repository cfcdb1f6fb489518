/*
 * Holds a LookVO with the hasVideo flag and marginCenter value that DiscoveryAutoPlayHelper reads,
 * plus two listener references.
 */
package e.i.r.q.discovery;

import com.netease.talnolor.httptask.synolor.LookVO;

public class SingleLookModel {
    public boolean hasVideo = false;
    public int marginCenter;
    public LookVO look;
    public SingleLookChangeListener singleLookChangeListener;
    public DiscoveryResumeListener discoveryResumeListener;

    public SingleLookModel(LookVO look) {
        this.look = look;
    }
}
