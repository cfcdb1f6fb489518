/*
 * Drives an after-sale progress screen. Intent extras pick one of four progress requests, and the
 * returned steps become list rows. When any step has cellType 2, the express-company list is
 * fetched first and binding waits for it. A subscription banner is inserted at index 0 or removed
 * whenever the bind request answers. Every network reply comes back to onHttpSuccessResponse or
 * onHttpErrorResponse and is dispatched by request class name. Clicks on rows come in through
 * onEventNotify and lead to tracking pages, the express picker, delivery binding, rebooking checks
 * or comment flows. initIntent must run before initAdapter, because the first query switches on
 * the type values it sets.
 */
package com.netease.yanxuan.module.refund.progress.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import app.ui.dialog2.DialogUtil;
import app.dialog.LoadingDialogHelper;

import app.refund2.RebookCheckRequest;

import app.aftersale.AfterSaleTracker;
import app.network.ErrorHandler;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import aftersale.request.AftersaleEvaluateTagRequest;
import aftersale.request.AftersaleEvaluateUpdateRequest;

import common.adapter.ItemModel;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AftersaleEvaluateTagVO;
import com.netease.talnolor.httptask.refund.progress.AfterSaleProgressVO;
import com.netease.talnolor.httptask.refund.progress.AfterSaleReBookCheckVO;
import com.netease.talnolor.httptask.refund.progress.ExpressVO;
import com.netease.talnolor.httptask.refund.progress.RefundGiftCardProgressStepVO;
import com.netease.talnolor.httptask.refund.progress.RefundGiftCardProgressWrapper;
import com.netease.talnolor.httptask.refund.progress.RefundProgressWrapper;
import com.netease.talnolor.httptask.refund.progress.RefundStepExpressVO;
import com.netease.talnolor.httptask.refund.progress.RefundStepVO;
import com.netease.talnolor.httptask.refund.progress.ReturnGiftCardProgressVO;
import com.netease.talnolor.httptask.refund.progress.SendBackStepVO;
import com.netease.yanxuan.module.base.model.WechatSubscribeModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.orderform.activity.OrderFormTrackActivity;
import com.netease.yanxuan.module.pay.viewholder.WeChatSubscribeViewHolder;
import com.netease.yanxuan.module.refund.detail.activity.ExchangeDetailActivity;
import com.netease.yanxuan.module.refund.detail.activity.RefundDetailActivity;
import com.netease.yanxuan.module.refund.info.activity.AfterSaleSendActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.yanxuan.module.refund.progress.activity.RefundProgressActivity;
import com.netease.yanxuan.module.refund.progress.model.ExpressItem;
import com.netease.yanxuan.module.refund.progress.model.RefundProgressDeliveryModel;
import com.netease.yanxuan.module.refund.progress.viewholder.AfterSaleAlreadyCommentViewHolder;
import com.netease.yanxuan.module.refund.progress.viewholder.AfterSaleAppointmentViewHolder;
import com.netease.yanxuan.module.refund.progress.viewholder.AfterSaleAppointmentViewHolder2;
import com.netease.yanxuan.module.refund.progress.viewholder.AfterSaleCheckAppointViewHolder;
import com.netease.yanxuan.module.refund.progress.viewholder.AfterSaleCommentViewHolder;
import com.netease.yanxuan.module.refund.progress.viewholder.AfterSaleDeliveryViewHolder;
import com.netease.yanxuan.module.refund.progress.viewholder.AfterSaleDeliveryViewHolder2;
import com.netease.yanxuan.module.refund.progress.viewholder.AfterSaleExpiredCommentViewHolder;
import com.netease.yanxuan.module.refund.progress.viewholder.AfterSalePreCommentViewHolder;
import com.netease.yanxuan.module.refund.progress.viewholder.RefundProgressDecorationViewHolder;
import com.netease.yanxuan.module.refund.progress.viewholder.RefundProgressOneMsgViewHolder;
import com.netease.yanxuan.module.refund.progress.viewholder.RefundProgressRejectMsgViewHolder;
import com.netease.yanxuan.module.refund.progress.viewholder.RefundProgressTwoMsgViewHolder;
import com.netease.yanxuan.module.refund.progress.viewholder.item.AfterSaleAppointmentItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.AfterSaleCheckAppointmentItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.AlreadyCommentViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.CommentViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.DecorationViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.DeliveryMsgViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.ExpiredCommentViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.OneMsgViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.PreCommentViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.RefundWeChatTipsViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.RejectMsgViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.TwoMsgViewHolderItem;
import com.netease.talnolor.share.http.BindWeChatModel;
import com.qiyukf.unicorn.api.ProductDetail;
import com.netease.yanxuan.common.talnolor.util.yunshangfu.CRMDataVO;

import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import events.EventNames;
import events.EventNotifier;

