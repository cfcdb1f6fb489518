/*
 * Gathers device media into albums of PhotoInfo, with subclasses supplying the cursors and the row
 * conversion. load first fills thumbnailPaths by media id, then has the subclass build albums,
 * where buildAlbums converts each row through toPhotoInfo and groups the results by album name,
 * newest first. Optionally, a combined album holding every photo is put at the front. The fields
 * totalCount, albums and thumbnailPaths are shared state. getAlbums, filterAlbums and
 * isResultEmpty read that state under the instance lock, which buildAlbums and fillThumbnails also
 * take.
 */
package media.thumbnail.collection;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.logging.LogFacade;

import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 媒体内容收集器
 *
 */
public abstract class ThumbnailCollection {

    /**
     * Set by subclass loadAlbums to the raw cursor row count, so it can exceed the number of
     * photos actually kept.
     */
    public int totalCount = 0;
    public List<AlbumInfo> albums = new ArrayList<>();
    public HashMap<Integer, String> thumbnailPaths = new HashMap<>();

    /**
     * May return null to drop a row; buildAlbums ignores null results.
     */
    public abstract PhotoInfo toPhotoInfo(Cursor cursor);

    public abstract void loadAlbums(Context context);

    public abstract void loadThumbnails(Context context);

    /**
     * 在按getDateAdded()降序排列的photos中插入item，保持降序
     */
    public static void insertSorted(List<PhotoInfo> photos, PhotoInfo item) {
        // Inserts before the first element with a strictly smaller getDateAdded(), so equal values keep
        // arrival order and an empty list gets index 0. With getDateAdded() values [9, 5, 5, 2], inserting 5
        // lands at index 3.
        int i = 0;
        for (PhotoInfo photoInfo : photos) {
            if (item.getDateAdded() > photoInfo.getDateAdded()) {
                break;
            }
            i++;
        }
        photos.add(i, item);
    }

