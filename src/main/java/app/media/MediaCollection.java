/*
 * Provides the shared scan logic that turns MediaStore cursors into albums of PhotoInfo, while
 * subclasses supply the per-media queries and row mapping. Thumbnail loading has to come first,
 * because buildPhotoInfo calls resolveThumbnail against the thumbnailPaths that loadThumbnailMap
 * fills. buildAlbums groups rows by parent directory and keeps each album newest first via
 * insertSorted. It returns a ScanResult, which the subclass copies into totalCount and albums.
 * addAllAlbum can then prepend a merged album, and filterAlbums narrows albums by file extension.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import app.log.LogFacade;
import com.netease.hearttouch.htimagepicker.R;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class MediaCollection {
    /**
     * Row count of the last main scan. It can exceed the number of photos in albums, because
     * buildAlbums skips rows with no parent directory, rows whose mapping returns null, and rows
     * past its cap.
     */
    public int totalCount = 0;
    public List<AlbumInfo> albums = new ArrayList<>();
    public HashMap<Integer, String> thumbnailPaths = new HashMap<>();

    /**
     * 扫描媒体库，设置相册列表及媒体总数
     *
     * @param context Context
     */
    public abstract void loadAlbums(Context context);

    /**
     * 针对图像和视频，分别对缩略图进行处理
     *
     * @param context Context
     */
    public abstract void queryThumbnails(Context context);

    /**
     * 针对不同的媒体流，有着不同的查询方案
     *
     * @param context    Context
     * @param bucketName 相册名
     * @return Cursor
     */
    public abstract Cursor queryBucket(Context context, String bucketName);

    /**
     * Maps the current cursor row to a PhotoInfo; buildAlbums skips the row when this returns
     * null.
     */
    public abstract PhotoInfo buildPhotoInfo(Cursor cursor);

    /**
     * Returns the file path as first and the bucket display name as second; buildAlbums decides
     * album membership by the path's directory but looks albums up by the name.
     */
    public abstract Pair<String, String> extractPathPair(Cursor cursor);

    /**
     * 插入指定媒体资源
     *
     * @param list  list
     * @param photo photo
     */
    public static void insertSorted(List<PhotoInfo> list, PhotoInfo photo) {
        // Assumes the list is already in descending getDateAdded() order, and an empty list gives index 0.
        // Example: for getDateAdded() values [9,7,7,3] and a photo with getDateAdded()=7, i=3, so ties keep arrival
        // order.
        int i = 0;
        //列表按getDateAdded()倒序，当前item的getDateAdded()不小于photo时，下标加1
        for (PhotoInfo item : list) {
            if (photo.getDateAdded() <= item.getDateAdded()) {
                i++;
            } else {
                break;
            }
        }
        list.add(i, photo);
    }

    /**
     * 将所有相册中的媒体资源合并，按getDateAdded()倒序排序，作为“全部照片”相册插入到首位
     *
     * @param context   context
     * @param albumList albumList
     */
    public final void addAllAlbum(Context context, List<AlbumInfo> albumList) {
        // Null or empty lists add nothing, so a merged album only exists alongside at least one
        // real album.
        if (albumList == null || albumList.size() == 0) {
            return;
        }

        AlbumInfo first = albumList.get(0);
        AlbumInfo allPhotoAlbum = new AlbumInfo();

        // The merged album borrows its cover and directory from the first album in the list.
        allPhotoAlbum.setCoverId(first.getCoverId());
        allPhotoAlbum.setDirPath(first.getDirPath());
        allPhotoAlbum.setCoverUri(first.getCoverUri());
        allPhotoAlbum.setName(context.getResources().getString(R.string.pick_image_all_photo_album_name));
        // The count is totalCount, the scan's row count, not the size of the merged photo list.
        allPhotoAlbum.setCount(totalCount);
        allPhotoAlbum.setLoaded(true);

        List<PhotoInfo> allPhotoInfo = new ArrayList<>();

        for (AlbumInfo item : albumList) {
            List<PhotoInfo> photos = item.getPhotos();
            if (photos != null) {
                allPhotoInfo.addAll(photos);
            }
        }
        // Collections.sort is stable, so photos with equal getDateAdded() keep their album order.
        Collections.sort(allPhotoInfo, new Comparator<PhotoInfo>() {
            @Override
            public int compare(PhotoInfo left, PhotoInfo right) {
                // Larger getDateAdded() values sort first; for example, values 3, 9, 7 sort to 9,
                // 7, 3.
                return left.getDateAdded() > right.getDateAdded() ? -1 : (left.getDateAdded() == right.getDateAdded() ? 0 : 1);
            }
        });
        allPhotoAlbum.setPhotos(allPhotoInfo);
        // Inserting at index 0 changes the caller's list; when reload passes albums, the field
        // itself gains the merged album.
        albumList.add(0, allPhotoAlbum);
    }

    /**
     * A null filter skips all filtering, so this returns the albums field itself.
     */
    public synchronized List<AlbumInfo> getAlbums() {
        return filterAlbums(null);
    }

    /**
     * A null or empty types list returns albums unchanged. Otherwise each album keeps only photos
     * whose lowercase extension equals a lowercased entry, and albums left with no photos are
     * dropped.
     */
    public synchronized List<AlbumInfo> filterAlbums(List<String> types) {
        if (types != null && !types.isEmpty()) {
            List<String> formats = new ArrayList<>();
            for (String ft : types) {
                formats.add(ft.toLowerCase());
            }
            List<AlbumInfo> result = new ArrayList<>();
            for (AlbumInfo ai : albums) {
                List<PhotoInfo> pis = ai.getPhotos();
                if (pis == null || pis.isEmpty()) {
                    continue;
                }
                List<PhotoInfo> filtered = new ArrayList<>();
                for (PhotoInfo info : pis) {
                    String format = getExtension(info.getFilePath());
                    if (formats.contains(format)) {
                        filtered.add(info);
                    }
                }
                if (!filtered.isEmpty()) {
                    AlbumInfo nai = AlbumInfo.copyOf(ai);
                    nai.setPhotos(filtered);
                    result.add(nai);
                }
            }
            return result;
        }
        return albums;
    }

    public final String getExtension(String filePath) {
        // MimeTypeMap's extension is used first. If it is empty, the fallback takes everything
        // after the first dot, so a path /dir/a.b.c gives b.c, and a dot in a directory name would
        // also be picked up.
        String format = MimeTypeMap.getFileExtensionFromUrl(filePath);
        if (TextUtils.isEmpty(format)) {
            int idx = filePath.indexOf(".");
            if (idx > -1) {
                format = filePath.substring(idx + 1);
            }
        }
        return format.toLowerCase();
    }

    /**
     * 通过contentResolver 获取的 结果集，按所在目录分类为相册，最终封装为 ScanResult。
     * 由 {@link MediaCollection#loadAlbums(Context)} 调用
     *
     * @param context Context
     * @param cursor  Cursor
     * @return ScanResult
     */
    public synchronized ScanResult buildAlbums(Context context, Cursor cursor) {
        // Albums start as an empty list, so a scan that fails midway still returns a list, along
        // with the row count already set.
        ScanResult result = new ScanResult();
        result.albums = new ArrayList<>();
        try {
            HashMap<String, AlbumInfo> tmp = new HashMap<>();

            if (cursor == null) {
                result.totalCount = 0;
            } else {
                result.totalCount = cursor.getCount();
            }

            if (cursor != null && cursor.moveToFirst()) {
                int count = 0;
                // paths holds directories already seen: the first usable row in a directory
                // creates its album, and later rows join that album.
                HashSet<String> paths = new HashSet<>();
                do {
                    // count includes the current row, so only rows 1 to 1999 can add photos to
                    // existing albums; rows that open a new album are not capped.
                    count++;
                    // realPath 为文件路径，bucketId 为相册名，albmData 为文件所在目录
                    Pair<String, String> pathPair = extractPathPair(cursor);
                    String realPath = pathPair.first;
                    String bucketId = pathPair.second;
                    File parentFile = new File(realPath).getParentFile();
                    // Rows whose path has no parent are skipped; continue inside a do-while still
                    // evaluates moveToNext.
                    if (parentFile == null) continue;
                    String albmData = parentFile.getAbsolutePath();
                    //同一个相册
                    if (paths.contains(albmData)) {
                        if (count < 2000) {
                            AlbumInfo album = tmp.get(bucketId);
                            PhotoInfo info = buildPhotoInfo(cursor);
                            if (info != null) {
                                // Keeps each album's list in descending getDateAdded() order.
                                insertSorted(album.getPhotos(), info);
                                if (result.albums.contains(album)) {
                                    result.albums.set(result.albums.indexOf(album), album);
                                } else {
                                    result.albums.add(album);
                                }
                                tmp.put(bucketId, album);
                            }
                        }
                    } else {
                        PhotoInfo info = buildPhotoInfo(cursor);
                        // A null PhotoInfo skips the row before its directory is recorded, so a
                        // later row from that directory can still open the album.
                        if (info == null) continue;
                        paths.add(albmData);
                        AlbumInfo album = new AlbumInfo();
                        List<PhotoInfo> photoInfos = new ArrayList<>();
                        photoInfos.add(info);

                        // The album count comes from a separate per-bucket query, not from the
                        // rows grouped in this scan.
                        Cursor bucketCursor = queryBucket(context, bucketId);
                        album.setCount(bucketCursor.getCount());
                        bucketCursor.close();
                        album.setName(bucketId);
                        album.setPhotos(photoInfos);
                        result.albums.add(album);
                        tmp.put(bucketId, album);
                    }
                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception ex) {
            // Any failure mid-scan is logged, and the partial result built so far is returned.
            LogFacade.notice("ThumbnailCollection", ex.toString());
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ex) {
                    LogFacade.notice("ThumbnailCollection", ex.toString());
                }
            }
        }

        return result;
    }

    public String resolveThumbnail(int id, String defaultValue) {
        if (thumbnailPaths != null && thumbnailPaths.containsKey(id)) {
            try {
                String thumnailPath = thumbnailPaths.get(id);
                if (TextUtils.isEmpty(thumnailPath)) {
                    return defaultValue;
                }
                String originamPath = thumnailPath.substring("file://".length());
                File dummy = new File(originamPath);
                if (dummy.exists()) {
                    return thumnailPath;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    public synchronized boolean hasUnloadedAlbums() {
        // True when a scan counted rows but no albums are held; for example, totalCount 5 with an
        // empty list.
        return (albums == null || albums.isEmpty()) && totalCount > 0;
    }

    /**
     * 根据cursor设置thumbnailPaths的path，以和图像照片的id相关联
     * {@link #thumbnailPaths}
     *
     * @param cursor     cursor
     * @param imageIdKey 记录ID key:image_id、video_id
     * @param pathKey    path key:_data
     */
    public synchronized void loadThumbnailMap(Cursor cursor, String imageIdKey, String pathKey) {
        // Clearing first means a null or failing cursor leaves no stale entries from an earlier
        // call.
        this.thumbnailPaths.clear();
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int thumbnailIdColumn = cursor.getInt(cursor.getColumnIndex(imageIdKey));
                    String datacolumnValue = cursor.getString(cursor.getColumnIndex(pathKey));
                    thumbnailPaths.put(Integer.valueOf(thumbnailIdColumn), "file://" + datacolumnValue);
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            LogFacade.notice("ThumbnailCollection", ex.toString());
        } finally {
            if (cursor != null) {
                try {
                    // The cursor is closed here in every case, so callers must not use it after
                    // this method.
                    cursor.close();
                } catch (Exception ex) {
                    LogFacade.notice("ThumbnailCollection", ex.toString());
                }
            }
        }
    }

    //先加载缩略图映射，再调用loadAlbums封装相册，需要时在albums首位加入全部照片相册。
    public void reload(Context context, boolean loadAllAlbum) {
        queryThumbnails(context);
        loadAlbums(context);
        if (loadAllAlbum) {
            addAllAlbum(context, albums);
        }
    }

    /**
     * Carries the albums and row count from buildAlbums to the subclass's loadAlbums.
     */
    public static class ScanResult {
        public List<AlbumInfo> albums;
        public int totalCount;
    }
}
