/*
 * Lets a page pick photos and receive them as Base64 PNG data. handle stores the parsed request in
 * pickModel. In the main process it opens the picker directly with this object as
 * ImagePickCallback; in any other process it posts an OpenImagePickEvent stamped with hashCode()
 * and waits for a matching PickResultEvent on the event bus. Both routes end in
 * handlePickedPhotos, which queues alternating PhotoBatchEncoder and BatchWebSender tasks on a
 * TaskScheduler and shows a loading dialog until the chain ends. The handler joins the bus in its
 * constructor and leaves it only in release.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import app.dialog.LoadingDialogHelper;
import app.gallery.ImageHelper;
import app.task.TaskScheduler;
import app.image5.BitmapUtils;
import app.permission.StoragePermission;
import media.thumbnail.holder.ClassSource;
import image.bitmap.ImageUtils;
import ui.imagepick.ImagePickCallback;
import ht.org.greenrobot.eventbus2.Subscribe;
import infocollect.InfoCollector;
import util.clock.ProcessUtil;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.application.PageSelectable;

import com.netease.hearttouch.hteventbus.EventBase;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.module.image.camera.multi.MultiPhotoCameraFragment;
import com.netease.talnolor.module.image.pick.activity.PickImageActivity;
import com.netease.yanxuan.module.userpage.member.model.StudentImagePickModel;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class ImagePickJsHandler extends JsBridgeAction implements ImagePickCallback, PageSelectable {

    public static class ImagePickModel extends BaseModel {
        public int count;
        public int multistep = 0;
        public int fromType = 0;

        private ImagePickModel() {}
    }

    /**
     * Decodes one page of photos into Base64 PNG strings: indices from startIndex up to but not
     * including startIndex + pageSize, clamped to the list size. It tags the batch with startIndex
     * and totalCount. Example: 5 photos with startIndex 4 and pageSize 1 encode only photo 4,
     * reported as index 4 of total 5.
     */
    public static class PhotoBatchEncoder implements TaskScheduler.TaskFunction<StudentImagePickModel, List<PhotoInfo>> {

        public int startIndex;
        public int pageSize;
        public int totalCount;

        public PhotoBatchEncoder(int startIndex, int page, int totalCount) {
            this.startIndex = startIndex;
            this.pageSize = page;
            this.totalCount = totalCount;
        }

        @Override
        public StudentImagePickModel call(List<PhotoInfo> photoInfoList) throws Exception {
            List<String> images = new ArrayList<>();
            int len = photoInfoList.size();
            for (int i = startIndex; i < len && i < startIndex + pageSize; i++) {
                String imageUrl = photoInfoList.get(i).getFilePath();
                Bitmap bitmap = BitmapUtils.decodeScaledFile(imageUrl, 1048576L);
                bitmap = ImageUtils.fixBitmapOrientation(imageUrl, bitmap);
                byte[] bytes = BitmapUtils.toPngBytes(bitmap, true);
                String image = Base64.encodeToString(bytes, Base64.DEFAULT);
                images.add(image);
            }
            StudentImagePickModel model = new StudentImagePickModel();
            model.imageData = images;
            model.index = startIndex;
            model.total = totalCount;
            return model;
        }
    }

    /**
     * Pushes one encoded batch to the web view through ExecuteJsUtil.notifyImagePickResult. It
     * returns the full photo list, whose type is PhotoBatchEncoder's input type, so sender and
     * encoder tasks can alternate in one chain.
     */
    public static class BatchWebSender implements TaskScheduler.TaskFunction<List<PhotoInfo>, StudentImagePickModel> {

        public WebView webView;
        public List<PhotoInfo> photos;

        public BatchWebSender(WebView webView, List<PhotoInfo> photos) {
            this.webView = webView;
            this.photos = photos;
        }

        @Override
        public List<PhotoInfo> call(StudentImagePickModel model) {
            ExecuteJsUtil.notifyImagePickResult(webView, model);
            return photos;
        }
    }

    /**
     * Given to the picker as its preset selection each time the main-process path runs; the same
     * list object is used across calls.
     */
    public ArrayList<PhotoInfo> selectedPhotos = new ArrayList<>();

    /**
     * Holds the last parsed request. onImagePickFinished reads multistep from it and
     * handlePickedPhotos reads fromType, so it must be set before a pick result arrives.
     */
    public ImagePickModel pickModel;

    /**
     * Replaced on each handle call, so batches go to whichever web view made the latest call.
     */
    public WebView webView;

    /**
     * Stays registered for its whole life; release must be called or the bus keeps the handler.
     */
    public ImagePickJsHandler() {
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void handle(JSMessage message, final Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        if (TextUtils.isEmpty(message.params)) {
            return;
        }
        webView = yxWebView;
        ImagePickModel model = JsonUtil.parseObject(message.params, ImagePickModel.class);
        if (model == null) {
            return;
        }
        pickModel = model;
        ImageHelper.clearCaches(true, false);
        if (ProcessUtil.isMainProcess(activity)) {
            HTPickParamConfig.Builder paramBuilder = new HTPickParamConfig.Builder()
                    .setType(0)
                    .setPhotos(selectedPhotos)
                    .setMaxCount(model.count)
                    .setSelectLimit(model.count)
                    .setTitle(ResourceUtil.getString(R.string.pia_all_pic_title));
            ClassSource.PickCallback uiBuilder = HTImagePicker.INSTANCE.getSettings().newSelection()
                    .setPickActivity(PickImageActivity.class)
                    .setCameraFragment(MultiPhotoCameraFragment.class)
                    .setCropEnabled(false);
            StoragePermission.getInstance().startPick(activity, paramBuilder, uiBuilder, this);
        } else {
            OpenImagePickEvent event = new OpenImagePickEvent();
            event.count = model.count;
            event.hashcode = hashCode();
            // Only the value 1 counts as true; 0, a missing field or any other value means a
            // single batch.
            event.multistep = (model.multistep == 1);
            EventBusManager.getInstance().post(event);
        }
    }

    public final void handlePickedPhotos(@Nullable AlbumInfo albumInfo, final List<PhotoInfo> photoList, boolean multistep) {
        // This check also keeps step from being 0 in single-batch mode, which would stop the loop
        // below from advancing.
        if (albumInfo == null || CollectionUtils.isEmpty(photoList)) {
            return;
        }
        final int count = photoList.size();
        List<TaskScheduler.TaskInfo> tasks = new ArrayList<>();
        // Multistep sends one photo per batch; otherwise one batch holds all of them. Example: 3
        // photos with multistep queue encoder(0,1,3), sender, encoder(1,1,3), sender,
        // encoder(2,1,3), sender; without multistep they queue encoder(0,3,3) and one sender.
        for (int i = 0, step = multistep ? 1 : photoList.size(); i < count; i += step) {
            tasks.add(new TaskScheduler.TaskInfo(new PhotoBatchEncoder(i, step, count), 3, photoList));
            tasks.add(new TaskScheduler.TaskInfo(new BatchWebSender(webView, photoList), 0, null));
        }
        // All three outcomes dismiss the loading dialog, so it closes on success, cancellation and
        // error alike.
        TaskScheduler scheduler = new TaskScheduler(tasks, new TaskScheduler.TaskCallback() {
            @Override
            public void onCancelled() {
                LoadingDialogHelper.dismiss(AppContext.getContext());
            }

            @Override
            public void onResult(Object o) {
                LoadingDialogHelper.dismiss(AppContext.getContext());
            }

            @Override
            public void onError(Exception e) {
                LoadingDialogHelper.dismiss(AppContext.getContext());
            }
        });
        scheduler.executeNext();
        LoadingDialogHelper.show(AppContext.getContext(), true);
        // fromType 1 reports 4 and fromType 2 reports 5 to InfoCollector; any other value, or no
        // stored request, reports nothing.
        if (pickModel != null) {
            int fromType = pickModel.fromType;
            if (fromType == 1 || fromType == 2) {
                InfoCollector.reportPic(fromType == 1 ? 4 : 5);
            }
        }
    }

    @Override
    public void onImagePickFinished(@Nullable AlbumInfo albumInfo, List<PhotoInfo> photoList) {
        // Main-process route: multistep comes from the stored request and is false when no request
        // was stored.
        handlePickedPhotos(albumInfo, photoList, pickModel != null && pickModel.multistep == 1);
    }

    @Override
    public void onImagePickCanceled() {

    }

    @Override
    public void release() {
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public String getActionName() {
        return "imagePick";
    }

    /**
     * Posted from a non-main process; hashcode identifies the handler that made the request.
     */
    public static class OpenImagePickEvent extends EventBase {
        public int count;
        public boolean multistep;
        public int hashcode;
    }

    /**
     * Reply to OpenImagePickEvent. success false leads to onImagePickCanceled, and hashcode must
     * equal the receiver's hashCode() or the event is ignored.
     */
    public static class PickResultEvent extends EventBase {
        public List<PhotoInfo> photoList;
        public AlbumInfo albumInfo;
        public int hashcode;
        public boolean multistep;
        public boolean success;
    }

    /**
     * Delivered on the main thread. Every registered ImagePickJsHandler receives the event, and
     * the hashcode check drops the ones that did not post the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PickResultEvent event) {
        if (event == null || event.hashcode != hashCode()) {
            return;
        }
        if (event.success) {
            handlePickedPhotos(event.albumInfo, event.photoList, event.multistep);
        } else {
            onImagePickCanceled();
        }
    }

}
