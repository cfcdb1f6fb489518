/*
 * Holds one record. Enqueued records use the short constructor, with id 0 and no bytes, while rows
 * read back from the database carry their id and raw bytes.
 */
package app.pacman;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PacManRecord {

    public PacManRecord(String data, String msgType) {
        this.data = data;
        this.msgType = msgType;
    }

    public PacManRecord(String data, String msgType, long recordId,byte[] rawData) {
        this.data = data;
        this.recordId = recordId;
        this.msgType = msgType;
        this.rawData = rawData;
    }

    public String data;

    public long recordId;

    public String msgType;

    public byte[] rawData;
}
