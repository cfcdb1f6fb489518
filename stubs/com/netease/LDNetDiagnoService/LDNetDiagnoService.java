// Stand-in for the network diagnosis SDK's service: diagnoses one domain on a worker thread (local address,
// DNS, TCP connects to 80 and 443, ping, traceroute) with the JVM's own sockets and the system's commands.
package com.netease.LDNetDiagnoService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs one diagnosis of a domain and builds its log. execute starts diagnose on a new thread,
 * which appends each step through append (feeding the listener's update callback) and hands the
 * local IP, resolved addresses and ping output to the recorder; the finished log then goes to the
 * listener on the main thread. The log builder is shared and never cleared, so a second run
 * appends to the first.
 */
public class LDNetDiagnoService {
    public final Context context;
    public final String appCode;
    public final String appName;
    public final String appVersion;
    public final String userId;
    public final String deviceId;
    public final String domain;
    public final DiagnoseRecorder recorder;
    public final LDNetDiagnoListener listener;
    public final StringBuilder log = new StringBuilder(1024);
    /** The native traceroute and connect paths are not part of this stand-in: both run in Java. */
    public boolean useJniTrace;
    public boolean useJniConn;

    /**
     * carrierName, isoCountryCode, mobileCountryCode and mobileNetworkCode are dropped in this
     * stub, while the SDK writes the carrier and country details into its log.
     */
    public LDNetDiagnoService(Context context, String appCode, String appName, String appVersion, String userId,
                              String deviceId, String domain, String carrierName, String isoCountryCode,
                              String mobileCountryCode, String mobileNetworkCode,
                              DiagnoseRecorder recorder, LDNetDiagnoListener listener) {
        this.context = context;
        this.appCode = appCode;
        this.appName = appName;
        this.appVersion = appVersion;
        this.userId = userId;
        this.deviceId = deviceId;
        this.domain = domain;
        this.recorder = recorder;
        this.listener = listener;
    }

    public void setIfUseJNICTrace(boolean use) {
        useJniTrace = use;
    }

    public void setIfUseJNICConn(boolean use) {
        useJniConn = use;
    }

    /** Starts the diagnosis; the listener hears each line and, on the main thread, the whole log. */
    public void execute() {
        new Thread(() -> {
            String result = diagnose();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.OnNetDiagnoFinished(result);
                }
            });
        }, "LDNetDiagnoService").start();
    }

    public String diagnose() {
        append("app: " + appName + " " + appVersion + " (" + appCode + "), device: " + deviceId + ", domain: " + domain);
        String localIp = localAddress();
        append("local ip: " + localIp);
        if (recorder != null) {
            recorder.addLocalNetInfo(localIp, "", null, null);
        }
        List<String> ips = new ArrayList<>();
        long start = System.currentTimeMillis();
        try {
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                ips.add(address.getHostAddress());
            }
        } catch (Exception e) {
            append("DNS failed: " + e);
        }
        long duration = System.currentTimeMillis() - start;
        append("DNS: " + ips + " (" + duration + "ms)");
        if (recorder != null) {
            recorder.addRemoteIpList(ips, duration);
        }
        append("开始 TCP 连接测试 80 端口...");
        connect(ips, 80);
        append("开始 TCP 连接测试 443 端口...");
        connect(ips, 443);
        append("开始ping...");
        String ping = new LDNetPing(listener, null, 4).exec(domain, false);
        log.append(ping);
        if (recorder != null) {
            recorder.addPingLog(ping);
        }
        append("开始traceroute...");
        append(run("traceroute -m 30 " + domain));
        append("network diagnos end");
        return log.toString();
    }

    public void connect(List<String> ips, int port) {
        for (String ip : ips) {
            long start = System.currentTimeMillis();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(ip, port), 3000);
                append(ip + ":" + port + " connected " + (System.currentTimeMillis() - start) + "ms");
            } catch (Exception e) {
                append(ip + ":" + port + " failed: " + e);
            }
        }
    }

    public String run(String command) {
        StringBuilder out = new StringBuilder();
        try {
            Process process = Runtime.getRuntime().exec(command);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                }
            }
            process.waitFor();
        } catch (Exception e) {
            out.append(command).append(" failed: ").append(e);
        }
        return out.toString().trim();
    }

    public static String localAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public void append(String line) {
        log.append(line).append('\n');
        if (listener != null) {
            listener.OnNetDiagnoUpdated(line);
        }
    }
}
