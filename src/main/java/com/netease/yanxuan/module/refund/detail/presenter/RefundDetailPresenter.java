/*
 * Runs the after-sale detail screen. It reads an apply id and a detail type from the launching
 * intent, requests either the common detail or the gift-card detail, and rebuilds one flat list of
 * item models that the adapter draws through the view-type-to-holder table. Every reply sent with
 * this presenter as callback comes back through onHttpSuccessResponse or onHttpErrorResponse, and
 * the request class name passed as url tells them apart. Taps from buttons and rows arrive through
 * onClick and onEventNotify and start the cancel, modify, rebook check, courier binding, comment
 * and express picker flows, many of which end in onRefresh. adapterItems, mDetailVO, orderId and
 * the picker fields are shared between binding and the handlers, so any position carried by an
 * event indexes the list as it was last built.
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

import app.request.refund.RefundDetailRequest;

import app.request.refund.RefundGiftCardDetailRequest;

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
import com.netease.talnolor.httptask.refund.detail.PriceEntityVO;
import com.netease.talnolor.httptask.refund.detail.RefundDetailVO;
import com.netease.talnolor.httptask.refund.detail.RefundGiftCardDetailVO;
import com.netease.talnolor.httptask.refund.detail.RefundModifySkuV0;
import com.netease.talnolor.httptask.refund.detail.RefundSimpleDetailVO;
import com.netease.talnolor.httptask.refund.detail.ReturnRejectedSkuVO;
import com.netease.talnolor.httptask.refund.progress.AfterSaleReBookCheckVO;
import com.netease.talnolor.httptask.refund.progress.ExpressVO;
import com.netease.talnolor.httptask.refund.progress.RefundStepExpressVO;
import com.netease.talnolor.httptask.refund.progress.RefundStepVO;
import com.netease.talnolor.httptask.refund.progress.SendBackStepVO;
import com.netease.talnolor.httptask.refund.select.ReturnGiftCardVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.orderform.activity.OrderFormTrackActivity;
import com.netease.yanxuan.module.refund.detail.activity.RefundDetailActivity;
import com.netease.yanxuan.module.refund.detail.adapter.RefundDetailAdapter;
import com.netease.yanxuan.module.refund.detail.model.RefundMoneyModel;
import com.netease.yanxuan.module.refund.detail.model.RefundProgressTitleModel;
import com.netease.yanxuan.module.refund.detail.model.RefundSkuModel;
import com.netease.yanxuan.module.refund.detail.viewholder.ExchangeRejectViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailCommonMoneyViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailContentViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailDesViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailGiftCardViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailHeaderViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailLineViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailNewReasonViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailPriceTipsViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailReasonViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.RefundDetailTitleViewHolder;
import com.netease.yanxuan.module.refund.detail.viewholder.item.ExchangeRejectViewHolderItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.RefundDetailCommonMoneyItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.RefundDetailContentViewHolderItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.RefundDetailDesViewHolderItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.RefundDetailGiftCardItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.RefundDetailHeaderViewHolderItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.RefundDetailLineItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.RefundDetailOneReasonViewHolderItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.RefundDetailPriceTipsItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.RefundDetailReasonViewHolderItem;
import com.netease.yanxuan.module.refund.detail.viewholder.item.RefundDetailTitleItem;
import com.netease.yanxuan.module.refund.info.activity.AfterSaleSendActivity;
import com.netease.yanxuan.module.refund.info.activity.RefundInfoActivity;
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
import com.netease.yanxuan.module.refund.select.viewholder.RefundGiftCardDividerViewHolder;
import com.netease.yanxuan.module.refund.select.viewholder.item.RefundGiftCardDividerItem;
import com.netease.talnolor.neimodel.CustomInfoVO;

import app.util.ToastUtils;
import app.util.ResourceUtil;

import text.StringUtils2;

import intent.IntentUtils;
import router.SchemeRouter;

import app.dialog2.DialogUtils;

import app.util3.CollectionUtils;

import app.refund.RefundInfoUtils;

import app.aftersale.AfterSaleTracker;

import refund.dialog.RefundCommentDialog;

import refund.AfterSaleBindRequest;
import refund.ExpressListRequest;

import app.refund2.RebookCheckRequest;

import aftersale.request.AftersaleEvaluateTagRequest;
import aftersale.request.AftersaleEvaluateUpdateRequest;

import app.track.TrackEvents;

import common.adapter.ItemModel;

import refund.picker.RefundPickerItem;

import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.ErrorHandler;

/**
 * 通用售后详情&取消售后UI 中转
 */
