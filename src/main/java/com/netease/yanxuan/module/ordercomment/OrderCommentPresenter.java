/*
 * Drives the order-comment screen for one package. It reads the package id from the intent,
 * requests the comment list, and flattens the response into mTAdapterItems: header rows, an
 * optional logistics-grade row, then one comment row plus a divider per product. Row views report
 * clicks through onEventNotify, which submits, deletes, records photo targets or opens after-sale
 * pages. Submitting sends either straight to InsertCommentRequest or first through
 * CommentMediaUploader. Responses are dispatched by request class name, and success picks a
 * follow-up popup. mCommentPosition links a click to the response that later updates that row, and
 * unfinished drafts are stashed per package and item.
 */
package com.netease.yanxuan.module.ordercomment;

import comment.InsertCommentRequest;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import events.EventNames;
import events.EventNotifier;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;

import app.dialog2.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.config.AppPraiseController;
import com.netease.talnolor.httptask.comment.AfterSaleCard;
import com.netease.talnolor.httptask.comment.CommentInsertResultVO;
import com.netease.talnolor.httptask.comment.CommentLotteryModel;
import com.netease.talnolor.httptask.comment.CommentUpsertMediaVO;
import com.netease.talnolor.httptask.comment.CommentUpsertVO;
import com.netease.talnolor.httptask.comment.InsertCommodityCommentArrayModel;
import com.netease.talnolor.httptask.comment.PartnerMomentVO;
import com.netease.talnolor.httptask.comment.ProfileCommentModel;
import com.netease.talnolor.httptask.comment.ProfileCommentVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.orderform.model.LocalCommentLowStarProblemModel;
import com.netease.yanxuan.module.orderform.model.ProfileCommentWithPicModel;
import com.netease.yanxuan.module.orderform.viewholder.CommentExpertTitleViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.CommentLogisticsGradeViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.CommodityCommentViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.ExpertExperienceGuideViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.RecyclerViewItemDecorationViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.item.CommentExpertTitleViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.CommentLogisticsGradeViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.CommodityCommentViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.RecyclerViewItemDecorationViewHolderItem;
import com.netease.yanxuan.module.pay.viewholder.UserExpertMaterialRewardViewHolder;
import com.netease.yanxuan.module.pay.viewholder.UserExpertReportViewHolder;
import com.netease.talnolor.module.pay.viewholder.item.UserExpertMaterialRewardViewHolderItem;
import com.netease.talnolor.module.pay.viewholder.item.UserExpertReportViewHolderItem;
import com.netease.yanxuan.module.refund.record.activity.PersonRefundActivity;
import com.qiyukf.unicorn.api.ProductDetail;

import app.util.KeyboardUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import intent.IntentUtils;
import router.SchemeRouter;

import app.orderflow.CommentMediaUploader;

import jsbridge2.JsBridgeManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.track.order.OrderCommentTracker;

import app.order.OrderCommentStash;
import app.order.OrderDetailLayoutUtils;

import photo.PhotoItem;

import app.network.ErrorHandler;

import app.util3.CollectionUtils;

import app.setting.PrefsUtils;

import analytics.EventTracker;

import common.adapter.ItemModel;

import comment.LotteryRequest;
import comment.ProfileCommentListRequest;

import app.http.order.DeleteCommentRequest;

import toast.Toaster;

import popup4.WebPopupListener;

import app.share.qrcode.ImagePrefetcher;

/**
 * Acts as the rows' event listener (onEventNotify), as the scroll listener used to hide the
 * keyboard, and as the cancel listener of the upload loading dialog, which forwards the cancel to
 * the uploader.
 */
public class OrderCommentPresenter extends BaseActivityPresenter<OrderCommentActivity> implements EventNotifier, HTBaseRecyclerView.OnScrollListener, DialogInterface.OnCancelListener {
    /**
     * Sentinel for mCommentPosition when no row is pending. refreshCommentData also uses it as the
     * starting comment id, so a missing result fails the later commentId >= 0 checks.
     */
    private static final int POSITION_NONE = -1;

    /**
     * 该集合中的viewType对应的view用于该模块上展示使用
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            //分割线
            put(Integer.MAX_VALUE, RecyclerViewItemDecorationViewHolder.class);
            // Keys count down from Integer.MAX_VALUE. The whole map is handed to
            // TRecycleViewAdapter in initData, together with mTAdapterItems.
            put(Integer.MAX_VALUE - 7, CommodityCommentViewHolder.class);
            put(Integer.MAX_VALUE - 45, ExpertExperienceGuideViewHolder.class);
            put(Integer.MAX_VALUE - 52, UserExpertReportViewHolder.class);
            put(Integer.MAX_VALUE - 53, UserExpertMaterialRewardViewHolder.class);
            put(Integer.MAX_VALUE - 54, CommentExpertTitleViewHolder.class);
            put(Integer.MAX_VALUE - 55, CommentLogisticsGradeViewHolder.class);
        }
    };

    /**
     * Flat list backing the adapter, and positions from row events index into it. fillItemInfos
     * puts a divider directly after every comment row, and the delete success handler depends on
     * that when it removes two entries at one index.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();

    private TRecycleViewAdapter mRecycleViewAdapter;
    /**
     * Set once in initData from the "packageid" extra. Zero stops loading. The value also keys
     * every draft in OrderCommentStash and is copied into the logistics model.
     */
    private long mPackageId = 0L;
    //点击一条任意评论的位置
    private int mCommentPosition = POSITION_NONE;
    /**
     * Instance tracker, used only for the delete-exposure event. Submit and partner events go
     * through static OrderCommentTracker methods.
     */
    private final OrderCommentTracker mStatistics = new OrderCommentTracker();
    /**
     * Kept as a field so the image-prefetch callback passed into the same create call can show it
     * once the picture is ready.
     */
    private AlertDialog alertDialog;//请求分享弹窗确认的dialog
    /**
     * Uploader for the current submit that has photos. onCancel reaches it when the cancelable
     * loading dialog is dismissed.
     */
    private CommentMediaUploader mUploadHandler;

