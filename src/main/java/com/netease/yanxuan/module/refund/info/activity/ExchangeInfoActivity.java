/*
 * Shows the exchange form as a RecyclerView whose adapter, scroll listener, submit clicks,
 * amount-dialog confirmations and reason-picker selections are all handled by the presenter made
 * in initPresenter. The activity only holds views and exposes small methods the presenter calls
 * back, such as setAdapter, showContent, scrollToPosition and the dialog and picker helpers. The
 * root stays invisible until showContent runs. Callers open it through startForResult, which packs
 * a RefundInfoParam into router query parameters, and the screen's results reach the presenter
 * through onActivityResult.
 */
package com.netease.yanxuan.module.refund.info.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.info.model.RefundInfoParam;
import com.netease.talnolor.module.refund.info.model.TwoLevelReasonItem;
import com.netease.yanxuan.module.refund.info.presenter.ExchangeInfoPresenter;
import com.netease.yanxuan.module.refund.info.viewholder.decoration.ExchangeInfoDecoration;

import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import refund.picker.RefundPickerItem;
import refund.picker.RefundPickerView;

import app.network.DeepLinks;

import app.refund.dialog.AmountEditDialog;

import app.util3.CollectionUtils;

import app.aftersale.AfterSaleTracker;

@HTRouter(url = ExchangeInfoActivity.ROUTER_URL)
public class ExchangeInfoActivity extends BaseActionBarActivity<ExchangeInfoPresenter> {
    public static final String ROUTER_URL = "talnolor://fillreplacegoodsinfo";
    public static final String ROUTER_HOST = "fillreplacegoodsinfo";
    public static final int REQUEST_CODE = 1;
    private RecyclerView mRvContent;
    private View mViewRoot;
    private TextView mBtn;
    private AmountEditDialog mAmountDialog;
    private RefundPickerView mReasonPicker;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_exchange_info);
        setTitle(R.string.eia_title);
        initContentView();
    }

    /**
     * presenter must already be assigned when this runs, since its scroll listener and click
     * listener are read here.
     */
    private void initContentView() {
        mRvContent = (RecyclerView) findView(R.id.rv_exchange_info);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.addItemDecoration(new ExchangeInfoDecoration());
        mRvContent.addOnScrollListener(presenter.getScrollListener());
        // A zero change duration makes notifyItemChanged updates redraw at once instead of running
        // the item animator's change animation.
        mRvContent.getItemAnimator().setChangeDuration(0);

        mViewRoot = findView(R.id.ll_root_exchange_info);
        // INVISIBLE rather than GONE keeps the views laid out but unseen until showContent makes
        // them visible.
        mViewRoot.setVisibility(View.INVISIBLE);
        mBtn = (TextView) findView(R.id.refund_submit);
        mBtn.setText(ResourceUtil.getString2(R.string.rsa_next_step));
        mBtn.setOnClickListener(presenter);
    }

    public void showCountEditDialog(AfterSaleSkuVO mSelfSku) {
        // The dialog is built once and its confirm listener set once; later calls reuse it and
        // only pass the new sku.
        if (mAmountDialog == null) {
            mAmountDialog = new AmountEditDialog(this);
            mAmountDialog.setConfirmListener(presenter);
        }
        mAmountDialog.showWithSku(mSelfSku);
    }

    public void scrollToPosition(int position) {
        mRvContent.smoothScrollToPosition(position);
    }

    @Override
    public void initPresenter() {
        presenter = new ExchangeInfoPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    public void showReasonWindow(List<RefundPickerItem> pickerList, TwoLevelReasonItem selectedItem) {
        if (CollectionUtils.isEmpty(pickerList)) {
            return;
        }

        // The picker is built and filled only on the first call, so later calls show the items
        // passed then, not a new pickerList.
        if (mReasonPicker == null) {
            mReasonPicker = new RefundPickerView(this, Gravity.BOTTOM);
            mReasonPicker.showPicker(pickerList, presenter);
        }
        // Closes the soft keyboard before the picker opens from the bottom of contentView.
        KeyboardUtil.hideKeyboard(this);
        mReasonPicker.showAtLocationFull(contentView, Gravity.BOTTOM, 0, 0, true, true);
        // Set after showing, so the picker marks the currently chosen reason each time it opens.
        mReasonPicker.setSelectedItem(selectedItem);
    }

    /**
     * Needs showReasonWindow to have built the picker first; before that mReasonPicker is null.
     */
    public RefundPickerItem getSelectedReason() {
        return mReasonPicker.getSelectedItem();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRvContent.setAdapter(adapter);
    }

    /**
     * Does nothing when the picker was never built or is not showing.
     */
    public void dismissPicker() {
        if (mReasonPicker != null && mReasonPicker.isShowing()) {
            mReasonPicker.dismissPopup();
        }
    }

    public void showContent() {
        mViewRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageStatistics() {
        AfterSaleTracker.trackViewFillReplace();
    }

    @Override
    public Set<String> provideFilterKeys() {
        // Returns a fresh set on each call naming two of the query keys that startForResult
        // writes.
        return new HashSet<String>() {{
                add("sku_list");
                add("pic_init_list");
            }};
    }

    public static void startForResult(Activity activity, RefundInfoParam param, int requestCode) {
        // Returns without routing when activity or param is null.
        if (activity == null || param == null) {
            return;
        }
        HashMap<String, String> deepLinksMap = new HashMap<>();
        // The three list fields are serialized inside the try, so a failure is reported and skips
        // the remaining list keys: if sku_list serializes but the picture example list throws, the
        // map holds sku_list but neither pic_init_list nor refund_reason_list. The keys below are
        // added either way.
        try {
            deepLinksMap.put("sku_list", JSON.toJSONString(param.getSkuList()));
            deepLinksMap.put("pic_init_list", JSON.toJSONString(param.getPicExampleList()));
            deepLinksMap.put("refund_reason_list", JSON.toJSONString(param.getFirstLevelReasonVOList()));
        } catch (Throwable t) {
            LogUtil.reportException(t);
        }
        deepLinksMap.put("orderid", param.getOrderId());
        deepLinksMap.put("packageid", param.getPackageId());
        deepLinksMap.put("goods_support_info", JSON.toJSONString(param.getSupportInfo()));
        deepLinksMap.put("refund_apply_id", param.getApplyId());
        deepLinksMap.put("refund_pic_list", JSON.toJSONString(param.getPicList()));
        deepLinksMap.put("refund_default_reason", param.getDftReason());
        // The request code is passed through so the caller's onActivityResult can match the reply
        // from this screen.
        SchemeRouter.routeForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, deepLinksMap), requestCode);
    }
}
