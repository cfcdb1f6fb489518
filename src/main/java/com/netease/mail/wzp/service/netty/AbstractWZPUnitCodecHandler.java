/*
 * Encodes WZPUnit messages to bytes and decodes bytes back into WZPUnit messages as a Netty codec,
 * using one frame layout: a marker-and-version byte, four unsigned shorts (tag, appId, serviceId,
 * serialId), an optional response code, varint lengths of the extra-header and body segments, then
 * the two segments. Decoding is a resumable state machine: decode keeps the unit being built, the
 * pending segment lengths, the stage and any deferred error in instance fields, so each call
 * continues where the previous one ran out of bytes and one instance can follow only one byte
 * stream at a time. Extra headers are decoded before the body, so a COMPRESS_TYPE header is
 * already on the unit when createSegmentDecodeInStream picks a decompressor for the body. Encoding
 * builds both segments in buffers first, because their lengths and the tag bits must be written
 * before them. Subclasses supply blank units through createEmptyUnit, and units implementing
 * WZPUnitAware take over value and body conversion.
 */
package com.netease.mail.wzp.service.netty;

import com.netease.mail.backend.utils.ByteUtils;
import com.netease.mail.backend.utils.ResizableByteBuffer;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mail.wzp.entity.CompressType;
import com.netease.mail.wzp.entity.WZPCommEHCode;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPTag;
import com.netease.mail.wzp.entity.WZPUnit;
import com.netease.mail.wzp.entity.WZPUnitAware;
import com.netease.mail.wzp.exception.WZPDecodeException;
import com.netease.mail.wzp.service.utils.CrcFreeLZ4BlockInputStream;
import com.netease.mail.wzp.service.utils.CrcFreeLZ4BlockOutputStream;
import com.netease.mail.wzp.service.utils.VarintUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageCodec;
import io.netty.handler.codec.CorruptedFrameException;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.InflaterInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * 此类的方法都不是线程安全的.
 *
 */
public abstract class AbstractWZPUnitCodecHandler extends ByteToMessageCodec<WZPUnit>{
	
	/**
	 * Default ceiling for a declared extra-header segment length (16383 bytes); a larger declared
	 * length is not parsed but skipped, then reported as error 431.
	 */
	public static final int DEFAULT_EXTRA_HEADER_SEGMENT_LENGTH_LIMIT = 0x3FFF;
	/**
	 * Default body ceiling (2097151 bytes), applied both to the declared length (error 413) and to
	 * the decompressed size through limitDecodedLength.
	 */
	public static final int DEFAULT_BODY_SEGMENT_LENGTH_LIMIT = 0x1F_FFFF;
	
	private int maxExtraHeaderSegmentLength = DEFAULT_EXTRA_HEADER_SEGMENT_LENGTH_LIMIT;
	private int maxBodySegmentLength = DEFAULT_BODY_SEGMENT_LENGTH_LIMIT;
	/**
	 * Set once a frame starts with a byte that fails the marker check; from then on decode drops
	 * every incoming byte, and nothing in this class clears it again.
	 */
	private boolean discardOnClosing = false;
	
	/**
	 * 如果当前缓冲区中的数据如果不是一个合法的WZPUnit的开头, 就会导致关闭连接的时候, 把该缓冲区丢弃.
	 *
	 */
	public boolean isDiscardOnClosing() {
		return discardOnClosing;
	}
	
	
	/**
	 * Unit under construction; null means the next byte read is the first byte of a new frame.
	 */
	private transient WZPUnit currentUnit = null;
	/**
	 * Also reused as the count of bytes still to drop while an oversized or failed segment is
	 * being skipped.
	 */
	private transient int ehsLength = 0; // 0 表示没有EHS
	private transient int bodyLength = 0; // 0 表示没有Body
	/**
	 * Stage to resume at: 1 fixed header fields, 2 response code, 3 extra-header length, 4 body
	 * length, 10 extra-header segment, 20 body; 0 only while no unit is open.
	 */
	private int decodeStage = 0; // 0,1,2,3,4,10,20
	/**
	 * Error found mid-frame and held back so the rest of the frame can still be consumed; decode
	 * throws it only after the body stage, keeping the stream aligned on the next frame.
	 */
	private WZPDecodeException currentDecodeException = null;
	
	public AbstractWZPUnitCodecHandler() {
		// The false argument tells Netty's codec not to prefer direct buffers for encode output.
		super(WZPUnit.class, false);
	}
	
