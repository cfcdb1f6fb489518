/*
 * Coupon manager screen built around a pager of coupon lists, with an activation-code area and an
 * optional WeChat subscription banner above the first page. Setup reads the "tab" extra, looks up
 * the views, adds a top placeholder decor view and then builds the pager on the parsed tab. Every
 * onResume sends a BindWeChatRequest. The HTTP callbacks set mShowWeChatLayout and call
 * refreshWeChatLayout, which resizes the placeholder, toggles the banner and recomputes the
 * activation view's top margin. Selecting a page shows the placeholder, the activation view and
 * the banner only on page 0.
 */
package com.netease.yanxuan.module.coupon.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.yanxuan.module.base.activity.BaseHideKeyBoardActionBarActivity;
import com.netease.yanxuan.module.coupon.adapter.CouponPagerAdapter;
import com.netease.yanxuan.module.coupon.presenter.CouponManagePresenter;
import com.netease.yanxuan.module.coupon.view.CouponActiveView;
import com.netease.talnolor.share.http.BindWeChatModel;
import com.netease.yanxuan.common.talnolor.util.share.view.OneSubscribeResultReceiver;

import app.network.DeepLinks;
import intent.IntentUtils;
import router.SchemeRouter;
import share.request.BindWeChatRequest;
import app.util.ResourceUtil;
import app.track.TrackEvents;
import app.share.WeChatLauncher;

import java.util.HashMap;

@HTRouter(url = CouponManageActivity.ROUTER_URL)
public class CouponManageActivity extends BaseHideKeyBoardActionBarActivity<CouponManagePresenter> implements HttpCallback {
    public static final String ROUTER_HOST = "coupons";
    public static final String ROUTER_URL = "talnolor://coupons";
    /**
     * Intent extra that picks the starting page; when it is absent, page 0 is used.
     */
    private static final String TAB_KEY = "tab";

    private LinearLayout linearLayout;
    private CouponActiveView couponActiveView;
    private View weChatLayout;
    private TextView weChatContent;
    private int mTabPosition = 0;
    /**
     * Stays false until a successful BindWeChatRequest response has the show flag set and a
     * non-empty scheme URL.
     */
    private boolean mShowWeChatLayout = false;
    private BindWeChatModel mBindWeChatModel;
    private OneSubscribeResultReceiver mOneSubscribeResultReceiver = new OneSubscribeResultReceiver();

