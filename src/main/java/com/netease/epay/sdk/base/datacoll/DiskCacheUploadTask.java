/*
 * Resends event batches that an earlier upload kept on disk, reading each file as UTF-8 and
 * deleting it once it is sent; a file that fails to send stays for a later run.
 */
package com.netease.epay.sdk.base.datacoll;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Sends the batches kept on disk; each one sent is deleted.
 */
public class DiskCacheUploadTask extends DataSendTask<File> {

    @Override
    protected String doInBackground(File... files) {
        for (File file : files) {
            // Other files in the folder are skipped.
            if (!file.getName().endsWith(DataCollect.DC_DISK_FILE_SUFFIX)) {
                continue;
            }
            try {
                String content = new String(Files.readAllBytes(file.toPath()), "utf-8");
                // Reset before each file, so one file's count does not carry into the next.
                retryCount = 0;
                if (send(content)) {
                    file.delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
