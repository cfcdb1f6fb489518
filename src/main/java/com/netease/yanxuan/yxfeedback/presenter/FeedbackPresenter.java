/*
 * Drives the feedback screen for FeedbackActivity: it loads feedback types and hint text, tracks
 * the chosen type and the picked photos, and submits the form. The activity calls getFeedbackType
 * at setup. Its result fills mFeedbackModel, which the type adapter and submitRequest both read
 * through feedbackTypeList, so both depend on that load having succeeded. Picked photos live in
 * two lists kept in the same order: mPhotoList holds the PhotoInfo objects given to the picker and
 * uploader, and mPhotoWrappers holds the PhotoItem display state. Submission runs
 * uploadPhotosAndSubmit, then doUploadPhotos, then an optional photo upload, then submitRequest,
 * which posts the form, logs analytics and closes the screen one second after success.
 */
package com.netease.yanxuan.yxfeedback.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import events.EventNotifier;

import app.dialog.LoadingDialogHelper;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.volley.Request;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.talnolor.module.image.camera.multi.MultiPhotoCameraFragment;
import com.netease.talnolor.module.image.pick.activity.PickImageActivity;
import com.netease.yanxuan.yxfeedback.R;
import com.netease.yanxuan.yxfeedback.activity.FeedbackActivity;
import com.netease.talnolor.httptask.userpage.feedback.FeedbackModel;

import app.util.HandlerUtil;
import app.util.KeyboardUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import app.util3.CollectionUtils;

import app.gallery.ImageHelper;

import app.image.ImagePreviewLauncher;

import app.account.UserSession;

import analytics.EventTracker;

import infocollect.InfoCollector;

import app.photoupload.PhotoUploadManager;

import app.network.ErrorHandler;

import ui.imagepick.ImagePickCallback;

import app.permission.StoragePermission;

import photo.OnAddClickListener;
import photo.OnPhotoClickListener;
import photo.PhotoItem;

import feedback.FeedbackInitTask;
import feedback.FeedbackSubmitTask;

import feedback.FeedbackTypeAdapter;
import popup3.TranslateMenuPopup;

