/*
 * Drives a glasses customization screen. loadData reads the item id, source, spec string and
 * serialized goods detail from the launching intent and sends an init request; its success renders
 * the spec list, price and features and seeds the shared input object from any saved history. Each
 * record from the spec panel triggers a refresh request, and its success re-renders the features
 * and copies the prescription into the same input object, while onGlassSpecChanged adds
 * refractivity and feature. On the next step that object goes, as JSON, to a
 * BaseGoodDetailHttpHelper that adds to cart or starts buy-now, and a matching success closes the
 * screen.
 */
package com.netease.yanxuan.module.goods.glasses;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.BuyNowConfirmEvent;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.talnolor.httptask.goods.custom.CustomInfoInputVO;
import com.netease.talnolor.httptask.goods.glass.GlassCustomInfoInputVO;
import com.netease.talnolor.httptask.goods.glass.GlassCustomInfoRecordVO;
import com.netease.talnolor.httptask.goods.glass.GlassFeatureInfoVO;
import com.netease.talnolor.httptask.goods.glass.GlassInitCustomInfoVO;
import com.netease.talnolor.httptask.goods.glass.GlassRefractivityInfoVO;
import com.netease.talnolor.httptask.goods.glass.GlassRefreshVO;
import com.netease.talnolor.httptask.orderpay.OrderInitRequest;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.goods.presenter.BaseGoodDetailHttpHelper;
import com.netease.yanxuan.module.pay.OrderPurchaseType;

import app.httptask.AddCartRequest;
import app.httptask.ConcurrentInitRequest;

import app.dialog.LoadingDialogHelper;
import app.goods.detail.PurchaseParams;
import app.network.ErrorHandler;

import glass.request.GlassInitRequest;
import glass.request.GlassRefreshRequest;

import intent.IntentUtils;
import router.SchemeRouter;

import ht.org.greenrobot.eventbus2.ThreadMode;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.yanxuan.module.mainpage.model.TabType;

import app.util3.CollectionUtils;

import ht.org.greenrobot.eventbus2.Subscribe;

import java.util.List;

public class GlassesPresenter extends BasePresenter<GlassesCustomActivity> implements GlassesSpecListPanel.OnRefreshListener, GlassFeaturePanel.GlassSpecChangedListener {
    /**
     * One input object built up across callbacks: prescription fields come from the init history
     * or the last refresh record, refractivity and glassFeature from onGlassSpecChanged.
     * processNextStep serializes whatever it holds at that moment.
     */
    private GlassCustomInfoInputVO mGlassCustomInfoInputVO = new GlassCustomInfoInputVO();
    /**
     * Set only by onGlassSpecChanged; processNextStep reads its skuInfo, so a feature sku must
     * have been chosen before the next step runs.
     */
    private GlassRefractivityInfoVO mCurGlassRefractivityInfoVO;
    /**
     * Record from the most recent onRefresh, copied into the input object once the refresh
     * response arrives.
     */
    private GlassCustomInfoRecordVO mGlassCustomInfoRecordVO;

    private GoodsDetailModel mGoodsDetailModel;

    private long mItemId;
    private int mSource;
    private BaseGoodDetailHttpHelper mBaseGoodDetailHttpHelper;
    /**
     * Init response, kept so the note link can be opened from onClick.
     */
    private GlassInitCustomInfoVO mGlassInitCustomInfoVO;
    private String mSpecListValue;

    public GlassesPresenter(GlassesCustomActivity target) {
        super(target);
    }

    /**
     * Returns true as soon as any feature has one refractivity that is not disabled; a null or
     * empty list at either level counts as none. Example: feature A with every entry disabled and
     * feature B with one enabled entry gives true.
     */
    private boolean hasCheckableFunctionSku(List<GlassFeatureInfoVO> glassFeatureList) {
        if (CollectionUtils.isEmpty(glassFeatureList)) {
            return false;
        }
        for (GlassFeatureInfoVO feature : glassFeatureList) {
            if (CollectionUtils.isEmpty(feature.refractivityList)) {
                continue;
            }
            for (GlassRefractivityInfoVO refractivity : feature.refractivityList) {
                if (!refractivity.disabled) {
                    return true;
                }
            }
        }
        return false;
    }

