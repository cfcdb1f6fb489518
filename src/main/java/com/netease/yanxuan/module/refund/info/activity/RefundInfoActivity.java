/*
 * Shows the return form as a RecyclerView, with the adapter, scroll listener, submit clicks,
 * amount-dialog confirmations and reason-picker selections handled by the presenter. Which
 * presenter is used depends on the goods_support_info extra: RefundInfoPresenterSupport when
 * userSupportPickup is set, RefundInfoPresenter otherwise. The root stays hidden until
 * showContent, and startForResult packs a RefundInfoParam into router query parameters.
 */
package com.netease.yanxuan.module.refund.info.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.yanxuan.module.refund.info.model.RefundInfoParam;
import com.netease.talnolor.module.refund.info.model.TwoLevelReasonItem;
import com.netease.yanxuan.module.refund.info.presenter.RefundInfoPresenter;
import com.netease.yanxuan.module.refund.info.presenter.RefundInfoPresenterSupport;
import com.netease.yanxuan.module.refund.info.viewholder.decoration.RefundInfoDecoration;

import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import intent.IntentUtils;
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

@HTRouter(url = RefundInfoActivity.ROUTER_URL)
public class RefundInfoActivity extends BaseActionBarActivity<RefundInfoPresenter> {
    public static final String ROUTER_URL = "talnolor://fillreturngoodsinfo";
    public static final String ROUTER_HOST = "fillreturngoodsinfo";
    private RecyclerView mRvContent;
    private View mViewRoot;
    private TextView mBtn;
    private AmountEditDialog mAmountDialog;
    private RefundPickerView mReasonPicker;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_refund_info);
        setTitle(R.string.ria_common_title);
        initContentView();
    }

    /**
     * presenter must already be assigned, since its scroll listener, button text and click
     * listener are read here.
     */
    private void initContentView() {
        mRvContent = (RecyclerView) findView(R.id.rv_refund_info);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.addItemDecoration(new RefundInfoDecoration());
        mRvContent.addOnScrollListener(presenter.getScrollListener());
        // A zero change duration makes row change updates redraw at once instead of animating.
        mRvContent.getItemAnimator().setChangeDuration(0);

        mViewRoot = findView(R.id.ll_root_refund_info);
        mViewRoot.setVisibility(View.INVISIBLE);
        mBtn = (TextView) findView(R.id.refund_submit);
        // The first label comes from presenter.getRightText(); setBtnText can replace it later.
        mBtn.setText(ResourceUtil.getString2(presenter.getRightText()));
        mBtn.setOnClickListener(presenter);
    }

    public void showCountEditDialog(AfterSaleSkuVO mSelfSku) {
        // Built once with the presenter as confirm listener, then reused for each sku.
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
        // Reads the same goods_support_info key that startForResult writes; when it is absent a
        // new GoodsSupportInfo is used, and its userSupportPickup value picks the presenter. For
        // example, a param whose support info has userSupportPickup true gets
        // RefundInfoPresenterSupport.
        GoodsSupportInfo supportInfo = IntentUtils.getObjectExtra(getIntent(), "goods_support_info", new GoodsSupportInfo(), GoodsSupportInfo.class);
        presenter = supportInfo.userSupportPickup ? new RefundInfoPresenterSupport(this) : new RefundInfoPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the base class does.
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showReasonWindow(List<RefundPickerItem> pickerList, TwoLevelReasonItem selectedItem) {
        if (CollectionUtils.isEmpty(pickerList)) {
            return;
        }

        // Built and filled only on the first call, so later calls show the first pickerList's
        // items.
        if (mReasonPicker == null) {
            mReasonPicker = new RefundPickerView(this, Gravity.BOTTOM);
            mReasonPicker.showPicker(pickerList, presenter);
        }
        // Closes the keyboard before opening the picker, and the selection is set after showing so
        // the current reason is marked.
        KeyboardUtil.hideKeyboard(this);
        mReasonPicker.showAtLocationFull(contentView, Gravity.BOTTOM, 0, 0, true, true);
        mReasonPicker.setSelectedItem(selectedItem);
    }

    /**
     * Needs showReasonWindow to have run first; until then mReasonPicker is null.
     */
    public RefundPickerItem getSelectedReason() {
        return mReasonPicker.getSelectedItem();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRvContent.setAdapter(adapter);
    }

    public void setBtnText(String text) {
        // Null or empty text falls back to the ria_submit string, so setBtnText("") shows that
        // default label.
        mBtn.setText(TextUtils.isEmpty(text) ? ResourceUtil.getString2(R.string.ria_submit) : text);
    }

    public void dismissPicker() {
        // No-op when the picker was never built or is not showing.
        if (mReasonPicker != null && mReasonPicker.isShowing()) {
            mReasonPicker.dismissPopup();
        }
    }

    public void showContent() {
        mViewRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageStatistics() {
        AfterSaleTracker.trackViewFillReturn();
    }

    @Override
    public Set<String> provideFilterKeys() {
        // A fresh set on each call naming two of the keys startForResult writes.
        return new HashSet<String>() {{
                add("sku_list");
                add("pic_init_list");
            }};
    }

    public static void startForResult(Activity activity, RefundInfoParam param, int requestCode) {
        // Returns without routing when activity or param is null. Unlike ExchangeInfoActivity, no
        // serialization here is wrapped in a try, so a JSON failure reaches the caller and nothing
        // is routed.
        if (activity == null || param == null) {
            return;
        }

        HashMap<String, String> deepLinksMap = new HashMap<>();
        deepLinksMap.put("sku_list", JSON.toJSONString(param.getSkuList()));
        deepLinksMap.put("refund_reason_list", JSON.toJSONString(param.getFirstLevelReasonVOList()));
        deepLinksMap.put("pic_init_list", JSON.toJSONString(param.getPicExampleList()));
        deepLinksMap.put("orderid", param.getOrderId());
        deepLinksMap.put("packageid", param.getPackageId());
        deepLinksMap.put("goods_support_info", JSON.toJSONString(param.getSupportInfo()));
        deepLinksMap.put("refund_apply_id", param.getApplyId());
        deepLinksMap.put("refund_pic_list", JSON.toJSONString(param.getPicList()));
        deepLinksMap.put("refund_default_reason", param.getDftReason());
        SchemeRouter.routeForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, deepLinksMap), requestCode);
    }
}
