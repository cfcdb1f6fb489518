/*
 * Keeps a separate ChannelGroup for each thread and each instance, so add and get on one thread
 * never see channels added on another.
 */
package com.netease.mail.android.wzp.locate;

import io.netty.channel.Channel;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;

public class WzpChannelGroups {

    /**
     * Empty array passed to toArray only to fix the element type.
     */
    private static Channel[] BLACK = new Channel[0];

    private ThreadLocal<ChannelGroup> channels;

    {
        channels = new ThreadLocal<>();
    }

    // 把链接加入当前线程的 ChannelGroup，没有时先创建
    public ChannelGroup add(Channel ch) {
        ChannelGroup channelGroup = channels.get();
        if (channelGroup == null) {
            // The group is named after the thread that creates it.
            channelGroup = new DefaultChannelGroup("channelGroup-" + Thread.currentThread().getName(), null);
            channels.set(channelGroup);
        }
        channelGroup.add(ch);
        return channelGroup;
    }

    // 当前通道只负责将当前 ThreadLocal 链接中的所有存在问题的链接 close
    // 掉，不负责其他地方引起的资源回收。
    public Channel get() {
        ChannelGroup channelGroup = channels.get();
        if (channelGroup == null) {
            return null;
        }
        // Iterates over a copy, so closing a channel inside the loop does not disturb the
        // iteration; DefaultChannelGroup removes closed channels by itself.
        Channel[] array = channelGroup.toArray(BLACK);
        for (Channel c : array) {
            if (c.isActive()) {
                return c;
            } else {
                c.close();
            }
        }
        return null;
    }


}
