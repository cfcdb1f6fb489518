package app.memory;

/**
 * One memory sample of a process: the app's own heaps and the system's memory state.
 */
public class AppMemoryReport {

    public int count;
    public String processName;
    public AppMemory appMemory = new AppMemory();
    public SystemMemory systemMemory = new SystemMemory();

    public static class AppMemory {
        public long totalMemory;
        public long javaMemory;
        public long nativeMemory;
    }

    public static class SystemMemory {
        public long totalMemory;
        public boolean lowMemory;
        public long availMem;
    }
}
