/*
 * Drives a screen that lists the items of one package so the user can write a first comment,
 * append a follow-up comment, attach media or delete a comment. initData reads the package id,
 * ProfileCommentListRequest fetches the comments, and bindData turns them into a flat adapter list
 * of separator items and comment cards. Card events arrive through onEventNotify and lead to
 * submit, delete, after-sale or customer-service actions. A submit either uploads media through
 * UploadHandler or sends InsertCommentRequest directly. The success response then updates the card
 * in place and chains the reward dialogs: partner share, then lottery, then the app-praise prompt.
 * mCommentPosition and mIsAppend carry the card being acted on and the comment kind from the
 * triggering event to the later HTTP or activity result.
 */
package com.netease.yanxuan.module.orderform.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import common.adapter.ItemModel;
import events.EventNames;
import events.EventNotifier;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.hearttouch.router.IntentParamUtil;
import com.netease.hearttouch.router.Router;
import app.util3.CollectionUtils;
import com.netease.yanxuan.R;
import com.netease.yanxuan.abtest.CustomerServiceHelper;
import com.netease.yanxuan.common.util.dialog.ClickDialog;
import com.netease.yanxuan.common.util.KeyboardUtil;
import com.netease.talnolor.common.util.LogUtil;
import app.util3.ResourceUtil;
import app.util.ToastUtils;
import com.netease.yanxuan.common.talnolor.util.log.AppLog;
import com.netease.yanxuan.common.talnolor.util.dialog.DialogBuilder;
import com.netease.yanxuan.common.talnolor.util.dialog.DialogUtils;
import com.netease.yanxuan.common.talnolor.util.share.ShareDialog;
import com.netease.yanxuan.config.AppPraiseController;
import com.netease.yanxuan.db.SpHelper;
import com.netease.yanxuan.http.HttpErrorHandler;
import com.netease.talnolor.httptask.comment.AfterSaleCard;
import com.netease.talnolor.httptask.comment.CommentInsertResultVO;
import com.netease.talnolor.httptask.comment.CommentLotteryModel;
import app.comment.CommentLotteryRequest;
import com.netease.talnolor.httptask.comment.CommentUpsertMediaVO;
import com.netease.talnolor.httptask.comment.CommentUpsertVO;
import app.comment.InsertCommentRequest;
import com.netease.talnolor.httptask.comment.InsertCommodityCommentArrayModel;
import com.netease.talnolor.httptask.comment.PartnerMomentVO;
import com.netease.talnolor.httptask.comment.ProfileAppendCommentVO;
import com.netease.talnolor.httptask.comment.ProfileCommentModel;
import app.comment.ProfileCommentListRequest;
import com.netease.talnolor.httptask.comment.ProfileCommentVO;
import com.netease.yanxuan.httptask.orderform.DeleteCommentTask;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.orderform.activity.CommodityCommentActivity;
import com.netease.yanxuan.module.orderform.upload.UploadHandler;
import com.netease.yanxuan.module.orderform.statistics.CommentStatistics;
import com.netease.yanxuan.module.orderform.model.LocalCommentLowStarProblemModel;
import com.netease.yanxuan.module.orderform.model.ProfileCommentWithPicModel;
import com.netease.yanxuan.module.orderform.util.OrderFormConfig;
import com.netease.yanxuan.module.orderform.util.OrderFormEvents;
import com.netease.yanxuan.module.orderform.viewholder.CommodityCommentViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.RecyclerViewItemDecorationViewHolder;
import com.netease.talnolor.module.orderform.viewholder.item.CommodityCommentViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.RecyclerViewItemDecorationViewHolderItem;
import com.netease.yanxuan.module.refund.record.activity.PersonRefundActivity;
import com.qiyukf.unicorn.api.ProductDetail;
import com.toast.core.Toaster;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts at once as the HTTP callback for all four requests, which are told apart by task class
 * name; as the adapter's item event listener; as the list scroll listener; and as the cancel
 * listener of the upload progress dialog.
 */
