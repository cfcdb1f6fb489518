/*
 * Builds a poster image containing a QR code and saves it to the gallery. share sets the static
 * sharing flag and stores the context, QR text and listener. prepare then asks for storage
 * permission if needed, prefetches the poster images and calls runPipeline, which chains QR
 * encoding, view building and saving through ImageTasks. Results end in onShareResult, which
 * clears the flag, shows a delayed toast, notifies the listener and posts a ShareAgainEvent.
 */
package app.share.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.ShareAgainEvent;

import com.netease.yanxuan.application.AppContext;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.image.bitmap.BitmapUtil;
import app.image.gallery.ImageUtil;
import app.permission.StoragePermission;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.util3.ThreadUtil;
import app.util3.ToastUtil2;
import permission.EmptyPermissionCallback;
import picker.storage.ImagePickerFiles;
import qrcode.QrCodeEncoder2;
import util.task.ImageTasks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 分享生成海报图
 */
public class QrcodeSharer implements ShareCoverListener {

    /**
     * Static, so the busy state is shared by all instances; while it is set, share only logs and
     * starts nothing.
     */
    public static final AtomicBoolean sharing = new AtomicBoolean(false);
    public ShareCoverListener listener;
    public ImagePrefetcher imagePrefetcher;

    public int timeoutMillis;
    public String qrContent;
    public String fileName;
    public boolean saveLocal;
    public Context context;

    public ImageTasks.ImageTransform<View, Bitmap> viewToBitmap;

    public QrcodeSharer(ImageTasks.ImageTransform<View, Bitmap> viewToBitmap, String fileName,
                              int timeoutMillis, boolean saveLocal) {
        this.saveLocal = true;
        this.imagePrefetcher = new ImagePrefetcher();
        this.viewToBitmap = viewToBitmap;

        // An empty file name becomes the current time in milliseconds plus ".jpg", so each poster
        // gets its own file.
        this.fileName = TextUtils.isEmpty(fileName) ? Long.toString(System.currentTimeMillis()) + ".jpg" : fileName;
        this.timeoutMillis = timeoutMillis;
        this.saveLocal = saveLocal;
    }