    //是否是追加评论
    private boolean mIsAppend;
    //是否好评
    private boolean mIsGoodComment;

    /**
     * Cleared on every fill. realShowLotteryWindow offers the lottery dialog only when this is
     * non-null and its result is 1, otherwise it shows a toast.
     */
    @Nullable
    private ProfileCommentModel.AbtConfigVO inputHintAbt;
    /**
     * Captured in submit from whether the row carries remark copy text, so the same flag is
     * reported for an early validation failure and for the later success response.
     */
    private boolean ongoingCommentIsAfterSale;

    public OrderCommentPresenter(OrderCommentActivity target) {
        super(target);
    }

    /**
     * 草稿弹窗点击埋点
     */
    public static void clickOrdercommentCachepopup(long type) {
        // Records which button of the draft popup was pressed: bindData passes 0 for cancel and 1
        // for loading the draft.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("click_ordercomment_cachepopup", "ordercomment", params);
    }

    /**
     * 删除评价
     */
    private void deleteComment(final int position) {
        // Acts only on an in-range comment row whose VO exists, so clicks on header or divider
        // rows are ignored.
        if (position >= 0 && position < mTAdapterItems.size()
                && mTAdapterItems.get(position) instanceof CommodityCommentViewHolderItem) {
            final ProfileCommentVO comment = ((CommodityCommentViewHolderItem) mTAdapterItems.get(position)).getDataModel().getProfileCommentVO();
            if (comment == null) {
                return;
            }
            DialogUtils.DialogClickListener sureClick = new DialogUtils.DialogClickListener() {

                @Override
                public boolean onDialogClick(AlertDialog dialog, int which, int actionIndex) {
                    // The position is stored only after the user confirms. The
                    // DeleteCommentRequest success handler removes the items at this index, and
                    // the error handler clears it.
                    mCommentPosition = position;
                    LoadingDialogHelper.showLoading(target, true);
                    new DeleteCommentRequest(comment.getId())
                            .query(OrderCommentPresenter.this);
                    return true;
                }
            };
            //删除评论
            DialogUtil.showDeleteConfirmDialog(target, sureClick);
        }
    }

    /**
     * 删除多图
     */
    private void deleteMultiPhoto(final int index, List<PhotoInfo> photoList) {
        // The index comes from the picker result's "adapter_position" extra rather than from
        // mCommentPosition, but the pending position is still cleared afterwards.
        if (index >= 0 && index < mTAdapterItems.size()) {
            ItemModel item = mTAdapterItems.get(index);
            if (item instanceof CommodityCommentViewHolderItem) {
                ((CommodityCommentViewHolderItem) item).getDataModel().removePic(photoList);
                mRecycleViewAdapter.notifyItemChanged(index);
                mCommentPosition = POSITION_NONE;
            }
        }
    }

    /**
     * 删除单图
     */
    private void deleteOnePhoto(int position, String filePath) {
        // The position here is mCommentPosition, recorded by the add-photo click (code 191). It
        // may still be -1, and an empty path means nothing to remove.
        if (position < 0 || position >= mTAdapterItems.size() || TextUtils.isEmpty(filePath)) {
            return;
        }
        ItemModel viewHolderItem = mTAdapterItems.get(position);
        if (!(viewHolderItem instanceof CommodityCommentViewHolderItem)) {
            return;
        }
        // Removes by file path from the row's model, then redraws only that row.
        ProfileCommentWithPicModel deleteModel = ((CommodityCommentViewHolderItem) viewHolderItem).getDataModel();
        deleteModel.removePic(filePath);
        mRecycleViewAdapter.notifyItemChanged(position);
        mCommentPosition = POSITION_NONE;
    }