public class CommodityCommentPresenter extends BaseActivityPresenter<CommodityCommentActivity>
        implements DialogInterface.OnCancelListener, HttpCallback,
        EventNotifier, HTBaseRecyclerView.OnScrollListener {
    /**
     * Sentinel for mCommentPosition that means no card is being acted on. It fails every bounds
     * check because it is negative.
     */
    private static final int POSITION_NONE = -1;
    /**
     * Holds the last model passed to bindData, including a null or empty one.
     */
    private ProfileCommentModel data = null;

    private TRecycleViewAdapter mRecycleViewAdapter;
    /**
     * After a non-empty bind, the list is laid out as a leading separator followed by one card and
     * one separator per comment. Cards therefore sit at odd indexes, for example [sep, card, sep,
     * card, sep] for two comments. Deleting a comment removes the card and the separator after it.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    /**
     * Copied from the last insert response. It decides whether the all-star praise prompt is shown
     * at the end of the submit and reward flow.
     */
    private boolean mIsGoodComment;
    private long mPackageId = 0L;
    /**
     * Adapter index of the card that the pending delete, insert, photo result or refresh concerns.
     * It is set by event 191, by submit, and by the delete confirmation.
     */
    private int mCommentPosition = POSITION_NONE;
    /**
     * Set from the second argument of submit event 192. It selects between first-comment and
     * append handling in submit, transformCommentToUpsert and refreshCommentData.
     */
    private boolean mIsAppend;
    /**
     * Kept so that onCancel can stop an upload that is still running when the progress dialog is
     * dismissed.
     */
    private UploadHandler mUploadHandler;
    /**
     * Static view-type registry shared by every adapter that initData creates. One key maps to the
     * separator holder and one to the comment card holder.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders =
            new SparseArray<Class<? extends TRecycleViewHolder>>() {
                {
                    put(Integer.MAX_VALUE, RecyclerViewItemDecorationViewHolder.class);
                    put(Integer.MAX_VALUE - 7, CommodityCommentViewHolder.class);
                }
            };
    /**
     * True when the card being submitted has a non-empty remark copywrite. It is passed to every
     * submit-result statistics call, success or failure.
     */
    private boolean ongoingCommentIsAfterSale;
    /**
     * The only instance-level statistics object; every other tracking call in this class uses the
     * static CommentStatistics methods.
     */
    private CommentStatistics mStatistics = new CommentStatistics();
    /**
     * Holds the partner share dialog so that the share-success callback can dismiss it.
     */
    private AlertDialog alertDialog;

    public CommodityCommentPresenter(CommodityCommentActivity target) {
        super(target);
    }

    /**
     * A missing or zero package id leaves the screen without a request and without an adapter. The
     * request is started before the adapter is created, and bindData skips notifying when the
     * adapter is still null.
     */
    public void initData() {
        mPackageId = IntentParamUtil.getLong(target.getIntent(), "packageid", 0L);
        if (mPackageId == 0L) {
            return;
        }
        loadData(mPackageId);
        mRecycleViewAdapter = new TRecycleViewAdapter(target,
                sViewHolders, mTAdapterItems);
        target.setRecyclerViewAdapter(mRecycleViewAdapter);
        // Routes click, touch and other item events from the view holders back to onEventNotify.
        mRecycleViewAdapter.setItemEventListener(this);
    }

    public long getPackageId() {
        return mPackageId;
    }

    /**
     * Shows a loading dialog that the list branch of onHttpSuccessResponse or onHttpErrorResponse
     * hides again. A zero id is ignored so that nothing is fetched for a missing package.
     */
    public void loadData(long packageId) {
        if (packageId == 0L) {
            return;
        }
        DialogUtils.showLoading(target, true);
        putRequest(new ProfileCommentListRequest(packageId).query(this));
    }

    /**
     * A null model or an empty list only shows the blank view; the current items are cleared only
     * on the non-empty branch. Null entries are skipped. For example, two valid comments give five
     * items: separator, card, separator, card, separator.
     */
    public void bindData(final ProfileCommentModel data) {
        this.data = data;
        if (data == null || CollectionUtils.isEmpty(data.list)) {
            showBlankView();
        } else {
            mTAdapterItems.clear();
            for (int i = 0; i < data.list.size(); i++) {
                ProfileCommentVO profileComment = data.list.get(i);
                if (profileComment != null) {
                    ProfileCommentWithPicModel profileCommentWithPicModel = new ProfileCommentWithPicModel();
                    profileCommentWithPicModel.setProfileCommentVO(profileComment);
                    // Screen-wide texts from the response are copied into every card model so that
                    // each holder can render them from its own model.
                    profileCommentWithPicModel.defaultContent = data.defaultContent;
                    profileCommentWithPicModel.videoTip = data.videoTip;
                    profileCommentWithPicModel.leadTip = data.leadTip;
                    // The leading separator is added only once, before the first valid card.
                    if (mTAdapterItems.size() == 0) {
                        mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
                    }
                    // Must run before the card is added. The first qualifying card persists the
                    // shown flag, so later cards in this and any later bind are not marked.
                    newPhoneVideoPopFlag(profileCommentWithPicModel);
                    mTAdapterItems.add(new CommodityCommentViewHolderItem(profileCommentWithPicModel));
                    mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
                }
            }
            // Reached when every entry in the list was null; nothing but the blank view can be
            // shown then.
            if (mTAdapterItems.size() == 0) {
                showBlankView();
            }
            if (mRecycleViewAdapter != null) {
                mRecycleViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 视频新功能气泡：尚未提示过，且评论或追评还未提交时，标记可弹出气泡（只标记一次）
     */
    private void newPhoneVideoPopFlag(final ProfileCommentWithPicModel data) {
        // The flag is stored through SpHelper, so across all binds and later launches at most one
        // card ever gets canShowVideoNewFeaturePop. For example, a comment with id 12 and no
        // append VO has hasNotAddedAdditionalComment true and is marked if the flag was still
        // false.
        boolean hasHandleAudioPop = SpHelper.getBoolean("media_of_image_video", "video_add_comment_pop_tip", false);
        boolean hasNotAddComment = data.getProfileCommentVO().getId() <= 0;
        ProfileAppendCommentVO profileAppendCommentVO = data.getProfileCommentVO().getAppendCommentVO();
        boolean hasNotAddedAdditionalComment = profileAppendCommentVO == null || profileAppendCommentVO.getId() <= 0L;
        if (!hasHandleAudioPop && (hasNotAddComment || hasNotAddedAdditionalComment)) {
            data.canShowVideoNewFeaturePop = true;
            SpHelper.putBoolean("media_of_image_video", "video_add_comment_pop_tip", true);
        }
    }

    /**
     * Sets the empty-state image and hint text before the blank view is made visible.
     */
    private void showBlankView() {
        target.initBlankView(R.mipmap.all_empty_order_ic, R.string.cca_empty_hint);
        target.showBlankView(true);
    }

    /**
     * 发送订单事件
     */
    public void notifyEvent() {
        // Posts an order-form event for this package with the presenter's hash code as the last
        // argument. It is called after a successful insert, after a successful delete, and on
        // insert error 604.
        OrderFormEvents.post(-1L, mPackageId, 5, this.hashCode());
    }

    /**
     * Every success first hides the error view. The branch is then chosen by comparing taskName
     * with each request's class name, and only the list, insert and lottery branches check the
     * response type before use.
     */
    @Override
    public void onHttpSuccessResponse(int requestId, String taskName, Object res) {
        target.showErrorView(false);
        if (TextUtils.equals(taskName, ProfileCommentListRequest.class.getName())) {
            DialogUtils.hideLoading(target);
            if (res instanceof ProfileCommentModel) {
                bindData((ProfileCommentModel) res);
            }
        } else if (TextUtils.equals(taskName, InsertCommentRequest.class.getName())) {
            DialogUtils.hideLoading(target);
            if (res instanceof InsertCommodityCommentArrayModel) {
                // The event is posted before the local refresh, so other listeners learn of the
                // new comment even if the card cannot be updated in place.
                notifyEvent();
                InsertCommodityCommentArrayModel commentModel = (InsertCommodityCommentArrayModel) res;
                // Must be set before refreshCommentData, because the praise prompt at the end of
                // the reward chain reads it.
                mIsGoodComment = commentModel.goodComment;
                refreshCommentData(commentModel);
                CommentStatistics.trackSubmitResult(true, ongoingCommentIsAfterSale);
            }
        } else if (TextUtils.equals(taskName, CommentLotteryRequest.class.getName())) {
            DialogUtils.hideLoading(target);
            if (res instanceof CommentLotteryModel) {
                String message = ((CommentLotteryModel) res).toast;
                ToastUtils.showToast(message);
                // After a successful lottery draw, the praise prompt follows the prize toast.
                realShowAppPraiseWindow();
                AppLog.log("CommentLotteryHttpTask-评价有礼抽奖成功，奖品-" + message);
            }
        } else if (TextUtils.equals(taskName, DeleteCommentTask.class.getName())) {
            // mCommentPosition was set in the delete confirmation. The same index is removed
            // twice: first the card, then the separator that shifted into its place. For example,
            // deleting at index 3 from five items leaves [sep, card, sep].
            notifyEvent();
            DialogUtils.hideLoading(target);
            mTAdapterItems.remove(mCommentPosition);
            mTAdapterItems.remove(mCommentPosition);
            mRecycleViewAdapter.notifyItemRangeRemoved(mCommentPosition, 2);
            mCommentPosition = POSITION_NONE;
            Toaster.show(R.string.cca_commodity_comment_delete_success);
            // A size of at most one means only the leading separator is left, so the screen
            // closes.
            if (mTAdapterItems.size() <= 1 && !target.isFinishing()) {
                target.finish();
            }
        }
    }

    /**
     * 刷新卡片在列表中的数据
     */
    private void refreshCommentData(InsertCommodityCommentArrayModel res) {
        // -1 marks a response without a result. Both refresh methods then skip the in-place
        // update, and labelCommentId stays null for the lottery request.
        long insertCommentId = -1L;
        String labelCommentId = null;
        CommentInsertResultVO commentInsertResultVO = null;
        if (res.result != null) {
            commentInsertResultVO = res.result;
            labelCommentId = String.valueOf(commentInsertResultVO.id);
            try {
                insertCommentId = commentInsertResultVO.id;
            } catch (NumberFormatException e) {
                LogUtil.e(e);
            }
        }
        // The branch follows the kind chosen by the last submit event.
        if (mIsAppend) {
            refreshAfterAppendComment(insertCommentId, true,
                    commentInsertResultVO != null && commentInsertResultVO.deleteOption);
        } else {
            refreshAfterFirstComment(res, insertCommentId, true, labelCommentId);
        }
    }

    /**
     * 追评后重置数据
     *
     * @param commentId 返回的commentId
     * @param reload    追评结果返回保存数据时，不需要再次reload
     */
    private void refreshAfterAppendComment(long commentId, boolean reload, boolean hasDeleteOption) {
        // A negative id skips the in-place update but still allows the praise prompt. With a valid
        // card at mCommentPosition, the append VO receives the new id and the current time and the
        // stars are locked. Only a card without a ProfileCommentVO falls back to reloading the
        // list.
        if (commentId >= 0) {
            if (mCommentPosition >= 0 && mCommentPosition < mTAdapterItems.size()
                    && mTAdapterItems.get(mCommentPosition) instanceof CommodityCommentViewHolderItem
                    && mTAdapterItems.get(mCommentPosition).getDataModel() instanceof ProfileCommentWithPicModel) {
                ProfileCommentWithPicModel profileCommentWithPicModel =
                        (ProfileCommentWithPicModel) mTAdapterItems.get(mCommentPosition).getDataModel();
                if (profileCommentWithPicModel.getProfileCommentVO() != null) {
                    // Assumes the card already has an append VO, which submit checked before
                    // sending an append.
                    profileCommentWithPicModel.getProfileCommentVO().getAppendCommentVO().setId(commentId);
                    profileCommentWithPicModel.getProfileCommentVO().getAppendCommentVO().setCreateTime(Calendar.getInstance().getTimeInMillis());
                    profileCommentWithPicModel.getProfileCommentVO().setStarEditable(false);
                    mRecycleViewAdapter.notifyItemChanged(mCommentPosition);
                    profileCommentWithPicModel.getProfileCommentVO().setDeleteOption(hasDeleteOption);
                    reload = false;
                }
                if (reload) {
                    loadData(mPackageId);
                }
                mCommentPosition = POSITION_NONE;
            }
        }
        // Unlike the first-comment path, an append shows no share or lottery dialog; only the
        // praise prompt for a good comment.
        if (mIsGoodComment) {
            AppPraiseController.getInstance().showPraise(target, AppPraiseController.Situation.ALL_STAR_COMMENT);
        }
    }

    /**
     * 提交后重置数据
     *
     * @param reload    提交结果返回保存数据时，不需要再次reload
     * @param commentId 返回的commentId
     */
    private void refreshAfterFirstComment(InsertCommodityCommentArrayModel res, long commentId, boolean reload,
                                          String labelCommentId) {
        // When mCommentPosition no longer points at a comment card, the list is reloaded and the
        // reward chain still runs. Otherwise the card is updated in place. For example, id 8801 at
        // index 1 gets setId(8801) and the current time, its stars are locked, no reload happens,
        // and the lottery receives label "8801".
        if (commentId >= 0) {
            if (mCommentPosition < 0 || mCommentPosition >= mTAdapterItems.size()
                    || !(mTAdapterItems.get(mCommentPosition) instanceof CommodityCommentViewHolderItem)
                    || !(mTAdapterItems.get(mCommentPosition).getDataModel() instanceof ProfileCommentWithPicModel)) {
                if (reload) {
                    loadData(mPackageId);
                }
                mCommentPosition = POSITION_NONE;
                showRewardWindow(res, labelCommentId, true);
                return;
            }
            ProfileCommentWithPicModel profileCommentWithPicModel =
                    (ProfileCommentWithPicModel) mTAdapterItems.get(mCommentPosition).getDataModel();
            if (profileCommentWithPicModel.getProfileCommentVO() != null) {
                profileCommentWithPicModel.getProfileCommentVO().setId(commentId);
                profileCommentWithPicModel.getProfileCommentVO().setCreateTime(Calendar.getInstance().getTimeInMillis());
                profileCommentWithPicModel.getProfileCommentVO().setStarEditable(false);
                mRecycleViewAdapter.notifyItemChanged(mCommentPosition);
                // res.result is non-null here, because commentId stays at its default of -1 unless
                // refreshCommentData found a result.
                profileCommentWithPicModel.getProfileCommentVO().setDeleteOption(res.result.deleteOption);
                reload = false;
            }
        }
        // Still true only when commentId was negative or the card had no ProfileCommentVO.
        if (reload) {
            loadData(mPackageId);
        }
        // Cleared before the dialogs open, so later card events start from no selection.
        mCommentPosition = POSITION_NONE;
        showRewardWindow(res, labelCommentId, true);
    }

    /**
     * 展示 提交评论后的显示的奖励窗口
     */
    private void showRewardWindow(InsertCommodityCommentArrayModel commentRes, String labelId, boolean reward) {
        if (reward) {
            if (commentRes.partnerMomentVO != null) {
                realShowPartnerShareWindow(commentRes, labelId);
            } else {
                realShowLotteryWindow(labelId);
            }
        } else {
            if (!TextUtils.isEmpty(commentRes.message)) {
                ToastUtils.showToast(commentRes.message);
            } else {
                Toaster.show(R.string.cca_commodity_comment_tip_submit_success);
            }
            realShowAppPraiseWindow();
        }
    }

    /**
     * 展示App好评窗口
     */
    private void realShowAppPraiseWindow() {
        if (mIsGoodComment) {
            AppPraiseController.getInstance().showPraise(target, AppPraiseController.Situation.ALL_STAR_COMMENT);
        }
    }

    /**
     * 展示有物分享窗口
     */
    private void realShowPartnerShareWindow(InsertCommodityCommentArrayModel commentRes, final String labelId) {
        // The loading dialog stays up while the share dialog is shown; both share callbacks hide
        // it again.
        DialogUtils.showLoading(target, true);
        final PartnerMomentVO partnerMoment = commentRes.partnerMomentVO;
        // The returned dialog is stored before any callback can run, so onShareSuccess can dismiss
        // it through the field.
        alertDialog = DialogBuilder.showPartnerMomentDialog(target, partnerMoment.text, partnerMoment,
                new ShareDialog.ShareCallback() {
                    @Override
                    public void onShareSuccess(boolean success) {
                        DialogUtils.hideLoading(target);
                        ClickDialog.dismiss(alertDialog);
                        CommentStatistics.trackPartnerMomentShare(partnerMoment == null ? "" : partnerMoment.text);
                    }

                    // Only a completed share continues to the lottery dialog; the jump and cancel
                    // buttons end the chain without a lottery.
                    @Override
                    public void onShareComplete(Uri postId, String success) {
                        DialogUtils.hideLoading(target);
                        realShowLotteryWindow(labelId);
                    }
                }, new ClickDialog.ButtonClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int button, int requestCode) {
                        CommentStatistics.trackPartnerMomentJump(partnerMoment == null ? "" : partnerMoment.text);
                        // Opens the partner moment's scheme URL through the router; returning true
                        // reports the click as handled.
                        Router.open(target, partnerMoment.schemeUrl);
                        return true;
                    }
                }, new ClickDialog.ButtonClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int button, int requestCode) {
                        CommentStatistics.trackPartnerMomentCancel(partnerMoment == null ? "" : partnerMoment.text);
                        return true;
                    }
                }, 0);
    }

    /**
     * 展示 抽奖对话框
     */
    private void realShowLotteryWindow(final String labelCommentId) {
        // When the lottery is closed in OrderFormConfig, nothing is shown, so no praise prompt
        // follows either.
        if (OrderFormConfig.getInstance().isLotteryOpen()) {
            Dialog dialog = DialogBuilder.showLotteryDialog(target, R.string.cca_commodity_comment_lottery,
                    new ClickDialog.ButtonClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int button, int requestCode) {
                            // The draw result returns to the lottery branch of
                            // onHttpSuccessResponse, which toasts the prize and then shows the
                            // praise prompt.
                            DialogUtils.showLoading(target, true);
                            putRequest(new CommentLotteryRequest(labelCommentId).query(CommodityCommentPresenter.this));
                            return true;
                        }
                    }, new ClickDialog.ButtonClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int button, int requestCode) {
                            // Declining the lottery goes straight to the praise prompt, so a good
                            // comment reaches it whichever button is pressed.
                            if (mIsGoodComment) {
                                AppPraiseController.getInstance().showPraise(target, AppPraiseController.Situation.ALL_STAR_COMMENT);
                            }
                            return true;
                        }
                    }, 0);
            dialog.show();
        }
    }

    /**
     * Loading is hidden for every failure. A list failure offers a retry that reloads the package.
     * Insert error 604 posts the order event, toasts a failure and reloads; other insert errors
     * use the generic handler. Lottery and delete errors are handled and logged. The list items
     * are never changed here.
     */
    @Override
    public void onHttpErrorResponse(int requestId, String taskName, int errorCode, String message) {
        DialogUtils.hideLoading(target);
        if (TextUtils.equals(taskName, ProfileCommentListRequest.class.getName())) {
            HttpErrorHandler.handleError(target, errorCode, message, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showLoading(target, true);
                    loadData(mPackageId);
                }
            });
        } else if (TextUtils.equals(taskName, InsertCommentRequest.class.getName())) {
            if (errorCode == 604) {
                notifyEvent();
                ToastUtils.showToast(R.string.cca_commodity_comment_tip_submit_failed);
                loadData(mPackageId);
            } else {
                HttpErrorHandler.handleError(target, errorCode, message, false, null);
            }
            // Cleared for every insert failure so that a later result cannot update the wrong
            // card.
            mCommentPosition = POSITION_NONE;
        } else if (TextUtils.equals(taskName, CommentLotteryRequest.class.getName())) {
            HttpErrorHandler.handleError(target, errorCode, message, false, null);
            AppLog.log("CommentLotteryHttpTask-评价有礼抽奖失败，errorMsg = " + message + " code = " + errorCode);
        } else if (TextUtils.equals(taskName, DeleteCommentTask.class.getName())) {
            HttpErrorHandler.handleHttpError(errorCode, message);
            AppLog.log("DeleteCommentHttpTask-删除评价失败，errorMsg = " + message + " code = " + errorCode);
            // The delete target is cleared while the card and its separator stay in the list.
            mCommentPosition = POSITION_NONE;
        }
    }

    /**
     * Click events carry an action code in args[0]. Code 191 only records the card position for
     * later activity results, and 192 must carry a Boolean append flag in args[1]. Touch events
     * hand the touched view to the activity, and code 217 from any other event is counted. The
     * method always returns true.
     */
    @Override
    public boolean onEventNotify(String eventName, final View view, final int position, Object... args) {
        if (EventNames.isClickEvent(eventName) && args[0] instanceof Integer) {
            switch ((int) args[0]) {
                case 188: /* 查看售后 */
                    goToRefundRecord(position);
                    break;
                case 189: /* 联系客服 */
                    goToCustomerService(position);
                    break;
                case 191: /* 记录当前评论位置 */
                    mCommentPosition = position;
                    break;
                case 192: /* 提交评论 */
                    mIsAppend = (boolean) args[1];
                    submit(position);
                    break;
                case 216: /* 删除评论 */
                    deleteComment(position);
                    CommentStatistics.trackDeleteClick();
                    break;
                default:
                    break;
            }
        } else if (TextUtils.equals(eventName, "onTouch")) {
            //记录被触摸的view
            target.setView((View) args[0]);
        } else if (args[0] instanceof Integer && (int) args[0] == 217) {
            mStatistics.trackItemAction();
        }
        return true;
    }

    /**
     * 是否有未上传的评论资料
     */
    public boolean hasUnUploadComment() {
        boolean hasUnUploadComment = false;
        for (int index = 0; index < mTAdapterItems.size(); index++) {
            ProfileCommentWithPicModel profileCommentWithPicModel = null;
            ProfileCommentVO profileCommentVO = null;
            if (mTAdapterItems.get(index) instanceof CommodityCommentViewHolderItem
                    && mTAdapterItems.get(index).getDataModel() instanceof ProfileCommentWithPicModel) {
                profileCommentWithPicModel = (ProfileCommentWithPicModel) mTAdapterItems.get(index).getDataModel();
                profileCommentVO = profileCommentWithPicModel.getProfileCommentVO();
            }
            if (profileCommentVO != null && profileCommentVO.getId() == 0L &&
                    (!TextUtils.isEmpty(profileCommentVO.getContent())
                            || !CollectionUtils.isEmpty(profileCommentWithPicModel.getPhotoInfoList()))) {
                hasUnUploadComment = true;
                break;
            }
        }
        return hasUnUploadComment;
    }

    /**
     * Request code 5 removes one photo from the card recorded in mCommentPosition through event
     * 191. Request code 6 takes the card index from the result intent, and its default of -1 is
     * rejected by the bounds check in deleteMultiPhoto.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String photoFilePath = data.getStringExtra("photo_file_path");
                    deleteOnePhoto(mCommentPosition, photoFilePath);
                }
            }
        } else if (requestCode == 6
                && resultCode == Activity.RESULT_OK
                && data != null) {
            List<PhotoInfo> photoList = data.getParcelableArrayListExtra("media_path");
            int adapterPosition = data.getIntExtra("adapter_position", -1);
            deleteMultiPhoto(adapterPosition, photoList);
        }
    }

    /**
     * 删除一张图片
     */
    private void deleteOnePhoto(int position, String photo) {
        // An out-of-range position, including POSITION_NONE, or an empty path leaves the card
        // untouched. A non-card item is ignored.
        if (position < 0 || position >= mTAdapterItems.size()) {
            return;
        }
        if (TextUtils.isEmpty(photo)) {
            return;
        }
        final ItemModel item = mTAdapterItems.get(position);
        if (item instanceof CommodityCommentViewHolderItem) {
            CommodityCommentViewHolderItem commentViewHolderItem = (CommodityCommentViewHolderItem) item;
            ProfileCommentWithPicModel data = commentViewHolderItem.getDataModel();
            data.removePic(photo);
            // The card is redrawn, and the recorded position is released only after a photo was
            // actually removed.
            mRecycleViewAdapter.notifyItemChanged(position);
            mCommentPosition = POSITION_NONE;
        }
    }

    /**
     * 删除多张图片
     */
    private void deleteMultiPhoto(int position, List<PhotoInfo> listData) {
        // Same guards as deleteOnePhoto, minus the path check. The returned photo list is handed
        // to the model's removePic.
        if (position < 0 || position >= mTAdapterItems.size()) {
            return;
        }
        final ItemModel item = mTAdapterItems.get(position);
        if (item instanceof CommodityCommentViewHolderItem) {
            CommodityCommentViewHolderItem commentViewHolderItem = (CommodityCommentViewHolderItem) item;
            ProfileCommentWithPicModel data = commentViewHolderItem.getDataModel();
            data.removePic(listData);
            mRecycleViewAdapter.notifyItemChanged(position);
            mCommentPosition = POSITION_NONE;
        }
    }

    /**
     * 去客服
     */
    private void goToCustomerService(int position) {
        // Only a card that carries an after-sale card opens a session. Its apply id, type and
        // status fill the title, description and note of the product card that is always sent.
        if (position < 0 || position >= mTAdapterItems.size()) {
            return;
        }
        if (mTAdapterItems.get(position) instanceof CommodityCommentViewHolderItem) {
            CommodityCommentViewHolderItem commentViewHolderItem =
                    (CommodityCommentViewHolderItem) mTAdapterItems.get(position);
            ProfileCommentWithPicModel data = commentViewHolderItem.getDataModel();
            ProfileCommentVO profileCommentVO = null;
            if (data != null) {
                profileCommentVO = data.getProfileCommentVO();
            }
            if (profileCommentVO == null || profileCommentVO.getAfterSaleCard() == null) {
                return;
            }
            AfterSaleCard afterSaleCard = profileCommentVO.getAfterSaleCard();
            ProductDetail detail = new ProductDetail.Builder()
                    .setUrl(afterSaleCard.kfReferenceUrl)
                    .setTitle(ResourceUtil.formatString(R.string.qiyu_aftersale_consult_title, afterSaleCard.applyId))
                    .setDesc(ResourceUtil.formatString(R.string.qiyu_aftersale_type, afterSaleCard.applyTypeDesc))
                    .setNote(ResourceUtil.formatString(R.string.qiyu_aftersale_progress, afterSaleCard.statusDesc))
                    .setPicture(afterSaleCard.picUrl)
                    .setShow(1)
                    .setAlwaysSend(true)
                    .build();
            // The order id is passed as a decimal string, and the apply id is passed in two
            // argument slots.
            CustomerServiceHelper.getInstance().openSession(target.getActivity(), null,
                    ResourceUtil.getString(R.string.qiyu_kefu_title), null,
                    detail, null,
                    0,
                    ResourceUtil.getString(R.string.cca_commodity_comment_kf_title), 7,
                    afterSaleCard.applyId,
                    null,
                    Long.toString(afterSaleCard.orderId),
                    afterSaleCard.applyId);
        }
    }

    /**
     * 去售后记录页面
     */
    private void goToRefundRecord(int position) {
        // Opens the refund record page for the after-sale card's order id, passed as a decimal
        // string; cards without an after-sale card are ignored.
        if (position < 0 || position >= mTAdapterItems.size()) {
            return;
        }
        if (mTAdapterItems.get(position) instanceof CommodityCommentViewHolderItem) {
            CommodityCommentViewHolderItem commentViewHolderItem =
                    (CommodityCommentViewHolderItem) mTAdapterItems.get(position);
            ProfileCommentWithPicModel data = commentViewHolderItem.getDataModel();
            ProfileCommentVO profileCommentVO = null;
            if (data != null) {
                profileCommentVO = data.getProfileCommentVO();
            }
            if (profileCommentVO == null || profileCommentVO.getAfterSaleCard() == null) {
                return;
            }
            PersonRefundActivity.start(target.getActivity(),
                    Long.toString(profileCommentVO.getAfterSaleCard().orderId));
        }
    }

    /**
     * 删除评论
     */
    private void deleteComment(final int position) {
        // The target position is recorded only when the user confirms, so cancelling the dialog
        // leaves mCommentPosition as it was. The comment id is captured when the dialog opens.
        if (position < 0 || position >= mTAdapterItems.size()) {
            return;
        }
        if (mTAdapterItems.get(position) instanceof CommodityCommentViewHolderItem) {
            CommodityCommentViewHolderItem commentViewHolderItem =
                    (CommodityCommentViewHolderItem) mTAdapterItems.get(position);
            ProfileCommentWithPicModel data = commentViewHolderItem.getDataModel();
            final ProfileCommentVO profileCommentVO = data.getProfileCommentVO();
            if (profileCommentVO == null) {
                return;
            }
            DialogBuilder.showDeleteDialog(target, new ClickDialog.ButtonClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int button, int requestCode) {
                    mCommentPosition = position;
                    DialogUtils.showLoading(CommodityCommentPresenter.this.target, true);
                    putRequest(new DeleteCommentTask(profileCommentVO.getId()).query(CommodityCommentPresenter.this));
                    return true;
                }
            });
        }
    }

    /**
     * 提交评论
     */
    private void submit(int position) {
        // Builds a list of at most one card. An append requires the append VO's id to be 0, a
        // first comment requires the comment id to be 0, and either needs text or photos. Photos
        // switch to the upload path, and mCommentPosition is set only for an accepted card.
        List<ProfileCommentWithPicModel> list = new ArrayList<>();
        ProfileCommentWithPicModel data;
        ProfileCommentVO profileCommentVO = null;
        CommodityCommentViewHolderItem viewItem = null;
        boolean needUpload = false;
        if (position >= 0 && position < mTAdapterItems.size() && mTAdapterItems.get(position) instanceof CommodityCommentViewHolderItem) {
            viewItem = (CommodityCommentViewHolderItem) mTAdapterItems.get(position);
            data = viewItem.getDataModel();
            if (data != null) {
                profileCommentVO = data.getProfileCommentVO();
            }
            // The photo list checked here is the same model list for both comment kinds.
            if (mIsAppend) {
                if (profileCommentVO != null
                        && profileCommentVO.getAppendCommentVO().getId() == 0L
                        && (!TextUtils.isEmpty(profileCommentVO.getAppendCommentVO().getContent()) ||
                        !CollectionUtils.isEmpty(data.getPhotoInfoList()))) {
                    needUpload = !CollectionUtils.isEmpty(data.getPhotoInfoList()) ? true : false;
                    mCommentPosition = position;
                    list.add(data);
                }
            } else {
                if (profileCommentVO != null && profileCommentVO.getId() == 0L
                        && (!TextUtils.isEmpty(profileCommentVO.getContent()) ||
                        !CollectionUtils.isEmpty(data.getPhotoInfoList()))) {
                    needUpload = !CollectionUtils.isEmpty(data.getPhotoInfoList()) ? true : false;
                    mCommentPosition = position;
                    list.add(data);
                }
            }
        }
        // Computed even when no card qualified, so the failure statistics below also report it.
        ongoingCommentIsAfterSale = profileCommentVO != null && !TextUtils.isEmpty(profileCommentVO.getRemarkCopyWrite());
        if (!CollectionUtils.isEmpty(list)) {
            //评价需要必选星星不能为0星(追评不用判断)
            int star = list.get(0).getUserCommentStar();
            if (!mIsAppend && star == 0) {
                ToastUtils.showToast(R.string.cca_comment_give_a_star);
                CommentStatistics.trackSubmitResult(false, ongoingCommentIsAfterSale);
                return;
            }
            //3星以下需要选择问题原因
            List<LocalCommentLowStarProblemModel> list1 = list.get(0).getProblemArray();
            // With 1 to 3 stars and a non-empty problem list, at least one problem must be
            // selected. For example, 2 stars with three unselected problems shows a toast and
            // stops before any request.
            if (!CollectionUtils.isEmpty(list1) && (star <= 3 && star > 0)) {
                boolean selected = false;
                for (LocalCommentLowStarProblemModel model : list1) {
                    if (model.isSelected) {
                        selected = true;
                        break;
                    }
                }
                if (!selected) {
                    ToastUtils.showToast(R.string.cca_comment_give_a_problem_type);
                    CommentStatistics.trackSubmitResult(false, ongoingCommentIsAfterSale);
                    return;
                }
            }

            // The progress dialog uses this presenter as its cancel listener, so dismissing it
            // reaches onCancel and stops the upload.
            if (needUpload) {
                DialogUtils.showUploadProgress(target, true, this);
                mUploadHandler = new UploadHandler(target.getActivity(), this, mRecycleViewAdapter, mIsAppend);
                mUploadHandler.upload(list, viewItem);
            } else {
                DialogUtils.showLoading(target, false);
                // Without photos the insert is sent at once with an empty media list.
                commitComment(list, new ArrayList<CommentUpsertMediaVO>());
            }
        } else {
            ToastUtils.showToast(R.string.cca_commodity_comment_tip_at_least_one);
            CommentStatistics.trackSubmitResult(false, ongoingCommentIsAfterSale);
        }
    }

    /**
     * 评价提交模型转化
     */
    private CommentUpsertVO transformCommentToUpsert(ProfileCommentVO profileCommentComment, int star,
                                                     List<LocalCommentLowStarProblemModel> problemArray,
                                                     List<CommentUpsertMediaVO> mediaVos) {
        // Returns null for a missing VO, or for an append without an append VO; insertCommentArray
        // then sends nothing. A first comment sends its own content. An append sends the append
        // content and uses the main comment's id as parentId.
        if (profileCommentComment == null) {
            return null;
        }
        if (mIsAppend && profileCommentComment.getAppendCommentVO() == null) {
            return null;
        }
        CommentUpsertVO upsertVO = new CommentUpsertVO();
        upsertVO.packageId = profileCommentComment.getPackageId();
        upsertVO.skuId = profileCommentComment.getSkuId();
        upsertVO.itemId = profileCommentComment.getItemId();

        if (!mIsAppend) {
            upsertVO.content = profileCommentComment.getContent();
        } else {
            upsertVO.content = profileCommentComment.getAppendCommentVO().getContent();
            upsertVO.parentId = profileCommentComment.getId();
        }
        upsertVO.mediaList = mediaVos;

        // A star count of 0 or less is sent as 5. For example, an append with no stars set reaches
        // the server as 5, and that value is also written back into the local star VO.
        if (star <= 0) {
            star = 5;
        }
        profileCommentComment.getStarVO().star = star;
        upsertVO.star = star;
        // Problems are sent only for 1 to 3 stars, and only their selected entries' problem texts
        // are included.
        if (!CollectionUtils.isEmpty(problemArray) && star <= 3) {
            List<String> problems = new ArrayList<>();
            for (int i = 0; i < problemArray.size(); i++) {
                if (problemArray.get(i).isSelected) {
                    problems.add(problemArray.get(i).problem);
                }
            }
            upsertVO.problems = problems;
        }
        return upsertVO;
    }

    /**
     * insert comment model
     */
    public void commitComment(List<ProfileCommentWithPicModel> list, List<CommentUpsertMediaVO> uploadUrls) {
        //评论星星数
        int userCommentStar = list.get(0).getUserCommentStar();
        //评论的三星以下的所有原因问题；
        List<LocalCommentLowStarProblemModel> array = list.get(0).getProblemArray();
        //原始评论数据
        ProfileCommentVO profileCommentComment = list.get(0).getProfileCommentVO();
        // Only the first model is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        CommentUpsertVO contentVo = transformCommentToUpsert(profileCommentComment, userCommentStar, array, uploadUrls);
        insertCommentArray(contentVo);
    }

    /**
     * 提交评论请求
     */
    private void insertCommentArray(CommentUpsertVO content) {
        // A null body skips the request.
        if (content == null || target == null) {
            return;
        }
        putRequest(new InsertCommentRequest(content).query(this));
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // When the user starts dragging the list, the keyboard is hidden and any focused view
        // inside it loses focus.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            View view = recyclerView.findFocus();
            if (view != null) {
                KeyboardUtil.hideKeyboard(target);
                view.clearFocus();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the base teardown, so callbacks do not arrive
        // after the presenter is destroyed.
        cancelRequests();
        super.onDestroy();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Does nothing when no upload was started, since mUploadHandler is created only on the
        // upload path of submit.
        if (mUploadHandler != null) {
            mUploadHandler.cancelUpload();
        }
    }
}
