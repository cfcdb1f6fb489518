/*
 * Carries no state; an instance costs only the short-lived allocations made in its constructor.
 */
package collector.resource;

import java.util.HashMap;
import java.util.HashSet;

/** 构造时只创建临时集合，不保留引用
 * **/
public class ScratchCollections {

    public ScratchCollections() {
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashSet<>();
    }
}
