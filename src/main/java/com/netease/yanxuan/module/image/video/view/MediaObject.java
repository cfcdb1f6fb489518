/*
 * Holds the recorded video as an ordered list of MediaPart segments plus a pointer to the segment
 * in progress. startPart appends a new segment whose position and index come from the parts
 * already present. getTotalDuration sums segment lengths, counting a segment without a stored
 * duration by its elapsed time. deletePart removes a segment and can also delete its file.
 * Start/end times, recording and remove flags and currentPart are transient, so they are not
 * serialized.
 */
package com.netease.yanxuan.module.image.video.view;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedList;

public class MediaObject implements Serializable {

    public static final int DEFAULT_MAX_DURATION = 10 * 1000;
    public static final int MEDIA_PART_TYPE_RECORD = 0;
    public static final int MEDIA_PART_TYPE_IMPORT_VIDEO = 1;
    public static final int MEDIA_PART_TYPE_IMPORT_IMAGE = 2;
    public static final int MEDIA_PART_TYPE_RECORD_MP4 = 3;

    public static class MediaPart implements Serializable {
        public String mediaPath;//文件路径
        public String tempPath;
        public transient long startTime;//开始录制的时间
        public transient long endTime;//结束录制的时间
        /**
         * Zero-based slot in parts at the moment startPart created the part; it is not renumbered
         * when earlier parts are deleted.
         */
        public int index;//第几段
        public int type = MEDIA_PART_TYPE_RECORD;

        public int duration;//原始音视频时间长度  毫秒
        public int cutStartTime;
        public int cutEndTime;


        public int speed = 10;
        public String audioPath;
        public String tempAudioPath;
        public String tempMediaPath;

        public int cameraId;

        public transient boolean remove;//是否删除
        public transient volatile boolean recording;//是否正在录制中
        /**
         * Set by startPart to the summed duration of the earlier parts.
         */
        public int position;//开始点到第一帧的时间,毫秒
        public String thumbPath;

        /**
         * 删除文件
         */
        public boolean deleteFile() {

            // Returns false for a null or empty path, a missing file or a directory; otherwise it
            // returns the result of File.delete.
            if (mediaPath != null && mediaPath.length() > 0) {
                File file = new File(mediaPath);
                if (file.exists()) {
                    if (file.isDirectory()) {
                        return false;
                    }
                    return file.delete();
                }
            }
            return false;
        }

        public int getDuration() {
            // A stored positive duration wins. Otherwise the length is measured live from
            // startTime, which is how a part that is still recording reports its growing length.
            if (duration > 0) {
                return duration;
            }
            return (int) (System.currentTimeMillis() - startTime);
        }

        public void release() {

        }
    }


    public LinkedList<MediaPart> parts = new LinkedList<>();//保存分割段
    public transient volatile MediaPart currentPart;

    public MediaPart getCurrentPart() {
        // currentPart is transient, so after deserialization it is null and is restored lazily
        // from the last part. Returns null when there are no parts.
        if (currentPart != null) {
            return currentPart;
        } else {
            if (parts != null && parts.size() > 0) {
                currentPart = parts.get(parts.size() - 1);
            }
        }
        return currentPart;
    }

    public int getTotalDuration() {
        int duration = 0;
        if (parts != null) {
            for (MediaPart part : parts) {
                duration += part.getDuration();
            }
        }
        return duration;
    }

    /**
     * position is computed before the add, so the new part does not count itself. Example: with
     * parts of 2000 and 3500 ms, the new part gets position 5500 and index 2.
     */
    public MediaPart startPart(int currentCameraId, String currentRecordingVideoPath) {
        currentPart = new MediaPart();
        currentPart.position = getTotalDuration();
        currentPart.index = parts.size();
        currentPart.mediaPath = currentRecordingVideoPath;
        currentPart.cameraId = currentCameraId;
        currentPart.recording = true;
        currentPart.startTime = System.currentTimeMillis();
        currentPart.type = MEDIA_PART_TYPE_IMPORT_VIDEO;
        parts.add(currentPart);
        return currentPart;
    }

    public LinkedList<MediaPart> getParts() {
        return parts;
    }


    /**
     * 删除分割段
     */
    public void deletePart(MediaPart part, boolean deleteFile) {
        if (parts != null) {
            parts.remove(part);
        }
        if (part != null) {
            part.release();
            if (deleteFile) {
                part.deleteFile();
            }
            // Clearing currentPart keeps getCurrentPart from returning a removed part; the next
            // call falls back to the last remaining part.
            if (currentPart == part) {
                currentPart = null;
            }
            parts.remove(part);
        }
    }


    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        if (parts != null) {
            // Output gives the count, then one "path:duration" line per part, using the stored
            // duration rather than getDuration.
            stringBuffer.append("[" + parts.size() + "]");
            for (MediaPart part : parts) {
                stringBuffer.append(part.mediaPath + ":" + part.duration + "\n");
            }
        }
        return stringBuffer.toString();
    }
}
