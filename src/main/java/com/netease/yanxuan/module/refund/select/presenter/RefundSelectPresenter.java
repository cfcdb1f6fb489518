/*
 * Lets the user choose which items of a package to return, and how many of each. onCreate reads
 * the package and order ids from the intent, and initAdapter builds the list and sends the first
 * select request. Each local change (a single check, check all, or a count button) edits the sku
 * models in place and records what changed, then sends the request again with the checked
 * non-forced skus. A successful response rebuilds the whole list from the server's sku list, while
 * an error undoes the recorded change. The next step opens either a prompt screen or the info
 * screen, and a successful info result is passed back before this screen finishes.
 */
package com.netease.yanxuan.module.refund.select.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import common.adapter.ItemModel;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AfterSaleFirstLevelReasonVO;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.AftersalePicInitVO;
import com.netease.talnolor.httptask.refund.prompt.ItemServiceWarnToastVO;
import com.netease.talnolor.httptask.refund.select.RefundAlertMsgVO;
import com.netease.talnolor.httptask.refund.select.RefundSelectSkuVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.refund.info.activity.RefundInfoActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.yanxuan.module.refund.info.model.RefundInfoParam;
import com.netease.yanxuan.module.refund.prompt.activity.RefundPromptActivity;
import com.netease.yanxuan.module.refund.select.activity.RefundSelectActivity;
import com.netease.yanxuan.module.refund.select.viewholder.RefundSelectContentViewHolder;
import com.netease.yanxuan.module.refund.select.viewholder.RefundSelectHeaderViewHolder;
import com.netease.yanxuan.module.refund.select.viewholder.item.RefundSelectContentViewHolderItem;
import com.netease.yanxuan.module.refund.select.viewholder.item.RefundSelectHeaderViewHolderItem;
import com.netease.talnolor.neimodel.CustomInfoVO;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;

import events.EventNames;
import events.EventNotifier;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.network.ErrorHandler;

import app.refund.RefundInfoUtils;

import app.refund.request.PackageSelectRequest;

import app.util.ResourceUtil;
import app.util.ToastUtils;

public class RefundSelectPresenter extends BaseActivityPresenter<RefundSelectActivity> implements EventNotifier {

    /**
     * The adapter picks the holder class by view type key: 17 renders the header and 18 renders
     * each sku row.
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> viewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(18, RefundSelectContentViewHolder.class);
            put(17, RefundSelectHeaderViewHolder.class);
        }
    };
    private String orderId;
    private String packageId;
    /**
     * After bindData, index 0 holds the header and the sku rows follow, so adapter positions index
     * this list directly.
     */
    private final List<ItemModel> adapterItems = new ArrayList<>();
    private TRecycleViewAdapter adapter;
    /**
     * Used by restoreState to put back the count of the row at currentPosition when a count-change
     * request fails.
     */
    private int lastCount = -1; // 上次加减购买件数时，存储的件数值
    /**
     * Selects which undo restoreState performs; 0 means there is nothing to undo.
     */
    private int action = 0; // 标识上一次的操作（勾选或加减数量）;
    private final int ACTION_CHECK = 1;
    private final int ACTION_COUNT_MODIFY = 2;
    private int currentPosition; // 当前操作的位置
    /**
     * Filled only by bindData from forced or checked skus in the last response, so it reflects the
     * server's state rather than pending local toggles; the next step requires it to be non-empty.
     */
    private List<AfterSaleSkuVO> selectedVOs = new ArrayList<>(); // 存储当前所有勾选的退货的Sku的VO
    private List<AfterSaleFirstLevelReasonVO> firstLevelReasonVOList = new ArrayList<>();
    private List<AftersalePicInitVO> mPicInitList;
    private RefundAlertMsgVO alertMsgVO;
    private SparseIntArray countMap = new SparseIntArray();
    /**
     * Adapter positions whose checked flag the pending check action flipped; since each position
     * is stored once, flipping every entry again restores the earlier state.
     */
    private HashSet<Integer> operationSet = new HashSet<>();
    private boolean mUserSupportPickUp;
    private boolean mGoodsSupportSend;
    /**
     * Taken from the last response; when it is true, the next step goes through the prompt screen
     * before the info screen.
     */
    private boolean alertFlag;

