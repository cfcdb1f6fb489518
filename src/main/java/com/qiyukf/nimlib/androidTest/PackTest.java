/*
 * Instrumentation tests that write values into a Pack, read its buffer back through an Unpack and
 * assert that the result matches the input. Each private helper does one round trip for a single
 * encoding: varbin bytes, raw bytes, string, varint or Property. The public test methods feed
 * those helpers edge cases such as null, empty, negative keys and growing integers. PackData
 * writes several types in a fixed order, so testComposed checks that a sequence of puts reads back
 * correctly through the same sequence of pops.
 */
package com.qiyukf.nimlib.androidTest;

import android.test.InstrumentationTestCase;
import android.text.TextUtils;

import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.Pack;
import com.qiyukf.nimlib.push.packet.pack.PackHelper;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

import java.util.ArrayList;
import java.util.List;

public class PackTest extends InstrumentationTestCase {

    /**
     * Round trip through putVarbin and popVarbin. A null source counts as a pass when the read
     * gives a zero-length array. Otherwise the outcome depends only on whether the source and
     * result lengths match, not on their contents.
     */
    private void bytes(byte[] source) {
        Pack pack = new Pack();
        pack.putVarbin(source);

        Unpack unpack = new Unpack(pack.getBuffer());
        byte[] dest = unpack.popVarbin();
        if (source == null && dest.length == 0) {
            assertTrue(true);
        } else if ((source == null && dest != null) || (source != null && dest == null)
            || source.length != source.length
        ) {
            assertTrue(false);
        } else {
            boolean result = true;
            if (source.length != dest.length) {
                result = false;
            }
            assertTrue(result);
        }
    }

    /**
     * Every field gets a fixed non-null value. PackData.equals calls equals on integer, L and
     * property, and size on strList, so those fields need values on both sides.
     */
    private PackData genTestData() {
        PackData data = new PackData();
        data.i = 1;
        data.integer = 2;
        data.l = 3L;
        data.L = 4L;
        data.str = "test str";
        data.property = new Property();
        data.property.put(1, "1");
        data.property.put(2, "2");
        data.strList = new ArrayList<>();
        data.strList.add("11");
        data.strList.add("22");
        return data;
    }

    /**
     * Writes the Property with putMarshallable and reads it with PackHelper.unpackProperty, the
     * same pair that PackData uses. Equality is then decided by Property.equals.
     */
    private void property(Property property) {
        Pack pack = new Pack();
        pack.putMarshallable(property);

        Unpack msg = new Unpack(pack.getBuffer());
        Property unpacked = PackHelper.unpackProperty(msg);

        assertTrue(unpacked.equals(property));
    }

    /**
     * putRaw is the only write into this buffer, so popRaw is asked for msg.length() bytes to read
     * that data back.
     */
    private void raw(byte[] source) {
        Pack pack = new Pack();
        pack.putRaw(source);

        Unpack msg = new Unpack(pack.getBuffer());
        byte[] dest = msg.popRaw(msg.length());
        if (source == null && dest.length == 0) {
            assertTrue(true);
        } else if ((source == null && dest != null) || (source != null && dest == null)
            || source.length != source.length
        ) {
            assertTrue(false);
        } else {
            boolean result = true;
            if (source.length != dest.length) {
                result = false;
            }
            assertTrue(result);
        }
    }

    /**
     * A null string is expected to come back as an empty string. Any other input must match by
     * content through TextUtils.equals.
     */
    private void str(String str) {
        Pack pack = new Pack();
        pack.putString(str);

        Unpack unpack = new Unpack(pack.getBuffer());
        String unpacked = unpack.popString();
        assertTrue((str == null && unpacked.length() == 0) || TextUtils.equals(str, unpacked));
    }

    /**
     * Returns v so that testVarInt can chain calls with growing values.
     */
    private int varInt(int v) {
        Pack pack = new Pack();
        pack.putVarInt(v);

        Unpack unpack = new Unpack(pack.getBuffer());
        int unpacked = unpack.popVarInt();

        assertTrue(unpacked == v);
        return v;
    }

    /**
     * Cases are null, empty, and ten zero bytes.
     */
    public void testBytes() {
        bytes(null);
        bytes(new byte[0]);
        bytes(new byte[10]);
    }

    /**
     * Packs a filled instance, unpacks it into a fresh one and compares the two with
     * PackData.equals through assertEquals.
     */
    public void testComposed() {
        PackData p1 = genTestData();
        Pack pack = p1.pack();
        Unpack unpack = new Unpack(pack.getBuffer());

        PackData p2 = new PackData();
        p2.unpack(unpack);
        assertEquals(p1, p2);
    }

    public void testInt() {
        Pack pack = new Pack();
        pack.putInt(1);

        Unpack unpack = new Unpack(pack.getBuffer());
        assertTrue(unpack.popInt() == 1);
    }

    /**
     * Cases are an empty Property, the keys 1, 44 and 155, and the negative key -1.
     */
    public void testProperty() {
        property(new Property());

        Property property = new Property();
        property.put(1, "afdad");
        property.put(44, "afdad");
        property.put(155, "afdad");
        property(property);

        Property property1 = new Property();
        property1.put(-1, "adfa");
        property(property1);
    }

    public void testRaw() {
        raw(new byte[0]);
        raw(new byte[10]);
    }

    public void testString() {
        str("111");
        str("dff");
        str(null);
        str("");
    }

    /**
     * Values go 100, 10000, 1000000, 100000000, each multiplied by 100 and still within int range,
     * so varints of several lengths get tested.
     */
    public void testVarInt() {
        int v = varInt(100);
        v = varInt(v * 100);
        v = varInt(v * 100);
        v = varInt(v * 100);
    }


    /**
     * An inner, non-static class, so each instance is tied to an enclosing PackTest. PackTest can
     * still call the private constructor because the class is nested.
     */
    public class PackData {
        private int i;
        private Integer integer;
        private long l;
        private Long L;
        private String str;
        private Property property;
        private List<String> strList;

        private PackData() {
        }

        /**
         * strList is compared by size only, so a list of "11" and "22" equals a list of "a" and
         * "b".
         */
        @Override
        public boolean equals(Object o) {
            boolean result = false;
            if (o != null && o instanceof PackData) {
                PackData other = (PackData) o;
                result = i == other.i && integer.equals(other.integer)
                         && l == other.l && L.equals(other.L)
                         && TextUtils.equals(str, other.str) && property.equals(other.property)
                         && strList.size() == other.strList.size();
            }
            return result;
        }

        /**
         * Write order is int, Integer, long, Long, string, Property, then collection. unpack must
         * pop in exactly this order because the buffer holds values in sequence with no field
         * names.
         */
        public Pack pack() {
            Pack pack = new Pack();
            pack.putInt(i);
            pack.putInt(integer);
            pack.putLong(l);
            pack.putLong(L);
            pack.putString(str);
            pack.putMarshallable(property);
            PackHelper.packCollection(pack, strList);
            return pack;
        }

        public void unpack(Unpack unpack) {
            i = unpack.popInt();
            // popInt returns an int, which is autoboxed into the Integer field.
            integer = unpack.popInt();
            l = unpack.popLong();
            L = unpack.popLong();
            str = unpack.popString();
            property = PackHelper.unpackProperty(unpack);
            // The collection is read as strings, matching the List<String> written by
            // packCollection.
            strList = PackHelper.unpackStrings(unpack);
        }
    }
}
