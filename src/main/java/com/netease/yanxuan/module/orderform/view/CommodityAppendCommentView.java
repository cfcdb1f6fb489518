/*
 * Shows the follow-up comment for one ordered item in one of two modes, chosen in bindContent by
 * whether the follow-up comment has a positive id. A posted one is read-only, with its date, text,
 * media and any customer-service reply, whose helpful and unhelpful buttons send a HasHelpRequest
 * and rebind the reply on success. An unposted one shows a text box and media picker, and the
 * typed text is copied back into the model as it changes. inflateLayout attaches the layout,
 * initViews looks up the child views that bindContent and onClick use, and a rating above 3
 * reported to onRatingChanged is passed on as true to updateInspireVisibility.
 */
package com.netease.yanxuan.module.orderform.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.ComposeView;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import app.dialog3.MultiAlertBuilder;
import app.track.ClickHookAspect;
import app.track.order.OrderCommentTracker;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.photochoser.media.MediaChooseLayout;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.ProfileAppendCommentVO;
import com.netease.yanxuan.module.comment.view.ServiceReplyTextView;
import com.netease.yanxuan.module.orderform.model.ProfileCommentWithPicModel;
import com.qiyukf.unicorn.api.ProductDetail;
import com.netease.yanxuan.common.talnolor.util.yunshangfu.CRMDataVO;

import comment.HasHelpRequest;

import dialog3.CommentRatingListener;
import dialog3.SellingPointListener;

import text.StringUtils2;

import router.SchemeRouter;

import java.util.ArrayList;
import java.util.List;

import photo.PhotoItem;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

/**
 * 追评商品评论
 */
public class CommodityAppendCommentView extends BaseCommentView implements SellingPointListener, CommentRatingListener {

    public CommodityAppendCommentView(Context context) {
        this(context, null);
    }

    public CommodityAppendCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommodityAppendCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSellingPointClick(String text) {
        appendText(text);
        OrderCommentTracker.clickTag(text);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Copies the box text into the follow-up comment model; if the model, its comment or the
        // follow-up object is missing, neither the copy nor the base handling runs.
        if (dataModel != null && dataModel.getProfileCommentVO() != null
                && dataModel.getProfileCommentVO().getAppendCommentVO() != null) {
            dataModel.getProfileCommentVO().getAppendCommentVO().setContent(contentEditText.getText().toString());
            super.afterTextChanged(s);
        }
    }

    @Override
    public List<PhotoInfo> toPhotoInfoList(List<View> photoInfoList) {
        PhotoInfo photoInfo;
        ProfileAppendCommentVO appendCommentVO = profileComment.getAppendCommentVO();
        // Returns null unless a follow-up comment exists with a non-empty media list of the same
        // size as the given view list, so a non-null result always matches that list in length.
        if (appendCommentVO == null || CollectionUtils.isEmpty(appendCommentVO.getMediaList()) || appendCommentVO.getMediaList().size() != photoInfoList.size()) {
            return null;
        }
        List<CommentMediaVO> mediaVOList = appendCommentVO.getMediaList();
        List<PhotoInfo> list = new ArrayList<>();
        for (int i = 0; i < mediaVOList.size(); i++) {
            photoInfo = new PhotoInfo();
            CommentMediaVO mediaVO = mediaVOList.get(i);
            // Type 2 is taken as video with the frame picture as thumbnail; every other type
            // becomes a plain image.
            if (mediaVO.type == 2) {
                photoInfo.setFilePath(mediaVO.url);
                photoInfo.setThumbnailUri(mediaVO.videoFramePicUrl);
                photoInfo.setVideo(true);
            } else {
                photoInfo.setFilePath(mediaVO.url);
                photoInfo.setVideo(false);
            }
            list.add(photoInfo);
        }
        return list;
    }