    public RefundSelectPresenter(RefundSelectActivity target) {
        super(target);
    }

    public void initAdapter() {
        // The adapter shares adapterItems, so changing that list and then calling
        // notifyDataSetChanged is enough to redraw.
        adapter = new TRecycleViewAdapter(target, viewHolders, adapterItems);
        target.setAdapter(adapter);
        // Row clicks are routed to onEventNotify with the row's adapter position.
        adapter.setItemEventListener(this);

        initData();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Intent intent = target.getIntent();
        // Both ids fall back to an empty string when the extra is missing.
        packageId = IntentUtils.getStringExtra(intent, "packageid", "");
        orderId = IntentUtils.getStringExtra(intent, "orderid", "");
    }

    public void initData() {
        LoadingDialogHelper.showLoading(target, true);
        // The first request sends a null sku list, so the server decides the initial selection.
        PackageSelectRequest.createSelectType2(packageId, null).query(this);
    }

    private void bindData(List<AfterSaleSkuVO> voList) {
        adapterItems.clear();
        selectedVOs.clear();
        operationSet.clear();
        lastCount = 0;

        // header
        adapterItems.add(new RefundSelectHeaderViewHolderItem());

        // content list
        int selectedCount = 0;
        int totalSelectedSkuCount = 0;
        int skuCanCheckCount = 0;
        for (int i = 0; i < voList.size(); i++) {
            AfterSaleSkuVO skuVO = voList.get(i);
            countMap.put((int) skuVO.skuId, skuVO.count);
            // Forced rows count as selected even when not checked. selectedCount sums pieces while
            // totalSelectedSkuCount counts rows: two checked rows with counts 2 and 3 give 5 and
            // 2.
            if (skuVO.forceChoose || skuVO.checked) {
                selectedVOs.add(voList.get(i));
                selectedCount += skuVO.count;
                totalSelectedSkuCount++;
            }
            if (skuVO.canCheck) {
                skuCanCheckCount++;
            }
            // The flag is true for every row except the last; with 3 skus, rows 0 and 1 get true
            // and row 2 gets false.
            adapterItems.add(new RefundSelectContentViewHolderItem(voList.get(i), i != voList.size() - 1));
        }
        adapter.notifyDataSetChanged();
        target.setTotalMoney(getTotalMoney());
        // Only the counts are compared: with 3 checkable rows and 3 selected rows the box is
        // ticked, and with 2 selected it is not.
        boolean isChecked = voList.size() > 0 && totalSelectedSkuCount == skuCanCheckCount;
        target.setCheckBoxChecked(isChecked);
        // Check all is disabled when no row can be checked.
        boolean isEnable = skuCanCheckCount > 0;
        target.setCheckAllEnabled(isEnable);
        target.setSelectedCount(getCountString(selectedCount));
    }

    private double calculateTotalMoney() {
        double total = 0.0;
        // Starts at 1 to skip the header. Only the checked flag is read, so a forced row that is
        // not checked adds nothing. For example, counts 2 at 9.9 and 1 at 20 give 39.8.
        for (int i = 1; i < adapterItems.size(); i++) {
            if (adapterItems.get(i) instanceof RefundSelectContentViewHolderItem) {
                AfterSaleSkuVO vo = (AfterSaleSkuVO) adapterItems.get(i).getDataModel();
                if (vo.checked) {
                    total += vo.count * vo.actualPrice;
                }
            }
        }
        return total;
    }

