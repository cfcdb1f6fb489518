/*
 * Shows the goods list for one promotion and lets the user go back to the cart or claim a gift
 * from a bottom bar. start encodes the promotion id, type, source and an auto-pop flag into a link
 * for this screen's host and hands it to the scheme router. onCreate inflates the layout first,
 * then initContentView finds the views and registers the presenter for clicks, load-more and
 * scrolling. The public methods update the bottom bar, the validity and coupon-conflict texts, the
 * countdown, the scroll position and the load-more state.
 */
package com.netease.yanxuan.module.shoppingcart.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.MergeGoodBarVO;
import com.netease.talnolor.httptask.shoppingcart.PromotionTipInfoVO;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonActionBarActivity;
import com.netease.yanxuan.module.selectorview.view.SelectorView;
import com.netease.yanxuan.module.shoppingcart.presenter.MergeGoodListPresenter;

import app.ui.widget.MergeGoodBarBinder;
import app.network.DeepLinks;
import router.SchemeRouter;
import scroll.ScrollRestorer;
import app.setting.PrefsUtils;
import app.util.HandlerUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The router annotation binds this activity to ROUTER_URL, the scheme plus ROUTER_HOST, which is
 * the same host that start builds links for.
 */
@HTRouter(url = MergeGoodListActivity.ROUTER_URL)
public class MergeGoodListActivity extends BaseFloatButtonActionBarActivity<MergeGoodListPresenter> {
    public static final String ROUTER_HOST = "picklist";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;

    /**
     * These are the query keys that start writes; KEY_SHOW_TABLE holds "1" or "0" instead of a
     * boolean.
     */
    public static final String KEY_PROMOTION_ID = "promotionid";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_TYPE = "type";
    public static final String KEY_SHOW_TABLE = "autopop";


    private HTRefreshRecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private SelectorView mSelectorView;
    private View mBottomBar;
    private Button mBtnBack2Cart;
    private Button mBtnGetGift;
    private TextView mTvBBSum;
    private TextView mTvBBDesc;

    /**
     * These views are public, so code outside this class can reach them directly; setValidDate and
     * setCountDownDesc also change them.
     */
    public TextView validDateDesc;
    public TextView conflictCouponDesc;
    public LinearLayout countDownLayout;
    private TextView mValidDateDescTime;
    private TextView mValidDateDescTimeMills;
    public View validDateLayout;

    /**
     * This must run after setRealContentView, because every lookup needs the inflated layout. The
     * presenter must already exist, since it becomes the listener for both buttons, load-more,
     * scrolling and the float button.
     */
    private void initContentView() {
        mSelectorView = findViewById(R.id.merge_goods_selector_container);
        mBottomBar = findViewById(R.id.merge_goods_bottombar);
        validDateDesc = findViewById(R.id.valid_date_desc);
        conflictCouponDesc = findViewById(R.id.conflict_coupon_desc);
        validDateLayout = findViewById(R.id.valid_date_layout);
        // These children are looked up inside mBottomBar, not across the whole window.
        mTvBBSum = mBottomBar.findViewById(R.id.tv_merge_goods_cart_sum);
        mTvBBDesc = mBottomBar.findViewById(R.id.tv_merge_goods_desp);
        mBtnBack2Cart = mBottomBar.findViewById(R.id.btn_merge_goods_back_cart);
        mBtnBack2Cart.setOnClickListener(presenter);

        mBtnGetGift = mBottomBar.findViewById(R.id.btn_get_gift);
        countDownLayout = findViewById(R.id.count_down_layout);
        mValidDateDescTime = findViewById(R.id.valid_date_desc_time);
        mValidDateDescTimeMills = findViewById(R.id.valid_date_desc_time_mills);
        mBtnGetGift.setOnClickListener(presenter);

        mRecyclerView = findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setOnLoadMoreListener(presenter);
        // Passing null leaves no refresh listener, so only load-more events reach the presenter.
        mRecyclerView.setOnRefreshListener(null);
        presenter.init(mRecyclerView, mSelectorView, contentView);
        mRecyclerView.addOnScrollListener(presenter);
        floatButton.setOnClickListener(presenter);

        setShowBackIcon(true);
        setSepLineVisible(false);
    }

    /**
     * For example, promotionId 12, type 1, source 2 and showPickTable true give the params
     * promotionid=12, type=1, source=2 and autopop=1. DeepLinks then turns them into a URL for the
     * picklist host.
     */
    public static void start(Context context, long promotionId, int type, int source, boolean showPickTable) {
        Map<String, String> params = new HashMap<>();
        params.put(KEY_PROMOTION_ID, String.valueOf(promotionId));
        params.put(KEY_TYPE, String.valueOf(type));
        params.put(KEY_SOURCE, String.valueOf(source));
        params.put(KEY_SHOW_TABLE, String.valueOf(showPickTable ? 1 : 0));
        String url = DeepLinks.Companion.buildUrl(ROUTER_HOST, params);
        SchemeRouter.route(context, url);
    }

