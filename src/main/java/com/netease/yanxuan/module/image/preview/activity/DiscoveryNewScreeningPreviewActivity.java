/*
 * Full-screen preview screen for a list of items, with an image pager, a page-number label, a side
 * load-more layout and a bottom product card. The static start method packs every argument into
 * one nested Bundle under KEY_BUNDLE and opens the screen with no transition animation. onCreate
 * sets the orientation and full-screen flags, inflates the layout, wires the views and then hands
 * the pager to the presenter. The presenter then drives the screen through the public setters and
 * renderBottom. All click and load-more callbacks wired here go to the presenter, and the title
 * and bottom bars start hidden until it shows them.
 */
package com.netease.yanxuan.module.image.preview.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htimagepicker.core.view.PhotoViewViewPager;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindItemVO;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.image.preview.presenter.DiscoveryNewScreeningPreviewPresenter;
import com.netease.yanxuan.module.image.preview.view.horizonrefresh.HorizontalLoadMoreLayout;

import imageloader.ImageLoadHelper;
import app.pullheader.RightSideTipHeader;
import app.autoplay.RecognitionTracker;
import app.util.ActivityUtils;
import app.util.ResourceUtil;

public class DiscoveryNewScreeningPreviewActivity extends BaseBlankActivity<DiscoveryNewScreeningPreviewPresenter> {

    /**
     * These keys live inside the nested bundle stored under KEY_BUNDLE, not directly on the
     * Intent, so a reader must fetch that bundle first.
     */
    public static final String KEY_ITEMS = "new_screening_items";
    public static final String KEY_POS = "click_pos";
    public static final String KEY_SCHEME = "scheme_url";
    public static final String KEY_LOCATION_PARAMS = "location_param";
    public static final String KEY_TOPIC_ID = "topicId";
    public static final String KEY_EXTRA = "extra";
    public static final String KEY_MODULE_SEQUENCE = "moduleSequence";

    public static final String KEY_BUNDLE = "bundle";
    private PhotoViewViewPager mViewPager;
    private View mClose;
    private TextView mTvNumIndicator;
    private HorizontalLoadMoreLayout mHLoadLayout;


    private SimpleDraweeView mImgSmallGoodsPic;
    private TextView mTvGoodsName;
    private TextView mTvGoodsSalePrice;
    private TextView mTvGoodsOriginPrice;
    private TextView mTvSeeAndLook;

    private View mTitleContainer;
    private View mBottomContainer;
    private LinearLayout mLLShoppingcartContainer;