    /**
     * Rebuilds mTAdapterItems from scratch on each call. bindData first calls it with reFill
     * false, then again with true if the user accepts the draft popup. The second call rebuilds
     * new row models and pulls stashed text and photos into rows that have no comment id yet.
     */
    private void fillItemInfos(ProfileCommentModel model, boolean reFill) {
        if (model == null || CollectionUtils.isEmpty(model.list)) {
            showBlankView();
            return;
        }
        // Reset before rebuilding. Nothing in this method sets it again.
        inputHintAbt = null;
        mTAdapterItems.clear();

        if (model.userExpertReport != null) {
            // Any incentive type other than 3 adds a report row and a title row. Type 3 adds a
            // material-reward row only when a material incentive exists, otherwise a divider. So
            // the list always starts with one or two header items.
            if (model.userExpertReport.getIncentiveType() != 3) {
                mTAdapterItems.add(new UserExpertReportViewHolderItem(model.userExpertReport,
                        2, model.expertExperienceAbt));
                mTAdapterItems.add(new CommentExpertTitleViewHolderItem(model.userExpertReport.getGuideCommentDesc()));
            } else {
                if (model.userExpertReport.getMaterialIncentive() != null) {
                    mTAdapterItems.add(new UserExpertMaterialRewardViewHolderItem(model.userExpertReport,
                            2, model.expertExperienceAbt));
                } else {
                    mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
                }
            }
        } else {
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
        }

        if (model.logisticsStar != null) {
            // Copies the presenter's package id into the logistics model before it is wrapped,
            // followed by its own divider.
            model.logisticsStar.packageId = mPackageId;
            mTAdapterItems.add(new CommentLogisticsGradeViewHolderItem(model.logisticsStar));
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
        }

        // Null VOs are skipped, so adapter positions never map directly onto model.list indexes.
        // Each kept VO yields exactly two items, the comment row and a divider.
        for (int i = 0; i < model.list.size(); i++) {
            ProfileCommentVO vo = model.list.get(i);
            if (vo != null) {
                ProfileCommentWithPicModel data = new ProfileCommentWithPicModel();
                data.setProfileCommentVO(vo);
                // Page-level texts and activity configs are copied into every row model, so each
                // row renders without reaching back to the response.
                data.defaultContent = model.defaultContent;
                data.videoTip = model.videoTip;
                data.leadTip = model.leadTip;
                data.expertExperienceActivityConfig = model.expertExperienceActivityConfig;
                data.commentIncentiveConfigVO = model.commentIncentiveActivityConfig;
                // Runs per row, but it sets the shared preference on the first eligible row. On a
                // first visit, only that row gets canShowVideoNewFeaturePop.
                newPhoneVideoPopFlag(data);

                //还原草稿
                if (reFill && vo.getId() == 0L) {
                    ProfileCommentWithPicModel stashedComment = OrderCommentStash.loadStashedComment(mPackageId, vo.getItemId());
                    if (stashedComment != null) {
                        vo.setContent(stashedComment.getProfileCommentVO().getContent());
                        if (!CollectionUtils.isEmpty(stashedComment.getPhotoInfoList())) {
                            data.setPhotoInfoList(stashedComment.getPhotoInfoList());
                            //还原缩略图
                            List<PhotoItem> photoItems = new ArrayList<>();
                            // Each stashed photo is also wrapped as a PhotoItem with flag false,
                            // to rebuild the thumbnail list alongside the raw PhotoInfo list.
                            for (PhotoInfo photo : stashedComment.getPhotoInfoList()) {
                                photoItems.add(new PhotoItem(false, photo));
                            }
                            data.setPhotoWrappers(photoItems);
                        }
                        OrderCommentStash.removeStashedComment(mPackageId, vo.getItemId());
                    }
                }
                mTAdapterItems.add(new CommodityCommentViewHolderItem(data));
                mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
            }
        }
        if (mTAdapterItems.size() == 0) {
            showBlankView();
        }
        // The adapter is created in initData after the first load is dispatched. The null check
        // covers a bind that happens before it exists.
        if (mRecycleViewAdapter != null) {
            mRecycleViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a product card from the row's after-sale card, serialises it to JSON with fastjson,
     * and routes to the customer-service scheme. Rows without an after-sale card do nothing.
     */
    private void goToCustomerService(int index) {
        if (index < 0 || index >= mTAdapterItems.size()
                || !(mTAdapterItems.get(index) instanceof CommodityCommentViewHolderItem)) {
            return;
        }
        CommodityCommentViewHolderItem viewHolderItem = (CommodityCommentViewHolderItem) mTAdapterItems.get(index);
        ProfileCommentWithPicModel data = viewHolderItem.getDataModel();
        ProfileCommentVO vo = data != null ? data.getProfileCommentVO() : null;
        if (vo == null || vo.getAfterSaleCard() == null) {
            return;
        }
        AfterSaleCard afterSaleCard = vo.getAfterSaleCard();
        // The title, description and note are formatted string resources filled with the apply id,
        // apply type text and status text.
        ProductDetail productDetail = new ProductDetail.Builder()
                .setUrl(afterSaleCard.kfReferenceUrl)// 跳转链接
                .setTitle(ResourceUtil.getFormattedString(R.string.qiyu_aftersale_consult_title, afterSaleCard.applyId))// 售后申请单号
                .setDesc(ResourceUtil.getFormattedString(R.string.qiyu_aftersale_type, afterSaleCard.applyTypeDesc))// 售后类型
                .setNote(ResourceUtil.getFormattedString(R.string.qiyu_aftersale_progress, afterSaleCard.statusDesc))// 当前进度
                .setPicture(afterSaleCard.picUrl)// 商品主图
                .setShow(1)
                .setAlwaysSend(true)
                .setNeedSendCard(true)
                .build();

        // appendQueryParameter percent-encodes each value, so the JSON card travels as a single
        // query parameter. busId and applyId both carry the apply id.
        String customerUrl = Uri.parse("talnolor://customerservice").buildUpon()
                .appendQueryParameter("title", ResourceUtil.getString(R.string.qiyu_kefu_title))
                .appendQueryParameter("sourceTitle", ResourceUtil.getString(R.string.cca_commodity_comment_kf_title))
                .appendQueryParameter("entranceType", String.valueOf(7))
                .appendQueryParameter("busId", String.valueOf(afterSaleCard.applyId))
                .appendQueryParameter("applyId", String.valueOf(afterSaleCard.applyId))
                .appendQueryParameter("orderId", Long.toString(afterSaleCard.orderId))
                .appendQueryParameter("productDetail", JSON.toJSONString(productDetail))
                .toString();
        SchemeRouter.route(target, customerUrl);
    }

    /**
     * Opens the refund record page for the order of the row's after-sale card, passing the order
     * id as a decimal string.
     */
    private void goToRefundRecord(int index) {
        if (index < 0 || index >= mTAdapterItems.size()
                || !(mTAdapterItems.get(index) instanceof CommodityCommentViewHolderItem)) {
            return;
        }
        CommodityCommentViewHolderItem viewHolderItem = (CommodityCommentViewHolderItem) mTAdapterItems.get(index);
        ProfileCommentWithPicModel data = viewHolderItem.getDataModel();
        ProfileCommentVO vo = data != null ? data.getProfileCommentVO() : null;
        if (vo == null || vo.getAfterSaleCard() == null) {
            return;
        }
        PersonRefundActivity.start(target.getActivity(), Long.toString(vo.getAfterSaleCard().orderId));
    }

    /**
     * A null upsert VO, which transformCommentToUpsert returns for a missing VO or a missing
     * append VO, sends nothing. The reply comes back through the two HTTP callbacks under
     * InsertCommentRequest's class name.
     */
    private void insertCommentArray(CommentUpsertVO comment) {
        if (comment == null || target == null) {
            return;
        }
        InsertCommentRequest insertCommentArrayHttpTask = new InsertCommentRequest(comment);
        putRequest(insertCommentArrayHttpTask.query(this));
    }

    // 从缓存中获取是否引导新功能弹窗:视频&追加评论
    private void newPhoneVideoPopFlag(ProfileCommentWithPicModel commentModel) {
        boolean newFeaturePopFlag = PrefsUtils.getModuleBoolean("media_of_image_video", "video_add_comment_pop_tip", false);
        boolean needPopView = commentModel.getProfileCommentVO().getId() <= 0;
        boolean needPopViewForAppend = (commentModel.getProfileCommentVO().getAppendCommentVO() == null || commentModel.getProfileCommentVO().getAppendCommentVO().getId() <= 0);
        if (!newFeaturePopFlag && (needPopView || needPopViewForAppend)) {
            commentModel.canShowVideoNewFeaturePop = true;
            PrefsUtils.putModuleBoolean("media_of_image_video", "video_add_comment_pop_tip", true);
        }
    }

    /**
     * 显示APP好评弹窗
     */
    private void realShowAppPraiseWindow() {
        // mIsGoodComment comes from the last insert response, so the praise dialog is tried only
        // after a submit the server marked as good.
        if (mIsGoodComment) {
            AppPraiseController.getInstance().tryShowDialog(target, AppPraiseController.Situation.ALL_STAR_COMMENT);
        }
    }

    /**
     * 创建领取"有礼"弹窗
     */
    private void realShowLotteryWindow(final InsertCommodityCommentArrayModel model, final String commentId) {
        // Confirming sends LotteryRequest for this comment id, and the result arrives in
        // onHttpSuccessResponse. Declining falls back to the app-praise dialog for good comments.
        if (inputHintAbt != null && inputHintAbt.result == 1) {
            DialogUtil.showStringResDialog(target, R.string.cca_commodity_comment_lottery,
                    new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int actionIndex) {
                            LoadingDialogHelper.showLoading(target, true);
                            OrderCommentPresenter.this.putRequest(new LotteryRequest(commentId).query(OrderCommentPresenter.this));
                            return true;
                        }
                    },
                    new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int actionIndex) {
                            if (mIsGoodComment) {
                                AppPraiseController.getInstance().tryShowDialog(target, AppPraiseController.Situation.ALL_STAR_COMMENT);
                            }
                            return true;
                        }
                    }, 0).show();
        } else {
            // Without the lottery dialog, the server's message is toasted, or the default
            // completion text when the message is empty.
            if (model != null && !TextUtils.isEmpty(model.message)) {
                Toaster.showText(model.message);
            } else {
                Toaster.showResId(R.string.ria_hint_submit_complete);
            }
        }
    }

    /**
     * Called from showLotteryWindow only when partnerMomentVO is non-null. The loading dialog
     * stays up while the dialog's image is prefetched. If the prefetch fails, the flow falls back
     * to the lottery window instead.
     */
    private void realShowPartnerShareWindow(final InsertCommodityCommentArrayModel model, final String commentId) {
        LoadingDialogHelper.showLoading(target, true);
        final PartnerMomentVO moment = model.partnerMomentVO;
        alertDialog = DialogUtil.createPartnerMomentDialog(target, moment.text, moment,
                new ImagePrefetcher.Callback2() {
                    @Override
                    public void onFinished(boolean success) {
                        LoadingDialogHelper.dismissLoading(target);
                        // Reached when the prefetch finishes. The dialog built by the create call
                        // is only shown here, after the loading indicator is dismissed.
                        DialogUtils.showDialogSafely(alertDialog);
                        OrderCommentTracker.showPartnerDialog(moment == null ? "" : moment.text);
                    }

                    @Override
                    public void onError(Uri imageUri, String errMsg) {
                        LoadingDialogHelper.dismissLoading(target);
                        realShowLotteryWindow(model, commentId);
                    }
                },
                new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int actionIndex) {
                        OrderCommentTracker.clickPartnerDialogConfirm(moment == null ? "" : moment.text);
                        //跳转至分享交互页面
                        SchemeRouter.route(target, moment.schemeUrl);
                        return true;
                    }
                },
                new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int actionIndex) {
                        OrderCommentTracker.clickPartnerDialogClose(moment == null ? "" : moment.text);
                        return true;
                    }
                }, 0);
    }

    /**
     * Updates the row's append comment in place after a successful append: the new id, the local
     * current time, stars locked, and the server's delete option. This avoids a full reload. A
     * reload happens only when the row at mCommentPosition is a comment row but its VO is null; an
     * invalid position triggers neither. The follow-up popup is then chosen.
     */
    private void refreshAfterAppendComment(final InsertCommodityCommentArrayModel model,
                                           long commentId,
                                           boolean needReloadData,
                                           boolean isDeleteOption) {
        // commentId is -1 when the response had no result, which skips the in-place update.
        if (commentId >= 0 && mCommentPosition >= 0 && mCommentPosition < mTAdapterItems.size() &&
                mTAdapterItems.get(mCommentPosition) instanceof CommodityCommentViewHolderItem &&
                mTAdapterItems.get(mCommentPosition).getDataModel() instanceof ProfileCommentWithPicModel) {
            ProfileCommentWithPicModel viewPagerModel =
                    (ProfileCommentWithPicModel) mTAdapterItems.get(mCommentPosition).getDataModel();
            if (viewPagerModel.getProfileCommentVO() != null) {
                // The creation time is the device clock at response time, not a server value.
                viewPagerModel.getProfileCommentVO().getAppendCommentVO().setId(commentId);
                viewPagerModel.getProfileCommentVO().getAppendCommentVO().setCreateTime(
                        Calendar.getInstance().getTimeInMillis());
                viewPagerModel.getProfileCommentVO().setStarEditable(false);
                viewPagerModel.getProfileCommentVO().setDeleteOption(isDeleteOption);
                viewPagerModel.getProfileCommentVO().setShareGift(model.shareGift);
                mRecycleViewAdapter.notifyItemChanged(mCommentPosition);
                needReloadData = false;
            }
            if (needReloadData) {
                loadData(mPackageId);
            }
            mCommentPosition = POSITION_NONE;
        }
        // A good comment with a share-gift URL takes precedence and opens a transparent web
        // window. The loading dialog is dismissed when that window reports a result or is
        // dismissed.
        if (model.shareGift != null && !TextUtils.isEmpty(model.shareGift.shareGiftUrl) && model.goodComment) {
            LoadingDialogHelper.showLoading(target, false);
            TransWebViewWindow.createWithFlag(target, null, false, new WebPopupListener() {
                @Override
                public void onWebViewReady(YXWebView webView, JsBridgeManager jsBridgeManager) {

                }

                @Override
                public void onResult(String url, boolean success) {
                    LoadingDialogHelper.dismissLoading(target);
                }

                @Override
                public void onDismiss() {
                    LoadingDialogHelper.dismissLoading(target);
                }

                @Override
                public void onUrlIntercepted(WebView view, String url) {

                }
            }, false).loadUrl(model.shareGift.shareGiftUrl);
        } else {
            // The toast appears when the comment is not good or tryShowDialog returns false, so at
            // most one of the praise dialog and the toast shows.
            if (!mIsGoodComment || !AppPraiseController.getInstance().tryShowDialog(target, AppPraiseController.Situation.ALL_STAR_COMMENT)) {
                if (!TextUtils.isEmpty(model.message)) {
                    Toaster.showText(model.message);
                } else {
                    Toaster.showResId(R.string.ria_hint_submit_complete);
                }
            }
        }
    }

    /**
     * First-comment version of the refresh. It sets the top-level comment id, time, locked stars,
     * delete option and share gift on the clicked row. Unlike the append path, any failure to
     * update the row in place, including an invalid position, reloads the whole package. It then
     * always runs showLotteryWindow.
     */
    private void refreshAfterFirstComment(final InsertCommodityCommentArrayModel model,
                                          long commentId,
                                          boolean needReloadData,
                                          String commentIdStr) {
        if (commentId >= 0 && mCommentPosition >= 0 && mCommentPosition < mTAdapterItems.size() &&
                mTAdapterItems.get(mCommentPosition) instanceof CommodityCommentViewHolderItem &&
                mTAdapterItems.get(mCommentPosition).getDataModel() instanceof ProfileCommentWithPicModel) {
            ProfileCommentWithPicModel viewPagerModel =
                    (ProfileCommentWithPicModel) mTAdapterItems.get(mCommentPosition).getDataModel();
            if (viewPagerModel.getProfileCommentVO() != null) {
                //设置评论id
                viewPagerModel.getProfileCommentVO().setId(commentId);
                viewPagerModel.getProfileCommentVO().setCreateTime(Calendar.getInstance().getTimeInMillis());
                viewPagerModel.getProfileCommentVO().setStarEditable(false);
                // commentId >= 0 is only possible when result was non-null in refreshCommentData,
                // so model.result is non-null inside this block.
                viewPagerModel.getProfileCommentVO().setDeleteOption(model.result.deleteOption);
                viewPagerModel.getProfileCommentVO().setShareGift(model.shareGift);
                needReloadData = false;
                mRecycleViewAdapter.notifyItemChanged(mCommentPosition);
            }
        }
        if (needReloadData) {
            loadData(mPackageId);
        }
        mCommentPosition = POSITION_NONE;
        showLotteryWindow(model, commentIdStr);
    }

    /**
     * mIsAppend was set from the submit click's second parameter, so the response takes the same
     * append or first-comment path the request used. For example, result.id 88 gives commentIdStr
     * "88" and commentId 88. A null result gives null and -1.
     */
    private void refreshCommentData(final InsertCommodityCommentArrayModel model) {
        CommentInsertResultVO result = model.result;
        String commentIdStr = null;
        long commentId = POSITION_NONE;
        if (result != null) {
            commentIdStr = String.valueOf(result.id);
            try {
                commentId = result.id;
            } catch (NumberFormatException e) {
                LogUtil.reportException(e);
            }
        }
        if (mIsAppend) {
            refreshAfterAppendComment(model, commentId, true, result != null && result.deleteOption);
        } else {
            refreshAfterFirstComment(model, commentId, true, commentIdStr);
        }
    }

    /**
     * Used after a delete to decide whether any product rows remain on the page.
     */
    private boolean hasCommentRow() {
        for (ItemModel item : mTAdapterItems) {
            if (item instanceof CommodityCommentViewHolderItem) {
                return true;
            }
        }
        return false;
    }

    private void showBlankView() {
        target.initBlankView(R.mipmap.all_empty_order_ic, R.string.cca_empty_hint);
        target.showBlankView(true);
    }

    /**
     * Order of precedence after a first comment: the share-gift web window for good comments, then
     * the partner moment dialog, then the lottery dialog or completion toast.
     */
    private void showLotteryWindow(final InsertCommodityCommentArrayModel model, final String commentId) {
        //如果是有商品分享，优先显示
        if (model.shareGift != null && !TextUtils.isEmpty(model.shareGift.shareGiftUrl) && model.goodComment) {
            LoadingDialogHelper.showLoading(target, false);
            TransWebViewWindow.createWithFlag(target, null, false, new WebPopupListener() {
                @Override
                public void onResult(String url, boolean success) {
                    LoadingDialogHelper.dismissLoading(target);
                }

                @Override
                public void onDismiss() {
                    LoadingDialogHelper.dismissLoading(target);
                }

                @Override
                public void onWebViewReady(YXWebView webView, JsBridgeManager jsBridgeManager) {

                }

                @Override
                public void onUrlIntercepted(WebView webView, String url) {

                }
            }, false).loadUrl(model.shareGift.shareGiftUrl);
            return;
        }

        //显示iPartner的分享
        if (model.partnerMomentVO != null) {
            realShowPartnerShareWindow(model, commentId);
        } else {
            realShowLotteryWindow(model, commentId);
        }
    }

    /**
     * Submits only the clicked row, so data holds at most one model. For example, a first comment
     * with id 0, empty text and two photos qualifies with hasPhoto true and goes through the
     * uploader. Text only goes straight to commitComment with an empty media list. A row already
     * commented, or with neither text nor photos, leaves data empty and shows the at-least-one
     * toast.
     */
    private void submit(int index) {
        CommodityCommentViewHolderItem viewHolderItem = null;
        ProfileCommentVO vo = null;
        List<ProfileCommentWithPicModel> data = new ArrayList<>();
        boolean hasPhoto = false;
        if (index >= 0 && index < mTAdapterItems.size()
                && mTAdapterItems.get(index) instanceof CommodityCommentViewHolderItem) {
            viewHolderItem = (CommodityCommentViewHolderItem) mTAdapterItems.get(index);
            ProfileCommentWithPicModel picModel = viewHolderItem.getDataModel();
            vo = picModel != null ? picModel.getProfileCommentVO() : null;
            if (mIsAppend) {
                // Append mode checks the append VO instead of the top-level VO. It requires no
                // append id yet, plus append text or any photo.
                if (vo != null && vo.getAppendCommentVO().getId() == 0L && (!TextUtils.isEmpty(vo.getAppendCommentVO().getContent())
                        || !CollectionUtils.isEmpty(picModel.getPhotoInfoList()))) {
                    mCommentPosition = index;
                    hasPhoto = !CollectionUtils.isEmpty(picModel.getPhotoInfoList());
                    data.add(picModel);
                }
            } else {
                if (vo != null && vo.getId() == 0L && (!TextUtils.isEmpty(vo.getContent())
                        || !CollectionUtils.isEmpty(picModel.getPhotoInfoList()))) {
                    mCommentPosition = index;
                    hasPhoto = !CollectionUtils.isEmpty(picModel.getPhotoInfoList());
                    data.add(picModel);
                }
            }
        }
        // Computed even when nothing qualifies, so the failure tracker call below reports it too.
        ongoingCommentIsAfterSale = (vo != null && !TextUtils.isEmpty(vo.getRemarkCopyWrite()));
        if (!CollectionUtils.isEmpty(data)) {//必须要有选择评价
            // Despite its name, this holds the star count. Zero blocks a first comment. Appends
            // skip the star check, and transformCommentToUpsert then defaults the star.
            int isGoodComment = data.get(0).getUserCommentStar();
            if (!mIsAppend) {
                if (isGoodComment == 0) {//必选判断星级
                    ToastUtils.showResToast(R.string.cca_comment_give_a_star);
                    OrderCommentTracker.clickSubmit(false, ongoingCommentIsAfterSale);
                    return;
                }
            }

            // With photos, the loading dialog is cancelable and reports cancels to this presenter,
            // which forwards them to the uploader bound to this row.
            if (hasPhoto) {
                // 发送评价前先上传图片
                LoadingDialogHelper.showCancelableLoading(target, true, this);
                mUploadHandler = new CommentMediaUploader(target.getActivity(), this, mRecycleViewAdapter, mIsAppend);
                mUploadHandler.bindComments(data, viewHolderItem);
            } else {
                // 照片非必选
                LoadingDialogHelper.showLoading(target, false);
                commitComment(data, new ArrayList<CommentUpsertMediaVO>());
            }
        } else {
            //没有选择评价则提示
            ToastUtils.showResToast(R.string.cca_commodity_comment_tip_at_least_one);
            OrderCommentTracker.clickSubmit(false, ongoingCommentIsAfterSale);
        }
    }

    /**
     * Builds the request body from the row. An append sends the append text with parentId set to
     * the original comment id. A first comment sends the top-level text. problemList is accepted
     * but not copied. A star of 0 or below becomes 5, for example an append with star 0 is sent as
     * 5.
     */
    private CommentUpsertVO transformCommentToUpsert(ProfileCommentVO profileCommentVO, int userCommentStar, List<LocalCommentLowStarProblemModel> problemList, List<CommentUpsertMediaVO> mediaList) {
        if (profileCommentVO == null || (mIsAppend && profileCommentVO.getAppendCommentVO() == null)) {
            return null;
        }
        CommentUpsertVO upsertVO = new CommentUpsertVO();
        upsertVO.packageId = profileCommentVO.getPackageId();
        upsertVO.skuId = profileCommentVO.getSkuId();
        upsertVO.itemId = profileCommentVO.getItemId();
        if (!mIsAppend) {
            upsertVO.content = profileCommentVO.getContent();
        } else {
            upsertVO.content = profileCommentVO.getAppendCommentVO().getContent();
            upsertVO.parentId = profileCommentVO.getId();
        }
        upsertVO.mediaList = mediaList;

        if (userCommentStar <= 0) {
            //未打星时默认5星
            userCommentStar = 5;
        }

        // The final star is written back into the row's own star model, so the displayed VO
        // matches what was sent.
        profileCommentVO.getStarVO().star = userCommentStar;

        upsertVO.star = userCommentStar;
        return upsertVO;
    }

    /**
     * Binds without drafts first. When the package has a valid stash and some uncommented product
     * has a stashed draft, it shows one popup and stops scanning. The package's stash record is
     * removed right after the check, whatever the user later chooses.
     */
    public void bindData(ProfileCommentModel model) {
        if (model == null || CollectionUtils.isEmpty(model.list)) {
            showBlankView();
            return;
        }
        fillItemInfos(model, false);
        // 检查草稿冲突
        if (OrderCommentStash.hasValidStash(mPackageId)) {
            for (int i = 0; i < model.list.size(); i++) {
                ProfileCommentVO vo = model.list.get(i);
                if (vo != null && vo.getId() == 0L && OrderCommentStash.loadStashedComment(mPackageId, vo.getItemId()) != null) {
                    // Built on the current foreground activity from AppContext rather than on
                    // target.
                    DialogUtil.createBuilder(AppContext.getCurrentActivity())
                            .setMessage("发现有未完成的草稿 是否加载？")
                            .setNegativeText("取消")
                            .setPositiveText("加载草稿")
                            .setNegativeListener((dialog, actionIndex, workIndex) -> {
                                clickOrdercommentCachepopup(0);
                                return true;
                            })
                            .setPositiveListener((dialog, actionIndex, workIndex) -> {
                                clickOrdercommentCachepopup(1);
                                // Rebuilds the list with reFill true, moving stashed text and
                                // photos into the uncommented rows.
                                fillItemInfos(model, true);//生效，重置数据
                                return true;
                            }).createDialog().show();
                    EventTracker.getInstance().trackSimple("show_ordercomment_cachepopup", "ordercomment");
                    break;
                }
            }
            // 清除草稿记录
            OrderCommentStash.removeStashById(mPackageId);
        }
    }

    /**
     * Only the first model is used. submit never passes more than one, and the no-photo path
     * passes an empty media list.
     */
    public void commitComment(List<ProfileCommentWithPicModel> data, List<CommentUpsertMediaVO> mediaList) {
        int userCommentStar = data.get(0).getUserCommentStar();
        ProfileCommentVO profileCommentVO = data.get(0).getProfileCommentVO();
        List<LocalCommentLowStarProblemModel> problemList = data.get(0).getProblemArray();
        CommentUpsertVO upsertVO = transformCommentToUpsert(profileCommentVO, userCommentStar, problemList, mediaList);
        insertCommentArray(upsertVO);
    }

    /**
     * True as soon as any comment row has id 0, whether or not the user typed anything into it.
     */
    public boolean hasUnUploadComment() {
        boolean hasUnComment = false;
        for (int i = 0; i < mTAdapterItems.size(); i++) {
            if (mTAdapterItems.get(i) instanceof CommodityCommentViewHolderItem) {
                ProfileCommentVO vo = null;
                if (mTAdapterItems.get(i).getDataModel() instanceof ProfileCommentWithPicModel) {
                    vo = (((ProfileCommentWithPicModel) mTAdapterItems.get(i).getDataModel())).getProfileCommentVO();
                }
                if (vo != null && vo.getId() == 0) {
                    hasUnComment = true;
                    break;
                }
            }
        }
        return hasUnComment;
    }

    /**
     * A missing or zero package id returns before the adapter is created, leaving the list without
     * an adapter. Otherwise the request is dispatched first and the adapter is attached before the
     * asynchronous response arrives.
     */
    public void initData() {
        mPackageId = IntentUtils.getLongExtra(target.getIntent(), "packageid", 0L);
        if (mPackageId == 0L) {
            return;
        }

        loadData(mPackageId);

        mRecycleViewAdapter = new TRecycleViewAdapter(target, sViewHolders, mTAdapterItems);
        target.setRecyclerViewAdapter(mRecycleViewAdapter);
        mRecycleViewAdapter.setItemEventListener(this);
    }

    /**
     * Every reload shows the loading dialog. Each response branch in the HTTP callbacks dismisses
     * it.
     */
    public void loadData(long packageId) {
        if (packageId == 0L) {
            return;
        }
        LoadingDialogHelper.showLoading(target, true);
        ProfileCommentListRequest commentListHttpTask = new ProfileCommentListRequest(packageId);
        putRequest(commentListHttpTask.query(this));
    }

    /**
     * Request code 5 returns a single file path and removes that photo from the row recorded in
     * mCommentPosition. Code 6 returns the remaining media list and its own adapter position.
     * Results that are not OK, or have null data, are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String path = data.getStringExtra("photo_file_path");
                deleteOnePhoto(mCommentPosition, path);
            }
        } else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<PhotoInfo> photos = data.getParcelableArrayListExtra("media_path");
                int index = data.getIntExtra("adapter_position", POSITION_NONE);
                deleteMultiPhoto(index, photos);
            }
        }
    }

    /**
     * Cancelling the upload loading dialog is forwarded to the active uploader. Before any photo
     * submit there is none.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (mUploadHandler != null) {
            mUploadHandler.markSubmitting();
        }
    }

    @Override
    public void onDestroy() {
        // Outstanding requests are cancelled before the base presenter is torn down.
        cancelRequests();
        super.onDestroy();
    }

    /**
     * Click events carry an Integer action code in param[0]. 192 submits, with param[1] as the
     * append flag. 191 records the row for a later photo result. 216 deletes, 188 opens refund
     * records and 189 opens customer service. Other click codes are consumed unchanged. Non-click
     * events either hand a touched view to the activity or track the delete exposure (217). Every
     * event returns true.
     */
    @Override
    public boolean onEventNotify(String type, View view, int position, Object... param) {
        if (EventNames.isClickEvent(type) && param[0] instanceof Integer) {
            switch ((Integer) param[0]) {
                case 192:
                    mIsAppend = (boolean) param[1];
                    submit(position);
                    return true;
                case 191:
                    //如果点击的是添加图片按钮，则记录当前点击的是第几项评论，然后
                    //选择图片后再通过该值(position)更新列表中对应的图片地址(imgFilePath)
                    mCommentPosition = position;
                    return true;
                case 216:
                    deleteComment(position);
                    OrderCommentTracker.clickCommentDelete();
                    return true;
                case 188:
                    goToRefundRecord(position);
                    return true;
                case 189:
                    goToCustomerService(position);
                    return true;
                default:
                    return true;
            }
        }
        //处理recycleView触摸事件
        if (TextUtils.equals(type, "onTouch")) {
            target.setView((View) param[0]);
        } else if (param[0] instanceof Integer && (Integer) param[0] == 217) {
            mStatistics.showCommentDelete();
        }
        return true;
    }

    /**
     * Responses are told apart by comparing tagName with the request class name. Each branch first
     * has the loading dialog dismissed.
     */
    @Override
    public void onHttpErrorResponse(int reqType, String tagName, int errorCode, String message) {
        LoadingDialogHelper.dismissLoading(target);
        if (TextUtils.equals(tagName, ProfileCommentListRequest.class.getName())) {
            //显示错误，点击重试
            ErrorHandler.showError(target, errorCode, message, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialogHelper.showLoading(target, true);
                    loadData(mPackageId);
                }
            });
        } else if (TextUtils.equals(tagName, InsertCommentRequest.class.getName())) {
            // Error code 604 notifies listeners, shows the submit-failed toast and reloads the
            // list. Other codes show the generic error. Either way the pending row position is
            // cleared.
            if (errorCode == 604) {
                notifyEvent();
                ToastUtils.showResToast(R.string.cca_commodity_comment_tip_submit_failed);
                loadData(mPackageId);
            } else {
                ErrorHandler.showError(target, errorCode, message, false, null);
            }
            mCommentPosition = POSITION_NONE;
        } else if (TextUtils.equals(tagName, LotteryRequest.class.getName())) {
            ErrorHandler.showError(target, errorCode, message, false, null);
            // Lottery and delete failures are also written to the feedback log with the server
            // message and code.
            String feedbackMsg = "CommentLotteryHttpTask-评价有礼抽奖失败，errorMsg = " + message + " code = " + errorCode;
            FeedbackLog.reportCrash(feedbackMsg);
        } else if (TextUtils.equals(tagName, DeleteCommentRequest.class.getName())) {
            ErrorHandler.showErrorCode(errorCode, message);
            String feedbackMsg = "DeleteCommentHttpTask-删除评价失败，errorMsg = " + message + " code = " + errorCode;
            FeedbackLog.reportCrash(feedbackMsg);
            mCommentPosition = POSITION_NONE;
        }
    }

    @Override
    public void onHttpSuccessResponse(int reqType, String tagName, Object obj) {
        // Any successful response hides the error view, including responses other than the list
        // load.
        target.showErrorView(false);
        if (TextUtils.equals(tagName, ProfileCommentListRequest.class.getName())) {
            LoadingDialogHelper.dismissLoading(target);
            if (obj instanceof ProfileCommentModel) {
                final ProfileCommentModel model = (ProfileCommentModel) obj;
                bindData(model);
            }
        } else if (TextUtils.equals(tagName, InsertCommentRequest.class.getName())) {
            LoadingDialogHelper.dismissLoading(target);
            if (obj instanceof InsertCommodityCommentArrayModel) {
                notifyEvent();
                InsertCommodityCommentArrayModel model = (InsertCommodityCommentArrayModel) obj;
                // Stored before refreshing so the popup chain, and a later lottery success, know
                // whether to try the praise dialog.
                mIsGoodComment = model.goodComment;
                refreshCommentData(model);
                OrderCommentTracker.clickSubmit(true, ongoingCommentIsAfterSale);
            }
        } else if (TextUtils.equals(tagName, LotteryRequest.class.getName())) {
            LoadingDialogHelper.dismissLoading(target);
            if (obj instanceof CommentLotteryModel) {
                String toastMsg = ((CommentLotteryModel) obj).toast;
                ToastUtils.showTextToast(toastMsg);
                realShowAppPraiseWindow();
                String feedbackMsg = "CommentLotteryHttpTask-评价有礼抽奖成功，奖品-" + toastMsg;
                FeedbackLog.reportCrash(feedbackMsg);
            }
        } else if (TextUtils.equals(tagName, DeleteCommentRequest.class.getName())) {
            notifyEvent();
            LoadingDialogHelper.dismissLoading(target);
            // Removes twice at the same index: first the comment row, then the divider that
            // shifted into its place. For example, position 3 removes items 3 and 4 of the old
            // list, matching notifyItemRangeRemoved(3, 2).
            mTAdapterItems.remove(mCommentPosition);
            mTAdapterItems.remove(mCommentPosition);
            mRecycleViewAdapter.notifyItemRangeRemoved(mCommentPosition, 2);
            mCommentPosition = -1;
            Toaster.showResId(R.string.cca_commodity_comment_delete_success);
            // If no comment rows remain, the page closes. The
            // isFinishing check avoids finishing the activity twice.
            if (!hasCommentRow() && !target.isFinishing()) {
                target.finish();
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // When a drag starts and a child holds focus, the keyboard is hidden and focus cleared, so
        // typing doesn't continue into a row scrolled off screen.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            View view = recyclerView.findFocus();
            if (view != null) {
                KeyboardUtil.hideKeyboard(target);
                view.clearFocus();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    /**
     * 保存所有 未评论，但指定了图片或文字 草稿
     */
    public void stashCommentInfo() {
        // Saves a draft for every uncommented row that has text or photos, keyed by package and
        // item id, and refreshes the package's stash time for each one. Only the first-comment
        // text is checked, not append text. bindData offers these drafts on the next visit.
        for (int i = 0; i < mTAdapterItems.size(); i++) {
            if (mTAdapterItems.get(i) instanceof CommodityCommentViewHolderItem) {
                ProfileCommentWithPicModel picModel = null;
                ProfileCommentVO vo = null;
                if (mTAdapterItems.get(i).getDataModel() instanceof ProfileCommentWithPicModel) {
                    picModel = ((ProfileCommentWithPicModel) mTAdapterItems.get(i).getDataModel());
                    vo = picModel.getProfileCommentVO();
                }
                if (vo != null && vo.getId() == 0 && (!TextUtils.isEmpty(vo.getContent())
                        || !CollectionUtils.isEmpty(picModel.getPhotoInfoList()))) {
                    // 只有图片或文字 为草稿存储
                    OrderCommentStash.saveStashTime(mPackageId);
                    OrderCommentStash.saveStashedComment(mPackageId, vo.getItemId(), picModel);
                }
            }
        }
    }

    public long getPackageId() {
        return mPackageId;
    }

    public void notifyEvent() {
        // Posts the package change through OrderDetailLayoutUtils, tagged with this presenter's
        // hashCode. It is called after a successful insert or delete and after insert error 604.
        OrderDetailLayoutUtils.postOperationResult(-1L, mPackageId, 5, hashCode());
    }
}