import intent.IntentUtils;
import router.SchemeRouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import refund.AfterSaleBindRequest;
import refund.ExpressListRequest;
import refund.GiftCardProgressRequest;
import refund.RefundProgressRequest;
import refund.dialog.RefundCommentDialog;
import refund.picker.RefundPickerItem;

import share.request.BindWeChatRequest;

public class RefundProgressPresenter extends BaseActivityPresenter<RefundProgressActivity> implements EventNotifier, OnRefreshListener {
    /**
     * Read from the "returntype" extra. Values 0 and 3 get the main title and any other value gets
     * the cancel title. initIntent rewrites 3 to 0, so after it runs this holds only 0 or a non-3
     * value.
     */
    private int type;
    private String id;
    /**
     * Stays -1 until initIntent runs. After that, 0 and 2 pick refund or exchange progress, 1
     * picks gift-card progress, and any other value makes getProgressList show the error view.
     */
    private int refundType;
    /**
     * Copied from each successful progress response and stays 0 before the first one. The rebook
     * check and the send activity both read it.
     */
    private long orderId;
    /**
     * The adapter position of the delivery row whose company field was tapped. onPickerConfirm
     * later reads the same index back from adapterItems.
     */
    private int expressPosition;
    /**
     * Kept between the progress reply and the express-list reply, so bindData can run once the
     * company list has arrived.
     */
    private AfterSaleProgressVO afterSaleProgressVO;
    private BindWeChatModel mBindWeChatModel;
    /**
     * Set only by the bind-request responses: true on success when the flag is set and the URL is
     * non-empty, false on failure.
     */
    private boolean mShowWeChatLayout;
    private RefundWeChatTipsViewHolderItem mWeChatItem;
    private TRecycleViewAdapter adapter;
    private ProductDetail productDetail;
    /**
     * Value returned by getWeChatViewHolderIndex when no banner row is present.
     */
    private static final int NOT_EXISTS_WE_CHAT_LAYOUT = -1;
    private final int REAPPOINT_REQUEST_CODE = 100;
    private final int COMMENT_REQUEST_CODE = 101;
    /**
     * Together with the two codes above, this is matched in onActivityResult. A RESULT_OK return
     * from any of the three triggers a refresh.
     */
    public final int AFTER_SALE_DETAIL_REQUEST_CODE = 1;

    /**
     * The one list the adapter renders. Every change made here is followed by a notify call on the
     * adapter.
     */
    private final List<ItemModel> adapterItems = new ArrayList<>();

    public RefundProgressPresenter(RefundProgressActivity target) {
        super(target);
        // With -1 here, any getProgressList call made before initIntent falls into the default
        // branch and shows the error view.
        refundType = -1;
        mShowWeChatLayout = false;
    }

    public void initIntent() {
        Intent inItent = target.getIntent();
        type = IntentUtils.getIntExtra(inItent, "returntype", 0);
        id = IntentUtils.getStringExtra(inItent, "returnid", "");
        refundType = IntentUtils.getIntExtra(inItent, "giftcard", 0);
        // The title is chosen before type 3 is rewritten below, so an exchange opened with type 3
        // still gets the main title.
        if (type == 0 || type == 3) {
            target.setTitle(R.string.rpa_title);
        } else {
            target.setTitle(R.string.rpa_cancel_title);
            target.setRightTextVisible(false);
        }

        // type 为 3 时按换货处理
        if (type == 3) {
            // After this remap, getProgressList takes the ofType3 branch and provideRefundType
            // reports 3.
            type = 0;
            refundType = 2;
        }
    }

    /**
     * Shows a loading dialog and fires the first progress query. The dialog is dismissed by
     * whichever response handler answers.
     */
    public void initAdapter() {
        adapter = new TRecycleViewAdapter(target, viewHolders, adapterItems);
        // Row click events come back to onEventNotify.
        adapter.setItemEventListener(this);
        target.setAdapter(adapter);
        LoadingDialogHelper.show(target, true);
        getProgressList();
    }

    /**
     * Maps view-type ids to the holder classes the adapter is built with. A new kind of row needs
     * its holder registered here.
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> viewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(59, WeChatSubscribeViewHolder.class);
            put(19, RefundProgressOneMsgViewHolder.class);
            put(20, RefundProgressTwoMsgViewHolder.class);
            put(21, AfterSaleDeliveryViewHolder.class);
            put(55, AfterSaleDeliveryViewHolder2.class);
            put(22, RefundProgressDecorationViewHolder.class);
            put(23, RefundProgressRejectMsgViewHolder.class);
            put(43, AfterSaleAppointmentViewHolder.class);
            put(56, AfterSaleAppointmentViewHolder2.class);
            put(44, AfterSaleCheckAppointViewHolder.class);
            put(49, AfterSaleCommentViewHolder.class);
            put(52, AfterSalePreCommentViewHolder.class);
            put(53, AfterSaleAlreadyCommentViewHolder.class);
            put(54, AfterSaleExpiredCommentViewHolder.class);
        }
    };

    /**
     * 发送请求查询进度结果
     */
    private void getProgressList() {
        // Worked cases: refundType 0 with type 0 sends ofType0, refundType 0 with any other type
        // sends ofType1, and refundType 2 sends ofType3. An intent with type 3 becomes refundType
        // 2 and sends ofType3.
        switch (refundType) {
            case 0:
                if (type == 0) {
                    RefundProgressRequest.ofType0(id).query(this);
                } else {
                    RefundProgressRequest.ofType1(id).query(this);
                }
                break;
            case 2:
                RefundProgressRequest.ofType3(id).query(this);
                break;
            case 1:
                new GiftCardProgressRequest(id).query(this);
                break;
            default:
                // The caller already showed the loading dialog, so it is closed here before the
                // error view appears.
                LoadingDialogHelper.dismiss(target);
                target.showErrorView(true);
                break;
        }
    }

