/*
 * Formats byte counts as short human-readable sizes.
 */
package com.qiyukf.basesdk.utils.file;

import java.util.Locale;

public final class FileUtil {

    private FileUtil() {
    }

    /**
     * A size for people: "512B", "1.5K", "2.3M", "1.1G".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"K", "M", "G"};
        double value = size;
        int unit = -1;
        // 1536 divides once to 1.5 with unit 0, giving "1.5K"; the loop stops at G, so 1024^4
        // bytes shows as "1024.0G".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
