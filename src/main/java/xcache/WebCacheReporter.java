package xcache;

import java.util.Map;

/**
 * Where the web cache sends its hit statistics (set on XCacheSettings with the cache's engine).
 */
public interface WebCacheReporter {
    void report(Map<String, Object> params);
}
