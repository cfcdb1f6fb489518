/*
 * Writes the body by asking each part, in order, to write itself with the shared boundary, then
 * appends the boundary's closing bytes. getContentLength sums the same pieces, so each part's
 * getLength must match exactly what its writeTo emits, or the declared length and the sent bytes
 * disagree.
 */
package net.syvevex;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A multipart/form-data body: its parts in the order they were added, under one random boundary.
 */
public class MultipartEntity implements HttpEntity {
	public final List<MultipartPart> parts = new ArrayList<>();
	/**
	 * One boundary per entity, shared by every part and by the Content-Type header.
	 */
	public final MultipartBoundary boundary = new MultipartBoundary(null);

	public void addPart(MultipartPart part) {
		parts.add(part);
	}

	@Override
	public boolean isRepeatable() {
		// Claims repeatability because string parts keep their bytes and file parts reopen their
		// source on each write.
		return true;
	}

	@Override
	public boolean isChunked() {
		return false;
	}

	@Override
	public long getContentLength() {
		long length = boundary.getClosingBytes().length;
		for (MultipartPart part : parts) {
			length += part.getLength(boundary);
		}
		return length;
	}

	@Override
	public Header getContentType() {
		return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary.getBoundary());
	}

	@Override
	public Header getContentEncoding() {
		return null;
	}

	@Override
	public InputStream getContent() throws IOException {
		// Buffers the whole body in memory, so a large file part costs its full size in heap.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeTo(out);
		return new ByteArrayInputStream(out.toByteArray());
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		for (MultipartPart part : parts) {
			part.writeTo(out, boundary);
		}
		// With no parts added, the body is only the closing bytes, and the content length equals
		// their count.
		out.write(boundary.getClosingBytes());
	}

	@Override
	public boolean isStreaming() {
		return false;
	}

	@Override
	public void consumeContent() {
	}
}
