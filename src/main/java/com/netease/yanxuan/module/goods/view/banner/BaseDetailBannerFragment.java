/*
 * Base for fragments that each show one banner page of the goods detail. Each fragment reads its
 * index from the arguments and gets a BannerViewModel from its activity. On every DataModel change
 * it looks up its own banner item and hands it, or null, to the subclass. Exposure is reported on
 * the call that completes both onResume and a visible user hint.
 */
package com.netease.yanxuan.module.goods.view.banner;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.util3.CollectionUtils;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.LocalBannerItemVO;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.statistics.GoodsBannerStatistics;

import java.util.Collections;
import java.util.List;

/**
 * 商品详情页中 banner fragment 基类。
 */
public abstract class BaseDetailBannerFragment extends BaseBlankFragment {

    /**
     * Holds both readiness bits, 0x1 from onResume and 0x10 from a visible user hint; readyFlags
     * equals it only after both have arrived.
     */
    private static int expectedFlags = 0x11;

    protected BannerViewModel bannerViewModel;

    private int position;
    /**
     * Collects the readiness bits; it is never cleared, so exposure can be reported at most once
     * per fragment instance.
     */
    private int readyFlags;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bannerViewModel = new ViewModelProvider(getActivity()).get(BannerViewModel.class);
        // Bundle.getInt returns 0 when the key is absent, so a missing index shows the first
        // banner.
        position = getArguments().getInt("key_for_position"); //计算出当前的position位置
        // The observer is tied to this fragment's lifecycle. Every DataModel change re-runs
        // onBannerItemSelected for this fragment's position.
        bannerViewModel.bannerData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                refreshBanner((DataModel) o);
            }

            public void refreshBanner(DataModel dataModel) {
                onBannerItemSelected(getCurrentBannerItem());
            }
        });
    }

    protected List<LocalBannerItemVO> getBannerList() {
        if (bannerViewModel == null
                || bannerViewModel.bannerData == null
                || bannerViewModel.bannerData.getValue() == null) {
            return Collections.emptyList();
        }

        // The detail model builds the banner list from the current DataModel; a null list becomes
        // empty so callers can test it without a null check.
        List<LocalBannerItemVO> bannerList = bannerViewModel.bannerData.getValue().getDetailModel().getBannerListVO(bannerViewModel.bannerData.getValue());
        return bannerList == null ? Collections.emptyList() : bannerList;
    }

    protected LocalBannerItemVO getCurrentBannerItem() {
        List<LocalBannerItemVO> bannerList = getBannerList();
        if (CollectionUtils.isEmpty(bannerList)) {
            return null;
        }

        try {
            return bannerList.get(position);
        } catch (Exception e) {
            // position may exceed the list size
            return null;
        }
    }

    public abstract void onBannerItemSelected(LocalBannerItemVO vo);

    @Override
    public void onResume() {
        super.onResume();
        // XOR stays non-zero until both bits are set. Resume first gives 0x01, then a visible hint
        // makes 0x11 and reports; later resumes do nothing.
        if ((readyFlags ^ expectedFlags) != 0) {
            readyFlags |= 0x1;
            reportBannerExposure();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a visible hint counts toward readiness; hiding the page sets no bit.
        if (isVisibleToUser && (readyFlags ^ expectedFlags) != 0) {
            readyFlags |= 0x10;
            reportBannerExposure();
        }
    }

    private void reportBannerExposure() {
        // The first of the two events returns here; only the call that completes 0x11 goes on.
        if ((readyFlags ^ expectedFlags) != 0) return;

        if (getCurrentBannerItem() != null) {
            GoodsDetailModel detailModel = bannerViewModel.bannerData.getValue().getDetailModel();
            // The position is sent 1-based. Type 1 is sent as 0 and any other type as 1. scm and
            // extra are null when itemDetail is absent.
            GoodsBannerStatistics.reportBannerShow(getCurrentBannerItem().itemId, position + 1, getCurrentBannerItem().type == 1 ? 0 : 1,
                    detailModel.itemDetail != null ? detailModel.itemDetail.scm : null,
                    detailModel.itemDetail != null ? detailModel.itemDetail.extra : null);
        }
    }
}
