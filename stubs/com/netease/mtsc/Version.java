// Stand-in for the version info of the maker's native security library (com.netease.mtsc), which no registry serves.
package com.netease.mtsc;

public class Version {
    public static final String VERSION_NAME = "1.0";

    public static String getVN() {
        return VERSION_NAME;
    }
}
