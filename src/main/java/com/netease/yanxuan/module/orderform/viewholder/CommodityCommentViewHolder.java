/*
 * Binds one ordered product's review card in a RecyclerView: a thumbnail, the name, the joined SKU
 * spec, an after-sales remark block, a first-review view, an append-review view, the operation
 * buttons and a share-gift button. refresh reads the ProfileCommentVO from the item and decides
 * which parts appear from whether the first review and its append review have nonzero ids. It
 * stores commentVO, mModel and isAppendComment, which onClick and the tracking calls read later.
 * onClick hands most taps to the adapter listener with numeric event codes, while the share button
 * opens a web popup and the show-comment entry expands the review area in place. Inside refresh
 * the operation row has to be laid out before renderShareButton runs, because the share button
 * only appears when that row is gone.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoadingDialogHelper;
import jsbridge2.JsBridgeManager;
import app.track.order.OrderCommentTracker;
import app.util.ResourceUtil;
import analytics.EventTracker;
import common.adapter.ViewHolderParams;
import popup4.WebPopupListener;
import ui.image.ImageLoadHelper;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.comment.ProfileAppendCommentVO;
import com.netease.talnolor.httptask.comment.ProfileCommentVO;
import com.netease.talnolor.httptask.comment.ShareGiftVO;
import com.netease.yanxuan.module.orderform.model.ProfileCommentWithPicModel;
import com.netease.yanxuan.module.orderform.view.CommodityAppendCommentView;
import com.netease.yanxuan.module.orderform.view.CommodityFirstCommentView;
import com.netease.talnolor.module.orderform.viewholder.item.CommodityCommentViewHolderItem;

@ViewHolderParams(params = CommodityCommentViewHolder.Params.class)
public class CommodityCommentViewHolder extends TRecycleViewHolder<ProfileCommentWithPicModel> implements View.OnClickListener {

    /**
     * Evaluated once when the class loads, and used as both width and height when the share icon
     * is requested.
     */
    private static final int SHARE_PIC_WIDTH_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.comment_share_pic_width_height_size);

    private SimpleDraweeView mSdvPic;
    private TextView mTvName;
    private TextView mTvCommodityInfoSpecLastLine;
    private TextView mRemark;
    private View mVOperationSeparate;
    private View mShareSeparate;
    private View mShareButtonLL;
    private Button mBtnSubmit;
    private Button mBtnDelete;
    private TextView mShareButton;
    private SimpleDraweeView mShareButtonPic;
    private View mRemarkContainer;
    private View mRemarkContainerDivider;
    private LinearLayout mLlOperationContainer;
    /**
     * Written by renderShareButton only on binds where the share button is shown; a share tap does
     * nothing while this is empty.
     */
    private String mShareUrl;
    private View mShowComment;
    private View mCommentContainer;

    private CommodityFirstCommentView mFirst;
    private CommodityAppendCommentView mAppend;

    /**
     * Set on every refresh whose item carries a ProfileCommentVO; renderShareButton and the share
     * tap read its tracking flags and TYPE_COMMENT_STATUS.
     */
    private ProfileCommentWithPicModel mModel;
    /**
     * Assigned before refresh's null guard, so an item without data leaves this null and onClick
     * skips its tracking calls.
     */
    private ProfileCommentVO commentVO = null;
    /**
     * True only when refresh finds an append-review draft whose id is 0; it is sent along with the
     * submit event.
     */
    private boolean isAppendComment = false;

    public CommodityCommentViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * Looks up each child view once per holder and registers this holder as the click listener for
     * six entries: customer service, refund record, show comment, share, submit and delete. Submit
     * and delete are looked up inside the operation row.
     */
    @Override
    public void inflate() {
        mSdvPic = view.findViewById(R.id.commodity_snapshot_iv);
        mTvName = view.findViewById(R.id.commodity_info_name_tv);
        mTvCommodityInfoSpecLastLine = view.findViewById(R.id.commodity_info_spec_tv_lastline);
        mRemarkContainer = view.findViewById(R.id.remark_container);
        mRemarkContainerDivider = view.findViewById(R.id.remark_container_divider);
        mRemark = view.findViewById(R.id.remark);
        view.findViewById(R.id.customer_service_entry).setOnClickListener(this);
        view.findViewById(R.id.refund_record_entry).setOnClickListener(this);
        mShowComment = view.findViewById(R.id.show_comment);
        mShowComment.setOnClickListener(this);
        mCommentContainer = view.findViewById(R.id.comment_container);

        mFirst = view.findViewById(R.id.first);
        mAppend = view.findViewById(R.id.append);

        mVOperationSeparate = view.findViewById(R.id.v_comment_operation_separate_line);
        mShareSeparate = view.findViewById(R.id.v_comment_operation_share_line);
        mShareButtonLL = view.findViewById(R.id.ll_comment_share);
        mShareButton = view.findViewById(R.id.btn_comment_share);
        mShareButtonPic = view.findViewById(R.id.pic_comment_share);
        mShareButton.setOnClickListener(this);

        mLlOperationContainer = view.findViewById(R.id.ll_comment_operation);
        mBtnSubmit = mLlOperationContainer.findViewById(R.id.btn_order_comment);
        mBtnSubmit.setOnClickListener(this);
        mBtnDelete = mLlOperationContainer.findViewById(R.id.btn_delete_comment);
        mBtnDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener every tap is dropped, including share and show-comment, even though
        // those two never call the listener.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_comment_share:
                if (!TextUtils.isEmpty(mShareUrl)) {
                    // Casts context to Activity and AppCompatActivity, so the holder must be built
                    // with an AppCompatActivity context. The loading dialog is dismissed from
                    // onResult or onDismiss.
                    LoadingDialogHelper.showLoading((Activity) context, false);
                    TransWebViewWindow transWebViewWindow =
                            TransWebViewWindow.createWithFlag((AppCompatActivity) (context), null, false, new WebPopupListener() {
                                @Override
                                public void onUrlIntercepted(WebView view, String url) {

                                }

                                @Override
                                public void onResult(String result, boolean state) {
                                    LoadingDialogHelper.dismissLoading((Activity) (context));
                                }

                                @Override
                                public void onWebViewReady(YXWebView webView, JsBridgeManager jsBridgeManager) {

                                }

                                @Override
                                public void onDismiss() {
                                    LoadingDialogHelper.dismissLoading((Activity) (context));
                                }
                            }, false);
                    transWebViewWindow.loadUrl(mShareUrl);
                    // Sends the status that refresh stored on the model: 2 once an append review
                    // exists, 1 for a first review with or without an append draft.
                    OrderCommentTracker.clickProductSharing(mModel.TYPE_COMMENT_STATUS);
                }
                break;
            case R.id.btn_order_comment:
                // Code 192 goes with isAppendComment, so one submit button serves both the first
                // review and an append draft.
                listener.onEventNotify("onClick", v, getAdapterPosition(), 192, isAppendComment);
                break;
            case R.id.customer_service_entry:
                listener.onEventNotify("onClick", v, getAdapterPosition(), 189);
                if (null != commentVO) {
                    // The tracking call only runs when the last bind had a comment; the event to
                    // the listener is sent either way.
                    OrderCommentTracker.clickAftersales(commentVO.getItemId());
                }
                break;
            case R.id.refund_record_entry:
                listener.onEventNotify("onClick", v, getAdapterPosition(), 188);
                if (null != commentVO) {
                    OrderCommentTracker.clickAftersalesRecord(commentVO.getItemId());
                }
                break;
            case R.id.show_comment:
                // Expands the review area locally with no listener event; nothing is saved on the
                // model, so the next refresh works out these visibilities again.
                mRemarkContainerDivider.setVisibility(View.VISIBLE);
                mShowComment.setVisibility(View.GONE);
                mCommentContainer.setVisibility(View.VISIBLE);
                if (null != commentVO) {
                    OrderCommentTracker.clickAftersalesComment(commentVO.getItemId());
                }
                break;
            case R.id.btn_delete_comment:
                listener.onEventNotify("onClick", v, getAdapterPosition(), 216);
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh(ItemModel<ProfileCommentWithPicModel> item) {
        // The listeners are wired before the null guard, so even an item without data still gets
        // the current adapter listener.
        mFirst.setListener(listener, mLlOperationContainer);
        mFirst.setSellingPointListener(mAppend);
        mAppend.setListener(listener, mLlOperationContainer);
        ProfileCommentWithPicModel mainModel = ((CommodityCommentViewHolderItem) item).getDataModel();
        // Kept separate from mModel. For a null item this clears commentVO, but mModel keeps its
        // earlier value.
        commentVO = mainModel == null ? null : mainModel.getProfileCommentVO();
        if (mainModel == null || mainModel.getProfileCommentVO() == null) {
            return;
        }
        mModel = mainModel;
        final ProfileCommentVO profileCommentVO = mainModel.getProfileCommentVO();
        // Set again on every bind because removeCallBackForAppend may have cleared it while this
        // recycled holder showed an earlier item.
        mFirst.setRatingChangeListener(mAppend);

        final int picSize = ResourceUtil.getDimensionPixelSize(R.dimen.scf_commodity_item_snapshot_size);
        String picUrl = UrlGenerator.thumbnailUrlX(profileCommentVO.getItemIconUrl(), picSize, picSize, 75);
        // The URL is stored as the view tag. Rebinding an item with the same URL skips the load
        // instead of starting it over.
        if (mSdvPic.getTag() == null || !mSdvPic.getTag().toString().equals(picUrl)) {
            ImageLoadHelper.loadRounded(mSdvPic, picUrl, picSize, picSize);
            mSdvPic.setTag(picUrl);
        }
        mTvName.setText(profileCommentVO.getItemName());
        // Joins the SKU entries with "; ". For example ["Red", "L"] gives "Red; L", a single entry
        // gives no separator, and an empty list gives an empty string.
        StringBuilder specInfo = new StringBuilder();
        for (int i = 0; i < profileCommentVO.getSkuInfo().size(); i++) {
            specInfo.append(profileCommentVO.getSkuInfo().get(i));
            if (i != profileCommentVO.getSkuInfo().size() - 1) {
                specInfo.append(";").append(" ");
            }
        }
        mTvCommodityInfoSpecLastLine.setText(specInfo.toString());
        // Fires on every bind, with no once-per-model guard.
        OrderCommentTracker.showSubmit();
        mRemark.setText(profileCommentVO.getRemarkCopyWrite());
        if (!TextUtils.isEmpty(profileCommentVO.getRemarkCopyWrite())) {
            mRemarkContainer.setVisibility(View.VISIBLE);
            // If the initial review is not to be shown, the toggle and the review container are
            // both hidden and only the remark stays.
            if (!profileCommentVO.isShowInitialReview()) {
                mRemarkContainerDivider.setVisibility(View.GONE);
                mShowComment.setVisibility(View.GONE);
                mCommentContainer.setVisibility(View.GONE);
            } else {
                // All is shown only when the first review exists and any append review also
                // exists. Example: first id 5 with an append draft of id 0 gives false, so the
                // show-comment toggle appears and the container stays collapsed until it is
                // tapped.
                boolean isShowAllContent = (profileCommentVO.getId() != 0 && ((profileCommentVO.getAppendCommentVO() == null) || (profileCommentVO.getAppendCommentVO().getId() != 0)));
                mRemarkContainerDivider.setVisibility(isShowAllContent ? View.VISIBLE : View.GONE);
                mShowComment.setVisibility(isShowAllContent ? View.GONE : View.VISIBLE);
                mCommentContainer.setVisibility(isShowAllContent ? View.VISIBLE : View.GONE);
            }
            // The model remembers that the remark was shown, so binding it again after scrolling
            // does not log showAftersales a second time.
            if (!mainModel.shouldIgnoreShow()) {
                mainModel.markShowInvoked();
                OrderCommentTracker.showAftersales();
            }
        } else {
            // With no remark text the toggle is hidden and the review container is always
            // expanded.
            mRemarkContainer.setVisibility(View.GONE);
            mRemarkContainerDivider.setVisibility(View.GONE);
            mShowComment.setVisibility(View.GONE);
            mCommentContainer.setVisibility(View.VISIBLE);
        }

        setFirstCommentViewData(mainModel);

        // A nonzero id means a first review exists. It has three cases: a submitted append (status
        // 2), an append draft with id 0 (status 1, submit shown), and no append (status 1). When
        // id is 0 the submit button shows, delete never shows, and TYPE_COMMENT_STATUS keeps its
        // previous value.
        if (profileCommentVO.getId() != 0) {
            ProfileAppendCommentVO appendCommentVO = mainModel.getProfileCommentVO().getAppendCommentVO();
            if (appendCommentVO == null) {
                removeCallBackForAppend();
            }
            if (appendCommentVO != null && appendCommentVO.getId() != 0) {
                // A submitted append hides submit and shows the append view with isAppendComment
                // false. Delete follows the server's isDeleteOption flag.
                setOperatorViewVisibility(false, profileCommentVO.isDeleteOption());
                setAppendCommentViewDataAndState(mainModel, View.VISIBLE, false);
                mModel.TYPE_COMMENT_STATUS = 2;
            } else if (appendCommentVO != null && appendCommentVO.getId() == 0) {
                setOperatorViewVisibility(true, profileCommentVO.isDeleteOption());
                // An append draft is the only case that sets isAppendComment, so the next submit
                // tap reports it.
                setAppendCommentViewDataAndState(mainModel, View.VISIBLE, true);
                mModel.TYPE_COMMENT_STATUS = 1;
            } else {
                setOperatorViewVisibility(false, profileCommentVO.isDeleteOption());
                setAppendCommentViewDataAndState(null, View.GONE, false);
                mModel.TYPE_COMMENT_STATUS = 1;
                removeCallBackForAppend();
            }
        } else {
            // With no first review yet, delete is forced off and the append view is hidden with a
            // null model.
            setOperatorViewVisibility(true, false);
            setAppendCommentViewDataAndState(null, View.GONE, false);
            removeCallBackForAppend();
        }

        // Must run after setOperatorViewVisibility, because renderShareButton reads the operation
        // row's visibility.
        renderShareButton(mainModel);
        // The reward tip shows only for an item that has not been reviewed and has non-empty
        // gift-card text. Example: id 0 with award text shows it, and id 7 hides it whatever the
        // text.
        view.findViewById(R.id.lv_reward_tips_content).setVisibility(
                profileCommentVO.getId() != 0 || TextUtils.isEmpty(mainModel.getProfileCommentVO().getGiftCardAward()) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_reward_tips_content)).setText(mainModel.getProfileCommentVO().getGiftCardAward());
        // Uses the same condition as the tip's visibility and fires on every such bind.
        if (profileCommentVO.getId() == 0 && !TextUtils.isEmpty(mainModel.getProfileCommentVO().getGiftCardAward())) {
            EventTracker.getInstance().trackSimple("show_ordercomment_evaluationtags","ordercomment");
            //show_ordercomment_evaluationtags
        }

    }

    /**
     * The first-review view gets the whole model and the current adapter position; it reads the
     * review data itself.
     */
    private void setFirstCommentViewData(ProfileCommentWithPicModel profileCommentWithPicModel) {
        mFirst.setAdapterPosition(getAdapterPosition());
        mFirst.setDataModel(profileCommentWithPicModel);
    }

    /**
     * The separator and the row are visible when either button is visible. Example: false and
     * false hides both, which is the only state in which the share button can appear.
     */
    private void setOperatorViewVisibility(boolean showSubmit, boolean showDelete) {
        mBtnDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        mBtnSubmit.setVisibility(showSubmit ? View.VISIBLE : View.GONE);
        int visibility = (showSubmit || showDelete) ? View.VISIBLE : View.GONE;
        mVOperationSeparate.setVisibility(visibility);
        mLlOperationContainer.setVisibility(visibility);
        //评论有删除服务
        if (showDelete && listener != null) {
            // Code 217 is sent on every call that shows delete, with the whole item view rather
            // than a button, so it repeats on each rebind.
            listener.onEventNotify("", view, getAdapterPosition(), 217);
        }
    }

    /**
     * Hides the share area when there is no comment or no share gift. Otherwise it shows the area
     * only if the operation row is gone and the URL, text and icon URL are all non-empty.
     */
    private void renderShareButton(ProfileCommentWithPicModel profileCommentWithPicModel) {
        ProfileCommentVO profileCommentVO = profileCommentWithPicModel.getProfileCommentVO();
        if (profileCommentVO == null) {
            mShareSeparate.setVisibility(View.GONE);
            mShareButtonLL.setVisibility(View.GONE);
            return;
        }
        ShareGiftVO shareGiftVO = profileCommentVO.getShareGift();
        if (shareGiftVO == null) {
            mShareSeparate.setVisibility(View.GONE);
            mShareButtonLL.setVisibility(View.GONE);
            return;
        }
        //没有操作按钮时
        boolean shouldShowShareButton = mLlOperationContainer.getVisibility() == View.GONE
                && !TextUtils.isEmpty(shareGiftVO.shareGiftUrl)
                && !TextUtils.isEmpty(shareGiftVO.shareGiftTxt)
                && !TextUtils.isEmpty(shareGiftVO.shareGiftToastPicUrl);
        mShareSeparate.setVisibility(shouldShowShareButton ? View.VISIBLE : View.GONE);
        mShareButtonLL.setVisibility(shouldShowShareButton ? View.VISIBLE : View.GONE);
        if (shouldShowShareButton) {
            mShareUrl = shareGiftVO.shareGiftUrl;
            mShareButton.setText(shareGiftVO.shareGiftTxt);
            //如果是gif
            if (shareGiftVO.shareGiftToastPicUrl.endsWith(".gif")) {
                ImageLoadHelper.loadWithListenerDefault(mShareButtonPic,
                        shareGiftVO.shareGiftToastPicUrl,
                        SHARE_PIC_WIDTH_HEIGHT,
                        SHARE_PIC_WIDTH_HEIGHT,
                        new BaseControllerListener() {
                            @Override
                            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                                if (animatable != null) {
                                    animatable.start();
                                }
                            }
                        });
            } else {
                ImageLoadHelper.loadRoundedUniform(mShareButtonPic,
                        shareGiftVO.shareGiftToastPicUrl,
                        SHARE_PIC_WIDTH_HEIGHT,
                        SHARE_PIC_WIDTH_HEIGHT,
                        0.0F);
            }
            // Logged once per model, using the status that refresh has just set on mModel.
            if (!mModel.shouldIgnoreShareShow()) {
                mModel.markShareShowInvoked();
                OrderCommentTracker.showProductSharing(mModel.TYPE_COMMENT_STATUS);
            }
        }
    }

    /**
     * Detaches the append view from the first view's selling-point and rating callbacks when there
     * is no append to update.
     */
    private void removeCallBackForAppend() {
        mFirst.setSellingPointListener(null);
        mFirst.setRatingChangeListener(null);
    }

    /**
     * Also resets isAppendComment on every call, so a submit tap reflects only the latest bind. A
     * null model is passed whenever the append view is hidden.
     */
    private void setAppendCommentViewDataAndState(ProfileCommentWithPicModel profileCommentWithPicModel, int visibility, boolean isAppendComment) {
        mAppend.setDataModel(profileCommentWithPicModel);
        mAppend.setVisibility(visibility);
        this.isAppendComment = isAppendComment;
        mAppend.setAdapterPosition(getAdapterPosition());
    }

    /**
     * The ViewHolderParams annotation on the class points here to find the layout this holder
     * inflates.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_commodity_comment;
        }
    }
}
