/*
 * Reads up to MAX_STREAM_SIZE bytes from a stream, decodes them as UTF-8 and keeps the result of
 * JSONHelper.parse for getJSONObject to return.
 */
package com.netease.mail.backend.utils.config;

import com.netease.mail.android.wzp.json.JSONHelper;
import com.netease.mail.backend.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;

public class JSONInputStreamConfiguration {

    /**
     * 1024 << 2 is 4096; the buffer never grows, so bytes past that count stay unread in the
     * stream.
     */
    private static int MAX_STREAM_SIZE = 1024 << 2; // max size 4k bytes

    private Object jsonObject;

    public JSONInputStreamConfiguration(InputStream is) throws IOException {
        byte[] buf = new byte[MAX_STREAM_SIZE];
        int cursor = 0;
        int readBytes = 0;
        // One read may return fewer bytes than asked, so filling continues from cursor until end
        // of stream (-1) or a full buffer.
        do {
            readBytes = is.read(buf, cursor, buf.length - cursor);
            if (readBytes == -1) {
                break;
            }
            cursor += readBytes;
        } while (cursor < buf.length);
        String jsonString = new String(buf, 0, cursor, StringUtils.CHARSET_UTF8);
        jsonObject = JSONHelper.parse(jsonString);
    }

    public Object getJSONObject() {
        return jsonObject;
    }

}
