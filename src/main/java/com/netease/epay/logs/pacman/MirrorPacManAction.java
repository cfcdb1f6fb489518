package com.netease.epay.logs.pacman;

/**
 * An action whose records are stored transformed (e.g. encrypted): mirror makes the stored bytes
 * from a record's text, origin gives the text back when the batch runs.
 */
public interface MirrorPacManAction extends PacManAction {
    /**
     * The bytes to store instead of data, or null to store data as it is.
     */
    byte[] mirror(String data);

    /**
     * The record's text from its stored bytes; null or "" leaves the record out of the batch.
     */
    String origin(byte[] rawData);
}
