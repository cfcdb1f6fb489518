package net.syvevex;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes one part of a multipart body. getLength and writeTo take the same boundary, so the length
 * matches the bytes written.
 */
public interface PartWriter {
	  /**
     * Return the full length of all the data. If you want to have accurate Content-Length
     * header, this method is expected to provide accurate length.
     */
	public long getLength(MultipartBoundary boundary);
	
    // Should not close the out, as it could be used in following parts
    public void writeTo(OutputStream out, MultipartBoundary boundary) throws IOException;
}
