package app.perf.block;

/**
 * The memory of this process and of the system at one moment; count numbers the samples taken.
 */
public class BlockInfo {
    public int count;
    public String processName;
    public ProcessMemory processMemory = new ProcessMemory();
    public SystemMemory systemMemory = new SystemMemory();

    /** In KB. */
    public static class ProcessMemory {
        public long totalMemory;
        public long javaMemory;
        public long nativeMemory;
    }

    /** In KB; sysInLow as the system reports it. */
    public static class SystemMemory {
        public long sysMemory;
        public boolean sysInLow;
        public long availMem;
    }
}
