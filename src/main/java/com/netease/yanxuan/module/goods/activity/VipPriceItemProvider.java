/*
 * Contracts for the member price-detail list: a provider turns discount entries into typed rows
 * and supplies the spacer row. An adapter source, made per item and user type by its factory,
 * supplies the adapter that creates those rows' view holders.
 */
package com.netease.yanxuan.module.goods.activity;

import com.netease.talnolor.httptask.goods.ItemActivityDescVO;

import registry.ResultAdapterConfig;
import registry.ResultItemViewHolder;

public interface VipPriceItemProvider {
    interface VipPriceAdapterSource {
        /**
         * 返回创建VipPriceItem视图的适配器
         */
        ResultAdapterConfig<VipPriceItem> getAdapter();

        interface VipPriceAdapterSourceFactory {
            VipPriceAdapterSource create(long itemId, int userType);
        }
    }

    interface VipPriceItem extends ResultItemViewHolder {
    }

    /**
     * 创建会员弹窗显示单元
     */
    VipPriceItem createItem(ItemActivityDescVO data);

    /**
     * 获取间隔元素显示单元
     */
    VipPriceItem getSpaceItem();
}
