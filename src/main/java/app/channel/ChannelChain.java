/*
 * Runs channel sources in order. Each source either answers or calls next to pass control on, and
 * they all share the index cursor.
 */
package app.channel;

import java.util.ArrayList;
import java.util.List;

public class ChannelChain {
    public int index = 0;
    public final List<ChannelSource> sources = new ArrayList<>();

    /**
     * After every source has been used, this returns the empty string. The index moves forward
     * before resolve runs, so a nested next call reaches the following source.
     */
    public String next() {
        if(sources.size() <= index) {
            return "";
        }
        return sources.get(index++).resolve(this);
    }

    public ChannelChain addSource(ChannelSource source) {
        sources.add(source);
        return this;
    }
}