    @Deprecated
    public static void start(Activity context) {
        HashMap<String, String> map = new HashMap<>();
        SchemeRouter.open(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, map));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_coupon_manage);
        setRightView(R.mipmap.all_help_ic);
        setRightClickListener(presenter);
        initViews();
    }

    @Override
    public void initPresenter() {
        presenter = new CouponManagePresenter(this);
    }

    /**
     * Returns null when there is no adapter (count stays 0) or tab is outside 0..count-1; for
     * example, with 3 pages, tab 3 gives null. The casts assume a CouponPagerAdapter whose items
     * are CouponPagerFragment instances.
     */
    public CouponPagerFragment getFragmentByTab(int tab) {
        int count = 0;
        if (viewPagerForSlider != null && viewPagerForSlider.getAdapter() != null) {
            count = viewPagerForSlider.getAdapter().getCount();
        }
        if (tab < 0 || tab > count - 1) {
            return null;
        }
        return (CouponPagerFragment) ((CouponPagerAdapter) viewPagerForSlider.getAdapter()).getItem(tab);
    }

    public void initViews() {
        setTitle(ResourceUtil.getString(R.string.cma_title));
        setSepLineVisible(false);
        // The order matters: processParams must run before initPager so setCurrentItem uses the
        // parsed tab, and initView must run before initPager because it looks up
        // viewPagerForSlider.
        processParams();
        initView();
        initPager();

        // Paired with the unregister call in onDestroy.
        mOneSubscribeResultReceiver.register(this);
    }

    private ViewPagerForSlider viewPagerForSlider;
    private void initPager() {
        presenter.initPageAdapter();
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild the list fragments.
        viewPagerForSlider.setOffscreenPageLimit(3);
        viewPagerForSlider.setCurrentItem(mTabPosition);
        viewPagerForSlider.setPagingEnabled(false);
        viewPagerForSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //设置“未使用”页面的激活码区域的可见性
                linearLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                couponActiveView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                // The banner needs both page 0 and the server's permission held in
                // mShowWeChatLayout.
                weChatLayout.setVisibility(position == 0 && mShowWeChatLayout ? View.VISIBLE : View.GONE);
                // Runs after the banner visibility is set, because the margin is chosen from that
                // visibility.
                refreshCouponActiveViewMarginTop();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 初始化界面
    private void initView() {
        viewPagerForSlider = findViewById(R.id.vp_coupon);
        couponActiveView = findViewById(R.id.cav_coupon_active_view);
        weChatLayout = findViewById(R.id.wechat);
        weChatContent = findViewById(R.id.subcribe_desc);

        couponActiveView.setActiveCodeListener(presenter);

        // Empty placeholder added as a top decor view of the pager, reserving space for the
        // activation area or the banner; its height is 96dp when the banner shows and
        // cav_root_height otherwise.
        linearLayout = new LinearLayout(this);
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        // When the activity is first created, the flag is still false here, since it is only
        // changed by the HTTP callbacks after onResume sends the query.
        params.height = mShowWeChatLayout ? ResourceUtil.getDimensionPixelSize(R.dimen.size_96dp) : ResourceUtil.getDimensionPixelSize(R.dimen.cav_root_height);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
        viewPagerForSlider.addDecorView(linearLayout, params);

        // Works only after addDecorView, which gives the placeholder the layout params that
        // refreshWeChatLayout reads.
        refreshWeChatLayout();
    }

    // Uri：talnolor://coupons?tab=1
    private void processParams() {
        mTabPosition = IntentUtils.getIntExtra(getIntent(), TAB_KEY, 0);
    }

    // 设置layout是否可见以及微信订阅是否可点击
    private void refreshWeChatLayout() {
        // Covers an HTTP response arriving before initView has created the placeholder.
        if (linearLayout == null) {
            return;
        }
        // 设置不可使用已过期顶部占位高度
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.height = mShowWeChatLayout ? ResourceUtil.getDimensionPixelSize(R.dimen.size_96dp) : ResourceUtil.getDimensionPixelSize(R.dimen.cav_root_height);
        linearLayout.setLayoutParams(layoutParams);

        // 设置微信关注组件可见
        weChatLayout.setVisibility(mShowWeChatLayout ? View.VISIBLE : View.GONE);

        if (mShowWeChatLayout) {
            // 曝光公众号
            TrackEvents.showWechatFollowUs(4);
        }

        // The click handler is replaced on each refresh and reads the latest mBindWeChatModel when
        // it is clicked.
        findViewById(R.id.tv_wechat_subscribe).setOnClickListener(v -> {
            // 点击微信订阅按钮
            TrackEvents.clickDefaultWechatFollowUs(4);
            WeChatLauncher.launchMiniProgramIfInstalled(getActivity(), mBindWeChatModel.wxSubGuideSchemeUrl);
        });

        refreshCouponActiveViewMarginTop();
    }

    // 更新激活码区域的距顶部的高度
    private void refreshCouponActiveViewMarginTop() {
        // The margin is wechat_subscribe_and_active_view_height while the banner is visible and
        // mfa_tab_height otherwise.
        boolean weChatLayoutShowing = weChatLayout.getVisibility() == View.VISIBLE;
        // The cast assumes the activation view sits inside a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) couponActiveView.getLayoutParams();
        int topMargin = ResourceUtil.getDimensionPixelSize(weChatLayoutShowing ? R.dimen.wechat_subscribe_and_active_view_height : R.dimen.mfa_tab_height);
        layoutParams.setMargins(0, topMargin, 0, 0);
        couponActiveView.setLayoutParams(layoutParams);
    }

    public void setViewPagerAdapter(CouponPagerAdapter adapter) {
        viewPagerForSlider.setAdapter(adapter);
        // The adapter also receives page-change events; onDestroy clears this listener.
        viewPagerForSlider.setOnPageChangeListener(adapter);
    }

    @Override
    public void onDestroy() {
        // Listeners are detached before super.onDestroy so the views stop referring to the
        // presenter and the adapter.
        couponActiveView.setActiveCodeListener(null);
        viewPagerForSlider.setOnPageChangeListener(null);
        mOneSubscribeResultReceiver.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPageStatistics() {
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String urlString, Object message) {
        // Responses are matched by the request class name passed as urlString. The banner shows
        // only when showBindWeChatFlag is true and the scheme URL is non-empty.
        if (BindWeChatRequest.class.getName().equals(urlString) && message instanceof BindWeChatModel) {
            mBindWeChatModel = (BindWeChatModel) message;
            mShowWeChatLayout = ((BindWeChatModel) message).showBindWeChatFlag && !TextUtils.isEmpty(mBindWeChatModel.wxSubGuideSchemeUrl);
            refreshWeChatLayout();
        }
    }

    @Override
    public void onHttpErrorResponse(int requestId, String urlString, int errorCode, String message) {
        if (BindWeChatRequest.class.getName().equals(urlString)) {
            // A failed request hides the banner and shrinks the placeholder back to
            // cav_root_height.
            mShowWeChatLayout = false;
            refreshWeChatLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent again on every resume, so the banner state is refreshed each time the user comes
        // back to this screen.
        new BindWeChatRequest().query(this);
    }
}
