/*
 * Supplies a local file as upload content, reading it through a new FileInputStream on each call
 * and deriving its MIME type from the file extension.
 */
package app.multipart;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileContentSource implements ContentSource {
    public String mimeType;
    public File file;

    public FileContentSource(File file) {
        this.file = file;
    }

    @Override
    public String getMimeType() {
        // The lookup result is cached, but when the extension has no known type it stays null and
        // the lookup runs again on each call.
        if (mimeType == null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap
                            .getFileExtensionFromUrl(Uri.fromFile(file).toString()));
        }
        return mimeType;
    }

    @Override
    public InputStream openStream() throws IOException {
        return new FileInputStream(file);
    }

    public String getFilePath() {
        return file.getAbsolutePath();
    }

    @Override
    public boolean isValid() {
        return this.file != null && this.file.exists();
    }

    @Override
    public long length() {
        // File.length reports 0 for a missing file, so callers can use isValid to tell that case
        // apart from an empty file.
        return this.file.length();
    }

    @Override
    public String name() {
        return this.file.getName();
    }
}
