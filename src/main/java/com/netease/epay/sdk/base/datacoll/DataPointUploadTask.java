package com.netease.epay.sdk.base.datacoll;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sends a batch of data points; a batch that can't be sent is kept on disk (DataCollect's cache
 * folder) for DiskCacheUploadTask.
 */
public class DataPointUploadTask extends DataSendTask<DataPoint> {

    @Override
    protected String doInBackground(DataPoint... points) {
        String content = encodePoints(points);
        if (!send(content) && DataCollect.dcFileDir != null) {
            File file = new File(DataCollect.dcFileDir, System.currentTimeMillis() + DataCollect.DC_DISK_FILE_SUFFIX);
            // DataCollect names the folder without making it: the first kept batch makes it.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(content.getBytes("utf-8"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