    private long calculateTotalPoint() {
        long total = 0L;
        for (int i = 1; i < adapterItems.size(); i++) {
            if (adapterItems.get(i) instanceof RefundSelectContentViewHolderItem) {
                AfterSaleSkuVO vo = (AfterSaleSkuVO) adapterItems.get(i).getDataModel();
                if (vo.checked) {
                    // Each row's count times its points is converted to long before it is added to
                    // the total.
                    total += (long) (vo.count * vo.pointsCnt);
                }
            }
        }
        return total;
    }

    private boolean checkIfAnyGoodsSelected() {
        return selectedVOs.size() > 0;
    }

    /**
     * Forced rows are never touched. Selecting all skips rows that cannot be checked, while
     * clearing all ignores canCheck. Each flipped position is recorded so that restoreState can
     * flip it back.
     */
    private void checkAll(boolean isChecked) {
        for (int i = 0; i < adapterItems.size(); i++) {
            if (!(adapterItems.get(i) instanceof RefundSelectContentViewHolderItem)) {
                continue;
            }
            AfterSaleSkuVO vo = (AfterSaleSkuVO) adapterItems.get(i).getDataModel();
            if (isChecked) { // 需要全选
                if (!vo.forceChoose && !vo.checked && vo.canCheck) {
                    operationSet.add(i);
                    vo.checked = true;
                }
            } else { // 需要全不选
                if (!vo.forceChoose && vo.checked) {
                    vo.checked = false;
                    operationSet.add(i);
                }
            }
        }
    }

    private String getCountString(int count) {
        // With nothing selected, the label shows the select-all text instead of a count.
        if (count == 0) {
            return ResourceUtil.getString(R.string.select_all);
        } else {
            return ResourceUtil.getFormattedString(R.string.refund_has_selected, count);
        }
    }

