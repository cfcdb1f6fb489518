/*
 * Abstract list row for writing a product comment: subclasses inflate the layout and find views in
 * the constructor, and they fill the content in bindContent when setDataModel runs. The row picks
 * photos or a video through the image picker and merges the result into dataModel's PhotoInfo
 * list, where a video is kept at index 0. It mirrors that list as PhotoItem wrappers in
 * mediaChooseLayout and supports removing and previewing media. Picture and video counts, together
 * with the comment length, drive the incentive progress view. It also limits input length, styles
 * the service reply's like and unlike buttons, and lets the edit text scroll inside a scrolling
 * parent.
 */
package com.netease.yanxuan.module.orderform.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import events.EventNotifier;

import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.photochoser.media.MediaChooseLayout;
import com.netease.talnolor.httptask.comment.CommentIncentiveConfigVO;
import com.netease.talnolor.httptask.comment.CommentReplyVO;
import com.netease.talnolor.httptask.comment.ProfileCommentVO;
import com.netease.yanxuan.module.comment.presenter.CommentInspireDataManager;
import com.netease.yanxuan.module.comment.view.ServiceReplyTextView;
import com.netease.talnolor.module.image.camera.multi.MultiPhotoCameraFragment;
import com.netease.talnolor.module.image.pick.activity.PickImageActivity;
import com.netease.talnolor.module.image.pick.activity.PickImageWithVideoActivity;
import com.netease.yanxuan.module.orderform.model.ProfileCommentWithPicModel;
import com.netease.yanxuan.module.pay.viewholder.view.ComposeCommentInspireViewKt;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.imagepick.ImagePickCallback;

import app.media.item.OnActionListener;
import app.media.item.OnBindItemsListener;
import app.media.item.OnItemChangedListener;

import photo.PhotoItem;

import app.permission.StoragePermission;

import app.util3.CollectionUtils;

import app.image.ImagePreviewHelper;

import infocollect.InfoCollector;

import app.track.order.OrderCommentTracker;

import text.StringUtils2;

import app.imagepick2.ImagePickConfig;

import media.thumbnail.holder.ClassSource;

public abstract class BaseCommentView extends LinearLayout implements OnBindItemsListener, OnActionListener, ImagePickCallback, TextWatcher, View.OnClickListener, OnItemChangedListener {
    /**
     * Measured with StringUtils2.getTextLength inside getFilter, so the unit is whatever that
     * method counts, not necessarily Java chars.
     */
    public final int maxTextLength = 300;

    /**
     * Action type from the last onActionSelected; onImagePickFinished treats 2 as a video pick and
     * any other value as a picture pick.
     */
    public int pickType;

    public ComposeView inspireView;
    @Nullable
    public CommentInspireDataManager inspireDataManager;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseCommentView(Context context) {
        this(context, null);
    }

