/*
 * Keeps an in-memory cache of resolved records, grouped first by network name and then by host,
 * plus the list of resolver servers and a cursor into it. Records enter through putDomain or
 * setDomainMap and are read by getDomain under whatever network NetworkInfoUtil reports at call
 * time. Servers come from a system property or the inherited hosts array when the class loads, can
 * be replaced by setServices, and are picked by serviceIndex, which advanceIndex moves and
 * getServerAddress wraps. All state is static, so every caller shares one cache and one cursor.
 */
package sdk.network;

import android.text.TextUtils;

import app.httpdns.HttpDnsManager;
import app.util.network.NetworkInfoUtil;
import sdk.net.dns.log.DnsLog;
import sdk.net.dns.model.DnsRecord;
import sdk.net.dns.model.ServerRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按网络缓存的域名解析结果和解析服务器列表。
 */
public class DomainCache implements ServerHosts {


    /**
     * Network name mapped to host mapped to record. Writes go through synchronized methods, but
     * getDomainMap reads without the lock.
     */
    public static final Map<String, Map<String, DnsRecord>> domainMap = new HashMap<String, Map<String, DnsRecord>>(8);

    /**
     * 当前使用的域名服务器列表。
     */
    public static List<ServerRecord> serviceList = new ArrayList<ServerRecord>(8);
    /**
     * 当前域名服务的index.
     */
    public static int serviceIndex = 0;


    static {
        // Runs once on class load so serviceList is filled before any lookup; calling initServers
        // again would append to the list rather than replace it.
        initServers();
    }

    /**
     * 初始化服务器ip地址列表。
     */
    public static void initServers() {
        // A run names its own resolver ("host:port") in this property; it takes the place of the built-in hosts.
        String localServer = System.getProperty("httpdns.server");
        if (!TextUtils.isEmpty(localServer)) {
            int colon = localServer.lastIndexOf(':');
            serviceList.add(new ServerRecord(localServer.substring(0, colon), localServer.substring(colon + 1)));
            return;
        }
        int len = hosts.length;
        // 随机选择一个起始服务器。
        serviceIndex = (int) (Math.random() * len);
        for (int i = 0; i < len; i++) {
            serviceList.add(new ServerRecord(hosts[i], "443"));
        }
    }

    public static boolean isDomainInList(String host) {
        List<String> domainList = HttpDnsManager.getInstance().getConfig().getDomainList();
        return domainList != null && domainList.contains(host);
    }


    /**
     * Stores under the network current at call time; the inner map is created on first use as a
     * ConcurrentHashMap, which throws NullPointerException for a null host or record.
     */
    public static synchronized void putDomain(String host, DnsRecord record) {
        String network = NetworkInfoUtil.getNetworkName();
        Map<String, DnsRecord> domain = domainMap.get(network);
        if (domain == null) {
            domain = new ConcurrentHashMap<String, DnsRecord>();
            domainMap.put(network, domain);
        }
        if (domain.containsKey(host)) {
            domain.remove(host);
        }
        domain.put(host, record);
    }

    /**
     * Only increments, so the value may pass the end of serviceList; the next getServerAddress
     * wraps it back to 0.
     */
    public static synchronized void advanceIndex() {
        ++DomainCache.serviceIndex;
    }

    public static Map<String, Map<String, DnsRecord>> getDomainMap(){
        return domainMap;
    }

    /**
     * Returns null for an empty host, an uncached network or an uncached host; records saved under
     * other networks are not consulted.
     */
    public static synchronized DnsRecord getDomain(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        String network = NetworkInfoUtil.getNetworkName();
        Map<String, DnsRecord> domain = domainMap.get(network);
        if (domain == null) {
            return null;
        }
        return domain.get(host);
    }


    public static synchronized String getServerAddress(boolean useHttps) {
        int len = serviceList.size();
        // With no servers, the first built-in host is used with port 443 for HTTPS or 80
        // otherwise.
        if (len == 0) {
            return useHttps ? (hosts[0] + ":" + 443) : (hosts[0] + ":" + 80);
        }
        // With two servers, index 2 becomes 0, so alternating advanceIndex and getServerAddress
        // cycles 0, 1, 0.
        if (serviceIndex > (--len)) {
            serviceIndex = 0;
        }

        ServerRecord sr = serviceList.get(serviceIndex);
        if (sr == null) {
            return useHttps ? (hosts[0] + ":" + 443) : (hosts[0] + ":" + 80);
        }
        return sr.getAddress(useHttps);
    }

    /**
     * A null or empty list keeps the current servers; serviceIndex is not reset and relies on the
     * wrap in getServerAddress.
     */
    public static synchronized void setServices(List<ServerRecord> records) {
        if (records != null && records.size() > 0) {
            serviceList.clear();
            serviceList.addAll(records);
        }
    }

    public static synchronized void setDomainMap(Map<String, Map<String, DnsRecord>> records) {
        if (records != null) {
            domainMap.clear();
            domainMap.putAll(records);
        }
    }


    /**
     * 返回需要更新的域名列表。
     */
    public static synchronized List<String> getDomainsForNetwork(String networkType, String lastNetworkName, NetworkConfig config) {
        // 从本地缓存加载域名列表。
        List<String> serviceDomainList = null;
        // cacheDns is the live domainMap, not a copy, so the removals below drop networks from the
        // shared cache.
        Map<String, Map<String, DnsRecord>> cacheDns = DomainCache.getDomainMap();

        // Returns null when networkType has no cached records; otherwise the hosts cached under
        // lastNetworkName, or the config's service list when none are.
        boolean isHasCache = cacheDns.keySet().contains(networkType);
        boolean isWifi = networkType.startsWith("wifi_");

        DnsLog.debug("networkType : " + networkType + " , isHasCache : " + isHasCache + " , isWifi : " + isWifi);

        if (isHasCache) {
            if (isWifi) {
                // On Wi-Fi with several cached networks, every wifi_ entry is removed, networkType
                // included: keys wifi_a, wifi_b and mobile leave only mobile.
                if (cacheDns.size() > 1) {
                    Set<String> types = cacheDns.keySet();
                    Iterator<String> typeIterator = types.iterator();
                    while (typeIterator.hasNext()) {
                        String type = typeIterator.next().toString();
                        if (type.startsWith("wifi_")) {
                            typeIterator.remove();
                        }
                    }
                }
            }

            if (cacheDns.size() > 0) {
                // After that removal a Wi-Fi lastNetworkName is no longer found, so the result
                // falls back to config.getServiceList().
                Map<String, DnsRecord> dnsRecords = (Map<String, DnsRecord>) DomainCache.getDomainMap().get(lastNetworkName);
                if (dnsRecords != null) {
                    Set<String> domainSet = dnsRecords.keySet();
                    serviceDomainList = new ArrayList<String>(domainSet);
                    DnsLog.debug("updateCached  domainList : " + serviceDomainList.toString());
                } else {
                    serviceDomainList = config.getServiceList();
                }
            } else {
                serviceDomainList = config.getServiceList();
            }

        }

        return serviceDomainList;
    }

}
