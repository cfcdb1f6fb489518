package app.multipart;

import java.io.IOException;
import java.io.InputStream;

/**
 * Supplies a part's data: MIME type, stream, byte length and name.
 */
public interface ContentSource {
    public String getMimeType();

    public InputStream openStream() throws IOException;

    public boolean isValid();

    public long length();

    public String name();
}
