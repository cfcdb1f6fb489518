// Stand-in for the network diagnosis SDK's ping: runs the system's ping command and returns its output.
package com.netease.LDNetDiagnoService;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class LDNetPing {
    public final LDNetDiagnoListener listener;
    public final String options;
    public final int packetCount;

    public LDNetPing(LDNetDiagnoListener listener, String options, int packetCount) {
        this.listener = listener;
        this.options = options;
        this.packetCount = packetCount;
    }

    /**
     * Pings host packetCount times (1024-byte packets when largePacket) and returns the command's
     * output, or the failure when the command can't run.
     */
    public String exec(String host, boolean largePacket) {
        StringBuilder out = new StringBuilder();
        try {
            String command = "ping -c " + packetCount + (largePacket ? " -s 1024 " : " ")
                    + (options == null ? "" : options + " ") + host;
            Process process = Runtime.getRuntime().exec(command);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                    if (listener != null) {
                        listener.OnNetDiagnoUpdated(line);
                    }
                }
            }
            process.waitFor();
        } catch (Exception e) {
            out.append("ping ").append(host).append(" failed: ").append(e).append('\n');
        }
        return out.toString();
    }
}
