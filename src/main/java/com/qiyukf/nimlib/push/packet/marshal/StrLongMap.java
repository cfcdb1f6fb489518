/*
 * Holds a string-to-long map and reads and writes it as a varint count followed by string key and
 * long value pairs. Null values are stored as 0 and missing keys read as 0.
 */
package com.qiyukf.nimlib.push.packet.marshal;

import com.qiyukf.nimlib.push.packet.pack.Pack;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StrLongMap implements Marshallable {

    public Map<String, Long> strLongMap;

    public StrLongMap() {
        strLongMap = new HashMap<>();
    }

    public static StrLongMap unpack(Unpack unpack) {
        StrLongMap map = new StrLongMap();
        map.unmarshal(unpack);
        return map;
    }


    public boolean equals(StrLongMap rhs) {
        return strLongMap.equals(rhs.strLongMap);
    }

    public long get(String key) {
        Long value = strLongMap.get(key);
        return (value == null) ? 0 : value;
    }

    @Override
    public void marshal(Pack out) {
        out.putVarInt(strLongMap.size());
        // HashMap iteration order is unspecified, so the entry order on the wire can differ
        // between maps with equal contents.
        for (Iterator<String> iter = iterator(); iter.hasNext(); ) {
            String key = iter.next();
            out.putString(key);
            out.putLong(get(key));
        }
    }

    public Iterator<String> iterator() {
        return strLongMap.keySet().iterator();
    }

    public void put(String k, Long v) {
        strLongMap.put(k, (v == null) ? 0 : v);
    }

    public int size() {
        return strLongMap.size();
    }

    @Override
    public void unmarshal(Unpack in) {
        // The count is read before the pairs, matching marshal; a key repeated in the input keeps
        // its last value.
        int count = in.popVarInt();
        for (int i = 0; i < count; i++) {
            put(in.popString(), in.popLong());
        }
    }
}