    private void processNextStep() {
        // Quantity is fixed at 1 with the normal purchase type; arrival time comes from the intent
        // and defaults to an empty string.
        PurchaseParams p = new PurchaseParams(mCurGlassRefractivityInfoVO.skuInfo, 1, mGoodsDetailModel, IntentUtils.getStringExtra(target.getIntent(), "arrival_time", ""), null, OrderPurchaseType.NORMAL.getValue(), null);
        // Builds a new helper on each call, replacing the reference, so onDestroy reaches only the
        // latest helper.
        mBaseGoodDetailHttpHelper = new BaseGoodDetailHttpHelper(target, p, mOuterHttpListener);
        // Attaches the item type and the JSON form of the input object, so the selected
        // prescription travels with the cart or order request.
        mBaseGoodDetailHttpHelper.setCustomInfoInputVO(new CustomInfoInputVO(mGoodsDetailModel.itemType, JSON.toJSONString(mGlassCustomInfoInputVO)));
        //来源为 2 时加入购物车，否则走立即购买流程
        if (mSource == 2) {
            mBaseGoodDetailHttpHelper.addGoodsToShoppingCart(false);
        } else {
            mBaseGoodDetailHttpHelper.checkBuyNowPromotions();
        }
    }

    private void refreshFeaturePanel(GlassCustomInfoRecordVO p) {
        LoadingDialogHelper.showLoading(target.getActivity(), true);
        // The record is tagged with the item id and spec string before it is sent, so the refresh
        // request carries both.
        p.localItemId = mItemId;
        p.localSpecValueList = mSpecListValue;
        putRequest(new GlassRefreshRequest(p).query(this));
    }

    /**
     * Copies only the seven prescription fields, leaving refractivity and glassFeature as
     * onGlassSpecChanged set them; a null record, such as an init response without history, leaves
     * the input unchanged.
     */
    private void refreshGlassCustomInfoInputVO(GlassCustomInfoRecordVO p) {
        if (p == null) {
            return;
        }
        mGlassCustomInfoInputVO.axisLeft = p.axisLeft;
        mGlassCustomInfoInputVO.axisRight = p.axisRight;
        mGlassCustomInfoInputVO.cylLeft = p.cylLeft;
        mGlassCustomInfoInputVO.cylRight = p.cylRight;

        mGlassCustomInfoInputVO.pd = p.pd;
        mGlassCustomInfoInputVO.sphLeft = p.sphLeft;
        mGlassCustomInfoInputVO.sphRight = p.sphRight;
    }

    public void loadData() {
        // A missing item id becomes -1 and a missing spec string becomes empty; both go straight
        // into the init request.
        mItemId = IntentUtils.getLongExtra(target.getIntent(), "itemid", -1L);
        mSource = IntentUtils.getIntExtra(target.getIntent(), "source", 0);
        mSpecListValue = IntentUtils.getStringExtra(target.getIntent(), "skuspec", "");
        String jsonString = IntentUtils.getStringExtra(target.getIntent(), "good_detail", "");
        mGoodsDetailModel = JSON.parseObject(jsonString, GoodsDetailModel.class);
        LoadingDialogHelper.showLoading(target.getActivity(), true);
        putRequest(new GlassInitRequest(mItemId, mSpecListValue).query(this));
    }

    @Override
    public void onClick(View v) {
        // Any click other than the note link or the next-step button reloads the screen, acting as
        // a retry.
        switch (v.getId()) {
            case R.id.tv_addition_info:
                SchemeRouter.route(target.getActivity(), mGlassInitCustomInfoVO.note.schemeUrl);
                break;
            case R.id.btn_next_step:
                if (target.canGoNextStep()) {
                    processNextStep();
                }
                break;
            default:
                loadData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBaseGoodDetailHttpHelper != null) {
            mBaseGoodDetailHttpHelper.onDestroy();
        }
    }