public class RefundDetailPresenter extends BaseActivityPresenter<RefundDetailActivity> implements DialogUtils.DialogClickListener, EventNotifier, OnRefreshListener {
    /**
     * Pixel height of the titled section dividers, resolved once when the presenter is built.
     */
    private final int BIG_DIVIDER_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.rda_big_divider_height);
    /**
     * Created in initAdapter, which onStart calls only while this is still null, so the adapter
     * and the first detail load happen once per presenter.
     */
    private RefundDetailAdapter adapter;
    /**
     * Apply id sent with every request, read from the intent extra "returnid" and replaced by a
     * non-empty id returned from the modify form.
     */
    private String applyId;
    /**
     * Goods list of the last common detail bound; null after a detail without goods.
     */
    private List<AfterSaleSkuVO> skuVOList;
    /**
     * After-sale id of the last common detail, shown in the header row.
     */
    private long id;
    /**
     * Order id taken from the progress block, and only when it has steps, so it keeps its previous
     * value, 0 at first, otherwise. The rebook checks, the send page and the modify form
     * parameters all use it.
     */
    private long orderId;
    /**
     * Courier names for the picker, rebuilt by getExpressList each time a bound detail has a
     * delivery step; each entry keeps its position in the server list.
     */
    private ArrayList<RefundPickerItem> expressList = new ArrayList<>();
    /**
     * Last courier confirmed in the picker, passed back to preselect it the next time the picker
     * opens.
     */
    private ExpressItem expressItem;
    /**
     * Adapter position of the delivery row whose company field opened the picker; onPickerConfirm
     * writes the chosen company into that row.
     */
    private int expressPosition;
    /**
     * View-type keys mapped to holder classes, handed to the adapter together with adapterItems
     * when it is created.
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> viewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(11, RefundInfoDividerViewHolder.class);
            put(3, RefundDetailHeaderViewHolder.class);
            put(13, RefundInfoContactViewHolder.class);
            put(10, RefundDetailGiftCardViewHolder.class);
            put(26, RefundGiftCardDividerViewHolder.class);
            put(8, RefundDetailCommonMoneyViewHolder.class);
            put(34, RefundDetailContentViewHolder.class);
            put(5, RefundDetailDesViewHolder.class);
            put(7, RefundDetailReasonViewHolder.class);
            put(38, ExchangeRejectViewHolder.class);
            put(41, RefundDetailLineViewHolder.class);
            put(50, RefundDetailTitleViewHolder.class);
            put(58, RefundDetailPriceTipsViewHolder.class);
            put(57, RefundDetailNewReasonViewHolder.class);

            //step
            put(19, RefundProgressOneMsgViewHolder.class);
            put(20, RefundProgressTwoMsgViewHolder.class);
            put(21, AfterSaleDeliveryViewHolder.class);
            put(55, AfterSaleDeliveryViewHolder2.class);
            put(22, RefundProgressDecorationViewHolder.class);
            put(23, RefundProgressRejectMsgViewHolder.class);
            put(43, AfterSaleAppointmentViewHolder.class);
            put(56, AfterSaleAppointmentViewHolder2.class);
            put(44, AfterSaleCheckAppointViewHolder.class);
            //评论
            put(49, AfterSaleCommentViewHolder.class);
            put(52, AfterSalePreCommentViewHolder.class);
            put(53, AfterSaleAlreadyCommentViewHolder.class);
            put(54, AfterSaleExpiredCommentViewHolder.class);
        }
    };

    /**
     * The one list backing the adapter; the bind methods clear and refill it and then call
     * notifyDataSetChanged, and every event index refers to a position in it.
     */
    private final List<ItemModel> adapterItems = new ArrayList<>();
    /**
     * Detail type from the intent extra "giftcard": 0 loads the common detail, 1 the gift-card
     * detail, and any other value sends no request.
     */
    private int refundType = -1;
    /**
     * Position of the expanded goods row, or -1 when none is open.
     */
    private int mOpenedPosition = -1;
    @Nullable
    private RefundDetailVO mDetailVO = null;
    /**
     * Request code for the modify form; a result with this code can carry a new apply id.
     */
    public static final int REQUEST_CODE_MODIFY_APPLY = 3;

    public RefundDetailPresenter(RefundDetailActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        // Missing extras fall back to "" and -1, and with -1 getDetail sends nothing.
        super.onCreate();
        Intent intent = target.getIntent();
        if (intent != null) {
            applyId = IntentUtils.getStringExtra(intent, "returnid", "");
            refundType = IntentUtils.getIntExtra(intent, "giftcard", -1);
        }
    }

    /**
     * Sets the event listener and hands the adapter to the activity before the first request, so
     * rows built from the reply have a target for their events; the blocking loading dialog is
     * dismissed in the response callbacks.
     */
    public void initAdapter() {
        adapter = new RefundDetailAdapter(target, viewHolders, adapterItems);
        adapter.setItemEventListener(this);
        target.setAdapter(adapter);
        LoadingDialogHelper.showLoading(target, true);
        getDetail();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies cause a reload; a cancelled child screen leaves the list as it
        // is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_MODIFY_APPLY) {
                String applyId = data.getStringExtra("returnid");
                // An empty returned id keeps the current apply id, so the refresh still loads the
                // old apply.
                if (!TextUtils.isEmpty(applyId)) {
                    this.applyId = applyId;
                }
                onRefresh();
            }

            // Request code 1 is used for the progress page, the send page and the evaluate route,
            // and each of them just triggers a refetch.
            if (requestCode == 1) {
                onRefresh();
            }
        }
    }

    /**
     * Builds the header row from four strings in this order: formatted create time, after-sale id,
     * order id and type description.
     */
    private void addHeader(long createTime, long id, long orderId, String afterSaleTypeDesc) {
        adapterItems.add(new RefundDetailHeaderViewHolderItem(
                Arrays.asList(StringUtils2.formatTime(ResourceUtil.getString2(R.string.refund_time_format), createTime)
                        , String.valueOf(id)
                        , String.valueOf(orderId)
                        , afterSaleTypeDesc)));
    }

    /**
     * Adds a 6dp spacer and a titled divider ahead of the contact row, the same pattern the other
     * titled sections use.
     */
    private void addContact(String mobile, String name) {
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp), "");
        addDivider(BIG_DIVIDER_HEIGHT, ResourceUtil.getString2(R.string.rda_contact));
        adapterItems.add(new RefundInfoContactViewHolderItem(new RefundInfoContactModel(mobile, name, false)));
    }

    /**
     * Adds the reason and description sections, each behind a spacer and a titled divider; an
     * empty or null description shows the "none" string instead.
     */
    private void addCommonBeforePhotos(String reason, String description) {
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp), "");
        addDivider(BIG_DIVIDER_HEIGHT, ResourceUtil.getString2(R.string.rda_reason));
        adapterItems.add(new RefundDetailReasonViewHolderItem(reason));
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp), "");
        addDivider(BIG_DIVIDER_HEIGHT, ResourceUtil.getString2(R.string.rda_description));
        adapterItems.add(new RefundDetailDesViewHolderItem(TextUtils.isEmpty(description) ? ResourceUtil.getString2(R.string.rda_description_none) : description));
    }

    /**
     * Turns one progress step into a row by its cell type, then always adds a 10dp spacer, even
     * when case 3 or 8 adds no row. For example, cell type 3 with an address whose time is ""
     * gives a delivery row built with false, a non-empty time gives an appointment row, and an
     * unknown type falls to the one-message row.
     */
    private void addStep(RefundStepVO stepVO) {
        if (stepVO == null) {
            return;
        }
        // Sets the flag on the shared step object itself, so it also stays set on the step held in
        // mDetailVO.
        stepVO.noProgressPage = true;
        switch (stepVO.getCellType()) {
            case 1:
            default:
                adapterItems.add(new OneMsgViewHolderItem(stepVO));
                break;
            case 2:
                adapterItems.add(new DeliveryMsgViewHolderItem2(new RefundProgressDeliveryModel(stepVO, true)));
                break;
            case 3:
                // A type-3 step without an address adds no row, only the spacer that follows.
                if (stepVO.getAddress() != null) {
                    if (TextUtils.isEmpty(stepVO.getAddress().getTime())) {
                        adapterItems.add(new DeliveryMsgViewHolderItem2(new RefundProgressDeliveryModel(stepVO, false)));
                    } else {
                        adapterItems.add(new AfterSaleAppointmentItem2(stepVO));
                    }
                }
                break;
            case 4:
                adapterItems.add(new TwoMsgViewHolderItem(stepVO));
                break;
            case 5:
                adapterItems.add(new RejectMsgViewHolderItem(stepVO));
                break;
            case 6:
                adapterItems.add(new AfterSaleCheckAppointmentItem(stepVO));
                break;
            case 7:
                adapterItems.add(new CommentViewHolderItem(stepVO));
                break;
            case 8:
                // Evaluate status 1, 2 and 3 pick the pre-comment, commented and expired rows; any
                // other status adds no row.
                switch (stepVO.aftersaleEvaluateInfo.evaluateStatus) {
                    case 1:
                        adapterItems.add(new PreCommentViewHolderItem(stepVO));
                        break;
                    case 2:
                        adapterItems.add(new AlreadyCommentViewHolderItem(stepVO));
                        break;
                    case 3:
                        adapterItems.add(new ExpiredCommentViewHolderItem(stepVO));
                        break;
                }
        }
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), "");

    }

    /**
     * Shows rejected goods by copying each rejected entry into a fresh AfterSaleSkuVO so the
     * exchange-reject row can draw it. Only the last row gets true as its flag, and a line item
     * closes the section; an empty or null list adds nothing, not even the header.
     */
    private void addReject(RefundDetailVO data) {
        if (CollectionUtils.isEmpty(data.getRejectedSkuList())) {
            return;
        }
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp), "");
        addDivider(BIG_DIVIDER_HEIGHT, ResourceUtil.getString2(R.string.rda_rejected_goods_header));
        for (int i = 0; i < data.getRejectedSkuList().size(); i++) {
            AfterSaleSkuVO skuVO = new AfterSaleSkuVO();
            ReturnRejectedSkuVO sku = data.getRejectedSkuList().get(i);
            skuVO.name = sku.name;
            skuVO.count = sku.count;
            skuVO.rejectReason = sku.reason;
            // The spec string is split on ';', so "red;XL" becomes ["red", "XL"].
            skuVO.specValueList = Arrays.asList(sku.specValue.split(";"));
            adapterItems.add(new ExchangeRejectViewHolderItem(skuVO, i == data.getRejectedSkuList().size() - 1));
        }
        adapterItems.add(new RefundDetailLineItem());
    }

    /**
     * Size is in pixels; an empty title gives a plain spacer and a non-empty one gives a section
     * heading.
     */
    private void addDivider(int size, String title) {
        adapterItems.add(new RefundInfoDividerViewHolderItem(new RefundInfoDividerModel(size, title)));
    }

    /**
     * Both detail requests use this presenter as callback, so their replies land in
     * onHttpSuccessResponse and onHttpErrorResponse.
     */
    private void getDetail() {
        switch (refundType) {
            case 0:
                new RefundDetailRequest(applyId).query(this);
                break;
            case 1:
                new RefundGiftCardDetailRequest(applyId).query(this);
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    /**
     * Adds one money row per visible price entry. A row is marked for resize when its id is
     * "deductTotalSum" or when the visible entry just before it had that id; hidden entries are
     * skipped with continue and do not reset that state. For example, visible ids [a,
     * deductTotalSum, b, c] give resize false, true, true, false.
     */
    private void addMoneyItems(List<PriceEntityVO> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }

        boolean isAllDirect = false;
        for (int i = 0; i < data.size(); i++) {
            PriceEntityVO entityVO = data.get(i);
            if (!entityVO.isVisibleOption()) {
                continue;
            }
            RefundMoneyModel refundMoneyModel = new RefundMoneyModel(entityVO);
            if (isAllDirect) {
                refundMoneyModel.setShouldResize(true);
            }

            if (TextUtils.equals(entityVO.getId(), "deductTotalSum")) {
                isAllDirect = true;
                refundMoneyModel.setShouldResize(true);
            } else {
                isAllDirect = false;
            }
            // Index and max index use raw positions that count hidden entries, so with four
            // entries where the first is hidden the visible rows get indexes 1 to 3 and max index
            // 3.
            refundMoneyModel.setIndex(i);
            refundMoneyModel.setMaxIndex(data.size() - 1);
            adapterItems.add(new RefundDetailCommonMoneyItem(refundMoneyModel));
        }
    }

    /**
     * Rebinds the common detail in a fixed order: title, optional price tip, spacer, first
     * progress step, header, first-goods reason, goods section, rejected goods, money rows,
     * contact and a trailing 59dp spacer, then redraws everything.
     */
    private void bindCommonData(RefundDetailVO detailVO) {
        // Must be set before bindOptionData, because isModifyPackageInfoSupported reads mDetailVO
        // to decide whether the modify-package button shows.
        mDetailVO = detailVO;
        bindOptionData(detailVO.getCancelOption(), detailVO.getModifyOption());
        id = detailVO.getId();
        adapterItems.clear();

        RefundProgressTitleModel model = null;
        String time = "";
        // The title time comes from the first step's create time; a missing progress block or an
        // empty step list leaves it "".
        try {
            time = StringUtils2.formatTime(ResourceUtil.getString2(R.string.refund_time_format), detailVO.aftersaleProgress.stepList.get(0).getCreateTime());
        } catch (NullPointerException | IndexOutOfBoundsException ignore) {
        }

        model = new RefundProgressTitleModel(time, detailVO.statusDesc, false);
        adapterItems.add(new RefundDetailTitleItem(model));
        if (!TextUtils.isEmpty(detailVO.getPriceEntityExtDesc())) {
            adapterItems.add(new RefundDetailPriceTipsItem(detailVO.getPriceEntityExtDesc()));
        }
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), "");
        //add progress
        if (detailVO.aftersaleProgress != null && !CollectionUtils.isEmpty(detailVO.aftersaleProgress.stepList)) {
            // The progress block's order id is stored for later requests, while the header below
            // uses the detail's own order id.
            orderId = detailVO.aftersaleProgress.orderId;
            if (shouldGetExpress(detailVO.aftersaleProgress.stepList)) {
                getExpressList();
            }
            addStep(detailVO.aftersaleProgress.stepList.get(0));
        }
        //add header
        addHeader(detailVO.getCreateTime(), id, detailVO.getOrderId(), detailVO.getAfterSaleTypeDesc());
        //add reason
        skuVOList = detailVO.getSkuList();
        // The reason row is built from the first goods entry only.
        if (!CollectionUtils.isEmpty(skuVOList)) {
            AfterSaleSkuVO skuVO = skuVOList.get(0);
            if (skuVO != null) {
                addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), "");
                adapterItems.add(new RefundDetailOneReasonViewHolderItem(skuVO));
            }
        }
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp), "");
        //add sku
        addDivider(BIG_DIVIDER_HEIGHT, ResourceUtil.getString2(R.string.rda_refund_goods_header));
        // The null check in the loop condition lets a detail with no goods still show the goods
        // heading with no rows under it.
        for (int i = 0; skuVOList != null && i < skuVOList.size(); i++) {
            RefundSkuModel skuModel = new RefundSkuModel(skuVOList.get(i), false);
            skuModel.setShowDivider(true);
            adapterItems.add(new RefundDetailContentViewHolderItem(skuModel));
        }

        //add reject
        addReject(detailVO);
        //add money
        addMoneyItems(detailVO.getPriceEntityList());
        //add contact
        addContact(detailVO.getMobile(), detailVO.getName());

        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_59dp), "");
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebinds the gift-card detail: title without a time, header, one card row plus a divider per
     * card, money rows, reason and description, contact and the trailing spacer. It leaves
     * mDetailVO and the option bar as they were.
     */
    private void bindGiftCardData(RefundGiftCardDetailVO giftCardDetailVO) {
        adapterItems.clear();

        RefundProgressTitleModel model = new RefundProgressTitleModel("", giftCardDetailVO.getReturnVO().getStatusDesc(), false);
        adapterItems.add(new RefundDetailTitleItem(model));
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), "");

        addHeader(giftCardDetailVO.getReturnVO().getCreateTime(), giftCardDetailVO.getReturnVO().getId(), giftCardDetailVO.getReturnVO().getOrderId(), giftCardDetailVO.getReturnVO().getAfterSaleTypeDesc());
        List<ReturnGiftCardVO> giftCardVOList = giftCardDetailVO.getReturnVO().getGiftcardList();
        if (giftCardVOList != null) {
            for (ReturnGiftCardVO vo : giftCardVOList) {
                adapterItems.add(new RefundDetailGiftCardItem(vo));
                adapterItems.add(new RefundGiftCardDividerItem());
            }
        }
        //add money
        addMoneyItems(giftCardDetailVO.getReturnVO().getPriceEntityList());
        addCommonBeforePhotos(giftCardDetailVO.getReturnVO().getReason(), giftCardDetailVO.getReturnVO().getReasonDesc());
        addContact(giftCardDetailVO.getReturnVO().getMobile(), giftCardDetailVO.getReturnVO().getName());
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_59dp), "");
        adapter.notifyDataSetChanged();
    }

    /**
     * @param canCancel 是否支持售后单取消
     * @param canModify 是否支持售后单修改
     */
    private void bindOptionData(boolean canCancel, boolean canModify) {
        // The whole option bar is hidden only when cancel, modify and modify-package are all
        // unavailable; otherwise each button is shown or hidden on its own.
        if (!canCancel && !canModify && !isModifyPackageInfoSupported()) {
            target.setOptionLayoutVisibility(View.GONE);
            return;
        }
        target.setOptionLayoutVisibility(View.VISIBLE);
        target.setCancelOptionVisibility(canCancel ? View.VISIBLE : View.GONE);
        target.setModifyOptionVisibility(canModify ? View.VISIBLE : View.GONE);
        target.setModifyPackageOptionVisibility(isModifyPackageInfoSupported() ? View.VISIBLE : View.GONE);
    }

    /**
     * 处理"modify"和"cancel"button的点击事件
     *
     * @param view {@link View}
     */
    @Override
    public void onClick(View view) {
        // This local id hides the field of the same name for the rest of the method.
        int id = view.getId();
        switch (id) {
            case R.id.tvCancel:
                // Click code 1 marks the confirm dialog, and this presenter handles both buttons;
                // the cancel request starts only from the positive button in onDialogClick.
                DialogUtil.createAlertBuilder(target).setMessageRes(R.string.rda_cancel_confirm_content)
                        .setPositiveButton(R.string.rda_cancel_confirm_positive)
                        .setNegativeButton(R.string.rda_cancel_confirm_negative)
                        .setPositiveListener(this).setNegativeListener(this).setClickCode(1).show();
                // The cancel tracking fires when the dialog opens, before the user confirms.
                AfterSaleTracker.trackCancelReturn(applyId);
                break;
            case R.id.tvModify:
                modifyRefund();
                break;
            case R.id.tvModifyPackageInfo:
                modifyPackageInfo();
                break;
            case R.id.tv_cancel_refund_info:
                target.dismissPicker();
                break;
            case R.id.tv_complete_refund_info:
                target.dismissPicker();
                onPickerConfirm();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog alertDialog, int clkId, int extra) {
        // Any other button just closes the dialog, and returning true applies to both cases.
        if (clkId == R.id.btn_alert_positive) {
            cancelRefund();
        }
        return true;
    }

    /**
     * 发起取消售后申请请求
     */
    private void cancelRefund() {
        // A successful cancel comes back through onHttpSuccessResponse, which refetches the detail
        // to show the new status.
        LoadingDialogHelper.showLoading(target, false);

        CancelAfterSaleRequest request = CancelAfterSaleRequest.forCancelTypeTwo(applyId);
        putRequest(request.query(this));
    }

    /**
     * 修改售后请求处理
     */
    private void modifyRefund() {
        // The form reply is turned into RefundInfoParam in onHttpSuccessResponse and opens the
        // info page with REQUEST_CODE_MODIFY_APPLY.
        LoadingDialogHelper.showLoading(target, false);
        RefundModifySkuFormRequest request = new RefundModifySkuFormRequest(applyId);
        putRequest(request.query(this));
    }

    @Override
    public void onHttpErrorResponse(int requestType, String url, int code, String msg) {
        // Picks the reaction by request class name: a detail failure shows the error view with a
        // retry that reloads, and a cancel or modify failure shows a toast. The pull-to-refresh
        // state ends in every case.
        LoadingDialogHelper.dismissLoading(target);
        if (TextUtils.equals(url, RefundDetailRequest.class.getName())) {
            ErrorHandler.showError(target, code, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialogHelper.showLoading(target, true);
                    getDetail();
                }
            });
        } else if (TextUtils.equals(url, CancelAfterSaleRequest.class.getName()) || TextUtils.equals(url, RefundModifySkuFormRequest.class.getName())) {
            ToastUtils.showToast(R.string.ria_hint_submit_fail);
        } else if (TextUtils.equals(url, RefundGiftCardDetailRequest.class.getName())) {
            ErrorHandler.showError(target, code, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialogHelper.showLoading(target, true);
                    getDetail();
                }
            });
        }
        target.setRefreshComplete();
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String url, Object json) {
        // The error view is hidden on any success, even for replies that do not rebind the list.
        LoadingDialogHelper.dismissLoading(target);
        target.showErrorView(false);
        if (TextUtils.equals(url, RefundDetailRequest.class.getName())) {
            if (json != null) {
                // The common detail reply wraps the detail, so only a non-null inner detail is
                // bound; otherwise the list stays as it was.
                RefundSimpleDetailVO detailVO = (RefundSimpleDetailVO) json;
                if (detailVO.getReturnVO() != null) {
                    RefundDetailVO vo = detailVO.getReturnVO();
                    if (vo != null) {
                        bindCommonData(vo);
                    }
                }
            }
        } else if (TextUtils.equals(url, CancelAfterSaleRequest.class.getName())) {
            // A confirmed cancel only triggers a refetch; the new status comes from the rebound
            // detail.
            onRefresh();
        } else if (TextUtils.equals(url, RefundGiftCardDetailRequest.class.getName())) {
            if (json instanceof RefundGiftCardDetailVO) {
                bindGiftCardData((RefundGiftCardDetailVO) json);
            }
        } else if (TextUtils.equals(url, RefundModifySkuFormRequest.class.getName())) {
            if (json instanceof RefundModifySkuV0) {
                RefundModifySkuV0 refundModifySkuV0 = (RefundModifySkuV0) json;
                // Door pick-up is taken as supported only when RefundInfoUtils says so for the
                // whole goods list; the result goes into GoodsSupportInfo with both option flags
                // from the reply.
                boolean isAllSkuAllSupportDoorPick = RefundInfoUtils.isAllDoorPick(refundModifySkuV0.getSkuList());
                RefundInfoParam refundInfoParam = new RefundInfoParam.RefundInfoParamBuilder()
                        .skuList(refundModifySkuV0.getSkuList())
                        .firstLevelReasonVOList(refundModifySkuV0.firstLevelReasonList)
                        .picExampleList(refundModifySkuV0.afterSalePicInitList)
                        .orderId(String.valueOf(orderId))
                        .packageId(String.valueOf(refundModifySkuV0.packageId))
                        .applyId(refundModifySkuV0.applyId)
                        .picList(refundModifySkuV0.dftPicUrlList)
                        .dftReason(refundModifySkuV0.dftReason)
                        .supportInfo(new GoodsSupportInfo(isAllSkuAllSupportDoorPick, refundModifySkuV0.doorPickOption, refundModifySkuV0.oneselfOption))
                        .build();
                jumpToInfo(refundInfoParam);
            }
        }
        target.setRefreshComplete();
    }

    @Override
    public void onStart() {
        // Later starts do not reload; new data comes only from onActivityResult, a pull refresh or
        // an action that calls onRefresh.
        super.onStart();
        if (adapter == null) {
            initAdapter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        getDetail();
    }

    private void jumpToInfo(RefundInfoParam refundInfoParam) {
        //跳转到提交退货信息页面
        RefundInfoActivity.startForResult(target, refundInfoParam, REQUEST_CODE_MODIFY_APPLY);
    }

    @Override
    public boolean onEventNotify(String event, View view, int index, Object... extras) {
        if (index < 0 || index > adapterItems.size() - 1) {
            return true;
        }
        if (extras != null && extras.length > 0) {
            if (extras[0] instanceof Integer) {
                int eventType = (int) extras[0];
                switch (eventType) {
                    case 4:
                        // Type 4 tracks the one expanded goods row. Tapping the open row clears
                        // the tracking; tapping another row first closes the old row's model, then
                        // records the new one. For example, with row 7 open, a tap on 9 closes 7
                        // and stores 9, and a second tap on 9 resets to -1.
                        if (mOpenedPosition == index) {
                            // opened-skuModel tapped, just reset the mOpenedPosition
                            mOpenedPosition = -1;
                            break;
                        }
                        // The size check guards a stored position left over from a longer list
                        // built before a rebind.
                        if (mOpenedPosition != -1 && mOpenedPosition < adapterItems.size()) {
                            // collapse the opened skuModel first
                            ItemModel itemModel = adapterItems.get(mOpenedPosition);
                            if (itemModel instanceof RefundDetailContentViewHolderItem) {
                                RefundSkuModel skuModel = (RefundSkuModel) adapterItems.get(mOpenedPosition).getDataModel();
                                skuModel.setOpened(false);
                            }
                        }
                        mOpenedPosition = index;
                        break;
                    case 6:
                        // extras[1] is expected to be the ViewHolder of the row being opened.
                        adapter.notifyContentOpened((RecyclerView.ViewHolder) extras[1]);
                        break;
                    case 8:
                        // Type 8 shows the custom info dialog only when the second extra is a
                        // CustomInfoVO; any other object ends the method.
                        if (extras.length >= 2) {
                            Object obj = extras[1];
                            if (!(obj instanceof CustomInfoVO)) {
                                return true;
                            }
                            DialogUtil.createCustomInfoView(target, (CustomInfoVO) obj).show();
                        }
                        break;
                    case 11:
                        // Request code 1 makes onActivityResult refresh when the progress page
                        // returns OK.
                        RefundProgressActivity.startForResult(target, applyId, 1, refundType);
                        break;
                }
                return true;
            }
        }
        if (EventNames.isClickEvent(event)) {
            int id = view.getId();
            switch (id) {
                case R.id.btn_comment:
                    // Opens the evaluate link carried by the step with request code 1, so a
                    // successful return refreshes the list.
                    if (extras != null && extras[0] instanceof RefundStepVO) {
                        RefundStepVO stepVO = (RefundStepVO) extras[0];
                        SchemeRouter.route(target, stepVO.getAftersaleEvaluateVO().evaluateUrl, 1);
                    }
                    break;
                case R.id.pre_comment_ll:
                case R.id.ll_refund_progress_pre_comment:
                    // Tag loading uses its own callback, so its reply does not pass through the
                    // presenter's url dispatch; success opens the comment dialog and failure shows
                    // a network toast.
                    LoadingDialogHelper.showLoading(target, true);
                    AftersaleEvaluateTagRequest request = new AftersaleEvaluateTagRequest(applyId);
                    request.query(new HttpCallback() {
                        @Override
                        public void onHttpSuccessResponse(int requestType, String url, Object json) {
                            LoadingDialogHelper.dismissLoading(target);
                            if (json instanceof AftersaleEvaluateTagVO) {
                                AftersaleEvaluateTagVO evaluateTagVO = (AftersaleEvaluateTagVO) json;
                                showCommentDialog(evaluateTagVO);
                            }
                        }

                        @Override
                        public void onHttpErrorResponse(int requestType, String url, int code, String msg) {
                            LoadingDialogHelper.dismissLoading(target);
                            ToastUtils.showToast(R.string.live_network_error);
                        }
                    });
                    break;
                case R.id.btn_appoint_refund_progress:
                    // Rebook check for the door pick-up path: pick-up is passed as true, and
                    // self-send support is read from the row that raised the event.
                    LoadingDialogHelper.showLoading(target, true);
                    RebookCheckRequest checkRequest = new RebookCheckRequest(applyId, orderId);
                    putRequest(checkRequest.query(new ReBookCheckCallback(1, true, isGoodsSupportSendBack(index))));
                    break;
                case R.id.btn_send_refund_progress:
                    LoadingDialogHelper.showLoading(target, true);
                    RebookCheckRequest sendCheckRequest = new RebookCheckRequest(applyId, orderId);
                    // Check for the self-send path: pick-up support is read from the row that
                    // raised the event, and self-send is passed as true.
                    putRequest(sendCheckRequest.query(new ReBookCheckCallback(0, isGoodsSupportPickUp(index), true)));
                    break;
                case R.id.btn_track_refund_progress:
                    // Opens tracking for the step's courier and number and logs the click with the
                    // mapped type.
                    if (extras != null && extras[0] instanceof RefundStepExpressVO) {
                        RefundStepExpressVO express = (RefundStepExpressVO) extras[0];
                        OrderFormTrackActivity.start(target, express.getCompany(), express.getNumber());
                        TrackEvents.clickAfterSaleProgressDeli(provideRefundType());
                    }
                    break;
                case R.id.btn_submit_refund_progress:
                    if (extras != null) {
                        // The three extras are read as company, number and mobile, in that order.
                        showAlertDialog((String) extras[0], (String) extras[1], (String) extras[2]);
                    }
                    break;
                case R.id.et_company_refund_progress:
                    // Stores the row position so onPickerConfirm can write the chosen company back
                    // into this row.
                    expressPosition = index;
                    target.showExpressPicker(expressList, expressItem);
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * True only when the row at the index is a check-appointment item whose send-back step allows
     * the door pick-up button; any other row, a missing step or an index out of range gives false.
     */
    private boolean isGoodsSupportPickUp(int index){
        if (index >= 0 && index < adapterItems.size()) {
            ItemModel itemModel = adapterItems.get(index);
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
     * Reads the door pick-up flag from the first step of the last common detail; any exception
     * while walking that chain gives false.
     */
    private boolean isGoodsSupportPickUp(){
        if (mDetailVO == null || mDetailVO.aftersaleProgress.stepList.size() < 1){
            return false;
        }
        try {
            return mDetailVO.aftersaleProgress.stepList.get(0).sendBackStep.canChooseDoorPickButton;
        } catch (Exception ignore) {
            return false;
        }
    }

    /**
     * Reads whether self-send can be rebooked from a check-appointment row. With 12 rows, index -1
     * and such a row at 5, row 5 is read; with none, index becomes 12 and the result is false.
     */
    private boolean isGoodsSupportSendBack(int index) {
        if (index < 0 || index >= adapterItems.size()) {
            // fall back to the first check-appointment item, or past the end if there is none
            index = adapterItems.size();
            for (int i = 0; i < adapterItems.size(); i++) {
                if (adapterItems.get(i) instanceof AfterSaleCheckAppointmentItem) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= adapterItems.size()) {
            return false;
        }

        ItemModel itemModel = adapterItems.get(index);
        if (itemModel instanceof AfterSaleCheckAppointmentItem) {
            SendBackStepVO sendBackStepVO = ((RefundStepVO) itemModel.getDataModel()).sendBackStep;
            if (sendBackStepVO == null) {
                return false;
            }
            return sendBackStepVO.rebookOneselfBackOptional;
        }

        return false;
    }

    /**
     * Scans every step, not just the first, for cell type 2, the delivery step that needs the
     * courier list.
     */
    private boolean shouldGetExpress(List<RefundStepVO> stepVOList) {
        for (RefundStepVO vo : stepVOList) {
            if (vo.getCellType() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Company and number must be non-empty before the confirm dialog opens; mobile is passed on
     * without a check. The dialog's listener starts the bind with the values given here.
     */
    private void showAlertDialog(String company, String number, String mobile) {
        if (company == null || TextUtils.isEmpty(company)) {
            ToastUtils.showToast(R.string.rpa_toast_please_input_company);
            return;
        }
        if (number == null || TextUtils.isEmpty(number)) {
            ToastUtils.showToast(R.string.rpa_toast_please_input_order);
            return;
        }
        DialogUtil.showDeliveryConfirmDialog(target, company, number, mobile, new DialogUtils.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int clkId, int extra) {
                bindDeliveryInfo(company, number, mobile);
                return true;
            }
        }, 1);
    }

    /**
     * The update request is sent without a callback, so the thanks toast and the refresh follow
     * straight away, before any reply arrives.
     */
    private void showCommentDialog(AftersaleEvaluateTagVO evaluateTagVO) {
        AfterSaleTracker.trackAfterSaleComment(0);
        RefundCommentDialog.showCommentDialog(target,
                evaluateTagVO.goodPoints,
                evaluateTagVO.badPoints,
                (selectedTags, badTag, rate) -> {
                    AftersaleEvaluateUpdateRequest request = new AftersaleEvaluateUpdateRequest(applyId, rate, badTag, selectedTags);
                    request.query(null);
                    ToastUtils.showToast(R.string.thanks_for_your_comment);
                    onRefresh();
                });
    }

    /**
     * On success the activity result is set to OK so the screen that opened this one can tell
     * something changed, and the list is reloaded; on failure only a toast shows.
     */
    private void bindDeliveryInfo(String company, String number, String mobile) {
        LoadingDialogHelper.showLoading(target, false);
        AfterSaleBindRequest.createExchangeBind(applyId, company, number, mobile).query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int requestType, String url, Object json) {
                LoadingDialogHelper.dismissLoading(target);
                target.setResult(Activity.RESULT_OK);
                onRefresh();
            }

            @Override
            public void onHttpErrorResponse(int requestType, String url, int code, String msg) {
                LoadingDialogHelper.dismissLoading(target);
                ToastUtils.showToast(R.string.ria_hint_submit_fail);
            }
        });
    }

    private void getExpressList() {
        // Clearing first keeps repeated binds and retries from adding each courier twice.
        expressList.clear();
        LoadingDialogHelper.showLoading(target, true);
        new ExpressListRequest().query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int requestType, String url, Object json) {
                LoadingDialogHelper.dismissLoading(target);
                if (json != null) {
                    onExpressTaskSuccess((ExpressVO) json);
                }
            }

            @Override
            public void onHttpErrorResponse(int requestType, String url, int code, String msg) {
                LoadingDialogHelper.dismissLoading(target);
                // The retry runs getExpressList again, which clears the list and shows loading
                // again.
                ErrorHandler.showError(target, code, msg, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getExpressList();
                    }
                });
            }
        });
    }

    /**
     * Numbers couriers by their order in the reply, so ["A", "B"] gives items (A, 0) and (B, 1).
     */
    private void onExpressTaskSuccess(ExpressVO expressVO) {
        int count = 0;
        for (String express : expressVO.getExpressList()) {
            expressList.add(new ExpressItem(express, count));
            count++;
        }
    }

    /**
     * The picker's selection is cast to ExpressItem; null leaves the stored choice cleared and the
     * row untouched. Otherwise the row at expressPosition must hold a RefundProgressDeliveryModel,
     * and only that row is redrawn.
     */
    private void onPickerConfirm() {
        Object item = target.getSelectedExpress();
        expressItem = (ExpressItem) item;
        if (expressItem == null) {
            return;
        }
        ((RefundProgressDeliveryModel) adapterItems.get(expressPosition).getDataModel()).setCompany(expressItem.getContent());
        adapter.notifyItemChanged(expressPosition);
    }

    private boolean isModifyPackageInfoSupported(){
        // 首个进度节点不可重新预约上门取件或自行寄回，但可修改寄回方式
        if (mDetailVO == null || mDetailVO.aftersaleProgress == null || CollectionUtils.isEmpty(mDetailVO.aftersaleProgress.stepList)){
            return false;
        }
        // True only when both rebook flags are false and the change-way button is on; a null
        // send-back step throws inside the try and gives false.
        try {
            SendBackStepVO vo = mDetailVO.aftersaleProgress.stepList.get(0).sendBackStep;
            return !vo.rebookDoorPickOptional && !vo.rebookOneselfBackOptional && vo.changeSendBackWayButton;
        } catch (Exception ignore) {
            return false;
        }
    }

    /**
     * Starts the same rebook check as the appoint button, with type 1, self-send passed as true
     * and pick-up read from the first step of the last common detail.
     */
    private void modifyPackageInfo(){
        LoadingDialogHelper.showLoading(target, true);
        boolean supportPickUp = isGoodsSupportPickUp();
        RebookCheckRequest checkRequest = new RebookCheckRequest(applyId, orderId);
        putRequest(checkRequest.query(new ReBookCheckCallback(1, supportPickUp, true)));
    }

    /**
     * Maps the detail type to the value passed to tracking: 0 gives 0, 1 gives 4, 2 gives 3, and
     * anything else -1.
     */
    private int provideRefundType(){
        switch (refundType) {
            case 0:
                return 0;
            case 1:
                return 4;
            case 2:
                return 3;
            default:
                break;
        }
        return -1;
    }

    /**
     * Holds the send type and support flags chosen by the caller until the rebook check answers,
     * then opens the send page with them. Its refundType field hides the presenter's field of the
     * same name inside this class.
     */
    public class ReBookCheckCallback implements HttpCallback {

        public int refundType;
        public GoodsSupportInfo goodsSupportInfo;

        public ReBookCheckCallback(int refundType, boolean pickup, boolean send) {
            this.refundType = refundType;
            goodsSupportInfo = new GoodsSupportInfo();
            goodsSupportInfo.goodsSupportPickup = pickup;
            goodsSupportInfo.goodsSupportSend = send;
        }

        @Override
        public void onHttpSuccessResponse(int requestType, String url, Object json) {
            // A finished or absent activity drops the reply, so no dialog or page is opened on a
            // closing screen.
            if (target == null || target.isFinishing()) {
                return;
            }
            LoadingDialogHelper.dismissLoading(target);

            AfterSaleReBookCheckVO checkVO = (AfterSaleReBookCheckVO) json;
            // Pick-up stays allowed only when both the server flag and the caller's flag are true;
            // for example, caller true and server false gives false. The self-send flag passes
            // through unchanged.
            goodsSupportInfo.goodsSupportPickup = checkVO.getSupportDoorPickFlag() && goodsSupportInfo.goodsSupportPickup;
            // Request code 1 makes onActivityResult refetch the detail when the send page returns
            // OK.
            AfterSaleSendActivity.startForResult(target, true, String.valueOf(orderId), applyId, refundType, goodsSupportInfo, 1);
        }

        @Override
        public void onHttpErrorResponse(int requestType, String url, int code, String msg) {
            if (target == null || target.isFinishing()) {
                return;
            }
            LoadingDialogHelper.dismissLoading(target);
            // For these two codes the list is refetched and the server's message shown as is;
            // every other code goes to the generic error handler.
            if ((code == 694) || (code == 695)) {
                onRefresh();
                ToastUtils.showToastText(msg);
            } else {
                ErrorHandler.showErrorCode(code, msg);
            }
        }
    }

}
