/*
 * Connection state for one resolved target: the AddressUnit, the locate server that answered, a
 * linked flag and the saved channels. Every field is volatile and set on its own. Channels are
 * kept per thread in WzpChannelGroups, so a channel saved on one thread is returned by
 * getConnectedChannel only on that same thread.
 */
package com.netease.mail.android.wzp.locate;

import io.netty.channel.Channel;

import java.net.InetSocketAddress;

/**
 * 这个数据结构存储着从 locate server 中实时反馈回来的 address 申请到的
 * server address信息。这是一个线程间互通的变量，当一个调用类型映射到
 * 一个确定的 address 信息后，后继的所有调用都能根据这个数据结构直接进行
 * 通信
 */
public final class WZPAddress {

    // 现存的连接信息，由于是面向多线程的，并且只有在初始化的时候会被改
    // 变，从读线程安全的角度看不用加锁的
    private volatile WzpChannelGroups groups = new WzpChannelGroups();

    private volatile AddressUnit addressUnit;
    private volatile boolean linked;
    private volatile InetSocketAddress locateServer;

    private WzpChannelGroups getGroups() {
        return groups;
    }

    public AddressUnit getAddressUnit() {
        return addressUnit;
    }

    /**
     * 取到当前线程中可用的链接。
     * @return channel 如果存在 active 的链接的话，直接返回。否则
     *         返回null。
     */
    public Channel getConnectedChannel() {
        // Returns the first active channel this thread saved, closing inactive ones met before it;
        // null if this thread saved none.
        return getGroups().get();
    }

    public InetSocketAddress getLocateServer() {
        return locateServer;
    }

    public boolean isLinked() {
        return linked;
    }

    public void saveChannel(Channel ch) {
        getGroups().add(ch);
    }

    public void setAddressUnit(AddressUnit addressUnit) {
        this.addressUnit = addressUnit;
    }

    public void setLinked(boolean linked) {
        this.linked = linked;
    }

    public void setLocateServer(InetSocketAddress locateServer) {
        this.locateServer = locateServer;
    }
}