    private String getTotalMoney() {
        // Money and points are both computed from the current in-memory checked flags and then
        // formatted together.
        return RefundInfoUtils.formatTotal(calculateTotalMoney(), calculateTotalPoint());
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... data) {
        // Events with a position outside the list are ignored, but true is returned in every case,
        // so the event always counts as handled.
        if (position >= 0 && position <= adapterItems.size() - 1) {
            if (EventNames.isClickEvent(eventName)) {
                switch (view.getId()) {
                    case R.id.subtract_commodity_count_btn:
                        onCountButtonClick(false, position);
                        break;
                    case R.id.add_commodity_count_btn:
                        onCountButtonClick(true, position);
                        break;
                    case R.id.edit_commodity_count_et:
                        if (adapterItems.get(position).getDataModel() instanceof AfterSaleSkuVO) {
                            // The count before the dialog edit is saved so that a failed refresh
                            // can restore it.
                            saveCount(position);
                            target.showCountEditDialog((AfterSaleSkuVO) adapterItems.get(position).getDataModel());
                        }
                        break;
                    case R.id.cb_goods_refund_select:
                        onHandleSingleCheck(position);
                        break;
                    case R.id.ll_glass_refund_select:
                        // Only the first extra argument is examined.
                        if (data != null && data[0] instanceof CustomInfoVO) {
                            CustomInfoVO infoVo = (CustomInfoVO) data[0];
                            DialogUtil.createCustomInfoView(target, infoVo).show();
                        }
                        break;
                    case R.id.ll_hint_refund_select:
                        onHintClick(position);
                        break;
                }
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_all_delegate_refund_select:
            case R.id.tv_count_refund_select:
                onHandleAllCheck();
                break;
            case R.id.btn_alert_positive:
                // Sends the current state again as a count change; on failure the undo uses the
                // position and count last stored by saveCount.
                action = ACTION_COUNT_MODIFY;
                refreshList();
                break;
            case R.id.next_step:
            case R.id.nav_right_container:
                // Uses the selection from the last successful response, not local toggles that are
                // still pending.
                if (isSelectedProduct()) {
                    if (alertFlag) {
                        jumpToRemind();
                    } else {
                        jumpToInfo();
                    }
                } else {
                    ToastUtils.showToast(target.getString(R.string.rsa_select_goods));
                    return;
                }
                break;
        }
    }

    private boolean isSelectedProduct() {
        return checkIfAnyGoodsSelected();
    }

    @Override
    public void onHttpErrorResponse(int requestId, String url, int code, String msg) {
        LoadingDialogHelper.dismissLoading(target);
        // Responses for other requests are ignored; the url is matched against the request class
        // name.
        if (url.equals(PackageSelectRequest.class.getName())) {
            // An empty list means the first load failed, so a full error view is shown whose retry
            // calls initData again. Otherwise a refresh failed, so the last local change is undone
            // and the list and total are redrawn.
            if (adapterItems.size() == 0) {
                ErrorHandler.showError(target, code, msg, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            } else {
                restoreState();
                adapter.notifyDataSetChanged();
                target.setTotalMoney(getTotalMoney());
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String url, Object data) {
        LoadingDialogHelper.dismissLoading(target);
        target.showErrorView(false);
        if (url.equals(PackageSelectRequest.class.getName())) {
            // Any other payload is dropped; the loading dialog has already been dismissed by this
            // point.
            if (!(data instanceof RefundSelectSkuVO)) {
                return;
            }
            RefundSelectSkuVO refundSelectSkuVO = (RefundSelectSkuVO) data;
            firstLevelReasonVOList = refundSelectSkuVO.firstLevelReasonList;
            mUserSupportPickUp = refundSelectSkuVO.doorPickOption;
            mGoodsSupportSend = refundSelectSkuVO.oneselfOption;
            if (refundSelectSkuVO.hasSpmc && !TextUtils.isEmpty(refundSelectSkuVO.smpcTip)) {
                target.setYellowBannerContent(refundSelectSkuVO.smpcTip);
            }
            // A non-empty sku list rebuilds the whole list, replacing the local models with the
            // server's. An empty list shows the blank view and hides the right navigation button.
            if (refundSelectSkuVO.getSkuList() != null && refundSelectSkuVO.getSkuList().size() > 0) {
                target.showBlankView(false);
                target.setBottomBarVisibility(true);
                bindData(refundSelectSkuVO.getSkuList());
                target.setRightViewVisible(true);
            } else {
                target.showBlankView();
                target.setRightViewVisible(false);
            }
            // These fields are stored whether or not the sku list was empty.
            alertMsgVO = refundSelectSkuVO.getReturnAlertMsg();
            alertFlag = refundSelectSkuVO.isAlertFlag();
            mPicInitList = refundSelectSkuVO.afterSalePicInitList;
        }
    }

    private void jumpToRemind() {
        // Request code 2 is handled in onActivityResult, which continues to the info screen.
        RefundPromptActivity.startForResult(target, alertMsgVO, 2);
    }

    /**
     * 进入信息
     */
    private void jumpToInfo() {
        // Door pickup is offered only if every selected sku allows it. An empty selection leaves
        // it true, although the next step refuses an empty selection.
        boolean doorPickOption = true;
        for (AfterSaleSkuVO vo : selectedVOs) {
            if (!vo.doorPickOption) {
                doorPickOption = false;
                break;
            }
        }
        RefundInfoParam refundParam = new RefundInfoParam.RefundInfoParamBuilder()
                .skuList(selectedVOs).firstLevelReasonVOList(firstLevelReasonVOList)
                .picExampleList(mPicInitList).packageId(packageId).orderId(orderId)
                .supportInfo(new GoodsSupportInfo(doorPickOption, mUserSupportPickUp, mGoodsSupportSend))
                .build();
        // Request code 1 is handled in onActivityResult, which returns the result and finishes
        // this screen.
        RefundInfoActivity.startForResult(target, refundParam, 1);
    }

    /**
     * 处理全选和全不选
     */
    private void onHandleAllCheck() {
        action = ACTION_CHECK;
        operationSet.clear();
        // The new state is the opposite of the box's current state, so tapping either the box or
        // the count label toggles it.
        boolean setState = !target.isChecked();
        checkAll(setState);

        refreshList();
    }

    private void onCountButtonClick(boolean isAdd, int position) {
        action = ACTION_COUNT_MODIFY;
        ItemModel model = adapterItems.get(position);
        AfterSaleSkuVO refundSelectSkuVO = (AfterSaleSkuVO) model.getDataModel();
        // Saves the count before changing it so a failed request can restore it.
        saveCount(position);
        if (isAdd) {
            // The count stays within 1 to currentVolume: at the limit a tap changes nothing, but
            // the request is still sent.
            if (refundSelectSkuVO.count < refundSelectSkuVO.currentVolume) {
                refundSelectSkuVO.count++;
            }
        } else {
            if (refundSelectSkuVO.count > 1) {
                refundSelectSkuVO.count--;
            }
        }
        refreshList();
    }

    private void onHandleSingleCheck(int position) {
        // Only the position is recorded here; the request reads the row's checked flag as it
        // stands, and on failure restoreState inverts it for this position.
        operationSet.add(position!=0?position:position);
        action = ACTION_CHECK;
        refreshList();
    }

    /**
     * 刷新页面数据
     */
    private void refreshList() {
        LoadingDialogHelper.showLoading(target, true);
        List<AfterSaleSkuVO> checkItemList = new ArrayList<>();
        for (int i = 0; i < adapterItems.size(); i++) {
            if (!(adapterItems.get(i) instanceof RefundSelectContentViewHolderItem)) {
                continue;
            }
            AfterSaleSkuVO vo = (AfterSaleSkuVO) adapterItems.get(i).getDataModel();
            // Forced rows are left out of the list sent, while every checked non-forced row is
            // included; the response then rebuilds the whole list.
            if (vo.checked && !vo.forceChoose) {
                checkItemList.add(vo);
            }
        }
        PackageSelectRequest.createSelectType2(packageId, checkItemList).query(this);
    }

    /**
     * 后台接口出错后，还原操作前状态
     */
    private void restoreState() {
        // A check undo inverts each recorded position, and a count undo writes lastCount back into
        // the row at currentPosition.
        if (action == ACTION_CHECK) {
            for (int operation : operationSet) {
                AfterSaleSkuVO vo = (AfterSaleSkuVO) adapterItems.get(operation).getDataModel();
                vo.checked = !vo.checked;
            }
        } else if (action == ACTION_COUNT_MODIFY) {
            ((AfterSaleSkuVO) adapterItems.get(currentPosition).getDataModel()).count = lastCount;
            lastCount = 0;
        }
        // Clearing the undo state stops a second error from undoing the same change twice.
        action = 0;
        currentPosition = -1;
        operationSet.clear();
    }

    private void saveCount(int position) {
        currentPosition = position;
        AfterSaleSkuVO vo = (AfterSaleSkuVO) adapterItems.get(position).getDataModel();
        lastCount = vo.count;
    }

    public String getPackageId() {
        return packageId;
    }

    private void onHintClick(int position) {
        ItemModel item = adapterItems.get(position);
        if (!(item instanceof RefundSelectContentViewHolderItem)) {
            return;
        }
        RefundSelectContentViewHolderItem contentItem = (RefundSelectContentViewHolderItem) item;
        AfterSaleSkuVO vo = (AfterSaleSkuVO) contentItem.getDataModel();
        ItemServiceWarnToastVO warnToastVO = vo.warnDlg;
        // Nothing is shown when there is no warning data or its content is empty.
        if (warnToastVO == null || CollectionUtils.isEmpty(warnToastVO.content)) {
            return;
        }
        // Only the text of the first content entry is used.
        DialogUtil.createMessageDialog(target, warnToastVO.title, warnToastVO.content.get(0).content);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK are ignored. A successful info result is forwarded with the
        // "giftcard" extra set to 0 and this screen finishes, while a successful prompt result
        // continues to the info screen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                data.putExtra("giftcard", 0);
                target.setResult(Activity.RESULT_OK, data);
                target.finish();
            } else if (requestCode == 2) {
                jumpToInfo();
            }
        }
    }

}
