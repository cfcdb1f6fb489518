/*
 * Fans network status changes out to registered receivers. Producers get a Broadcaster from
 * newBroadcaster and pass each NetworkStatus to a DeBouncer that runs on this manager's own
 * executor with a 500L setting. The DeBouncer's listener calls doBroadcast, which copies the
 * receiver list under the manager's lock and then calls each receiver outside that lock, on
 * whatever thread the DeBouncer uses.
 */
package com.netease.mail.android.wzp;

import com.netease.mail.android.wzp.util.DeBouncer;
import com.netease.mail.android.wzp.util.Util;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * netowrk status manager
 */
public class NetworkStatusManager {

    public static class NetworkStatus {

        public final boolean isConnected;
        public final NetworkType networkType;

        public NetworkStatus(boolean isConnected, NetworkType networkType){
            this.isConnected = isConnected;
            this.networkType = networkType;
        }
    }

    public static enum NetworkType{
        WIFI, MOBILE, ETHERNET, OTHER
    }

    private final List<Receiver> receiverList = new LinkedList<>();

    private final ScheduledThreadPoolExecutor executor = Util.newScheduledThreadPoolExecutor("NetworkStatusManager");

    private final DeBouncer<NetworkStatus> deBouncer = new DeBouncer<NetworkStatus>(500L, executor, new DeBouncer.Listener<NetworkStatus>() {
        @Override
        public void onEvent(NetworkStatus event) {
            doBroadcast(event);
        }
    });

    private void doBroadcast(NetworkStatus status){
        List<Receiver> snapshot;
        synchronized (this) {
            // Copying under the lock lets receivers add or remove receivers during onReceive
            // without disturbing this loop, and no lock is held while they run.
            snapshot = new LinkedList<>(receiverList);
        }
        for(Receiver receiver : snapshot){
            receiver.onReceive(status);
        }
    }

    public synchronized void addReceiver(Receiver receiver){
        receiverList.add(receiver);
    }

    public synchronized void removeReceiver(Receiver receiver){
        // Removes only the first matching entry, so a receiver that was added twice stays
        // registered once.
        receiverList.remove(receiver);
    }

    public Broadcaster newBroadcaster(){
        return new Broadcaster();
    }

    public static interface Receiver{
        void onReceive(NetworkStatus status);
    }

    public class Broadcaster {

        private Broadcaster(){}

        public void broadcast(NetworkStatus networkStatus){
            deBouncer.call(networkStatus);
        }

    }

}
