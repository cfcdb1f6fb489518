/*
 * Holds the database path that VectorRepository.loadVector opens; it is null until setDbPath runs.
 */
package app.cache2;

public class CachePaths {
    public static String dbPath = null;

    public static void setDbPath(String path) {
        dbPath = path;
    }
}
