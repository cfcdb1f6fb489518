/*
 * Contract for a multipart body that can report its byte length and write itself, both framed by
 * the given boundary.
 */
package app.multipart;

import java.io.IOException;
import java.io.OutputStream;

public interface MultipartBody {
    long getContentLength(MultipartBoundary multipartBoundary);

    void writeTo(OutputStream outputStream, MultipartBoundary multipartBoundary) throws IOException;
}
