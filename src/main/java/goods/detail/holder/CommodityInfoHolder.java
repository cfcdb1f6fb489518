/*
 * Presents a CommodityInfoLayout through the frame-layout presenter base and adds nothing beyond
 * passing the view up.
 */
package goods.detail.holder;

import com.netease.yanxuan.module.goods.view.commidityinfo.CommodityInfoLayout;

import app.base.presenter.BaseFrameLayoutPresenter;

/**
 * 商品主信息Wrapper
 */

public class CommodityInfoHolder extends BaseFrameLayoutPresenter<CommodityInfoLayout> {

    public CommodityInfoHolder(CommodityInfoLayout view) {
        super(view);
    }
}
