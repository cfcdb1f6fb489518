package app.share.ui.img;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.yanxuan.common.talnolor.util.share.view.img.FileBmpFetcher;
import com.netease.yanxuan.common.talnolor.util.share.view.img.FrescoBmpFetcher;
import com.netease.yanxuan.common.talnolor.util.share.view.img.IBmpFetcher;
import com.netease.yanxuan.common.talnolor.util.share.view.img.ImgLruCacheFetcher;

import app.image.fresco.FrescoUtil;

import java.io.File;

/**
 * @see IBmpFetcher
 * bitmap 获取工厂
 */
public class BmpFetcherFactory {

    /**
     * Returns null for a null or missing file.
     */
    public static IBmpFetcher fromFile(File file) {
        if (file != null && file.exists()) {
            return new FileBmpFetcher(file.getAbsolutePath());
        }
        return null;
    }

    public static IBmpFetcher fromPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return new FrescoBmpFetcher(path);
        } else if (path.startsWith("file://")) {
            return new FileBmpFetcher(path.substring(7));
        } else {
            return null;
        }
    }

    /**
     * Returns null unless the bitmap is already cached. The cache key is the encrypted URL, or the
     * bitmap's hashCode when encryption returns null.
     */
    public static IBmpFetcher fromCache(String url) {
        Bitmap bmp = FrescoUtil.getCachedBitmap(url);
        if (bmp != null) {
            String key = CryptoUtil.getInstance().encrypt(url);
            if (key == null) {
                key = Integer.toString(bmp.hashCode());
            }
            return new ImgLruCacheFetcher(key, bmp);
        } else {
            return null;
        }
    }

}
