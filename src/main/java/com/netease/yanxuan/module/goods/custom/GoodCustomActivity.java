/*
 * Opens a web page for custom lettering of a product, reached through the router host "goodcustom"
 * with the purchase parameters serialized to JSON under the "scene" key. onCreate reads those
 * parameters back, appends sku, item and count to the model's lettering URL and loads it. When the
 * page sends an order-init message over the JS bridge, the custom info it carries is attached to a
 * buy-now flow run by BaseGoodDetailHttpHelper. That flow reports back to GoodCustomPresenter.
 */
package com.netease.yanxuan.module.goods.custom;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.router.HTRouter;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.NejOrderInitHandler;
import com.netease.talnolor.httptask.goods.custom.CustomInfoInputVO;
import com.netease.yanxuan.module.base.model.JsInitOrderModel;
import com.netease.yanxuan.module.base.webview.BrateRelOperator;
import com.netease.yanxuan.module.base.webview.BrateRelViewHolder;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;
import com.netease.yanxuan.module.goods.presenter.BaseGoodDetailHttpHelper;

import app.goods.detail.PurchaseParams;
import app.jsbridge.JsBridge;
import app.network.DeepLinks;
import app.util.JsonUtil;
import app.util.UrlUtil;

import jsbridge2.JsBridgeManager;

import intent.IntentUtils;
import router.SchemeRouter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@HTRouter(url = "talnolor://" + GoodCustomActivity.ROUTER_HOST)
public class GoodCustomActivity extends YXRefreshBrateRelActivity {
    public static final String ROUTER_HOST = "goodcustom";
    static final String GOOD_CUSTOM_SCENE = "scene";
    private PurchaseParams mGoodHttpScene;

    /**
     * Serializes the purchase parameters with fastjson into the deep link; onCreate reads them
     * back under the same key.
     */
    public static void startActivity(final Activity activity, final PurchaseParams goodHttpScene) {
        HashMap<String, String> params = new HashMap<>();
        params.put(GOOD_CUSTOM_SCENE, JSON.toJSONString(goodHttpScene));
        SchemeRouter.open(activity, DeepLinks.Companion.buildUrl(ROUTER_HOST, params));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent or its sku or model is null, no URL is loaded and the web view
        // stays empty.
        this.mGoodHttpScene = IntentUtils.getObjectExtra(this.getIntent(), GOOD_CUSTOM_SCENE, null, PurchaseParams.class);
        if (mGoodHttpScene != null && mGoodHttpScene.sku != null && mGoodHttpScene.model != null) {
            Map<String, String> params = new HashMap<>();
            params.put("skuId", String.valueOf(mGoodHttpScene.sku.id));
            params.put("itemId", String.valueOf(mGoodHttpScene.model.id));
            params.put("count", String.valueOf(mGoodHttpScene.count));
            // Example: sku id 12, item id 34 and count 2 add skuId=12, itemId=34 and count=2 to
            // customLetteringSchemeUrl.
            String url = UrlUtil.appendQueryParams(mGoodHttpScene.model.customLetteringSchemeUrl, params);
            loadUrl(url);
        }
    }

    @Override
    public Set<String> provideFilterKeys() {
        // Adds to and returns the set the parent provides, putting in the key that carries the
        // serialized purchase parameters.
        Set<String> set = super.provideFilterKeys();
        set.add(GOOD_CUSTOM_SCENE);
        return set;
    }

    @Override
    public void onWebViewReady(BrateRelViewHolder brateRelViewHolder, JsBridgeManager jsBridgeManager, BrateRelOperator brateRelOperator) {
        super.onWebViewReady(brateRelViewHolder, jsBridgeManager, brateRelOperator);

        jsBridgeManager.addHandler(new NejOrderInitHandler() {
            @Override
            public void handle(JSMessage jsMessage, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
                // Messages with empty params are ignored, and so are params that do not parse into
                // JsInitOrderModel.
                if (TextUtils.isEmpty(jsMessage.params)) {
                    return;
                }

                JsInitOrderModel initOrderModel = JsonUtil.parseObject(jsMessage.params, JsInitOrderModel.class);
                if (initOrderModel != null) {
                    // The cast holds because initPresenter creates a GoodCustomPresenter. The
                    // helper uses the purchase parameters read in onCreate, which may be null if
                    // onCreate found no extra.
                    BaseGoodDetailHttpHelper helper = new BaseGoodDetailHttpHelper(GoodCustomActivity.this, mGoodHttpScene, (GoodCustomPresenter) presenter);
                    // The page's customInfo is attached before checkBuyNowPromotions, so the
                    // buy-now flow started next carries it.
                    helper.setCustomInfoInputVO(new CustomInfoInputVO(8, initOrderModel.customInfo));
                    helper.checkBuyNowPromotions();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        this.presenter = new GoodCustomPresenter(this);
    }
}
