/*
 * Encodes the value once in the constructor and keeps the bytes, so getLength and writeTo count
 * and write the same sequence: the header bytes, the encoded value, then CRLF.
 */
package net.syvevex;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * A text form field of a multipart body, in the given charset.
 */
public class StringPart extends MultipartPart {
	public final byte[] content;

	public StringPart(final String name, String value, final String charset) {
		try {
			// Lengths are counted in encoded bytes, not characters; for example, "é" is 2 bytes in
			// UTF-8. A null value throws NullPointerException here.
			content = value.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			// An unknown charset name fails at construction as IllegalArgumentException rather
			// than later when writing.
			throw new IllegalArgumentException(e);
		}
		headers = new PartHeaders() {
			@Override
			public String getContentDisposition() {
				return "Content-Disposition: form-data; name=\"" + name + "\"";
			}

			@Override
			public String getContentType() {
				return "Content-Type: text/plain; charset=" + charset;
			}

			@Override
			public String getContentTransferEncoding() {
				return "Content-Transfer-Encoding: 8bit";
			}
		};
	}

	@Override
	public long getLength(MultipartBoundary boundary) {
		return getHeaderBytes(boundary).length + content.length + CRLF.length;
	}

	@Override
	public void writeTo(OutputStream out, MultipartBoundary boundary) throws IOException {
		out.write(getHeaderBytes(boundary));
		out.write(content);
		out.write(CRLF);
	}
}