    /**
     * 通过获取列表数据的结果，判断是否需要再获取快递结果
     */
    private boolean shouldGetExpress(List<RefundStepVO> list) {
        // A null list returns false. Otherwise the scan stops at the first step with cellType 2,
        // the type addStep shows as an editable delivery row. For cellTypes [1, 4, 2] it returns
        // true at the third step.
        if (list == null) {
            return false;
        }
        for (RefundStepVO model : list) {
            if (model.getCellType() == 2) {
                return true;
            }
        }
        return false;
    }

    private void getExpressList() {
        // Cleared first so a retry does not append duplicates. onExpressTaskSuccess fills the list
        // again with indices starting from 0.
        expressList.clear();
        LoadingDialogHelper.show(target, true);
        new ExpressListRequest().query(this);
    }

    /**
     * Rebuilds the whole list: one leading decoration, then each step's rows, each followed by a
     * decoration. Two cellType-1 steps give five items.
     */
    private void bindData(AfterSaleProgressVO afterSaleProgressVO) {
        if (afterSaleProgressVO == null) {
            return;
        }
        target.setQuickTagVisible(afterSaleProgressVO.speedType);
        // Clearing also drops the banner row. The banner request below re-adds it if it should
        // still show.
        adapterItems.clear();
        adapterItems.add(new DecorationViewHolderItem());
        List<RefundStepVO> stepList = afterSaleProgressVO.stepList;
        if (stepList != null) {
            for (RefundStepVO model : stepList) {
                addStep(model);
            }
        }
        adapter.notifyDataSetChanged();
        getWeChatBannerInfo();
        // Only the first successful bind scrolls to the bottom. Later refreshes leave the scroll
        // position alone.
        if (first) {
            first = false;
            target.scrollToBottom();
        }
    }

    /**
     * Null steps are skipped entirely. Every other step adds at most one content row plus a
     * trailing decoration.
     */
    private void addStep(RefundStepVO model) {
        if (model == null) {
            return;
        }
        // 按 cellType 选择展示的条目
        switch (model.getCellType()) {
            case 1:
                adapterItems.add(new OneMsgViewHolderItem(model));
                break;
            case 2:
                adapterItems.add(new DeliveryMsgViewHolderItem(new RefundProgressDeliveryModel(model, true)));
                break;
            case 3:
                // A cellType-3 step with no address adds no content row, but the decoration below
                // is still added. With an address, an empty time gives a read-only delivery row
                // (false) and a set time gives an appointment row.
                if (model.getAddress() != null) {
                    if (TextUtils.isEmpty(model.getAddress().getTime())) {
                        adapterItems.add(new DeliveryMsgViewHolderItem(new RefundProgressDeliveryModel(model, false)));
                    } else {
                        adapterItems.add(new AfterSaleAppointmentItem(model));
                    }
                }
                break;
            case 4:
                adapterItems.add(new TwoMsgViewHolderItem(model));
                break;
            case 5:
                adapterItems.add(new RejectMsgViewHolderItem(model));
                break;
            case 6:
                adapterItems.add(new AfterSaleCheckAppointmentItem(model));
                break;
            case 7:
                adapterItems.add(new CommentViewHolderItem(model));
                break;
            case 8:
                // evaluateStatus 1, 2 and 3 choose the pending, done and expired comment rows. Any
                // other status adds only the decoration.
                int evaluateStatus = model.aftersaleEvaluateInfo.evaluateStatus;
                if (evaluateStatus == 1) {
                    adapterItems.add(new PreCommentViewHolderItem(model));
                } else if (evaluateStatus == 2) {
                    adapterItems.add(new AlreadyCommentViewHolderItem(model));
                } else if (evaluateStatus == 3) {
                    adapterItems.add(new ExpiredCommentViewHolderItem(model));
                }
                break;
            default:
                // Any cellType not listed above is shown as a one-message row.
                adapterItems.add(new OneMsgViewHolderItem(model));
                break;
        }
        adapterItems.add(new DecorationViewHolderItem());
    }