	/**
	 * @param decompress 是否解压缩
	 * @param inStream 先经过decompress的流
	 * @param unit 用以决定采取什么解压缩方式, 并标记已经解压缩的方式.
	 * @return 解压缩后的流
	 */
	public InputStream createSegmentDecodeInStream(WZPUnit unit, InputStream inStream, boolean decompress) throws IOException {
		// Bodies are only decompressed when asked and the unit's COMPRESSED tag is set; otherwise
		// the caller's stream comes back untouched, which decodeBody uses to tell the two cases
		// apart.
		if( !decompress || !WZPTag.COMPRESSED.isTagged(unit.getTag()) ){
			return inStream;
		}else{
			// Without a COMPRESS_TYPE value the type defaults to LZ4; a value is trimmed and
			// upper-cased, so " gzip " selects GZIP, while an unknown name makes valueOf throw and
			// is reported as error 499.
			CompressType type = CompressType.LZ4;
			WZPExtraHeader eh = unit.getExtraHeader(WZPCommEHCode.COMPRESS_TYPE);
			if( (eh!=null) && !eh.isEmpty() ){
				try{
					type = CompressType.valueOf(eh.getValue(0).toString().trim().toUpperCase());
				}catch(IllegalArgumentException e){
					type = null;
				}
				if( type == null ){
					throw new WZPDecodeException(499, "unknown compress-type: "+eh);
				}
			}
			FilterInputStream r;
			switch(type) {  
	        case LZ4:  
	        	r = new CrcFreeLZ4BlockInputStream(inStream);  
	            break;
	        case DEFLATE:  
	            r = new InflaterInputStream(inStream);  
	            break;
	        case GZIP:  
	            // GZIPInputStream reads the gzip header as soon as it is built, so a malformed
	            // header already fails here with an IOException.
	            r = new GZIPInputStream(inStream);  
	            break;
	        default:  
	            // ASSERT not going to happen.
	            return inStream;
	        }
			unit.markTag(WZPTag.COMPRESSED);
			return r;
		}
	}
	
	/**
	 * @param compress 是否使用压缩
	 * @param unit 用以决定采取什么压缩方式, 并标记采取了的压缩方式.
	 * @param outStream 需要经过本方法, 然后多类型读取压缩类库, 返回给WZPUnit
	 * @return 判定压缩与否的流
	 */
	public OutputStream createSegmentEncodeOutStream(WZPUnit unit, OutputStream outStream, boolean compress) throws IOException {
		// Compression applies only when requested and the unit names a type; returning the same
		// stream lets encodeBody detect that no compression was set up by comparing references.
		if( !compress || (unit.getNeedCompressType()==null) ){
			return outStream;
		}else{
			FilterOutputStream r;
			switch(unit.getNeedCompressType()) {  
	        case LZ4:  
	        	r = new CrcFreeLZ4BlockOutputStream(outStream);
	            break;
	        case DEFLATE:  
	            r = new DeflaterOutputStream(outStream);  
	            break;
	        case GZIP:  
	            r = new GZIPOutputStream(outStream);  
	            break;
	        default:  
		        // ASSERT not going to happen.
	            return outStream;  
	        }
			// Marking COMPRESSED here sets the bit later written in the frame tag, because encode
			// calls encodeBody before it writes the tag.
			unit.markTag(WZPTag.COMPRESSED);
			return r;
		}
	}
	