    /**
     * Must run after setRealContentView, because every lookup here depends on the inflated layout.
     */
    private void initViews() {
        mClose = findViewById(R.id.back);
        mClose.setOnClickListener(presenter);

        mTvNumIndicator = findViewById(R.id.mTvNumIndicator);
        mHLoadLayout = findViewById(R.id.discovery_new_screening_side_tip_layout);
        RightSideTipHeader header = new RightSideTipHeader(this, true);
        // Only the right-side slot gets a header; the left slot is passed null.
        mHLoadLayout.setHeaders(null, header);
        header.setDescColor(R.color.white);
        mHLoadLayout.setCallback(presenter);

        mViewPager = findViewById(R.id.image_fullscreen_pager);

        mImgSmallGoodsPic = findViewById(R.id.small_goods_pic);
        mTvGoodsName = findViewById(R.id.goods_name);
        mTvGoodsSalePrice = findViewById(R.id.sale_price);
        mTvGoodsOriginPrice = findViewById(R.id.origin_price);
        mTvSeeAndLook = findViewById(R.id.see_and_look);
        mTvSeeAndLook.setOnClickListener(presenter);
        // Several views share the presenter as their single click listener, so the presenter has
        // to tell the source view apart itself.
        findViewById(R.id.small_goods_pic).setOnClickListener(presenter);


        findViewById(R.id.middle_layout).setOnClickListener(presenter);
        mLLShoppingcartContainer = findViewById(R.id.shoppingcart_container);
        mLLShoppingcartContainer.setOnClickListener(presenter);
        mBottomContainer = findViewById(R.id.bottom_container);

        // Both bars stay invisible but keep their layout space until setTitleBottomVisibility
        // shows them.
        mBottomContainer.setVisibility(View.INVISIBLE);
        mTitleContainer = findViewById(R.id.title_container);
        mTitleContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * A null extra is stored as an empty string, so KEY_EXTRA is always present as a string in the
     * bundle.
     */
    public static void start(Activity activity, String items, int pos, String schemeUrl, String locationParams, int moduleSequence, String topicId, JSONObject extra) {
        Intent intent = new Intent();
        intent.setClass(activity, DiscoveryNewScreeningPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ITEMS, items);
        bundle.putInt(KEY_POS, pos);
        bundle.putString(KEY_SCHEME, schemeUrl);
        bundle.putString(KEY_LOCATION_PARAMS, locationParams);
        bundle.putInt(KEY_MODULE_SEQUENCE, moduleSequence);
        bundle.putString(KEY_TOPIC_ID, topicId);
        bundle.putString(KEY_EXTRA, extra == null ? "" : extra.toJSONString());
        intent.putExtra(KEY_BUNDLE, bundle);
        activity.startActivity(intent);
        // Passing 0 and 0 suppresses the enter animation; finish does the same for the exit.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setScreenOrientation(this, true);
        // The full-screen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRealContentView(R.layout.activity_new_screening_preview);
        initViews();
        // Called last, so the pager and every other view already exist when the presenter starts
        // using them.
        presenter.initData(mViewPager);
    }

    @Override
    public void setStatusBar() {
        if (mStatusBarController != null) {
            mStatusBarController.apply(getActivity(), rootView, ResourceUtil.getDrawable(R.color.yx_title_bottom_bar), ResourceUtil.getColor2(R.color.black), isIconColorBlack(), 0);
        }
    }

    public void setIndicator(String txt) {
        mTvNumIndicator.setText(txt);
    }

    /**
     * Title and bottom bars always change together; the argument is a View visibility constant
     * such as View.VISIBLE or View.INVISIBLE.
     */
    public void setTitleBottomVisibility(int visibility) {
        mTitleContainer.setVisibility(visibility);
        mBottomContainer.setVisibility(visibility);
    }

    public HorizontalLoadMoreLayout getHLoadLayout() {
        return mHLoadLayout;
    }

    /**
     * Fills the bottom card from one item: the thumbnail gets rounded corners, and the card width
     * switches between two dimension resources depending on showCart.
     */
    public void renderBottom(FindItemVO goods) {
        ImageLoadHelper.loadWatermarkImageCorners(
                goods.itemUrl,
                mImgSmallGoodsPic,
                ResourceUtil.getDimensionPixelSize2(R.dimen.discovery_new_screening_preview_small_goods_size),
                ResourceUtil.getDimensionPixelSize2(R.dimen.discovery_new_screening_preview_small_goods_size),
                ResourceUtil.getDimension2(R.dimen.radius_2dp),
                0.0f,
                0.0f,
                ResourceUtil.getDimension2(R.dimen.radius_2dp));
        mTvGoodsName.setText(goods.itemName);
        mTvGoodsSalePrice.setText(goods.retailPrice);
        mTvGoodsOriginPrice.setText(goods.countPrice);
        // OR-ing the flag in adds strike-through while keeping the paint's existing flags.
        mTvGoodsOriginPrice.getPaint().setFlags(mTvGoodsOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ViewGroup.LayoutParams params = mBottomContainer.getLayoutParams();
        if (goods.showCart) {
            params.width = ResourceUtil.getDimensionPixelSize2(R.dimen.discovery_new_screening_preview_bottom_width);
            mLLShoppingcartContainer.setVisibility(View.VISIBLE);
        } else {
            mLLShoppingcartContainer.setVisibility(View.GONE);
            params.width = ResourceUtil.getDimensionPixelSize2(R.dimen.discovery_new_screening_preview_bottom_no_cart_width);
        }
        // Setting the params again makes the width change take effect in layout.
        mBottomContainer.setLayoutParams(params);
    }

    @Override
    public void initPresenter() {
        presenter = new DiscoveryNewScreeningPreviewPresenter(this);
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the presenter's zoom-out instead of finishing directly.
        presenter.onZoomOut();
    }

    @Override
    public String getPageUrl() {
        return "talnolor://discoverypreview";
    }

    @Override
    public void onPageStatistics() {
        RecognitionTracker.trackDiscoveryPreviewView();
    }
}
