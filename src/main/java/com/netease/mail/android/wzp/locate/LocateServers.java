/*
 * Named presets of locate server addresses, one for each environment. Each preset is a list of
 * groups, and each group is a list of "host:port" strings. RELEASE holds three groups, a hostname
 * first and then literal addresses, while the other presets hold one address each.
 */
package com.netease.mail.android.wzp.locate;

import java.util.Arrays;
import java.util.List;

public class LocateServers {

    public static final LocateServers TALNOLOR_DEV = new LocateServers(
            Arrays.asList(
                    Arrays.asList("203.0.113.10:8082")
            ),
            "TALNOLOR_DEV"
    );

    public static final LocateServers DEV = new LocateServers(
            Arrays.asList(
                    Arrays.asList("203.0.113.11:8080")
            ),
            "DEV"
    );

    public static final LocateServers TEST = new LocateServers(
            Arrays.asList(
                    Arrays.asList("203.0.113.10:8080")
            ),
            "TEST"
    );

    public static final LocateServers RELEASE = new LocateServers(
            Arrays.asList(
                    Arrays.asList("lbs.locate.example:8080"),
                    Arrays.asList("203.0.113.12:9801", "203.0.113.13:9801"),
                    Arrays.asList("203.0.113.14:9801")),
            "RELEASE"
    );

    private List<List<String>> servers;
    private String name;

    public LocateServers(List<List<String>> servers, String name) {
        this.servers = servers;
        this.name = name;
    }

    /**
     * Returns the held list itself; the presets build it with Arrays.asList, so its size is fixed.
     */
    public List<List<String>> getServers() {
        return servers;
    }

    public String name() {
        return name;
    }
}
