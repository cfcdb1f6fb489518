/*
 * Carries a protocol header and a body between processes as a Parcelable, splitting bodies larger
 * than 128 KB into chunks that share one id. The sender calls split() and parcels each returned
 * chunk, and writeToParcel copies at most one chunk from the body's current position. On the
 * receiving side, CREATOR feeds each parcel into a static table that joins chunks by id and
 * returns the packet only once all its bytes have arrived.
 */
package com.qiyukf.nimlib.ipc.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.push.packet.PacketHeader;
import com.qiyukf.nimlib.push.packet.pack.Pack;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据包
 */
public class PacketData implements Parcelable {

    /**
     * 分配ID
     */
    public int id;

    /**
     * 协议头
     */
    private ByteBuffer header;

    /**
     * 数据正文
     */
    private ByteBuffer body;

    /**
     * 总数据长度
     */
    private int length;

    /**
     * Parses a new PacketHeader from the raw header bytes on each call, and returns null when the
     * parcel carried no header, as with continuation chunks.
     */
    public PacketHeader getHeader() {
        if (header != null) {
            PacketHeader packetHeader = new PacketHeader();
            packetHeader.unmarshal(new Unpack(header));
            return packetHeader;
        } else {
            return null;
        }
    }

    /**
     * 构造一个空的
     */
    private PacketData() {
    }

    /**
     * 构造一个请求包
     *
     * @param request 请求
     */
    public PacketData(Request request) {
        // Ids come from one process-wide counter, and every chunk of this packet, along with its
        // reassembly entry, is keyed by this value.
        id = IdGenerator.getId();

        // packet头~
        Pack packetHeaderPack = new Pack();
        request.getPacketHeader().marshal(packetHeaderPack);
        header = packetHeaderPack.getBuffer();

        // 请求打包
        Pack pack = request.packRequest();
        if (pack != null) {
            body = pack.getBuffer();
        } else {
            // An empty body has capacity zero, which integrate treats as already complete.
            body = ByteBuffer.allocate(0);
        }
    }

    /**
     * 构造一个应答包
     *
     * @param response 应答
     */
    public PacketData(Response.Raw response) {
        id = IdGenerator.getId();

        // packet头~
        Pack packetHeaderPack = new Pack();
        response.header.marshal(packetHeaderPack);
        header = packetHeaderPack.getBuffer();

        // 应答数据体
        Unpack body = response.body;
        if (body != null) {
            this.body = body.getBuffer();
        } else {
            this.body = ByteBuffer.allocate(0);
        }
    }

