/*
 * Reads a video's duration in milliseconds from its metadata when it is constructed. The retriever
 * stays open until release() is called.
 */
package app.videothumb;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class VideoDurationReader {
    public MediaMetadataRetriever retriever;
    public long duration = 0;

    public VideoDurationReader(String filePath) {
        File file = new File(filePath);
        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String mDuration = extractDuration();
            // A missing duration gives 0. A value that is not a number throws
            // NumberFormatException, which the catch below handles like any other runtime failure.
            duration = !TextUtils.isEmpty(mDuration) ? Long.valueOf(mDuration) : 0;
        } catch (RuntimeException e) {
            // Frees the retriever before rethrowing, since the caller never gets the object and so
            // cannot release it.
            release();
            throw e;
        }
    }

    public void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String extractDuration() {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }
}
