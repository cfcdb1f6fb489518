/*
 * Holds one callback per pick request, keyed weakly by the Context that started it. It hands out
 * the context's hashCode as an int key that can be put into an intent. cancelPick and finishPick
 * turn the key back into a context by scanning the map, call the matching callback method, and
 * then remove the entry, so a registration is answered at most once. A context that is no longer
 * strongly referenced can drop out of the map, and after that its key finds nothing.
 */
package app.picker.registry;

import android.content.Context;

import androidx.annotation.Nullable;

import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import app.logging.LogFacade;
import app.picker.ImagePickCallback;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 登记各个选择请求的监听器
 */
public class PickCallbackRegistry {

    /**
     * One entry per context: registering again from the same context replaces its earlier
     * callback.
     */
    public static WeakHashMap<Context, ImagePickCallback> callbacks = new WeakHashMap<>();

    /**
     * 登记选择请求的监听器
     *
     * @return context的hashCode，参数为空时返回0
     */
    public static int registerCallback(Context context, ImagePickCallback callback) {
        if (context != null && callback != null) {
            callbacks.put(context, callback);
            return context.hashCode();
        } else {
            return 0;
        }
    }

    /**
     * 找到{@link Context#hashCode()}等于hash的Context
     */
    public static Context findContextByHash(int hash) {
        Context ans = null;
        Set<Map.Entry<Context, ImagePickCallback>> entrySet = callbacks.entrySet();
        // Linear scan that returns the first live context whose hashCode equals the key, or null
        // when none matches.
        for (Map.Entry<Context, ImagePickCallback> entry : entrySet) {
            Context context = entry.getKey();
            if (context != null && context.hashCode() == hash) {
                ans = context;
                break;
            }
        }
        return ans;
    }

    public static void cancelPick(int listenerKey) {
        // 0 is the value registerCallback returns when nothing was registered.
        if (listenerKey == 0) {
            return;
        }

        Context context = findContextByHash(listenerKey);
        if (context != null) {
            ImagePickCallback callback = callbacks.get(context);
            if (callback != null) {
                LogFacade.warn("ImagePick", "pickPhotos cancenlled");
                callback.onImagePickCanceled();
            }
            // The entry is removed even when its callback is null, so a later call with the same
            // key finds nothing.
            callbacks.remove(context);
        }
    }

    public static void finishPick(int listenerKey, @Nullable AlbumInfo album, List<PhotoInfo> photos) {
        if (listenerKey == 0) {
            return;
        }

        Context context = findContextByHash(listenerKey);
        if (context != null) {
            ImagePickCallback callback = callbacks.get(context);
            if (callback != null) {
                // A null list is logged as count 0 but still passed to the callback as null.
                LogFacade.warn("ImagePick", String.format("pickPhotos count=%d", photos != null ? photos.size() : 0));
                callback.onImagePickFinished(album, photos);
            }
            callbacks.remove(context);
        }
    }

}