    @Override
    public void initViews() {
        // The view serves as its own scroll container; the views found here are used later by
        // bindContent and onClick, so this needs the layout already attached by inflateLayout.
        scrollContainer = this;
        contentView = findViewById(R.id.rl_append_comment);
        contentEditText = (EditText) findViewById(R.id.edt_append_comment);
        contentEditText.setFilters(getFilter());
        contentEditText.setVerticalScrollBarEnabled(true);
        // This view is its own text watcher, so edits reach afterTextChanged.
        contentEditText.addTextChangedListener(this);

        attachView = findViewById(R.id.ll_append_commented_layout);
        titleView = (TextView) findViewById(R.id.tv_comment_append_date);
        subtitleView = (TextView) findViewById(R.id.tv_commodity_append_comment);

        mediaChooseLayout = (MediaChooseLayout) findViewById(R.id.append_comment_photo_layout);
        mediaChooseLayout.setOnPhotoClickListener(this);
        mediaChooseLayout.setOnAddClickListener(this);
        mediaChooseLayout.setOnDeleteClickListener(this);

        replyContainer = findViewById(R.id.bu_comment_container);
        serviceReplyTextView = (ServiceReplyTextView) findViewById(R.id.bu_comment_replay);
        helpfulContainer = findViewById(R.id.bu_comment_help_container);
        likeButton = findViewById(R.id.helpfull_container);
        likeIcon = (ImageView) findViewById(R.id.helpfull_icon);
        likeCountText = (TextView) findViewById(R.id.helpful);
        likeButton.setOnClickListener(this);
        unlikeButton = findViewById(R.id.helpless_container);
        unlikeIcon = (ImageView) findViewById(R.id.helpless_icon);
        unlikeCountText = (TextView) findViewById(R.id.helpless);
        unlikeButton.setOnClickListener(this);
        inspireView = (ComposeView) findViewById(R.id.compose_append_comment_inspire);
    }