    /**
     * Gift-card progress has no step types. Each step is rebuilt as a RefundStepVO holding only
     * its description and create time, and shown as a one-message row plus a decoration. If there
     * is no progress or no step list, the method returns without touching the list or the blank
     * view.
     */
    private void bindGiftCardData(RefundGiftCardProgressWrapper wrapper) {
        List<RefundGiftCardProgressStepVO> stepList = wrapper.getReturnProgress() == null ? null : wrapper.getReturnProgress().getStepList();
        if (stepList == null) {
            return;
        }
        adapterItems.clear();
        adapterItems.add(new DecorationViewHolderItem());
        for (RefundGiftCardProgressStepVO item : stepList) {
            // 对礼品卡接口数据进行转换，转换成进度页的Item
            RefundStepVO vo = new RefundStepVO();
            vo.setTitle(item.getStepDesc());
            vo.setCreateTime(item.getCreateTime());
            adapterItems.add(new OneMsgViewHolderItem(vo));
            adapterItems.add(new DecorationViewHolderItem());
        }
        Arrays.asList(ResourceUtil.getStringArray2(R.array.refund_gift_card_step_list));
        adapter.notifyDataSetChanged();
        getWeChatBannerInfo();
        // This path does not go through onProgressTaskSuccess, so the blank view is hidden here.
        target.hideBlankView();
    }

    /**
     * Builds the card serialized into the customer-service link. The description uses the exchange
     * tag when refundType is 2 and the refund tag otherwise. A null VO leaves the previous card in
     * place.
     */
    private void setProductDetail(AfterSaleProgressVO vo) {
        if (vo == null) {
            return;
        }
        productDetail = new ProductDetail.Builder()
                .setUrl(vo.kfReferenceUrl)
                .setTitle(ResourceUtil.getFormattedString(R.string.qiyu_aftersale_consult_title, vo.applyId))
                .setDesc(ResourceUtil.getFormattedString(R.string.qiyu_aftersale_type, refundType == 2 ?
                        ResourceUtil.getString2(R.string.rra_tag_exchange) : ResourceUtil.getString2(R.string.rra_tag_refund)))
                .setNote(ResourceUtil.getFormattedString(R.string.qiyu_aftersale_progress, vo.statusDesc))
                .setPicture(vo.itemPicUrl)
                .setShow(1)
                .setAlwaysSend(true)
                .setEntranceType(2)
                .setAfterSaleId(id)
                .setNeedSendCard(true)
                .build();
    }

    /**
     * The gift-card card always uses the refund tag. If the wrapper or its progress is null, the
     * earlier productDetail is kept.
     */
    private void setProductDetail(RefundGiftCardProgressWrapper wrapper) {
        if (wrapper == null || wrapper.getReturnProgress() == null) {
            return;
        }
        ReturnGiftCardProgressVO item = wrapper.getReturnProgress();
        productDetail = new ProductDetail.Builder()
                .setUrl(item.getKfReferenceUrl())
                .setTitle(ResourceUtil.getFormattedString(R.string.qiyu_aftersale_consult_title, item.getId()))
                .setDesc(ResourceUtil.getFormattedString(R.string.qiyu_aftersale_type, ResourceUtil.getString2(R.string.rra_tag_refund)))
                .setNote(ResourceUtil.getFormattedString(R.string.qiyu_aftersale_progress, wrapper.getReturnProgress().getStatusDesc()))
                .setPicture(item.getItemPicUrl())
                .setShow(1)
                .setAlwaysSend(true)
                .setEntranceType(2)
                .setAfterSaleId(id)
                .setNeedSendCard(true)
                .build();
    }