	/**
	 * Each call advances the frame as far as the buffered bytes allow; the cases fall through on
	 * purpose, and a stage short of bytes returns with decodeStage unchanged so the next call
	 * resumes there.
	 */
	@Override
	public void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out)
			throws Exception {
		if( discardOnClosing ){
			// 此处需要注意, discardOnClosing之前的逻辑中直接调用了ctx.close(), 以中断后续处理, 并释放消息.
			
			in.readerIndex(in.writerIndex()); // discard buffer. 啥也不干. 
			return;
		}else if( !in.isReadable() ){
			return ;
		}
		
		/*
		 * 十六进制      十进制         二进制
 		 * 0xff         255      11111111
 		 * 0xf3         243      11110011
 		 * 0xf2         242      11110010
 		 * 0xf1         241      11110001
 		 * 0xf0         240      11110000
 		 * 0xd3         211      11010011
 		 * 0xd2         210      11010010
 		 * 0xd1         209      11010001
 		 * 0xd0         208      11010000
		 */
		if( currentUnit == null ){
			int firstByte = in.readByte();
			// readByte sign-extends, so the mask keeps bits 7, 6 and 4 plus the extended high bits
			// and the test passes only when all are set: 0xD1 becomes -47, masks to -48 and gives
			// version 1, while 0xC1 masks to 0xFFFFFFC0 and fails.
			if( (firstByte&~0x2f) != -48 ){
				// A bad marker means the stream cannot be realigned, so the connection is closed
				// and later input discarded.
				discardOnClosing = true;
				ctx.close();
				return ;
			}else{
				this.currentUnit = createEmptyUnit();
				// Only the low two bits carry the version.
				this.currentUnit.setVersion((byte)(firstByte&0x03));
				decodeStage = 1;
			}
		}
		
		switch(decodeStage){
		// Waits until all eight bytes of the four unsigned shorts are buffered so they are read
		// together.
		case 1:
			// tag, appId, serviceId, serialId
			if( in.readableBytes() < ((2 << 2)) ){
				return ;
			}else{
				currentUnit.setTag(in.readUnsignedShort());
				currentUnit.setAppId(in.readUnsignedShort());
				currentUnit.setServiceId(in.readUnsignedShort());
				currentUnit.setSerialId(in.readUnsignedShort());
				decodeStage = 2;
			}
		case 2:
			if( WZPTag.HAS_RESPONSE_CODE.isTagged(currentUnit.getTag()) ){
				if( in.readableBytes() < 2 ){
					return ;
				}else{
					currentUnit.setResponseCode(in.readUnsignedShort());
				}
			}
			decodeStage = 3;
		case 3:
			if( WZPTag.HAS_EXTRA_HEADER.isTagged(currentUnit.getTag()) ){
				// A null length means the varint is not complete yet; the stage stays 3 and the
				// next call retries from here.
				Integer len = VarintUtils.decodeVarint32(in);
				if( len == null ){
					return ;
				}
				ehsLength = len.intValue();
				if( ehsLength < 0 ){
					// A negative length throws at once instead of being deferred, since there is
					// no byte count to skip by.
					throw new WZPDecodeException(400, "illegal ehs-len="+this.ehsLength);
				}else if( ehsLength > getMaxExtraHeaderSegmentLength() ){
					// An oversized segment is only recorded; decodeExtraHeaderSegment then skips
					// its bytes so the following frame still starts in the right place.
					currentDecodeException = new WZPDecodeException(431, "current-ehs-len="+ehsLength+",max-len="+getMaxExtraHeaderSegmentLength());
				}
			}
			this.decodeStage = 4;
		case 4:
			if( WZPTag.HAS_BODY.isTagged(currentUnit.getTag()) ){
				Integer len = VarintUtils.decodeVarint32(in);
				if( len == null ){
					return ;
				}
				bodyLength = len.intValue();
				if( bodyLength < 0 ){
					throw new WZPDecodeException(400, "illegal body-len="+this.bodyLength);
				}else if( bodyLength > getMaxBodySegmentLength() ){
					// Same deferral as for extra headers; decodeBody skips the bytes.
					currentDecodeException = new WZPDecodeException(413, "current-body-len="+bodyLength+",max-len="+getMaxBodySegmentLength());
				}
			}
			this.decodeStage = 10;
		case 10:
			if( WZPTag.HAS_EXTRA_HEADER.isTagged(currentUnit.getTag()) ){
				// DECODED_E_H_S
				if( !decodeExtraHeaderSegment(in, this.currentUnit) ){
					return ;
				}
			}
			this.decodeStage = 20;
		case 20:
			if( WZPTag.HAS_BODY.isTagged(currentUnit.getTag()) ){
				// DECODED_BODY
				if( !decodeBody(in, this.currentUnit) ){
					return ;
				}
			}
			break;
		default:
			// Only reached with an unknown stage value; nothing is consumed.
			return ;
		}
		
		if( currentDecodeException == null ){
		}else{
			// Thrown after both segments are consumed, so the reader index already points past
			// this frame.
			throw currentDecodeException;
		}
		
		if( onBeforeDecodedMsgOut(ctx, this.currentUnit) ){
			out.add(this.currentUnit);
		}
		// Reset runs whether or not the hook accepted the unit.
		this.resetAllDecodeTempVars();
	}
	
	/**
	 * 返回false时, 解码后的Unit不会加入out.
	 */
	public boolean onBeforeDecodedMsgOut(ChannelHandlerContext ctx, WZPUnit unit) throws IOException {
		// The default keeps every unit; an override returning false drops it from the pipeline.
		return true;
	}
	
	/**
	 * Parses the extra-header segment once all ehsLength bytes are buffered and returns true when
	 * the segment is finished, false to wait for more bytes; each entry is a two-byte code, a
	 * varint length and that many value bytes.
	 */
	public boolean decodeExtraHeaderSegment(ByteBuf buf, WZPUnit unit) throws IOException{
		// With an error pending the segment is skipped in pieces, ehsLength counting down what is
		// left: 100 pending with 60 readable leaves 40 for the next call.
		if( currentDecodeException != null ){
			if( buf.readableBytes() < ehsLength ){
				ehsLength -= buf.readableBytes();
				buf.readerIndex(buf.writerIndex());
				return false;
			}else{
				buf.readerIndex( buf.readerIndex() + ehsLength );
				ehsLength = 0;
				return true;
			}
		}
		
		if( buf.readableBytes() < ehsLength ){
			return false;
		}
		if( ehsLength == 0 ) {
			return true;
		}
		
		// Pulling the writer index back to the segment end makes the stream see end-of-data at the
		// boundary, so the loop cannot read into the body; the mark restores the real writer index
		// in finally.
		buf.markWriterIndex();
		buf.writerIndex( buf.readerIndex() + ehsLength );
		
		InputStream inputStream = null;
		try{
			// Extra headers are never decompressed; only the body is.
			inputStream = createSegmentDecodeInStream(unit, new ByteBufInputStream(buf), false);
			DataInput dataInput = (inputStream instanceof DataInput)?((DataInput)inputStream):new DataInputStream(inputStream);
			WZPUnitAware aware = (unit instanceof WZPUnitAware)?((WZPUnitAware)unit):null;
			int intLen;
			byte[] bufArr = null;
			while(true){
				int code, valLen; WZPCommEHCode ehCode; WZPExtraHeader extraHeader; Object value;
				byte highByte;
				// 只有在一个header开头处读到流尾才算正常结束
				try{
					// End of data here is the normal end; an EOF inside an entry propagates and
					// becomes error 500 below.
					highByte = dataInput.readByte();
				}catch(EOFException e){
					break;
				}
				// The mask drops the sign extension of the high byte: 0x80 0x01 gives 0x8001
				// (32769) instead of a negative code.
				code = ( (highByte<<8) | (dataInput.readByte() & 0xff) ) & 0xffff;
				valLen = VarintUtils.decodeVarint32(dataInput);
				ehCode = WZPCommEHCode.valueOf(code);
				if( ehCode == null ){
					// Codes unknown to WZPCommEHCode keep their raw bytes unless the unit is
					// WZPUnitAware and converts them.
					extraHeader = new WZPExtraHeader(code, null);
					if( valLen > 0 ){
						bufArr = new byte[valLen];
						dataInput.readFully(bufArr);
						value = (aware!=null)?aware.decodeExtraHeader(code, bufArr):bufArr;
						extraHeader.addValue(value);
						value = null; bufArr=null;
					}
				}else{
					extraHeader = new WZPExtraHeader(ehCode.getCode(), ehCode.name());
					if( valLen > 0 ){
						switch(ehCode){
						case BODY_DIGEST:
						case CLIENT_IP:
						case RSA_PUBKEY_MD5:
							bufArr = new byte[valLen];
							dataInput.readFully(bufArr);
							value = bufArr;
							bufArr = null;
							break;
						case PRIORITY:
							// Only the first byte is the priority; any further bytes are skipped.
							value = dataInput.readByte();
							if( valLen > 1 ){
								dataInput.skipBytes(-1+valLen);
							}
							break;
						case EXPIRED_TIME:
							// Requires exactly eight bytes, read as one signed long.
							if( valLen == 8 ){
							}else{
								throw new CorruptedFrameException("length wider than 32-bit");
							}
							value = dataInput.readLong();
							break;
						case AUTHED_USER:
						case COMPRESS_TYPE:
						case SUPPORTED_COMPRESS_TYPE:
							bufArr = new byte[valLen];
							dataInput.readFully(bufArr);
							value = new String(bufArr, StringUtils.CHARSET_UTF8);
							bufArr=null;
							break;
						case CHUNKED_SEQ_NUM:
						case CHUNKED_STATUS_FLAG:
						case RSA_PUBKEY_VERSION:
						case STREAM_UID:
							// Up to eight bytes are folded big-endian into a long, so 0x01 0x02
							// gives 258; more than eight throws.
							if( valLen <=8 ){
							}else{
								throw new CorruptedFrameException("length wider than 32-bit");
							}
							long longValue = 0L;
							for( intLen=0; intLen < valLen; intLen++ ) {
								longValue = ((longValue<<8)|(dataInput.readByte()&0xffL));
							}
							value = longValue;
							break;
						case SYSTEM_INFO:
							bufArr = new byte[valLen];
							dataInput.readFully(bufArr);
							value = new String(bufArr, StringUtils.CHARSET_UTF8);
							bufArr=null;
							break;
							
						default:
							bufArr = new byte[valLen];
							dataInput.readFully(bufArr);
							value = (aware!=null)?aware.decodeExtraHeader(code, bufArr):bufArr;
							bufArr = null;
						}
						extraHeader.addValue(value);
						value = null; bufArr = null;
					}
				}
				// A header with a zero value length is still added, just without a value.
				unit.addExtraHeader(extraHeader);
			}// endof while for extra-headers
		}catch(Throwable t){
			// Any failure is deferred as error 500 while the method still reports the segment
			// done, so the body is skipped and decode throws afterwards.
			currentDecodeException = new WZPDecodeException(500, t);
		}finally{
			if( inputStream!=null) inputStream.close();
			// Consuming to the segment end however far parsing got keeps the buffer aligned on the
			// body.
			buf.readerIndex(buf.writerIndex());
			buf.resetWriterIndex();
		}
		
		return true;
	}
	
	/**
	 * Reads the body once all bodyLength bytes are buffered, with the same skip-in-pieces handling
	 * as decodeExtraHeaderSegment when an error is pending.
	 */
	public boolean decodeBody(ByteBuf buf, WZPUnit unit) throws IOException {
		if( currentDecodeException != null ){
			if( buf.readableBytes() < bodyLength ){
				bodyLength -= buf.readableBytes();
				buf.readerIndex(buf.writerIndex());
				return false;
			}else{
				buf.readerIndex( buf.readerIndex() + bodyLength );
				bodyLength = 0;
				return true;
			}
		}
		
		if( buf.readableBytes() < bodyLength ){
			return false;
		}
		if( bodyLength == 0 ){
			return true;
		}
		
		buf.markWriterIndex();
		buf.writerIndex( buf.readerIndex() + bodyLength );
		
		InputStream inputStream = null;
		try{
			// Unlike extra headers, the body is decompressed when the unit is tagged COMPRESSED.
			inputStream = createSegmentDecodeInStream(unit, new ByteBufInputStream(buf), true);
			if( !(inputStream instanceof ByteBufInputStream) ){
				// Only a decompressed stream is capped, since its output size is not bounded by
				// bodyLength.
				inputStream = limitDecodedLength(inputStream, getMaxBodySegmentLength());
			}
			
			if( unit instanceof WZPUnitAware ){
				((WZPUnitAware)unit).decodeBody(inputStream);
			}else if( inputStream instanceof ByteBufInputStream ){
				// An uncompressed body is exactly bodyLength bytes, read into an array.
				byte[] bytes = new byte[bodyLength]; 
				((ByteBufInputStream)inputStream).readFully(bytes);
				unit.setBody(ByteBuffer.wrap(bytes));
			}else{
				// The decompressed size is unknown in advance, so bodyLength serves only as the
				// starting capacity before the whole stream is dumped in.
				ResizableByteBuffer buffer = ResizableByteBuffer.allocate(bodyLength, false);
				buffer.dump(inputStream);
				buffer.flip(); // 此处不用采用 position到0的方法，直接扔出去，无所谓
				unit.setBody(buffer.buf());
			}
		} catch (WZPDecodeException wde){
			// The 413 thrown by limitDecodedLength lands here and keeps its code.
			currentDecodeException = wde;
		} catch (Throwable t){
			currentDecodeException = new WZPDecodeException(500, t);
		} finally{
			if( inputStream != null ){
				inputStream.close();
			}else{
				
			}
			// Consuming to the segment end keeps the reader index on the next frame even after a
			// failure.
			buf.readerIndex(buf.writerIndex());
			buf.resetWriterIndex();
		}
		return true;
		
	}

	/**
	 * Counts bytes delivered through read and skip and throws error 413 once the total passes
	 * maxLength; with the default limit, the read that takes the total past 2097151 fails.
	 */
	private InputStream limitDecodedLength(InputStream in, final int maxLength) {
		return new FilterInputStream(in) {
			private long count = 0L;

			@Override
			public int read() throws IOException {
				int b = super.read();
				if( b >= 0 ){
					count(1);
				}
				return b;
			}

			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				int n = super.read(b, off, len);
				if( n > 0 ){
					count(n);
				}
				return n;
			}

			@Override
			public long skip(long n) throws IOException {
				long skipped = super.skip(n);
				if( skipped > 0 ){
					count(skipped);
				}
				return skipped;
			}

			@Override
			public boolean markSupported() {
				// Reporting no mark support keeps callers from rewinding with reset, which would
				// replay bytes without lowering the count.
				return false;
			}

			private void count(long n) throws IOException {
				count += n;
				if( count > maxLength ){
					throw new WZPDecodeException(413, "decoded-body-len exceeds max-len="+maxLength);
				}
			}
		};
	}

	public int getMaxExtraHeaderSegmentLength() {
		return maxExtraHeaderSegmentLength;
	}

	/**
	 * Takes effect at the next length check; a frame already past stage 3 keeps its earlier
	 * verdict.
	 */
	public void setMaxExtraHeaderSegmentLength(int maxExtraHeaderSegmentLength) {
		this.maxExtraHeaderSegmentLength = maxExtraHeaderSegmentLength;
	}

	public int getMaxBodySegmentLength() {
		return maxBodySegmentLength;
	}

	/**
	 * Read both for the declared body length at stage 4 and when a decompressed body stream is
	 * capped.
	 */
	public void setMaxBodySegmentLength(int maxBodySegmentLength) {
		this.maxBodySegmentLength = maxBodySegmentLength;
	}
	
	/**
	 * Run after each complete frame; discardOnClosing is left as it is.
	 */
	public void resetAllDecodeTempVars(){
		this.currentUnit = null;
		this.ehsLength = this.bodyLength = 0;
		this.decodeStage = 0;
		this.currentDecodeException = null;
	}
	
	/**
	 * 编码时不限制长度, 一律写到最长为止. 
	 */
	public ByteBuffer encodeBody(WZPUnit unit) throws IOException, IllegalBlockSizeException, BadPaddingException{
		// Returns the bytes to send as the body, or null when there are none; the result may be
		// the unit's own buffer rather than a copy.
		if( unit.getBody() == null ){
			return null;
		}else{
			final ResizableByteBuffer buffer;
			OutputStream outputStream = null;
			if( unit instanceof WZPUnitAware ){
				// WZPUnitAware units write their own body into the possibly compressing stream.
				buffer = ResizableByteBuffer.allocate(16384, false);
				outputStream = createSegmentEncodeOutStream(unit, buffer.asOutputStream(), true);
				((WZPUnitAware)unit).encodeBody(outputStream);
			}else{
				ByteBuffer buf;
				if( unit.getBody() instanceof byte[] ){
					buf = ByteBuffer.wrap((byte[])unit.getBody());
				}else if( unit.getBody() instanceof ByteBuffer ){
					buf = (ByteBuffer)unit.getBody();
				}else{
					throw new IOException("unknown codec for body class: "+unit.getBody().getClass());
				}
				
				if( !buf.hasRemaining()){
					// An empty body is returned as it is; encode treats it as no body.
					return buf;
				}else{
					buffer = ResizableByteBuffer.allocate(0, false);
					final OutputStream bynaryOutputStream = buffer.asOutputStream();
					outputStream = createSegmentEncodeOutStream(unit, buffer.asOutputStream(), true);
					// The same stream back means no compression was set up, so the original buffer
					// is sent without copying.
					if(outputStream == bynaryOutputStream){
						outputStream.close();
						return buf;
					}else{
						final int tmpLen = 0x2_0000;
						// Capacity starts at the input size plus 16 bytes.
						buffer.capacity(buf.remaining()+16);
						if( buf.hasArray() ){
							// A heap buffer is written straight from its backing array, then
							// marked fully consumed.
							outputStream.write(buf.array(), buf.arrayOffset()+buf.position(), buf.remaining());
							buf.position(buf.limit());
						}else{
							// Other buffers are copied out in chunks of at most 0x2_0000 (131072)
							// bytes.
							byte[] tmp = new byte[tmpLen];
							int tmpLen_ = -1;
							while(buf.hasRemaining()){
								tmpLen_ = (tmpLen > buf.remaining())?buf.remaining():tmpLen;
								buf.get(tmp, 0, tmpLen_);
								outputStream.write(tmp, 0, tmpLen_);
							}
						}
					}
				}
			}
			// Closing flushes any compressor trailer into the buffer before it is flipped for
			// reading.
			outputStream.close();
			return ( !buffer.flip().hasRemaining() )?null: buffer.buf();
		}
	}
	
	/**
	 * 编码时，不考虑长度是否超出限制。
	 * */
	public ByteBuffer encodeExtraHeaderSegment(WZPUnit unit) throws IOException, IllegalBlockSizeException, BadPaddingException{
		// Serializes the headers as code, varint length and value entries into one uncompressed
		// segment; returns null when there are none.
		if( unit.getExtraHeaders()==null || unit.getExtraHeaders().isEmpty() ){
			return null;
		}else{
			byte[] bytes = null; ByteBuffer bbuf = null;
			final ResizableByteBuffer resizableBuf = ResizableByteBuffer.allocate(8192, false);
			OutputStream outputStream = createSegmentEncodeOutStream(unit, resizableBuf.asOutputStream(), false);
			DataOutputStream dataOutput = new DataOutputStream(outputStream);
			WZPUnitAware unitAware = (unit instanceof WZPUnitAware)?((WZPUnitAware)unit):null;
			
			for( WZPExtraHeader eh: unit.getExtraHeaders().headers() ){
				long len;
				if( (eh.isEmpty()) || (eh.getValue(0)==null) ){
					// A header without values is written as its code and a length of zero.
					dataOutput.writeShort(eh.getCode());
					dataOutput.writeByte(0);
				}else{
				    
				    WZPCommEHCode _ehCode = WZPCommEHCode.valueOf(eh.getCode());
				    // Codes not in WZPCommEHCode are converted by a WZPUnitAware unit, one entry
				    // per value, each repeating the code.
				    if (_ehCode == null && unitAware != null) {
				        for (Object value : eh.values()) {
				            dataOutput.writeShort(eh.getCode());
				            byte[] encoded = unitAware.encodeExtraHeaderValue(eh.getCode(), value);
                            VarintUtils.encodeVarint32(encoded.length, dataOutput);
                            dataOutput.write(encoded);
				        }
				        continue;
				    }
				    
					// Without such a unit, unknown codes reach the default branch through
					// MAX_COMMON_HEADER_CODE.
					final WZPCommEHCode ehCode = (_ehCode != null) ? _ehCode : WZPCommEHCode.MAX_COMMON_HEADER_CODE;
					
					switch(ehCode){
					case AUTHED_USER:
					case COMPRESS_TYPE:
					case SUPPORTED_COMPRESS_TYPE:
						// Only the first value is sent, as UTF-8 text.
						dataOutput.writeShort(eh.getCode());
						bytes = eh.getValue(0).toString().getBytes(StringUtils.CHARSET_UTF8);
						VarintUtils.encodeVarint32(bytes.length, dataOutput);
						dataOutput.write(bytes);
						break;
					case CHUNKED_SEQ_NUM:
					case CHUNKED_STATUS_FLAG:
					case RSA_PUBKEY_VERSION:
					case STREAM_UID:
						dataOutput.writeShort(eh.getCode());
						len = ((Number)eh.getValue(0)).longValue();
						// The width follows the value: 0 to 0xffff takes two bytes, up to
						// 0xffffffff four, anything else including negatives eight, so 70000 is
						// sent in four.
						bytes = (len>=0 && len<=0xffff)?ByteUtils.getAsBytes((short)len):
							((len>=0 && len<=0xffffffffL)?ByteUtils.getAsBytes((int)len):ByteUtils.getAsBytes((long)len));
						VarintUtils.encodeVarint32(bytes.length, dataOutput);
						dataOutput.write(bytes);
						break;
					case CLIENT_IP:
						// Each non-null address becomes its own entry, taken from a byte array or
						// an InetAddress's raw address.
						for( Object value:eh.values() ){
							if( value != null ){
								if( value instanceof byte[] ){
									bytes = (byte[])value;
								}else if( value instanceof InetAddress ){
									bytes = ((InetAddress)value).getAddress();
								}else{
									throw new IOException("unknown codec for CLIENT_IP class: "+value.getClass());
								}
								dataOutput.writeShort(eh.getCode());
								VarintUtils.encodeVarint32(bytes.length, dataOutput);
								dataOutput.write(bytes);
							}
						}
						break;
					case EXPIRED_TIME:
						dataOutput.writeShort(eh.getCode());
						bytes = ByteUtils.getAsBytes(((Number)eh.getValue(0)).longValue());
						VarintUtils.encodeVarint32(bytes.length, dataOutput);
						dataOutput.write(bytes);
						break;
					case PRIORITY:
						dataOutput.writeShort(eh.getCode());
						// Narrowed to one byte, matching the decoder, which reads a single byte.
						byte bp = ((Number)eh.getValue(0)).byteValue();
						VarintUtils.encodeVarint32(1, dataOutput);
						dataOutput.writeByte(bp);
						break;
						default:
						for( Object value: eh.values() ){
							if( value != null ){
								if( value instanceof byte[] ){
									bytes = (byte[])value;
								}else if( value instanceof ByteBuffer ){
									bbuf = (ByteBuffer)value;
									bytes = new byte[bbuf.remaining()];
									// Reading a ByteBuffer value advances its position, so that
									// value is consumed.
									bbuf.get(bytes); 
								}else if( value instanceof String ){
									bytes = ((String)value).getBytes(StringUtils.CHARSET_UTF8);
								}else{
									throw new IOException("unknown codec for HEADER_VALUE class: "+value.getClass());
								}
								dataOutput.writeShort(eh.getCode());
								VarintUtils.encodeVarint32(bytes.length, dataOutput);
								dataOutput.write(bytes);
							}
						}
					}
				}
			}// endof for loop
			dataOutput.close();
			return ( !resizableBuf.flip().hasRemaining() )?null: resizableBuf.buf();
		}
	}
	
	/**
	 * Supplies the blank unit that decode fills in for each new frame.
	 */
	public abstract WZPUnit createEmptyUnit();
	
	
	public final void respondAndFlush(Channel channel, WZPUnit currentUnit, int responseCode){
		this.respondAndFlush(channel, currentUnit, responseCode, null);
	}
	/**
	 * Writes a response frame straight to the channel, bypassing encode: the request's header
	 * fields, the given code, an optional body and no extra headers; zero is refused because
	 * encode treats a response code of 0 as absent.
	 */
	public final void respondAndFlush(Channel channel, WZPUnit currentUnit, int responseCode, byte[] body){
		if( responseCode == 0 ){
			throw new IllegalArgumentException("can not write response-code=0");
		}
		ByteBuf buf = channel.alloc().buffer(32);
		// The low byte is 0xD0 plus the two version bits, the marker decode checks for.
		buf.writeByte(currentUnit.getVersion()&0x03|0xffffffd0);
		int tag = WZPTag.HAS_RESPONSE_CODE.getMask();
		if( (body != null) && (body.length>0) ){
			tag |= WZPTag.HAS_BODY.getMask();
		}
		buf.writeShort(tag);
		buf.writeShort(currentUnit.getAppId());
		buf.writeShort(currentUnit.getServiceId());
		buf.writeShort(currentUnit.getSerialId());
		buf.writeShort(responseCode);
		if( WZPTag.HAS_BODY.isTagged(tag) ){
			VarintUtils.encodeVarint32(body.length, buf);
			buf.writeBytes(body);
		}else{
		}
		// A raw ByteBuf does not match WZPUnit, so this codec's encoder passes it on unchanged; a
		// failed write is raised as an exception in the pipeline.
		channel.writeAndFlush(buf).addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
	}
	
	/**
	 * Checks that the compression settings agree, builds both segments, sets the tag bits from
	 * what was built, then writes the frame.
	 */
	@Override
	public void encode(ChannelHandlerContext ctx, WZPUnit currUnit,	ByteBuf out) throws Exception {
		if( currUnit.getNeedCompressType() != null ){
			String compressTypeName = currUnit.getNeedCompressType().name().toLowerCase();
			WZPCommEHCode code = WZPCommEHCode.COMPRESS_TYPE;
			WZPExtraHeader extraHeader = currUnit.getExtraHeader(code);
			// For types other than LZ4 the COMPRESS_TYPE header is added or filled with the
			// lower-case name, which the decoder upper-cases back; LZ4 needs no header because it
			// is the decoder's default, but a header that is present must still agree.
			if( currUnit.getNeedCompressType() != CompressType.LZ4 ){
				if( extraHeader == null ){
					currUnit.addExtraHeader(new WZPExtraHeader(code, compressTypeName));
				}else if( extraHeader.isEmpty() ){
					extraHeader.addValue(compressTypeName);
				}else{
					if( compressTypeName.equalsIgnoreCase(extraHeader.getValue(0).toString()) ){
					}else{
						throw new IOException("compress type mismatch");
					}
				}
			}else{
				if( extraHeader == null || extraHeader.isEmpty() ){
				}else{
					if( compressTypeName.equalsIgnoreCase(extraHeader.getValue(0).toString()) ){
					}else{
						throw new IOException("compress type mismatch");
					}
				}
			}
		}
		
		
		// 1. 编码两个部分.
		
		ByteBuffer ehs = encodeExtraHeaderSegment(currUnit);
		// encodeBody must run before the tag is written, since it may set COMPRESSED on the unit.
		ByteBuffer body = encodeBody(currUnit);

		// 2. 确定tag.
		if( currUnit.getResponseCode() != 0 ){
			currUnit.markTag(WZPTag.HAS_RESPONSE_CODE);
		}else{
			currUnit.unmarkTag(WZPTag.HAS_RESPONSE_CODE);
		}
		if( (ehs!=null) && ehs.hasRemaining() ){
			currUnit.markTag(WZPTag.HAS_EXTRA_HEADER);
		}else{
			currUnit.unmarkTag(WZPTag.HAS_EXTRA_HEADER);
		}
		if( (body!=null) && body.hasRemaining() ){
			currUnit.markTag(WZPTag.HAS_BODY);
		}else{
			currUnit.unmarkTag(WZPTag.HAS_BODY);
		}
		
		// 3. 正式写数据
		out.writeByte(currUnit.getVersion()&0x03|0xffffffd0);
		out.writeShort(currUnit.getTag());
		out.writeShort(currUnit.getAppId());
		out.writeShort(currUnit.getServiceId());
		out.writeShort(currUnit.getSerialId());
		if( currUnit.getResponseCode() != 0 ){
			out.writeShort(currUnit.getResponseCode());
		}
		// Both lengths precede both segments, matching decode stages 3 and 4 before 10 and 20.
		if( (ehs!=null) && ehs.hasRemaining() ){
			VarintUtils.encodeVarint32(ehs.remaining(), out);
		}
		if( (body!=null) && body.hasRemaining() ){
			VarintUtils.encodeVarint32(body.remaining(), out);
		}
		if( (ehs!=null) && ehs.hasRemaining() ){
			out.writeBytes(ehs);
		}
		if( (body!=null) && body.hasRemaining() ){
			out.writeBytes(body);
		}
	}
	
    /**
     * Expose the in-progress decode state that is kept between calls.
     */
    public WZPUnit getCurrentUnit(){ return this.currentUnit; }
    public int getEhsLength(){ return this.ehsLength; }
    public int getBodyLength() { return this.bodyLength; }
    public int getDecodeStage() { return this.decodeStage; }
    public Throwable getCurrentDecodeException() { return this.currentDecodeException; }


}