    /**
     * Static descriptor of onClick, built once when the class loads.
     */
    public static JoinPoint.StaticPart joinPointOnClick;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("CommodityAppendCommentView.java", CommodityAppendCommentView.class);
        joinPointOnClick = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.orderform.view.CommodityAppendCommentView", "android.view.View", "v", "", "void"), 335);
    }

    @Override
    public void onClick(View v) {
        // Each click first wraps the descriptor, this view and the clicked View into a JoinPoint
        // for ClickHookAspect, then is handled by id.
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(joinPointOnClick, this, this, v);
        ClickHookAspect.getInstance().onClick(linkClosureAndJoinPoint);
        switch (v.getId()) {
            case R.id.helpfull_container:
                // Acts only for a posted follow-up (id > 0) that has a reply with replyId > 0;
                // otherwise the click does nothing. The loading dialog shown here is dismissed in
                // both callbacks.
                if (profileComment.getAppendCommentVO() != null && profileComment.getAppendCommentVO().getId() > 0 && profileComment.getAppendCommentVO().getProfileCommentReplyVO() != null && profileComment.getAppendCommentVO().getProfileCommentReplyVO().replyId > 0) {
                    LoadingDialogHelper.show((Activity) getContext(), true);
                    // First argument is 1 for the helpful button and 0 for the unhelpful one, then
                    // the follow-up id and the reply id.
                    HasHelpRequest request = new HasHelpRequest(1, profileComment.getAppendCommentVO().getId(), profileComment.getAppendCommentVO().getProfileCommentReplyVO().replyId);
                    request.query(new HttpCallback() {
                        @Override
                        public void onHttpSuccessResponse(int i, String s, Object o) {
                            LoadingDialogHelper.dismiss((Activity) getContext());
                            // On success the local reply gets helpStatus 1 and is rebound so the
                            // buttons show the vote without reloading; on error nothing changes.
                            profileComment.getAppendCommentVO().getProfileCommentReplyVO().helpStatus = 1;
                            bindReply(true, profileComment.getAppendCommentVO().getProfileCommentReplyVO());
                        }

                        @Override
                        public void onHttpErrorResponse(int i, String s, int i1, String s1) {
                            LoadingDialogHelper.dismiss((Activity) getContext());
                        }
                    });
                    // Tracked right after sending, before any response, with 1 here and 2 on the
                    // unhelpful path.
                    OrderCommentTracker.clickReplyComment(profileComment.getItemId(), 1, profileComment.getAppendCommentVO().getProfileCommentReplyVO().kfReplyTitle);
                }
                break;
            case R.id.helpless_container:
                if (profileComment.getAppendCommentVO() != null && profileComment.getAppendCommentVO().getId() > 0 && profileComment.getAppendCommentVO().getProfileCommentReplyVO() != null && profileComment.getAppendCommentVO().getProfileCommentReplyVO().replyId > 0) {
                    LoadingDialogHelper.show((Activity) getContext(), true);
                    HasHelpRequest request = new HasHelpRequest(0, profileComment.getAppendCommentVO().getId(), profileComment.getAppendCommentVO().getProfileCommentReplyVO().replyId);
                    request.query(new HttpCallback() {
                        @Override
                        public void onHttpSuccessResponse(int i, String s, Object o) {
                            LoadingDialogHelper.dismiss((Activity) getContext());
                            // Same local update with helpStatus 0, then a dialog that back and
                            // outside touches cannot dismiss.
                            profileComment.getAppendCommentVO().getProfileCommentReplyVO().helpStatus = 0;
                            bindReply(true, profileComment.getAppendCommentVO().getProfileCommentReplyVO());
                            MultiAlertBuilder dialogConfig = DialogUtil.createBuilder(getContext());
                            dialogConfig.setTitle(ResourceUtil.getString(R.string.bu_comment_dialog_title))
                                    .setMessage(ResourceUtil.getString(R.string.bu_comment_dialog_content))
                                    .setGravity(Gravity.LEFT).setCanceledOnTouchOutside(false).setCancelable(false).setNegativeListener(new DialogUtils.DialogClickListener() {
                                @Override
                                public boolean onDialogClick(AlertDialog dialog, int which, int id) {
                                    // The contact-service button opens the customer-service chat
                                    // for this order.
                                    openOrderConsult(profileComment.getOrderId());
                                    return true;
                                }
                            }).setPositiveButtonListener(new DialogUtils.DialogClickListener() {
                                @Override
                                public boolean onDialogClick(AlertDialog dialog, int which, int id) {
                                    return true;
                                }
                            }).setCancelColor(ResourceUtil.getColor(R.color.yx_text_common))
                                    .setNegativeButtonText(R.string.refund_contact_service).setPositiveButton(R.string.haode);
                            dialogConfig.createDialog().show();
                        }

                        @Override
                        public void onHttpErrorResponse(int i, String s, int i1, String s1) {
                            LoadingDialogHelper.dismiss((Activity) getContext());
                        }
                    });
                    OrderCommentTracker.clickReplyComment(profileComment.getItemId(), 2, profileComment.getAppendCommentVO().getProfileCommentReplyVO().kfReplyTitle);
                }
                break;
        }
    }

    /**
     * 绑定数据
     */
    @Override
    public void bindContent() {
        // Binds nothing without a model and comment; the follow-up object itself is read below
        // without a null check, so it must be present.
        if (dataModel == null || dataModel.getProfileCommentVO() == null) {
            return;
        }
        dataModel.setPhotoInfoList(dataModel.getPhotoInfoList());
        profileComment = dataModel.getProfileCommentVO();
        // Positive id means posted: selectMode false turns editing off, the input area hides and
        // the read-only block shows.
        if (profileComment.getAppendCommentVO().getId() > 0) {//已评价
            this.selectMode = false;
            contentView.setVisibility(GONE);
            titleView.setText(StringUtils2.formatTime(profileComment.getAppendCommentVO().getCreateTime()));
            if (TextUtils.isEmpty(profileComment.getAppendCommentVO().getContent())) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
            }
            subtitleView.setText(profileComment.getAppendCommentVO().getContent());
            attachView.setVisibility(View.VISIBLE);

            if (CollectionUtils.isEmpty(profileComment.getAppendCommentVO().getMediaList())) {
                mediaChooseLayout.setVisibility(GONE);
            } else {
                mediaChooseLayout.setVisibility(VISIBLE);
                List<PhotoItem> data = new ArrayList<>();
                // Null entries are skipped; type 1 becomes an image item and any other type a
                // video item with its frame picture.
                for (CommentMediaVO mediaVO : profileComment.getAppendCommentVO().getMediaList()) {
                    if (mediaVO != null) {
                        if (mediaVO.type == 1) {
                            data.add(new PhotoItem(false, mediaVO.url, false));
                        } else {
                            data.add(new PhotoItem(false, mediaVO.url, false, true, mediaVO.videoFramePicUrl));
                        }
                    }
                }
                // selectMode is false here, so the media grid is display-only.
                mediaChooseLayout.setEditable(selectMode, data);
                mediaChooseLayout.setItems(data);
            }
            // The reply block is bound either way so it can reflect a missing reply; the show
            // event is tracked only when reply text exists and shouldIgnoreShow is false.
            boolean hasKefuReply = profileComment.getAppendCommentVO().getProfileCommentReplyVO() != null
                    && !TextUtils.isEmpty(profileComment.getAppendCommentVO().getProfileCommentReplyVO().kfReplyContent);
            bindReply(hasKefuReply, profileComment.getAppendCommentVO().getProfileCommentReplyVO());
            if (hasKefuReply && !profileComment.getAppendCommentVO().shouldIgnoreShow()) {
                OrderCommentTracker.showReplyComment(profileComment.getItemId(), profileComment.getAppendCommentVO().getProfileCommentReplyVO().kfReplyTitle);
            }
        } else {
            // Unposted: editing on, the picker seeded from the model's photo wrappers, and the
            // saved draft restored; setText fires afterTextChanged, which writes the same text
            // back into the model.
            this.selectMode = true;
            contentView.setVisibility(VISIBLE);
            attachView.setVisibility(GONE);
            mediaChooseLayout.setVisibility(VISIBLE);
            mediaChooseLayout.setEditable(selectMode, dataModel.getPhotoWrappers());
            contentEditText.setText(profileComment.getAppendCommentVO().getContent());
            bindPhotos(dataModel);
        }
        // Runs at the end of every bind, after the shouldIgnoreShow check above.
        profileComment.getAppendCommentVO().markShowInvoked();
    }

    /**
     * Static entry point that forwards to openOrderConsult on the given view.
     */
    public static void openOrderConsultFor(CommodityAppendCommentView view, long orderId) {
        view.openOrderConsult(orderId);
    }

    public final void openOrderConsult(long orderId) {
        // Card for the chat: an order-details link carrying the order id, a title and description
        // formatted with the order id and item name, the item icon, and flags to always send the
        // card.
        ProductDetail productDetail = new ProductDetail.Builder()
                .setUrl("talnolor://orderdetails?orderid=" + orderId + "&order_form_list_condition_android=-1")
                .setTitle(ResourceUtil.getFormattedString(R.string.qiyu_order_consult_title, String.valueOf(orderId)))
                .setDesc(ResourceUtil.getFormattedString(R.string.qiyu_order_consult_desc,
                        profileComment.getItemName(), ""))
                .setNote(" ")
                .setPicture(profileComment.getItemIconUrl())
                .setShow(1).setAlwaysSend(true).setOrderIdNew(orderId)
                .setEntranceType(7)
                .setNeedSendCard(true)
                .build();
        // CRM payload carrying only the order id as text.
        CRMDataVO crmDataVO = new CRMDataVO();
        crmDataVO.orderid = String.valueOf(orderId);

        Uri uri = Uri.parse("talnolor://customerservice");
        // Query holds the title, entrance type, order id, the comment id as busId (empty when
        // dataModel is null), and the card and CRM payload serialised to JSON; Uri.Builder encodes
        // each value.
        String url = uri.buildUpon()
                .appendQueryParameter("title",
                        ResourceUtil.getString(R.string.qiyu_kefu_title))
                .appendQueryParameter("entranceType",
                        String.valueOf(7))
                .appendQueryParameter("orderId", String.valueOf(orderId))
                .appendQueryParameter("busId", dataModel != null ? String.valueOf(profileComment.getId()) : "")
                .appendQueryParameter("productDetail", JSON.toJSONString(productDetail))
                .appendQueryParameter("crmDataVO", JSON.toJSONString(crmDataVO)).toString();
        SchemeRouter.open(getContext(), url);
    }

    @Override
    public void onRatingChanged(CommentRatingView view, int rating, boolean fromUser) {
        // A rating of 4 passes true, 3 passes false.
        updateInspireVisibility(rating > 3);
    }

    @Override
    public void inflateLayout() {
        // attachToRoot true makes the layout's views children of this view, which lets initViews
        // find them with findViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.item_view_order_append_comment, this, true);
    }
}
