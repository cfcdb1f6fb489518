/*
 * Activity for the free-shipping merge page, opened through its router URL. It hosts a ViewPager
 * slider of goods pages above a bottom cart bar. onCreate sets the layout and the blank view, then
 * calls initViews. initViews binds the views, gives the pager to FreeShipMergeGoodsPresenter,
 * reads the promotion, range and freight ids from the intent, and starts loading the page data and
 * the bottom bar data. The public methods switch tabs, render the bottom bar and swap the pager
 * with the blank view. getInitRangeId exposes the presenter's initial range to child fragments.
 */
package com.netease.yanxuan.module.shoppingcart.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForAutoFillSlider;
import com.netease.yanxuan.httptask.shoppingcart.MergeGoodBarVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.base.view.YXBlankView;
import com.netease.yanxuan.module.shoppingcart.presenter.FreeShipMergeGoodsPresenter;

import app.ui.widget.MergeGoodBarBinder;
import app.network.DeepLinks;
import intent.IntentUtils;
import router.SchemeRouter;
import app.util.ResourceUtil;

import java.util.HashMap;

/**
 * 类说明：包邮凑单页
 */
@HTRouter(url = FreeShipMergeGoodsActivity.ROUTER_URL)
public class FreeShipMergeGoodsActivity extends BaseActionBarActivity<FreeShipMergeGoodsPresenter> {

    /**
     * start writes the promotion and range ids under these keys, and initViews reads them back
     * from the intent.
     */
    private final static String KEY_PROMOTION_ID = "promotionid";
    public final static String KEY_RANGE_ID = "rangeid";
    public final static String KEY_SKU_FREIGHT_TYPE = "skuFreightType";
    public final static String ROUTER_URL = "talnolor://freeship";
    public final static String ROUTER_HOST = "freeship";

    private ViewPagerForAutoFillSlider mViewPagerForSlider;

    private View mBottomBar; //底部购物车状态停靠栏
    private TextView mTvCartSum; // 结算商品小结
    private TextView mTvDesc; // 优惠折扣描述
    private Button mBtnBack2Cart;

    @Override
    public void onPageStatistics() {

    }

    private void initViews() {
        setSepLineVisible(false);
        mViewPagerForSlider = findViewById(R.id.vp_freeship_merge_goods);
        mBottomBar = findView(R.id.bottom_bar);
        setSepLineVisible(false);
        mTvCartSum = mBottomBar.findViewById(R.id.tv_merge_goods_cart_sum);
        mTvDesc = mBottomBar.findViewById(R.id.tv_merge_goods_desp);
        mBtnBack2Cart = mBottomBar.findViewById(R.id.btn_merge_goods_back_cart);
        mBtnBack2Cart.setOnClickListener(presenter);

        //预加载相邻一页
        mViewPagerForSlider.setOffscreenPageLimit(1);
        presenter.initPagerAdapter(mViewPagerForSlider);

        // -2 marks an id that is absent from the intent, and freight type defaults to 0.
        long promotionId = IntentUtils.getLong(getIntent(), KEY_PROMOTION_ID, -2);
        long rangeId = IntentUtils.getLong(getIntent(), KEY_RANGE_ID, -2);
        int skuFreightType = IntentUtils.getInt(getIntent(), KEY_SKU_FREIGHT_TYPE, 0);
        presenter.setIds(promotionId, rangeId, skuFreightType);
        presenter.initData();
        presenter.getBottomBarData(); //获取底部栏数据
    }

    /**
     * The ids are turned into strings because the deep link takes a string map.
     */
    public static void start(Context context, int promotionId, int rangeId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put(KEY_PROMOTION_ID, String.valueOf(promotionId));
        paramsMap.put(KEY_RANGE_ID, String.valueOf(rangeId));
        SchemeRouter.route(context, DeepLinks.Companion.build(ROUTER_HOST, paramsMap));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_free_ship_merge_goods);
        //设置空白页内容
        initBlankView(R.mipmap.refund_empty_goods_ic, R.string.freeship_empty_list);
        initViews();
    }

    @Override
    public void initPresenter() {
        presenter = new FreeShipMergeGoodsPresenter(this);
    }

    public void setCurrentTab(int currentTab, boolean needAnim, boolean fillViewport) {
        // The null check covers calls made before initViews has bound the pager.
        if (mViewPagerForSlider != null) {
            mViewPagerForSlider.setCurrentItem(currentTab, needAnim, fillViewport);
        }
    }

    public void renderBottomBar(MergeGoodBarVO goodBarVO) {
        MergeGoodBarBinder.bindMergeGoodBar(goodBarVO, mBottomBar, mTvCartSum, mTvDesc);
    }

    /**
     * Both blank-view methods reset the icon and hint and then swap visibility between the pager
     * and the blank view. The separator line is shown only while the blank view is visible.
     */
    public void hideNewBlankView() {
        YXBlankView blankView = findViewById(R.id.freeship_blank);
        blankView.setBlankIconDrawable(ResourceUtil.getDrawable2(R.mipmap.refund_empty_goods_ic));
        blankView.setBlankHint(ResourceUtil.getString2(R.string.freeship_empty_list));
        mViewPagerForSlider.setVisibility(View.VISIBLE);
        blankView.setVisibility(View.GONE);
        setSepLineVisible(false);
    }

    public void showNewBlankView() {
        YXBlankView blankView = findViewById(R.id.freeship_blank);
        blankView.setBlankIconDrawable(ResourceUtil.getDrawable2(R.mipmap.refund_empty_goods_ic));
        blankView.setBlankHint(ResourceUtil.getString2(R.string.freeship_empty_list));
        mViewPagerForSlider.setVisibility(View.GONE);
        blankView.setVisibility(View.VISIBLE);
        setSepLineVisible(true);
    }

    /**
     * Returns -1 before a presenter exists. FreeShipGoodsListFragment treats any value not above
     * zero as no range to check.
     */
    public long getInitRangeId() {
        return presenter == null ? -1 : presenter.getInitRangeId();
    }
}
