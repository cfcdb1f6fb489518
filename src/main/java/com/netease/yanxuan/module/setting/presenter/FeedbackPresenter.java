/*
 * Runs a feedback screen: it loads the list of feedback types from the server, lets the user pick
 * one from a popup, attach photos through an image picker, and then uploads the photos and submits
 * the feedback. The type reply lands in onHttpSuccessResponse and is stored in mFeedbackModel.
 * initContentAdapter records the chosen index in choosePosition. onImagePickFinished rebuilds
 * mPhotoList and mPhotoWrappers side by side. uploadPhotosAndSubmit either uploads through
 * PhotoUploader and submits from its callback, or submits at once. Submitting reads
 * feedbackTypeList at choosePosition, so the type list must be loaded and a type chosen first.
 */
package com.netease.yanxuan.module.setting.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.netease.caesarapm.android.apm.metrics.ApmMetrics;
import com.netease.hearttouch.http.HttpListener;
import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig;
import com.netease.hearttouch.htimagepicker.core.ImagePickListener;
import com.netease.hearttouch.htimagepicker.core.config.UIConfig;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htrecycleview.event.ItemEventListener;
import com.netease.libs.yxcommonbase.util.CollectionUtils;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.util.ThreadUtil;
import com.netease.yanxuan.common.util.ToastUtil;
import com.netease.yanxuan.common.util.KeyboardUtil;
import com.netease.yanxuan.common.util.photo.PhotoPickerManager;
import com.netease.yanxuan.common.util.media.ImageLoadUtils;
import com.netease.yanxuan.common.view.popup.PopupContentMenu;
import com.netease.yanxuan.common.yanxuan.util.log.AppLog;
import com.netease.yanxuan.common.yanxuan.util.dialog.DialogUtils;
import com.netease.yanxuan.common.yanxuan.view.photochoser.photo.PhotoAddListener;
import com.netease.yanxuan.common.yanxuan.view.photochoser.photo.PhotoClickListener;
import com.netease.yanxuan.common.yanxuan.view.photochoser.photo.PhotoModel;
import com.netease.yanxuan.common.yanxuan.view.photochoser.photo.upload.PhotoUploader;
import com.netease.yanxuan.http.HttpErrorHandler;
import com.netease.talnolor.httptask.userpage.feedback.FeedbackModel;
import feedback.FeedbackSubmitTask;
import com.netease.yanxuan.httptask.userpage.feedback.FeedbackTypeTask;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.talnolor.module.image.camera.multi.MultiPhotoCameraFragment;
import com.netease.talnolor.module.image.pick.activity.PickImageActivity;
import com.netease.yanxuan.module.image.preview.helper.ImagePreviewHelper;
import com.netease.yanxuan.module.setting.activity.FeedbackActivity;
import com.netease.yanxuan.module.setting.adapter.FeedbackTypeAdapter;
import com.netease.yanxuan.statistics.PageStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackPresenter extends BaseActivityPresenter<FeedbackActivity> implements TextWatcher, View.OnClickListener, HttpListener,
        ImagePickListener, ItemEventListener, PhotoAddListener, PhotoClickListener {
    /**
     * Equals the starting value of choosePosition, so a position of -1 means no feedback type has
     * been chosen yet.
     */
    public static final int UNCHOOSE_TYPE = -1;
    /**
     * Caps both the picker's pick and select limits in onAddClick and the photo view's maximum set
     * once the types load.
     */
    private int maxPhotoNum = 4;
    /**
     * Index of the photo last opened in preview by onPhotoClick. removePicture acts only while it
     * is in range and resets it to -1 afterwards.
     */
    private int mPosition = -1;
    /**
     * Index into mFeedbackModel.feedbackTypeList of the chosen type. It is set only by a popup
     * item click.
     */
    private int choosePosition = -1;
    /**
     * Holds the latest submit request so onStop can cancel it. The type query is not stored here.
     */
    private Request<String> request;
    private FeedbackModel mFeedbackModel;
    /**
     * mPhotoList and mPhotoWrappers are kept index-aligned. onImagePickFinished builds both from
     * the same photoList, and removePicture removes the same index from each.
     */
    private ArrayList<PhotoInfo> mPhotoList = new ArrayList<>();
    private List<PhotoModel> mPhotoWrappers = new ArrayList<>();
    /**
     * Created lazily on the first submit with argument 1. Its results are read with get(0) as a
     * map keyed by each photo's absolute path.
     */
    private PhotoUploader mUploader;
    private FeedbackTypeAdapter mTypeAdapter;

    public FeedbackPresenter(FeedbackActivity target) {
        super(target);
    }

    /**
     * The reply comes back to this presenter's own HttpListener methods, which tell it apart from
     * other replies by the FeedbackTypeTask tag.
     */
    public void getFeedbackType() {
        DialogUtils.showLoading(target, true);
        new FeedbackTypeTask().query(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public void uploadPhotosAndSubmit(String feedbackContent) {
        doUploadPhotos(feedbackContent);
    }

    /**
     * When photos are attached, submission happens only in the upload success callback, which
     * hides the upload dialog, refreshes photo states and re-reads the content from the activity.
     * On upload error nothing is submitted: a toast is shown, photo states are refreshed and an
     * APM record is made.
     */
    private void doUploadPhotos(final String feedbackContent) {
        if (mUploader == null) {
            mUploader = new PhotoUploader(1);
            mUploader.setUploadCallback(new PhotoUploader.UploadCallback() {
                @Override
                public void onPhotoUploadComplete(List<List<String>> urlsFromHuge) {
                    DialogUtils.hideLoading(target);
                    updatePhotoStatus();
                    DialogUtils.showLoading(target, true);
                    submitRequest(target.getFeedbackContent(), urlsFromHuge, target.getFeedbackPhone());
                }
                @Override
                public void onPhotoUploadError() {
                    DialogUtils.hideLoading(target);
                    ToastUtil.showToast(R.string.photo_upload_fail_toast);
                    updatePhotoStatus();
                    caesarApmRecord("PhotoUploadError", "反馈图片上传失败");
                }
            });
        }
        // With no photos the upload step is skipped and the request is sent with a null URL list.
        if (!CollectionUtils.isEmpty(mPhotoList)) {
            DialogUtils.showLoading(target, R.string.feedback_uploading, false);
            mUploader.uploadPhotos(mPhotoList);
        } else {
            DialogUtils.showLoading(target, true);
            submitRequest(feedbackContent, null, target.getFeedbackPhone());
        }
    }

    /**
     * Marks each wrapper as uploaded exactly when its absolute path is a key in the first upload
     * result map, and clears needsUpdate so the view redraws from settled state.
     */
    private void updatePhotoStatus() {
        target.setPhotoShowStatus(true);
        HashMap<String, String> hashMap = (HashMap<String, String>) mUploader.getUploadResults().get(0);
        for (PhotoModel wrapper : mPhotoWrappers) {
            wrapper.setUploaded(hashMap.containsKey(wrapper.photoInfo.getAbsolutePath()));
            wrapper.needsUpdate = false;
        }
        target.showPhoto(mPhotoWrappers);
    }

    /**
     * The type string comes from feedbackTypeList at choosePosition, and only the first URL list,
     * input.get(0), is sent; it is null when there were no photos. On success a thanks toast is
     * shown and the activity finishes after 1000 ms, followed by logging and statistics. On error,
     * code 613 shows the server message as a toast, other codes go to the shared handler, and
     * every error is recorded to APM with its code.
     */
    private void submitRequest(final String content, final List<List<String>> input, String phone) {
        DialogUtils.showLoading(target, true);
        final String feedbackType = mFeedbackModel.feedbackTypeList.get(choosePosition);
        request = new FeedbackSubmitTask(content, feedbackType, input != null ? input.get(0) : null, phone).query(new HttpListener() {
            @Override
            public void onHttpSuccessResponse(int requestId, String tag, Object object) {
                ToastUtil.showToast(R.string.feedback_submit_thanks);
                DialogUtils.dismissLoading(target);
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        target.finish();
                    }
                }, 1000);
                AppLog.logFeedback(feedbackType, content, input);
                PageStatistics.onFeedbackSubmitted();
            }

            @Override
            public void onHttpErrorResponse(int requestId, String tag, int errorCode, String errorMsg) {
                DialogUtils.dismissLoading(target);
                if (errorCode == 613) {
                    ToastUtil.showToast(errorMsg);
                } else {
                    HttpErrorHandler.handleError(target, errorCode, errorMsg, false ,null);
                }
                caesarApmRecord(String.valueOf(errorCode),errorMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the type row hides the keyboard first. It then opens nothing while types are
        // missing or empty, or while isIMShowing reports true.
        if (id == R.id.ll_feedback_type_content) {
            KeyboardUtil.hideKeyboard(target);
            if (mFeedbackModel == null || CollectionUtils.isEmpty(mFeedbackModel.feedbackTypeList)||target.isIMShowing()) {
                return;
            }
            target.showFeedbackTypeWindow(mFeedbackModel.feedbackTypeList.size());

        } else if (id == R.id.nav_right_container) {
            target.submit();

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * Loading is dismissed and the success layout is shown for any tag. Only a FeedbackTypeTask
     * reply carrying a FeedbackModel stores the model, sets the photo limit, hides the blank view
     * and applies the server hint text.
     */
    @Override
    public void onHttpSuccessResponse(int requestId, String tag, Object object) {

        DialogUtils.dismissLoading(target);
        target.setSuccessLayoutVisibility(View.VISIBLE);
        if (tag.equals(FeedbackTypeTask.class.getName())) {
            if (object instanceof FeedbackModel) {
                target.showErrorView(false);
                target.showRightView(true);
                mFeedbackModel = (FeedbackModel) object;
                target.getRvPhoto().setMaxNumber(maxPhotoNum);
                target.getFbBlankView().setVisibility(View.GONE);
                renderView();
            }
        }
    }

    private void renderView() {
        if(mFeedbackModel!=null && !TextUtils.isEmpty(mFeedbackModel.content)){
            target.setEditTextHint(mFeedbackModel.content);
        }
    }

    /**
     * A failed type query hides the right view and the content layout and shows an error view. Its
     * retry listener shows loading and calls getFeedbackType again.
     */
    @Override
    public void onHttpErrorResponse(int type, String tag, int errorCode, String errorMsg) {
        DialogUtils.dismissLoading(target);
        if (tag.equals(FeedbackTypeTask.class.getName())) {
            target.showRightView(false);
            target.setSuccessLayoutVisibility(View.GONE);
            HttpErrorHandler.handleError(target, errorCode, errorMsg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showLoading(target, true);
                    getFeedbackType();
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Forwards the start and the count of inserted characters so the activity can react to typing.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.renderTextChange(s, start, count);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Re-syncs the popup's highlighted row with choosePosition. It does nothing before
     * initContentAdapter has created the adapter.
     */
    public void setChosenPosition() {
        if (mTypeAdapter != null) {
            mTypeAdapter.setSelectedPosition(choosePosition);
        }
    }

    /**
     * The adapter is built once, bound to the type list present at the first call, and needs
     * mFeedbackModel to be loaded. Later calls reuse it and only re-attach the listeners.
     */
    public void initContentAdapter(final PopupContentMenu popupMenu) {
        if (mTypeAdapter == null) {
            mTypeAdapter = new FeedbackTypeAdapter(target, mFeedbackModel.feedbackTypeList);
            mTypeAdapter.setSelectedPosition(choosePosition);
        }
        popupMenu.setAdapter(mTypeAdapter);
        popupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choosePosition = position;
                popupMenu.dismiss();
                target.setSelectedType(mFeedbackModel.feedbackTypeList.get(position));
            }
        });
        popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public int getChoosePosition() {
        return choosePosition;
    }


    @Override
    public boolean onEventNotify(String key, View view, int key1, Object... params) {
        return false;
    }

    /**
     * Passes the current mPhotoList as the preselection, so the picker returns the whole new
     * selection rather than additions. The result arrives in onImagePickFinished because this
     * presenter is passed as the listener.
     */
    @Override
    public void onAddClick() {
        ImageLoadUtils.setPauseOnScroll(true, false);

        HTPickParamConfig.Builder config = new HTPickParamConfig.Builder()
                .setPickType(0)
                .setPhotoList(mPhotoList)
                .setPickLimit(maxPhotoNum)
                .setSelectLimit(maxPhotoNum)
                .setTitle(ResourceUtil.getString(R.string.pia_all_pic_title));

        UIConfig.Builder cameraConfig = HTImagePicker.INSTANCE.getDefaultUIConfig().newBuilder()
                .setPickActivity(PickImageActivity.class)
                .setCameraFragment(MultiPhotoCameraFragment.class)
                .setOptionEnabled(false);

        PhotoPickerManager.getInstance().pickPhotos((Context) target,
                config,
                cameraConfig,
                this);
    }

    @Override
    public void onPhotoClick(int position, List<View> snapshotViewList) {
        // Builds one file path per picked photo. Preview opens only when the path count matches
        // the snapshot views, so each view pairs with a path, and the position is kept for
        // removePicture.
        if (position >= 0 && position < mPhotoList.size()) {
            ArrayList<String> paths = new ArrayList<>();
            for (PhotoInfo photoInfo : mPhotoList) {
                paths.add(photoInfo.getFilePath());
            }
            if (paths.size() != snapshotViewList.size()) {
                return;
            }
            ImagePreviewHelper.show(target, snapshotViewList, paths, position, position, true);
            mPosition = position;
        }
    }

    @Override
    public void onImagePickCanceled() {

    }

    /**
     * Existing wrappers are reused by absolute path, so their upload state survives a re-pick. New
     * photos start as uploaded only if an earlier upload already recorded their path, and are
     * flagged needsUpdate. Example: wrappers A (uploaded) and B, picker returns B and C, result is
     * [old B, new C], and A is dropped.
     */
    @Override
    public void onImagePickFinished(AlbumInfo albumInfo, List<PhotoInfo> photoList) {
        HashMap<String, PhotoModel> map = new HashMap<>();
        for (PhotoModel wrapper : mPhotoWrappers) {
            map.put(wrapper.photoInfo.getAbsolutePath(), wrapper);
        }
        List<PhotoModel> list = new ArrayList<>();
        mPhotoList.clear();
        mPhotoList.addAll(photoList);
        HashMap<String, String> successMap;
        // Before any submit there is no uploader, so an empty map marks every new photo as not
        // uploaded.
        if (mUploader == null) {
            successMap = new HashMap<>();

        } else {
            successMap = (HashMap<String, String>) mUploader.getUploadResults().get(0);

        }
        for (PhotoInfo info : photoList) {
            if (map.containsKey(info.getAbsolutePath())) {
                list.add(map.get(info.getAbsolutePath()));
            } else {
                PhotoModel photoModel = new PhotoModel(successMap.containsKey(info.getAbsolutePath()), info);
                photoModel.needsUpdate = true;
                list.add(photoModel);
            }
        }
        mPhotoWrappers = list;
        target.showPhoto(list);
    }


    /**
     * Needs a preview opened through onPhotoClick, since mPosition must be in range. The index is
     * found by file path, and the same index is removed from both lists to keep them aligned.
     * Resetting mPosition makes a repeat call do nothing until another preview opens.
     */
    public void removePicture(String item) {
        if (mPosition >= 0 && mPosition < mPhotoList.size()) {
            int index = 0;
            for (int i = 0; i < mPhotoList.size(); i++) {
                if (mPhotoList.get(i).getFilePath().equals(item)) {
                    index = i;
                    break;
                }
            }
            mPhotoList.remove(index);
            mPhotoWrappers.remove(index);
            target.showPhoto(mPhotoWrappers);
            mPosition = -1;
        }
    }

    /**
     * Records a "gateway_error" metric with the error code as its errType dimension and a fixed
     * url value. A null message is stored as an empty string.
     */
    private void caesarApmRecord(String errCode,String errMsg){
        Map<String, Object> dimensions = new HashMap<>(1);
        Map<String, Object> values = new HashMap<>(2);
        dimensions.put("errType",errCode);
        values.put("url","wzp://6/feedback");
        values.put("errMsg",errMsg == null?"":errMsg);
        ApmMetrics.record("gateway_error",dimensions,values);
    }

}
