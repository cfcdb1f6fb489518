/*
 * Builds a path-like description from ordered name/value pairs: ResourcePathBuilder collects the
 * pairs and build joins them in reverse order into title, version and location, which ResourcePath
 * combines with its category in toString and getShortPath.
 */
package collector.resource.path;

import java.util.ArrayList;
import java.util.List;

/** 资源路径
 * **/
public class ResourcePath {

    public String title;
    public String version;
    public String category;
    public String location;

    public ResourcePath(String category, String title, String version, String location) {
        this.title = title;
        this.version = version;
        this.category = category;
        this.location = location;
    }

    public String getShortPath() {
        return category + "/" + location;
    }

    @Override
    public String toString() {
        return category + "/" + title + "-" + version;
    }

    //拼装成一个path
    public static class ResourcePathBuilder {
        /**
         * segments and values are parallel lists kept the same length by addSegment; build indexes
         * values by segment position.
         */
        public List<String> segments;
        public List<String> values;
        public String root;

        public ResourcePathBuilder(String root) {
            this.segments = new ArrayList<>();
            this.values = new ArrayList<>();
            this.root = root;
        }

        public ResourcePathBuilder addSegment(String name, String value) {
            segments.add(name);
            values.add(value);
            return this;
        }

        public ResourcePath build() {
            StringBuilder title = new StringBuilder();



            // Iterating from the end puts the last added pair first. Example: root r with pairs
            // (a,1) then (b,2) gives title b/a, version 2:1 and location b2/a1, so toString is
            // r/b/a-2:1 and getShortPath is r/b2/a1.
            for (int i = segments.size() - 1; i >= 0 ; i--) {
                title.append(segments.get(i));
                if (i > 0) {
                    title.append("/");
                }
            }


            StringBuilder version = new StringBuilder();
            for (int i = values.size() - 1; i >= 0 ; i--) {
                version.append(values.get(i));
                if (i > 0) {
                    version.append(":");
                }
            }


            StringBuilder location = new StringBuilder();

            for (int i = segments.size() - 1; i >= 0 ; i--) {
                location.append(segments.get(i) + values.get(i));
                if (i > 0) {
                    location.append("/");
                }
            }


            // An empty builder yields an empty title, version and location.
            return new ResourcePath(root, title.toString(), version.toString(), location.toString());
        }
    }
}
