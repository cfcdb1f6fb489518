/*
 * Drives an exchange-item selection screen. On start it reads a package id and an order id from
 * the launching intent, builds a list adapter over a shared item list, and queries the selectable
 * SKUs for that package. Each successful response rebuilds the list as one header row followed by
 * one goods row per SKU, then recomputes the selected count, the total and the check-all state.
 * Check, count and select-all actions change the SKU objects in place and then re-query with the
 * checked SKUs. The next-step action gathers the checked SKUs into a parameter object and opens
 * the info screen for a result; this screen finishes when that result carries no error.
 */
package com.netease.yanxuan.module.refund.select.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import events.EventNotifier;

import app.dialog.DialogUtil;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AfterSaleFirstLevelReasonVO;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.AftersalePicInitVO;
import com.netease.talnolor.httptask.refund.prompt.ItemServiceWarnToastVO;
import com.netease.talnolor.httptask.refund.select.RefundSelectSkuVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.refund.info.activity.ExchangeInfoActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.yanxuan.module.refund.info.model.RefundInfoParam;
import com.netease.yanxuan.module.refund.select.activity.ExchangeSelectActivity;
import com.netease.yanxuan.module.refund.select.viewholder.ExchangeSelectGoodsViewHolder;
import com.netease.yanxuan.module.refund.select.viewholder.RefundSelectHeaderViewHolder;
import com.netease.yanxuan.module.refund.select.viewholder.item.ExchangeSelectGoodsItem;
import com.netease.yanxuan.module.refund.select.viewholder.item.RefundSelectHeaderViewHolderItem;
import com.netease.talnolor.neimodel.CustomInfoVO;

import common.adapter.ItemModel;

import app.util.ResourceUtil;

import app.util.ToastUtils;

import intent.IntentUtils;

import app.refund.request.PackageSelectRequest;

import app.refund.RefundInfoUtils;

import app.network.ErrorHandler;

import app.util3.CollectionUtils;

import app.track.TrackEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后
 */
public class ExchangeSelectPresenter extends BaseActivityPresenter<ExchangeSelectActivity> implements EventNotifier {
    private String mPackageId;
    private String mOrderId;
    /**
     * The adapter created in onStart holds this same instance, and bindData clears and refills it
     * rather than replacing it, so the adapter always sees the current rows. It stays null until
     * onStart passes the intent check.
     */
    private List<ItemModel> mItems;
    /**
     * Sum of count over checkable, checked SKUs, set only in onCountChanged; zero blocks the
     * next-step action.
     */
    private int mSelectedCount;
    private int mPosition;
    private List<AftersalePicInitVO> mPicInitList;
    /**
     * SKU list from the latest response; it is resent unchanged when the info screen reports an
     * error.
     */
    private List<AfterSaleSkuVO> mSkuList;
    private TRecycleViewAdapter mAdapter;
    private boolean mUserSupportPickUp = false; // 用户是否支持上门取件
    private boolean mGoodsSupportSend = false; // 商品是否支持用户自己寄回
    private List<AfterSaleFirstLevelReasonVO> firstLevelReasonVOList = new ArrayList<>();

