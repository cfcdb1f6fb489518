/*
 * Declares the item types shown in the goods coupon and price list and the component that supplies
 * their adapter. Data models for final price, coupon and red packet rows are wrapped into
 * GoodsPresenterItem values, and title and divider rows need no data. A
 * GoodsPresenterComponentFactory takes a Context, an id and an EventNotifier and returns a
 * component whose adapter creates the view holders for these items.
 */
package com.netease.yanxuan.module.goods.presenter;

import android.content.Context;

import com.netease.talnolor.httptask.coupon.UserRedPacketVO;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;

import events.EventNotifier;
import app.goods.detail.CouponPriceInfo;
import registry.ResultAdapterConfig;
import registry.ResultItemViewHolder;

public interface GoodsPresenter {
    GoodsPresenterItem createGoodsItem(CouponPriceInfo dataModel);

    GoodsPresenterItem createCouponItem(UserCouponModel dataModel);

    GoodsPresenterItem createOthersTitleItem();

    GoodsPresenterItem createDividerItem();

    GoodsPresenterItem createRedPacketItem(UserRedPacketVO dataModel);

    interface GoodsPresenterItem extends ResultItemViewHolder {
    }

    interface GoodsPresenterComponent {
        ResultAdapterConfig<GoodsPresenterItem> getAdapter();

        interface GoodsPresenterComponentFactory {
            /**
             * Implementations receive all three values once and hand them to the view holder
             * factories that need them.
             */
            GoodsPresenterComponent createComponent(Context context,
                                                    long id,
                                                    EventNotifier module);
        }
    }
}