    @Override
    public void onGlassSpecChanged(GlassRefractivityInfoVO p, GlassFeatureInfoVO featureInfoVO) {
        this.mCurGlassRefractivityInfoVO = p;
        // Shows an empty price when the sku carries no price object.
        target.refreshPrice(p.skuInfo.price != null ? p.skuInfo.price.basicPrice : "");
        mGlassCustomInfoInputVO.refractivity = p.value;
        mGlassCustomInfoInputVO.glassFeature = featureInfoVO.value;
    }

    @Override
    public void onHttpErrorResponse(final int code, String url, final int errno, String errmsg) {
        // Requests are told apart by comparing the url with the request class name.
        if (TextUtils.equals(GlassRefreshRequest.class.getName(), url)) {
            LoadingDialogHelper.dismissLoading(target.getActivity());
            ErrorHandler.showErrorCode(errno, errmsg);
            // After a failed refresh the spec item view is restored so the panel no longer shows
            // the rejected choice.
            target.restoreErrorSpecItemView();
        } else if (TextUtils.equals(GlassInitRequest.class.getName(), url)) {
            LoadingDialogHelper.dismissLoading(target.getActivity());
            // A failed init shows an error with a retry that runs loadData again from the intent.
            ErrorHandler.showError(target, errno, errmsg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void onHttpSuccessResponse(int code, String url, Object res) {
        if (TextUtils.equals(GlassRefreshRequest.class.getName(), url)) {
            LoadingDialogHelper.dismissLoading(target.getActivity());
            GlassRefreshVO p = (GlassRefreshVO) res;
            target.renderFeatures(p.glassFeatureList);
            target.refreshPanelListEnableState();
            // Uses the record stored by onRefresh right after this request was queued.
            refreshGlassCustomInfoInputVO(mGlassCustomInfoRecordVO);
            // The next button is enabled only while some feature still offers a selectable sku.
            target.refreshNextButtonEnable(hasCheckableFunctionSku(p.glassFeatureList));
        } else if (TextUtils.equals(GlassInitRequest.class.getName(), url)) {
            LoadingDialogHelper.dismissLoading(target.getActivity());
            target.showErrorView(false);
            mGlassInitCustomInfoVO = (GlassInitCustomInfoVO) res;
            target.showContentView();
            target.renderSpecList(mGlassInitCustomInfoVO);
            target.refreshPrice(mGlassInitCustomInfoVO.price);
            target.renderFeatures(mGlassInitCustomInfoVO.glassFeatureList);
            target.refreshNextButtonEnable(hasCheckableFunctionSku(mGlassInitCustomInfoVO.glassFeatureList));
            // History is applied last, after the features are drawn, as the starting prescription.
            refreshGlassCustomInfoInputVO(mGlassInitCustomInfoVO.history);
        }
    }

    /**
     * Callback for the helper's cart and order requests; its errors are deliberately ignored.
     */
    private HttpCallback mOuterHttpListener = new HttpCallback() {
        @Override
        public void onHttpSuccessResponse(int code, String url, Object res) {
            if (TextUtils.equals(url, AddCartRequest.class.getName())
                    || TextUtils.equals(url, OrderInitRequest.class.getName())
                    || TextUtils.equals(url, ConcurrentInitRequest.class.getName())
            ) {
                // A successful cart add, order init or concurrent init closes the screen.
                target.finish();
            }
            if (TextUtils.equals(url, AddCartRequest.class.getName())) {
                MiniCartVO cartVo = (MiniCartVO) res;
                // After a cart add, posts the returned corner-mark count so the shopping-cart tab
                // badge updates.
                EventBusManager.getInstance().post(new PopUpdateEvent(TabType.ShoppingCart, cartVo.countCornerMark));
            }
        }

        @Override
        public void onHttpErrorResponse(int code, String url, int errno, String errmsg) {
            //ignore
        }
    };

    @Override
    public void onRefresh(GlassCustomInfoRecordVO p) {
        refreshFeaturePanel(p);
        // The request goes out first and the record is stored right after, before any response can
        // use it.
        mGlassCustomInfoRecordVO = p;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Repeats the next step on any activity result, without looking at the codes or data.
        processNextStep();
    }

    /**
     * A buy-now confirmation posted on the event bus closes the screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings({"UnusedDeclaration"})
    public void onEventMainThread(BuyNowConfirmEvent event) {
        target.finish();
    }
}
