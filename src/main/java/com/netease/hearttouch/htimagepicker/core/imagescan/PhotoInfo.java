/*
 * Describes one image or video found by the scan and carries it as a Parcelable, with getKey
 * identifying it by filePath. For videos, ensureThumbnail fills thumbnailUri on demand through
 * extractVideoThumbnail. That method looks BitmapCache up by the video path, so a video is decoded
 * only when the cache has no file for it. writeToParcel and CREATOR share one field order, which
 * must stay in step.
 */
package com.netease.hearttouch.htimagepicker.core.imagescan;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.cache.BitmapCache;

import java.io.File;
import java.io.IOException;

public class PhotoInfo implements Parcelable {
    public long size;
    public long dateAdded;
    public long duration ;
    public int id ;
    public String title ;
    public String filePath ;
    public String albumName ;
    public String thumbnailUri ;
    public String fileUri;
    public boolean isChecked = false ;
    public boolean isVideo;

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    // TODO 耗时操作需要单独开启线程
    public void ensureThumbnail() throws IOException {
        // Images keep whatever thumbnailUri they already have. Only videos with an empty
        // thumbnailUri and a non-null path are decoded, so a second call after a success does
        // nothing.
        if (!isVideo) return;
        if (TextUtils.isEmpty(thumbnailUri)) {
            if (filePath != null) {
                thumbnailUri = extractVideoThumbnail(filePath);
            }
        }
    }

    public static String extractVideoThumbnail(String videoPath) throws IOException {
        BitmapCache cache = BitmapCache.getInstance();
        File cacheFile = cache.getFile(videoPath);
        if (cacheFile == null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bitmap = null;
            // Failures from setDataSource or getFrameAtTime are printed and leave bitmap null. The
            // check below turns that into a null result rather than an exception.
            try {
                retriever.setDataSource(videoPath);
                bitmap = retriever.getFrameAtTime();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }

            BitmapCache.getInstance().putBitmap(videoPath, bitmap);

            // The file is fetched again after putBitmap; if it is still null, the method returns
            // null.
            cacheFile = BitmapCache.getInstance().getFile(videoPath);

            // The bitmap is recycled only after putBitmap and getFile have run, so this method
            // does not use it past this point.
            bitmap.recycle();
        }
        return cacheFile != null ? "file://" + cacheFile.getAbsolutePath() : null;
    }

    public PhotoInfo() {
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTitle() {
        return title;
    }

    public String getAlbumName() {
        return albumName;
    }

    public int getId() {
        return id;
    }

    public long getSize() {
        return size;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    /**
     * A photo is known by its file path.
     */
    public String getKey() {
        return filePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel source) {
            PhotoInfo photoInfo = new PhotoInfo();

            // The order must match writeToParcel exactly. Booleans travel as the ints 1 or 0, and
            // only 1 reads back as true.
            photoInfo.id = source.readInt();
            photoInfo.albumName = source.readString();
            photoInfo.filePath = source.readString();
            photoInfo.dateAdded = source.readLong();
            photoInfo.isChecked = source.readInt() == 1;
            photoInfo.size = source.readLong();
            photoInfo.isVideo = source.readInt() == 1;
            photoInfo.duration = source.readLong();
            photoInfo.title = source.readString();
            photoInfo.thumbnailUri = source.readString();

            return photoInfo;
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(albumName);
        dest.writeString(filePath);
        dest.writeLong(dateAdded);
        dest.writeInt(isChecked ? 1 : 0);
        dest.writeLong(size);
        dest.writeInt(isVideo ? 1 : 0);
        dest.writeLong(duration);
        dest.writeString(title);
        dest.writeString(thumbnailUri);
    }
}
