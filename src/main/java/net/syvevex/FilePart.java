package net.syvevex;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file field of a multipart body: the source's bytes under a file name (the source's name when
 * none is given) and a content type (application/octet-stream when none is known).
 */
public class FilePart extends MultipartPart {
	public final PartSource source;

	public FilePart(final String name, final PartSource source, String fileName, String contentType) {
		this.source = source;
		final String file = fileName != null ? fileName : source.name();
		final String type = contentType != null ? contentType : "application/octet-stream";
		headers = new PartHeaders() {
			@Override
			public String getContentDisposition() {
				return "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + file + "\"";
			}

			@Override
			public String getContentType() {
				return "Content-Type: " + type;
			}

			@Override
			public String getContentTransferEncoding() {
				return "Content-Transfer-Encoding: binary";
			}
		};
	}

	@Override
	public long getLength(MultipartBoundary boundary) {
		return getHeaderBytes(boundary).length + source.length() + CRLF.length;
	}

	@Override
	public void writeTo(OutputStream out, MultipartBoundary boundary) throws IOException {
		out.write(getHeaderBytes(boundary));
		try (InputStream in = source.openStream()) {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		}
		out.write(CRLF);
	}
}