    @Override
    public void onShareResult(final boolean success) {
        // The flag is cleared before the listener and event run, so a new share can be started
        // from them.
        sharing.set(false);
        ThreadUtil.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtil2.showShort(success ? R.string.share_cover_success : R.string.share_cover_failed);
            }
        }, 1500L);
        if (listener != null) {
            listener.onShareResult(success);
        }
        ShareAgainEvent e = new ShareAgainEvent();
        // Only a successful share puts the saved image path in the event; on failure the path
        // stays unset.
        if (success) {
            e.shareLocalImgPath = getImagePath();
        }
        EventBusManager.getDefault().post(e);
    }

    @Override
    public void onShareStart() {
        if (listener != null) {
            listener.onShareStart();
        }
    }

    public final void runPipeline(final List<String> urls) {

        // The transform types line up as String to Bitmap, Bitmap to View, then View to Boolean:
        // the QR bitmap is turned into the poster view, which CoverSaver renders and saves.
        ImageTasks.TaskNode node1 = new ImageTasks.TaskNode<>(new QrCodeEncoder(), 3, qrContent);
        ImageTasks.TaskNode node2 = new ImageTasks.TaskNode<>(viewToBitmap, 0, null);
        ImageTasks.TaskNode node3 = new ImageTasks.TaskNode<>(new CoverSaver(context, getImagePath()), 3, null);

        List<ImageTasks.TaskNode> nodes = new ArrayList<>();
        nodes.add(node1);
        nodes.add(node2);
        nodes.add(node3);

        new ImageTasks(nodes, new ImageTasks.TaskPipelineCallback() {
            @Override
            public void onCancel() {
                onShareResult(false);
            }

            @Override
            public void onError(Exception e) {
                onShareResult(false);
            }

            @Override
            public void onSuccess(Object result) {
                // A final result that is not a Boolean counts as failure.
                onShareResult(result instanceof Boolean ? (Boolean) result : false);
            }
        }).execute();
    }

    public final void prepare(final List<String> urls) {
        // When permission is missing and the top activity can host the request, this call returns
        // and prepare is re-entered from the grant callbacks. If the top activity is not a
        // FragmentActivity, it goes ahead without asking.
        if (!StoragePermission.getInstance().hasPermission() && AppContext.getTopActivity() instanceof FragmentActivity) {
            StoragePermission.getInstance().requestPermission((FragmentActivity) AppContext.getTopActivity(), new EmptyPermissionCallback() {
                @Override
                public void onGranted(int requestCode, Map<String, Integer> perms) {
                    prepare(urls);
                }

                @Override
                public void onDenied(int requestCode, Map<String, Integer> perms) {
                    onShareResult(false);
                }

                @Override
                public void onAlreadyGranted(int requestCodes, String[] permissions) {
                    prepare(urls);
                }

                @Override
                public void clear() {
                    // clear releases the sharing flag without reporting a result.
                    sharing.set(false);
                }
            });
            return;
        }

        onShareStart();
        imagePrefetcher.prefetch(urls, timeoutMillis, new ImagePrefetcher.Callback2() {
            @Override
            public void onError(Uri uri, String msg) {

            }

            @Override
            public void onFinished(boolean success) {
                // With saveLocal set the poster is built even after a failed or timed-out
                // prefetch; otherwise such a prefetch ends the share as failed.
                if (saveLocal || success) {
                    runPipeline(urls);
                } else {
                    onShareResult(false);
                }
            }
        });
    }

    public String getImagePath() {
        // The path depends only on the storage directory and fileName, so the saver and the
        // ShareAgainEvent refer to the same file.
        return ImagePickerFiles.getStorageDir(StorageType.TYPE_IMAGE) + File.separator + fileName;
    }

    public void share(Context context, List<String> urls, String qrContent, ShareCoverListener listener) {
        if (!sharing.get()) {
            sharing.set(true);
            this.context = context;
            this.qrContent = qrContent;
            this.listener = listener;
            // Without a view converter the share fails at once, which also clears the sharing
            // flag.
            if (viewToBitmap == null) {
                onShareResult(false);
                return;
            }
            prepare(urls);
        } else {
            LogUtils2.info("QrcodeSharer", "share cover page is processing");
        }
    }

    public static class CoverSaver implements ImageTasks.ImageTransform<Boolean, View> {

        public String path;
        public Context context;

        public CoverSaver(Context context, String path) {
            this.context = context;
            this.path = path;
        }

        @Override
        public Boolean transform(View view) throws Exception {

            float scale = computeScale(view.getMeasuredWidth());

            Bitmap cover = BitmapUtil.captureView(view,
                    view.getMeasuredWidth(),
                    view.getMeasuredHeight(), 0, 0, scale, Bitmap.Config.ARGB_8888);
            if (cover == null || cover.isRecycled()) {
                return false;
            }
            boolean bitmapResult = BitmapUtil.saveToFile(cover, path);
            // The && short-circuits, so gallery insertion is only tried after the file write
            // succeeds.
            return bitmapResult && ImageUtil.saveImageToGallery(path, context);
        }

        /**
         * The scale starts at 1.4, shrinks in proportion for views narrower than 1080 pixels, and
         * never drops below 1. Width 540 gives 1.4*540/1080 = 0.7, raised to 1; width 900 gives
         * about 1.167; width 1200 keeps 1.4.
         */
        public final float computeScale(int designWidth) {
            int desWidth = 1080;
            float rt = 1.4f;
            if (designWidth < desWidth) {
                rt = rt * designWidth / desWidth;
            }
            return rt < 1 ? 1 : rt;
        }
    }

    public static class QrCodeEncoder implements ImageTasks.ImageTransform<Bitmap, String> {
        @Override
        public Bitmap transform(String content) throws Exception {
            // Empty QR text yields a null bitmap rather than an exception.
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            // The QR size in pixels comes from a dimension resource.
            return QrCodeEncoder2.encode2(content, ResourceUtil.getDimensionPixelSize2(R.dimen.share_cover_qrcode_size));
        }
    }
}
