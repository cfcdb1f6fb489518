/*
 * Puts thumbnails into grid cells. bindView shows a bitmap from ImageCache, or decodes one on the
 * TaskExecutor2 pool, caches it and posts it to the handler. The handler's owner passes that
 * result to handleResult, which finds the view bound last to the same path. After close has
 * dropped every binding and the handler, finished decodes are neither cached nor posted.
 */
package app.picker.gallery.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.netease.epay.brick.picpick.ImageItem;
import com.netease.epay.brick.picpick.PPImageView;

import java.util.HashMap;
import java.util.Map;

import app.picker.gallery.ImageCache;
import app.picker.gallery.executor.TaskExecutor2;
import app.picker.gallery.model.ImageResult;

/**
 * Loads the grid's thumbnails: a bound cell shows its item's cached thumbnail at once, or gets it
 * once it is decoded off the main thread (ImageResult, message 102 to the picker's handler).
 */
public class ImagePresenter {
    private final Map<String, PPImageView> bound = new HashMap<>();
    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void bindView(PPImageView view, final ImageItem item) {
        final String key = item.getPath();
        Bitmap cached = ImageCache.getInstance().get(key);
        // A null cached bitmap clears whatever a reused view showed before.
        view.setImageBitmap(cached);
        // Keyed by path, so only the view bound last for a path receives that path's result.
        bound.put(key, view);
        if (cached != null) {
            return;
        }
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = decode(key, item.getSize());
                // Read once into a local, so a close() during the decode cannot leave it null
                // between the check and the send.
                Handler target = handler;
                if (bitmap != null && target != null) {
                    ImageCache.getInstance().put(key, bitmap);
                    target.obtainMessage(102, new ImageResult(item, bitmap)).sendToTarget();
                }
            }
        });
    }

    public void unbindView(ImageItem item) {
        if (item != null) {
            bound.remove(item.getPath());
        }
    }

    public void handleResult(ImageResult result) {
        PPImageView view = bound.get(result.item.getPath());
        // The view may since have been bound to another item. The path check keeps a late result
        // from landing on it.
        if (view != null && view.item != null && result.item.getPath().equals(view.item.getPath())) {
            view.setImageBitmap(result.bitmap);
        }
    }

    public void close() {
        bound.clear();
        handler = null;
    }

    private static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while both halved sides stay at least size. Example: 4000x3000 with
        // size 500 goes to sample 2 (2000x1500), then 4 (1000x750). Sample 8 would give a height
        // of 375, so sample stays 4. A size of 0 or less decodes at full size.
        while (size > 0 && options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