    public BaseCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * inflateLayout runs before initViews so the views exist when they are looked up; both run
     * before any subclass field initializers.
     */
    public BaseCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        initViews();
    }

    /**
     * Row position in the owning list, set through setAdapterPosition and passed to previews and
     * listener events.
     */
    public int adapterPosition;

    public abstract void initViews();

    public abstract void inflateLayout();

    public abstract void bindContent();

    public EventNotifier listener;
    public EditText contentEditText;
    public View attachView;
    public View helpfulContainer;
    public View likeButton;
    public TextView likeCountText;
    public ImageView likeIcon;
    public View unlikeButton;
    public TextView unlikeCountText;
    public ImageView unlikeIcon;

    public View scrollContainer;
    public View touchLayout;

    public View contentView;
    public boolean selectMode;

    public TextView titleView;

    public TextView subtitleView;
    public ProfileCommentVO profileComment;
    public MediaChooseLayout mediaChooseLayout;
    @Nullable
    public ProfileCommentWithPicModel dataModel;

    public View replyContainer;
    public ServiceReplyTextView serviceReplyTextView;


    /**
     * Counts of picked pictures and videos; refreshInspire loads them from dataModel and
     * updateInspireProgress writes them back.
     */
    public int uploadedPicNum = 0;
    public int uploadedVideoNum = 0;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onActionSelected(int actionType) {
        pickType = actionType;
        // Type 1 opens the picture picker with the current non-video items preselected, capped at
        // 5; any other type opens the video picker.
        if (actionType == 1) {

            ArrayList<PhotoInfo> choosePhotos = new ArrayList<>();
            for (PhotoInfo photoInfo : dataModel.getPhotoInfoList()) {
                if (!photoInfo.isVideo()) {
                    choosePhotos.add(photoInfo);
                }
            }
            final HTPickParamConfig.Builder config = new HTPickParamConfig.Builder()
                    .setType(0)
                    .setPhotos(choosePhotos)
                    .setMaxCount(5)
                    .setSelectLimit(5)
                    .setTitle(ResourceUtil.getString2(R.string.pia_all_pic_title));
            final ClassSource.PickCallback selection = HTImagePicker.INSTANCE.getSettings().newSelection()
                    .setPickActivity(PickImageActivity.class).setCameraFragment(MultiPhotoCameraFragment.class).setCropEnabled(false);
            // The result comes back to this view through its ImagePickCallback methods.
            StoragePermission.getInstance().startPick(getContext(), config, selection, this);
            OrderCommentTracker.clickUploadPic();
        } else {
            // Video picker: one mp4, compressed after picking; the second setPhotos call replaces
            // the null with the full current list, pictures included.
            final ImagePickConfig config = new ImagePickConfig()
                    .setType(0)
                    .setPhotos(null)
                    .setMaxCount(1)
                    .setAlbumInfo(new AlbumInfo())
                    .setPhotos((ArrayList<PhotoInfo>) dataModel.getPhotoInfoList())
                    .setLimit(2)
                    .setExtensions("mp4")
                    .setTitle(ResourceUtil.getString2(R.string.pia_all_pic_title))
                    .setVideoNeedCompress(true);
            final ClassSource.PickCallback selection = HTImagePicker.INSTANCE.getSettings().newSelection()
                    .setPickActivity(PickImageWithVideoActivity.class).setEnabled(true).setCropEnabled(false);
            StoragePermission.getInstance().startPick(getContext(), config, selection, this);
            OrderCommentTracker.clickUploadVideo();
        }
    }

    @Override
    public void onItemChanged(int type, int position) {
        if (dataModel == null) {
            return;
        }
        List<PhotoInfo> photoInfoList = dataModel.getPhotoInfoList();
        // Stops on a missing list or a negative position.
        if (CollectionUtils.isEmpty(photoInfoList) || photoInfoList.size() < position || position < 0) {
            return;
        }
        // Type 1 removes a picture. When the list does not start with a video, the incoming
        // position is shifted down by one first, so position 2 removes photoInfoList[1] and
        // position 0 stops.
        if (type == 1) {
            if (photoInfoList.get(0).isVideo()) {

            } else {
                position--;
            }
            if (position < 0) {
                return;
            }
            // The path is read before removal so the matching wrapper can be found; the loop
            // breaks right after removing because continuing a for-each over a modified list would
            // throw.
            String removePath = photoInfoList.get(position).getFilePath();
            photoInfoList.remove(position);
            uploadedPicNum--;
            dataModel.setPhotoInfoList(photoInfoList);

            List<PhotoItem> photoWrappers = dataModel.getPhotoWrappers();
            for (PhotoItem photo : photoWrappers) {
                if (photo.photoInfo.getFilePath().equals(removePath)) {
                    photoWrappers.remove(photo);
                    break;
                }
            }
            // An empty wrapper list is handed to the layout as null.
            if (CollectionUtils.isEmpty(photoWrappers)) {
                mediaChooseLayout.setItems(null);
            } else {
                mediaChooseLayout.setItems(photoWrappers);
            }
        } else if (type == 2) {
            photoInfoList.remove(position);
            uploadedVideoNum--;
            dataModel.setPhotoInfoList(photoInfoList);

            List<PhotoItem> photoWrappers = dataModel.getPhotoWrappers();
            for (PhotoItem photo : photoWrappers) {
                if (photo.uploadable) {
                    photoWrappers.remove(photo);
                    break;
                }
            }
            if (CollectionUtils.isEmpty(photoWrappers)) {
                mediaChooseLayout.setItems(null);
            } else {
                mediaChooseLayout.setItems(photoWrappers);
            }
        }
        // Both removal paths end by recomputing incentive progress from the new counts.
        updateInspireProgress();
    }

    @Override
    public void onBindItems(int position, List<View> views, int type) {
        // In select mode the listener gets event 191 with the row position, and the preview is
        // built from dataModel's list, with the last previewCommentMedia argument true; both type
        // branches make the same call.
        if (selectMode) {
            if (listener != null) {
                listener.onEventNotify("onClick", null, getAdapterPosition(), 191, getAdapterPosition());
            }
            int adapterPosition = getAdapterPosition();
            if (type == 2) {
                previewPhotoAt(adapterPosition, position, views);
            } else {
                previewPhotoAt(adapterPosition, position, views);
            }
        } else {
            // Outside select mode, preview items are rebuilt from the clicked views by the
            // subclass, and the last argument is false.
            previewPhotos(adapterPosition, position, views);
        }
    }

    @Override
    public void onImagePickCanceled() {

    }

    public abstract List<PhotoInfo> toPhotoInfoList(List<View> views);

    /**
     * A single filter enforces maxTextLength on the combined length. Input that fits is kept. When
     * the total is too long, the input is dropped whole, unless the field is empty and the input
     * alone is over the limit; then it is cut to 300 chars. E.g. typing 50 into 280 returns "" and
     * pasting 350 into an empty field keeps the first 300.
     */
    public InputFilter[] getFilter() {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                int input = StringUtils2.getTextLength(source.toString());
                int output = StringUtils2.getTextLength(dest.toString());
                int limit = maxTextLength;
                if (input + output > limit) {
                    // 输入+已有超过输入框300限制
                    if (input > limit) {
                        // 当前输入 超过限制
                        if (output > 0) {
                            // 已有字符串不为空
                            return "";
                        } else {
                            // 已有字符串为空，截取前300个字符
                            String text = source.toString() + dest.toString();
                            return text.length() > limit ? text.substring(0, limit) : text;
                        }
                    } else {
                        return "";
                    }
                }
                return source;
            }
        };
        return filters;
    }


    /**
     * The scroll range is the text layout's height minus the visible content height, and 0 means
     * no scrolling. E.g. scrollY 0 with range 40 gives true, while scrollY 0 with range -10 (short
     * text) gives false.
     */
    public boolean canScrollText(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingBottom() - editText.getCompoundPaddingTop());
        if (scrollRange == 0) {
            return false;
        }
        return scrollY > 0 || scrollY <= scrollRange;
    }

    /**
     * Starts a new line when text already exists, then adds the given label and a full-width
     * colon; e.g. an empty field with "Quality" becomes "Quality：".
     */
    public void appendText(String text) {
        if (!TextUtils.isEmpty(contentEditText.getText().toString())) {
            contentEditText.getText().append("\n");
        }
        contentEditText.getText().append(text).append("：");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every edit recomputes progress, but updateInspireProgress reads the text from dataModel's
     * comment object, not from the edit text.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        updateInspireProgress();
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }


    public void previewPhotos(int adapterPosition, int position, List<View> views) {
        List<PhotoInfo> imageInfo = toPhotoInfoList(views);
        if (CollectionUtils.isEmpty(imageInfo)) {
            return;
        }
        ImagePreviewHelper.previewCommentMedia((Activity) getContext(), views, (ArrayList) imageInfo, adapterPosition, position, false);
    }

    /**
     * Picks are merged so a video stays at index 0. For a video pick, existing pictures are
     * appended after it when the current list does not start with a video. For a picture pick, an
     * existing leading video is put back first; e.g. current [video, p1] and picked [p1, p2] give
     * [video, p1, p2] with uploadedPicNum 2.
     */
    @Override
    public void onImagePickFinished(@Nullable AlbumInfo albumInfo, List<PhotoInfo> list) {
        if (dataModel == null) {
            return;
        }
        List<PhotoInfo> currentDataList = dataModel.getPhotoInfoList();
        if (pickType == 2) {
            uploadedVideoNum = list.size();
            if (!CollectionUtils.isEmpty(currentDataList) && !currentDataList.get(0).isVideo()) {
                list.addAll(currentDataList);
            }
        } else {
            uploadedPicNum = list.size();
            if (!CollectionUtils.isEmpty(currentDataList) && currentDataList.get(0).isVideo()) {
                list.add(0, currentDataList.get(0));
            }
        }

        dataModel.setPhotoInfoList(list);

        List<PhotoItem> photoItems = new ArrayList<>();
        // Existing wrappers are keyed by file path and reused, so their state survives the
        // re-pick; new paths get fresh enabled wrappers. With duplicate paths, the later wrapper
        // wins.
        Map<String, PhotoItem> resultItemMap = new HashMap<>();
        // 按所选结果重建 item 列表，已有的 item 复用
        for (PhotoItem resultItem : dataModel.getPhotoWrappers()) {
            resultItemMap.put(resultItem.photoInfo.getFilePath(), resultItem);
        }
        for (PhotoInfo info : list) {
            if (resultItemMap.containsKey(info.getFilePath())) {
                photoItems.add(resultItemMap.get(info.getFilePath()));
            } else {
                PhotoItem photoItem = new PhotoItem(false, info);
                photoItem.enabled = true;
                photoItems.add(photoItem);
            }
        }
        mediaChooseLayout.setItems(photoItems);

        // The wrapper list is replaced in place, so other holders of the same list object see the
        // new items.
        dataModel.getPhotoWrappers().clear();
        dataModel.getPhotoWrappers().addAll(photoItems);
        updateInspireProgress();
        InfoCollector.reportPic(1);
    }

    /**
     * When the list does not start with a video, the position is shifted down by one and clamped
     * at 0, so with no video position 1 previews index 0. A position past the end does nothing.
     */
    public final void previewPhotoAt(int adapterPosition, int position, List<View> views) {
        List<PhotoInfo> imageInfo = dataModel.getPhotoInfoList();
        if (!imageInfo.get(0).isVideo()) {
            position--;
            if (position < 0) {
                position = 0;
            }
        }
        if (position >= imageInfo.size()) {
            return;
        }
        ImagePreviewHelper.previewCommentMedia((Activity) getContext(), views, (ArrayList) imageInfo, adapterPosition, position, true);
    }


    /**
     * Each wrapper's checked state comes from item.isSuccess for its file path before the list is
     * shown.
     */
    public void bindPhotos(ProfileCommentWithPicModel item) {
        mediaChooseLayout.setShowStatus(item.isShowStatus());
        List<PhotoItem> photoList = item.getPhotoWrappers();
        for (PhotoItem photo : photoList) {
            photo.setChecked(item.isSuccess(photo.photoInfo.getFilePath()));
        }
        mediaChooseLayout.setItems(photoList);
    }

    /**
     * helpStatus 1 highlights like and disables both buttons. 0 highlights unlike and disables
     * both. -1 enables both with normal styling. Any other value leaves the buttons as they were.
     */
    public void bindReply(boolean showReplyMsg, CommentReplyVO commentReplyVO) {
        if (showReplyMsg) {
            replyContainer.setVisibility(VISIBLE);
            serviceReplyTextView.setReplyText(commentReplyVO.kfReplyContent, commentReplyVO.kfReplyTitle, commentReplyVO.replyIcon);

            switch (commentReplyVO.helpStatus) {
                case 1:
                    likeButton.setEnabled(false);
                    unlikeButton.setEnabled(false);
                    likeButton.setBackground(ResourceUtil.getDrawable2(R.drawable.bg_bu_comment_hight_light));
                    likeCountText.setTextColor(ResourceUtil.getColor2(R.color.yellow_cc9756));
                    likeIcon.setBackground(ResourceUtil.getDrawable2(R.mipmap.detail_like_ic_gold_nor));
                    unlikeButton.setBackground(ResourceUtil.getDrawable2(R.drawable.bg_bu_comment_disable));
                    unlikeCountText.setTextColor(ResourceUtil.getColor2(R.color.gray_cc));
                    unlikeIcon.setBackground(ResourceUtil.getDrawable2(R.mipmap.detail_unlike_ic__disable));
                    break;
                case 0:
                    likeButton.setEnabled(false);
                    unlikeButton.setEnabled(false);
                    likeButton.setBackground(ResourceUtil.getDrawable2(R.drawable.bg_bu_comment_disable));
                    likeCountText.setTextColor(ResourceUtil.getColor2(R.color.gray_cc));
                    likeIcon.setBackground(ResourceUtil.getDrawable2(R.mipmap.detail_like_ic_gold_disable));
                    unlikeButton.setBackground(ResourceUtil.getDrawable2(R.drawable.bg_bu_comment_hight_light));
                    unlikeCountText.setTextColor(ResourceUtil.getColor2(R.color.yellow_cc9756));
                    unlikeIcon.setBackground(ResourceUtil.getDrawable2(R.mipmap.detail_unlike_ic_sel));
                    break;
                case -1:
                    likeButton.setEnabled(true);
                    unlikeButton.setEnabled(true);
                    likeButton.setBackground(ResourceUtil.getDrawable2(R.drawable.bg_bu_comment_normal));
                    likeCountText.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
                    likeIcon.setBackground(ResourceUtil.getDrawable2(R.mipmap.detail_like_ic_gold_nor));
                    unlikeButton.setBackground(ResourceUtil.getDrawable2(R.drawable.bg_bu_comment_normal));
                    unlikeCountText.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
                    unlikeIcon.setBackground(ResourceUtil.getDrawable2(R.mipmap.detail_unlike_ic_nor));
                    break;
            }

        } else {
            replyContainer.setVisibility(GONE);
        }
    }

    /**
     * refreshInspire reads profileComment and the incentive config, so it runs after bindContent
     * has bound the content.
     */
    public void setDataModel(ProfileCommentWithPicModel dataModel) {
        this.dataModel = dataModel;
        bindContent();
        refreshInspire();
    }

    /**
     * Creates a new CommentInspireDataManager on each call and hides the view without a config.
     * With a config, the view is shown only for a star rating above 3, so 3 hides it and 4 shows
     * it. When dataModel or its comment is missing, it returns before the counts are reloaded.
     */
    public final void refreshInspire() {
        if (dataModel == null || dataModel.getProfileCommentVO() == null) {
            return;
        }
        CommentIncentiveConfigVO incentiveConfig = dataModel.commentIncentiveConfigVO;
        if (incentiveConfig == null) {
            inspireView.setVisibility(GONE);
        } else {
            inspireDataManager = new CommentInspireDataManager(incentiveConfig);
            ComposeCommentInspireViewKt.setCommentInspireProgress(inspireView, inspireDataManager);
            if (profileComment == null || profileComment.getStarVO() == null || profileComment.getStarVO().star <= 3) {
                inspireView.setVisibility(GONE);
            } else {
                inspireView.setVisibility(VISIBLE);
            }
        }
        uploadedVideoNum = dataModel.getUploadedVideoNum();
        uploadedPicNum = dataModel.getUploadedPicNum();
    }

    /**
     * Runs only while the progress view is visible and a manager exists. The first-comment
     * subclass measures the main comment text; others measure the append comment. Length is
     * String.length, counted in chars.
     */
    public void updateInspireProgress() {
        if (inspireView.getVisibility() == GONE || dataModel == null || inspireDataManager == null) {
            return;
        }
        dataModel.setUploadedPicNum(uploadedPicNum);
        dataModel.setUploadedVideoNum(uploadedVideoNum);
        String content;
        if (BaseCommentView.this instanceof CommodityFirstCommentView) {
            content = dataModel.getProfileCommentVO().getContent();
        } else {
            content = dataModel.getProfileCommentVO().getAppendCommentVO().getContent();
        }
        int contentLength = content == null ? 0 : content.length();
        inspireDataManager.updateState(contentLength, uploadedPicNum, uploadedVideoNum);
    }

    /**
     * A comment counts as new when its id is 0; for an append comment, the append object must also
     * exist.
     */
    public boolean isNewComment() {
        if (this instanceof CommodityFirstCommentView) {
            return profileComment.getId() == 0;
        } else {
            return profileComment.getAppendCommentVO() != null && profileComment.getAppendCommentVO().getId() == 0;
        }
    }

    /**
     * Visible only when asked to show, the data, config and profile comment exist, and the comment
     * is new; in that case progress is refreshed immediately.
     */
    public void updateInspireVisibility(boolean isShow) {
        if (isShow && dataModel != null && dataModel.commentIncentiveConfigVO != null && profileComment != null) {
            if (isNewComment()) {
                inspireView.setVisibility(VISIBLE);
                updateInspireProgress();
            } else {
                inspireView.setVisibility(GONE);
            }
        } else {
            inspireView.setVisibility(GONE);
        }
    }

    /**
     * On touch down, if the text can scroll, the scroll container's parent is told not to
     * intercept so the drag scrolls the edit text. On touch up interception is allowed again and
     * the listener gets "onTouch" with touchLayout. Returning false leaves the EditText's own
     * touch handling intact.
     */
    public void setListener(EventNotifier listener, LinearLayout touchLayout) {
        this.listener = listener;
        this.touchLayout = touchLayout;
        if (contentEditText != null) {
            contentEditText.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    int act = motionEvent.getAction();
                    switch (act) {
                        case MotionEvent.ACTION_DOWN:
                            if (canScrollText(contentEditText)) {
                                scrollContainer.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            scrollContainer.getParent().requestDisallowInterceptTouchEvent(false);
                            if (BaseCommentView.this.listener != null) {
                                BaseCommentView.this.listener.onEventNotify("onTouch", view, getAdapterPosition(), BaseCommentView.this.touchLayout);
                            }
                            break;
                    }
                    return false;
                }
            });
        }
    }
}
