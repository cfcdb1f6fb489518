/*
 * Holds one image-pick callback per Context until the pick finishes or is canceled. register
 * returns the context's hashCode as the key, with 0 meaning nothing was registered. finishPick and
 * cancelPick find the context by that hash, invoke its callback and remove the entry. Keys are
 * weak, so once a context is collected its entry disappears and later calls do nothing.
 */
package app.imagepick;

import android.content.Context;

import androidx.annotation.Nullable;

import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import app.log.LogFacade;
import ui.imagepick.ImagePickCallback;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class PickCallbackRegistry {
    public static WeakHashMap<Context, ImagePickCallback> callbacks = new WeakHashMap<>();

    public static int register(Context context, ImagePickCallback callback) {
        if (context == null || callback == null) {
            return 0;
        }
        // Registering the same context again replaces its callback.
        callbacks.put(context, callback);
        return context.hashCode();
    }

    public static void finishPick(int key, @Nullable AlbumInfo albumInfo, List<PhotoInfo> photos) {
        if (key == 0) {
            return;
        }
        Context context = findContext(key);
        if (context != null) {
            ImagePickCallback callback = callbacks.get(context);
            if (callback != null) {
                LogFacade.notice("ImagePick", String.format("pickPhotos count=%d", photos != null ? photos.size() : 0));
                callback.onImagePickFinished(albumInfo, photos);
            }
            // The entry is removed even when no callback was found, so a second finish or cancel
            // for the same key does nothing.
            callbacks.remove(context);
        }
    }

    public static void cancelPick(int key) {
        if (key == 0) {
            return;
        }
        Context context = findContext(key);
        if (context != null) {
            ImagePickCallback callback = callbacks.get(context);
            if (callback != null) {
                LogFacade.notice("ImagePick", "pickPhotos cancenlled");
                callback.onImagePickCanceled();
            }
            callbacks.remove(context);
        }
    }

    public static Context findContext(int key) {
        for (Map.Entry<Context, ImagePickCallback> entry : callbacks.entrySet()) {
            Context ctx = entry.getKey();
            if (ctx != null && ctx.hashCode() == key) {
                return ctx;
            }
        }
        return null;
    }
}