    /**
     * Passed to the adapter in onStart as its table from view type to holder class.
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(17, RefundSelectHeaderViewHolder.class);
            put(35, ExchangeSelectGoodsViewHolder.class);
        }
    };

    public ExchangeSelectPresenter(ExchangeSelectActivity activity) {
        super(activity);
    }

    /**
     * Collects SKUs that are checked and not forceChoose, then re-queries with them; canCheck is
     * not consulted here. Example: with A checked, B checked and forceChoose, and C unchecked, the
     * request carries only A.
     */
    private void refreshList() {
        List<AfterSaleSkuVO> data = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof ExchangeSelectGoodsItem) {
                ExchangeSelectGoodsItem item = (ExchangeSelectGoodsItem) mItems.get(i);
                AfterSaleSkuVO sku = (AfterSaleSkuVO) item.getDataModel();
                if (sku.checked && !sku.forceChoose) {
                    data.add(sku);
                }
            }
        }
        fetchData(data);
    }

    /**
     * Shows a loading dialog and sends the package selection query. The reply arrives in
     * onHttpSuccessResponse or onHttpErrorResponse, and both dismiss the dialog. A null list is
     * sent on the first load and on retry.
     */
    private void fetchData(List<AfterSaleSkuVO> dataList) {
        LoadingDialogHelper.show(target, true);
        PackageSelectRequest.createSelectType1(mPackageId, dataList).query(this);
    }

    @Override
    public boolean onEventNotify(String action, View view, int position, Object... args) {
        // Ignores positions outside the current rows, for example a stale event after the list was
        // cleared. Every branch reports the event as handled.
        if (position < 0 || position >= mItems.size()) {
            return true;
        }
        switch (view.getId()) {
            case R.id.add_commodity_count_btn:
                onCountButtonClick(true, position);
                return true;
            case R.id.subtract_commodity_count_btn:
                onCountButtonClick(false, position);
                return true;
            case R.id.ll_hint_exchange_select:
                onNotSupportClick(position);
                return true;
            case R.id.edit_commodity_count_et:
                // Only rows backed by an AfterSaleSkuVO open the count edit dialog.
                if (mItems.get(position).getDataModel() instanceof AfterSaleSkuVO) {
                    target.showCountEditDialog((AfterSaleSkuVO) mItems.get(position).getDataModel());
                    mPosition = position;
                }
                return true;
            case R.id.ll_glass_exchange_select:
                // Shows the custom-info dialog only when the first extra argument is a
                // CustomInfoVO; otherwise the event is swallowed.
                if (args != null && args[0] instanceof CustomInfoVO) {
                    CustomInfoVO customInfoVO = (CustomInfoVO) args[0];
                    DialogUtil.createCustomInfoView(target, customInfoVO).show();
                    return true;
                }
                return true;
            case R.id.fl_exchange_select:
                // Re-queries with the current selection, and the rows are rebuilt from the
                // response.
                refreshList();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity comes back to the foreground. An existing adapter
        // means setup already happened, so the list is not reloaded.
        if (mAdapter != null) {
            return;
        }
        // If either id is missing, nothing is set up and no request is sent, leaving mItems and
        // mAdapter null.
        if (!processIntent()) {
            return;
        }
        mItems = new ArrayList<>();
        mAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mItems);
        mAdapter.setItemEventListener(this);
        target.setAdapter(mAdapter);
        fetchData(null);
    }

    private boolean processIntent() {
        Intent intent = target.getIntent();
        mPackageId = IntentUtils.getStringExtra(intent, "packageid", "");
        mOrderId = IntentUtils.getStringExtra(intent, "orderid", "");
        // A missing extra falls back to the empty default and so fails this check.
        if (TextUtils.isEmpty(mPackageId) || TextUtils.isEmpty(mOrderId)) {
            return false;
        }
        return true;
    }

    @Override
    public void onHttpSuccessResponse(int tag, String url, Object data) {
        LoadingDialogHelper.dismiss(target);
        target.showErrorView(false);
        // The response is bound only when it comes from the package selection request and carries
        // a RefundSelectSkuVO. The loading dialog and the error view are cleared either way.
        if (TextUtils.equals(url, PackageSelectRequest.class.getName()) && data instanceof RefundSelectSkuVO) {
            bindData((RefundSelectSkuVO) data);
        }
    }

    private void bindData(RefundSelectSkuVO result) {
        // Response-level options are replaced before the rows are rebuilt, so a later jumpToInfo
        // uses the latest photo examples, pickup and self-send flags, and reasons.
        mPicInitList = result.afterSalePicInitList;
        mUserSupportPickUp = result.doorPickOption;
        mGoodsSupportSend = result.oneselfOption;
        firstLevelReasonVOList = result.firstLevelReasonList;
        mItems.clear();
        mSkuList = result.getSkuList();
        // With no SKUs, the blank view shows and the counters run over an empty list. This gives
        // zero selected and an unticked check-all box.
        if (CollectionUtils.isEmpty(mSkuList)) {
            target.showBlankView();
            onCountChanged();
            mAdapter.notifyDataSetChanged();
            return;
        }
        target.onLoadEnd();
        mItems.add(new RefundSelectHeaderViewHolderItem());
        boolean hasSkuCanCheck = false;
        for (int i = 0; i < mSkuList.size(); i++) {
            // The second argument marks the last SKU; with three SKUs only index 2 gets true.
            mItems.add(new ExchangeSelectGoodsItem(mSkuList.get(i), i == mSkuList.size() - 1));
            if (mSkuList.get(i).canCheck) {
                hasSkuCanCheck = true;
            }
        }
        // 存在可选商品时才允许全选
        target.setCheckAllEnabled(hasSkuCanCheck);
        // Runs after the rows are rebuilt so that the totals come from the new SKU objects.
        onCountChanged();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHttpErrorResponse(int tag, String url, int errorCode, String msg) {
        LoadingDialogHelper.dismiss(target);
        if (TextUtils.equals(url, PackageSelectRequest.class.getName())) {
            ErrorHandler.showError(target, errorCode, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry sends no SKU list, as the first load does.
                    fetchData(null);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_count_exchange_select:
            case R.id.cb_all_delegate_exchange_select:
                // When toggleCheckAll returns false, the SKUs are left as they are and no request
                // is sent.
                if (!target.toggleCheckAll()) {
                    return;
                }
                // Applies the box's new state to every goods row, then re-queries with the result.
                onCheckAllChanged(target.isChecked());
                refreshList();
                break;
            case R.id.btn_alert_positive:
                refreshList();
                break;
            case R.id.next_step:
            case R.id.nav_right_container:
                // Because mSelectedCount is refreshed only in bindData, it reflects the last bound
                // response.
                if (mSelectedCount == 0) {
                    ToastUtils.show(R.string.esa_next_hint);
                } else {
                    jumpToInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checking all ticks only SKUs with canCheck true, while unchecking clears every goods row.
     * Example: newChecked true over canCheck {true, false} gives checked {true, false}.
     */
    private void onCheckAllChanged(boolean newChecked) {
        for (int i = 0; i < mItems.size(); i++) {
            ItemModel item = mItems.get(i);
            if (item instanceof ExchangeSelectGoodsItem) {
                AfterSaleSkuVO exchangeSku = (AfterSaleSkuVO) item.getDataModel();
                exchangeSku.checked = newChecked && exchangeSku.canCheck;
            }
        }
    }

    /**
     * Totals only checkable, checked SKUs. Example: A with count 2, retailPrice 49.5 and pointsCnt
     * 10, plus B with count 1, retailPrice 20 and pointsCnt 0, both checked, give 3 selected,
     * money 119.0 and coin 20.
     */
    private void onCountChanged() {
        int selectCount = 0;
        boolean isAllChecked = true;
        boolean skuCanCheck = false;
        double totalMoney = 0;
        long totalCoin = 0;

        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof ExchangeSelectGoodsItem) {
                ExchangeSelectGoodsItem exchangeSelectGoodsItem = (ExchangeSelectGoodsItem) mItems.get(i);
                AfterSaleSkuVO sku = (AfterSaleSkuVO) exchangeSelectGoodsItem.getDataModel();
                if (sku.canCheck && sku.checked) {
                    selectCount += sku.count;
                    totalMoney += sku.count * sku.retailPrice;
                    totalCoin += sku.count * sku.pointsCnt;
                }

                // One unchecked checkable SKU clears the all-checked state; SKUs that cannot be
                // checked never affect it.
                if (sku.canCheck && !sku.checked) {
                    isAllChecked = false;
                }

                if (sku.canCheck) {
                    skuCanCheck = true;
                }
            }
        }

        mSelectedCount = selectCount;
        target.setSelectedCount(getCountString(selectCount));
        String totalStr = RefundInfoUtils.formatTotal(totalMoney, totalCoin);
        target.setTotalMoney(totalStr);
        // The check-all box is ticked only when at least one SKU is checkable and all checkable
        // SKUs are checked.
        target.setCheckBoxChecked(skuCanCheck && isAllChecked);
    }

    private String getCountString(int count) {
        // With zero selected, the select-all label is shown instead of a count.
        if (count == 0) {
            return ResourceUtil.getString(R.string.select_all);
        } else {
            return ResourceUtil.getFormattedString(R.string.refund_has_selected, count);
        }
    }

    private void onCountButtonClick(boolean isAdd, int position) {
        AfterSaleSkuVO data = (AfterSaleSkuVO) mItems.get(position).getDataModel();
        // Add stops at currentVolume and subtract stops at 1; for example, count 3 with
        // currentVolume 3 stays 3 on add. The new count is not drawn locally: it is sent through
        // refreshList, and the rows are rebuilt from the response.
        if (isAdd) {
            if (data.count < data.currentVolume) {
                data.count = (data.count + 1);
            }
        } else {
            if (data.count > 1) {
                data.count = (data.count - 1);
            }
        }
        refreshList();
    }

    /**
     * Picks the same SKUs that onCountChanged counts (canCheck and checked), so unlike refreshList
     * it includes forceChoose SKUs. Door pickup for the goods is allowed only when every selected
     * SKU allows it; selected SKUs with doorPickOption true and false give false.
     */
    private void jumpToInfo() {
        List<AfterSaleSkuVO> data = new ArrayList<>();
        boolean allSkuSupportPick = true;
        for (ItemModel item : mItems) {
            if (!(item instanceof ExchangeSelectGoodsItem)) {
                continue;
            }
            AfterSaleSkuVO model = (AfterSaleSkuVO) ((ExchangeSelectGoodsItem) item).getDataModel();
            if (!model.canCheck || !model.checked) {
                continue;
            }

            data.add(model);
            if (!model.doorPickOption) {
                allSkuSupportPick = false;
            }
        }

        RefundInfoParam infoParam = new RefundInfoParam.RefundInfoParamBuilder()
              .skuList(data)
              .firstLevelReasonVOList(firstLevelReasonVOList)
              .picExampleList(mPicInitList)
              .packageId(mPackageId)
              .orderId(mOrderId)
              .supportInfo(new GoodsSupportInfo(allSkuSupportPick, mUserSupportPickUp, mGoodsSupportSend))
              .build();
        // Request code 1 is the one matched in onActivityResult.
        ExchangeInfoActivity.startForResult(target, infoParam, 1);
    }

    /**
     * The activity has to forward its results here. Only an OK result with data for request code 1
     * is handled. An is_error flag re-queries with the last SKU list; otherwise the result is
     * passed on and this screen finishes.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == 1) {
                boolean isError = data.getBooleanExtra("is_error", false);
                if (isError) {
                    fetchData(mSkuList);
                } else {
                    target.setResult(resultCode, data);
                    target.finish();
                }
            }
        }

    }

    private void onNotSupportClick(int position) {
        ItemModel model = mItems.get(position);
        if (!(model instanceof ExchangeSelectGoodsItem)) {
            return;
        }
        AfterSaleSkuVO data = (AfterSaleSkuVO) ((ExchangeSelectGoodsItem) model).getDataModel();
        ItemServiceWarnToastVO warnToast = data.warnDlg;
        // No dialog appears without a warning or with empty content. Only the text of the first
        // content entry is shown.
        if (warnToast == null || CollectionUtils.isEmpty(warnToast.content)) {
            return;
        }
        DialogUtil.showMessageDialog(target, warnToast.title, warnToast.content.get(0).content);
    }

    //埋点
    public void viewExchangeApply(){
        // Reports a view event for the current package id, which is still null before onStart has
        // read the intent.
        TrackEvents.viewExchangeApply(mPackageId);
    }
}
