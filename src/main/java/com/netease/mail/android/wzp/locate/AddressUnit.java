/*
 * Holds one locate result: its cache id, the candidate server addresses and the locate server that
 * returned them. The first request for an address picks one candidate at random, and later
 * requests keep returning that pick.
 */
package com.netease.mail.android.wzp.locate;

import java.net.InetSocketAddress;
import java.util.List;

public class AddressUnit {
    public final String                cacheId;
    public final List<InetSocketAddress>        list;
    private volatile InetSocketAddress         address;
    private final InetSocketAddress            locateServer;

    public AddressUnit(String cacheId, List<InetSocketAddress> _list, InetSocketAddress locateServer) {
        super();
        this.cacheId = cacheId;
        this.list = _list;
        this.locateServer = locateServer;
    }

    public InetSocketAddress getAddress() {
        if ( address == null ) {
            if ( list != null ) {
                // Math.random() is below 1, so the index falls in 0..size-1; for a size of 3 and a
                // draw of 0.7, the index is 2. An empty list throws here.
                address = list.get((int)(Math.random()*list.size()));
            }
        }
        return address;
    }

    public List<InetSocketAddress> getAddresses() {
        return list;
    }

    public InetSocketAddress getLocateServer() {
        return locateServer;
    }

    @Override
    public String toString() {
        return "AddressUnit{" +
                "cacheId='" + cacheId + '\'' +
                ", list=" + list +
                ", address=" + address +
                '}';
    }
}
