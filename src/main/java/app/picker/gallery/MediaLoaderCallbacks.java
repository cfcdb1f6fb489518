/*
 * Loader callbacks that turn the MediaStore image cursor into ImageItem lists and folder groupings
 * on a background task. onLoadFinished passes the cursor to loadImages. That task runs on
 * TaskExecutor2 under a class-wide lock: it walks the cursor and attaches thumbnail paths by
 * merging with a thumbnails query in the same descending-id order. It then stores the list in
 * allImages and calls buildFolders. buildFolders groups images by bucket name, or by parent
 * directory when that is empty, and prepends a checked all-images folder. It then posts the folder
 * list to the handler as message 100. allImages and folders are reassigned from that background
 * thread.
 */
package app.picker.gallery;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.netease.epay.brick.picpick.ImageFolder;
import com.netease.epay.brick.picpick.R;
import com.netease.epay.brick.picpick.ImageItem;

import app.picker.gallery.executor.TaskExecutor2;
import app.picker.gallery.util.ImageUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：媒体查询回调
 */

public class MediaLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    public Activity activity;
    public List<ImageItem> allImages;
    public List<ImageFolder> folders;

    public Handler handler;
    public String allLabel;

    public MediaLoaderCallbacks(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        this.allImages = new ArrayList<>();
        this.folders = new ArrayList<>();

        this.allLabel = activity.getString(R.string.epaypp_all_image);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new ImageCursorLoader(activity);
    }

    @Override
    public void onLoadFinished(Loader loader, final Object data) {
        // The callbacks are raw-typed, so the loaded object is cast to Cursor.
        loadImages(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    public void loadImages(Loader<Cursor> loader, Cursor cursor) {
        // Each load fills a new list on the background task, so lists already handed out are not
        // changed.
        final List<ImageItem> images = new ArrayList<>();

        final Activity act = activity;
        final WeakReference<Activity> activityRef = new WeakReference<Activity>(act);
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The lock is on the class, so loads from every instance run one at a time.
                synchronized (MediaLoaderCallbacks.class) {
                long start = System.currentTimeMillis();
                do {
                    // The do/while(false) block lets break skip the remaining work once an empty
                    // cursor has been reported.
                    if (ImageUtils.isCursorEmpty(cursor)) {
                        // An empty cursor still builds folders, so the handler receives a list
                        // holding only the all-images folder.
                        allImages = images;
                        buildFolders(images);
                        break;
                    }

                    MediaImageQuery imageQuery = null;
                    List<MediaImageQuery.Thumbnail> thumbnails = null;
                    int thumbnailPos = 0;
                    int thumbnailCount = 0;
                    if (activityRef != null) {
                        imageQuery = new MediaImageQuery(activityRef.get());
                        thumbnails = imageQuery.queryThumbnails();
                        if (thumbnails != null) {
                            thumbnailCount = thumbnails.size();
                        }
                    }
                    // Rewinds to before the first row, since the cursor may already have been
                    // moved.
                    cursor.moveToPosition(-1);
                    while (cursor.moveToNext()) {
                        int pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        int nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                        int imageIDIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                        // Rows without a path column or with an empty path are skipped and never
                        // appear in any folder.
                        if (pathIndex == -1) {
                            continue;
                        }

                        String path = cursor.getString(pathIndex);
                        String name = cursor.getString(nameIndex);
                        if (TextUtils.isEmpty(path)) {
                            continue;
                        }

                        ImageItem item = new ImageItem(path);
                        // The bucket name is stored as the original path; buildFolders reads it
                        // back as the folder name.
                        item.setOriginalPath(name);
                        // 找到缩略图（两者均按 id 降序排列）
                        int imageID = cursor.getInt(imageIDIndex);
                        // thumbnailPos only moves forward across rows. For example, with image ids
                        // 9, 7, 5 and thumbnail ids 9, 8, 5: image 9 takes thumbnail 9 and stops
                        // at 8. Image 7 passes 8 and stops at 5. Image 5 takes thumbnail 5. If
                        // several thumbnails share an id, the last one seen wins.
                        if (thumbnailPos < thumbnailCount ) {
                            for (; thumbnailPos < thumbnailCount; thumbnailPos++) {
                                MediaImageQuery.Thumbnail thumbnail = thumbnails.get(thumbnailPos);
                                if (imageID > thumbnail.imageId) {
                                    break;
                                }
                                if (imageID == thumbnail.imageId) {
                                    item.setThumbnailPath(thumbnail.path);
                                }
                            }
                        }
                        images.add(item);
                    }
                    allImages = images;

                    buildFolders(allImages);
                    if ( thumbnails != null ) {
                        thumbnails.clear();
                    }
                    long span = System.currentTimeMillis() - start;
                    // Logs the elapsed milliseconds under the tag picpick.
                    Log.w("picpick", "data cost:" + span);
                } while (false);
                }

            }
        });

    }

    /**
     * Rebuilds folders from scratch. The map holds each folder name's index in the list. Items
     * with no bucket name and no parent directory are left out of the named folders but stay in
     * the all-images folder.
     */
    public final void buildFolders(final List<ImageItem> allImages) {
        folders = new ArrayList<>();

        Map<String, Integer> folderNames = new HashMap<>();
        for (ImageItem item : allImages) {
            String folderName = item.getOriginalPath();
            // 备用方案
            if (TextUtils.isEmpty(folderName)) {
                String path = item.getPath();
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    File parent = file.getParentFile();
                    if (parent != null) {
                        folderName = parent.getName();
                    }
                }
            }
            if (TextUtils.isEmpty(folderName)) {
                continue;
            }
            ImageFolder folder;
            // For example, items in Camera, Screenshots and Camera give [Camera(2),
            // Screenshots(1)]. Inserting the all-images folder at 0 then shifts them to indexes 1
            // and 2, which is why the map is cleared rather than reused.
            if (folderNames.containsKey(folderName)) {
                int pos = folderNames.get(folderName);
                folder = folders.get(pos);
            }
            else {
                folder = new ImageFolder();
                folder.setTitle(folderName);
                folderNames.put(folderName, folders.size());
                folders.add(folder);
            }

            folder.getItems().add(item);
        }


        // 添加默认的所有图片
        ImageFolder allFolder = new ImageFolder();
        allFolder.setTitle(allLabel);
        allFolder.setChecked(true);
        // The all-images folder shares the allImages list itself rather than a copy.
        allFolder.setItems(allImages);
        folders.add(0, allFolder);
        folderNames.clear();

        // 100：文件夹加载完成
        Message message = handler.obtainMessage(100, folders);
        handler.sendMessage(message);
    }
}