    @Override
    public boolean onEventNotify(String event, View view, int position, Object... objects) {
        // Only click events are acted on. The method returns true for every event.
        if (EventNames.isClickEvent(event)) {
            switch (view.getId()) {
                case R.id.btn_track_refund_progress:
                    // objects[0] must be a RefundStepExpressVO. It opens tracking by company and
                    // number and logs an event with the tracking type.
                    if (objects != null) {
                        Object remindObj = objects[0];
                        if (remindObj instanceof RefundStepExpressVO) {
                            RefundStepExpressVO express = (RefundStepExpressVO) remindObj;
                            OrderFormTrackActivity.start(target, express.getCompany(), express.getNumber());
                            TrackEvents.clickAfterSaleProgressDeli(provideRefundType());
                        }
                    }
                    break;
                case R.id.et_company_refund_progress:
                    // The position is stored before the picker opens. The picker's confirm button
                    // reaches onClick, which calls onPickerConfirm to write the choice into this
                    // row.
                    expressPosition = position;
                    target.showExpressPicker(expressList, expressItem);
                    break;
                case R.id.btn_submit_refund_progress:
                    if (objects != null) {
                        // The row passes company, tracking number and mobile in that order.
                        // showAlertDialog checks the first two before anything is sent.
                        showAlertDialog((String) objects[0], (String) objects[1], (String) objects[2]);
                    }
                    break;
                case R.id.btn_send_refund_progress:
                    // 预约寄件
                    LoadingDialogHelper.show(target, true);
                    RebookCheckRequest req = new RebookCheckRequest(id, orderId);
                    // sendType 0. Pickup comes from the clicked row's sendBackStep, and self-send
                    // is always allowed. The callback later ANDs pickup with the server flag.
                    putRequest(req.query(new ReBookCheckCallback(0, isGoodsSupportPickUp(position), true)));
                    break;
                case R.id.btn_appoint_refund_progress:
                    // 重新预约
                    LoadingDialogHelper.show(target, true);
                    RebookCheckRequest rebookReq = new RebookCheckRequest(id, orderId);
                    // sendType 1. Pickup starts as true and is later narrowed by the server, and
                    // self-send comes from the clicked row.
                    putRequest(rebookReq.query(new ReBookCheckCallback(1, true, isGoodsSupportSendBack(position))));
                    break;
                case R.id.btn_comment:
                    if (objects != null) {
                        Object obj = objects[0];
                        if (obj instanceof RefundStepVO) {
                            RefundStepVO vo = (RefundStepVO) obj;
                            // The evaluation page is opened for a result. A RESULT_OK return
                            // refreshes the progress list.
                            SchemeRouter.openForResult(target, vo.getAftersaleEvaluateVO().evaluateUrl, COMMENT_REQUEST_CODE);
                        }
                    }
                    break;
                case R.id.pre_comment_ll:
                case R.id.ll_refund_progress_pre_comment:
                    // Both entry points fetch the comment tags first. EventNotifyCallBack opens
                    // the dialog once the tags arrive.
                    LoadingDialogHelper.show(target, true);
                    new AftersaleEvaluateTagRequest(id).query(new EventNotifyCallBack());
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    private void onProgressTaskSuccess(AfterSaleProgressVO progressVO) {
        // 保存进度结果
        afterSaleProgressVO = progressVO;
        boolean shouldGetExpress = false;
        if (afterSaleProgressVO != null) {
            orderId = afterSaleProgressVO.orderId;
            shouldGetExpress = shouldGetExpress(progressVO.stepList);
            // A delivery step needs company names for its picker. Binding is therefore put off
            // until onExpressTaskSuccess, and getExpressList shows the loading dialog again.
            if (shouldGetExpress) {
                // 发送快递列表查询
                getExpressList();
            } else {
                target.hideBlankView();
                bindData(afterSaleProgressVO);
            }
        } else {
            // A null progress payload shows the generic error with code 0 and an empty message.
            // Its retry reruns the same query.
            ErrorHandler.showError(target, 0, "", true, v -> getProgressList());
        }
    }

    /**
     * Company names are indexed in server order. For example, ["A", "B"] becomes ExpressItem("A",
     * 0) and ExpressItem("B", 1). The saved progress is then bound.
     */
    private void onExpressTaskSuccess(ExpressVO expressVO) {
        int index = 0;
        for (String item : expressVO.getExpressList()) {
            expressList.add(new ExpressItem(item, index++));
        }
        target.hideBlankView();
        bindData(afterSaleProgressVO);
    }

    /**
     * Carries the send type and the row-derived support flags from the click to the response, then
     * opens the send screen with the final flags.
     */
    public class ReBookCheckCallback implements HttpCallback {

        public GoodsSupportInfo goodsSupportInfo;
        public int sendType;

        public ReBookCheckCallback(int type, boolean pickUp, boolean sendBack) {
            sendType = type;
            goodsSupportInfo = new GoodsSupportInfo();
            goodsSupportInfo.goodsSupportPickup = pickUp;
            goodsSupportInfo.goodsSupportSend = sendBack;
        }

        @Override
        public void onHttpErrorResponse(int requestCode, String requestName, int errorCode, String errorMessage) {
            // Once the activity is gone or finishing, the response is ignored and no UI is
            // touched.
            if (target == null || target.isFinishing()) {
                return;
            }
            LoadingDialogHelper.dismiss(target);
            // Codes 694 and 695 reload the page and show the server message as a toast. Every
            // other code goes to the generic error handler.
            if (errorCode == 694 || errorCode == 695) {
                // 刷新页面。
                refresh();
                ToastUtils.showText(errorMessage);
            } else {
                ErrorHandler.showErrorCode(errorCode, errorMessage);
            }
        }

        @Override
        public void onHttpSuccessResponse(int requestCode, String requestName, Object response) {
            if (target == null || target.isFinishing()) {
                return;
            }
            LoadingDialogHelper.dismiss(target);
            AfterSaleReBookCheckVO resultVo = (AfterSaleReBookCheckVO) response;
            // Pickup stays on only if both the row and the server allow it. A row value of true
            // with a server value of false gives false. Self-send is kept as it was passed in.
            goodsSupportInfo.goodsSupportPickup = resultVo.getSupportDoorPickFlag() && goodsSupportInfo.goodsSupportPickup;
            // The boolean is true for refund and gift-card flows and false for exchange. A
            // RESULT_OK return under REAPPOINT_REQUEST_CODE refreshes the page.
            AfterSaleSendActivity.startForResult(target, refundType != 2, String.valueOf(orderId), id, sendType, goodsSupportInfo, REAPPOINT_REQUEST_CODE);
        }
    }

    /**
     * 是否支持重新上门取件
     */
    private boolean isGoodsSupportPickUp(int position) {
        // Returns false for an out-of-range position, for any row other than a check-appointment
        // row, or when its sendBackStep is null.
        if (position >= 0 && position < adapterItems.size()) {
            ItemModel item = adapterItems.get(position);
            if (item instanceof AfterSaleCheckAppointmentItem) {
                RefundStepVO model = (RefundStepVO) ((AfterSaleCheckAppointmentItem) item).getDataModel();
                SendBackStepVO vo = model.sendBackStep;
                if (vo == null) {
                    return false;
                }
                return vo.rebookDoorPickOptional;
            }
        }
        return false;
    }

    /**
     * 是否支持重新自选寄回
     */
    private boolean isGoodsSupportSendBack(int position) {
        // Follows the same rules as isGoodsSupportPickUp but reads the self-send rebooking flag.
        if (position >= 0 && position < adapterItems.size()) {
            ItemModel item = adapterItems.get(position);
            if (item instanceof AfterSaleCheckAppointmentItem) {
                RefundStepVO model = (RefundStepVO) ((AfterSaleCheckAppointmentItem) item).getDataModel();
                SendBackStepVO vo = model.sendBackStep;
                if (vo == null) {
                    return false;
                } else {
                    return vo.rebookOneselfBackOptional;
                }
            }
        }
        return false;
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String requestName, int errorCode, String errorMessage) {
        LoadingDialogHelper.dismiss(target);
        // Requests are told apart by class name. Progress and gift-card failures hide the right
        // view and offer a retry that shows the loading dialog again.
        if (TextUtils.equals(RefundProgressRequest.class.getName(), requestName)) {
            target.setRightViewVisible(false);
            ErrorHandler.showError(target, errorCode, errorMessage, true, v -> {
                LoadingDialogHelper.show(target, true);
                getProgressList();
            });
        } else if (TextUtils.equals(requestName, AfterSaleBindRequest.class.getName())) {
            ToastUtils.show(R.string.ria_hint_submit_fail);
        } else if (TextUtils.equals(requestName, ExpressListRequest.class.getName())) {
            // The retry calls getExpressList, which clears the company list before fetching it
            // again.
            ErrorHandler.showError(target, errorCode, errorMessage, true, v -> getExpressList());
        } else if (TextUtils.equals(requestName, GiftCardProgressRequest.class.getName())) {
            target.setRightViewVisible(false);
            ErrorHandler.showError(target, errorCode, errorMessage, true, v -> {
                LoadingDialogHelper.show(target, true);
                getProgressList();
            });
        } else if (BindWeChatRequest.class.getName().equals(requestName)) {
            // A failed banner request hides the banner if it is currently shown.
            mShowWeChatLayout = false;
            refreshWeChatLayout();
        }
        // Every branch, including unknown request names, ends the pull-to-refresh indicator.
        target.setRefreshComplete();
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String requestName, Object response) {
        // The error view and loading dialog are cleared before dispatch. The express branch of
        // onProgressTaskSuccess then shows the dialog again.
        target.showErrorView(false);
        LoadingDialogHelper.dismiss(target);
        if (TextUtils.equals(requestName, RefundProgressRequest.class.getName())) {
            // 进度结果
            if (response != null) {
                target.setRightViewVisible(true);
                AfterSaleProgressVO progressVO = ((RefundProgressWrapper) response).afterSaleProgress;
                onProgressTaskSuccess(progressVO);
                // The customer-service card is built from the same progress VO that was just
                // handled.
                setProductDetail(((RefundProgressWrapper) response).afterSaleProgress);
            }
        } else if (TextUtils.equals(requestName, AfterSaleBindRequest.class.getName())) {
            // 重新绑定物流信息
            target.setResult(Activity.RESULT_OK);
            // RESULT_OK is set right away, and refresh also sets statusChanged, so the caller
            // learns of the change even if the user leaves by the back button.
            refresh();
        } else if (TextUtils.equals(requestName, ExpressListRequest.class.getName())) {
            // 快递列表结果
            if (response != null) {
                onExpressTaskSuccess((ExpressVO) response);
            }
        } else if (TextUtils.equals(requestName, GiftCardProgressRequest.class.getName())) {
            // Responses of any other type are ignored here, and the refresh indicator is still
            // ended below.
            if (response instanceof RefundGiftCardProgressWrapper) {
                target.setRightViewVisible(true);
                RefundGiftCardProgressWrapper wrapper = (RefundGiftCardProgressWrapper) response;
                bindGiftCardData(wrapper);
                setProductDetail(wrapper);
            }
        } else if (BindWeChatRequest.class.getName().equals(requestName)) {
            if (response instanceof BindWeChatModel) {
                mBindWeChatModel = (BindWeChatModel) response;
                // The banner shows only when the flag is set and the guide URL is non-empty. A
                // flag of true with an empty URL keeps it hidden.
                mShowWeChatLayout = ((BindWeChatModel) response).showBindWeChatFlag && !TextUtils.isEmpty(((BindWeChatModel) response).wxSubGuideSchemeUrl);
                refreshWeChatLayout();
            }
        }
        target.setRefreshComplete();
    }

    private void onPickerConfirm() {
        // The field is overwritten before the null check, so a null selection also forgets the
        // previous choice. A non-null choice updates only the row at expressPosition.
        expressItem = (ExpressItem) target.getSelectedExpress();
        if (expressItem == null) {
            return;
        }
        RefundProgressDeliveryModel deliveryModel = (RefundProgressDeliveryModel) adapterItems.get(expressPosition).getDataModel();
        deliveryModel.setCompany(expressItem.getContent());
        adapter.notifyItemChanged(expressPosition);
    }

    private void showAlertDialog(final String company, final String trackingNumber, final String mobile) {
        // Company and tracking number must be non-empty, while mobile is passed on unchecked.
        // Confirming the dialog sends the bind request.
        if (company == null || TextUtils.isEmpty(company)) {
            ToastUtils.show(R.string.rpa_toast_please_input_company);
            return;
        }

        if (trackingNumber == null || TextUtils.isEmpty(trackingNumber)) {
            ToastUtils.show(R.string.rpa_toast_please_input_order);
            return;
        }

        DialogUtil.showExpressDialog(target, company, trackingNumber, mobile, (dialog, which, input) -> {
            bindDeliveryInfo(company, trackingNumber, mobile);
            return true;
        }, 1);
    }

    private void bindDeliveryInfo(String company, String trackingNumber, String mobile) {
        LoadingDialogHelper.show(target, false);
        // refundType 2 binds as an exchange and 0 binds as a refund. Other values send no request.
        if (refundType == 2) {
            AfterSaleBindRequest.createExchangeBind(id, company, trackingNumber, mobile).query(this);
        } else if (refundType == 0) {
            AfterSaleBindRequest.createRefundBind(id, company, trackingNumber, mobile).query(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_service_refund_progress:
                CRMDataVO data = null;
                // When type is 1, the CRM data is null. Otherwise it carries exchangeId for
                // exchanges and returnId for everything else.
                if (type != 1) {
                    data = new CRMDataVO();
                    if (refundType == 2) {
                        data.exchangeId = id;
                    } else {
                        data.returnId = id;
                    }
                }
                // productDetail and the CRM data are serialized to JSON with fastjson. They travel
                // as encoded query parameters on the customer-service route.
                String forwardUrl = Uri.parse("talnolor://customerservice").buildUpon()
                        .appendQueryParameter("title", ResourceUtil.getString2(R.string.qiyu_kefu_title))
                        .appendQueryParameter("entranceType", String.valueOf(2))
                        .appendQueryParameter("busId", String.valueOf(id))
                        .appendQueryParameter("productDetail", JSON.toJSONString(productDetail))
                        .appendQueryParameter("crmDataVO", JSON.toJSONString(data))
                        .toString();
                SchemeRouter.open(target, forwardUrl);
                TrackEvents.clickAfterSaleProgressCs(provideRefundType(), id);
                break;
            case R.id.nav_left_container:
                // Returns RESULT_OK only if refresh ran during this visit, and RESULT_CANCELED
                // otherwise.
                target.setResult(statusChanged ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                target.finish();
                break;
            case R.id.tv_cancel_refund_info:
                target.dismissPicker();
                break;
            case R.id.tv_complete_refund_info:
                // The picker is closed before the selection is read and applied to the row.
                target.dismissPicker();
                onPickerConfirm();
                break;
            default:
                break;
        }
    }

    /**
     * After initIntent this returns 0 for an intent with type 3, because of the remap.
     */
    public int getType() {
        return type;
    }

    private void onDetailButtonClick() {
        // Refund and gift-card share one detail screen, which receives refundType. Exchanges use
        // their own screen, and any other value does nothing.
        switch (refundType) {
            case 0:
            case 1:
                RefundDetailActivity.startForResult(target, id, AFTER_SALE_DETAIL_REQUEST_CODE, refundType);
                break;
            case 2:
                ExchangeDetailActivity.startForResult(target, id, AFTER_SALE_DETAIL_REQUEST_CODE);
                break;
        }
    }

    public void addViewRefundProgress() {
        // The page-view event carries the same type code that provideRefundType gives the click
        // events.
        TrackEvents.viewAfterSaleProgress(id, provideRefundType());
    }

    /**
     * 埋点使用的售后类型
     */
    private int provideRefundType() {
        // The mapping is: refund with type 0 gives 0, refund with another type gives 1, exchange
        // gives 3 and gift card gives 4. Anything else gives -1.
        switch (refundType) {
            case 0:
                if (type == 0) {
                    return 0;
                } else {
                    return 1;
                }
            case 2:
                return 3;
            case 1:
                return 4;
            default:
                return -1;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on. A result from the detail screen is also passed back to this
        // screen's caller.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REAPPOINT_REQUEST_CODE:
                case COMMENT_REQUEST_CODE:
                    refresh();
                    break;
                case AFTER_SALE_DETAIL_REQUEST_CODE:
                    refresh();
                    target.setResult(Activity.RESULT_OK);
                    break;
                default:
                    break;
            }
        }
    }

    private void refresh() {
        // statusChanged is set before reloading, which decides the result reported on back.
        // bindData then replaces the rows, and because first is already false it does not scroll.
        statusChanged = true;
        LoadingDialogHelper.show(target, true);
        getProgressList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner request runs again on every resume, so the banner reflects any subscription
        // change made on another screen.
        getWeChatBannerInfo();
    }

    private void getWeChatBannerInfo() {
        // The reply is handled by the BindWeChatRequest branches of the two shared response
        // handlers.
        new BindWeChatRequest().query(this);
    }

    private void refreshWeChatLayout() {
        // Nothing happens while the list is empty, for example before the first bind. When the
        // banner should show and is already present, the adapter is only notified.
        if (adapter != null && adapterItems != null) {
            if (adapterItems.size() == 0) {
                // 列表为空时不展示
                return;
            }
            // 有动态 banner
            if (mShowWeChatLayout && (getWeChatViewHolderIndex() == NOT_EXISTS_WE_CHAT_LAYOUT) && mBindWeChatModel != null) {
                // 动态 banner 不在集合里，添加
                mWeChatItem = new RefundWeChatTipsViewHolderItem(
                        new WechatSubscribeModel(
                                5,
                                mBindWeChatModel.wxSubGuideSchemeUrl, ResourceUtil.getString2(R.string.wechat_subscribe_refund))
                );
                // Index 0 puts the banner above the leading decoration. TrackEvents logs its
                // display once per insertion.
                adapterItems.add(0, mWeChatItem);
                TrackEvents.showWechatFollowUs(5);
            } else if (!mShowWeChatLayout) {
                // 没有动态 banner
                // 获取 banner 的位置
                int index = getWeChatViewHolderIndex();
                if (index != NOT_EXISTS_WE_CHAT_LAYOUT) {
                    // 存在 banner，再删除
                    adapterItems.remove(index);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private int getWeChatViewHolderIndex() {
        int index;
        // A linear scan that returns the first banner row's index, or -1 when there is none.
        for (index = 0; index < adapterItems.size(); index++) {
            if (adapterItems.get(index) instanceof RefundWeChatTipsViewHolderItem) {
                return index;
            }
        }
        index = NOT_EXISTS_WE_CHAT_LAYOUT;
        return index;
    }

    /**
     * 快递选择
     */
    private ArrayList<RefundPickerItem> expressList = new ArrayList<>();
    /**
     * The last confirmed company, handed back to the picker as the preselection. The list above it
     * is filled by onExpressTaskSuccess and cleared before each fetch.
     */
    private ExpressItem expressItem;

    /**
     * 当前是否是第一次进入页面
     */
    private boolean first = true;

    /**
     * 订单进度是否有变化
     */
    private boolean statusChanged = false;

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads without the loading dialog and without setting statusChanged.
        // The response handlers end the refresh indicator.
        getProgressList();
    }

    private void showCommentDialog(AftersaleEvaluateTagVO vo) {
        AfterSaleTracker.trackAfterSaleComment(1);
        // The update request gets a null callback, so its result is not handled. The thanks toast
        // and the reload happen right after sending, without waiting for a reply.
        RefundCommentDialog.showCommentDialog(target, vo.goodPoints, vo.badPoints, (labels, comment, evaluateType) -> {
            new AftersaleEvaluateUpdateRequest(id, evaluateType, comment, labels).query(null);
            ToastUtils.show(R.string.thanks_for_your_comment);
            onRefresh();
        });
    }

    /**
     * Handles the comment-tag fetch. A tag VO opens the comment dialog, any other payload is
     * ignored, and an error shows a network toast.
     */
    private class EventNotifyCallBack implements HttpCallback {
        @Override
        public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
            LoadingDialogHelper.dismiss(target);
            if (modelObject instanceof AftersaleEvaluateTagVO) {
                AftersaleEvaluateTagVO vo = (AftersaleEvaluateTagVO) modelObject;
                showCommentDialog(vo);
            }
        }

        @Override
        public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
            LoadingDialogHelper.dismiss(target);
            ToastUtils.show(R.string.live_network_error);
        }
    }
}
