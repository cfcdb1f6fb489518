/*
 * Describes a readable piece of content for a multipart upload: its MIME type, stream, size, name
 * and whether it is usable.
 */
package app.multipart;

import net.syvevex.PartSource;

import java.io.IOException;
import java.io.InputStream;

public interface ContentSource extends PartSource {
    public String getMimeType();

    @Override
    default String getContentType() {
        return getMimeType();
    }

    public InputStream openStream() throws IOException;

    public boolean isValid();

    public long length();

    public String name();
}
