/*
 * Declares a logging sink with a plain tag-based write and a second write that also carries a
 * remote path, a LogLocation target and a type. It also holds the LogLevel enum, which pairs each
 * level with a numeric value and a short label.
 */
package com.netease.mobimail.log;

public interface ILogger {
    void writeLog(ILogger.LogLevel level, String tag, String log);

    void writeLog(ILogger.LogLevel level, String log, String remotePath, LogLocation logLocation, String type);

    /**
     * TRACE and DEBUG share value 0, so only the label, returned by getName, tells them apart.
     */
    public static enum LogLevel {
        TRACE(0, "V"),
        DEBUG(0, "D"),
        INFO(1, "I"),
        WARN(2, "W"),
        ERROR(3, "E"),
        CRASH(4, "C"),
        REMOTE(5, "REMOTE"),
        URGENT_REMOTE(6, "urgent"),
        FILE(7, "FILE"),
        MEMORY_DUMP(8, "MEMORY_DUMP"),
        STACK_REPORT(9, "STACK_REPORT");

        public int value;
        public String label;

        private LogLevel(int level, String label) {
            this.setLabel(label);
            this.setValue(level);
        }

        public int getValue() {
            return this.value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getName() {
            return this.label;
        }
    }
}
