/*
 * Base for a single multipart body part. Subclasses supply a PartHeaders and implement the
 * PartWriter methods, while this class renders and caches the part's header block for a given
 * boundary.
 */
package net.syvevex;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

public abstract class MultipartPart implements PartWriter {
	public static final byte[] CRLF = EncodingUtils.getAsciiBytes("\r\n");

	public byte[] cachedBytes;

	public PartHeaders headers;

	public static void appendAscii(ByteArrayBuffer dest, String data) {
		byte[] byteData = EncodingUtils.getAsciiBytes(data);
		appendBytes(dest, byteData);
	}

	public static void appendBytes(ByteArrayBuffer dest, byte[] data) {
		dest.append(data, 0, data.length);
	}

	/**
	 * Produces the opening boundary line, then Content-Disposition, Content-Type and
	 * Content-Transfer-Encoding, each ending in CRLF, then a blank line. headers must be set
	 * first.
	 */
	public final byte[] buildHeaders(MultipartBoundary boundary) {

		if (headers == null)
			throw new RuntimeException("Uninitialized headersProvider");

		ByteArrayBuffer header = new ByteArrayBuffer(256);

		appendBytes(header, boundary.getOpeningBytes());
		appendAscii(header, headers.getContentDisposition());
		appendBytes(header, CRLF);
		appendAscii(header, headers.getContentType());
		appendBytes(header, CRLF);
		appendAscii(header, headers.getContentTransferEncoding());
		appendBytes(header, CRLF);

		// empty line before the content
		appendBytes(header, CRLF);

		return header.toByteArray();

	}

	public byte[] getHeaderBytes(MultipartBoundary boundary) {
		// The first boundary passed is baked into the cache, so later calls return those bytes
		// even when given a different boundary.
		if (cachedBytes == null) {
			cachedBytes = buildHeaders(boundary);
		}
		return cachedBytes;
	}

	public interface PartHeaders {
		String getContentDisposition();

		String getContentType();

		String getContentTransferEncoding();
	}

}
