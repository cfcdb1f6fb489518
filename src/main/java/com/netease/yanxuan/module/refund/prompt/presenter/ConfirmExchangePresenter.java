/*
 * Drives a screen where the user confirms a goods exchange. onCreate parses an ExchangeRequestVO
 * from the intent, and the first onStart builds the adapter and requests the exchange item list.
 * bindData then fills mItems with a divider, one row per goods item, and the address, contact and
 * rules rows. Row events lead to an address picker, a replacement SKU dialog, a contact edit flag
 * or a submit. mCurrentPosition ties each SKU request, dialog show and dismiss, and confirm back
 * to one goods row. Every HTTP result comes back to this presenter, which tells requests apart by
 * a flag equal to the request class name.
 */
package com.netease.yanxuan.module.refund.prompt.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import common.adapter.ItemModel;

import app.dialog2.DialogUtils;

import app.util3.CollectionUtils;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.SkuSpecValueVO;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.talnolor.httptask.refund.AfterSaleSelectVO;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.talnolor.httptask.refund.ExchangeSkuVO;
import com.netease.talnolor.httptask.refund.info.RefundContactVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestSimpleVO;
import com.netease.talnolor.httptask.refund.progress.ReturnStepAddressVO;
import com.netease.talnolor.httptask.refund.prompt.ExchangeItemSimpleVO;
import com.netease.talnolor.httptask.refund.prompt.ExchangeItemVOList;
import com.netease.talnolor.httptask.refund.prompt.ExchangeReloadItemVO;
import com.netease.yanxuan.module.address.activity.AddressManagementActivityV2;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.refund.info.model.RefundInfoContactModel;
import com.netease.yanxuan.module.refund.info.model.RefundInfoDividerModel;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoContactViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoDividerViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoRuleViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoSubmitBtnViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoContactViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoDividerViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoRulesViewHolderItem;
import com.netease.yanxuan.module.refund.prompt.activity.ConfirmExchangeActivity;
import com.netease.yanxuan.module.refund.prompt.viewholder.ConfirmAddressViewHolder;
import com.netease.yanxuan.module.refund.prompt.viewholder.ConfirmGoodsViewHolder;
import com.netease.yanxuan.module.refund.prompt.viewholder.item.ConfirmAddressViewHolderItem;
import com.netease.yanxuan.module.refund.prompt.viewholder.item.ConfirmGoodsViewHolderItem;
import com.netease.yanxuan.module.shoppingcart.activity.GoodsSpecChooseDialogFragment;
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity;
import com.netease.talnolor.neimodel.CustomInfoVO;
import com.netease.libs.neimodel.ItemTagVO;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;

import events.EventNotifier;

import exchange.ExchangeApplyRequest;
import exchange.ExchangeItemListRequest;
import exchange.ExchangeReloadItemListRequest;
import exchange.OptionalSkuListRequest;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import app.network.ErrorHandler;

import app.util.ResourceUtil;
import app.util.ToastUtils;

/**
 * Besides the HTTP callbacks, it listens to row events through the adapter, to SKU picks from the
 * spec dialog, and to that dialog's show and dismiss.
 */
