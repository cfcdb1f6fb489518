/*
 * Composite route key made of a prefix plus keys and values, each joined in reverse order of
 * addition; toString gives prefix/path-params and toShortKey gives prefix/suffix.
 */
package route;

import java.util.ArrayList;
import java.util.List;

public class PathKey {

    public String path;
    public String params;
    public String prefix;
    public String suffix;

    public static class Builder {

        /**
         * Kept parallel with values, since addPair adds to both lists; index i of each list
         * belongs to the same pair.
         */
        public List<String> keys = new ArrayList<>();

        public List<String> values = new ArrayList<>();

        public String prefix;

        public Builder(String prefix) {
            this.prefix = prefix;
        }

        public Builder addPair(String key, String value) {
            keys.add(key);
            values.add(value);
            return this;
        }

        /**
         * Example with prefix "p", addPair("a","1") then addPair("b","2"): path "b/a", params
         * "2:1", suffix "b2/a1", so toString is "p/b/a-2:1" and toShortKey is "p/b2/a1". With no
         * pairs, all three are empty strings.
         */
        public PathKey build() {
            StringBuilder pathBuilder = new StringBuilder();
            for (int i = keys.size() - 1; i >= 0; i--) {
                pathBuilder.append(keys.get(i));
                // The separator goes only between entries, never after the first-added one.
                if (i > 0) {
                    pathBuilder.append("/");
                }
            }

            StringBuilder paramBuilder = new StringBuilder();
            for (int i = values.size() - 1; i >= 0; i--) {
                paramBuilder.append(values.get(i));
                if (i > 0) {
                    paramBuilder.append(":");
                }
            }

            StringBuilder suffixBuilder = new StringBuilder();
            for (int i = keys.size() - 1; i >= 0; i--) {
                suffixBuilder.append(keys.get(i) + values.get(i));
                if (i > 0) {
                    suffixBuilder.append("/");
                }
            }

            return new PathKey(prefix, pathBuilder.toString(),
                    paramBuilder.toString(), suffixBuilder.toString());
        }
    }

    public PathKey(String prefix, String path, String params, String suffix) {
        this.path = path;
        this.params = params;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public String toShortKey() {
        return prefix + "/" + suffix;
    }

    @Override
    public String toString() {
        return prefix + "/" + path + "-" + params;
    }
}
