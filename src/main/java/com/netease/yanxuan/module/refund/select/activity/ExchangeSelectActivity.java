/*
 * Screen for picking which goods of a package to exchange, opened through a deep link that carries
 * the package and order ids. The activity is a passive view: the presenter is the click listener
 * for the next-step button, the check-all delegate and the count text, and it also handles the
 * amount dialog's confirm and every activity result. The presenter drives the screen back through
 * the setters for total money, selected count, check-all state, adapter, blank view and load end.
 * Page statistics are delegated to the presenter as well.
 */
package com.netease.yanxuan.module.refund.select.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.select.presenter.ExchangeSelectPresenter;

import app.network.DeepLinks;
import app.refund.dialog.AmountEditDialog;
import app.util.ResourceUtil;

import router.SchemeRouter;

import java.util.HashMap;

@HTRouter(url = ExchangeSelectActivity.ROUTER_URL)
public class ExchangeSelectActivity extends BaseActionBarActivity<ExchangeSelectPresenter> {

    public static final String ROUTER_HOST = "selreplacegoods";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;
    public static final int REQUEST_CODE = 1;

    private TextView mTvMoney;
    private CheckBox mCbAll;
    private TextView mTvCount;
    private TextView mNextStep;
    private RecyclerView mRvGoods;

    private AmountEditDialog mAmountDialog;
    private View mCbDelegate;

    private void initViews() {
        mNextStep = (TextView) findView(R.id.next_step);
        // The presenter is handed out as a listener here, so it must already exist when initViews
        // runs.
        mNextStep.setOnClickListener(presenter);

        mRvGoods = (RecyclerView) findView(R.id.rv_exchange_select);
        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        // A zero change duration makes item updates apply at once, without the cross-fade of the
        // default change animation.
        mRvGoods.getItemAnimator().setChangeDuration(0);
        mTvMoney = (TextView) findView(R.id.tv_money_exchange_select);
        mCbAll = (CheckBox) findView(R.id.cb_check_all_exchange_select);
        mTvCount = (TextView) findView(R.id.tv_count_exchange_select);

        // Clicks on the check-all row reach the presenter through this delegate view and through
        // the count text, not through a listener on the CheckBox itself.
        mCbDelegate = findViewById(R.id.cb_all_delegate_exchange_select);
        mCbDelegate.setOnClickListener(presenter);
        findViewById(R.id.tv_count_exchange_select).setOnClickListener(presenter);
    }

    /**
     * Returns without starting anything when activity is null. Otherwise packageId and orderId go
     * into the deep-link query as packageid and orderid, and the caller gets the result back under
     * requestCode.
     */
    public static void startForResult(Activity activity, String packageId, String orderId, int requestCode) {
        if (activity == null) {
            return;
        }
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("packageid", packageId);
        paraMap.put("orderid", orderId);

        SchemeRouter.startActivityForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, paraMap), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the presenter after the base class has handled it.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_exchange_select);
        // Views are looked up only after setRealContentView has inflated the layout, since
        // findView needs it.
        initViews();
        setTitle(R.string.refund_choose_goods_title);
    }

    public void setTotalMoney(String price) {
        mTvMoney.setText(price);
    }

    public void setCheckAllEnabled(boolean enabled) {
        mCbAll.setEnabled(enabled);
    }

    public void setSelectedCount(String count) {
        mTvCount.setText(count);
    }

    public void setCheckBoxChecked(boolean isChecked) {
        mCbAll.setChecked(isChecked);
    }

    public void onLoadEnd() {
        // The content root stays hidden until loading ends. It is then shown together with the
        // action bar's right view.
        findViewById(R.id.ll_root_exchange_select).setVisibility(View.VISIBLE);
        setRightViewVisible(true);
    }

    public void showBlankView() {
        super.initBlankView(R.mipmap.refund_empty_goods_ic, R.string.esa_no_goods);
        // Uses the empty-goods icon and text, with a bottom margin taken from a dimension
        // resource.
        setBlankViewMargin(0, 0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.rsa_blank_view_margin_bottom));
        super.showBlankView(true);
    }

    public void showCountEditDialog(AfterSaleSkuVO vo) {
        // The dialog is created on first use and reused afterwards, with the presenter as its
        // confirm listener.
        if (mAmountDialog == null) {
            mAmountDialog = new AmountEditDialog(this);
            mAmountDialog.setConfirmListener(presenter);
        }
        mAmountDialog.showWithSku(vo);
    }

    /**
     * 点击复选框一栏，如果复选框可用就切换复选框状态
     */
    public boolean toggleCheckAll() {
        // Returns false and leaves the state alone when the box is disabled, so the caller can
        // tell nothing changed.
        if (!mCbAll.isEnabled()) {
            return false;
        }
        mCbAll.setChecked(!mCbAll.isChecked());
        return true;
    }

    @Override
    public void initPresenter() {
        presenter = new ExchangeSelectPresenter(this);
    }

    public void setAdapter(TRecycleViewAdapter adapter) {
        mRvGoods.setAdapter(adapter);
    }

    public boolean isChecked() {
        return mCbAll.isChecked();
    }

    @Override
    public void onPageStatistics() {
        presenter.viewExchangeApply();
    }
}
