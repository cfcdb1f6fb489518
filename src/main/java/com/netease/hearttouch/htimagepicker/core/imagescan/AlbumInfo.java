/*
 * Holds one album of scanned media (its folder, display name, cover and PhotoInfo list) and
 * carries it between components as a Parcelable. Cover id, cover URI and folder path are filled
 * lazily. Their getters call updateCover, which derives all three from the largest photo in
 * photos, so photos must be set before those getters can return anything but their defaults.
 * writeToParcel and CREATOR write and read the same fields in the same order. copyOf makes a
 * shallow copy that shares the photo list.
 */
package com.netease.hearttouch.htimagepicker.core.imagescan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AlbumInfo implements Parcelable {
    public int coverId;
    public String dirPath ;
    public String coverUri ;
    public String name ;
    public List<PhotoInfo> photos ;
    /**
     * Media rows the album's bucket holds, which may be more than photos holds.
     */
    public int count;
    /**
     * Whether photos holds the whole bucket (not only the first rows of a scan).
     */
    public boolean loaded;

    public AlbumInfo() {
    }


    /**
     * Returns null while photos is null or empty, because updateCover then finds no photo and
     * leaves dirPath unset.
     */
    public String getDirPath() {
        if (dirPath == null) {
            updateCover();
        }
        return dirPath;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Cuts the path at its last slash, so /sdcard/DCIM/a.jpg gives /sdcard/DCIM. A path with no
     * slash makes lastIndexOf return -1, and substring then throws
     * StringIndexOutOfBoundsException.
     */
    public final String parentDir(String path) {
        return path.substring(0,path.lastIndexOf("/"));
    }

    public String getCoverUri() {
        if (coverUri == null) {
            updateCover();
        }
        return coverUri;
    }

    /**
     * Zero is treated as not yet set, so an album whose real cover id is 0 runs updateCover on
     * each call.
     */
    public int getCoverId() {
        if (coverId == 0 && photos != null) {
            updateCover();
        }
        return coverId;
    }

    /**
     * Scans linearly by getSize. The strict comparison keeps the first of equal sizes, so sizes 5,
     * 9, 9 pick the photo at index 1. Returns null for a null or empty list.
     */
    public PhotoInfo getLargestPhoto() {
        if (photos == null) return null;

        PhotoInfo largest = null;
        int n = photos.size();
        for (int i = 0; i < n; i++) {
            PhotoInfo photo = photos.get(i);
            if (largest == null || largest.getSize() < photo.getSize()) {
                largest = photo;
            }
        }
        return largest;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PhotoInfo> getPhotos() {
        return photos;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public void setCoverId(int coverId) {
        this.coverId = coverId;
    }

    public void setPhotos(List<PhotoInfo> photos) {
        this.photos = photos;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Sets the cover id and coverUri from the largest photo, and dirPath from its folder. Leaves all three
     * unchanged when there is no photo.
     */
    public final void updateCover() {
        PhotoInfo largest = getLargestPhoto();
        if (largest != null) {
            coverId = largest.getId();
            String parentDir = parentDir(largest.getFilePath());
            coverUri = "file://" + largest.getFilePath();
            dirPath = parentDir;
        }
    }

    public static final Parcelable.Creator<AlbumInfo> CREATOR = new Parcelable.Creator<AlbumInfo>() {
        @Override
        public AlbumInfo createFromParcel(Parcel source) {
            AlbumInfo photoInfo = new AlbumInfo();

            // Fields must be read in exactly the order writeToParcel writes them; changing one
            // side alone shifts every later value. photos always comes back as a non-null list
            // here.
            photoInfo.coverId = source.readInt();
            photoInfo.dirPath = source.readString();
            photoInfo.coverUri = source.readString();
            photoInfo.name = source.readString();
            photoInfo.photos = new ArrayList<PhotoInfo>();
            source.readTypedList(photoInfo.photos, PhotoInfo.CREATOR);
            photoInfo.count = source.readInt();
            // loaded travels as an int, and any nonzero value reads back as true.
            photoInfo.loaded = source.readInt() != 0;
            return photoInfo;
        }

        @Override
        public AlbumInfo[] newArray(int size) {
            return new AlbumInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(coverId);
        dest.writeString(dirPath);
        dest.writeString(coverUri);
        dest.writeString(name);
        dest.writeTypedList(photos);
        dest.writeInt(count);
        dest.writeInt(loaded ? 1 : 0);
    }

    public static AlbumInfo copyOf(AlbumInfo other) {
        AlbumInfo albumInfo = new AlbumInfo();

        albumInfo.coverId = other.coverId;
        albumInfo.dirPath = other.dirPath;
        albumInfo.coverUri = other.coverUri;
        albumInfo.name = other.name;
        // Only the list reference is copied, so adding or removing photos through either album
        // changes both.
        albumInfo.photos = other.photos;
        albumInfo.count = other.count;
        albumInfo.loaded = other.loaded;

        return albumInfo;
    }
}
