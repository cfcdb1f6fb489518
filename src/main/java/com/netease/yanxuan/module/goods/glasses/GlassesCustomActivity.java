/*
 * Screen where the user sets glasses spec values and lens features. It is reached through the
 * glassescustom deep link. startActivity packs the item id, source, sku spec, goods detail as JSON
 * and arrival time into the link's parameters. The activity holds no selection state of its own.
 * GlassesPresenter loads the data, listens to both panels, the next button and the note text, and
 * updates the screen through the render and refresh methods here.
 */
package com.netease.yanxuan.module.goods.glasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.glass.GlassFeatureInfoVO;
import com.netease.talnolor.httptask.goods.glass.GlassInitCustomInfoVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;

import app.util.ResourceUtil;

import text.StringUtils2;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.List;

import app.network.DeepLinks;

import app.track.TrackEvents;

/**
 * 验光定片
 */
@HTRouter(url = "talnolor://glassescustom")
public class GlassesCustomActivity extends BaseActionBarActivity<GlassesPresenter> {

    public static final String KEY_FOR_ITEMID = "itemid";
    public static final String KEY_FOR_SOURCE = "source";
    public static final String KEY_FOR_SPEC = "skuspec";
    public static final String KEY_FOR_GOOD_DETAIL = "good_detail";
    public static final String KEY_FOR_ARRIVALTIM = "arrival_time";
    public static final String ROUTER_HOST = "glassescustom";

    private GlassesPresenter mPresenter;
    private GlassesSpecListPanel mSpecListPanel;
    private GlassFeaturePanel mGlassFeaturePanel;
    private Button mNextStep;
    private TextView mAdditionalInfo;
    private TextView mPrice;

    /**
     * Every listener registered here is mPresenter, so initPresenter must have run before this
     * method is called.
     */
    private void initViews() {
        mSpecListPanel = findViewById(R.id.glp_spec_list);
        mSpecListPanel.setOnRefreshListener(mPresenter);
        mGlassFeaturePanel = findViewById(R.id.glp_feature_panel);
        mGlassFeaturePanel.setGlassedChangeListener(mPresenter);
        mNextStep = findViewById(R.id.btn_next_step);
        mNextStep.setOnClickListener(mPresenter);
        mAdditionalInfo = findViewById(R.id.tv_addition_info);
        mAdditionalInfo.setOnClickListener(mPresenter);
        mPrice = findViewById(R.id.tv_price);
        setTitle(R.string.glasses_info);
    }

    /**
     * The goods detail is serialized with fastjson into a string parameter, while the other values
     * go in as plain strings. The item id and source are converted with String.valueOf.
     */
    public static void startActivity(Activity activity, long itemid, int source, String skuspec, GoodsDetailModel goodsDetailModel, String defaultArrivalTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put(KEY_FOR_ITEMID, String.valueOf(itemid));
        params.put(KEY_FOR_SOURCE, String.valueOf(source));
        params.put(KEY_FOR_SPEC, skuspec);
        params.put(KEY_FOR_GOOD_DETAIL, JSON.toJSONString(goodsDetailModel));
        params.put(KEY_FOR_ARRIVALTIM, defaultArrivalTime);
        SchemeRouter.start(activity, DeepLinks.Companion.buildUrl(ROUTER_HOST, params));
    }

    @Override
    public String getPageUrl() {
        // Matches the url in the class's HTRouter annotation.
        return "talnolor://glassescustom";
    }

    @Override
    public void initPresenter() {
        mPresenter = new GlassesPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewOpticCustom();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before initViews looks up its children. Data loading starts only
        // after the listeners are wired, so any later results find the panels ready.
        setRealContentView(R.layout.activity_glassed_custom);
        initViews();
        mPresenter.loadData();
    }

    public void showContentView() {
        findViewById(R.id.top_content_container).setVisibility(View.VISIBLE);
    }

    public void renderSpecList(GlassInitCustomInfoVO keParam) {
        mSpecListPanel.bindInitInfo(keParam);
        // With no note, the text is emptied and hidden with INVISIBLE, which keeps its space in
        // the layout.
        mAdditionalInfo.setText(keParam.note != null ? keParam.note.title : "");
        mAdditionalInfo.setVisibility(keParam.note != null ? View.VISIBLE : View.INVISIBLE);
    }

    public void renderFeatures(List<GlassFeatureInfoVO> features) {
        mGlassFeaturePanel.bindFeatures(features);
    }

    public void restoreErrorSpecItemView() {
        mSpecListPanel.resetSelection();
    }

    public void refreshPrice(String price) {
        mPrice.setText(StringUtils2.format(ResourceUtil.getString(R.string.gda_commodity_price_float_format_prefix), price));
    }

    public void refreshPanelListEnableState() {
        mSpecListPanel.refreshEnableState();
    }

    public void refreshNextButtonEnable(boolean enable) {
        mNextStep.setEnabled(enable);
    }

    /**
     * Both conditions must hold: the spec panel's selection must be valid, and a refractivity
     * option must be checked in the feature panel.
     */
    public boolean canGoNextStep() {
        return mSpecListPanel.isSelectionValid() && mGlassFeaturePanel.hasCheckedRefractivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, including cancels, never reach the presenter.
        if (resultCode != RESULT_OK) {
            return;
        }

        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
