/*
 * Builds a share poster from a list of image URLs and a QR content string. It prefetches the URLs,
 * encodes qrContent as a QR bitmap, runs coverView to get the View to capture, then saves the
 * capture under image storage and to the gallery. share claims the static sharing flag and
 * checkPermissionAndLoad asks for storage permission and waits for ImageBatchLoader. renderAndSave
 * runs the three steps through TaskScheduler, and onShareResult releases the flag, notifies the
 * caller and posts a ShareAgainEvent.
 */
package share2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.share.model.ShareAgainEvent;

import app.image.gallery.ImageUtil;
import app.image5.BitmapUtils;
import app.permission.StoragePermission;
import app.qrscan.QRCodeEncoder;
import com.netease.libs.yxstorage.storage.StorageUtils;
import app.task.TaskScheduler;
import app.task.TaskScheduler.TaskCallback;
import app.task.TaskScheduler.TaskFunction;
import app.task.TaskScheduler.TaskInfo;
import app.util.ResourceUtil;

import permission.EmptyPermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * 生成二维码然后将指定的控件渲染到一张图片上
 *
 */

public class QrcodeSharer implements ShareCallback {

    /**
     * Static, so only one share runs at a time across all instances; onShareResult and the
     * go-to-settings path reset it.
     */
    public static final AtomicBoolean sharing = new AtomicBoolean(false);

    public final TaskFunction<View, Bitmap> coverView;
    public boolean allowFallback = true;
    public final int delay;
    public final String fileName;
    public String qrContent;
    public ShareCallback shareCallback;
    public Context context;
    public final ImageBatchLoader imageBatchLoader = new ImageBatchLoader();

    /**
     * 构造一个底图分享
     *
     * @param coverView     需要分享的控件，渲染到图片上
     * @param fileName      图片名字，如果为空则会自动生成，并且会自动保存到外部存储（公共相册）
     * @param delay         图片加载超时时间，超时会降级
     * @param allowFallback 加载失败时，是否使用已有缓存继续生成封面图
     */
    public QrcodeSharer(TaskFunction<View, Bitmap> coverView, String fileName, int delay, boolean allowFallback) {
        this.coverView = coverView;
        // An empty name becomes the current time in milliseconds plus ".jpg", fixed for the
        // instance's lifetime, so repeated shares from one instance reuse the same path.
        this.fileName = TextUtils.isEmpty(fileName) ? Long.toString(System.currentTimeMillis()) + ".jpg" : fileName;
        this.delay = delay;
        this.allowFallback = allowFallback;
    }

    /**
     * 执行分享
     *
     * @param context      上下文
     * @param urls         用于分享的图片列表
     * @param qrContent    二维码要表达的网址值
     * @param shareCallback 分享回调
     */
    public void share(Context context, List<String> urls, String qrContent, ShareCallback shareCallback) {
        if (!sharing.get()) {
            sharing.set(true);
            this.context = context;
            this.qrContent = qrContent;
            this.shareCallback = shareCallback;
            // Without a view producer there is nothing to render, so the share fails at once and
            // onShareResult releases the flag.
            if (coverView == null) {
                onShareResult(false);
            } else {
                checkPermissionAndLoad(urls);
            }
        } else {
            LogUtil.logInfoChunked("QrcodeSharer", "share cover page is processing");
        }
    }

    @Override
    public void onShareStart() {
        if (shareCallback != null) {
            shareCallback.onShareStart();
        }
    }

    @Override
    public void onShareResult(boolean success) {
        sharing.set(false);
        if (shareCallback != null) {
            shareCallback.onShareResult(success);
        }
        ShareAgainEvent shareAgainEvent = new ShareAgainEvent();
        if (success) {
            // The path is attached only on success; it is the same path ViewBitmapSaver wrote to.
            shareAgainEvent.shareLocalImgPath = getSharePath();
        }
        com.netease.hearttouch.hteventbus.EventBusManager.getInstance().post(shareAgainEvent);
    }

