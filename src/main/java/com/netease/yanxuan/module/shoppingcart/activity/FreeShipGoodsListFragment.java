/*
 * Fragment that lists goods for one free-shipping range. It wires a refresh recycler view and a
 * float button to FreeShipGoodsListPresenter, which handles load-more, scrolling, button clicks
 * and data loading. onCreateView builds the content once from the arguments promptId, rangeId,
 * priceRange and skuFreightType. On later calls it reuses rootView. needReload compares the range
 * id held by a host FreeShipMergeGoodsActivity with the presenter's range id.
 */
package com.netease.yanxuan.module.shoppingcart.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.MergeGoodBarVO;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonBlankFragment;
import com.netease.yanxuan.module.shoppingcart.presenter.FreeShipGoodsListPresenter;

import scroll.ScrollRestorer;
import app.util.ResourceUtil;

public class FreeShipGoodsListFragment extends BaseFloatButtonBlankFragment<FreeShipGoodsListPresenter> {

    public HTRefreshRecyclerView refreshRecyclerView;
    public LinearLayoutManager layoutManager;
    public MergeGoodBarCallback callback;

    //是否需要对range参数进行检查
    public boolean needRangeCheck = true;

    /**
     * Returns true when there is no presenter yet. Otherwise only the first call can return true,
     * because every path clears needRangeCheck. For example, an activity range of 5 against a
     * presenter range of 7 gives true once and false afterwards.
     */
    public boolean needReload() {
        if (presenter == null) {
            return true;
        }
        long initRangeId = getRangeIdFromActivity();
        //activity中的初始rangeid与presenter中的不一致时，仅首次检查返回true
        if (initRangeId > 0 && needRangeCheck && initRangeId != presenter.getRangeId()) {
            needRangeCheck = false;
            return true;
        } else {
            needRangeCheck = false;
            return false;
        }
    }

    /**
     * Returns -1 when the fragment is detached or hosted by another activity. Since -1 is not
     * above zero, needReload then returns false.
     */
    public final long getRangeIdFromActivity() {
        if (getActivity() instanceof FreeShipMergeGoodsActivity) {
            return ((FreeShipMergeGoodsActivity) getActivity()).getInitRangeId();
        }
        return -1;
    }

    public void restoreScroll() {
        // The saved offset is reset after restoring it so that a later restore does not apply the
        // same offset again.
        ScrollRestorer.restore(presenter.getVerticalScroll(), refreshRecyclerView);
        presenter.resetVerticalScroll();
    }

    @Override
    public String getPageUrl() {
        // Uses range id 0 when no presenter exists yet.
        return "talnolor://freeship?rangeid=" + (presenter == null ? 0 : presenter.getRangeId());
    }

    public final void initViews() {
        setEmptyView(R.mipmap.refund_empty_goods_ic, R.string.freeship_empty_list);
        refreshRecyclerView = contentView.findViewById(R.id.rv_freeship);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        refreshRecyclerView.setNoMoreTextAndHeight(null, 0);
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setOnLoadMoreListener(presenter);
        refreshRecyclerView.addOnScrollListener(presenter);
        //FloatButton底部边距，计算结果为负时使用默认边距
        int margin = (int) (ResourceUtil.getDimension2(R.dimen.floatbtn_margin_bottom) - ResourceUtil.getDimension2(R.dimen.item_tab_total_height));
        if (margin < 0) {
            margin = ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
        }
        floatButton.setBottomMargin(margin);
        floatButton.setOnClickListener(presenter);
        // The adapter is attached before getData starts the first load.
        presenter.initRvAdapter(refreshRecyclerView);
        presenter.getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is null only on the first call. On later calls the existing view is reused, and
        // it is removed from its old parent because an Android view can have only one parent.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_freeship);
            Bundle data = getArguments();
            //初始化参数
            presenter.setArguments(data.getLong("promptId"), data.getLong("rangeId"),
                    data.getString("priceRange"), data.getInt("skuFreightType"));
            initViews();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public MergeGoodBarCallback getCallback() {
        return callback;
    }

    public void setCallback(MergeGoodBarCallback callback) {
        this.callback = callback;
    }

    public void setRefreshCompleted(boolean isNoMore) {
        refreshRecyclerView.setRefreshCompleted(isNoMore);
    }

    @Override
    public void initPresenter() {
        presenter = new FreeShipGoodsListPresenter(this);
    }

    public interface MergeGoodBarCallback {
        void onMergeGoodBarSelected(MergeGoodBarVO goodBarVO);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