    /**
     * 获取数据正文的大小
     *
     * @return 数据正文的大小
     */
    private int bodyLength() {
        // Counts only the bytes from position to limit, so only the unread part of the body is
        // sent.
        return body.remaining();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ByteBuffer getBody() {
        return body;
    }

    public List<PacketData> split() {
        return Transport.prepareTransport(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Transport.write(dest, this);
    }

    public static final Parcelable.Creator<PacketData> CREATOR = new Parcelable.Creator<PacketData>() {
        @Override
        public PacketData createFromParcel(Parcel source) {
            PacketData packetData = Transport.accumulate(source);
            // Reassembly leaves the position after the last written byte; flipping moves the limit
            // there and the position to zero, so readers see the body from its start.
            if (packetData != null) {
                ((Buffer) packetData.body).flip();
            }
            return packetData;
        }

        @Override
        public PacketData[] newArray(int size) {
            return new PacketData[size];
        }
    };

    private static void writeByteArrayCompat(Parcel dest, byte[] b, int offset, int len) {
        dest.writeByteArray(b, offset, len);
    }

    /**
     * 传输过程中对包的管理
     */
    public static class Transport {

        /**
         * 允许的最大包长度
         */
        private static final int MAX_PACKET_LENGTH = 128 * 1024;

        private Transport() {
            // nop
        }

        /**
         * 积累解析包数据，如果该次写入的数据已经是一个完整的PacketData，则返回解析的对象，否则返回null
         *
         * @param parcel 传输包
         * @return 返回完整的PacketData对象，否则返回null
         */
        public static PacketData accumulate(Parcel parcel) {
            // 读取数据包
            PacketData packetData = read(parcel);
            if (integrate(packetData)) {
                return packetData;
            }

            // Start chunks carry the full body length, while continuation chunks carry zero
            // because the private constructor leaves length unset.
            if (packetData.length > 0) {
                // 长数据包的起始包
                accumulation.put(packetData.id, packetData);
            } else {
                // 加载长数据包后续内容
                PacketData holder = accumulation.get(packetData.id);
                // A continuation whose start chunk was never stored is dropped, and null is
                // returned.
                if (holder != null) {
                    // Appends the continuation's bytes after those already held, moving the
                    // holder's position toward length.
                    holder.body.put(packetData.body);

                    if (integrate(holder)) {
                        accumulation.remove(holder.id);
                        return holder;
                    }
                }
            }

            return null;
        }

        private static boolean integrate(PacketData packetData) {
            // Complete when the body is empty, or when a start chunk holds exactly length bytes;
            // continuations alone never pass because their length is zero.
            return packetData.body.capacity() == 0
                    || (packetData.length > 0 && packetData.body.position() == packetData.length);
        }

        /**
         * Static and keyed by packet id, it holds start chunks until their remaining bytes arrive,
         * and an entry is removed only when its packet completes.
         */
        private static SparseArray<PacketData> accumulation = new SparseArray<>();

        public static List<PacketData> prepareTransport(PacketData packetData) {
            packetData.length = packetData.bodyLength();
            // Rounds up, with a minimum of one: a length of 0 gives (-1)/131072 + 1 = 1, because
            // Java division truncates toward zero.
            int number = (packetData.length - 1) / MAX_PACKET_LENGTH + 1;
            List<PacketData> packetDataList = new ArrayList<>(number);
            packetDataList.add(packetData);
            for (int i = 1; i < number; ++i) {
                PacketData cp = new PacketData();
                cp.id = packetData.id;
                // Each copy shares the original's bytes but starts i * 128 KB further on; a
                // 307200-byte body gives offsets 0, 131072 and 262144, and the last copy sends
                // 45056 bytes.
                cp.body = packetData.body.duplicate();
                ((Buffer) cp.body).position(packetData.body.position() + i * MAX_PACKET_LENGTH);
                packetDataList.add(cp);
            }
            return packetDataList;
        }

        public static PacketData read(Parcel source) {
            PacketData pd = new PacketData();
            pd.id = source.readInt();
            int hl = source.readInt();
            if (hl > 0) {
                pd.header = ByteBuffer.wrap(source.createByteArray());
            }
            pd.length = source.readInt();
            int bl = source.readInt();
            if (bl > 0) {
                byte[] bytes = source.createByteArray();
                if (pd.length > 0) {
                    // The whole body fits in one chunk, so setting the position at its end marks
                    // it complete.
                    if (pd.length == bl) {
                        pd.body = ByteBuffer.wrap(bytes);
                        ((Buffer) pd.body).position(bl);
                    } else {
                        // First of several chunks: a buffer of the full length takes this slice
                        // and leaves room for the rest.
                        pd.body = ByteBuffer.allocate(pd.length);
                        pd.body.put(bytes);
                    }
                } else {
                    // Continuation slice, readable from zero up to bl, so it can be appended to
                    // its holder.
                    pd.body = ByteBuffer.wrap(bytes, 0, bl);
                }
            } else {
                pd.body = ByteBuffer.allocate(0);
            }
            return pd;
        }

        public static void write(Parcel dest, PacketData data) {
            dest.writeInt(data.id);
            if (data.header != null && data.header.remaining() > 0) {
                // Uses the limit rather than remaining, so the header is sent from the start of
                // its backing array.
                dest.writeInt(data.header.limit());
                dest.writeByteArray(data.header.array(), 0, data.header.limit());
            } else {
                dest.writeInt(0);
            }
            dest.writeInt(data.length);
            if (data.body.remaining() > 0) {
                // Sends at most one 128 KB slice from the current position; the rest travel in the
                // duplicates made by prepareTransport.
                int size = Math.min(data.body.remaining(), MAX_PACKET_LENGTH);
                dest.writeInt(size);
                writeByteArrayCompat(dest, data.body.array(), data.body.position(), size);
            } else {
                dest.writeInt(0);
            }
        }
    }

    /**
     * 分配ID的生成器
     */
    public static final class IdGenerator {

        private IdGenerator() {
            // nop
        }

        private static AtomicInteger id = new AtomicInteger(0);

        public static int getId() {
            // An atomic increment gives concurrent callers distinct ids; the first id is 1.
            return id.incrementAndGet();
        }
    }
}
