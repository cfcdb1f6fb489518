package net.syvevex;

import java.io.IOException;
import java.io.InputStream;

/**
 * Supplies the content and metadata of one multipart part.
 */
public interface PartSource {
    /**
     * Gets the content type or null if unknown
     */
    public String getContentType();

    // Open the stream
    public InputStream openStream() throws IOException;

    /**
     * Gets the length of the data.
     * 
     * @return the length of the data.
     */
    public long length();

    /**
     * Gets the part's name
     * 
     * @return it may be a file name or any other string.
     */
    public String name();
    
    
    /**
     * Reports whether the data can be read. FileSource returns false for a null or missing file.
     */
    public boolean isValid();
}
