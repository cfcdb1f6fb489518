/*
 * Fragment for one coupon list page, chosen by the "coupon_list_condition" argument. Condition 1
 * gets the unused-coupon presenter, which can activate codes; any other value gets the base
 * presenter. The root view is inflated once and reused. initRecyclerView registers the presenter
 * as the refresh and load-more listener and then starts it. The empty-state helpers size the empty
 * view to allow for the activity's top placeholder, which is taller on the unused page.
 */
package com.netease.yanxuan.module.coupon.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.coupon.presenter.CouponPagerPresenter;
import com.netease.yanxuan.module.coupon.presenter.CouponUnusedPagerPresenter;

import app.util.ResourceUtil;

import java.util.List;

// 优惠券列表的fragment
public class CouponPagerFragment extends BaseBlankFragment<CouponPagerPresenter> {

    public HTRefreshRecyclerView recyclerView;

    @Override
    public void initPresenter() {
        Bundle bundle = getArguments();
        // Assumes arguments are present, as newInstance sets them, unlike getPageUrl, which
        // handles a null bundle.
        if (bundle.getInt("coupon_list_condition") == 1) {
            presenter = new CouponUnusedPagerPresenter(this);
        } else {
            presenter = new CouponPagerPresenter(this);
        }
    }

    @Override
    public String getPageUrl() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return "talnolor://couponsunused";
        } else {
            int condition = bundle.getInt("coupon_list_condition");
            // Condition 2 maps to used and 3 to expired; 1 and any other value fall through to the
            // unused URL.
            switch (condition) {
                case 2:
                    return "talnolor://couponsused";
                case 3:
                    return "talnolor://couponsovertime";
                default:
                    return "talnolor://couponsunused";
            }
        }
    }

    // 根据condition参数设置fragment
    public static CouponPagerFragment newInstance(int condition) {
        CouponPagerFragment fragment = new CouponPagerFragment();
        Bundle args = new Bundle();
        args.putInt("coupon_list_condition", condition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On view recreation the cached rootView still has its old parent and must be detached
        // first, because a view can be attached to only one parent.
        if (null == rootView) {
            super.onCreateView(inflater, container, savedInstanceState);
            int layoutResId = R.layout.fragment_coupon_pager;
            inflateContentView(layoutResId);
            initRecyclerView(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }


    // 设置透明背景
    public void setTransparentBackground() {
        recyclerView.setBackgroundColor(ResourceUtil.getColor(R.color.transparent));
    }

    public void setWhiteBackground() {
        recyclerView.setBackgroundColor(ResourceUtil.getColor(R.color.white));
    }

    public void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.hsv_coupon);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        if (isUnusedPager()) {
            // Only the unused page passes null text and zero height for the no-more footer.
            recyclerView.setNoMoreTextAndHeight(null, 0);
        }
        setWhiteBackground();
        recyclerView.setOnRefreshListener(presenter);
        recyclerView.setOnLoadMoreListener(presenter);
        // Starts the presenter only after both listeners are registered.
        presenter.start();
    }

    public void setRecyclerAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setRefreshCompleted(boolean isHasMore) {
        recyclerView.setRefreshCompleted(isHasMore);
    }

    // 顶部占位高度不相同，空页面距顶部高度不相等
    public int getEmptyTopMargin() {
        // The result is half of mfa_tab_height, plus half of cav_root_height on the unused page,
        // plus one cma_empty_margin_bottom. For example, with 40, 80 and 10 px, the unused page
        // gives 20 + 40 + 10 = 70.
        int margin = ResourceUtil.getDimensionPixelSize(R.dimen.mfa_tab_height) / 2;
        if (isUnusedPager()) {
            // UnusedPage需要再增加CouponActiveView高度
            margin += ResourceUtil.getDimensionPixelSize(R.dimen.cav_root_height) / 2;
        }
        margin += ResourceUtil.getDimensionPixelSize(R.dimen.cma_empty_margin_bottom);
        return margin;
    }

    // 计算空页面高度
    public int getEmptyViewHeight() {
        // The result is the full mfa_tab_height, plus cav_root_height on the unused page, plus
        // cma_empty_margin_bottom twice.
        int height = 0;
        height += ResourceUtil.getDimensionPixelSize(R.dimen.mfa_tab_height);
        if (isUnusedPager()) {
            // UnusedPage需要再增加CouponActiveView高度
            height += ResourceUtil.getDimensionPixelSize(R.dimen.cav_root_height);
        }
        height += ResourceUtil.getDimensionPixelSize(R.dimen.cma_empty_margin_bottom);
        height += ResourceUtil.getDimensionPixelSize(R.dimen.cma_empty_margin_bottom);
        return height;
    }

    // 用于调用已是的可用优惠券页面的激活码激活功能
    public void activateCoupons(List<UserCouponVO> list) {
        // Only the unused page's presenter handles activation; on other pages the call does
        // nothing.
        if (presenter instanceof CouponUnusedPagerPresenter) {
            ((CouponUnusedPagerPresenter) presenter).onActivateCoupon(list);
        }
    }

    // 判断是否是未使用的fragment
    public final boolean isUnusedPager() {
        return presenter instanceof CouponUnusedPagerPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showEmptyView() {
        setEmptyView(R.mipmap.coupon_empty_ic, R.string.cma_active_code_list_empty_error);
        // The value from getEmptyTopMargin is passed as the fourth padding argument.
        setContentPadding(0, 0, 0, getEmptyTopMargin());
        setEmptyViewVisible(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter may still be null if the hint arrives before initPresenter has run.
        if (isVisibleToUser && presenter != null) {
            presenter.onVisibleToUser();
        }
    }
}
