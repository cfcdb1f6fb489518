/*
 * Holds an int-keyed map of strings and reads and writes it as a count followed by key and value
 * pairs. Integer and long values are stored as decimal text and parsed back on read, with 0
 * standing for missing or bad text. Because SparseArray keeps keys in ascending order, index-based
 * access, equals and marshal all walk entries sorted by key.
 */
package com.qiyukf.nimlib.push.packet.marshal;

import android.util.SparseArray;

import com.qiyukf.nimlib.push.packet.pack.Pack;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

public class Property implements Marshallable {

    public SparseArray<String> props;

    public Property() {
        props = new SparseArray<>();
    }

    public Property duplicate() {
        Property copy = new Property();
        for (int i = 0; i < props.size(); i++) {
            final int key = props.keyAt(i);
            final String value = props.valueAt(i);
            copy.put(key, value);
        }
        return copy;
    }

    public void clear() {
        props.clear();
    }

    public boolean contains(int key) {
        return (props.indexOfKey(key) >= 0) ? true : false;
    }

    /**
     * Compares entries index by index; since both arrays are sorted by key, equal contents line
     * up, e.g. {1:"a",5:"b"} matches however its entries were inserted.
     */
    public boolean equals(Property o) {
        if (size() != o.size()) {
            return false;
        }

        for (int i = 0; i < size(); i++) {
            if (ketAt(i) != o.ketAt(i) || !valueAt(i).equals(o.valueAt(i))) {
                return false;
            }
        }
        return true;
    }

    public String get(int key) {
        return props.get(key);
    }

    public int getInteger(int key) {
        int r = 0;
        String v = props.get(key);
        // Missing, empty or unparseable text all return 0, e.g. "12x" gives 0, so 0 cannot tell a
        // stored zero from a bad value.
        if (v == null || v.equals("")) {
            return 0;
        }
        try {
            r = Integer.parseInt(v);
        } catch (Exception e) {
            r = 0;
        }
        return r;
    }

    public long getLong(int key) {
        long r = 0;
        String v = props.get(key);
        if (v == null || v.equals("")) {
            return 0;
        }
        try {
            r = Long.parseLong(v);
        } catch (Exception e) {
            r = 0;
        }
        return r;
    }

    public int ketAt(int index) {
        return props.keyAt(index);
    }

    @Override
    public void marshal(Pack out) {
        // Wire layout: varint entry count, then for each entry a varint key and its string.
        out.putVarInt(props.size());
        for (int i = 0; i < props.size(); i++) {
            out.putVarInt(props.keyAt(i));
            out.putString(props.valueAt(i));
        }
    }

    /**
     * Entries of rhs overwrite ones with the same key here; keys found only in this map are kept.
     */
    public void merge(Property rhs) {
        for (int i = 0; i < rhs.size(); i++) {
            props.put(rhs.props.keyAt(i), rhs.props.valueAt(i));
        }
    }

    public void put(int key, int value) {
        props.put(key, value + "");
    }

    public void put(int key, long value) {
        props.put(key, value + "");
    }

    public void put(int key, String value) {
        // A null value is ignored, leaving any earlier value for the key in place.
        if (value != null) {
            props.put(key, value);
        }
    }

    public void remove(int key) {
        props.remove(key);
    }

    public int size() {
        return props.size();
    }

    @Override
    public String toString() {
        return props.toString();
    }

    @Override
    public void unmarshal(Unpack in) {
        final int size = in.popVarInt();
        for (int i = 0; i < size; i++) {
            put(in.popVarInt(), in.popString());
        }
    }

    public String valueAt(int index) {
        return props.valueAt(index);
    }
}