    @Override
    public void initPresenter() {
        // The null check means a repeated call keeps the existing presenter instead of replacing
        // it.
        if (presenter == null)
            presenter = new MergeGoodListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initContentView looks up views, and the blank view is
        // set up after that.
        setRealContentView(R.layout.activity_merge_order);
        initContentView();
        initBlankView(R.mipmap.cart_sold_out_ic, R.string.commodity_unshelved);
    }

    /**
     * barVO must be non-null because its btnVO is read directly. The gift button is hidden when
     * btnVO is missing or has an empty name; otherwise it shows that name.
     */
    public void renderBottomBar(MergeGoodBarVO barVO) {
        MergeGoodBarBinder.bindMergeGoodBar(barVO, mBottomBar, mTvBBSum, mTvBBDesc);
        if (barVO.btnVO == null || TextUtils.isEmpty(barVO.btnVO.btnName)) {
            mBtnGetGift.setVisibility(View.GONE);
        } else {
            mBtnGetGift.setVisibility(View.VISIBLE);
            mBtnGetGift.setText(barVO.btnVO.btnName);
            // 领取提示只展示一次，2 秒后自动隐藏
            boolean showed = PrefsUtils.getModuleBoolean("merge_goods_tip", "merge_goods_tip_sp_name", false);
            // The flag is written only when the tip is actually shown. An empty btnTips therefore
            // leaves it false, so a later render that does have tips still shows it once.
            if (!TextUtils.isEmpty(barVO.btnVO.btnTips) && !showed) {
                ((TextView) mBottomBar.findViewById(R.id.click_get_gift_tip)).setText(barVO.btnVO.btnTips);
                // The hide is posted before the tip becomes visible, which is fine because it runs
                // 2000 ms later on the main thread.
                HandlerUtil.postDelayedOnMain(new Runnable() {
                    @Override
                    public void run() {
                        mBottomBar.findViewById(R.id.click_get_gift_tip).setVisibility(View.GONE);
                    }
                }, 2000);
                mBottomBar.findViewById(R.id.click_get_gift_tip).setVisibility(View.VISIBLE);
                PrefsUtils.putModuleBoolean("merge_goods_tip", "merge_goods_tip_sp_name", true);
            }
        }
    }

    /**
     * ScrollRestorer gets the scroll offset the presenter has tracked, and the counter is then
     * reset so tracking starts again from zero.
     */
    public void scrollToTop() {
        ScrollRestorer.scrollToTop(presenter.getVerticalScroll(), mRecyclerView);
        presenter.resetVerticalScroll();
    }

    public void setCountDownDesc(String day, String mills) {
        mValidDateDescTime.setText(day);
        mValidDateDescTimeMills.setText(mills);
    }

    /**
     * The outer layout is made visible first and hidden again only when both texts are empty. For
     * example, a non-empty timeDesc with an empty conflictCouponDesc shows only validDateDesc.
     * info must be non-null.
     */
    public void setValidDate(PromotionTipInfoVO info) {
        validDateLayout.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(info.timeDesc) && !TextUtils.isEmpty(info.conflictCouponDesc)) {
            validDateDesc.setVisibility(View.VISIBLE);
            validDateDesc.setText(info.timeDesc);
            conflictCouponDesc.setVisibility(View.VISIBLE);
            conflictCouponDesc.setText(info.conflictCouponDesc);
        } else if (!TextUtils.isEmpty(info.timeDesc) && TextUtils.isEmpty(info.conflictCouponDesc)) {
            validDateDesc.setVisibility(View.VISIBLE);
            validDateDesc.setText(info.timeDesc);
            conflictCouponDesc.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(info.timeDesc) && !TextUtils.isEmpty(info.conflictCouponDesc)) {
            validDateDesc.setVisibility(View.GONE);
            conflictCouponDesc.setVisibility(View.VISIBLE);
            conflictCouponDesc.setText(info.conflictCouponDesc);
        } else {
            validDateDesc.setVisibility(View.GONE);
            conflictCouponDesc.setVisibility(View.GONE);
            validDateLayout.setVisibility(View.GONE);
        }
    }

    public HTRefreshRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * This returns 0 when called before initContentView has assigned the list.
     */
    public int getRecyclerViewHeight() {
        if (mRecyclerView != null) {
            return mRecyclerView.getHeight();
        } else {
            return 0;
        }
    }

    @Override
    public void onPageStatistics() {
        // The page statistics event is passed to the presenter's viewCartPick.
        presenter.viewCartPick();
    }

    /**
     * Only the value 1 shows the bar; 0, 2 or any other value hides it.
     */
    public void setBottomBarVisibility(int bottomBarVisibility) {
        mBottomBar.setVisibility(bottomBarVisibility == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * hasMore is passed to setRefreshCompleted, which ends the current load.
     */
    public void setHasMore(boolean hasMore) {
        mRecyclerView.setRefreshCompleted(hasMore);
    }
}
