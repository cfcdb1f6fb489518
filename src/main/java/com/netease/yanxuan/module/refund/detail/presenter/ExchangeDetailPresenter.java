/*
 * Drives the detail screen of an exchange after-sale request. The request id comes from the
 * "returnid" intent extra, and fetchData loads the detail for it. bindData then flattens the
 * response into the shared mItems list of row models, which RefundDetailAdapter renders through
 * the VIEW_HOLDERS type map. Row events arrive in onEventNotify, button taps in onClick, and most
 * HTTP replies in one pair of handlers that branch on the request tag. State shared between steps
 * includes mItems, the cached mDetailVO, mId, orderId and the courier picker fields. onCreate must
 * set mId before onStart builds the adapter and starts the first fetch, and each later refresh
 * rebuilds the whole list.
 */
package com.netease.yanxuan.module.refund.detail.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.request.refund.CancelAfterSaleRequest;
import app.request.refund.ExchangeDetailRequest;
import app.request.refund.RefundModifySkuFormRequest;

import events.EventNames;
import events.EventNotifier;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.AftersaleEvaluateTagVO;
import com.netease.talnolor.httptask.refund.ExchangeSendBackVO;
import com.netease.talnolor.httptask.refund.ExchangeSkuVO;
import com.netease.talnolor.httptask.refund.detail.ExchangeVO;
import com.netease.talnolor.httptask.refund.detail.RefundModifySkuV0;
import com.netease.talnolor.httptask.refund.progress.AfterSaleProgressVO;
import com.netease.talnolor.httptask.refund.progress.AfterSaleReBookCheckVO;
import com.netease.talnolor.httptask.refund.progress.ExpressVO;
import com.netease.talnolor.httptask.refund.progress.RefundStepExpressVO;
import com.netease.talnolor.httptask.refund.progress.RefundStepVO;
import com.netease.talnolor.httptask.refund.progress.SendBackStepVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.orderform.activity.OrderFormTrackActivity;
import com.netease.yanxuan.module.refund.detail.activity.ExchangeDetailActivity;
import com.netease.yanxuan.module.refund.detail.adapter.RefundDetailAdapter;
import com.netease.yanxuan.module.refund.detail.model.RefundProgressTitleModel;
import com.netease.yanxuan.module.refund.detail.model.RefundSkuModel;
import com.netease.yanxuan.module.refund.detail.viewholder.ExchangeAddressViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.ExchangeGoodsViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.ExchangeRejectViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailContentViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailHeaderViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailNewReasonViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailTitleViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.item.ExchangeAddressViewHolderItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.ExchangeGoodsViewHolderItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.ExchangeRejectViewHolderItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.RefundDetailContentViewHolderItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.RefundDetailHeaderViewHolderItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.RefundDetailOneReasonViewHolderItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.RefundDetailTitleItem;
import com.netease.yanxuan.module.refund.info.activity.AfterSaleSendActivity;
import com.netease.yanxuan.module.refund.info.activity.ExchangeInfoActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.yanxuan.module.refund.info.model.RefundInfoContactModel;
import com.netease.yanxuan.module.refund.info.model.RefundInfoDividerModel;
import com.netease.yanxuan.module.refund.info.model.RefundInfoParam;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoContactViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoDividerViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoContactViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoDividerViewHolderItem;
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
import com.netease.yanxuan.module.refund.progress.viewholder.item.AfterSaleAppointmentItem2;
import com.netease.yanxuan.module.refund.progress.viewholder.item.AfterSaleCheckAppointmentItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.AlreadyCommentViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.CommentViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.DeliveryMsgViewHolderItem2;
import com.netease.yanxuan.module.refund.progress.viewholder.item.ExpiredCommentViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.OneMsgViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.PreCommentViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.RejectMsgViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.TwoMsgViewHolderItem;
import com.netease.talnolor.neimodel.CustomInfoVO;

import app.util.ToastUtils;
import app.util.ResourceUtil;

import text.StringUtils2;

import intent.IntentUtils;
import router.SchemeRouter;

import app.dialog2.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.adapter.ItemModel;
import app.refund2.RebookCheckRequest;
import refund.AfterSaleBindRequest;
import refund.ExpressListRequest;
import aftersale.request.AftersaleEvaluateTagRequest;
import aftersale.request.AftersaleEvaluateUpdateRequest;
import refund.dialog.RefundCommentDialog;
import refund.picker.RefundPickerItem;
import app.aftersale.AfterSaleTracker;
import app.track.TrackEvents;
import app.network.ErrorHandler;
import app.util3.CollectionUtils;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import app.refund.RefundInfoUtils;

