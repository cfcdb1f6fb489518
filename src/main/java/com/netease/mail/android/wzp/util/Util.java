/*
 * Static helpers for network setup. They race several connection attempts to a single channel
 * result, check whether the host has only IPv6 addresses, and parse host:port strings in IPv4 and
 * bracketed IPv6 form into socket addresses. They also build small thread pools whose threads
 * carry a wzp- prefix and which drop rejected tasks.
 */
package com.netease.mail.android.wzp.util;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.util.concurrent.DefaultThreadFactory;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.Promise;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Util {

    /**
     * Completes the promise with the first connection whose channel is active and closes any later
     * active ones. The promise fails only once every future has failed, using the cause of the
     * last failure, and fails at once when the list is empty.
     */
    public static Future<Channel> channelFutureAny(final Promise<Channel> promise, final List<ChannelFuture> futureList) {
        if (futureList.size() > 0) {
            // A one-element list serves as a mutable counter that the listeners can update, since
            // anonymous classes may only capture final locals. Example: with three futures, two
            // failures bring it from 3 to 1, and the third's active channel then succeeds the
            // promise.
            final ArrayList<Integer> ongoing = new ArrayList<Integer>(1);
            ongoing.add(futureList.size());
            for (ChannelFuture channelFuture : futureList) {
                channelFuture.addListener(new ChannelFutureListener() {

                    @Override
                    public void operationComplete(ChannelFuture future) throws Exception {
                        Channel channel = future.channel();

                        if (null != channel && channel.isActive()) {
                            if (!promise.isSuccess()) {
                                promise.setSuccess(channel);
                            } else {
                                // A winner is already set, so this extra open channel is closed.
                                channel.close();
                            }
                        } else {
                            // Failures after the promise is settled are not counted, since the
                            // result can no longer change.
                            if (!promise.isDone()) {
                                ongoing.set(0, ongoing.get(0) - 1);
                                if (ongoing.get(0) == 0) {
                                    promise.setFailure(future.cause());
                                }
                            }

                            if (null != channel) {
                                channel.close();
                            }
                        }
                    }
                });
            }
        } else {
            promise.setFailure(new IllegalStateException("futureList is null"));
        }
        return promise;
    }

    /**
     * Returns false as soon as any IPv4 address is seen and true only if at least one IPv6 address
     * exists; loopback and link-local addresses are skipped. If listing the interfaces throws, the
     * result reflects only what was seen before.
     */
    public static boolean isIPv6Only() {
        boolean hasIPv6 = false;
        try {
            Enumeration<NetworkInterface> faces = NetworkInterface.getNetworkInterfaces();
            while (faces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = faces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress addr = addresses.nextElement();
                    if(addr.isLoopbackAddress() || addr.isLinkLocalAddress()) {
                        continue;
                    }
                    if (addr instanceof Inet4Address) {
                        return false;
                    }
                    else if(addr instanceof Inet6Address) {
                        hasIPv6 = true;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return hasIPv6;
    }

    /***
     * 将字符转换成InetSocketAddress
     *
     * @param str 192.168.0.1:80 or [2001:db8::1]:80
     * @return InetSocketAddress
     */
    public static InetSocketAddress parseAddress(String str) {
        // Splitting "[2001:db8::1]:80" on "]:" gives "[2001:db8::1" and "80", so dropping the
        // leading bracket yields host and port. Without a port, the trailing bracket is also
        // removed and port 80 is used.
        if (str.startsWith("[")) {
            String[] split = str.split("]:");
            if (split.length == 2) {//[2001:db8::1]:80
                return new InetSocketAddress(split[0].substring(1), Integer.parseInt(split[1]));
            } else if (split.length == 1) {//[2001:db8::1]
                return new InetSocketAddress(split[0].substring(1).replace("]", ""), 80);
            } else {
                return null;
            }
        } else {
            // Unbracketed input splits on every colon, so a bare IPv6 literal gives more than two
            // parts and the method returns null. A non-numeric port makes parseInt throw
            // NumberFormatException.
            String[] split = str.split(":");
            if (split.length == 2) {//192.168.0.1:80
                return new InetSocketAddress(split[0], Integer.parseInt(split[1]));
            } else if (split.length == 1) {//192.168.0.1
                return new InetSocketAddress(split[0], 80);
            } else {
                return null;

            }
        }
    }

    /***
     * 将字符转换成InetSocketAddress
     *
     * @param str 192.168.0.1:80 or [2001:db8::1]:80
     * @return List<InetSocketAddress>
     */
    public static List<InetSocketAddress> parseAddresses(String str) {
        // Each part after the host is a separate port, so "[::1]:80]:443" gives two addresses for
        // the same host.
        if (str.startsWith("[")) {
            String[] split = str.split("]:");
            if (split.length >= 1) {

                if (split.length == 1) {//[2001:db8::1]
                    // This single-element result is an immutable list, unlike the multi-port
                    // result.
                    return Collections.singletonList(new InetSocketAddress(split[0].substring(1).replace("]", ""), 80));
                }

                List<InetSocketAddress> inetSocketAddresseList = new ArrayList<InetSocketAddress>(split.length - 1);
                for (int i = 1; i < split.length; i++) {
                    String ip = split[0].substring(1);
                    int port = Integer.parseInt(split[i]);
                    try {
                        // The host is resolved first. On UnknownHostException the address is still
                        // built from the string form, so the entry is kept.
                        InetAddress inetAddress = InetAddress.getByName(ip);
                        inetSocketAddresseList.add(new InetSocketAddress(inetAddress, port));
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                        inetSocketAddresseList.add(new InetSocketAddress(ip, port));
                    }
                }
                return inetSocketAddresseList;
            } else {
                return null;
            }
        } else {
            String[] split = str.split(":");
            if (split.length >= 1) {
                if (split.length == 1) {//192.168.0.1
                    return Collections.singletonList(new InetSocketAddress(split[0], 80));
                }

                List<InetSocketAddress> inetSocketAddresseList = new ArrayList<InetSocketAddress>(split.length - 1);
                for (int i = 1; i < split.length; i++) {
                    int port = Integer.parseInt(split[i]);
                    inetSocketAddresseList.add(new InetSocketAddress(split[0], port));
                }
                return inetSocketAddresseList;
            } else {
                return null;

            }
        }
    }

    /**
     * Create a {@link ScheduledThreadPoolExecutor} with one core thread that
     * silently discards rejected tasks.
     */
    public static ScheduledThreadPoolExecutor newScheduledThreadPoolExecutor(String name) {
        return new ScheduledThreadPoolExecutor(1, new DefaultThreadFactory("wzp-" + name),
                new ThreadPoolExecutor.DiscardPolicy());
    }

    /**
     * Create a {@link ThreadPoolExecutor} with one thread and the buffer size is 128.
     * Rejected tasks are silently discarded.
     *
     * @return a {@link ThreadPoolExecutor}
     */
    public static ThreadPoolExecutor newSingleThreadPoolExecutor(String name) {
        // One task runs while up to 128 wait. DiscardPolicy drops any further submission without
        // throwing, so callers get no signal that it was lost.
        return new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(128),
                new DefaultThreadFactory("wzp-" + name),
                new ThreadPoolExecutor.DiscardPolicy());
    }
}