import media.thumbnail.holder.ClassSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackPresenter extends BaseActivityPresenter<FeedbackActivity> implements TextWatcher, EventNotifier,
        OnAddClickListener, OnPhotoClickListener, ImagePickCallback {

    private FeedbackTypeAdapter mTypeAdapter;
    private FeedbackModel mFeedbackModel;

    /**
     * Caps both the picker's selection and the photo strip's item count.
     */
    private int maxPhotoNum = 4;
    /**
     * Index of the photo last opened in preview, or -1. removePicture acts only while this is
     * inside mPhotoList.
     */
    private int mPosition = -1;
    /**
     * Pending submit call, kept so onStop can cancel it.
     */
    private Request<String> request;
    public static final int UNCHOOSE_TYPE = -1;
    /**
     * Index into mFeedbackModel.feedbackTypeList; while it is UNCHOOSE_TYPE, the activity's submit
     * refuses to proceed.
     */
    private int choosePosition = UNCHOOSE_TYPE;

    private PhotoUploadManager mUploader;
    /**
     * Parallel to mPhotoWrappers: the same index refers to the same photo in both lists, and
     * removePicture relies on that.
     */
    private ArrayList<PhotoInfo> mPhotoList = new ArrayList<>();
    private List<PhotoItem> mPhotoWrappers = new ArrayList<>();

    public FeedbackPresenter(FeedbackActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getFeedbackType() {
        LoadingDialogHelper.showLoading(target, true);
        new FeedbackInitTask().query(this);
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String url, Object ret) {
        LoadingDialogHelper.hideLoading(target);
        target.setSuccessLayoutVisibility(View.VISIBLE);
        if (url.equals(FeedbackInitTask.class.getName())) {
            if (ret instanceof FeedbackModel) {
                target.showErrorView(false);
                target.showRightView(true);
                mFeedbackModel = (FeedbackModel) ret;
                target.getRvPhoto().setMaxNumber(maxPhotoNum);
                target.getFbBlankView().setVisibility(View.GONE);
                renderView();
            }
        }
    }

    private void renderView() {
        if (mFeedbackModel != null) {
            if (!TextUtils.isEmpty(mFeedbackModel.content)) {
                target.setEditTextHint(mFeedbackModel.content);
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String url, int errorCode, String msg) {
        LoadingDialogHelper.hideLoading(target);
        if (url.equals(FeedbackInitTask.class.getName())) {
            target.showRightView(false);
            target.setSuccessLayoutVisibility(View.GONE);
            ErrorHandler.showError(target, errorCode, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoadingDialogHelper.showLoading(target, true);
                    getFeedbackType();
                }
            });
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.renderTextChange(s, start, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.nav_right_container) {
            target.submit();
        } else if (view.getId() == R.id.ll_feedback_type_content) {
            KeyboardUtil.hideKeyboard(target);
            if (mFeedbackModel != null && !CollectionUtils.isEmpty(mFeedbackModel.feedbackTypeList)) {
                if (target.isIMShowing()) {
                    return;
                }
                target.showFeedbackTypeWindow(mFeedbackModel.feedbackTypeList.size());
            }
        }
    }

    /**
     * The adapter is created once with the current choice. Each item click stores the index,
     * closes the popup and shows the type text in the activity.
     */
    public void initContentAdapter(final TranslateMenuPopup feedbackTypePopupWindow) {
        if (mTypeAdapter == null) {
            mTypeAdapter = new FeedbackTypeAdapter(target, mFeedbackModel.feedbackTypeList);
            mTypeAdapter.setSelectedIndex(choosePosition);
        }
        feedbackTypePopupWindow.setAdapter3(mTypeAdapter);
        feedbackTypePopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choosePosition = position;
                feedbackTypePopupWindow.dismissPopup();
                target.setSelectedType(mFeedbackModel.feedbackTypeList.get(position));
            }
        });
        feedbackTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Re-applies choosePosition to the adapter before the popup is shown again; this does nothing
     * until the adapter exists.
     */
    public void setChosenPosition() {
        if (mTypeAdapter != null) {
            mTypeAdapter.setSelectedIndex(choosePosition);
        }
    }

    public int getChoosePosition() {
        return choosePosition;
    }


    /**
     * choosePosition must be a valid index here, which submit ensures. Only the first inner list
     * of imagePath is sent. feedbackForAnalysis runs right after the request is queued, before any
     * reply, so every attempt is recorded.
     */
    private void submitRequest(String content, List<List<String>> imagePath, String phone) {
        LoadingDialogHelper.showLoading(target, true);
        final String feedbackType = mFeedbackModel.feedbackTypeList.get(choosePosition);
        request = new FeedbackSubmitTask(content, feedbackType, imagePath == null ? null : imagePath.get(0), phone)
                .query(new HttpCallback() {
                    @Override
                    public void onHttpErrorResponse(int requestCode, String url, int errorCode, String error) {
                        LoadingDialogHelper.hideLoading(target);
                        // Code 613 shows the server's message as a plain toast; other codes go
                        // through ErrorHandler. Both are reported to APM.
                        if (errorCode == 613) {
                            ToastUtils.showToastText(error);
                        } else {
                            ErrorHandler.showError(target, errorCode, error, false, null);
                        }
                        caesarApmRecord(String.valueOf(errorCode), error);
                    }

                    @Override
                    public void onHttpSuccessResponse(int requestCode, String url, Object ret) {
                        ToastUtils.showToast(R.string.feedback_submit_thanks);
                        LoadingDialogHelper.hideLoading(target);
                        // Closing is delayed 1000 ms so the thank-you toast is seen before the
                        // screen finishes.
                        HandlerUtil.postDelayedOnMain(new Runnable() {
                            @Override
                            public void run() {
                                target.finish();
                            }
                        }, 1000L);
                        FeedbackLog.sendFeedbackRecord(feedbackType, content, imagePath);
                        EventTracker.getInstance().trackSimple("special_feedback_commit_suc", "feedback");
                    }
                });
        //用户反馈数据分析埋点
        feedbackForAnalysis(content, imagePath, feedbackType);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * The uploader is built once and reused, so its uploaded-URL map persists across attempts.
     * With photos, upload runs first and its completion submits. In that path the text and phone
     * are re-read from the activity, and the content argument is used only when there are no
     * photos.
     */
    private void doUploadPhotos(final String content) {
        if (mUploader == null) {
            mUploader = new PhotoUploadManager(1);
            mUploader.setListener(new PhotoUploadManager.PhotoUploadListener() {
                @Override
                public void onPhotoUploadComplete(List<List<String>> imagePath) {
                    LoadingDialogHelper.hideProgress(target);
                    updatePhotoStatus();
                    LoadingDialogHelper.showLoading(target, true);
                    submitRequest(target.getFeedbackContent(), imagePath, target.getFeedbackPhone());
                }

                @Override
                public void onPhotoUploadError() {
                    LoadingDialogHelper.hideProgress(target);
                    ToastUtils.showToast(R.string.photo_upload_fail_toast);
                    updatePhotoStatus();
                    caesarApmRecord("PhotoUploadError", "反馈图片上传失败");
                }
            });
        }
        if (!CollectionUtils.isEmpty(mPhotoList)) {
            LoadingDialogHelper.showProgress(target, R.string.feedback_uploading, false);
            mUploader.uploadPhotos(mPhotoList);
        } else {
            LoadingDialogHelper.showLoading(target, true);
            submitRequest(content, null, target.getFeedbackPhone());
        }
    }

    @Override
    public boolean onEventNotify(String type, View v, int position, Object... args) {
        return false;
    }

    @Override
    public void onAddClick() {
        ImageHelper.clearCaches(true, false);
        HTPickParamConfig.Builder config = new HTPickParamConfig.Builder()
                .setType(0)
                .setPhotos(mPhotoList)
                .setMaxCount(maxPhotoNum)
                .setSelectLimit(maxPhotoNum)
                .setTitle(ResourceUtil.getString(R.string.pia_all_pic_title));
        ClassSource.PickCallback selection = HTImagePicker.INSTANCE.getSettings()
                .newSelection()
                .setPickActivity(PickImageActivity.class)
                .setCameraFragment(MultiPhotoCameraFragment.class)
                .setCropEnabled(false);
        StoragePermission.getInstance().startPick(target, config, selection, this);
    }

    @Override
    public void onImagePickFinished(@Nullable AlbumInfo albumInfo, List<PhotoInfo> photoInfos) {
        //遍历获取已选中的图片，并且放到Map的key中
        Map<String, PhotoItem> tempPhotoItemMap = new HashMap<>();
        for (PhotoItem item : mPhotoWrappers) {
            tempPhotoItemMap.put(item.photoInfo.getFilePath(), item);
        }
        List<PhotoItem> result = new ArrayList<>();
        mPhotoList.clear();
        mPhotoList.addAll(photoInfos);

        HashMap<String, String> uploadedMap = mUploader == null ? new HashMap<String, String>() : (HashMap<String, String>) mUploader.getUploadedUrls().get(0);
        for (PhotoInfo photoInfo : photoInfos) {
            if (tempPhotoItemMap.containsKey(photoInfo.getFilePath())) {
                result.add(tempPhotoItemMap.get(photoInfo.getFilePath()));
            } else {
                PhotoItem photoItem = new PhotoItem(uploadedMap.containsKey(photoInfo.getFilePath()), photoInfo);
                photoItem.enabled = true;
                result.add(photoItem);
            }
        }
        mPhotoWrappers = result;
        target.showPhoto(result);
        InfoCollector.reportPic(7);
    }

    @Override
    public void onImagePickCanceled() {
    }

    @Override
    public void onPhotoClick(int position, List<View> targetViews) {
        ArrayList<String> localUrlList = new ArrayList<>();
        if (position >= 0 && position < mPhotoList.size()) {
            for (PhotoInfo photoInfo : mPhotoList) {
                localUrlList.add(photoInfo.getFilePath());
            }
            if (localUrlList.size() == targetViews.size()) {
                ImagePreviewLauncher.startMultiImagePreview(target, targetViews, localUrlList,
                        position, position, true);
                mPosition = position;
            }
        }
    }

    /**
     * Removes the same index from both lists to keep them aligned, redraws the strip and clears
     * mPosition.
     */
    public void removePicture(String deleteImagePath) {
        int removeIndex = 0;
        if (mPosition >= 0 && mPosition < mPhotoList.size()) {
            for (int i = 0; i < mPhotoList.size(); i++) {
                if (mPhotoList.get(i).getFilePath().equals(deleteImagePath)) {
                    removeIndex = i;
                    break;
                }
            }
            mPhotoList.remove(removeIndex);
            mPhotoWrappers.remove(removeIndex);
            target.showPhoto(mPhotoWrappers);
            mPosition = -1;
        }
    }

    /**
     * Runs only from the uploader's callbacks, so mUploader is set. Each item is checked if its
     * path was uploaded, and all items are disabled.
     */
    private void updatePhotoStatus() {
        target.setPhotoShowStatus(true);
        HashMap<String, String> map = (HashMap<String, String>) mUploader.getUploadedUrls().get(0);
        for (PhotoItem item : mPhotoWrappers) {
            item.setChecked(map.containsKey(item.photoInfo.getFilePath()));
            item.enabled = false;
        }
        target.showPhoto(mPhotoWrappers);
    }


    /**
     * Records a "gateway_error" metric tagged with errType; a null message is stored as an empty
     * string.
     */
    private void caesarApmRecord(String errType, String errMsg) {
        Field field = Field.createSized(2);
        field.addString("url", "wzp://6/feedback");
        field.addString("errMsg", errMsg == null ? "" : errMsg);
        MetricRecorder.recordAsync("gateway_error", Tag.createSized(1).addTag("errType", errType), field);
    }

    /**
     * Builds the analytics event from type, text, the string form of the nested path list (or ""
     * when there are no photos) and the user id.
     */
    private void feedbackForAnalysis(String feedback, List<List<String>> imagePath, String feedbackType) {
        Map<String, Object> fbParams = new HashMap<>();
        fbParams.put("name", feedbackType);
        fbParams.put("label", feedback);
        if (imagePath != null) {
            fbParams.put("url", imagePath.toString());
        } else {
            fbParams.put("url", "");
        }
        fbParams.put("id", UserSession.getUserId());
        EventTracker.getInstance().trackWithParams("special_default_usefeedback", "default", fbParams);
    }

    /**
     * The parameter is the trimmed feedback text passed from the activity's submit.
     */
    public void uploadPhotosAndSubmit(String email) {
        doUploadPhotos(email);
    }
}