public class ExchangeDetailPresenter extends BaseActivityPresenter<ExchangeDetailActivity> implements EventNotifier, DialogUtils.DialogClickListener, OnRefreshListener {
    /**
     * Pixel height of divider rows that carry a section title. It is resolved once, when the
     * presenter is constructed.
     */
    private final int BIG_DIVIDER_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.rda_big_divider_height);
    private RefundDetailAdapter mAdapter;
    /**
     * Index in mItems of the currently expanded goods row, or -1 when none is expanded. As an int
     * field it starts at 0, and onEventNotify event 4 compares it with the tapped position.
     */
    private int mPosition; //选中商品
    private List<ItemModel> mItems = new ArrayList<>();
    /**
     * After-sale id used by every request here. It is empty when the intent lacks the extra, and
     * onActivityResult can replace it after a modified application is submitted.
     */
    private String mId;
    /**
     * Id from the latest bound detail. It is only used to fill the header row.
     */
    private String id;
    /**
     * Copied from aftersaleProgress only when the progress has steps, so otherwise it keeps its
     * previous value, 0 at first. It is sent with rebook checks and with the modify-application
     * parameters.
     */
    private long orderId;
    /**
     * Applied goods of the latest detail. bindData reads its first entry to build the reason row.
     */
    private List<AfterSaleSkuVO> skuVOList;

    /**
     * Courier names loaded by getExpressList, each wrapped with its list index. It is cleared
     * before every load and handed to the picker.
     */
    private ArrayList<RefundPickerItem> expressList = new ArrayList<>();
    /**
     * Last courier confirmed in the picker. It is passed back to showExpressPicker so the picker
     * can start from that choice.
     */
    private ExpressItem expressItem;
    /**
     * Row index of the delivery item whose company field was tapped last. onPickerConfirm writes
     * the chosen courier into that row's model.
     */
    private int expressPosition;

    /**
     * 条目类型与 ViewHolder 的对应关系
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            // The adapter receives this map together with mItems, so each row model added there
            // needs a view type with a holder class here. This first group covers the structural
            // rows built in bindData and its helpers.
            put(11, RefundInfoDividerViewHolder.class);
            put(3, RefundDetailHeaderViewHolder.class);
            put(13, RefundInfoContactViewHolder.class);
            put(38, ExchangeRejectViewHolder.class);
            put(40, ExchangeGoodsViewHolder.class);
            put(39, ExchangeAddressViewHolder.class);
            put(34, RefundDetailContentViewHolder.class);
            put(50, RefundDetailTitleViewHolder.class);
            put(57, RefundDetailNewReasonViewHolder.class);

            // Progress step rows, which addStep picks by the step's cell type.
            put(19, RefundProgressOneMsgViewHolder.class);
            put(20, RefundProgressTwoMsgViewHolder.class);
            put(21, AfterSaleDeliveryViewHolder.class);
            put(55, AfterSaleDeliveryViewHolder2.class);
            put(22, RefundProgressDecorationViewHolder.class);
            put(23, RefundProgressRejectMsgViewHolder.class);
            put(43, AfterSaleAppointmentViewHolder.class);
            put(56, AfterSaleAppointmentViewHolder2.class);
            put(44, AfterSaleCheckAppointViewHolder.class);

            // Comment rows: addStep case 7 adds the plain comment row, and case 8 picks one of the
            // other three from evaluateStatus.
            put(49, AfterSaleCommentViewHolder.class);
            put(52, AfterSalePreCommentViewHolder.class);
            put(53, AfterSaleAlreadyCommentViewHolder.class);
            put(54, AfterSaleExpiredCommentViewHolder.class);
        }
    };


    /**
     * Handles the rebook check that runs before AfterSaleSendActivity opens. type is forwarded
     * unchanged: 0 from the send button, 1 from the appointment and modify-package buttons.
     * supportInfo starts from the local pickup and send flags.
     */
    public class RebookCheckCallback implements HttpCallback {
        public int type;
        public GoodsSupportInfo supportInfo;

        public RebookCheckCallback(int type, boolean goodsSupportPickup, boolean goodsSupportSend) {
            this.type = type;
            supportInfo = new GoodsSupportInfo();
            supportInfo.goodsSupportPickup = goodsSupportPickup;
            supportInfo.goodsSupportSend = goodsSupportSend;
        }

        @Override
        public void onHttpErrorResponse(int code, String tag, int errorCode, String errorMsg) {
            // The reply can arrive after the screen has closed. In that case nothing is touched,
            // not even the loading dialog.
            if (target == null || target.isFinishing()) {
                return;
            }
            LoadingDialogHelper.dismiss(target);
            // 694、695 时刷新页面并提示服务端返回的信息
            if (errorCode == 694 || errorCode == 695) {
                // For these two codes the page is fetched again, so a step that changed on the
                // server replaces the stale row that was tapped.
                onRefresh();
                ToastUtils.showToast(errorMsg);
            } else {
                // Every other failure goes to the shared error display, and the page stays
                // unchanged.
                ErrorHandler.showErrorCode(errorCode, errorMsg);
            }
        }

        @Override
        public void onHttpSuccessResponse(int code, String tag, Object data) {
            if (target == null || target.isFinishing()) {
                return;
            }
            LoadingDialogHelper.dismiss(target);
            AfterSaleReBookCheckVO checkVO = (AfterSaleReBookCheckVO) data;
            // The server flag can only turn pickup off. Local true with server false gives false,
            // local false stays false whatever the server says, and goodsSupportSend is left as
            // given.
            supportInfo.goodsSupportPickup = checkVO.getSupportDoorPickFlag() && supportInfo.goodsSupportPickup;
            // Request code 1 makes onActivityResult refresh this page when the send screen returns
            // RESULT_OK.
            AfterSaleSendActivity.startForResult(target, false, String.valueOf(orderId), mId, type, supportInfo, 1);
        }
    }

    public ExchangeDetailPresenter(ExchangeDetailActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Defaults to an empty string. That makes fetchData return without a request, so the page
        // stays empty.
        mId = IntentUtils.getStringOrDefault(target.getIntent(), "returnid", "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen comes back to the foreground. This guard keeps
        // adapter setup and the first fetch to the first start only.
        if (mAdapter != null) {
            return;
        }
        mAdapter = new RefundDetailAdapter(target, VIEW_HOLDERS, mItems);
        mAdapter.setItemEventListener(this);
        target.setAdapter(mAdapter);
        // The first load shows the loading dialog. Later loads come through onRefresh without it.
        fetchData(true);
    }

    /**
     * Latest detail passed to bindData, or null until the first one is bound. The pickup and
     * modify-package checks read it after binding.
     */
    @Nullable
    private ExchangeVO mDetailVO = null;

    /**
     * 刷新页面信息
     */
    @Override
    public void onRefresh() {
        // Used for pull-to-refresh and after actions that change the request. The detail handlers
        // end the refresh indicator on both success and failure.
        fetchData(false);
    }

    /**
     * 拉取详情页信息
     */
    private void fetchData(boolean isFirstIn) {
        // With no id there is nothing to query. No dialog is shown and no callback fires.
        if (TextUtils.isEmpty(mId)) {
            return;
        }
        if (isFirstIn) {
            LoadingDialogHelper.show(target, true);
        }
        ExchangeDetailRequest request = new ExchangeDetailRequest(mId);
        // The reply reaches this presenter's shared handlers, which recognise it by comparing the
        // tag with ExchangeDetailRequest's class name.
        request.query(this);
    }

    /**
     * 刷新数据
     */
    private void bindData(ExchangeVO detailVO) {
        // A null detail leaves the current rows and buttons as they were.
        if (detailVO == null) {
            return;
        }
        mDetailVO = detailVO;
        // mDetailVO is assigned first because bindOptionData consults
        // isModifyPackageInfoSupported, which reads the cached detail.
        bindOptionData(detailVO.cancelOption, detailVO.modifyOption);
        id = detailVO.id;
        // The list is rebuilt from scratch on every bind, so rows from an earlier response never
        // remain.
        mItems.clear();
        String time = "";
        // The title time is the create time of the first progress step. Missing progress or an
        // empty step list throws here, the catch swallows it, and the title then shows an empty
        // time.
        try {
            time = StringUtils2.formatTime(ResourceUtil.getString2(R.string.refund_time_format), detailVO.aftersaleProgress.stepList.get(0).getCreateTime());
        } catch (NullPointerException | IndexOutOfBoundsException e) {
        }
        mItems.add(new RefundDetailTitleItem(new RefundProgressTitleModel(time, detailVO.statusDesc, true)));
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), "");
        //设置售后进度和快递信息
        if (detailVO.aftersaleProgress != null && !CollectionUtils.isEmpty(detailVO.aftersaleProgress.stepList)) {
            //赋值订单id
            orderId = detailVO.aftersaleProgress.orderId;
            // The courier list is fetched only when some step will need the picker, that is, a
            // step with cell type 2.
            if (shouldGetExpress(detailVO.aftersaleProgress.stepList)) {
                //拉取快递列表
                getExpressList();
            }
            // Only the first step becomes a row on this page.
            addStep(detailVO.aftersaleProgress.stepList.get(0));
        }
        // The header goes after the progress row and before the goods sections.
        addHeader(detailVO.createTime, id, String.valueOf(detailVO.orderId), detailVO.afterSaleTypeDesc);
        //商品信息
        skuVOList = detailVO.applySkuList;
        if (!CollectionUtils.isEmpty(skuVOList)) {
            // Only the first applied item feeds the reason row. A null first entry skips the row
            // together with its spacer.
            AfterSaleSkuVO afterSaleSkuVO = skuVOList.get(0);
            if (afterSaleSkuVO != null) {
                addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), "");
                mItems.add(new RefundDetailOneReasonViewHolderItem(afterSaleSkuVO));
            }
        }
        //已申请换货商品
        addAppliedGoods(detailVO);
        //已拒收商品
        addReject(detailVO);
        //已寄回商品
        addReturnGoods(detailVO);
        //寄回地址信息
        addAddress(detailVO);
        // Trailing spacer row that closes the list.
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_59dp), "");
        // A full data-set change is needed because every position may have shifted after the
        // rebuild.
        mAdapter.notifyDataSetChanged();
    }

    private void addAddress(ExchangeVO detailVO) {
        // When there is no send-back info, the address and contact sections are both left out.
        ExchangeSendBackVO exchangeSendBackVO = detailVO.exchangeSendBackInfo;
        if (exchangeSendBackVO == null) {
            return;
        }
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp), "");
        addDivider(BIG_DIVIDER_HEIGHT, ResourceUtil.getString2(R.string.eda_address_header));
        mItems.add(new ExchangeAddressViewHolderItem(exchangeSendBackVO.address));
        // Contact rows follow the address, using the send-back contact's mobile and name.
        addContact(detailVO.exchangeSendBackInfo.userContactInfo.getMobile(), detailVO.exchangeSendBackInfo.userContactInfo.getName());
    }

    private void addAppliedGoods(ExchangeVO detailVO) {
        // The section spacer and title are added even when the list is null. In that case the
        // title simply has no rows under it.
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp), "");
        addDivider(BIG_DIVIDER_HEIGHT, ResourceUtil.getString2(R.string.eda_exchange_goods_header));
        List<AfterSaleSkuVO> applySkuList = detailVO.applySkuList;
        if (applySkuList == null) {
            return;
        }
        for (int i = 0; i < applySkuList.size(); i++) {
            RefundSkuModel refundSkuModel = new RefundSkuModel(applySkuList.get(i), true);
            // Each row except the last shows a divider. With three items the flags are true, true,
            // false.
            refundSkuModel.setShowDivider(i != applySkuList.size() - 1);
            mItems.add(new RefundDetailContentViewHolderItem(refundSkuModel));
        }
    }

    private void addReturnGoods(ExchangeVO detailVO) {
        List<ExchangeSkuVO> returnSkuList = detailVO.sendBackSkuList;
        if (CollectionUtils.isEmpty(returnSkuList)) {
            return;
        }
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp), "");
        addDivider(BIG_DIVIDER_HEIGHT, ResourceUtil.getString2(R.string.eda_return_goods_header));
        for (int i = 0; i < returnSkuList.size(); i++) {
            // The second argument marks the last row, so three items give false, false, true.
            mItems.add(new ExchangeGoodsViewHolderItem(returnSkuList.get(i), i == returnSkuList.size() - 1));
        }
    }


    private void addReject(ExchangeVO detailVO) {
        // An empty or null reject list adds nothing, not even a section title.
        if (CollectionUtils.isEmpty(detailVO.rejectSkuList)) {
            return;
        }
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp), "");
        addDivider(BIG_DIVIDER_HEIGHT, ResourceUtil.getString2(R.string.eda_rejected_goods));
        for (int i = 0; i < detailVO.rejectSkuList.size(); i++) {
            mItems.add(new ExchangeRejectViewHolderItem(detailVO.rejectSkuList.get(i), i == detailVO.rejectSkuList.size() - 1));
        }
    }

    private void addContact(String phoneNumber, String contact) {
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp), "");
        addDivider(BIG_DIVIDER_HEIGHT, ResourceUtil.getString2(R.string.rda_contact));
        // Each call adds its own spacer and titled divider before the contact row.
        mItems.add(new RefundInfoContactViewHolderItem(new RefundInfoContactModel(phoneNumber, contact, false)));
    }

    private void addHeader(long time, String refundId, String orderId, String saleTypeDesc) {
        // The header receives four strings in a fixed order: formatted create time, after-sale id,
        // order id, and type description.
        List<String> detail = Arrays.asList(
                StringUtils2.formatTime(ResourceUtil.getString2(R.string.refund_time_format), time),
                refundId,
                orderId,
                saleTypeDesc);
        mItems.add(new RefundDetailHeaderViewHolderItem(detail));
    }

    private void addDivider(int height, String title) {
        // Dividers are rows in mItems like any other. An empty title gives a plain spacer, a
        // non-empty one a section heading.
        mItems.add(new RefundInfoDividerViewHolderItem(new RefundInfoDividerModel(height, title)));
    }

    private void addStep(RefundStepVO refundStepVO) {
        if (refundStepVO == null) {
            return;
        }
        // Marks the step as shown outside the progress page before any row model wraps it.
        refundStepVO.noProgressPage = true;
        // Cell type 2 gives an editable delivery row (flag true), 4 two messages, 5 a rejection, 6
        // an appointment check, 7 a comment, and any other value a single message.
        switch (refundStepVO.getCellType()) {
            case 2:
                mItems.add(new DeliveryMsgViewHolderItem2(new RefundProgressDeliveryModel(refundStepVO, true)));
                break;
            case 4:
                mItems.add(new TwoMsgViewHolderItem(refundStepVO));
                break;
            case 5:
                mItems.add(new RejectMsgViewHolderItem(refundStepVO));
                break;
            case 3:
                // Type 3 needs an address: with no time it becomes a delivery row (flag false),
                // with a time an appointment row. With no address no row is added, but the divider
                // below still is.
                if (refundStepVO.getAddress() != null) {
                    if (TextUtils.isEmpty(refundStepVO.getAddress().getTime())) {
                        mItems.add(new DeliveryMsgViewHolderItem2(new RefundProgressDeliveryModel(refundStepVO, false)));
                    } else {
                        mItems.add(new AfterSaleAppointmentItem2(refundStepVO));
                    }
                }
                break;
            case 6:
                mItems.add(new AfterSaleCheckAppointmentItem(refundStepVO));
                break;
            case 7:
                mItems.add(new CommentViewHolderItem(refundStepVO));
                break;
            case 8:
                // Status 1, 2 and 3 pick pending, done and expired comment rows. Any other status
                // adds no row.
                int status = refundStepVO.aftersaleEvaluateInfo.evaluateStatus;
                if (status == 1) {
                    mItems.add(new PreCommentViewHolderItem(refundStepVO));
                } else if (status == 2) {
                    mItems.add(new AlreadyCommentViewHolderItem(refundStepVO));
                } else if (status == 3) {
                    mItems.add(new ExpiredCommentViewHolderItem(refundStepVO));
                }
                break;
            default:
                mItems.add(new OneMsgViewHolderItem(refundStepVO));
                break;
        }
        // A spacer follows every step handled here, even when the switch added no row.
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), "");
    }

    @Override
    public void onClick(View v) {
        // Taps on the activity's own views, namely the courier picker buttons and the bottom
        // option bar.
        switch (v.getId()) {
            case R.id.tv_cancel_refund_info:
                target.dismissPicker();
                break;
            case R.id.tv_complete_refund_info:
                target.dismissPicker();
                // The picker is closed first, then the current selection is read and applied to
                // the tapped row.
                onPickerConfirm();
                break;
            case R.id.tvCancel:
                // Click code 1 identifies this dialog. Both buttons reach onDialogClick, which
                // cancels only for the positive one.
                DialogUtil.createBuilder(target)
                        .setMessageRes(R.string.eda_cancel_hint)
                        .setPositiveText(R.string.rda_cancel_confirm_positive)
                        .setNegativeText(R.string.rda_cancel_confirm_negative)
                        .setPositiveListener(this)
                        .setNegativeListener(this)
                        .setClickCode(1)
                        .show();
                AfterSaleTracker.trackCancelReturn(mId);
                break;
            case R.id.tvModify:
                modifyRefund();
                break;
            case R.id.tvModifyPackageInfo:
                modifyPackageInfo();
                break;
        }
    }

    private void modifyPackageInfo() {
        // Uses type 1, takes the pickup flag from the first cached step, and allows send-back by
        // default. The reply goes to RebookCheckCallback.
        LoadingDialogHelper.show(target, true);
        RebookCheckRequest checkRequest = new RebookCheckRequest(mId, orderId);
        putRequest(checkRequest.query(new RebookCheckCallback(1, isGoodsSupportPickUp(), true)));
    }

    /**
     * 确认选择的快递公司
     */
    private void onPickerConfirm() {
        // No selection means the row is left unchanged.
        expressItem = (ExpressItem) target.getSelectedExpress();
        if (expressItem == null) {
            return;
        }
        //更新model中数据
        ((RefundProgressDeliveryModel) mItems.get(expressPosition).getDataModel()).setCompany(expressItem.getContent());
        mAdapter.notifyItemChanged(expressPosition);
    }

    /**
     * 点击事件
     */
    @Override
    public boolean onEventNotify(String eventName, View view, int pos, Object... args) {
        // Positions outside the list are consumed without any action.
        if (pos < 0 || pos > mItems.size() - 1) {
            return true;
        }
        // Events whose first argument is an Integer are internal row actions. They are handled
        // here and return before the view-id switch.
        if (args != null && args.length > 0 && args[0] instanceof Integer) {
            switch ((int) args[0]) {
                case 4:
                    // Event 4 toggles expansion. If row 5 is open and row 7 is tapped, row 5 is
                    // closed and mPosition becomes 7. Tapping 7 again sets mPosition to -1.
                    if (mPosition == pos) {
                        mPosition = -1;
                    } else {
                        // The earlier index is checked against the list size and row type, because
                        // the list may have been rebuilt since it was stored.
                        if (mPosition != -1 && mPosition < mItems.size() && mItems.get(mPosition) instanceof RefundDetailContentViewHolderItem) {
                            ((RefundSkuModel) mItems.get(mPosition).getDataModel()).setOpened(false);
                        }
                        mPosition = pos;
                    }
                    break;
                case 11:
                    RefundProgressActivity.startForResult(target, mId, 1, 2);
                    break;

                case 6:
                    // Event 6 expects the row's ViewHolder as its second argument.
                    mAdapter.notifyContentOpened((RecyclerView.ViewHolder) args[1]);
                    break;
                case 8:
                    // Event 8 shows the customer info dialog only when a CustomInfoVO is supplied.
                    if (args.length >= 2 && args[1] instanceof CustomInfoVO) {
                        DialogUtil.createCustomInfoView(target, (CustomInfoVO) args[1]).show();
                    }
                    break;
            }
            return true;
        }
        // Only click events go on to the view-id switch.
        if (!EventNames.isClickEvent(eventName)) {
            return true;
        }
        switch (view.getId()) {
            case R.id.btn_track_refund_progress:
                if (args == null) {
                    break;
                }
                // Opens tracking only when the step's express info is passed as the first
                // argument.
                if (args[0] instanceof RefundStepExpressVO) {
                    RefundStepExpressVO vo = (RefundStepExpressVO) args[0];
                    OrderFormTrackActivity.start(target, vo.getCompany(), vo.getNumber());
                    TrackEvents.clickAfterSaleProgressDeli(3);
                }
                break;
            case R.id.et_company_refund_progress:
                // Stores the row so onPickerConfirm knows which delivery model to update. The last
                // choice preselects the picker.
                this.expressPosition = pos;
                ((ExchangeDetailActivity) target).showExpressPicker(expressList, expressItem);
                break;
            case R.id.btn_submit_refund_progress:
                if (args != null) {
                    // The row passes company, tracking number and phone in that order.
                    showAlertDialog((String) args[0], (String) args[1], (String) args[2]);
                }
                break;
            case R.id.btn_comment:
                if (args != null && args[0] instanceof RefundStepVO) {
                    RefundStepVO vo = (RefundStepVO) args[0];
                    // Request code 1 makes onActivityResult refresh once the evaluation page
                    // returns RESULT_OK.
                    SchemeRouter.routeUrl(target, vo.getAftersaleEvaluateVO().evaluateUrl, 1);
                }
                break;
            case R.id.btn_send_refund_progress:
                // Send button: type 0, with pickup taken from the tapped row and send-back
                // allowed.
                LoadingDialogHelper.show(target, true);
                RebookCheckRequest pickUpRequest = new RebookCheckRequest(mId, orderId);
                putRequest(pickUpRequest.query(new RebookCheckCallback(0, isGoodsSupportPickUp(pos), true)));
                break;
            case R.id.btn_appoint_refund_progress:
                // Appointment button: type 1, with pickup allowed and send-back taken from the
                // tapped row.
                LoadingDialogHelper.show(target, true);
                RebookCheckRequest sendRequest = new RebookCheckRequest(mId, orderId);
                putRequest(sendRequest.query(new RebookCheckCallback(1, true, isGoodsSupportSendBack(pos))));
                break;
            case R.id.ll_refund_progress_pre_comment:
            case R.id.pre_comment_ll:
                // Both ids load the evaluation tags first. The dialog appears only when the reply
                // is an AftersaleEvaluateTagVO, and any failure shows a network error toast.
                LoadingDialogHelper.show(target, true);
                new AftersaleEvaluateTagRequest(mId).query(new HttpCallback() {
                    @Override
                    public void onHttpErrorResponse(int code, String tag, int errorCode, String errorMsg) {
                        LoadingDialogHelper.dismiss(target);
                        ToastUtils.showToast(R.string.live_network_error);
                    }

                    @Override
                    public void onHttpSuccessResponse(int code, String tag, Object data) {
                        LoadingDialogHelper.dismiss(target);
                        if (data instanceof AftersaleEvaluateTagVO) {
                            AftersaleEvaluateTagVO vo = (AftersaleEvaluateTagVO) data;
                            showCommentDialog(vo);
                        }
                    }
                });
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isGoodsSupportSendBack(int position) {
        // Only appointment-check rows carry this flag. Any other row, or an out-of-range position,
        // gives false.
        if (position >= 0 && position < mItems.size()) {
            ItemModel itemModel = mItems.get(position);
            if (itemModel instanceof AfterSaleCheckAppointmentItem) {
                SendBackStepVO sendBackStepVO = ((RefundStepVO) itemModel.getDataModel()).sendBackStep;
                if (sendBackStepVO == null) {
                    return false;
                }
                return sendBackStepVO.rebookOneselfBackOptional;
            }
        }
        return false;
    }

    private boolean isGoodsSupportPickUp(int position) {
        // Same lookup as isGoodsSupportSendBack, but it reads the door-pickup button flag.
        if (position >= 0 && position < mItems.size()) {
            ItemModel itemModel = mItems.get(position);
            if (itemModel instanceof AfterSaleCheckAppointmentItem) {
                SendBackStepVO sendBackStepVO = ((RefundStepVO) itemModel.getDataModel()).sendBackStep;
                if (sendBackStepVO == null) {
                    return false;
                }
                return sendBackStepVO.canChooseDoorPickButton;
            }
        }
        return false;
    }

    /**
     * 通过step中是否有快递类型的步骤，判断是否需要拉取快递列表
     */
    private boolean shouldGetExpress(List<RefundStepVO> stepList) {
        // True as soon as one step has cell type 2, the same type addStep turns into the editable
        // delivery row.
        for (RefundStepVO refundStepVO : stepList) {
            if (refundStepVO.getCellType() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the positional variant, this reads the first step of the cached detail. A missing
     * sendBackStep is caught and reported as false.
     */
    private boolean isGoodsSupportPickUp() {
        if (mDetailVO != null && mDetailVO.aftersaleProgress.stepList.size() >= 1) {
            try {
                return mDetailVO.aftersaleProgress.stepList.get(0).sendBackStep.canChooseDoorPickButton;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Package info can be modified only when neither rebook option is open but the change-way
     * button is enabled. For example, both options false and the button true gives true.
     */
    private boolean isModifyPackageInfoSupported() {
        if (mDetailVO == null || mDetailVO.aftersaleProgress == null || CollectionUtils.isEmpty(mDetailVO.aftersaleProgress.stepList)) {
            return false;
        }
        try {
            SendBackStepVO sendBackStepVO = mDetailVO.aftersaleProgress.stepList.get(0).sendBackStep;
            return !sendBackStepVO.rebookDoorPickOptional && !sendBackStepVO.rebookOneselfBackOptional && sendBackStepVO.changeSendBackWayButton;
        } catch (Exception e) {
            return false;
        }
    }

    private void getExpressList() {
        // Cleared before the request, so a failed load leaves the picker empty until a retry.
        expressList.clear();
        LoadingDialogHelper.show(target, true);
        new ExpressListRequest().query(new HttpCallback() {
            @Override
            public void onHttpErrorResponse(int code, String tag, int errorCode, String errorMsg) {
                LoadingDialogHelper.dismiss(target);
                // The error display offers a retry that repeats this whole load.
                ErrorHandler.showError(target, errorCode, errorMsg, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getExpressList();
                    }
                });
            }

            @Override
            public void onHttpSuccessResponse(int code, String tag, Object data) {
                LoadingDialogHelper.dismiss(target);
                if (data != null) {
                    onExpressTaskSuccess((ExpressVO) data);
                }
            }
        });
    }

    private void onExpressTaskSuccess(ExpressVO data) {
        // Indices follow server order starting at 0. A reply of two names gives items at 0 and 1.
        int count = 0;
        for (String str : data.getExpressList()) {
            expressList.add(new ExpressItem(str, count++));
        }
    }

    /**
     * 设置操作按钮的可见性
     */
    private void bindOptionData(boolean cancelOption, boolean modifyOption) {
        // The whole bar is hidden when none of the three actions applies. Otherwise each button's
        // visibility is set separately.
        if (!cancelOption && !modifyOption && !isModifyPackageInfoSupported()) {
            target.setOptionLayoutVisibility(View.GONE);
        } else {
            target.setOptionLayoutVisibility(View.VISIBLE);
            target.setCancelOptionVisibility(cancelOption ? View.VISIBLE : View.GONE);
            target.setModifyOptionVisibility(modifyOption ? View.VISIBLE : View.GONE);
            target.setModifyPackageOptionVisibility(isModifyPackageInfoSupported() ? View.VISIBLE : View.GONE);
        }
    }

    private void bindDeliveryInfo(String company, String sendNo, String phone) {
        // Binds the courier, number and phone to this exchange.
        LoadingDialogHelper.show(target, false);
        AfterSaleBindRequest.createExchangeBind(mId, company, sendNo, phone)
                .query(new HttpCallback() {
                    @Override
                    public void onHttpErrorResponse(int code, String tag, int errorCode, String errorMsg) {
                        LoadingDialogHelper.dismiss(target);
                        ToastUtils.showToast(R.string.ria_hint_submit_fail);
                    }

                    @Override
                    public void onHttpSuccessResponse(int code, String tag, Object data) {
                        LoadingDialogHelper.dismiss(target);
                        // RESULT_OK lets the opening screen know the request changed, then the
                        // page reloads to show the new step.
                        target.setResult(Activity.RESULT_OK);
                        onRefresh();
                    }
                });
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int buttonId, int requestCode) {
        // The negative button only closes the dialog.
        if (buttonId == R.id.btn_alert_positive) {
            cancelRefund();
        }
        return true;
    }

    private void cancelRefund() {
        LoadingDialogHelper.show(target, false);
        // The reply goes to the shared handlers, where success triggers a refresh.
        CancelAfterSaleRequest cancelReturnRequest = CancelAfterSaleRequest.forCancelTypeOne(mId);
        cancelReturnRequest.query(this);
    }

    @Override
    public void onHttpErrorResponse(int code, String tag, int errorCode, String errorMsg) {
        LoadingDialogHelper.dismiss(target);
        if (TextUtils.equals(tag, ExchangeDetailRequest.class.getName())) {
            target.refreshComplete();
            // The full-page error appears only when no rows are shown yet, and its retry reloads
            // with the loading dialog.
            ErrorHandler.showError(target, errorCode, errorMsg, mItems.size() == 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchData(true);
                }
            });
        } else if (TextUtils.equals(tag, CancelAfterSaleRequest.class.getName()) ||
                TextUtils.equals(tag, RefundModifySkuFormRequest.class.getName())) {
            ToastUtils.showToast(R.string.rra_toast_fail);
        }
    }

    @Override
    public void onHttpSuccessResponse(int code, String tag, Object data) {
        LoadingDialogHelper.dismiss(target);
        // Any success hides the error view, including replies to cancel and modify-form requests.
        target.showErrorView(false);
        if (TextUtils.equals(tag, ExchangeDetailRequest.class.getName())) {
            if (data instanceof ExchangeVO) {
                // A reply of another type leaves the current rows in place but still ends the
                // refresh.
                bindData((ExchangeVO) data);
            }
            target.refreshComplete();
        } else if (TextUtils.equals(tag, CancelAfterSaleRequest.class.getName())) {
            onRefresh();
        } else if (TextUtils.equals(tag, RefundModifySkuFormRequest.class.getName())) {
            if (data instanceof RefundModifySkuV0) {
                RefundModifySkuV0 vo = (RefundModifySkuV0) data;
                // True only when the sku list is all door-pick, which becomes the first support
                // flag for the info screen.
                boolean isAllDoorPick = RefundInfoUtils.isAllDoorPick(vo.getSkuList());
                RefundInfoParam param = new RefundInfoParam.RefundInfoParamBuilder()
                        .skuList(vo.getSkuList())
                        .firstLevelReasonVOList(vo.firstLevelReasonList)
                        .picExampleList(vo.afterSalePicInitList)
                        .orderId(String.valueOf(orderId))
                        .packageId(String.valueOf(vo.packageId))
                        .applyId(vo.applyId)
                        .picList(vo.dftPicUrlList)
                        .dftReason(vo.dftReason)
                        .supportInfo(new GoodsSupportInfo(isAllDoorPick, vo.doorPickOption, vo.oneselfOption))
                        .build();
                jumpToInfo(param);
            }
        }
    }

    /**
     * 跳转到换货信息页
     */
    private void jumpToInfo(RefundInfoParam param) {
        // The request code makes onActivityResult refresh, and possibly switch ids, when the info
        // screen returns RESULT_OK.
        ExchangeInfoActivity.startForResult(target, param, REQUEST_CODE_MODIFY_APPLY);
    }

    /**
     * Request code for the exchange info screen.
     */
    public static final int REQUEST_CODE_MODIFY_APPLY = 3;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed returns leave the page as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_MODIFY_APPLY) {
            // The info screen may return a new after-sale id. An empty value keeps the current
            // one, and either way the page reloads.
            String afterSaleNo = data.getStringExtra("returnid");
            if (!TextUtils.isEmpty(afterSaleNo)) {
                mId = afterSaleNo;
            }
            onRefresh();
        }
        // Code 1 comes from the send screen and the evaluation route.
        if (requestCode == 1) {
            onRefresh();
        }
    }

    /**
     * 拉取修改申请所需的信息
     */
    private void modifyRefund() {
        LoadingDialogHelper.show(target, false);
        // The reply reaches the shared handlers, which build RefundInfoParam from it and open the
        // exchange info screen.
        RefundModifySkuFormRequest request = new RefundModifySkuFormRequest(mId);
        putRequest(request.query(this));
    }

    private void showAlertDialog(String company, String orderId, String phone) {
        // Company and tracking number must both be non-empty. Each missing field shows its own
        // toast, and no dialog appears.
        if (company == null || TextUtils.isEmpty(company)) {
            ToastUtils.showToast(R.string.rpa_toast_please_input_company);
            return;
        }
        if (orderId == null || TextUtils.isEmpty(orderId)) {
            ToastUtils.showToast(R.string.rpa_toast_please_input_order);
            return;
        }
        // The listener binds the delivery for whichever button it is called with and does not
        // check buttonId.
        DialogUtil.showExpressDialog(target, company, orderId, phone, new DialogUtils.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int buttonId, int requestCode) {
                bindDeliveryInfo(company, orderId, phone);
                return true;
            }
        }, 1);
    }

    private void showCommentDialog(AftersaleEvaluateTagVO vo) {
        // Records that the comment dialog was opened.
        AfterSaleTracker.trackAfterSaleComment(0);
        RefundCommentDialog.showCommentDialog(target,
                vo.goodPoints, vo.badPoints, (tags, selectedTag, score) -> {
                    // The update is sent with no callback, so the toast and refresh happen
                    // immediately without waiting for its result.
                    new AftersaleEvaluateUpdateRequest(mId, score, selectedTag, tags).query(null);
                    ToastUtils.showToast(R.string.thanks_for_your_comment);
                    onRefresh();
                });
    }

}