    public final void prependAllAlbum(Context context, List<AlbumInfo> albums) {
        // Null or empty input leaves the list unchanged; otherwise a combined album goes to index
        // 0, taking the cover id, cover uri and directory from the current first album.
        if (albums != null && albums.size() != 0) {
            AlbumInfo firstAlbum = albums.get(0);
            AlbumInfo allAlbum = new AlbumInfo();
            allAlbum.setCoverId(firstAlbum.getCoverId());
            allAlbum.setCoverUri(firstAlbum.getCoverUri());
            allAlbum.setDirPath(firstAlbum.getDirPath());
            // The combined list holds references to the same PhotoInfo objects as the per-album
            // lists; the photos themselves are not copied.
            ArrayList<PhotoInfo> allPhotos = new ArrayList();
            Iterator it = albums.iterator();

            while (it.hasNext()) {
                AlbumInfo album = (AlbumInfo) it.next();
                List<PhotoInfo> photos = album.getPhotos();
                if (photos != null) {
                    allPhotos.addAll(photos);
                }
            }
            // Descending by getDateAdded(), the same order insertSorted keeps within each album.
            Collections.sort(allPhotos, new Comparator<PhotoInfo>() {
                public int compare(PhotoInfo o1, PhotoInfo o2) {
                    if (o1.getDateAdded() > o2.getDateAdded()) {
                        return -1;
                    } else if (o1.getDateAdded() == o2.getDateAdded()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
            allAlbum.setPhotos(allPhotos);
            // The caller's list is changed in place and every existing album shifts one index
            // right. In load, that list is the albums field.
            albums.add(0, allAlbum);
        }
    }

    public synchronized List<AlbumInfo> getAlbums() {
        return filterAlbums(null);
    }

    public synchronized List<AlbumInfo> filterAlbums(List<String> mimeTypes) {
        // A null or empty filter returns the stored albums list itself rather than a copy, so any
        // change the caller makes reaches this collection.
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            List<AlbumInfo> filterAlbums = new ArrayList();
            Iterator it = this.albums.iterator();

            label50:
            while (true) {
                AlbumInfo album;
                List photos;
                // Albums whose photo list is null or empty are skipped without producing a copy.
                do {
                    do {
                        if (!it.hasNext()) {
                            return filterAlbums;
                        }

                        album = (AlbumInfo) it.next();
                        photos = album.getPhotos();
                    } while (photos == null);
                } while (photos.isEmpty());

                List<PhotoInfo> photosFilter = new ArrayList();
                Iterator photoIt = photos.iterator();

                while (true) {
                    PhotoInfo photo;
                    do {
                        if (!photoIt.hasNext()) {
                            // An album is copied only when at least one photo matched; the
                            // original album and its photo list are left as they were.
                            if (!photosFilter.isEmpty()) {
                                AlbumInfo filterAlbum = AlbumInfo.copyOf(album);
                                filterAlbum.setPhotos(photosFilter);
                                filterAlbums.add(filterAlbum);
                            }
                            continue label50;
                        }

                        // A photo is kept when the extension that
                        // MimeTypeMap.getFileExtensionFromUrl extracts from its file path appears
                        // in mimeTypes, so entries are compared as extensions. For example,
                        // "/sdcard/a.png" yields "png".
                        photo = (PhotoInfo) photoIt.next();
                    } while (!mimeTypes.contains(MimeTypeMap.getFileExtensionFromUrl(photo.getFilePath())));

                    photosFilter.add(photo);
                }
            }
        } else {
            return this.albums;
        }
    }

    public synchronized QueryResult buildAlbums(Cursor cursor) {
        QueryResult queryResult = new QueryResult();
        queryResult.albums = new ArrayList();
        HashMap albumMap;
        try {
            albumMap = new HashMap();
            // The count is taken before conversion, so rejected rows still count. A null cursor
            // gives 0 and an empty album list.
            queryResult.count = cursor != null ? cursor.getCount() : 0;
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    PhotoInfo photoInfo = this.toPhotoInfo(cursor);
                    if (photoInfo != null) {
                        // Photos are grouped by getAlbumName(). Albums appear in the order their first photo
                        // is read, and insertSorted keeps each album in descending getDateAdded() order.
                        String albumName = photoInfo.getAlbumName();
                        AlbumInfo album;
                        if (albumMap.containsKey(albumName)) {
                            // The album is pulled from the map, receives the photo in date order
                            // and is put back under the same name. In the list it keeps its
                            // existing index through indexOf and set, and it is appended only if
                            // it is not found.
                            album = (AlbumInfo) albumMap.remove(albumName);
                            insertSorted(album.getPhotos(), photoInfo);
                            if (queryResult.albums.contains(album)) {
                                int pos = queryResult.albums.indexOf(album);
                                queryResult.albums.set(pos, album);
                            } else {
                                queryResult.albums.add(album);
                            }

                            albumMap.put(albumName, album);
                        } else {
                            album = new AlbumInfo();
                            List subPhotos = new ArrayList();
                            subPhotos.add(photoInfo);
                            album.setName(albumName);
                            album.setPhotos(subPhotos);
                            queryResult.albums.add(album);
                            albumMap.put(albumName, album);
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            // An exception part-way through is logged and the albums built so far are still
            // returned. The finally block closes the cursor in every case.
            LogFacade.warn(LOGGER, ex.toString());
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception ex) {
                LogFacade.warn(LOGGER, ex.toString());
            }
        }

        return queryResult;
    }


    public String getThumbnail(int id, String defaultPath) {
        String path = defaultPath;
        // The default is returned when there is no entry, the entry is empty, the file is missing,
        // or anything throws. For example, an entry shorter than seven characters makes substring
        // throw.
        if (this.thumbnailPaths != null && this.thumbnailPaths.containsKey(id)) {
            try {
                String picUrl = thumbnailPaths.get(id);
                if (TextUtils.isEmpty(picUrl)) {
                    return path;
                }

                // 去掉 "file://" 前缀
                String absolutePath = picUrl.substring(7);
                File file = new File(absolutePath);
                if (file.exists()) {
                    return picUrl;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return path;
    }

    /**
     * 是否为空；当总数不为0但获取的结果为0时才生效
     */
    public synchronized boolean isResultEmpty() {
        if (albums == null || albums.isEmpty()) {
            return totalCount > 0;
        }
        return false;
    }

    /**
     * 加载媒体内容信息
     */
    public void load(Context context, boolean preAllAlbum) {
        // Thumbnails must load before albums, because toPhotoInfo calls getThumbnail during
        // buildAlbums; otherwise each photo would get the default, which both subclasses pass as
        // null. load itself takes no lock; each step locks on its own.
        loadThumbnails(context);
        loadAlbums(context);
        if (preAllAlbum) {
            // Prepends to the albums list that loadAlbums has just replaced.
            prependAllAlbum(context, albums);
        }
    }

    public synchronized void fillThumbnails(Cursor cursor, String idField, String dataField) {
        // Cleared first so ids from an earlier load do not linger. If the cursor throws, the map
        // keeps the rows read before the failure.
        this.thumbnailPaths.clear();

        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex(idField));
                    String filePath = cursor.getString(cursor.getColumnIndex(dataField));
                    this.thumbnailPaths.put(id, "file://" + filePath);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            LogFacade.warn(LOGGER, ex.toString());
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception ex) {
                LogFacade.warn(LOGGER, ex.toString());
            }

        }

    }

    private static final String LOGGER = "ThumbnailCollection";

    /**
     * Carries buildAlbums output: the raw cursor row count and the albums grouped by name.
     */
    public static class QueryResult {
        public List<AlbumInfo> albums;
        public int count;
    }
}
