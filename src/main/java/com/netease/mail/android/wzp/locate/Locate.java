/*
 * Resolves which server addresses to use for an app type, a service type and a user. locateByUser
 * checks the locate result cache first. On a miss it asks locate servers, trying the cached server
 * group before the configured raw groups, stores the answer, and wraps it in a WZPAddress kept by
 * cache id. After a first successful locate it listens for network changes, and each later
 * reconnect starts a background refresh of every cached key, at most once per minute.
 */
package com.netease.mail.android.wzp.locate;

import com.netease.mail.android.wzp.NetworkStatusManager;
import com.netease.mail.android.wzp.WZPRuntime;
import com.netease.mail.android.wzp.util.Util;
import com.netease.mail.log.SdkLogger;
import com.netease.mobimail.log.LogLocation;
import com.netease.mobimail.log.Logger2;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class Locate {

    private final static SdkLogger LOG = new SdkLogger(Locate.class);

    /**
     * Timeout in milliseconds for each locate request made during a background refresh.
     */
    private final static long REFRESH_TIMEOUT = 2000;
    /**
     * Minimum gap between refreshes: one minute, or 60000 ms.
     */
    private final static long REFRESH_TIME_SPAN = 1 * 60 * 1000;

    /**
     * Keyed by cache id, so repeated locates for the same key return the same WZPAddress object.
     */
    private final Map<String, WZPAddress> addressMap = Collections.synchronizedMap(new HashMap<String, WZPAddress>());
    /**
     * Each inner list is one group of raw addresses, parsed with Util.parseAddress; one address is
     * picked at random from each group.
     */
    private final List<List<String>> rawLocateServers;
    private final LocateServerCache  locateServerCache;
    private final LocateResultCache  locateResultCache;
    /**
     * Time of the last successful refresh, read and written only under refreshLock.
     */
    private long       lastRefreshTime;
    private final Object             refreshLock     = new Object();
    volatile boolean hasRegister = false;
    /**
     * The first status callback never starts a refresh; only later callbacks that report a
     * connected network do.
     */
    volatile boolean first = true;
    private ReentrantLock lock = new ReentrantLock();

    /**
     * The unlocked read of the volatile flag skips the lock once registration is done. The second
     * read under the lock keeps two racing callers from each adding a receiver.
     */
    private void registerNetworkStatusManager() {
        if (hasRegister) {
            return;
        }
        lock.lock();
        try {
            if (hasRegister) {
                return;
            }
            WZPRuntime.instance().getNetworkStatusManager().addReceiver(new NetworkStatusManager.Receiver() {
                @Override
                public void onReceive(NetworkStatusManager.NetworkStatus status) {
                    if (!first && status.isConnected) {
                        refreshLocateResultCacheOnSingleThread();
                    }
                    first = false;
                }
            });
            hasRegister = true;
        } finally {
            lock.unlock();
        }
    }


    public Locate(List<List<String>> rawLocateServers, NetworkIdGenerator networkIdGenerator, LocateCacheStore locateCacheStore, LocateCacheStore localtateResultCacheStore) {
        this.rawLocateServers = rawLocateServers;
        this.locateServerCache = new LocateServerCache(networkIdGenerator, locateCacheStore);
        this.locateResultCache = new LocateResultCache(localtateResultCacheStore);
    }

    public class LocateResult {
        private InetSocketAddress locateServer;
        private List<InetSocketAddress> locateResults;

        private LocateResult(InetSocketAddress locateServer, List<InetSocketAddress> locateResults) {
            this.locateServer = locateServer;
            this.locateResults = locateResults;
        }
    }

    /**
     * Tries one address per group: first the cached server group, if there is one, then each
     * configured group in order. A success caches that group and returns the chosen server with
     * its answer. Each failure is logged and clears the server cache. When every group fails, an
     * IOException ends the search.
     */
    private LocateResult traverseLocateServers(int appType, int serviceType, long timeout, String user) throws IOException, TimeoutException {
        // Holds at most the one cached group, so the loop below runs zero times or once.
        List<List<InetSocketAddress>> inetSocketAddressList = new LinkedList<>();
        List<InetSocketAddress> cacheServer = locateServerCache.get();
        if (cacheServer != null) {
            LOG.trace("Add server cache from locateServerCache");
            inetSocketAddressList.add(0, cacheServer);
        }
        for (List<InetSocketAddress> addressList : inetSocketAddressList) {
            // A random pick spreads the load: for a group of 4 and a draw of 0.6, the index is 2.
            final InetSocketAddress address = addressList.get((int)(addressList.size() * Math.random()));
            LOG.trace("Accessing locate server: " + address);
            try {
                List<InetSocketAddress> addresses = tryToLocate(appType, serviceType, timeout, user, address);

                LOG.trace("Locate success " + addresses);

                locateServerCache.put(addressList);
                return new LocateResult(address, addresses);
            } catch (Exception ex) {
                LOG.info("Accessing locate server failed: " + address);
                LOG.exception(new Exception("Accessing locate server failed: " + address, ex));
                locateServerCache.remove();
            }
        }
        for (List<String> slice : rawLocateServers) {
            List<InetSocketAddress> addressList = new ArrayList<>(slice.size());
            // parse every raw address of the slice
            for (String rawAddress : slice) {
                addressList.add(Util.parseAddress(rawAddress));
            }
            final InetSocketAddress address = addressList.get((int)(addressList.size() * Math.random()));
            LOG.trace("Accessing locate server: " + address);
            try {
                List<InetSocketAddress> addresses = tryToLocate(appType, serviceType, timeout, user, address);

                LOG.trace("Locate success " + addresses);

                locateServerCache.put(addressList);
                return new LocateResult(address, addresses);
            } catch (Exception ex) {
                LOG.info("Accessing locate server failed: " + address);
                LOG.exception(new Exception("Accessing locate server failed: " + address, ex));
                locateServerCache.remove();
            }
        }
        throw new IOException("Traversed all locate servers, found no server address");
    }

    /**
     * Opens a LocateClient to one server, waits up to timeout ms for its answer and always closes
     * the client. A null or empty answer, an interruption and an execution failure each become an
     * IOException. A TimeoutException from the wait passes to the caller.
     */
    private List<InetSocketAddress> tryToLocate(int appType, int serviceType, long timeout, String user, InetSocketAddress address) throws IOException, TimeoutException {

        LocateClient client = null;
        try {
            client = new LocateClient(address);
            List<InetSocketAddress> list = client.locateByUser(appType, serviceType, user).get(timeout, TimeUnit.MILLISECONDS);

            if ( list == null ) {
                LOG.trace("Locate timeout");
                throw new IOException("Locate timeout");
            }
            if (list.isEmpty()) {
                LOG.trace("Locate result is empty");
                throw new IOException("Locate result is empty");
            }

            return list;
        } catch (InterruptedException ex) {
            throw new IOException("connection op interrupt by signal", ex);
        } catch (ExecutionException e) {
            throw new IOException(e);
        } finally {
            if (client != null) {
                client.close();
            }
        }
    }

    public void clearLocateCaches() {
        if (locateServerCache != null)
            locateServerCache.clear();
        if (locateResultCache != null)
            locateResultCache.clear();
    }

    public void clearLocateServerCaches() {
        if (locateServerCache != null)
            locateServerCache.clear();
    }

    public WZPAddress locateByUser(int appType, int serviceType, String user, long timeout) throws IOException, TimeoutException {
        LOG.trace("Start locate for appId:{}, serviceId:{}, user:{}, timeout:{}", appType, serviceType, user, timeout);

        AddressUnit locateData = null;
        locateData = locateResultCache.get(user, appType, serviceType);

        if (locateData == null) {
            // Kept local: a remote log's own connect comes here, and sending this again would locate again.
            Logger2.warnWithLocation("Locate", null, LogLocation.LOCAL, "\n **** *** *** *** *** 缓存未命中，service = " + serviceType + "user =" + user + " 开始locate  **** *** *** *** *** *** \n");
            LocateResult  locateResult = traverseLocateServers(appType, serviceType, timeout, user);
            // put returns the stored AddressUnit, and its cacheId keys addressMap below.
            locateData = locateResultCache.put(user, appType, serviceType, locateResult.locateResults, locateResult.locateServer);
            WZPAddress wzpAddress = new WZPAddress();
            wzpAddress.setLocateServer(locateResult.locateServer);
            wzpAddress.setAddressUnit(locateData);
            addressMap.put(locateData.cacheId, wzpAddress);
        } else {
            Logger2.warnWithLocation("Locate", null, LogLocation.LOCAL, " * 缓存命中，  " + serviceType);
        }
        WZPAddress wzpAddress = addressMap.get(locateData.cacheId);

        // When the result cache has the unit but addressMap does not, a new WZPAddress is built
        // from the cached unit, without the locate server that the miss path sets.
        if (wzpAddress == null) {
            LOG.trace("Recover wzpAddress");
            wzpAddress = new WZPAddress();
            wzpAddress.setAddressUnit(locateData);
            addressMap.put(locateData.cacheId, wzpAddress);
        }

        // Reached only after a locate succeeds, because any failure above throws first.
        registerNetworkStatusManager();

        return wzpAddress;
    }

    /**
     * Serialized by refreshLock and throttled: with the last success at t, a call at t+40000 ms
     * returns at once. Cached keys are re-located one by one. If one key fails, the exception
     * leaves before lastRefreshTime is updated, so the next call may try again right away.
     */
    public void refreshLocateResultCache(long timeout) throws IOException, TimeoutException {
        synchronized (refreshLock) {
            LOG.trace("Start refresh locate result cache");

            if ( System.currentTimeMillis() - lastRefreshTime < REFRESH_TIME_SPAN ) {
                LOG.trace("Refresh too frequently, return");
                return;
            }
            List<LocateResultCache.LocateKey> keyList = locateResultCache.getLocateKeys();
            if (keyList.size() <= 0) {
                LOG.trace("No cache to refresh");
                return;
            }

            for (LocateResultCache.LocateKey key : keyList) {
                LocateResult locateResult = traverseLocateServers(key.appId, key.serviceId, timeout, key.user);
                locateResultCache.put(key.user, key.appId, key.serviceId, locateResult.locateResults, locateResult.locateServer);
            }
            lastRefreshTime = System.currentTimeMillis();

            LOG.trace("Refresh locate result cache success");
        }
    }

    /**
     * A single worker thread, so refreshes submitted here run one at a time.
     */
    private ExecutorService localeThread = Executors.newSingleThreadExecutor();
    private AtomicBoolean isLocateRunning = new AtomicBoolean(false);

    /**
     * Skips the submit while a refresh is flagged as running. The task catches its own exceptions,
     * so the flag is cleared after a failure as well.
     */
    public void refreshLocateResultCacheOnSingleThread() {
        if (isLocateRunning.get()) {
            return;
        }
        isLocateRunning.set(true);
        localeThread.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    refreshLocateResultCache(REFRESH_TIMEOUT);
                } catch (Exception e) {
                    LOG.warn("Refresh locate result cache failed");
                    LOG.exception(e);
                }
                isLocateRunning.set(false);
            }
        });
    }

    public void removeAddress(WZPAddress wzpAddress) {
        // Does nothing when the address has no unit or the unit has no cache id; otherwise removes
        // the entry for that cache id from both the result cache and addressMap.
        AddressUnit locateData = wzpAddress.getAddressUnit();
        if (locateData != null) {
            String cacheId = locateData.cacheId;
            if (cacheId != null) {
                locateResultCache.remove(cacheId);
                addressMap.remove(locateData.cacheId);
            }
        }
    }
}
