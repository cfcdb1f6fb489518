/*
 * Holds the fixed header of each packet and reads and writes it in one order: service byte,
 * command byte, serial short, flags byte, then the result short only when flag bit 0x01 is set. A
 * header therefore takes 5 bytes, or 7 with a result code. setResCode turns the flag on, and reset
 * clears it along with the serial id.
 */
package com.qiyukf.nimlib.push.packet;

import com.qiyukf.nimlib.push.packet.marshal.Marshallable;
import com.qiyukf.nimlib.push.packet.pack.Pack;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

/**
 * 协议头: service id, command id, serial id, flags and, for answers, the result code.
 */
public class PacketHeader implements Marshallable {

    /**
     * Set in the flags when a result code follows.
     */
    private static final byte FLAG_RES_CODE = 0x01;

    private byte serviceId;
    private byte commandId;
    private short serialId;
    private byte flags;
    /**
     * This is meaningful only when hasResCode is true; otherwise it reads as 0 after unmarshal.
     */
    private short resCode;

    public PacketHeader() {
    }

    public PacketHeader(byte serviceId, byte commandId) {
        this.serviceId = serviceId;
        this.commandId = commandId;
    }

    public byte getServiceId() {
        return serviceId;
    }

    public void setServiceId(byte serviceId) {
        this.serviceId = serviceId;
    }

    public byte getCommandId() {
        return commandId;
    }

    public void setCommandId(byte commandId) {
        this.commandId = commandId;
    }

    public short getSerialId() {
        return serialId;
    }

    public void setSerialId(short serialId) {
        this.serialId = serialId;
    }

    public short getResCode() {
        return resCode;
    }

    public void setResCode(short resCode) {
        this.resCode = resCode;
        // Setting any result code, 0 included, raises the flag, so marshal will write the code.
        this.flags |= FLAG_RES_CODE;
    }

    public boolean hasResCode() {
        return (flags & FLAG_RES_CODE) != 0;
    }

    /**
     * Makes the header ready to be sent again: the result code goes, the serial id is given anew.
     */
    public void reset() {
        serialId = 0;
        resCode = 0;
        // Clearing flags drops the result code from the next marshal, while the service and
        // command ids are kept.
        flags = 0;
    }

    public PacketHeader duplicate() {
        // The copy holds only primitive fields, so changing one header leaves the other as it was.
        PacketHeader copy = new PacketHeader(serviceId, commandId);
        copy.serialId = serialId;
        copy.flags = flags;
        copy.resCode = resCode;
        return copy;
    }

    @Override
    public void marshal(Pack pack) {
        pack.putByte(serviceId);
        pack.putByte(commandId);
        pack.putShort(serialId);
        pack.putByte(flags);
        if (hasResCode()) {
            pack.putShort(resCode);
        }
    }

    @Override
    public void unmarshal(Unpack unpack) {
        serviceId = unpack.popByte();
        commandId = unpack.popByte();
        serialId = unpack.popShort();
        flags = unpack.popByte();
        // The flags must be read first, since they decide whether two more bytes belong to the
        // header.
        resCode = hasResCode() ? unpack.popShort() : 0;
    }

    @Override
    public String toString() {
        return "PacketHeader [SID " + serviceId + " , CID " + commandId + " , SER " + serialId
                + " , RES " + resCode + "]";
    }
}
