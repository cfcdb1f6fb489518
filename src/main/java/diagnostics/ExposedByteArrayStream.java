/*
 * ByteArrayOutputStream that exposes its internal buffer; only the first size() bytes hold written
 * data.
 */
package diagnostics;

import java.io.ByteArrayOutputStream;

public class ExposedByteArrayStream extends ByteArrayOutputStream {
    public byte[] getBuffer() {
        return buf;
    }
}
