/*
 * Plain data holder for a description, a source and a list of paths; paths starts as an empty
 * list, and all fields are public.
 */
package app.http.model;

import java.util.ArrayList;
import java.util.List;

public class SourceInfo {
    public String desc;
    public String from;
    public List<String> paths = new ArrayList<>();

    public String getDesc() {
        return this.desc;
    }

    public String getFrom() {
        return this.from;
    }

    public List<String> getPaths() {
        return this.paths;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
