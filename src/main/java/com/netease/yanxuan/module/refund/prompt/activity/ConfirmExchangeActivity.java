/*
 * Screen for confirming a goods exchange. startForResult packs the apply id, the exchange request
 * and the goods support info into a deep link as JSON query values; initPresenter later reads the
 * support info back and picks the plain or the pickup-support presenter. The presenter drives the
 * page: it supplies the submit text, handles clicks, sets the goods adapter, forwards activity
 * results and acts as listener for the spec dialog. mSaved blocks opening that dialog between a
 * state save and the next window focus.
 */
package com.netease.yanxuan.module.refund.prompt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.goods.view.specpanel.GoodsSpecChooseView;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.yanxuan.module.refund.prompt.presenter.ConfirmExchangePresenter;
import com.netease.yanxuan.module.refund.prompt.presenter.ConfirmExchangePresenterSupport;
import com.netease.yanxuan.module.shoppingcart.activity.GoodsSpecChooseDialogFragment;

import app.network.DeepLinks;

import app.util.ResourceUtil;

import intent.IntentUtils;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * 换货确认页面Activity
 */
@HTRouter(
        url = "talnolor://replacegoodsprompt"
)
public class ConfirmExchangeActivity extends BaseActionBarActivity<ConfirmExchangePresenter> {
    /**
     * ROUTER_HOST builds the launch link in startForResult; ROUTER_URL repeats the HTRouter url
     * and is what getPageUrl reports.
     */
    public final static String ROUTER_HOST     = "replacegoodsprompt";
    public final static String ROUTER_URL      = "talnolor://replacegoodsprompt";
    private             TextView mBtn;
    private             RecyclerView mRvGoods;
    /**
     * True from onSaveInstanceState until the window regains focus; showSkuDialog refuses to open
     * while it is set.
     */
    private             boolean mSaved;
    private             GoodsSpecChooseDialogFragment mSkuDialog;

    public ConfirmExchangeActivity() {
        mSaved = false;
    }

    /**
     * A null activity returns without navigating; the three values are written under the query
     * keys this screen reads back, such as goods_support_info in initPresenter.
     */
    public static void startForResult(Activity activity, ExchangeRequestVO exchangeRequestVO, GoodsSupportInfo goodsSupportInfo, String refundId, int requestCode) {
        if (activity == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("replace_goods_apply_id", refundId);
        map.put("exchange_request", JSON.toJSONString(exchangeRequestVO));
        map.put("goods_support_info", JSON.toJSONString(goodsSupportInfo));
        SchemeRouter.openForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, map), requestCode);
    }

    private void initViews() {
        mRvGoods = findView(R.id.rv_confirm_goods);
        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        mBtn = findView(R.id.refund_submit);
        // initViews reads presenter here and below, so the presenter must already exist when
        // onCreate runs.
        mBtn.setText(ResourceUtil.getString2(presenter.getRightText()));
        // The presenter handles the submit click itself, so the button has no logic of its own
        // here.
        mBtn.setOnClickListener(presenter);
    }

    public void animateDisappear() {
        // Does nothing until showSkuDialog has created a dialog; after that it acts on the last
        // one created.
        if (mSkuDialog != null) {
            mSkuDialog.playExitAnimation();
        }
    }

    @Override
    public void initPresenter() {
        // A fresh GoodsSupportInfo is the fallback when the extra is missing, so the field read
        // below has an object to read from.
        GoodsSupportInfo goodsSupportInfo = IntentUtils.getObject(
                getIntent(), "goods_support_info", new GoodsSupportInfo(), GoodsSupportInfo.class);
        // userSupportPickup alone decides which presenter class drives the whole page.
        presenter = goodsSupportInfo.userSupportPickup ? new ConfirmExchangePresenterSupport(this) : new ConfirmExchangePresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result reaches the presenter after the base class has seen it, whatever the
        // request code.
        presenter.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_confirm_goods);
        setTitle(R.string.cga_title);
        initViews();
    }

    public void onLoadEnd() {
        // Makes the root container visible, so the page content appears only once this is called.
        findViewById(R.id.ll_root_confirm_goods).setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Marks that state is saved; showing a fragment after this point would make the
        // FragmentManager throw, which showSkuDialog avoids by checking the flag.
        mSaved = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus means the activity is interactive again, so dialogs may be shown once
        // more; losing focus leaves the flag unchanged.
        if (hasFocus) {
            mSaved = false;
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRvGoods.setAdapter(adapter);
    }

    public boolean showSkuDialog(GoodsDetailModel goodsDetailModel, long itemId, int quantity) {
        // Returns false without building a dialog while state is saved; callers learn from the
        // result whether a dialog opened.
        if (mSaved) {
            return false;
        }
        // The presenter is passed as the spec chooser callback, with the REFUND scene and no extra
        // argument.
        mSkuDialog = GoodsSpecChooseDialogFragment.newInstance(
                goodsDetailModel, itemId, quantity, null, GoodsSpecChooseView.Scene.REFUND, this.presenter);
        mSkuDialog.show(getSupportFragmentManager(), "");
        // The same presenter is registered for both dialog listener slots.
        mSkuDialog.setDialogListeners(presenter, presenter);
        return true;
    }

    @Override
    public String getPageUrl() {
        return ROUTER_URL;
    }

    /**
     * Lets the presenter check the saved-state flag before acting on the page.
     */
    public boolean isSaved() {
        return mSaved;
    }
}