public class ConfirmExchangePresenter extends BaseActivityPresenter<ConfirmExchangeActivity> implements EventNotifier, GoodsSpecChooseDialogFragment.SkuSelectListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    // view holder
    protected static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            // Keys are the view type numbers that item models report; the adapter creates the
            // holder class mapped to each one.
            put(36, ConfirmGoodsViewHolder.class);
            put(11, RefundInfoDividerViewHolder.class);
            put(14, RefundInfoRuleViewHolder.class);
            put(37, ConfirmAddressViewHolder.class);
            put(13, RefundInfoContactViewHolder.class);
            put(51, RefundInfoSubmitBtnViewHolder.class);
        }
    };

    /**
     * Matched in onActivityResult to recognise the address picker's result.
     */
    protected final int REQUEST_CODE_SELECT_ADDRESS = 1;

    /**
     * Null when the intent has no request JSON, and then fetchData never sends a request;
     * onNextClick writes the address, contact and SKU list into it before submitting.
     */
    protected ExchangeRequestVO mRequestVO;

    /**
     * Defaults to an empty string when the extra is absent, and is passed unchanged to the item
     * list request.
     */
    protected String mApplyId;

    protected TRecycleViewAdapter mAdapter;
    /**
     * Backs the adapter and is rebuilt by bindData; the goods rows form one run after the leading
     * divider, which onAddressChanged and refreshSku rely on.
     */
    protected List<ItemModel> mItems;

    /**
     * Index of the goods row whose SKU choice is in progress, or -1 for none. fetchOptionalSku
     * sets it, and it is reset on dismiss, on a SKU request error, or when the activity has saved
     * state.
     */
    protected int mCurrentPosition = -1;

    protected ReturnStepAddressVO mAddressVO;
    protected RefundInfoContactModel mContactModel;

    /**
     * Once true, picking an address no longer overwrites the contact name and phone.
     */
    protected boolean mContactChanged = false;

    public ConfirmExchangePresenter(ConfirmExchangeActivity activity) {
        super(activity);
    }

    /**
     * The nav right button labelled with this text is handled in onClick as a submit.
     */
    public int getRightText() {
        return R.string.ria_submit;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run here so that mRequestVO is ready before onStart calls fetchData.
        processIntent();
    }

    private void processIntent() {
        Intent intent = target.getIntent();
        String exchangeRequest = IntentUtils.getStringExtra(intent, "exchange_request", "");
        // With no request JSON, mRequestVO and mApplyId stay unset, and the screen stays empty
        // because fetchData returns early.
        if (TextUtils.isEmpty(exchangeRequest)) {
            return;
        }
        mApplyId = IntentUtils.getStringExtra(intent, "replace_goods_apply_id", "");
        // fastjson maps the JSON string onto the fields of ExchangeRequestVO.
        mRequestVO = JSON.parseObject(exchangeRequest, ExchangeRequestVO.class);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs every time the activity becomes visible; this guard builds the list and
        // loads data only once, so returning from the address picker does not reload.
        if (null != mAdapter) {
            return;
        }

        mItems = new ArrayList<>();
        mAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mItems);
        // Row holders report clicks to onEventNotify through this listener.
        mAdapter.setItemEventListener(this);
        target.setAdapter(mAdapter);

        fetchData();
    }

    private void fetchData() {
        if (null == mRequestVO) {
            return;
        }
        List<AfterSaleSkuVO> skuList = mRequestVO.applySkuList;
        // The numeric id is sent as its decimal text, e.g. 123 becomes "123".
        String packageId = Long.toString(mRequestVO.packageId);

        // Both HTTP callbacks dismiss this dialog first.
        LoadingDialogHelper.show(target, true);

        AfterSaleSelectVO selectVO = new AfterSaleSelectVO();
        selectVO.skuList = skuList;
        ExchangeItemListRequest request = new ExchangeItemListRequest(packageId, selectVO, mApplyId);
        // The response arrives in onHttpSuccessResponse or onHttpErrorResponse with a flag equal
        // to this request's class name.
        request.query(this);
    }

    /**
     * Rebuilds all rows from the server list. For two goods items the order is: 10dp divider,
     * goods A, goods B (with divider), address title, address, contact title, contact, rules,
     * which is eight rows.
     */
    public void bindData(ExchangeItemVOList itemVOList) {
        mItems.clear();

        List<ExchangeItemSimpleVO> itemList = itemVOList.list;
        // An empty list still clears the old rows. On a first load mAddressVO and mContactModel
        // then stay null, so onNextClick does nothing.
        if (CollectionUtils.isEmpty(itemList)) {
            mAdapter.notifyDataSetChanged();
            target.onLoadEnd();
            return;
        }
        mItems.add(new RefundInfoDividerViewHolderItem(new RefundInfoDividerModel(ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), "")));

        for (int i = 0; i < itemList.size(); i++) {
            ExchangeItemSimpleVO itemVO = itemList.get(i);
            // Only the last goods row gets hasDivider true; for three items that is index 2.
            boolean hasDivider = i == itemList.size() - 1;
            mItems.add(new ConfirmGoodsViewHolderItem(itemVO, hasDivider));
        }

        // address
        mItems.add(new RefundInfoDividerViewHolderItem(new RefundInfoDividerModel(ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp), ResourceUtil.getString2(R.string.cga_address_title))));

        RefundContactVO userContactVO = itemVOList.userContactInfo;
        mAddressVO = itemVOList.address;
        // The contact row starts from the server's contact info; later edits reach this same
        // model.
        mContactModel = new RefundInfoContactModel(userContactVO.getMobile(), userContactVO.getName(), true);

        // The row shares the mAddressVO object, so the in-place setters in onActivityResult show
        // after a data-set refresh.
        mItems.add(new ConfirmAddressViewHolderItem(mAddressVO));

        mItems.add(new RefundInfoDividerViewHolderItem(new RefundInfoDividerModel(ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp), ResourceUtil.getString2(R.string.rda_contact))));
        mItems.add(new RefundInfoContactViewHolderItem(mContactModel));
        mItems.add(new RefundInfoRulesViewHolderItem(ResourceUtil.getString2(R.string.eia_rule_text)));

        mAdapter.notifyDataSetChanged();

        target.onLoadEnd();
    }

    /**
     * Walks the goods rows in list order and builds one ExchangeSkuVO per row. It returns null
     * after a toast at the first row whose skuId is 0, meaning no replacement was chosen. With no
     * goods rows it returns an empty list.
     */
    public List<ExchangeSkuVO> generateSkuList() {
        List<ExchangeSkuVO> returnSkuList = new ArrayList<>();
        for (ItemModel itemModel : mItems) {
            if (!(itemModel instanceof ConfirmGoodsViewHolderItem)) {
                continue;
            }
            // Goods rows carry an ExchangeItemSimpleVO as their data model.
            ExchangeItemSimpleVO skuVO = (ExchangeItemSimpleVO) itemModel.getDataModel();

            if (skuVO.skuId == 0) {
                ToastUtils.showToast(R.string.cga_please_select_toast);
                return null;
            }
            ExchangeSkuVO returnSkuVO = new ExchangeSkuVO();
            returnSkuVO.skuId = skuVO.skuId;
            returnSkuVO.orderCartItemId = skuVO.orderCartItemId;
            returnSkuVO.count = skuVO.count;
            returnSkuList.add(returnSkuVO);
        }
        return returnSkuList;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_SELECT_ADDRESS) {
            // A null mAddressVO means bindData never built the address row, so there is nothing to
            // update.
            if (intent == null || mAddressVO == null) {
                return;
            }
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            if (!bundle.containsKey("address")) {
                return;
            }
            // The picker returns the chosen address as a Serializable under "address".
            ShipAddressVO shipAddressVO = (ShipAddressVO) bundle.getSerializable("address");

            if (shipAddressVO == null) {
                return;
            }

            // save
            String addrStr = shipAddressVO.getProvinceName() + shipAddressVO.getCityName() + shipAddressVO.getDistrictName() + shipAddressVO.getAddress();
            mAddressVO.setAddress(addrStr);
            mAddressVO.setMobile(shipAddressVO.getMobile());
            mAddressVO.setName(shipAddressVO.getName());
            mAddressVO.setShipAddressId(shipAddressVO.getId());
            mAddressVO.setCompleted(shipAddressVO.isCompleted());
            mAddressVO.setIncompleteDesc(shipAddressVO.getIncompleteDesc());

            // 手动编辑过联系方式，选择地址不会覆盖联系方式
            if (!mContactChanged) {
                // The contact model only exists after a non-empty bindData.
                if (mContactModel != null) {
                    mContactModel.setName(shipAddressVO.getName());
                    mContactModel.setPhoneNum(shipAddressVO.getMobile());
                }
            }

            // Redraws the address and contact rows with the new values.
            mAdapter.notifyDataSetChanged();

            // reload the goods' exchange state for the new address
            onAddressChanged();
        }
    }

    /**
     * Sends the itemId and skuId of each goods row with the new ship address id; refreshSku then
     * applies the returned tag and canExchange values.
     */
    public void onAddressChanged() {
        LoadingDialogHelper.show(target, true);
        List<ExchangeReloadItemVO> goods = new ArrayList<>();

        for (int i = 0; i < mItems.size(); i++) {
            ItemModel itemModel = mItems.get(i);
            // The first divider is skipped by the continue below, and the first non-goods row
            // after the run ends the loop. With the usual layout, index 0 is skipped, indices 1 to
            // 2 are collected, and index 3 stops it.
            if (goods.size() > 0 && !(itemModel instanceof ConfirmGoodsViewHolderItem)) {
                break;
            }
            if (!(itemModel instanceof ConfirmGoodsViewHolderItem)) {
                continue;
            }
            ExchangeItemSimpleVO skuVO = (ExchangeItemSimpleVO) itemModel.getDataModel();
            goods.add(new ExchangeReloadItemVO(skuVO.itemId, skuVO.skuId));
        }

        // The order and package ids come from the parsed intent request, and the ship address id
        // comes from the address just saved.
        ExchangeReloadItemListRequest request = new ExchangeReloadItemListRequest(goods, mAddressVO.getShipAddressId(), mRequestVO.orderId, mRequestVO.packageId);
        request.query(this);
    }

    /**
     * objects[0] is the action id sent by the row holder. Positions outside mItems are ignored,
     * and the event is always reported as handled.
     */
    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... objects) {
        if (position < 0 || position >= mItems.size()) {
            return true;
        }

        int id = (Integer) objects[0];
        switch (id) {
            // address clicked
            case 5: {
                // The result comes back through onActivityResult with REQUEST_CODE_SELECT_ADDRESS;
                // the last argument is passed through unchanged.
                AddressManagementActivityV2.startForResult(target, REQUEST_CODE_SELECT_ADDRESS, 2);
            }
            break;
            // choose another sku
            case 7: {
                fetchOptionalSku(position);
            }
            break;
            // custom info clicked
            case 8: {
                // The dialog opens only when a CustomInfoVO comes as the second payload.
                if (objects.length >= 2 && objects[1] instanceof CustomInfoVO) {
                    DialogUtil.createCustomInfoView(target, (CustomInfoVO) objects[1]).show();
                }
            }
            break;
            // rules clicked
            case 2: {
                TargetUrlActivity.startRefund(target);
            }
            break;
            // submit clicked
            case 12:
                // Same path as the nav right button and the refund_submit view in onClick.
                onNextClick();
                break;
            // contact edited
            case 9:
                // Marks the contact as edited by hand, so later address picks keep it.
                mContactChanged = true;
                break;
        }

        return true;
    }

    private void fetchOptionalSku(int position) {
        // While a SKU request or dialog is pending (mCurrentPosition >= 0), taps on other rows are
        // ignored, so only one goods row is being changed at a time.
        if (position < 0 || position >= mItems.size() || mCurrentPosition >= 0) {
            return;
        }
        ItemModel itemModel = mItems.get(position);
        if (!(itemModel instanceof ConfirmGoodsViewHolderItem)) {
            return;
        }
        // Stored before the request because the success response finds the row through this index.
        mCurrentPosition = position;

        ExchangeItemSimpleVO itemVO = (ExchangeItemSimpleVO) itemModel.getDataModel();
        long cartItemId = itemVO.orderCartItemId;

        LoadingDialogHelper.show(target, true);

        // The request goes out by order cart item id and the row's count.
        OptionalSkuListRequest request = new OptionalSkuListRequest(cartItemId, itemVO.count);
        request.query(this);
    }

    /**
     * Needs the address and contact built by bindData. A null from generateSkuList means a row
     * lacks a SKU, and its toast has already been shown.
     */
    public void onNextClick() {
        if (mAddressVO == null || mContactModel == null) {
            return;
        }
        List<ExchangeSkuVO> sendBackSkuList = generateSkuList();
        if (sendBackSkuList == null) {
            return;
        }
        // Fresh VOs are created, so only name, mobile, address text and ship address id are sent
        // for the address, and only name and phone for the contact.
        mRequestVO.address = new ReturnStepAddressVO();
        mRequestVO.userContactInfo = new RefundContactVO();
        mRequestVO.address.setName(mAddressVO.getName());
        mRequestVO.address.setMobile(mAddressVO.getMobile());
        mRequestVO.address.setAddress(mAddressVO.getAddress());
        mRequestVO.address.setShipAddressId(mAddressVO.getShipAddressId());
        mRequestVO.userContactInfo.setName(mContactModel.getName());
        mRequestVO.userContactInfo.setMobile(mContactModel.getPhoneNum());
        mRequestVO.sendBackSkuList = sendBackSkuList;

        LoadingDialogHelper.show(target, false);

        ExchangeApplyRequest request = new ExchangeApplyRequest(mRequestVO);
        request.query(this);
    }

    @Override
    public void onHttpSuccessResponse(int type, String flag, Object arg) {
        // Hides the loading dialog and error view for every response, then dispatches on the
        // request flag.
        LoadingDialogHelper.dismiss(target);

        target.showErrorView(false);

        if (TextUtils.equals(flag, ExchangeItemListRequest.class.getName())) {
            if (arg instanceof ExchangeItemVOList) {
                bindData((ExchangeItemVOList) arg);
            }
        } else if (TextUtils.equals(flag, ExchangeApplyRequest.class.getName())) {
            if (!(arg instanceof RefundRequestSimpleVO)) {
                return;
            }
            RefundRequestSimpleVO simpleVO = (RefundRequestSimpleVO) arg;
            Intent intent = new Intent();
            // The caller gets the new apply id under "returnid" with RESULT_OK before the screen
            // finishes.
            intent.putExtra("returnid", simpleVO.getApplyId());
            target.setResult(Activity.RESULT_OK, intent);

            target.finish();
        } else if (TextUtils.equals(flag, OptionalSkuListRequest.class.getName())) {
            if (!(arg instanceof GoodsDetailModel)) {
                return;
            }
            // A finishing activity cannot host the dialog, so the response is dropped.
            if (null == target || (null != target && target.isFinishing())) {
                return;
            }
            // When the activity has saved its state, no dialog is shown and the pending position
            // is cleared, so a later tap can start a new request.
            if (target.isSaved()) {
                mCurrentPosition = -1;
                return;
            }
            ItemModel itemModel = mItems.get(mCurrentPosition);
            if (!(itemModel instanceof ConfirmGoodsViewHolderItem)) {
                return;
            }
            ExchangeItemSimpleVO itemVO = (ExchangeItemSimpleVO) itemModel.getDataModel();
            GoodsDetailModel detailModel = (GoodsDetailModel) arg;
            // The row's current skuId and count go to the dialog; onShow and onDismiss then mark
            // the row as opened and closed.
            target.showSkuDialog(detailModel, itemVO.skuId, itemVO.count);
        } else if (TextUtils.equals(flag, ExchangeReloadItemListRequest.class.getName())) {
            if (arg instanceof ExchangeItemVOList) {
                refreshSku(((ExchangeItemVOList) arg).list);
            }
        }
    }

    /**
     * Matches response items to goods rows by order, so the j-th item updates the j-th goods row.
     * It stops when either list runs out or the goods run ends; with three rows and two items, the
     * third row is unchanged. Only tag and canExchange are copied.
     */
    private void refreshSku(List<ExchangeItemSimpleVO> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (int i = 0, j = 0; i < mItems.size() && j < list.size(); i++) {
            ItemModel itemModel = mItems.get(i);
            if (j > 0 && !(itemModel instanceof ConfirmGoodsViewHolderItem)) {
                break;
            }
            if (!(itemModel instanceof ConfirmGoodsViewHolderItem)) {
                continue;
            }
            ConfirmGoodsViewHolderItem goodsItem = (ConfirmGoodsViewHolderItem) itemModel;
            ExchangeItemSimpleVO itemVO = list.get(j++);
            ExchangeItemSimpleVO data = goodsItem.getDataModel();
            data.tag = itemVO.tag;
            data.canExchange = itemVO.canExchange;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHttpErrorResponse(int type, String flag, int code, String errorMsg) {
        LoadingDialogHelper.dismiss(target);
        if (TextUtils.equals(flag, ExchangeItemListRequest.class.getName())) {
            // A failed item list load shows the error view, whose retry click calls fetchData
            // again and shows the loading dialog again.
            ErrorHandler.showError(target, code, errorMsg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchData();
                }
            });
        } else if (TextUtils.equals(flag, ExchangeApplyRequest.class.getName())) {
            // has target must be in unfinished state
            if (null != target && !(null != target && target.isFinishing())) {
                // Codes 692 and 691 get a SKU dialog and stop here. Then 651 gets a toast, then
                // phone errors, then a generic message; each of these later paths files a feedback
                // report with the code and message.
                if (showErrorDialog(code, errorMsg)) {
                    return;
                }
                if (code == 651) {
                    ToastUtils.showMessage(errorMsg);
                    FeedbackLog.reportCrash("换货失败：地址错误 errorCode " + code + " errorMsg " + errorMsg);
                    return;
                }
                if (ErrorHandler.handlePhoneError(code, errorMsg)) {
                    FeedbackLog.reportCrash("换货失败：手机号格式错误 errorCode " + code + " errorMsg " + errorMsg);
                } else {
                    ErrorHandler.showErrorCode(code, errorMsg);
                    FeedbackLog.reportCrash("换货失败：errorCode " + code + " errorMsg " + errorMsg);
                }
            }
        } else if (TextUtils.equals(flag, OptionalSkuListRequest.class.getName())) {
            // Clearing the position lets the user tap a goods row again after the failure.
            mCurrentPosition = -1;
            ErrorHandler.showErrorCode(code, errorMsg);
        } else if (TextUtils.equals(flag, ExchangeReloadItemListRequest.class.getName())) {
            // Rows keep their earlier tag and canExchange values.
            ErrorHandler.showErrorCode(code, errorMsg);
        }
    }

    /**
     * Returns true only for 692 or 691, after showing a dialog that lists the SKUs parsed from
     * errorMsg. For 692 the click sets RESULT_OK with "is_error" true and finishes the activity;
     * for 691 the click only closes the dialog.
     */
    private boolean showErrorDialog(int code, String errorMsg) {
        boolean contain = code == 692
                || code == 691;
        String content = "";
        DialogUtils.DialogClickListener clickListener = null;
        if (code == 692) {
            content = ResourceUtil.getString2(R.string.cga_error_hint_sold_out);
            clickListener = new DialogUtils.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int button, int format) {
                    Intent intent = new Intent();
                    intent.putExtra("is_error", true);
                    target.setResult(Activity.RESULT_OK, intent);
                    target.finish();
                    return true;
                }
            };
        } else if (code == 691) {
            content = ResourceUtil.getString2(R.string.cga_inventory_not_enough);
            clickListener = new DialogUtils.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int button, int format) {
                    return true;
                }
            };
        }
        if (contain) {
            // For these two codes errorMsg must be JSON that fastjson can map onto
            // OrderErrorMsgBean.
            OrderErrorMsgBean errorMsgBean = JSON.parseObject(errorMsg, OrderErrorMsgBean.class);
            DialogUtil.showSkuDialog(target, content, errorMsgBean.getSkuList(), clickListener);
        }
        return contain;

    }

    /**
     * Applies the chosen SKU to the row at mCurrentPosition. A row whose count is above the SKU's
     * sellVolume is rejected: count 3 with sellVolume 2 shows a toast and leaves the row
     * unchanged.
     */
    @Override
    public void onSkuSelectConfirmed(GoodsSpecChooseDialogFragment.SkuSelectResult skuSelectResult) {
        if (!(mCurrentPosition >= 0 && mCurrentPosition < mItems.size() && mItems.get(mCurrentPosition) instanceof ConfirmGoodsViewHolderItem)) {
            return;
        }
        ExchangeItemSimpleVO itemVO = (ExchangeItemSimpleVO) mItems.get(mCurrentPosition).getDataModel();
        DataModel dataModel = skuSelectResult.dataModel;
        if (itemVO.count > dataModel.getSelectSku().sellVolume) {
            ToastUtils.showToast(R.string.sku_shortage);
            return;
        }
        SparseArray<SkuSpecValueVO> specs = dataModel.getSelectSpecList();

        StringBuilder builder = new StringBuilder();
        List<String> selectSpecIds = new ArrayList<>();
        // Reads keys 0 to size-1 and joins the spec values with "; ", so "Red" and "L" give "Red;
        // L"; the spec ids are collected in the same order.
        for (int i = 0; i < specs.size(); i++) {
            SkuSpecValueVO specValue = specs.get(i);
            builder.append(specValue.getValue());
            if (i < specs.size() - 1) {
                builder.append(";").append(" ");
            }
            selectSpecIds.add(String.valueOf(specValue.getId()));
        }
        itemVO.skuSpecDesc = builder.toString();
        itemVO.returnSkuSpecValueIdList = selectSpecIds;

        itemVO.skuId = dataModel.getSelectSku().id;
        itemVO.picUrl = dataModel.getSelectSkuUrl();
        itemVO.extraServiceFlag = skuSelectResult.sku.extraServiceFlag;
        itemVO.exchangeServiceTip = skuSelectResult.sku.exchangeServiceTip;
        // A tag of type 1 is kept. Otherwise a presell SKU gets a new type 2 tag with the pre-sell
        // text, and any other SKU loses its tag.
        if (itemVO.tag == null || itemVO.tag.getType() != 1) {
            if (dataModel.getSelectSku().presell) {
                ItemTagVO tag = new ItemTagVO();
                tag.setName(ResourceUtil.getString2(R.string.sku_pre_sell));
                tag.setType(2);
                itemVO.tag = tag;
            } else {
                itemVO.tag = null;
            }
        }
        // mCurrentPosition stays set here; onDismiss clears it when the dialog closes.
        target.animateDisappear();
    }

    @Override
    public void onSkuSelectCancel(GoodsSpecChooseDialogFragment.SkuSelectResult skuSelectResult) {

    }

    /**
     * Unmarks the open goods row, redraws only that row and clears mCurrentPosition. A position
     * that is not a goods row is left set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mCurrentPosition >= 0 && mCurrentPosition < mItems.size()) {
            ItemModel itemModel = mItems.get(mCurrentPosition);
            if (itemModel instanceof ConfirmGoodsViewHolderItem) {
                ((ConfirmGoodsViewHolderItem) itemModel).setOpened(false);
                mAdapter.notifyItemChanged(mCurrentPosition);
                mCurrentPosition = -1;
            }
        }
    }

    /**
     * Marks the row as opened and keeps mCurrentPosition, so onSkuSelectConfirmed and onDismiss
     * can still find it.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        if (mCurrentPosition >= 0 && mCurrentPosition < mItems.size()) {
            ItemModel itemModel = mItems.get(mCurrentPosition);
            if (itemModel instanceof ConfirmGoodsViewHolderItem) {
                ((ConfirmGoodsViewHolderItem) itemModel).setOpened(true);
                mAdapter.notifyItemChanged(mCurrentPosition);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Both the nav right button and the submit view lead to the same submit path.
        switch (view.getId()) {
            case R.id.nav_right_container:
            case R.id.refund_submit:
                onNextClick();
                break;
        }
    }
}
