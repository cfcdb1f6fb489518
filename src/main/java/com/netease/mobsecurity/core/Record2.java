/*
 * Holds a key, start and end ints, and an attribute map.
 */
package com.netease.mobsecurity.core;

import java.util.HashMap;
import java.util.Map;

public class Record2 {
    public Map attrMap = new HashMap();
    public int end;
    public String key;
    public int start;
}
