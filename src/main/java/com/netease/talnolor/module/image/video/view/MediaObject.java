/*
 * Serializable model of a recording made of ordered clips. Each MediaPart holds its file paths,
 * camera, trim range and duration, and its position is the sum of the earlier clips' durations.
 * startNewPart appends a clip and makes it current. getTotalDuration sums the clips, counting a
 * clip without a set duration as the time elapsed since its startTime. currentPart and the
 * per-clip timing fields are transient, so after deserialization getCurrentPart falls back to the
 * last clip.
 */
package com.netease.talnolor.module.image.video.view;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedList;

/**
 * 视频片段
 */
public class MediaObject implements Serializable {
    public static final int MEDIA_PART_TYPE_RECORD = 0;
    public static final int MEDIA_PART_TYPE_IMPORT_VIDEO = 1;
    public static final int MEDIA_PART_TYPE_IMPORT_IMAGE = 2;
    public static final int MEDIA_PART_TYPE_RECORD_MP4 = 3;

    public static final int DEFAULT_MAX_DURATION = 15000;//最多15S

    /**
     * Volatile, so a new current clip written by one thread is visible to others.
     */
    public transient volatile MediaPart currentPart;

    public LinkedList<MediaPart> parts = new LinkedList<>();

    /**
     * 开始新录制, 创建新的MediaPart
     */
    public MediaPart startNewPart(int cameraId, String folder) {
        currentPart = new MediaPart();
        // Computed before the new part is added, so it is the end time of all earlier clips. For
        // example, clips of 3000 and 2000 ms give a position of 5000.
        currentPart.position = getTotalDuration();
        // Zero-based, matching the clip's slot in parts after the add below.
        currentPart.index = parts.size();
        currentPart.mediaPath = folder;
        currentPart.cameraId = cameraId;
        currentPart.recording = true;
        // The clip's duration is still 0, so getDuration reports the time elapsed since this
        // moment until a duration is assigned.
        currentPart.startTime = System.currentTimeMillis();
        currentPart.type = MEDIA_PART_TYPE_IMPORT_VIDEO;
        parts.add(currentPart);
        return currentPart;
    }

    /**
     * 获取当前片段
     */
    public MediaPart getCurrentPart() {
        if (currentPart != null) {
            return currentPart;
        }
        // Recovers the last clip when currentPart is null, for example after a deletion or
        // deserialization. Returns null when there are no parts.
        if (parts != null && parts.size() > 0) {
            currentPart = parts.get(parts.size() - 1);
        }

        return currentPart;
    }

    /**
     * 视频累计播放时长
     */
    public int getTotalDuration() {
        int duration = 0;
        if (parts != null) {
            for (MediaPart part : parts) {
                duration += part.getDuration();
            }
        }
        return duration;
    }

    public void deletePart(MediaPart part, boolean deleteMedia) {
        if (parts != null) {
            parts.remove(part);
        }
        if (part != null) {
            part.release();
            if (deleteMedia) {
                part.deleteMediaFile();
                // Only a delete that also removes the file resets currentPart, so the next
                // getCurrentPart picks the new last clip.
                currentPart = null;
            }
            parts.remove(part);
        }
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        if (parts != null) {
            buffer.append("[" + parts.size() + "]");
            for (MediaPart part : parts) {
                buffer.append(part.mediaPath + ":" + part.duration + "\n");
            }
        }
        return buffer.toString();
    }

    public static class MediaPart implements Serializable {
        public int type = MEDIA_PART_TYPE_RECORD;//视频片段类型

        public String tempPath;

        public int index;

        public int cutStartTime;//裁剪开始时间

        public int cutEndTime;//裁剪结束时间

        public String mediaPath;//视频路径

        public String thumbPath;

        public String tempMediaPath;

        public String audioPath;

        public String tempAudioPath;

        public int cameraId;

        public int speed = 10;//速度

        /**
         * Milliseconds. It stays 0 until a caller sets it; see getDuration.
         */
        public int duration;//每个视频片段的时长

        public int position;//对应在整个合成视频的开始值

        public transient boolean remove;

        public transient volatile boolean recording;//是否在当前地段录制过程中

        public transient long startTime; //每个视频片段录制中的开始时间

        public transient long endTime;//每个视频片段录制中的结束时间

        /**
         * 删除视频片段
         */
        public boolean deleteMediaFile() {
            // Returns false for a null or empty path, a missing file or a directory. Otherwise it
            // returns the result of File.delete.
            if (mediaPath != null && mediaPath.length() > 0) {
                File file = new File(mediaPath);
                file.exists();
                if (file.exists() && !file.isDirectory()) {
                    return file.delete();
                }
            }
            return false;
        }

        /**
         * 获取视频片段时长
         */
        public int getDuration() {
            // A non-positive duration is treated as a clip still being recorded, so the live
            // elapsed time is returned. For example, a startTime 4000 ms ago gives 4000.
            if (duration <= 0) {
                return (int) (System.currentTimeMillis() - startTime);
            }
            return duration;
        }

        public void release() {
        }
    }

    public LinkedList<MediaPart> getParts() {
        return parts;
    }
}
