/*
 * Groups four public, mutable collections (three string-keyed maps of arbitrary values and one
 * string set), each starting empty.
 */
package app.config5;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ConfigBundle {
    public Map<String, Object> attributes = new HashMap<>();
    public Map<String, Object> options = new HashMap<>();
    public Map<String, Object> cache = new HashMap<>();
    public Set<String> tags = new HashSet<>();
}
