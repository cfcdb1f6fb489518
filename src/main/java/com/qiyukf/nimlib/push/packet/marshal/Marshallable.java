package com.qiyukf.nimlib.push.packet.marshal;

import com.qiyukf.nimlib.push.packet.pack.Pack;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

/**
 * A value that writes itself into a Pack and reads itself back, in the same field order.
 */
public interface Marshallable {

    void marshal(Pack pack);

    void unmarshal(Unpack unpack);
}
