/*
 * Base for one part of a multipart body: builds the header block that comes before the part's
 * content from the boundary's start line and three lines given by a HeadersProvider, which must be
 * set before the first call.
 */
package app.multipart;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

public abstract class MultipartPart implements MultipartBody {
    public static final byte[] CRLF = EncodingUtils.getAsciiBytes("\r\n");
    public byte[] cachedHeader;
    public HeadersProvider headersProvider;

    public interface HeadersProvider {
        String getContentDisposition();

        String getContentTransferEncoding();

        String getContentType();
    }

    public static void appendString(ByteArrayBuffer byteArrayBuffer, String value) {
        appendBytes(byteArrayBuffer, EncodingUtils.getAsciiBytes(value));
    }

    public static void appendBytes(ByteArrayBuffer byteArrayBuffer, byte[] bytes) {
        byteArrayBuffer.append(bytes, 0, bytes.length);
    }

    public final byte[] buildPartHeader(MultipartBoundary multipartBoundary) {
        if (headersProvider != null) {
            ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(256);
            appendBytes(byteArrayBuffer, multipartBoundary.getStartBytes());
            // Provider strings are written as they are, so each must already be a complete header
            // line with its name and value; only the CRLF after it is added here.
            appendString(byteArrayBuffer, headersProvider.getContentDisposition());
            appendBytes(byteArrayBuffer, CRLF);
            appendString(byteArrayBuffer, headersProvider.getContentType());
            appendBytes(byteArrayBuffer, CRLF);
            appendString(byteArrayBuffer, headersProvider.getContentTransferEncoding());
            appendBytes(byteArrayBuffer, CRLF);
            appendBytes(byteArrayBuffer, CRLF);
            return byteArrayBuffer.toByteArray();
        }
        throw new RuntimeException("Uninitialized headersProvider");
    }

    public byte[] getPartHeader(MultipartBoundary multipartBoundary) {
        // Once cached, the header is returned even when a different boundary is passed later, so a
        // part must be used with one boundary.
        if (this.cachedHeader == null) {
            this.cachedHeader = buildPartHeader(multipartBoundary);
        }
        return this.cachedHeader;
    }
}
