/*
 * Supplies the measurements used in block reports. getStackSample turns a stack trace into text
 * plus a key, and getMemoryUsage gives used heap as a fraction of the maximum. getCpuUsage
 * compares two /proc/stat readings from readCpuStat taken 360 ms apart. All methods are static and
 * keep no state.
 */
package app.belvaren;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class SystemMonitor {
    /**
     * Drops the last nSkip frames and keeps at most 22 of the rest, since the loop breaks after
     * appending a non-null frame past index 20. The key comes from the first frame starting with a
     * fixed package prefix and stays null if none matches. If the array has no more than nSkip
     * frames, the text is empty.
     */
    public static StackSample getStackSample(final int nSkip, StackTraceElement[] stackTraceElements)
    {
        String key = null;

        if(stackTraceElements == null || stackTraceElements.length == 0)
        {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < stackTraceElements.length - nSkip; i++) {
            StackTraceElement ste = stackTraceElements[i];

            if (ste != null) {
                String stack = ste.toString();

                if(key == null && stack.startsWith("com.netease.epay.sdk"))
                {
                    key = StackKeyParser.parseKey(stack);
                }

                sb.append(stack);
                sb.append("\n");

                if (i > 20) {
                    break;
                }
            }
        }

        return new StackSample(sb.toString(), key);
    }

    /**
     * Busy time is total minus idle in each reading, and the result is the busy delta over the
     * total delta. For example, a start total of 1000 with idle 800 and an end total of 1100 with
     * idle 850 give (250 - 200) / 100 = 0.5. It returns 0 when either total is 0, as after a
     * failed read.
     */
    public static float getCpuUsage() {
        CpuStat startState = readCpuStat();
        float startTotal = (float) startState.getTotal();
        float startDiff = startTotal - startState.idle;

        try {
            Thread.sleep(360);
        }
        catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }

        CpuStat endState = readCpuStat();
        float endTotal = (float) endState.getTotal();
        float endDiff = endTotal - endState.idle;

        if (endTotal == 0 || startTotal == 0) {
            return 0;
        }

        return (endDiff - startDiff) / (endTotal - startTotal);
    }

    //////////////////////////////////////static method

    public static float getMemoryUsage() {
        Runtime runtime = Runtime.getRuntime();

        return (float)(runtime.totalMemory() - runtime.freeMemory()) / (float)runtime.maxMemory();
    }

    /**
     * Reads only the first line of /proc/stat. That line begins "cpu" followed by two spaces, so
     * splitting on one space leaves an empty token at index 1 and the counters start at index 2.
     * Fields stay 0 if the read fails or fewer than nine tokens appear, and parsing stops at the
     * first bad number.
     */
    public static CpuStat readCpuStat() {
        final String FILE_LOC = "/proc/stat";
        String[] cpuInfos = new String[0];
        BufferedReader reader = null;
        CpuStat ret = new CpuStat();

        try {
            reader =
                    new BufferedReader(new InputStreamReader(new FileInputStream(FILE_LOC)), 1000);
            String load = reader.readLine();
            cpuInfos = load.split(" ");
        }
        catch (IOException e) {
            return ret;
        }
        finally {
            try {
                reader.close();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (cpuInfos.length < 9) {
            return ret;
        }

        try {
            ret.user = Long.parseLong(cpuInfos[2]);
            ret.nice = Long.parseLong(cpuInfos[3]);
            ret.system = Long.parseLong(cpuInfos[4]);
            ret.idle = Long.parseLong(cpuInfos[5]);
            ret.iowait = Long.parseLong(cpuInfos[6]);
            ret.irq = Long.parseLong(cpuInfos[7]);
            ret.softirq = Long.parseLong(cpuInfos[8]);
        }
        catch (NumberFormatException e) {
        }

        return ret;
    }

    //////////////////////////////////////static class

    public static class CpuStat {
        public long user;
        public long nice;
        public long system;
        public long idle;
        public long iowait;
        public long irq;
        public long softirq;

        public long getTotal() {
            return user + nice + system + idle + iowait + irq + softirq;
        }
    }
}