    public final void checkPermissionAndLoad(final List<String> urls) {
        // When the top activity is not a FragmentActivity the request is skipped and loading
        // proceeds even without permission.
        if (!StoragePermission.getInstance().hasPermission() && AppContext.getTopActivity() instanceof FragmentActivity) {
            StoragePermission.getInstance().requestPermission((FragmentActivity) AppContext.getTopActivity(), new EmptyPermissionCallback() {
                @Override
                public void onGranted(int i, String[] strings) {
                    // Runs the permission check again before loading.
                    checkPermissionAndLoad(urls);
                }

                @Override
                public void onDenied(int i, Map<String, Integer> map) {
                    onShareResult(false);
                }

                @Override
                public void onGotoSetting() {
                    // Only the flag is cleared here; the caller's onShareResult is not invoked.
                    sharing.set(false);
                }

                @Override
                public void onNeverAsk(int i, Map<String, Integer> map) {
                    onShareResult(false);
                }
            });
        } else {
            onShareStart();
            imageBatchLoader.loadImages(urls, delay, new ImageBatchLoader.LoadCallback() {
                @Override
                public void onItemError(Uri uri, String msg) {
                }

                @Override
                public void onFinished(boolean success) {
                    // With allowFallback a timeout or failed image still goes on to render;
                    // otherwise any failure ends the share.
                    if (allowFallback || success) {
                        renderAndSave(urls);
                    } else {
                        onShareResult(false);
                    }
                }
            });
        }
    }

    public final void renderAndSave(List<String> urls) {
        // Each function takes the previous one's output type: qrContent String to QR Bitmap,
        // Bitmap to View through coverView, View to Boolean through ViewBitmapSaver; the list
        // order below keeps that chain.
        TaskInfo<Bitmap, String> encodeTaskInfo = new TaskInfo<>(new QrCodeEncoder(), 3, qrContent);
        TaskInfo<View, Bitmap> captureViewTaskInfo = new TaskInfo<>(coverView, 0, null);
        TaskInfo<Boolean, View> drawBitmapTaskInfo = new TaskInfo<>(new ViewBitmapSaver(context, getSharePath()), 3, null);

        List<TaskInfo> taskInfos = new ArrayList<>();
        taskInfos.add(encodeTaskInfo);
        taskInfos.add(captureViewTaskInfo);
        taskInfos.add(drawBitmapTaskInfo);
        TaskScheduler taskScheduler = new TaskScheduler(taskInfos, new TaskCallback() {

            @Override
            public void onResult(Object o) {
                // Anything but Boolean true, including null, counts as failure.
                boolean success = (o instanceof Boolean) && (boolean) o;
                onShareResult(success);
            }

            @Override
            public void onCancelled() {
                onShareResult(false);
            }

            @Override
            public void onError(Exception e) {
                onShareResult(false);
            }
        });
        // The outcome is reported through the TaskCallback above.
        taskScheduler.executeNext();
    }

    public String getSharePath() {
        return StorageUtils.getStoragePath(StorageType.TYPE_IMAGE) + File.separator + fileName;
    }

    public static class ViewBitmapSaver implements TaskFunction<Boolean, View> {
        public String path;
        public Context context;

        public ViewBitmapSaver(Context context, String path) {
            this.context = context;
            this.path = path;
        }

        @Override
        public Boolean call(View view) throws Exception {
            // Uses the measured size, so the view must already be measured; a zero width gives
            // scale 1.
            float scale = computeScale(view.getMeasuredWidth());
            Bitmap bitmap = BitmapUtils.captureView(view, view.getMeasuredWidth(), view.getMeasuredHeight(),
                    0.0f, 0.0f, scale, Bitmap.Config.ARGB_8888);
            if (bitmap != null && !bitmap.isRecycled()) {
                boolean saveToSD = BitmapUtils.saveToFile(bitmap, path);
                // Short-circuit: the gallery step runs only if the file was written, and both must
                // succeed.
                return saveToSD && ImageUtil.saveImageToGallery(path, context);
            }
            return false;
        }

        public final float computeScale(int width) {
            // Scales toward 1.4 at 1080 px wide and never below 1; examples: width 1080 or more
            // gives 1.4, 900 gives 900 × 1.4 / 1080 ≈ 1.17, and 540 gives 0.7, raised to 1.
            float scale = 1.4f;
            if (width < 1080.0f) {
                scale = (width * 1.4f) / 1080.0f;
            }
            return scale < 1 ? 1 : scale;
        }
    }

    public static class QrCodeEncoder implements TaskFunction<Bitmap, String> {

        @Override
        public Bitmap call(String param) throws Exception {
            // Empty content yields a null bitmap rather than an error; the size comes from the
            // share_cover_qrcode_size dimension.
            if (TextUtils.isEmpty(param)) {
                return null;
            } else {
                return QRCodeEncoder.encodeQRCode(param, ResourceUtil.getDimensionPixelSize2(R.dimen.share_cover_qrcode_size));
            }
        }

    }
}
