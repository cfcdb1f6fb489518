/*
 * Supplies upload content for a file: image MIME types are read through
 * BitmapUtils.loadCompressedBytes with 750 by 750 and served from memory, anything else as the raw
 * file stream.
 */
package imagesource;

import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.image5.BitmapUtils;
import app.multipart.FileContentSource;

public class ImageFileInputSource extends FileContentSource {

    public ImageFileInputSource(File file) {
        super(file);
    }

    @Override
    public InputStream openStream() throws IOException {
        String mimeType = getMimeType();
        if (mimeType != null && mimeType.startsWith("image/")) {
            byte[] bytes = BitmapUtils.loadCompressedBytes(file.getAbsoluteFile(), 750, 750);
            if (bytes != null && bytes.length > 0) {
                return new ByteArrayInputStream(bytes);
            }
        }
        // Reached for non-images and also when compression returns no bytes, so the report fires
        // in both cases before the plain stream is used.
        FeedbackLog.reportCrash("ImageFileInputSource: " + file.getAbsolutePath() + " is not an image");
        return super.openStream();
    }

}
